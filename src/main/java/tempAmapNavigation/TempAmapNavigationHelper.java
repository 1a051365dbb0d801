/*
 * Opens the AMap app's route planner from a start to an end point through an amapuri intent, or
 * shows a toast when that app is missing.
 */
package tempAmapNavigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Starts route navigation between two points in the AMap app.
 */
public class TempAmapNavigationHelper {
    public static final String AMAP_PACKAGE = "com.autonavi.minimap";

    public static void startNavIntent(Context context, double startLat, double startLng, double endLat, double endLng) {
        // Coordinates are appended in Double's string form, so a start latitude of 29.999 arrives
        // as slat=29.999, which GisTest reads back.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?sourceApplication="
                + context.getPackageName() + "&slat=" + startLat + "&slon=" + startLng
                + "&dlat=" + endLat + "&dlon=" + endLng + "&dev=0&t=0"));
        intent.setPackage(AMAP_PACKAGE);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }
}
