/*
 * Tests FollowModel's two lists against a back end built from inline JSON, and
 * DramaFollowAdapter's rows. startServer writes the given JSON to a temp file, starts a
 * BackendServer on it and points NetworkConfig at the server, so each call serves a different
 * reply. Adapter tests start no server; they show the adapter in a RecyclerView inside a bare
 * Activity, submit beans, lay out the list, then read or tap a row.
 */
package com.quavafen.template.module.follow

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.backend.BackendServer
import com.obraren.tool.network.NetworkConfig
import com.quavafen.template.R
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import com.quavafen.template.await

/** The follow list's data from the back end, and how a followed drama's row reads. */
@RunWith(RobolectricTestRunner::class)
class FollowTest {
    /**
     * Nullable because the adapter tests never start a server, and tearDown stops one only if it
     * exists.
     */
    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun startServer(json: String) {
        // deleteOnExit removes the temp document only when the JVM exits, not after each test.
        val document = File.createTempFile("backend", ".json").apply { writeText(json); deleteOnExit() }
        server = BackendServer.start(document).also { NetworkConfig.setBaseUrl(it.url) }
    }


    @Test
    fun refreshFollowListFillsBothListsAndEmptiesThemWhenTheBackEndFails() {
        // A successful reply with one recommended drama and an empty chase list.
        startServer("""{"code":200,"msg":"ok","data":{"recommendDramaList":[{"sourceId":7,"title":"Tide"}],"myChaseDramaList":[]}}""")
        FollowModel.refreshFollowList()
        // await waits for a non-null value, so the first load has landed before both lists are
        // read.
        assertEquals("Tide", await { FollowModel.getRecommendDramaList().value }.single().title)
        assertEquals(0, FollowModel.getMyChaseDramaList().value!!.size)

        server!!.stop()
        // A failing reply from a new server replaces the first one at the base URL.
        startServer("""{"code":500,"msg":"down","data":null}""")
        FollowModel.refreshFollowList()
        // takeIf keeps the wait going while the old list is still there, because that list is
        // non-null too; the wait ends only when the failure has emptied it.
        await { FollowModel.getRecommendDramaList().value?.takeIf { it.isEmpty() } }
    }

    /** Shows [adapter] in a list, the content of an activity of its own. */
    private fun showList(adapter: DramaFollowAdapter): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Set as the activity's content so the list is attached and can be laid out.
        return RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
            .also { activity.setContentView(it) }
    }

    /**
     * Measure and layout create the view holders that the row checks read.
     */
    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun rowShowsUpdatedForAnUpdatedDramaElseItsEpisodeCount() {
        val adapter = DramaFollowAdapter()
        val list = showList(adapter)
        val activity = list.context
        // Drama A has status 1 and should read as updated. Drama B has status 0 and total 40, and
        // should read as the formatted total with 40.
        adapter.submitList(listOf(
            DramaConfigBean.Drama().apply { sourceId = 1; title = "A"; status = 1; playEpisode = 3 },
            DramaConfigBean.Drama().apply { sourceId = 2; title = "B"; status = 0; total = 40 }
        ))
        list.layOut()
        fun status(position: Int) =
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_update_status).text.toString()
        assertEquals(activity.getString(R.string.follow_update_status_updated), status(0))
        assertEquals(String.format(activity.getString(R.string.follow_update_status_total), 40), status(1))
    }

    @Test
    fun rowTapAfterAnEarlierRowIsRemovedReportsTheRowsNewPosition() {
        val adapter = DramaFollowAdapter()
        val list = showList(adapter)
        val first = DramaConfigBean.Drama().apply { sourceId = 1; title = "A" }
        adapter.submitList(listOf(first, DramaConfigBean.Drama().apply { sourceId = 2; title = "B" }))
        list.layOut()
        val tapped = mutableListOf<Int>()
        adapter.setChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) { tapped += position }
        })
        // Removing A moves B from position 1 to 0.
        adapter.removeItem(first)
        // Laying out again rebinds, so the holder at position 0 now shows B.
        list.layOut()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.click_area).performClick()
        // The tap on B's row reports 0, its position now, not the 1 it had when first shown.
        assertEquals(listOf(0), tapped)
    }
}
