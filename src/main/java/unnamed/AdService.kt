/*
 * Declares an ARouter provider contract for the app's ad layer: SDK setup and refresh, launch ads
 * and preloading, channel, app and SDK info, WeChat user info, and rewarded video completion
 * callbacks.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.xm.ark.adcore.ad.data.AdRequestData
import org.json.JSONException
import org.json.JSONObject

interface AdService : IProvider {

	fun initAdSdk(context: Context?)

	fun refreshAd()

	fun getMainActivityClass(): Class<out AppCompatActivity>

	fun showLaunchAd(context: Context?)

	fun jumpLotteryPage(context: Context?, type: Int = 0)

	fun preload()

	fun getAdChannel(): String

	fun setChannel(channel: String)

	fun getAppName(): String

	fun getSdkVersion(): String

	/**
	 * Callers must handle JSONException when reading the user info.
	 */
	@Throws(JSONException::class)
	fun getWxUserInfo(): JSONObject

	fun finishOneVideo(adData: AdRequestData, onReward: ((Boolean) -> Unit)? = null)

	fun viewVideoAdWithEncrypt(adData: AdRequestData, onReward: ((JSONObject) -> Unit)? = null)

}
