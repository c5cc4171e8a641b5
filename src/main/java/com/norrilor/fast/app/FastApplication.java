/*
 * Forwards the application's attachBaseContext, onCreate and onTerminate to one AppDelegate.
 */
package com.norrilor.fast.app;

import android.content.Context;

import com.jess.arms.base.BaseApplication;

import app.core.AppDelegate;

/**
 * The app: the framework (configured by the manifest's ConfigModules) starts first, then the app's
 * own delegate.
 */
public class FastApplication extends BaseApplication {
    private final AppDelegate appDelegate = new AppDelegate();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        // On start the framework's step runs before the delegate's, and on terminate the delegate
        // goes first, so teardown runs in the reverse order of startup.
        appDelegate.onTerminate(this);
        super.onTerminate();
    }
}
