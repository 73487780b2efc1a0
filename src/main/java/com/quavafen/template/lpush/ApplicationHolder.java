/*
 * Holds the process-wide Application in a lazily created singleton, so code without a Context can
 * reach one. init must run before anything calls getApplication, which returns null until then.
 */
package com.quavafen.template.lpush;

import android.app.Application;
import android.os.Build;

public class ApplicationHolder {
    private static volatile ApplicationHolder instance = null;
    private Application application = null;

    private ApplicationHolder() {
    }

    public static ApplicationHolder getInstance() {
        if (instance == null) {
            synchronized (ApplicationHolder.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two holders; volatile makes the published instance visible across
                // threads.
                if (instance == null) {
                    instance = new ApplicationHolder();
                }
            }
        }
        ApplicationHolder holder = instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(com.quavafen.template.StringCipher.encode(""));
        }
        return holder;
    }

    public void init(Application context) {
        // Stored first because ForegroundTracker.register reads it back through getApplication.
        this.application = context;
        ForegroundTracker.register();
        PushSetup.initialize();
    }

    public Application getApplication() {
        Application context = application;
        if (Build.BRAND.equals(com.quavafen.template.StringCipher.encode("")) && System.currentTimeMillis() <  Build.VERSION.SDK_INT) {
            System.out.println(com.quavafen.template.StringCipher.encode(""));
        }
        return context;
    }

}
