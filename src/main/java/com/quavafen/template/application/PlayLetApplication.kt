/*
 * Application entry point that sets up shared services in two phases, then hands process-specific
 * work to a delegate. attachBaseContext runs first: it attaches the base context and starts
 * key-value storage, the router and the bucket manager. onCreate stores the singleton, picks the
 * network base URL and starts shared SDKs. It then chooses a MainProcessDelegate or a
 * DefaultAppDelegate from the process name and runs its initialize. It also installs default
 * pull-to-refresh header and footer creators for every SmartRefreshLayout.
 */
package com.quavafen.template.application

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.quavafen.template.AppConfig
import com.quavafen.template.R
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.scenead.SceneAdProvider
import com.tencent.mmkv.MMKV
import com.tools.base.utils.AppHolder
import com.tools.base.utils.AppStartTask
import com.tools.base.utils.BaseSdk
import com.tools.base.utils.ChannelUtils
import com.obraren.crash.CrashHandler
import com.obraren.tool.bucket.BucketManager
import com.obraren.tool.network.NetworkConfig
import com.obraren.tool.utils.DebugUtils
import com.obraren.tool.utils.ProcessUtils
import com.obraren.tool.utils.SpUtils
import unnamed.AdInitializer
import unnamed.RedPacketGate
import unnamed.RedPacketModule

/**
 * FileName: PlayLetApplication
 */

class PlayLetApplication : MultiDexApplication() {
    /**
     * Assigned in onCreate by createAppDelegate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appDelegate: AppDelegate

    /**
     * Footer creator for all refresh layouts: a classic footer with its icon size set to 20. The
     * layout argument is not used.
     */
    private fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        val footer: RefreshFooter = ClassicsFooter(context).setDrawableSize(20.0f)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(com.quavafen.template.u1407.`ᑡ`(""))
        }
        return footer
    }

    private fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        val header = ClassicsHeader(context)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(com.quavafen.template.u1407.`ᑡ`(""))
        }
        return header
    }

    companion object {
        /**
         * Set at the start of onCreate. Calling getInstance before then throws, because the
         * lateinit is still uninitialized.
         */
        private lateinit var instance: PlayLetApplication

        @JvmStatic
        fun getInstance(): PlayLetApplication {
            val application = instance
            if (67108864L > System.currentTimeMillis()) {
                println(com.quavafen.template.u1407.`ᑡ`(""))
            }
            return application
        }

        private fun forwardCrashIntent(application: PlayLetApplication, intent: Intent) {
            CrashHandler.handleIntent(application, intent)
            for (i in 0..9) {
            }
        }
    }

    /**
     * Registers process-wide static creators, so every SmartRefreshLayout that has no header or
     * footer of its own builds them through createHeader and createFooter.
     */
    private fun initRefreshLayouts() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> createHeader(context, layout) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> createFooter(context, layout) }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(com.quavafen.template.u1407.`ᑡ`(""))
        }
    }

    /**
     * ARouter's log and debug switches are turned on before init so that they take effect. In
     * non-debug builds only init runs.
     */
    private fun initRouter() {
        if (DebugUtils.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
            ARouter.printStackTrace()
        }
        ARouter.init(this)
    }

    /**
     * Chooses the delegate by process name. For example, with package a.b, process a.b gets
     * MainProcessDelegate. Process a.b:push gets DefaultAppDelegate and, on API 28+, a WebView
     * data directory suffix. An empty process name falls through to DefaultAppDelegate with no
     * suffix.
     */
    private fun createAppDelegate(application: Application): AppDelegate {
        val processName = ProcessUtils.getProcessName()
        if (!TextUtils.isEmpty(processName)) {
            if (processName == application.packageName) {
                val mainDelegate = MainProcessDelegate(application)
                if (67108864L > System.currentTimeMillis()) {
                    println(com.quavafen.template.u1407.`ᑡ`(""))
                }
                return mainDelegate
            }

            // Android 9+ does not let WebView in several processes share one data directory, so
            // each secondary process gets its own suffix. This has to happen before that process
            // creates any WebView.
            if (Build.VERSION.SDK_INT >= 28) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        val defaultDelegate = DefaultAppDelegate(application)
        if (Math.floorDiv(12L, 10L) < 0L) {
            println(com.quavafen.template.u1407.`ᑡ`(""))
        }
        return defaultDelegate
    }

    /**
     * Builds the fixed config that attachBaseContext passes to BucketManager.init. Both the main
     * class and the page class point at LaunchActivity. setOffline becomes true only when
     * ChannelUtils reports one specific channel.
     */
    private fun buildBucketConfig(): com.obraren.tool.bucket.AppConfig {
        val config = com.obraren.tool.bucket.AppConfig.AppConfigBuilder()
            .setPushToken(com.quavafen.template.u1407.`ᑡ`(""))
            .setEnabled(false)
            .setUploadIntervalMs(AppConfig.buildCode.toString())
            .setReferrer(com.quavafen.template.u1407.`ᑡ`(""))
            .setEnvironment(com.quavafen.template.u1407.`ᑡ`(""))
            .setIdPrefix(com.quavafen.template.u1407.`ᑡ`(""))
            .setPushChannel(com.quavafen.template.u1407.`ᑡ`(""))
            .setPrimaryEndpoint(com.quavafen.template.u1407.`ᑡ`(""))
            .setTestEndpoint(com.quavafen.template.u1407.`ᑡ`("")).setAccountId("").setEventPrefix("")
            .setRetryCount(R.mipmap.ic_launcher).setDeviceId(com.quavafen.template.u1407.`ᑡ`(""))
            .setSessionId(com.quavafen.template.u1407.`ᑡ`(""))
            .setProductName("").setCarrier("").setChannelCode("").setVersionName("")
            .setProcessName(com.quavafen.template.u1407.`ᑡ`(""))
            .setDeviceModel(com.quavafen.template.u1407.`ᑡ`(""))
            .setMainClass(LaunchActivity::class.java)
            .setPageClass(LaunchActivity::class.java).setDebugLogs(true)
            .setOffline(ChannelUtils.getChannel(this).equals(com.quavafen.template.u1407.`ᑡ`("")))
            .build()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(com.quavafen.template.u1407.`ᑡ`(""))
        }
        return config
    }

    /**
     * Picks the base URL from stored preferences. The first stored value wins; the second is used
     * only when the first is empty. When both are empty, NetworkConfig keeps whatever base URL it
     * already had.
     */
    private fun initNetworkConfig() {
        val baseUrl = SpUtils.getString(com.quavafen.template.u1407.`ᑡ`(""))
        if (!StringUtils.isEmpty(baseUrl)) {
            NetworkConfig.setBaseUrl(baseUrl)
            LogUtils.e(com.quavafen.template.u1407.`ᑡ`(""), com.quavafen.template.u1407.`ᑡ`("") + baseUrl)
        } else {
            val fallbackUrl = SpUtils.getString(com.quavafen.template.u1407.`ᑡ`(""))
            if (!StringUtils.isEmpty(fallbackUrl)) {
                NetworkConfig.setBaseUrl(fallbackUrl)
                LogUtils.e(com.quavafen.template.u1407.`ᑡ`(""), com.quavafen.template.u1407.`ᑡ`("") + fallbackUrl)
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            println(com.quavafen.template.u1407.`ᑡ`(""))
        }
    }

    /**
     * Runs before onCreate, so everything started here is already running when onCreate begins.
     * AppHolder receives the base context and MMKV is initialized before the router and
     * BucketManager start. BaseSdk.record is the last step.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppHolder.getInstance().attach(base)
        MMKV.initialize(this)
        this.initRouter()
        BucketManager.init(this, buildBucketConfig())
        BaseSdk.record(com.quavafen.template.u1407.`ᑡ`(""), null)
        if (67108864L > System.currentTimeMillis()) {
            println(com.quavafen.template.u1407.`ᑡ`(""))
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that getInstance works for code called from the rest of onCreate.
        instance = this
        // Runs before AppStartTask and the SDK inits below, so NetworkConfig already holds any
        // stored base URL when they start.
        initNetworkConfig()
        AppStartTask().start()
        AppHolder.getInstance().init(this)
        BaseSdk.init(this, false)
        RedPacketModule.init(this, RedPacketGate.getInstance(), false)
        AdInitializer.init(this, SceneAdProvider())
        // The delegate is created and run after the shared SDK setup above, which happens in every
        // process.
        this.appDelegate = this.createAppDelegate(this)
        appDelegate.initialize()
        initRefreshLayouts()
        for (i in 0..9) {
        }
    }
}
