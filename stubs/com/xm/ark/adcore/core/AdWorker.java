// Stand-in for the ad SDK's AdWorker (com.xm.ark ad core), which can't be had here. It loads and shows no ad: load()
// succeeds, and showing reports the ad shown, its video finished and its reward given, then closed, so that the
// app's reward flows run. A banner or feed ad puts nothing into its container. Each callback is posted on the main
// looper; destroy() stops those still to come.
//
// Test switch: failLoads (false by default) makes load() report a load failure, so that tests can take the app's
// failed-ad paths. Only tests set it.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xm.ark.adcore.ad.data.AdData;
import com.xm.ark.adcore.ad.data.AdRequestData;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {
    /** Test switch: when true, load() reports a load failure. Only tests set it. */
    public static boolean failLoads = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SimpleAdListener listener;
    private AdRequestData adRequestData;
    private boolean released;

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, SimpleAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (failLoads) {
            post(() -> listener.onAdFailed("no ad loaded"));
            return;
        }
        post(() -> {
            adRequestData = new AdRequestData();
            listener.onAdLoaded();
        });
    }

    public void show(Activity activity) {
        if (adRequestData == null) {
            post(listener::onAdShowFailed);
            return;
        }
        post(listener::onAdShowed);
        post(listener::onVideoFinish);
        post(listener::onRewardFinish);
        post(listener::onStimulateSuccess);
        post(listener::onAdClosed);
    }

    public void showAd(Activity activity) {
        show(activity);
    }

    public void showIn(Activity activity) {
        show(activity);
    }

    public void trackMGet() {
    }

    public AdData getAdData() {
        return adRequestData;
    }

    public AdRequestData getAdRequestData() {
        return adRequestData;
    }

    public AdRequestData getAdResponse() {
        return adRequestData;
    }

    public void destroy() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    private void post(Runnable callback) {
        if (!released) {
            handler.post(callback);
        }
    }
}
