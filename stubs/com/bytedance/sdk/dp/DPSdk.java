// Stand-in for the drama content SDK's entry point (com.bytedance.sdk.dp.DPSdk). Its dramas come from the catalogue
// file that the run supplies (DramaCatalogue); episode progress is kept in the init context's SharedPreferences.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new DPWidgetFactory();
    private static final LiveService LIVE_SERVICE = new LiveService();
    private static Context context;
    private static boolean initSuccess;

    private DPSdk() {
    }

    /** settingsName names the real SDK's settings asset, which this stand-in does not need. */
    public static void init(Context context, String settingsName, DPSdkConfig config) {
        DPSdk.context = context.getApplicationContext();
        initSuccess = true;
        DPSdkConfig.InitListener listener = config.initListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitComplete(true, "init success"));
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    public static LiveService liveService() {
        return LIVE_SERVICE;
    }

    /** The application context given to init; null before it. */
    static Context context() {
        return context;
    }

    /** Live streams are not rebuilt: the service keeps the listener it is given. */
    public static final class LiveService {
        private ILiveListener listener;

        public void registerLiveListener(ILiveListener listener) {
            this.listener = listener;
        }
    }
}
