/*
 * Robolectric tests that drive the drama screens end to end: the home fragment's drama grid and
 * player, the video scan with its permission request, the folder dialogs, the vault list with lock
 * and delete, setting, checking and changing the vault password, and the favourites collection.
 * Pages open by route inside FragmentContainerActivity. Data is seeded and read through
 * CollectionDb, and waitFor idles the main looper until background database work shows in the
 * views. Before each test the catalogue path is set, and the static database instance and the
 * router's application are replaced, so nothing built for an earlier test's application is reused.
 */
package com.obraren.variant_playlet

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.SpUtils
import com.obraren.variant_playlet.activity.MyVideoActivity
import com.obraren.variant_playlet.activity.SimpleDramaPlayActivity
import com.obraren.variant_playlet.activity.VerifyOldPwdActivity
import com.obraren.variant_playlet.data.VideoInfo
import com.obraren.variant_playlet.databinding.ActivityVerifyOldPwdBinding
import com.obraren.variant_playlet.databinding.DialogPlayletConfirmBinding
import com.obraren.variant_playlet.databinding.DialogPlayletInputBinding
import com.obraren.variant_playlet.databinding.DialogVerifyPwdBinding
import com.obraren.variant_playlet.db.CollectionDb
import com.obraren.variant_playlet.fragment.PlayLetCollectFragment
import com.obraren.variant_playlet.fragment.PlayLetHomeFragment
import com.obraren.variant_playlet.pangrowth.DramaManager
import com.obraren.variant_playlet.pangrowth.SdkInitHelper
import com.quavafen.template.application.PlayLetApplication
import com.quavafen.template.module.FragmentContainerActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The other version's screens: drama grid and play, video vault, password, collection. */
@RunWith(RobolectricTestRunner::class)
class PlayletScreensTest {
    private val app = ApplicationProvider.getApplicationContext<PlayLetApplication>()
    /**
     * The container built by the last openFragment call; tests pause and resume it to make the
     * open page load its data again.
     */
    private lateinit var host: ActivityController<FragmentContainerActivity>

    @Before
    fun freshDatabase() {
        // The drama catalogue is named through this system property; the grid test expects six
        // dramas from that file, the first titled The Harbour Inheritance.
        System.setProperty("dp.catalogue", File("src/test/resources/catalogue.json").absolutePath)
        // CollectionDb keeps its instance in a static field; each test's app has its own files.
        CollectionDb::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // ARouter keeps the first test's application for navigation() without a context.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    @Test
    fun gridListsTheCatalogueAndATapPlaysTheDrama() {
        // openFragment returns whatever page the container holds, and the route decides which
        // fragment that is.
        val home = openFragment("/playlet/homepage") as PlayLetHomeFragment
        val grid = home.binding.recyclerView
        // The catalogue loads in the background, so the test polls until all six rows exist and
        // the first row's title is laid out.
        waitFor("the catalogue in the grid") { grid.adapter!!.itemCount == 6 && title(grid, 0) == "The Harbour Inheritance" }

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The player is started from the hosting activity, whose shadow is polled until an intent
        // appears.
        val play = waitForStart(home.requireActivity())
        assertEquals(SimpleDramaPlayActivity::class.java.name, play.component!!.className)
        // Tapping the first card has set drama 101 at index 1 before the player opens.
        assertEquals(101L, DramaManager.currentDrama!!.id)
        assertEquals(1, DramaManager.currentDrama!!.index)

        // Built from the intent the tap started; after idling, its views show the drama's title
        // and episode 1 of 24.
        val player = Robolectric.buildActivity(SimpleDramaPlayActivity::class.java, play).setup().get()
        idle()
        assertTrue(texts(player.window.decorView).containsAll(listOf("The Harbour Inheritance", "episode 1 / 24")))
        // findText picks the first TextView that reads Close, and tapping it must finish the
        // player.
        findText(player.window.decorView, "Close").performClick()
        assertTrue(player.isFinishing)
    }

    @Test
    fun aDramaMissingFromTheCatalogueIsNotPlayed() {
        // Sets up the drama SDK and runs its posted work before launching by id.
        SdkInitHelper.init(app)
        idle()
        SimpleDramaPlayActivity.launchById(app, 6L)   // a sample drama of DramaManager, not in the catalogue
        idle()
        // An unknown id ends with a toast and with no activity started.
        assertEquals("没有这个短剧", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun scanAddsTheDevicesVideosAndTheFolderIsRenamedOrCleared() {
        // Registers DeviceVideos under the media store's authority, media, so the scan's query
        // gets its two fixed rows.
        Robolectric.setupContentProvider(DeviceVideos::class.java, "media")
        val home = openFragment("/playlet/homepage") as PlayLetHomeFragment
        // An empty vault gets the sample video on the first visit.
        waitFor("the sample video") { unlocked().map { it.title } == listOf("向日葵") }

        // the scan asks for the storage permissions that the manifest declares, and the user allows them
        home.binding.scanView.performClick()
        val request = shadowOf(app).nextStartedActivity
        // The scan starts a separate activity to ask for permissions, and the test builds it from
        // the class that intent names.
        val asking = Robolectric.buildActivity(Class.forName(request.component!!.className).asSubclass(Activity::class.java), request).setup().get()
        val asked = shadowOf(asking).lastRequestedPermission
        // Exactly the two storage permissions are asked for, in any order.
        assertEquals(setOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toSet())
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // An IntArray of zeros means every permission is granted, because PERMISSION_GRANTED is 0.
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        idle()
        // The scan announces itself with a toast once permission is given.
        assertEquals("扫描视频中，需要较长时间，请稍后", ShadowToast.getTextOfLatestToast())
        // Both paths from DeviceVideos must appear among the unlocked videos, and the folder count
        // must then settle at 2.
        waitFor("the scanned videos") { unlocked().map { it.path }.containsAll(listOf("/sdcard/DCIM/beach.mp4", "/sdcard/DCIM/park.mp4")) }
        waitFor("the count") { home.binding.countText.text == "2" }

        // The folder dialogs live in the home fragment's child fragment manager, where they are
        // found by tag.
        val dialogs = home.childFragmentManager
        home.binding.selectView.performClick()
        idle()
        // Select opens DocumentSelectDialog; rename there opens ReNameDialog, whose input becomes
        // the folder name once confirmed.
        clickDialog(dialogs, "DocumentSelectDialog", R.id.btn_rename)
        (dialog(dialogs, "ReNameDialog").binding as DialogPlayletInputBinding).etInput.setText("假期")
        clickDialog(dialogs, "ReNameDialog", R.id.btn_confirm)
        assertEquals("假期", home.binding.folderNameText.text.toString())

        home.binding.selectView.performClick()
        idle()
        clickDialog(dialogs, "DocumentSelectDialog", R.id.btn_delete)
        // The delete confirmation quotes the folder name that was just set.
        assertEquals("假期", (dialog(dialogs, "DeleteConfirmDialog").binding as DialogPlayletConfirmBinding).tvContent.text.toString())
        clickDialog(dialogs, "DeleteConfirmDialog", R.id.btn_confirm)
        // Deleting the folder keeps favourites (the sample) and locked videos.
        waitFor("the folder cleared") { unlocked().map { it.title } == listOf("向日葵") }
        // Deleting it ends edit mode: the my-video entry opens the vault.
        home.binding.myVideoLayout.performClick()
        assertEquals(MyVideoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // An empty folder after the first visit shows 0 (no second sample).
        CollectionDb.runWithDatabase { it.deleteAll(it.getUnlocked()!!) }
        // Pausing and resuming the container makes the home page query the database again.
        host.pause().resume()
        waitFor("an empty folder") { home.binding.countText.text == "0" }
    }

    @Test
    fun theVaultListsLocksAndDeletesVideos() {
        // Seeds three videos, which the vault lists in insertion order: Beach, Park, Harbour.
        CollectionDb.runWithDatabase { it.insertAll(listOf(video(1, "Beach"), video(2, "Park"), video(3, "Harbour"))) }
        // With mIsPwd false the vault opens as the plain list, not the locked list that the right
        // password opens.
        ARouter.getInstance().build("/playlet/myvideoActivity").withBoolean("mIsPwd", false).navigation(app)
        val screen = Robolectric.buildActivity(MyVideoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val vault = screen.get()
        val list = vault.binding.recyclerView
        // Rows load from the database in the background, so the test polls for all three.
        waitFor("the videos") { list.adapter!!.itemCount == 3 }
        assertEquals("我的视频", vault.findViewById<TextView>(R.id.bar_title).text.toString())

        vault.findViewById<View>(R.id.bar_right).performClick()   // edit mode
        assertEquals(View.VISIBLE, vault.binding.batchLayout.visibility)
        // Nothing chosen: a toast, and confirming locks nothing, with no error on the database thread.
        val errors = mutableListOf<Throwable>()
        // Rx errors that reach no subscriber go to this handler; collecting them lets the test
        // assert that none occurred.
        RxJavaPlugins.setErrorHandler { errors += it }
        vault.binding.lockButton.performClick()
        assertEquals("请选择要加密的视频", ShadowToast.getTextOfLatestToast())
        idle()
        clickDialog(vault.supportFragmentManager, "lock", R.id.btn_confirm)
        // Either outcome ends the poll, so an error stops the wait at once instead of after the
        // ten-second limit.
        waitFor("the edit bar closed") { vault.binding.batchLayout.visibility == View.GONE || errors.isNotEmpty() }
        // Restores the default handlers before the assertions, so a failure here does not leave
        // them set for later tests.
        RxJavaPlugins.reset()
        assertEquals(emptyList<Throwable>(), errors)
        // runWithDatabase hands back the block's value, and an empty list shows that nothing was
        // locked.
        assertEquals(emptyList<VideoInfo>(), CollectionDb.runWithDatabase { it.getLocked() })

        // Locking ends edit mode: the title button enters it again.
        vault.findViewById<View>(R.id.bar_right).performClick()
        idle()
        // In edit mode a tap selects the row, and row 0 is Beach.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        vault.binding.lockButton.performClick()
        idle()
        clickDialog(vault.supportFragmentManager, "lock", R.id.btn_confirm)
        // Only Beach is locked; the list then drops it and edit mode closes.
        waitFor("Beach locked") { CollectionDb.runWithDatabase { it.getLocked() }!!.map { it.title } == listOf("Beach") }
        waitFor("the list without it") { list.adapter!!.itemCount == 2 && vault.binding.batchLayout.visibility == View.GONE }

        vault.findViewById<View>(R.id.bar_right).performClick()
        idle()
        // With Beach gone the rows are Park and Harbour, so position 1 selects Harbour, the one
        // expected to be deleted.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        vault.binding.deleteButton.performClick()
        idle()
        // Both confirmations are found in the activity's own fragment manager, tagged lock and
        // delete.
        clickDialog(vault.supportFragmentManager, "delete", R.id.btn_confirm)
        waitFor("Harbour deleted") { unlocked().map { it.title } == listOf("Park") }
        waitFor("the list without it") { list.adapter!!.itemCount == 1 }

        // Returning drops the rows shown until the query returns: a tap on the old row opens nothing.
        screen.pause().resume()
        // Taps the row still shown from before the reload; the wait then checks that the reloaded
        // list has one row.
        list.getChildAt(0).performClick()
        waitFor("the list again") { list.childCount == 1 }
    }

    @Test
    fun aDatabaseBlockWithNoResultRaisesNoError() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        // Runs IO work on the calling thread, so the null-returning block finishes inside
        // executeAndForget and any error reaches the handler before reset.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        CollectionDb.executeAndForget { getLocked()?.firstOrNull() }   // an empty vault: null
        idle()
        RxJavaPlugins.reset()
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneOpensTheLockedList() {
        // The stored vault password is 2468, and one of the two seeded videos is locked.
        SpUtils.putString("key_lock_video_pwd", "2468")
        CollectionDb.runWithDatabase { it.insertAll(listOf(video(1, "Beach"), video(2, "Secret").apply { isLock = 1 })) }
        val home = openFragment("/playlet/homepage") as PlayLetHomeFragment
        home.binding.passwordView.performClick()
        idle()
        val dialogs = home.childFragmentManager
        val views = dialog(dialogs, "VerifyPwdDialog").binding as DialogVerifyPwdBinding

        // An empty field and a wrong password each get their own toast, and neither starts an
        // activity.
        views.btnConfirm.performClick()
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        views.etPassword.setText("1357")
        views.btnConfirm.performClick()
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        idle()
        assertNull(shadowOf(app).nextStartedActivity)

        views.etPassword.setText("2468")
        views.btnConfirm.performClick()
        // The right password shows a success toast and starts the vault on its locked list.
        assertEquals("密码正确", ShadowToast.getTextOfLatestToast())
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MyVideoActivity::class.java.name, opened.component!!.className)
        val vault = Robolectric.buildActivity(MyVideoActivity::class.java, opened).setup().get()
        // Only Secret is locked, so the locked list has one row; its title differs from the plain
        // vault's, and the lock button is hidden.
        waitFor("the locked list") { vault.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("加密列表", vault.findViewById<TextView>(R.id.bar_title).text.toString())
        assertEquals(View.GONE, vault.binding.lockButton.visibility)
        // The home page's locked count updates to 1 while the page stays open.
        waitFor("the locked count on the home page") { home.binding.lockedCountText.text == "1" }

        home.binding.passwordView.performClick()
        idle()
        // The forgot-password link in the same dialog leads to VerifyOldPwdActivity.
        clickDialog(dialogs, "VerifyPwdDialog", R.id.tv_forgot_password)
        assertEquals(VerifyOldPwdActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutAPasswordTheVaultIsSetUpFirst() {
        val home = openFragment("/playlet/homepage") as PlayLetHomeFragment
        val dialogs = home.childFragmentManager
        // With no stored password, the password entry opens OutPutPwdSafeDialog instead of
        // VerifyPwdDialog.
        home.binding.passwordView.performClick()
        idle()
        // Confirming with an empty security answer only shows a toast, and the dialog stays open
        // for the answer.
        clickDialog(dialogs, "OutPutPwdSafeDialog", R.id.btn_confirm)
        assertEquals("请输入密保", ShadowToast.getTextOfLatestToast())
        (dialog(dialogs, "OutPutPwdSafeDialog").binding as DialogPlayletInputBinding).etInput.setText("13800000000")
        clickDialog(dialogs, "OutPutPwdSafeDialog", R.id.btn_confirm)
        (dialog(dialogs, "SetPwdDialog").binding as DialogPlayletInputBinding).etInput.setText("2468")
        // Confirming the new password after the security answer stores both under their preference
        // keys.
        clickDialog(dialogs, "SetPwdDialog", R.id.btn_confirm)
        assertEquals("13800000000", SpUtils.getString("key_safe_phone_pwd"))
        assertEquals("2468", SpUtils.getString("key_lock_video_pwd"))

        home.binding.passwordView.performClick()
        idle()
        // dialog throws when no fragment has the tag, so this line alone asserts that a stored
        // password now leads to VerifyPwdDialog.
        dialog(dialogs, "VerifyPwdDialog")
    }

    @Test
    fun theOldPasswordOrTheSecurityAnswerLeadsOnToChangingIt() {
        SpUtils.putString("key_lock_video_pwd", "2468")
        SpUtils.putString("key_safe_phone_pwd", "13800000000")
        // Each wrong entry, typed in the only field filled, gets its own toast, leaves the button
        // unselected and keeps the screen open.
        for ((old, safe, toast) in listOf(Triple("1357", "", "密码错误"), Triple("", "139", "密保错误"))) {
            val screen = verifyOldPwd()
            val views = screen.binding as ActivityVerifyOldPwdBinding
            // The button shows the field typed in last.
            if (old.isEmpty()) views.etPwdSafe.setText(safe) else views.etPwdOld.setText(old)
            // Typing in either field selects the submit button.
            assertTrue(views.btnSubmit.isSelected)
            views.btnSubmit.performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertFalse(views.btnSubmit.isSelected)
            assertFalse(screen.isFinishing)
        }
        // With both fields filled, even correctly, the screen stays open.
        val both = verifyOldPwd()
        (both.binding as ActivityVerifyOldPwdBinding).run {
            etPwdOld.setText("2468")
            etPwdSafe.setText("13800000000")
            btnSubmit.performClick()
        }
        assertFalse(both.isFinishing)   // exactly one of the two is asked for

        // Either right answer on its own, the old password or the security answer, finishes the
        // screen.
        for ((old, safe) in listOf("2468" to "", "" to "13800000000")) {
            val screen = verifyOldPwd()
            (screen.binding as ActivityVerifyOldPwdBinding).run {
                if (old.isEmpty()) etPwdSafe.setText(safe) else etPwdOld.setText(old)
                btnSubmit.performClick()
            }
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun theCollectionListsTheUnlockedFavourites() {
        // Beach is a favourite, Park is not, and Secret is a locked favourite, so only Beach is
        // listed.
        CollectionDb.runWithDatabase {
            it.insertAll(listOf(video(1, "Beach").apply { isFavorite = 1 }, video(2, "Park"),
                video(3, "Secret").apply { isFavorite = 1; isLock = 1 }))
        }
        val collection = openFragment("/playlet/collection") as PlayLetCollectFragment
        val list = collection.binding.recyclerView
        waitFor("the favourites") { list.adapter!!.itemCount == 1 && title(list, 0) == "Beach" }

        // Posting this event makes the fragment reload and pick up the favourite just inserted.
        CollectionDb.runWithDatabase { it.insert(video(4, "Harbour").apply { isFavorite = 1 }) }
        EventBus.putValue("key_is_add_default_drama", Boolean::class.java, true)
        waitFor("the list reloaded") { list.adapter!!.itemCount == 2 }

        // The last favourites removed: returning drops their rows, and a tap on an old row opens nothing.
        CollectionDb.runWithDatabase { it.deleteAll(it.getUnlockedFavorites()!!) }
        // Pausing and resuming makes the fragment query again, and this time it finds no
        // favourites.
        host.pause().resume()
        list.getChildAt(0).performClick()
        waitFor("the rows gone") { list.childCount == 0 }
    }

    /** The device's media store, as the scan reads it. */
    class DeviceVideos : ContentProvider() {
        /**
         * Every query gets the same two rows, whatever the uri, selection or order.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                addRow(arrayOf(11, "Beach", "/sdcard/DCIM/beach.mp4", 2048L, 3000L))
                addRow(arrayOf(12, "Park", "/sdcard/DCIM/park.mp4", 4096L, 5000L))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun openFragment(path: String): androidx.fragment.app.Fragment {
        // The route path travels in KEY_PATH. setup creates, starts and resumes the container, and
        // the fragment it adds is looked up in the content view.
        val intent = Intent(app, FragmentContainerActivity::class.java).putExtra(FragmentContainerActivity.KEY_PATH, path)
        host = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup()
        idle()
        return host.get().supportFragmentManager.findFragmentById(android.R.id.content)!!
    }

    private fun verifyOldPwd(): VerifyOldPwdActivity {
        // Navigates with the application context, then builds the activity from the intent that
        // call started.
        ARouter.getInstance().build("/playlet/verifyPwdActivity").navigation(app)
        return Robolectric.buildActivity(VerifyOldPwdActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Each seeded video's path follows its title, so Beach is stored as /videos/Beach.mp4.
     */
    private fun video(id: Int, title: String) = VideoInfo().apply { this.id = id; this.title = title; path = "/videos/$title.mp4" }

    /**
     * A null result from the database counts as no videos.
     */
    private fun unlocked() = CollectionDb.runWithDatabase { it.getUnlocked() }.orEmpty()

    /**
     * The cast to a non-null type throws when no fragment has the tag, so a missing dialog fails
     * the test here.
     */
    private fun dialog(fm: FragmentManager, tag: String) =
        fm.findFragmentByTag(tag) as com.tools.base.dialog.BaseFragmentDialog

    private fun clickDialog(fm: FragmentManager, tag: String, id: Int) {
        // Idles after the click so that the dialog's follow-up work on the main looper has run.
        dialog(fm, tag).requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Null when the row is not laid out; otherwise the last text in the row, in view order.
     */
    private fun title(list: RecyclerView, position: Int) =
        (list.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it).last() })   // after a row's check box

    /**
     * Depth-first list of the view and all its descendants, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Throws NoSuchElementException when no TextView shows that text.
     */
    private fun findText(view: View, text: String) = views(view).first { it is TextView && it.text.toString() == text }

    private fun waitForStart(activity: FragmentActivity): Intent {
        var started: Intent? = null
        // nextStartedActivity hands out each intent only once, so the one found is kept in
        // started.
        waitFor("an activity started") { shadowOf(activity as Activity).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /**
     * Runs everything already due on the main looper without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to ten seconds of wall-clock time, idling the main looper and sleeping 10 ms
     * between checks so that background threads can post their results. On timeout, check throws
     * IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(10)
        }
    }
}
