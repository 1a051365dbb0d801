package com.jalrinex.android.povertyrelief.app;

import android.support.multidex.MultiDex;

import com.lf.tempcore.tempApplication.TempApplication;

public  class App extends TempApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
    }

}
