/*
 * Stand-in for the AMap 3D map SDK (a renderer): a view that owns an AMap and shows its markers
 * as a row of icons. The map counts as loaded once the view is first resumed.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class MapView extends FrameLayout {
    private final AMap mMap;
    private boolean mLoaded;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffe8efe0);
        LinearLayout markerLayer = new LinearLayout(context);
        addView(markerLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        mMap = new AMap(markerLayer);
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        if (!mLoaded) {
            mLoaded = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mMap.mOnMapLoadedListener != null) {
                        mMap.mOnMapLoadedListener.onMapLoaded();
                    }
                }
            });
        }
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        mMap.clear();
    }
}
