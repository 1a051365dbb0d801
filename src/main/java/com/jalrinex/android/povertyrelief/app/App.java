/*
 * Application subclass adding multidex support to the base application.
 */
package com.jalrinex.android.povertyrelief.app;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.lf.tempcore.tempApplication.TempApplication;

public  class App extends TempApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, after super, so classes in secondary dex files can load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
