/*
 * Stand-in for the AMap 3D map SDK (a renderer). It draws no map: it keeps the markers (each an
 * icon view in the MapView, in the order added), the camera and the listeners, and reports taps
 * on a marker's view to the marker click listener.
 */
package com.amap.api.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;

public class AMap {
    private final LinearLayout mMarkerLayer;
    private final ArrayList<Marker> mMarkers = new ArrayList<>();
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnMapClickListener mOnMapClickListener;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    private InfoWindowAdapter mInfoWindowAdapter;
    OnMapLoadedListener mOnMapLoadedListener;
    private LatLng mCameraTarget;
    private float mZoom = 10f;

    AMap(final LinearLayout markerLayer) {
        mMarkerLayer = markerLayer;
        ((View) markerLayer.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMapClickListener != null) {
                    // This stub reports the camera target here, whereas the real map reports the
                    // point that was tapped.
                    mOnMapClickListener.onMapClick(mCameraTarget);
                }
            }
        });
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mOnMapLoadedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mOnInfoWindowClickListener = listener;
    }

    /**
     * This stub only keeps the adapter, whereas the real map asks it for the view of a marker's
     * info window.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    /**
     * An empty body in this stub, whereas the real map shows or hides its traffic layer.
     */
    public void setTrafficEnabled(boolean enabled) {
    }

    public void clear() {
        mMarkers.clear();
        mMarkerLayer.removeAllViews();
    }

    /**
     * This stub ignores moveToCenter, whereas the real map moves the camera to take in the added
     * markers when it is true.
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions option : options) {
            ImageView view = new ImageView(mMarkerLayer.getContext());
            final Marker marker = new Marker(option, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMarkerClickListener == null || !mOnMarkerClickListener.onMarkerClick(marker)) {
                        marker.showInfoWindow();
                    }
                }
            });
            mMarkerLayer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            added.add(marker);
        }
        mMarkers.addAll(added);
        return added;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.mTarget != null) {
            mCameraTarget = update.mTarget;
        }
        if (update.mZoom != null) {
            mZoom = update.mZoom;
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
