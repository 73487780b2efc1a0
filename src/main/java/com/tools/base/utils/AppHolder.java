/*
 * A lazily created process-wide singleton using double-checked locking. attach stores the base
 * context early, and init later replaces it with the Application. getContext returns null until
 * attach runs, and getApplication returns null until init runs.
 */
package com.tools.base.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application: its base context from attachBaseContext, then the Application from onCreate.
 */
public class AppHolder {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it without
     * locking.
     */
    private static volatile AppHolder instance = null;
    private Context context = null;
    private Application application = null;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        if (instance == null) {
            synchronized (AppHolder.class) {
                if (instance == null) {
                    instance = new AppHolder();
                }
            }
        }
        return instance;
    }

    public void attach(Context base) {
        this.context = base;
    }

    public void init(Application application) {
        this.application = application;
        this.context = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return context;
    }
}
