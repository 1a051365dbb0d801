/*
 * Static helpers that save and read the last location fix in a private preferences file under
 * fixed keys, reached through TempApplication.getInstance(). The status reads false and each
 * coordinate reads null until something is saved. The city id is written here but has no reader in
 * this class.
 */
package com.lf.tempcore.tempConfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.lf.tempcore.tempApplication.TempApplication;

/**
 * The last location fix, kept in SharedPreferences: whether one was found, its city id and its
 * [latitude, longitude].
 */
public class TempLoginConfig {
    private static final String SF_NAME = "temp_location";
    private static final String KEY_STATUS = "location_status";
    private static final String KEY_CITY_ID = "location_city_id";
    private static final String KEY_LAT = "location_lat";
    private static final String KEY_LNG = "location_lng";

    private static SharedPreferences sf() {
        return TempApplication.getInstance().getSharedPreferences(SF_NAME, Context.MODE_PRIVATE);
    }

    public static void sf_saveLocation_status(boolean status) {
        sf().edit().putBoolean(KEY_STATUS, status).apply();
    }

    public static boolean getLocationStatus() {
        return sf().getBoolean(KEY_STATUS, false);
    }

    public static void sf_saveLocation_cityId(String cityId) {
        sf().edit().putString(KEY_CITY_ID, cityId).apply();
    }

    public static void sf_saveLocation_lat_lng(String[] latLng) {
        // Expects at least two elements in latitude, longitude order. With fewer, it throws
        // ArrayIndexOutOfBoundsException before apply runs, so nothing is written.
        sf().edit().putString(KEY_LAT, latLng[0]).putString(KEY_LNG, latLng[1]).apply();
    }

    public static String[] getLocationLatLng() {
        return new String[]{sf().getString(KEY_LAT, null), sf().getString(KEY_LNG, null)};
    }
}
