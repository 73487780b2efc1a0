/*
 * Connects the short-drama player from the Kuaishou content SDK to the app's drama records,
 * membership checks and episode unlocking. After registerTube hands this object to FixKsTubeUtils,
 * that utility calls back here. onEpisodeReady saves and uploads the current drama, adds a bottom
 * episode-select bar and checks membership. onResFragmentViewed restyles the player page and binds
 * the VIP banner. onEpisodeChanged decides whether to step back and ask the user to unlock. Shared
 * state is the companion currentPos, clickCount (raised on each successful unlock) and the
 * fragment manager kept from onEpisodeReady, which onEpisodeChanged needs before it can show any
 * dialog.
 */
package com.quavafen.template.kspage.vm

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.dp.DPDrama
import com.kwad.components.ct.response.model.tube.TubeEpisode
import com.kwad.components.ct.tube.view.TubeRefreshLayout
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig
import com.kwad.sdk.api.core.fragment.KsFragmentActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.R
import com.quavafen.template.bean.UserDramaMsg
import com.quavafen.template.kspage.utils.FixKsTubeUtils
import com.quavafen.template.member.KSMemberVipDialogActivity
import com.quavafen.template.member.MemberManager
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.pangrowth.drama.DramaAdEntrance
import com.quavafen.template.pangrowth.drama.DramaEpisodeSelectDialog
import com.quavafen.template.pangrowth.drama.DramaNewUserWelfareDialog
import com.quavafen.template.pangrowth.drama.DramaUnlockDialog
import com.quavafen.template.pangrowth.drama.DramaFetcher
import com.tools.base.utils.EventTracker
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.tools.base.utils.BarUtils
import com.tools.base.utils.AppHolder
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.MainThreadUtils
import com.obraren.tool.core.bus.EventBus
import unnamed.DramaRepository
import unnamed.ImageLoader

class KSViewModel : ViewModel(), FixKsTubeUtils.TubeEpisodeListener {

    companion object {
        /**
         * Last episode number reported to onEpisodeChanged, set before any unlock check runs.
         */
        var currentPos: Int = 1
    }

    /**
     * Counts successful unlocks, starting at 1; shouldUnlock's interval gate reads it.
     */
    private var clickCount: Int = 1
    /**
     * Kept from onEpisodeReady; until a non-null manager arrives, onEpisodeChanged returns before
     * any lock check.
     */
    private var fragmentManager: FragmentManager? = null

    override fun onEpisodeReady(
        dpWidgetFragment: Fragment,
        contentContainer: FrameLayout?,
        manager: FragmentManager?,
        episodeInfo: TubeEpisode
    ) {
        // The same platform value 2 is also sent with the upload in uploadDramaMsg.
        DramaFetcher.getPlatformType().setValue(2)
        saveDramaInfo()
        val dramaInfo = FixKsTubeUtils.getCurrentEpisodeInfo()

        // A successful upload hides the empty placeholder and a failed one shows it; with no
        // current episode info neither runs, so the placeholder keeps its state.
        uploadDramaMsg(dramaInfo, { hideEmptyView(contentContainer) }, { showEmptyView(contentContainer) })

        // A null manager never clears one stored earlier.
        if (manager != null) {
            fragmentManager = manager
        }
        showDramaSelectView(contentContainer, manager)

        checkVip(episodeInfo)
    }

    override fun onResFragmentViewed(
        contentRoot: View?,
        manager: FragmentManager?,
        fragment: Fragment
    ) {
        // Without a root view the page is left untouched.
        if (contentRoot == null) return
        contentRoot.setBackgroundResource(R.drawable.ic_transparent2)
        val titleBar = contentRoot.findViewById<FrameLayout>(R.id.ksad_tube_profile_title_bar)
        titleBar?.visibility = View.GONE
        setupBanner(contentRoot)
        // The observer is bound to the fragment's view lifecycle, so it stops with that view; any
        // value only re-binds the VIP banner.
        EventBus.observe(
            StringCipher.decrypt(""),
            fragment.viewLifecycleOwner
        ) { value: Int? -> onMsgChanged(contentRoot, value) }
        // Nested scrolling is turned off on the refresh layout, and it is told not to stop nested
        // scroll on up or cancel.
        val refreshLayout = contentRoot.findViewById<TubeRefreshLayout>(R.id.ksad_tube_profile_refresh_layout)
        refreshLayout.isNestedScrollingEnabled = false
        refreshLayout.setIsStopNestScrollWhenUpOrCancel(false)
        refreshLayout.isNestedScrollingEnabled = false
        refreshLayout.requestDisallowInterceptTouchEvent(false)
        EventTracker.track(
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt("")
        )
    }

    /**
     * 剧集切换时调用
     * 处理锁剧逻辑：如果选择了锁定剧集，切回上一集并显示解锁弹窗
     *
     * @param episodeNumber 点击的集数
     */
    override fun onEpisodeChanged(episodeNumber: Int) {
        // Set before the gate, so it follows every change, even ones later bounced back.
        currentPos = episodeNumber
        if (!shouldUnlock(episodeNumber)) return
        val drama = getDramaMsgValue()
        // A requested episode beyond the drama's last episode is undone at once, with no dialog.
        if (drama != null && episodeNumber > drama.getMaxEpisode()) {
            FixKsTubeUtils.playPrevious()
            return
        }
        val manager = fragmentManager ?: return

        // Only the unlocked limit decides the lock here, e.g. limit 10 locks episode 11 but not
        // episode 10; with no data nothing is locked.
        val isLocked = getUnlockedLimit()?.let { episodeNumber > it } ?: false

        if (isLocked) {
            // The player steps back first, so a locked episode never keeps playing while the
            // dialog is open.
            FixKsTubeUtils.playPrevious()
            DramaUnlockDialog.show(
                manager,
                episodeNumber,
                DramaAdEntrance.VideoDialogDramaUnlockDpWidgetBlock
            ) { unlocked ->
                if (unlocked) {
                    // Success counts the unlock and steps forward again, back to the episode that
                    // was requested.
                    incrementCount()
                } else {
                    // After a declined or failed unlock, only a new user is offered the welfare
                    // dialog as a second chance; its success also counts and steps forward.
                    getDramaMsgValue()?.let { msg ->
                        if (msg.isNewUser()) {
                            DramaNewUserWelfareDialog.show(
                                manager,
                                episodeNumber,
                                DramaAdEntrance.VideoDialogNewUserWelfareDpWidgetBlock
                            ) { unlocked ->
                                if (unlocked) {
                                    incrementCount()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun initSdk() {
        KsAdSDK.init(
            AppHolder.getInstance().getApplication(),
            SdkConfig.Builder().appId(StringCipher.decrypt(""))
                .setInitCallback(object : KsInitCallback {
                    override fun onFail(i: Int, s: String?) {
                        StringCipher.decrypt("")
                        StringCipher.decrypt("")
                    }

                    override fun onSuccess() {
                        StringCipher.decrypt("")
                        StringCipher.decrypt("")
                    }

                })
                .build()
        )
    }

    /**
     * The application context is passed so FixKsTubeUtils can register its callbacks, and this
     * object receives the episode events.
     */
    fun registerTube() {
        FixKsTubeUtils.registerCallbacks(AppHolder.getInstance().getApplication(), this)
    }

    // 读取本地保存的集数并延迟跳转
    private fun startDelayedTask() {
        val episodeInfo = FixKsTubeUtils.getCurrentEpisodeInfo()
        if (episodeInfo != null) {
            val epindex = SpUtils.getInt(StringCipher.decrypt("") + episodeInfo.tubeId, 0)
            StringCipher.decrypt("")
            StringCipher.decrypt("") + epindex
            MainThreadUtils.postDelayed(Runnable { applyDelayedIndex(epindex) }, 100)
        }
    }

    private fun applyDelayedIndex(epindex: Int) {
        FixKsTubeUtils.loadEpisode(epindex)
    }

    /**
     * Highest unlocked episode from the shared drama message, or null before any upload has
     * succeeded.
     */
    private fun getUnlockedLimit():Int? {
        val data = DramaApiHelper.userDramaMsg.value
        return data?.getUnlockedEpisode()
    }

    /**
     * Interval read from the drama's ad setting; null with no data.
     */
    private fun getFreeEpisodeLimit():Int? {
        val data = DramaApiHelper.userDramaMsg.value
        return data?.getAdInterval()
    }

    private fun getDramaMsgValue() = DramaApiHelper.userDramaMsg.value

    /**
     * Steps the player forward after counting, so each successful unlock moves one episode on.
     */
    private fun incrementCount() {
        clickCount += 1

        FixKsTubeUtils.playNext()
    }

    /**
     * Binds the banner's visibility first, then routes its clicks to onVipBannerClick.
     */
    private fun setupBanner(contentContainer: View?) {
        if (contentContainer == null) return
        bindVipBanner(contentContainer)
        val ivKsMemberVipBanner = contentContainer.findViewById<ImageView>(R.id.iv_ks_member_vip_banner)
        ivKsMemberVipBanner.setOnClickListener { onVipBannerClick(it) }
    }

    private fun bindVipBanner(contentContainer: View) {
        val ivKsMemberVipBanner = contentContainer.findViewById<ImageView>(R.id.iv_ks_member_vip_banner)
        // Members never see the banner and non-members always do; onMsgChanged re-runs this so it
        // follows later membership changes.
        if (MemberManager.loadMemberInfo().member) {
            ivKsMemberVipBanner.hide()
        } else {
            ivKsMemberVipBanner.show()
        }

    }

    /**
     * Non-members get the VIP dialog; if it reports false and the top screen is the SDK's fragment
     * activity, that screen is closed and the player leaves.
     */
    private fun checkVip(episodeInfo: TubeEpisode) {
        val memberInfo = MemberManager.loadMemberInfo()
        if (!memberInfo.member) {
            val topActivity = ActivityUtils.getTopActivity()
            KSMemberVipDialogActivity.start(
                topActivity,
                episodeInfo.tubeInfo.name
            ) {
                if (!it && topActivity is KsFragmentActivity) {
                    topActivity.finish()
                }
            }
        }
    }

    private fun showEmptyView(contentRoot: FrameLayout?) {
        if (contentRoot == null) return

        val emptyView = contentRoot.findViewById<LinearLayout>(R.id.ll_empty)
        val ivEmpty = contentRoot.findViewById<ImageView>(R.id.iv_empty)
        emptyView.show()
        // The placeholder image is loaded each time the empty view is shown.
        ImageLoader.load(ivEmpty, StringCipher.decrypt(""))
    }

    private fun hideEmptyView(contentRoot: FrameLayout?) {
        if (contentRoot == null) return

        val emptyView = contentRoot.findViewById<LinearLayout>(R.id.ll_empty)
        emptyView.hide()
    }

    private fun showDramaSelectView(contentRoot: FrameLayout?, fm: FragmentManager?) {
        // Inflated with the root only for layout params and added below, pinned to the bottom at
        // full width.
        val dramaSelectView = LayoutInflater.from(AppHolder.getInstance().getApplication())
            .inflate(R.layout.layout_ks_drama_selete, contentRoot, false)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.BOTTOM

        // The bar is raised by the navigation bar height when one is present, so it is not
        // covered.
        if (BarUtils.getNavigationBarHeight(ActivityUtils.getTopActivity()) > 0) {
            layoutParams.bottomMargin = BarUtils.getNavigationBarHeight(ActivityUtils.getTopActivity())
        }

        // With no root the bar is not attached, though its title and click handler are still set.
        contentRoot?.addView(dramaSelectView, layoutParams)

        val tvDramaTitle = dramaSelectView.findViewById<TextView>(R.id.tv_drama_title)
        tvDramaTitle.setText(FixKsTubeUtils.getCurrentEpisodeInfo()?.tubeName)

        // A click opens the episode selector only when a fragment manager is given.
        dramaSelectView.setOnClickListener { onSelectDramaClick(fm, it) }
    }

    private fun uploadDramaMsg(
        dpItem: FixKsTubeUtils.EpisodeInfo?,
        onSuccess: ((UserDramaMsg?) -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        if (dpItem == null) return

        // The drama's own fields are sent with platform value 2; on success the reply is stored in
        // the shared userDramaMsg before onSuccess runs, so the unlock getters read the fresh
        // data.
        DramaRepository.uploadDramaMsg(
            dpItem.coverUrl,
            dpItem.tubeId.toInt(),
            dpItem.status,
            dpItem.tubeName,
            dpItem.totalEpisodes,
            2,
            { drama ->
                DramaApiHelper.userDramaMsg.value = drama
                onSuccess?.invoke(drama)
            },
            onFailure
        )
    }

    private fun saveDramaInfo() {
        val episodeItem = FixKsTubeUtils.getCurrentEpisodeInfo()
        if (episodeItem != null) {
            // The current episode number is saved as the index, so the saved record points at the
            // episode now playing.
            DramaApiHelper.saveDrama(
                DPDrama().apply {
                    coverImage = episodeItem.coverUrl
                    id = episodeItem.tubeId
                    status = episodeItem.status
                    title = episodeItem.tubeName
                    total = episodeItem.totalEpisodes
                    index = episodeItem.episodeNumber
                }
            )
        }
    }

    private fun shouldUnlock(episodeLevel: Int): Boolean {
        // True when the episode is past the unlocked limit, e.g. limit 10 and episode 11.
        val unLockLimit = (getUnlockedLimit()?.let { episodeLevel > it } ?: false)

        // True every (interval + 1) unlock counts: with interval 3, clickCount 4, 8, 12 pass; an
        // interval of 0 or less never passes.
        val showNumber = (getFreeEpisodeLimit()?.let { clickCount > 0 && it > 0 && clickCount % (it + 1) == 0 } ?: false)

        return unLockLimit || showNumber

    }

    @SensorsDataInstrumented
    private fun onVipBannerClick(view: View) {
        // The click is tracked, then the member detail page opens from the banner's context.
        EventTracker.track(
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt("")
        )
        MemberManager.openMemberDetail(
            view.context,
            StringCipher.decrypt("")
        )
        // The click is reported to Sensors Data after the handler's own work.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSelectDramaClick(fragmentManager: FragmentManager?, view: View) {
        // 打开选集
        if (fragmentManager != null) {
            DramaEpisodeSelectDialog.show(fragmentManager)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onMsgChanged(contentView: View, value: Int?) {
        // The message value is ignored; any change just re-applies membership to the banner.
        bindVipBanner(contentView)
    }

}
