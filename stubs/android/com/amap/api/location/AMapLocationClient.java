/*
 * Stand-in for the AMap location SDK (a device). There is no receiver here: startLocation delivers,
 * on the main thread, the fix that the system property "amap.location" gives as
 * "latitude,longitude,city,district,street,address" (a point in 石柱 county by default), once a
 * start (a start while started changes nothing), and nothing while stopped.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String LOCATION_SETTING = "amap.location";
    private static final String DEFAULT_FIX = "29.999,108.114,重庆市,石柱土家族自治县,南宾街道,重庆市石柱土家族自治县南宾街道";
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private boolean mStarted;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStarted && mListener != null) {
                    String[] f = System.getProperty(LOCATION_SETTING, DEFAULT_FIX).split(",", -1);
                    mListener.onLocationChanged(new AMapLocation(Double.parseDouble(f[0]), Double.parseDouble(f[1]), f[2], f[3], f[4], f[5]));
                }
            }
        });
    }

    public void stopLocation() {
        mStarted = false;
    }

    public void onDestroy() {
        mStarted = false;
        mListener = null;
    }
}
