// Stand-in for ByteDance AppLog (com.bytedance.applog), the SDK's event log: it keeps what it is given and sends
// nothing.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    private static Context context;
    private static InitConfig config;

    private AppLog() {
    }

    public static void init(Context context, InitConfig config) {
        AppLog.context = context.getApplicationContext();
        AppLog.config = config;
    }
}
