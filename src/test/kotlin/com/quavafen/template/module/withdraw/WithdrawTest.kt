/*
 * Tests the withdraw page, the withdraw progress page, the experience overlay and the user header
 * under Robolectric against a local BackendServer. The server answers each request from whatever
 * JSON the temp document holds at that moment, so a test can switch replies mid-test with serve or
 * by writing the file. Pages are opened through the app's own entry points,
 * NewWithDrawActivity.start or the ARouter route. The recorded intent is then popped and the
 * activity is built from it, and the test clicks views and advances the main looper with waitFor
 * or idleFor. State carries between steps through SpUtils keys, AppPrefs flags, AdWorker.failLoads
 * and the server's growing request list.
 */
package com.quavafen.template.module.withdraw

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.obraren.backend.BackendServer
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.R
import com.quavafen.template.application.PlayLetApplication
import com.quavafen.template.databinding.ViewTopWithDrawBinding
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.module.mine.activity.SettingActivity
import com.quavafen.template.module.withdraw.activity.LevelUpgradeActivity
import com.quavafen.template.module.withdraw.activity.NewWithDrawActivity
import com.quavafen.template.module.withdraw.activity.WithDrawProcessActivity
import com.quavafen.template.module.withdraw.bean.DramaUserInfo
import com.quavafen.template.module.withdraw.bean.EarnSpeedupInfo
import com.quavafen.template.module.withdraw.view.GetExpView
import com.quavafen.template.module.withdraw.view.TopWithDrawView
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel
import com.quavafen.template.u1407
import com.tools.base.utils.AppPrefs
import com.tools.base.utils.UserStateHolder
import com.tools.base.wechat.vm.WeChatLoginViewModel
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.web.CommonWebViewActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.RedPacketGate
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import com.quavafen.template.waitFor

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    /**
     * A getter rather than a stored field: the application is fetched each time it is used.
     */
    private val app get() = ApplicationProvider.getApplicationContext<PlayLetApplication>()
    private val document = File.createTempFile("backend", ".json")
    private lateinit var server: BackendServer

    /** The back-end stand-in reads its document on every request, so a test can change the reply. */
    private fun serve(resource: String) = File("src/test/resources/$resource").copyTo(document, overwrite = true)

    @Before
    fun startBackend() {
        // the home tab's floating red packet moves for as long as it is shown: frames run only as the clock advances
        ShadowChoreographer.setPaused(true)
        // Every test starts from backend.json. Tests that need another reply replace the document
        // before or after opening a page.
        serve("backend.json")
        server = BackendServer.start(document)
        SpUtils.putString(u1407.ᑡ(""), server.url)
        app.onCreate()
    }

    @After
    fun stopBackend() {
        server.stop()
        document.delete()
        AdWorker.failLoads = false
    }

    /**
     * Advances the main looper's clock by 100 ms and runs the tasks that fall due in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))


    /**
     * Requests accumulate for the whole test, so counts go up across pages: the third case below
     * expects 2 after the second page.
     */
    private fun posts(path: String) = server.requests.filter { it.method == "POST" && it.path == "/$path" }

    /** The withdraw page as the home tab opens it, once the levels have arrived. */
    private fun openWithdrawPage(): NewWithDrawActivity {
        // A real Activity is needed as the context, so the page it starts is recorded on the
        // home's shadow.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        NewWithDrawActivity.start(home)
        // nextStartedActivity pops the intent that start() recorded, so the page gets the exact
        // extras the home would send.
        val page = Robolectric.buildActivity(NewWithDrawActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The list fills only after the levels reply arrives. The idle afterwards lets any work
        // posted along with it settle.
        waitFor { page.binding.rvList.adapter!!.itemCount > 0 }
        idle()
        return page
    }

    private fun startedFrom(page: NewWithDrawActivity): Intent {
        // Waits for the click's asynchronous result to start a page, then pops that intent.
        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        return shadowOf(page).nextStartedActivity
    }

    private fun openProgressPage(success: Boolean): WithDrawProcessActivity {
        // Navigating with the application context records the intent on the application's shadow,
        // which is where the next line reads it.
        ARouter.getInstance().build("/withdraw/WithDrawProcessActivity").withBoolean("isSuccess", success)
            .withDouble("amount", 1.0).withInt("withDrawLevel", 5).withInt("withdrawType", 1).withInt("selectPos", 1)
            .navigation(app)
        // The extras set above reach the page: amount 1.0 shows as "1.0" in the failure test
        // below.
        return Robolectric.buildActivity(WithDrawProcessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun withdrawPageShowsTheBalanceAndWithdrawsTheChosenLevel() {
        val page = openWithdrawPage()
        // 0.3 is the balance in backend.json.
        assertEquals("0.3", page.binding.tvAmount.text.toString())
        assertEquals(2, page.binding.rvList.adapter!!.itemCount)

        // Position 1 is the second of the two levels. The withdraw POST below carries level 5, so
        // that is its level in backend.json.
        page.binding.rvList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.binding.ivGotoWithdraw.performClick()
        val next = startedFrom(page)

        // single() also checks that exactly one withdraw POST was sent.
        assertEquals(5, JSONObject(posts(WithDrawViewModel.WITHDRAW_PATH).single().body).getInt("level"))
        assertEquals(WithDrawProcessActivity::class.java.name, next.component!!.className)
        assertTrue(page.isFinishing)
        val progress = Robolectric.buildActivity(WithDrawProcessActivity::class.java, next).setup().get()
        // The progress page shows the withdrawn 0.3. For a success it lists 3 steps and hides its
        // withdraw button, while a failure lists 2 and shows the button.
        assertEquals("0.3", progress.binding.tvRedMoney.text.toString())
        assertEquals(3, progress.binding.rvSteps.adapter!!.itemCount)
        assertEquals(View.GONE, progress.binding.withdraw.visibility)
    }

    @Test
    fun progressPageOpensByItsRouteWithItsExtras() {
        val page = openProgressPage(success = false)
        assertEquals("1.0", page.binding.tvRedMoney.text.toString())
        assertEquals(2, page.binding.rvSteps.adapter!!.itemCount)
        assertEquals(View.VISIBLE, page.binding.withdraw.visibility)
        // Only one toast has been shown at this point, after the failed progress page opened.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun eachRewardOnTheExperienceOverlayOpensOneLevelUpgradeScreenWithItsLevel() {
        // a signed-in user with a type code: the overlay shows for an open red-packet gate
        SpUtils.putString("KEY_USER_ID", "u1")
        SpUtils.putString("red_packet_type_code", "1")
        // nothing in the app shows the overlay yet: a plain page hosts it; it makes its views when it finishes inflating.
        // Its animation plays only in a window shown as a device shows it, which Robolectric does on request.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // try/finally clears the property as soon as this activity exists, so only its window is
        // marked visible and later tests in the same JVM are unaffected.
        val home = try {
            Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible")
        }
        // onFinishInflate is protected, so it is called by reflection. It is looked up on View,
        // and invoke dispatches to GetExpView's override as a normal call would.
        val overlay = GetExpView(home).also { View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(it) }
        // Set as the content so the overlay sits in the window that was marked visible.
        home.setContentView(overlay)
        /** Plays the reward's animation to its end; the screens it opened. */
        fun reward(json: String): List<Intent> {
            // The callback runs when the animation ends, and waitFor polls until then.
            var done = false
            overlay.playRewardAnimation(Gson().fromJson(json, EarnSpeedupInfo::class.java)) { done = true }
            waitFor { done }
            // Pops every intent the animation started, so the next reward sees only its own.
            return generateSequence { shadowOf(home).nextStartedActivity }.toList()
        }
        fun List<Intent>.levels() = map { it.getIntExtra("level", 0) }

        // levelUp true opens one screen with the reward's level: 7, then 12. A repeat of 12 with
        // levelUp false opens none.
        val first = reward("""{"level":7,"levelUp":true}""")
        assertEquals(listOf(7), first.levels())
        assertEquals(listOf(12), reward("""{"level":12,"levelUp":true}""").levels())
        assertEquals(emptyList<Int>(), reward("""{"level":12,"levelUp":false}""").levels())

        // The screen is built from the intent the first reward produced, so it shows level 7 as
        // "Lv.7".
        val page = Robolectric.buildActivity(LevelUpgradeActivity::class.java, first.single()).setup().get()
        assertEquals("Lv.7", page.binding.tvRandomMoney.text.toString())
        page.binding.tvConfirm.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aWithdrawnLevelIsRefusedWithAToastAndNothingIsPosted() {
        // withdrawn.json is served before the page opens, so the level list itself comes from it.
        serve("withdraw/withdrawn.json")
        val page = openWithdrawPage()
        page.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.binding.ivGotoWithdraw.performClick()
        idle()
        // Two toasts by now, while no withdraw POST was sent.
        assertEquals(2, ShadowToast.shownToastCount())
        assertTrue(posts(WithDrawViewModel.WITHDRAW_PATH).isEmpty())
        // peek, not next: it checks that nothing was started without consuming anything.
        assertNull(shadowOf(page).peekNextStartedActivity())
    }

    @Test
    fun theLevelAfterTheWithdrawnOnesIsSelectedWithTheBalanceInFullOnItsBar() {
        // Starts from backend.json and changes only the balance and the levels, then writes the
        // document directly instead of serving a resource.
        val json = JSONObject(File("src/test/resources/backend.json").readText())
        json.getJSONObject("data").put("amount", 150).put("levelWithdrawConfig", JSONArray(
            """[{"amount": 0.3, "level": 1, "withdrawn": true}, {"amount": 200.0, "level": 5, "withdrawn": false},
            {"amount": 280.0, "level": 9, "withdrawn": false}]"""))
        document.writeText(json.toString())
        val page = openWithdrawPage()
        // Level 1 is already withdrawn, so level 5 at 200.0 is the one selected. Its amount
        // becomes the bar's max, and the 150 balance is its progress.
        assertEquals(200, page.binding.pbProgress.max)
        assertEquals(150, page.binding.pbProgress.progress)
    }

    @Test
    fun aFailedWithdrawGoesOnToTheProgressPageAsFailed() {
        val page = openWithdrawPage()
        // The page has loaded its levels from backend.json, and only the withdraw that follows
        // gets failure.json's reply.
        serve("withdraw/failure.json")
        page.binding.ivGotoWithdraw.performClick()
        val next = startedFrom(page)
        assertFalse(next.getBooleanExtra("isSuccess", true))
        // The failed withdraw still passes the 0.3 amount on to the progress page.
        assertEquals(0.3, next.getDoubleExtra("amount", 0.0), 0.0)
    }

    @Test
    fun newUserVideoReportsTheAdOrClosesItsOverlayWhenItFailsAndCloseEndsTheNewUserState() {
        val page = openWithdrawPage()
        // The first click's video fails: the loading overlay shows at once and is hidden again
        // once the load fails.
        AdWorker.failLoads = true
        page.binding.ivWithdrawTipsNewuser.performClick()
        assertEquals(View.VISIBLE, page.binding.loadingBinding.root.visibility)
        waitFor { page.binding.loadingBinding.root.visibility == View.GONE }
        AdWorker.failLoads = false
        page.binding.ivWithdrawTipsNewuser.performClick()
        // After a successful video the new-user reward is posted with an ecpm field in its body.
        waitFor { posts(WithDrawViewModel.NEW_USER_REWARD_PATH).isNotEmpty() }
        assertTrue(JSONObject(posts(WithDrawViewModel.NEW_USER_REWARD_PATH).single().body).has("ecpm"))
        assertEquals(View.GONE, page.binding.loadingBinding.root.visibility)

        // Closing ends the new-user state and finishes the page at once, with no waitFor.
        page.binding.ivClose.performClick()
        assertFalse(AppPrefs.isNewUser)
        assertTrue(page.isFinishing)
    }

    @Test
    fun progressPageRewardAfterTheAdShowsTheProgressThenCloses() {
        // The type code is read from SpUtils, so it is set before the page opens.
        SpUtils.putString("red_packet_type_code", "3")
        serve("withdraw/reward.json")
        val page = openProgressPage(success = false)
        page.binding.withdraw.performClick()
        // The tips dialog shows the reply's values: 50 and 70 in its texts, and 50 as the bar's
        // progress.
        waitFor { page.binding.includeCommonTipsDialog.root.visibility == View.VISIBLE }
        val tips = page.binding.includeCommonTipsDialog.root
        assertEquals("50", tips.findViewById<TextView>(R.id.tv_red).text.toString())
        assertEquals("70", tips.findViewById<TextView>(R.id.tv_text).text.toString())
        assertEquals(50, tips.findViewById<ProgressBar>(R.id.pb_progress).progress)
        assertFalse(page.isFinishing)
        // The page is still open just after the dialog shows. Running the tasks due over the next
        // 4 seconds closes it.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertTrue(page.isFinishing)
    }

    @Test
    fun progressPageRewardWithoutThePopUpShowsTheRewardOverItsAnimation() {
        serve("withdraw/reward-plain.json")
        val page = openProgressPage(success = false)
        page.binding.withdraw.performClick()
        waitFor { page.binding.includeCommonTipsSimpleDialog.root.visibility == View.VISIBLE }
        val tips = page.binding.includeCommonTipsSimpleDialog.root
        assertEquals("0.5", tips.findViewById<TextView>(R.id.tv_red).text.toString())
        // A non-null composition means the animation behind the reward was loaded.
        assertTrue(tips.findViewById<LottieAnimationView>(R.id.lottie_red_packet).composition != null)
    }

    @Test
    fun progressPageClosesWhenTheAdOrTheRewardFailsOrThereIsNoReward() {
        // With no video, the page closes and no reward POST is made.
        AdWorker.failLoads = true
        val noAd = openProgressPage(success = false)
        noAd.binding.withdraw.performClick()
        idle()
        assertTrue(noAd.isFinishing)
        assertTrue(posts(WithDrawViewModel.WITHDRAW_REWARD_PATH).isEmpty())

        AdWorker.failLoads = false
        serve("withdraw/failure.json")
        val failed = openProgressPage(success = false)
        failed.binding.withdraw.performClick()
        // A failing reward reply closes the page after its POST, which is the first reward POST of
        // this test.
        waitFor { failed.isFinishing }
        assertEquals(1, posts(WithDrawViewModel.WITHDRAW_REWARD_PATH).size)

        serve("withdraw/noreward.json")
        val noReward = openProgressPage(success = false)
        noReward.binding.withdraw.performClick()
        // The count is 2 because the server's requests carry over from the failed page above.
        waitFor { posts(WithDrawViewModel.WITHDRAW_REWARD_PATH).size == 2 }
        idle()
        // With no reward the page stays open after 100 ms and closes within the next 2 seconds.
        assertFalse(noReward.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertTrue(noReward.isFinishing)
    }

    @Test
    fun closingTheProgressPageShowsARewardVideoUntilSignedInThenEndsTheNewUserWithdraw() {
        val before = openProgressPage(success = true)
        // Before sign-in, closing hides the container, the page finishes later, and the withdraw
        // is not marked finished.
        before.binding.ivClose.performClick()
        assertEquals(View.GONE, before.binding.clContainer.visibility)
        waitFor { before.isFinishing }
        assertFalse(AppPrefs.isNewUserFinishedWithdraw)

        serve("withdraw/signin.json")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var signedIn = false
        // error(it) throws if login reports a failure, so a failed sign-in fails the test rather
        // than leaving waitFor to spin.
        WeChatLoginViewModel(app).login(home, { signedIn = true }, { error(it) })
        waitFor { signedIn }
        assertTrue(UserStateHolder.isLoggedIn())
        assertEquals("u-1", NetworkConfig.getUserId())
        assertTrue(RedPacketGate.isOpen())

        val page = openProgressPage(success = true)
        page.binding.ivClose.performClick()
        // Once signed in, closing marks the new-user withdraw finished, clears isNewUserWithdraw
        // and finishes the page at once.
        assertTrue(AppPrefs.isNewUserFinishedWithdraw)
        assertFalse(AppPrefs.isNewUserWithdraw)
        assertTrue(page.isFinishing)
    }

    /** The header as the home tab's layout inflates it. */
    private fun header(home: MainActivity) = TopWithDrawView(home).apply {
        // getDeclaredMethod looks only at TopWithDrawView's own methods, so this depends on that
        // class declaring onFinishInflate itself.
        TopWithDrawView::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(this)
    }

    @Test
    fun userHeaderShowsTheUserAndLeadsToTheWithdrawPageWhileTheGateIsOpen() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Without a type code in SpUtils the header hides itself when it finishes inflating.
        assertEquals(View.GONE, header(home).visibility)

        SpUtils.putString("red_packet_type_code", "1")
        // A fresh header is built after the type code is set, since visibility is decided as it
        // finishes inflating.
        val header = header(home)
        assertEquals(View.VISIBLE, header.visibility)
        header.bindUserInfo(Gson().fromJson("""{"amount": 12.5, "level": 3}""", DramaUserInfo::class.java), "home")
        // The header's layout is its first child, so binding that child reaches its views.
        val binding = ViewTopWithDrawBinding.bind(header.getChildAt(0))
        assertEquals("12.5", binding.amountText.text.toString())
        assertEquals("3", binding.levelText.text.toString())

        binding.withdrawButton.performClick()
        // Each click's intent is popped straight away, so the next check reads only the intent of
        // the next click.
        assertEquals(NewWithDrawActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        binding.avatarView.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        binding.webEntry.performClick()
        assertEquals(CommonWebViewActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        header.clear()
        // clear() leaves both texts empty, not hidden.
        assertEquals("", binding.amountText.text.toString())
        assertEquals("", binding.levelText.text.toString())
    }
}
