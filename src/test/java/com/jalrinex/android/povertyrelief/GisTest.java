/*
 * Builds the expected marker list from the server's farmer data, leaving out TYPE "05" and sorting
 * the rest by distance from the located position. It then checks that the map shows one marker per
 * household in that order. Tapping a marker fills a panel whose buttons open the household's
 * record, dial its number or start AMap navigation from the located position.
 */
package com.jalrinex.android.povertyrelief;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.MapView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrinex.android.povertyrelief.activity.comFileManger.ActFileInfo;
import com.jalrinex.android.povertyrelief.activity.comGis.ActGis;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The GIS map of the households near the located position. */
public class GisTest extends AppTestBase {

    @Test
    public void nearbyHouseholdsShowAsMarkersThatOpenCallAndNavigate() {
        start(ActHome.class);
        // The map screen is opened only after the home screen has set the location status.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TempLoginConfig.getLocationStatus();
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION);

        final List<JsonObject> shown = new ArrayList<>();
        for (JsonElement e : server.getData().getAsJsonArray("farmers")) {
            if (!e.getAsJsonObject().get("TYPE").getAsString().equals("05")) {
                shown.add(e.getAsJsonObject());
            }
        }
        Collections.sort(shown, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(distance(a), distance(b));
            }
        });
        JsonObject noPhone = shown.get(shown.size() - 1);
        // The farthest household's number is emptied in the server's data before the map loads, so
        // its marker has no phone to call.
        noPhone.addProperty("AAR012", "");
        final ActGis gis = start(ActGis.class);
        // Markers appear as children of the MapView's first child, nearest first.
        final ViewGroup markers = (ViewGroup) ((MapView) gis.findViewById(R.id.frag_map_MapView)).getChildAt(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return markers.getChildCount() == shown.size();
            }
        });
        click(gis, R.id.map_peixun);
        assertEquals(shown.size(), markers.getChildCount());
        JsonObject nearest = shown.get(0);
        // Marker 0 must be the nearest household, named in its content description.
        assertEquals(nearest.get("NAME").getAsString(), markers.getChildAt(0).getContentDescription());

        markers.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, gis.findViewById(R.id.body_map_nav_frame).getVisibility());
        assertEquals(nearest.get("NAME").getAsString(), text(gis, R.id.body_map_nav_title));
        assertTrue(text(gis, R.id.body_map_nav_address).endsWith("村"));

        click(gis, R.id.body_map_nav_title_layout);
        Intent detail = nextIntent(gis);
        assertEquals(ActFileInfo.class.getName(), detail.getComponent().getClassName());
        assertEquals(nearest.get("AAC001").getAsString(), detail.getStringExtra("temp_search"));
        click(gis, R.id.body_map_call_button);
        assertEquals("tel://" + nearest.get("AAR012").getAsString(), nextIntent(gis).getData().toString());
        click(gis, R.id.body_map_nav_button);
        Intent nav = nextIntent(gis);
        // Package and query parameters match TempAmapNavigationHelper: dlat comes from the
        // household and slat from the located position.
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertEquals(nearest.get("lat").getAsString(), nav.getData().getQueryParameter("dlat"));
        assertEquals("29.999", nav.getData().getQueryParameter("slat"));

        // A household without a number: its marker opens its own record and dials nothing.
        markers.getChildAt(shown.size() - 1).performClick();
        assertEquals(noPhone.get("NAME").getAsString(), text(gis, R.id.body_map_nav_title));
        click(gis, R.id.body_map_nav_title_layout);
        assertEquals(noPhone.get("AAC001").getAsString(), nextIntent(gis).getStringExtra("temp_search"));
        click(gis, R.id.body_map_call_button);
        // With an empty number the call button shows a toast instead of dialling.
        assertEquals("电话获取错误!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Squared distance from the point whose latitude is expected as slat. Longitude differences
     * are scaled by cos 30 degrees, about 0.866, so a household 0.01 north and 0.01 east scores
     * 0.0001 + 0.000075 = 0.000175. No square root is taken because only the order matters.
     */
    private static double distance(JsonObject f) {
        double dLat = f.get("lat").getAsDouble() - 29.999;
        double dLng = (f.get("lng").getAsDouble() - 108.114) * Math.cos(Math.toRadians(30));
        return dLat * dLat + dLng * dLng;
    }
}
