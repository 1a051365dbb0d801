/*
 * Wraps an AMap location client so that each fix reaches one replaceable listener. The client is
 * built in the constructor, started with startLoaction, stopped with pause and released with
 * destory; after destory the start and stop calls do nothing.
 */
package tempAmapLocation;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Runs the AMap location client and hands each fix to the listener; pause stops it, destory
 * releases it.
 */
public class TempAmapLocationHelper {
    private AMapLocationClient mClient;
    private OnHelperLocationCallBackListener mListener;

    public TempAmapLocationHelper(Context context, OnHelperLocationCallBackListener listener) {
        mListener = listener;
        // Built on the application context so the client does not keep the caller's Activity
        // alive.
        mClient = new AMapLocationClient(context.getApplicationContext());
        mClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // With no listener set, the fix is dropped.
                if (mListener == null) {
                    return;
                }
                if (location == null) {
                    mListener.onFailed(-1, "定位失败");
                } else {
                    // Any non-null location lands here whatever its error code; only a null one
                    // goes to onFailed, with code -1.
                    mListener.onHelperLocationCallBack(location);
                }
            }
        });
    }

    public void setOnHelperLocationCallBackListener(OnHelperLocationCallBackListener listener) {
        mListener = listener;
    }

    public void startLoaction() {
        if (mClient != null) {
            mClient.startLocation();
        }
    }

    public void pause() {
        if (mClient != null) {
            mClient.stopLocation();
        }
    }

    public void destory() {
        if (mClient != null) {
            mClient.stopLocation();
            mClient.onDestroy();
            // With the client nulled, later startLoaction, pause and destory calls are no-ops, so
            // the helper cannot be restarted.
            mClient = null;
        }
    }

    public interface OnHelperLocationCallBackListener {
        void onHelperLocationCallBack(AMapLocation amapLocation);

        void onFailed(int errorCode, String errorInfo);
    }
}
