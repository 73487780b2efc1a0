/*
 * Plays one short drama in the SDK's detail widget, placed in a FrameLayout container. The
 * starters put either the drama object or its id into the intent, plus an episode index and a
 * source label. `onCreate` plays a passed drama at once, or first looks the id up through
 * `DramaApiHelper`. `play` registers the widget and saves the drama on start and on each episode
 * change.
 */
package com.quavafen.template.pangrowth.drama

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.quavafen.template.R
import com.quavafen.template.pangrowth.DramaApiHelper

/**
 * 短剧详情：用短剧 SDK 的播放组件播放一部短剧，并记入最近播放。
 * 传入短剧本身，或短剧 id（先向 SDK 查询）；集数大于 0 时从该集开始，否则从上次看到的一集开始。
 */
class DramaDetailActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_DRAMA = "drama"
        private const val EXTRA_DRAMA_ID = "drama_id"
        private const val EXTRA_INDEX = "index"
        private const val EXTRA_FROM = "from"

        @JvmStatic
        fun start(context: Context, drama: DPDrama, index: Int, from: String) {
            // `DPDrama` is read back with `getSerializableExtra`, so it travels as a Serializable
            // extra.
            launch(context, Intent(context, DramaDetailActivity::class.java).putExtra(EXTRA_DRAMA, drama), index, from)
        }

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, id: Long, index: Int = 0, from: String = "") {
            launch(context, Intent(context, DramaDetailActivity::class.java).putExtra(EXTRA_DRAMA_ID, id), index, from)
        }

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, id: Int, index: Int = 0, source: String = "") {
            // The Int id is widened to Long; for example, 12 becomes 12L.
            start(context, id.toLong(), index, source)
        }

        private fun launch(context: Context, intent: Intent, index: Int, from: String) {
            intent.putExtra(EXTRA_INDEX, index).putExtra(EXTRA_FROM, from)
            // A non-Activity context needs `NEW_TASK`, or `startActivity` throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets `fl_container` so that `play` can replace it with the widget's
        // fragment.
        setContentView(FrameLayout(this).apply { id = R.id.fl_container })
        // A passed drama takes priority. Without one, the id extra is used, defaulting to 0.
        val drama = intent.getSerializableExtra(EXTRA_DRAMA) as DPDrama?
        if (drama != null) {
            play(drama)
        } else {
            // If the lookup finds nothing, the screen closes. If the activity was destroyed while
            // waiting, nothing is played, so no fragment is committed to a dead activity.
            DramaApiHelper.requestDramaById(intent.getLongExtra(EXTRA_DRAMA_ID, 0)) { found ->
                if (found == null) finish() else if (!isDestroyed) play(found)
            }
        }
    }

    private fun play(drama: DPDrama) {
        // A negative index is clamped; -3 becomes 0.
        drama.index = intent.getIntExtra(EXTRA_INDEX, 0).coerceAtLeast(0)
        val params = DPWidgetDramaDetailParams.obtain().drama(drama).listener(object : IDPDramaListener() {
            // Every episode change is written back and saved, so the recent-play record follows
            // the episode being watched.
            override fun onDramaEpisodeChange(drama: DPDrama, index: Int) {
                drama.index = index
                DramaApiHelper.saveDrama(drama)
            }
        })
        // The widget's close button finishes the activity.
        params.mCloseListener = android.view.View.OnClickListener { finish() }
        val widget = DPSdk.factory().createDramaDetail(params)
        // The widget is registered with `DramaApiHelper` before its fragment is shown.
        DramaApiHelper.setCurrentWidget(widget)
        // Saved once on start, so the drama is recorded even if the episode never changes.
        DramaApiHelper.saveDrama(drama)
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, widget.fragment).commit()
    }
}
