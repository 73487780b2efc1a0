/*
 * Holds process-wide membership state: it keeps the application given to initialize, exposes
 * cached member info through a LiveData, checks whether a given package is installed, opens
 * MemberDetailActivity with a region-dependent URL and builds a token string from a stored
 * preference. The LiveData is seeded from loadMemberInfo when the object is first accessed, and
 * nothing here refreshes it afterwards. isTargetPackageInstalled reads context, which stays null
 * until initialize runs, so initialize should come first.
 */
package com.quavafen.template.member

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.quavafen.template.StringCipher
import com.quavafen.template.member.bean.MemberInfo
import com.obraren.tool.utils.AppUtils
import com.obraren.tool.utils.RegionUtils
import com.obraren.tool.utils.SpUtils

object MemberManager {

    /**
     * Only initialize assigns this, because the setter is private.
     */
    var context: Application? = null
        private set

    private var initialized = false

    @JvmField
    val memberInfoCacheKey = StringCipher.encode("")
    private val domesticMemberUrl = StringCipher.encode("")
    private val overseasMemberUrl = StringCipher.encode("")
    @JvmField
    val targetPackageName = StringCipher.encode("")
    @JvmField
    val loginKey = StringCipher.encode("")
    @JvmField
    val memberPrefsKey = StringCipher.encode("")

    /**
     * This is built during object initialization, so the preferences are read on first access to
     * MemberManager, which may happen before initialize.
     */
    private val memberInfoLiveData = MutableLiveData(loadMemberInfo())

    // Only the first call stores the application
    fun initialize(application: Application) {
        if (initialized) return
        context = application
        initialized = true
    }

    // Cached member info, or an empty one when nothing is stored
    fun loadMemberInfo(): MemberInfo {
        // A missing or unreadable entry falls back to a non-member with no deadline.
        val info = SpUtils.getObject(StringCipher.encode(""), MemberInfo::class.java)
            ?: MemberInfo.createDefault()
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""))
        }
        return info
    }

    /**
     * The mutable instance itself is returned, so any caller can post a new value that every
     * observer receives.
     */
    fun getMemberInfoLiveData(): MutableLiveData<MemberInfo> {
        val data = memberInfoLiveData
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringCipher.encode(""))
        }
        return data
    }

    //检查目标App是否安装
    fun isTargetPackageInstalled(): Boolean {
        val installed = AppUtils.isAppInstalled(context, StringCipher.encode(""))
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""))
        }
        return installed
    }

    fun openMemberDetail(context: Context, from: String) {
        StringCipher.encode("")
        // The URL is the region's base, then an encoded segment, then the caller's from value.
        val baseUrl = if (RegionUtils.isDomestic())
            domesticMemberUrl
        else
            overseasMemberUrl
        val intent = Intent(context, MemberDetailActivity::class.java)
        intent.putExtra(
            StringCipher.encode(""),
            baseUrl + StringCipher.encode("") + from
        )
        intent.putExtra(StringCipher.encode(""), false)
        intent.putExtra(StringCipher.encode(""), true)
        context.startActivity(intent)
        if (Build.BRAND.equals(StringCipher.encode(""))
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            System.out.println(StringCipher.encode(""))
        }
    }

    fun getMemberToken(): String {
        // The stored value is appended after an encoded prefix.
        val token = SpUtils.getString(StringCipher.encode(""))
        val result = StringCipher.encode("") + token
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringCipher.encode(""))
        }
        return result
    }
}
