// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize), the WeChat sign-in, which is not rebuilt
// here. No WeChat account is asked: the platform counts as installed, an authorization completes at once with one
// identity for the whole run (uid and openid the same random id; no name or avatar), and removing it completes.
// Callbacks are posted on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final String RUN_ID = UUID.randomUUID().toString();
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_INFO = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static UMShareAPI get(Activity activity) {
        return new UMShareAPI();
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", RUN_ID);
        data.put("openid", RUN_ID);
        handler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_INFO, data);
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        handler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, null);
        });
    }
}
