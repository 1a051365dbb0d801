/*
 * Application base that keeps a static reference to itself, which the preferences helpers use to
 * reach SharedPreferences. A lifecycle callback adds each activity when it is created and removes
 * it when it is destroyed, so the list holds only living screens. A map keyed by strings carries
 * objects from one screen to the next.
 */
package com.lf.tempcore.tempApplication;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base application: keeps the open screens so onTerminate can close them all, holds the extra
 * objects that one screen hands to the next, and sets up Universal Image Loader for the lists.
 */
public class TempApplication extends Application {
    private static TempApplication mInstance;
    private final List<Activity> mActivities = new ArrayList<>();
    private final Map<String, Object> mExtralObjs = new HashMap<>();

    public static TempApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getInstance returns this object from here on. Before this
        // line runs it returns null.
        mInstance = this;
        // Set up here so that ImageLoader is ready before any screen calls displayImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void putExtralsObj(String key, Object obj) {
        // A repeated key replaces the older object. Stored objects stay until clearExtralObj, so
        // each one lives as long as the application.
        mExtralObjs.put(key, obj);
    }

    public Object getExtralObj(String key) {
        return mExtralObjs.get(key);
    }

    public void clearExtralObj() {
        mExtralObjs.clear();
    }

    /**
     * Ends the app: every open screen is finished.
     */
    @Override
    public void onTerminate() {
        // Loops over a copy because finishing a screen can lead onActivityDestroyed to remove it
        // from the list while the loop is still running.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
        super.onTerminate();
    }
}
