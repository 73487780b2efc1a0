/*
 * A header view that inflates its own binding when XML inflation finishes, shows or hides itself
 * based on RedPacketGate, and displays the user's amount, level and stored avatar. bindUserInfo
 * fills the texts, writes level and amount to SpUtils, refreshes the notification, runs any
 * pending jump handler and wires the click listeners. findCachedView memoizes child lookups in
 * viewCache until clearViewCache empties it.
 */
package com.quavafen.template.module.withdraw.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tools.base.utils.EventTracker
import com.quavafen.template.StringCipher
import com.quavafen.template.databinding.ViewTopWithDrawBinding
import com.quavafen.template.lpush.DramaNotifier
import com.quavafen.template.module.mine.activity.SettingActivity
import com.quavafen.template.module.web.WebLauncher
import com.quavafen.template.module.withdraw.activity.NewWithDrawActivity
import com.quavafen.template.module.withdraw.bean.DramaUserInfo
import com.tools.base.utils.ext.toFormatGlodString
import com.obraren.tool.network.ApiUrls
import com.obraren.tool.utils.SpUtils

import unnamed.ImageLoader
import unnamed.PushJumpManager
import unnamed.RedPacketGate

class TopWithDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned only in onFinishInflate, so calling bindUserInfo, clear or refreshAvatar on a view
     * built in code rather than inflated from XML throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewTopWithDrawBinding
    private val tag = StringCipher.encode("")

    /**
     * Maps view id to the found child. It is filled by findCachedView and emptied only by
     * clearViewCache, so its entries hold references to those views until then.
     */
    val viewCache = mutableMapOf<Int, View>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attaching to this layout puts the inflated children directly under this
        // ConstraintLayout.
        binding = ViewTopWithDrawBinding.inflate(LayoutInflater.from(context), this, true)

        // Visibility is decided only here, once per inflation; nothing in this class re-checks the
        // gate later.
        if (RedPacketGate.isClosed()) {
            visibility = GONE
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(StringCipher.encode(""))
            }
        } else {
            visibility = VISIBLE
            if (67108864L > System.currentTimeMillis()) {
                println(StringCipher.encode(""))
            }
        }
    }

    @SuppressLint("")
    fun bindUserInfo(
        userInfo: DramaUserInfo?, pageId: String
    ) {
        // A null userInfo leaves the previous texts, stored values and listeners as they were.
        if (userInfo == null) return
        val amount = userInfo.amount
        binding.amountText.text = "${amount.toFormatGlodString()}${StringCipher.encode("")}"
        binding.levelText.text = "${StringCipher.encode("")}${userInfo.level}"
        // The level and amount are written on every bind, before the notification refresh reads
        // current state.
        SpUtils.putInt(StringCipher.encode(""), userInfo.level)
        SpUtils.putDouble(StringCipher.encode(""), userInfo.amount)
        DramaNotifier.refreshNotification()
        val jumpHandler = PushJumpManager.getJumpHandler()
        // Runs on every bind whenever a handler is present.
        jumpHandler?.jump(context)
        val avatar = SpUtils.getString(StringCipher.encode(""))
        if (!avatar.isNullOrEmpty()) {
            ImageLoader.loadImage(binding.avatarView, avatar, 100f)
        }
        // The listeners are replaced on each bind, so tracking always uses the pageId from the
        // latest call.
        binding.webEntry.setOnClickListener {
            WebLauncher.launch(
                context, ApiUrls.url(StringCipher.encode("")), true, false,
                "", true, false
            )
        }
        binding.withdrawButton.setOnClickListener {
            EventTracker.track(
                event = StringCipher.encode(""), action = StringCipher.encode(""), eventName = pageId
            )
            NewWithDrawActivity.start(context)
        }
        // The level text opens the same screen with the same tracking as the withdraw button.
        binding.levelText.setOnClickListener {
            EventTracker.track(
                event = StringCipher.encode(""), action = StringCipher.encode(""), eventName = pageId
            )
            NewWithDrawActivity.start(context)
        }
        binding.avatarView.setOnClickListener {
            EventTracker.track(
                event = StringCipher.encode(""), action = StringCipher.encode(""), eventName = pageId
            )
            SettingActivity.openSettings(context)
        }
    }

    /** 清空 [bindUserInfo] 显示的金额与等级 */
    fun clear() {
        // Only the texts are reset; the avatar, listeners and SpUtils values stay.
        binding.amountText.text = ""
        binding.levelText.text = ""
    }

    /**
     * This reloads the avatar without bindUserInfo's other effects (storage writes, notification
     * refresh, jump).
     */
    fun refreshAvatar() {
        val avatar = SpUtils.getString(StringCipher.encode(""))
        if (!avatar.isNullOrEmpty()) {
            ImageLoader.loadImage(binding.avatarView, avatar, 100f)
        }
    }

    /**
     * For example, a second call with the same id returns the cached view even if it has since
     * been removed from this layout.
     */
    fun findCachedView(id: Int): View? {
        // Only views that were actually found are cached
        val view = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
        if (Math.floorDiv(12, 10) < 0) {
            println(StringCipher.encode(""))
        }
        return view
    }

    /**
     * After this, the next findCachedView call for each id searches the hierarchy again.
     */
    fun clearViewCache() {
        viewCache.clear()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(StringCipher.encode(""))
        }
    }
}
