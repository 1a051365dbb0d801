/*
 * Stand-in for the AMap 3D map SDK (a renderer): a marker on the map, shown as a plain icon view
 * that a tap reports to the map's marker click listener.
 */
package com.amap.api.maps.model;

import android.widget.ImageView;

public class Marker {
    private final MarkerOptions mOptions;
    private boolean mInfoWindowShown;

    public Marker(MarkerOptions options, ImageView view) {
        mOptions = options;
        if (options.mIcon != null) {
            view.setImageBitmap(options.mIcon.mBitmap);
        }
        view.setContentDescription(options.mTitle);
    }

    public String getTitle() {
        return mOptions.mTitle;
    }

    public String getSnippet() {
        return mOptions.mSnippet;
    }

    public LatLng getPosition() {
        return mOptions.mPosition;
    }

    public boolean isInfoWindowShown() {
        return mInfoWindowShown;
    }

    public void showInfoWindow() {
        mInfoWindowShown = true;
    }

    public void hideInfoWindow() {
        mInfoWindowShown = false;
    }
}
