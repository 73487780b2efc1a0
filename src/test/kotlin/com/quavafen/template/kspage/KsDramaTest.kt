/*
 * Drives the drama page inside MainActivity, from the drama list to the player and its episode
 * dialogs. Before each test, start clears the hook state that FixKsTubeUtils and DramaApiHelper
 * keep across tests and points dp.catalogue at the test catalogue. It then starts a back-end
 * server and reruns the app's start so the app picks up the server's address. Tests go
 * LaunchActivity, then MainActivity, then a tap on the list opens the KsFragmentActivity player.
 * They watch the player's SlidePlayViewPager, and they find the picker and unlock dialogs among
 * the activity's fragments. Frames are paused, so helpers advance the main looper 100 ms at a
 * time. Membership is written to the member cache before the screen under test reads it.
 */
package com.quavafen.template.kspage

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.kwad.components.ct.detail.viewpager.SlidePlayViewPager
import com.kwad.components.ct.tube.TubeProfileFragment
import com.kwad.sdk.api.core.fragment.KsFragmentActivity
import com.obraren.backend.BackendServer
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.R
import com.quavafen.template.application.PlayLetApplication
import com.quavafen.template.kspage.utils.FixKsTubeUtils
import com.quavafen.template.member.KSMemberVipDialogActivity
import com.quavafen.template.member.MemberDetailActivity
import com.quavafen.template.member.MemberManager
import com.quavafen.template.member.bean.MemberInfo
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.pangrowth.drama.DramaEpisodePagerAdapter
import com.quavafen.template.pangrowth.drama.DramaEpisodeSelectDialog
import com.quavafen.template.pangrowth.drama.DramaFetcher
import com.quavafen.template.pangrowth.drama.DramaNewUserWelfareDialog
import com.quavafen.template.pangrowth.drama.DramaUnlockDialog
import com.quavafen.template.u1407
import com.tools.base.utils.AppPrefs
import com.xm.ark.adcore.core.AdWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import com.quavafen.template.waitFor

/**
 * The Kuaishou drama page from the app's start, on src/test/resources/ks-catalogue.json (a 75-episode and a
 * 5-episode drama) and the back-end document ks-backend.json (episodes unlocked to 5, viewable to 70, 75 updated,
 * a new user).
 */
@RunWith(RobolectricTestRunner::class)
class KsDramaTest {
    private val app = ApplicationProvider.getApplicationContext<PlayLetApplication>()
    /**
     * Nullable so startBackend can replace the server in the middle of a test, and so stop works
     * if no server was started.
     */
    private var server: BackendServer? = null
    /**
     * The catalogue property as it was when this test instance was built, put back in stop.
     */
    private val catalogue = System.getProperty("dp.catalogue")

    @Before
    fun start() {
        // the home tab's floating red packet moves for as long as it is shown: frames run only as the clock advances
        ShadowChoreographer.setPaused(true)
        // The hooks register once per process, and each test has an Application of its own.
        for (name in listOf("initialized", "listener", "currentPager", "pendingLoad")) {
            // initialized goes back to false and the other fields to null, so the hooks register
            // again for this test's Application.
            FixKsTubeUtils::class.java.getDeclaredField(name).apply { isAccessible = true }
                .set(null, if (name == "initialized") false else null)
        }
        // Cleared so openDrama's wait finishes only on this test's reply.
        DramaApiHelper.userDramaMsg.value = null
        // Set before startBackend reruns the app's start.
        System.setProperty("dp.catalogue", File("src/test/resources/ks-catalogue.json").absolutePath)
        startBackend("ks-backend.json")
    }

    private fun startBackend(document: String) {
        // Stops any earlier server first, so a test can switch to another document.
        server?.stop()
        server = BackendServer.start(File("src/test/resources/$document"))
        // The server's url goes into the setting the app reads its base URL from. Rerunning
        // onCreate then makes the app use it.
        SpUtils.putString(u1407.ᑡ(""), server!!.url)
        app.onCreate()
    }

    @After
    fun stop() {
        server?.stop()
        System.setProperty("dp.catalogue", catalogue)
        // Later tests must load ads normally again.
        AdWorker.failLoads = false
    }

    /**
     * One step: the clock advances 100 ms and the tasks due by then run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Moves the player to page [item] as a swipe does; it hears of the episode once its pager has moved. */
    private fun swipe(player: Activity, item: Int) {
        pager(player).currentItem = item
        // Two steps, so work posted while the first step runs also gets to run.
        idle()
        idle()
    }


    /**
     * Caches a MemberInfo whose first argument is true. The tests write false there to make a
     * non-member.
     */
    private fun becomeMember() = SpUtils.put(MemberManager.memberInfoCacheKey, MemberInfo(true, false, null))

    private fun openMain(): MainActivity {
        AppPrefs.isNewUser = false   // a returning user: no new-user sign-in or red packet
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // The intent LaunchActivity started is used to build MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        idle()
        return main
    }

    /**
     * Fails unless exactly one TubeProfileFragment is attached.
     */
    private fun tubePage(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<TubeProfileFragment>().single().requireView()

    /** Taps the drama at [position] on the page and opens the player it starts, once the back end has answered. */
    private fun openDrama(main: MainActivity, position: Int, answered: Boolean = true): KsFragmentActivity {
        val list = tubePage(main).findViewById<ListView>(R.id.ksad_tube_list)
        // Clicks the list row at position as if it were tapped.
        list.performItemClick(null, position, position.toLong())
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(KsFragmentActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(KsFragmentActivity::class.java, intent).setup().get()
        idle()
        // With answered false the back end is down, so the reply never comes and the wait is
        // skipped.
        if (answered) waitFor { DramaApiHelper.userDramaMsg.value != null }
        return player
    }

    private fun pager(player: Activity) =
        player.window.decorView.findViewById<SlidePlayViewPager>(R.id.ksad_slide_play_view_pager)

    private fun pageTexts(player: Activity): List<String> {
        val pager = pager(player)
        // Only the pages the pager has attached are children, so callers check with contains.
        return (0 until pager.childCount).map { (pager.getChildAt(it) as TextView).text.toString() }
    }

    /** The episode on screen: the page where the player's pager has scrolled to. */
    private fun episodeOnScreen(player: Activity): String {
        val pager = pager(player)
        // The visible page is the child whose left edge equals the pager's scroll. It fails if the
        // pager has stopped between two pages.
        return (0 until pager.childCount).map { pager.getChildAt(it) as TextView }.single { it.left == pager.scrollX }.text.toString()
    }

    /**
     * Null when there are none or several.
     */
    private inline fun <reified T> FragmentActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    private fun openPicker(player: KsFragmentActivity): DramaEpisodeSelectDialog {
        (player.window.decorView.findViewById<TextView>(R.id.tv_drama_title).parent as View).performClick()
        idle()
        return player.dialog<DramaEpisodeSelectDialog>()!!
    }

    private fun RecyclerView.laidOut() = apply {
        // A picker page is never drawn while frames are paused. Measuring and laying it out at
        // 1080x1920 makes it create the view holders that findViewHolderForAdapterPosition looks
        // up.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun RecyclerView.itemText(position: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_episode).text.toString()

    /** The picker's page that starts at episode [first]. */
    private fun pickerPage(picker: DramaEpisodeSelectDialog, first: Int): RecyclerView =
        picker.childFragmentManager.fragments.map { (it.requireView() as RecyclerView).laidOut() }
            .single { it.itemText(0) == first.toString() }

    /** Chooses [episode] on the picker's tab [tab]. */
    private fun pick(picker: DramaEpisodeSelectDialog, tab: Int, episode: Int) {
        picker.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = tab
        idle()
        // Tab t holds episodes 30t+1 to 30t+30. For episode 72 on tab 2, the page starts at 61 and
        // the position is 72 - 60 - 1 = 11.
        pickerPage(picker, tab * 30 + 1).findViewHolderForAdapterPosition(episode - tab * 30 - 1)!!.itemView.performClick()
        idle()
        idle()
    }

    private fun clickUnlock(dialog: DramaUnlockDialog) {
        dialog.requireView().findViewById<View>(R.id.btn_unlock).performClick()
        idle()
        idle()
    }

    @Test
    fun kuaishouPageInMainListsTheCatalogueAndPlaysItsEpisodes() {
        becomeMember()
        val main = openMain()
        val page = tubePage(main)
        // The page's own title bar is hidden inside MainActivity.
        assertEquals(View.GONE, page.findViewById<View>(R.id.ksad_tube_profile_title_bar).visibility)
        val list = page.findViewById<ListView>(R.id.ksad_tube_list)
        assertEquals(listOf("Tides of the Old Pier · 75", "Five Letters Home · 5"),
            (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })

        val player = openDrama(main, 0)
        // One pager page per episode: 75 for the first drama.
        assertEquals(75, pager(player).adapter.count)
        assertEquals(0, pager(player).currentItem)
        assertTrue(pageTexts(player).contains("Tides of the Old Pier\nepisode 1 / 75"))
        assertEquals("Tides of the Old Pier", player.window.decorView.findViewById<TextView>(R.id.tv_drama_title).text)
        // The drama now playing is the one the catalogue gives id 201.
        assertEquals(201L, DramaApiHelper.getCurrentDrama()!!.id)
        assertEquals(2, DramaFetcher.getPlatformType().value)
        // Opening the player asks the back end once for the user's drama state.
        assertEquals(1, server!!.requests.count { it.path == "/drama/userDramaMsg" })

        // Index 2 is episode 3, which is within the 5 unlocked episodes, so no dialog appears.
        swipe(player, 2)
        assertEquals(2, pager(player).currentItem)
        assertTrue(pageTexts(player).contains("Tides of the Old Pier\nepisode 3 / 75"))
        assertNull(player.dialog<DramaUnlockDialog>())
    }

    @Test
    fun episodeBarOpensThePickerInTabsOf30AndPlaysTheChosenEpisode() {
        becomeMember()
        val player = openDrama(openMain(), 0)
        val picker = openPicker(player)
        val tabs = picker.requireView().findViewById<ViewPager>(R.id.view_pager).adapter as DramaEpisodePagerAdapter
        // 75 episodes in tabs of 30 give 3 tabs: 30, 30 and 15.
        assertEquals(3, tabs.count)
        // The header shows the updated count of 75 from the back-end document.
        assertEquals("更新至75集", picker.requireView().findViewById<TextView>(R.id.update_num_text).text)
        assertEquals("Tides of the Old Pier", picker.requireView().findViewById<TextView>(R.id.title_text).text)

        picker.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        idle()
        val last = pickerPage(picker, 61)
        // The last tab starts at 61 and holds 61 to 75, so 15 items, the last at position 14.
        assertEquals(15, last.adapter!!.itemCount)
        assertEquals("75", last.itemText(14))

        pick(picker, 0, 4)
        // Episode 4 is pager index 3.
        assertEquals("Tides of the Old Pier\nepisode 4 / 75", episodeOnScreen(player))
        assertNull(player.dialog<DramaEpisodeSelectDialog>())

        // a locked episode far past the unlocked ones (5): back to the episode on screen, and asked to unlock
        pick(openPicker(player), 0, 12)
        assertEquals("Tides of the Old Pier\nepisode 4 / 75", episodeOnScreen(player))
        // Pager index 3 is episode 4, the one on screen before the pick.
        assertEquals(3, pager(player).currentItem)
        val unlock = player.dialog<DramaUnlockDialog>()!!
        assertEquals("解锁第12集", unlock.requireView().findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun lockedEpisodeAsksToUnlockAndPlaysAfterTheReward() {
        becomeMember()
        val player = openDrama(openMain(), 0)
        swipe(player, 4)

        // Index 5 is episode 6, one past the unlocked 5: the pager bounces back to index 4 and
        // asks to unlock episode 6.
        swipe(player, 5)
        assertEquals(4, pager(player).currentItem)
        val unlock = player.dialog<DramaUnlockDialog>()!!
        assertEquals("解锁第6集", unlock.requireView().findViewById<TextView>(R.id.tv_title).text)

        clickUnlock(unlock)
        assertNull(player.dialog<DramaUnlockDialog>())
        // After the reward the pager moves on to episode 6, and the unlocked count follows.
        assertEquals(5, pager(player).currentItem)
        assertEquals(6, DramaApiHelper.userDramaMsg.value!!.getUnlockedEpisode())
    }

    @Test
    fun nonMembersBannerAndVipDialogLeadToTheMemberPage() {
        // No becomeMember call here, so the cached member state is not a member.
        val main = openMain()
        val banner = tubePage(main).findViewById<View>(R.id.iv_ks_member_vip_banner)
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        assertEquals(MemberDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Position 1 is the five-episode drama. For a non-member, opening it starts the VIP dialog
        // activity.
        val player = openDrama(main, 1)
        val vipIntent = shadowOf(player).nextStartedActivity
        assertEquals(KSMemberVipDialogActivity::class.java.name, vipIntent.component!!.className)
        val vipController = Robolectric.buildActivity(KSMemberVipDialogActivity::class.java, vipIntent).setup()
        val vip = vipController.get()
        assertEquals("Five Letters Home", vip.binding.tvDramaName.text)
        vip.binding.btnOpenVip.performClick()
        val memberIntent = shadowOf(vip).nextStartedActivity
        assertEquals(MemberDetailActivity::class.java.name, memberIntent.component!!.className)
        val memberPage = Robolectric.buildActivity(MemberDetailActivity::class.java, memberIntent).setup().get()
        assertNotNull(memberPage.findViewById<View>(com.xm.ark.R.id.sign_fuli_webview))

        // Back from the member page as a member: the dialog closes and the drama plays on.
        becomeMember()
        // Pausing and resuming makes the dialog check membership again. It is now a member, so the
        // dialog closes and the player stays open.
        vipController.pause().resume()
        assertTrue(vip.isFinishing)
        assertFalse(player.isFinishing)
    }

    @Test
    fun membershipDecidesTheBannerAndTheVipDialog() {
        becomeMember()
        val main = openMain()
        assertEquals(View.GONE, tubePage(main).findViewById<View>(R.id.iv_ks_member_vip_banner).visibility)
        val memberPlayer = openDrama(main, 0)
        // A member's player starts no VIP dialog.
        assertNull(shadowOf(memberPlayer).nextStartedActivity)

        // A non-member who closes the VIP dialog leaves the drama.
        SpUtils.put(MemberManager.memberInfoCacheKey, MemberInfo(false, false, null))
        val player = openDrama(main, 0)
        val vip = Robolectric.buildActivity(KSMemberVipDialogActivity::class.java, shadowOf(player).nextStartedActivity)
            .setup().get()
        // Closing the dialog as a non-member finishes the player too.
        vip.binding.tvClose.performClick()
        assertTrue(vip.isFinishing)
        assertTrue(player.isFinishing)
    }

    @Test
    fun unlockRefusalsFailuresAndTheLastViewableEpisode() {
        becomeMember()
        val player = openDrama(openMain(), 0)
        swipe(player, 4)

        // A failed ad leaves the episode locked and the dialog open.
        AdWorker.failLoads = true
        swipe(player, 5)
        clickUnlock(player.dialog<DramaUnlockDialog>()!!)
        assertNotNull(player.dialog<DramaUnlockDialog>())
        assertEquals(4, pager(player).currentItem)
        AdWorker.failLoads = false

        // A new user who refuses is offered the welfare dialog, whose reward unlocks the episode.
        player.dialog<DramaUnlockDialog>()!!.requireView().findViewById<View>(R.id.tv_close).performClick()
        idle()
        val welfare = player.dialog<DramaNewUserWelfareDialog>()!!
        // clickUnlock accepts the welfare dialog, so that dialog is a DramaUnlockDialog and has
        // the same unlock button.
        clickUnlock(welfare)
        assertEquals(5, pager(player).currentItem)

        // Past the last viewable episode (70) it goes back to the episode on screen without asking.
        pick(openPicker(player), 2, 72)
        // The pick of episode 72 left episode 6 on screen.
        assertEquals("Tides of the Old Pier\nepisode 6 / 75", episodeOnScreen(player))
        assertNull(player.dialog<DramaUnlockDialog>())
    }

    @Test
    fun withOneFreeEpisodeUnlockingTheSecondPlaysIt() {
        // Replaces the server set up in start and reruns the app's start on the other document.
        startBackend("ks-backend-one-free.json")
        becomeMember()
        val player = openDrama(openMain(), 0)
        swipe(player, 1)
        // Index 1 is episode 2: it is refused, and the player stays on the first episode.
        assertEquals(0, pager(player).currentItem)
        clickUnlock(player.dialog<DramaUnlockDialog>()!!)
        assertEquals(1, pager(player).currentItem)
    }

    @Test
    fun pickerReachesTheLastEpisodeOfADrama() {
        becomeMember()
        val player = openDrama(openMain(), 1)
        // Episode 5 is on tab 0 at position 4, the drama's last page.
        pick(openPicker(player), 0, 5)
        assertEquals(4, pager(player).currentItem)
        assertTrue(pageTexts(player).contains("Five Letters Home\nepisode 5 / 5"))
    }

    @Test
    fun withoutTheBackEndsAnswerThePlayerShowsItsEmptyViewAndLocksNothing() {
        becomeMember()
        // Stopped before the drama opens, so userDramaMsg stays null and openDrama must not wait
        // for it.
        server!!.stop()
        val player = openDrama(openMain(), 0, answered = false)
        waitFor { player.window.decorView.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        swipe(player, 9)
        // Index 9 is episode 10. Without the back end's answer nothing is locked, so the swipe
        // stands.
        assertEquals(9, pager(player).currentItem)
        assertNull(player.dialog<DramaUnlockDialog>())

        // The picker has nothing to list and closes itself.
        (player.window.decorView.findViewById<TextView>(R.id.tv_drama_title).parent as View).performClick()
        idle()
        assertNull(player.dialog<DramaEpisodeSelectDialog>())
    }
}
