/*
 * Robolectric tests for the home screen, its version check, location lookup, permission prompt and
 * the web screens, run against the local test server held in the inherited server field, whose
 * JSON data some tests read or change first. Each test starts an activity with start and polls
 * with waitFor until the async loads it triggers are done. It then clicks views and checks the
 * next started intent's target class and extras, or the latest dialog, toast or loaded URL.
 * Broadcasts, the download service and the stored location are checked through their effects: a
 * counter, a written file and TempLoginConfig values.
 */
package com.jalrinex.android.povertyrelief;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalrinex.android.povertyrelief.activity.comFileManger.ActFileManager;
import com.jalrinex.android.povertyrelief.activity.comFunds.ActFundsHome;
import com.jalrinex.android.povertyrelief.activity.comGis.ActGis;
import com.jalrinex.android.povertyrelief.activity.comMsgInsert.ActMsgInsert;
import com.jalrinex.android.povertyrelief.activity.comNews.ActNews;
import com.jalrinex.android.povertyrelief.activity.comProjectManager.ActProjectHome;
import com.jalrinex.android.povertyrelief.activity.comUser.ActPersonalCenter;
import com.jalrinex.android.povertyrelief.activity.comVillageLeaderManager.ActVillageManager;
import com.jalrinex.android.povertyrelief.activity.comWeb.ActFupingCunWebs;
import com.jalrinex.android.povertyrelief.activity.comWeb.ActWebs;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempConfig.TempSdCardConfig;
import com.lf.tempcore.tempService.TempDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, the version check, location and permissions. */
public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsAdsAndNewsTabsAndOpensTheirPages() {
        final ActHome home = start(ActHome.class);
        final ConvenientBanner banner = (ConvenientBanner) home.findViewById(R.id.frag_home_rollPagerView);
        // The banner's first child is taken to be its ViewPager, which is where the ad pages live.
        final ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The adapter is null until the ad request returns, so both the null check and the count
        // of three are needed before the pages can be touched.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && pager.getAdapter().getCount() == 3;
            }
        });
        // Laying out the banner creates the pager's child views, without which getChildAt(0) would
        // have nothing to click.
        layout(banner);
        pager.getChildAt(0).performClick();
        Intent ad = nextIntent(home);
        assertEquals("脱贫攻坚 决战决胜", ad.getStringExtra("title"));
        assertEquals("http://203.0.113.10:8083/againstpoor/app/advertismentDetail.html?advId=1", ad.getStringExtra("url"));

        // The news tab lists five articles newest first, so the titles count down from 11 to 7,
        // and row 0 opens article 311 in ActWebs.
        RecyclerView news = waitForRows(home.findViewById(R.id.act_home_news_lv), 5);
        assertEquals(Arrays.asList("要闻第11条", "要闻第10条", "要闻第9条", "要闻第8条", "要闻第7条"), column(news, R.id.item_fast_news_title));
        clickRow(news, 0);
        Intent article = nextIntent(home);
        assertEquals(ActWebs.class.getName(), article.getComponent().getClassName());
        assertEquals("http://203.0.113.10:8083/againstpoor/app/articlesDetail.html?artiId=311", article.getStringExtra("url"));

        // Switching to the fagui tab reloads the same list, so the wait is for its count to change
        // from five to three, after which that tab's label takes the highlight colour.
        click(home, R.id.fagui);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) home.findViewById(R.id.act_home_news_lv)).getAdapter().getItemCount() == 3;
            }
        });
        assertEquals(home.getResources().getColor(R.color.color_b60201), ((TextView) home.findViewById(R.id.act_home_textview_fagui)).getCurrentTextColor());
        // With the fagui tab selected last, the more link opens ActNews with type "2".
        click(home, R.id.act_home_more_news);
        Intent more = nextIntent(home);
        assertEquals(ActNews.class.getName(), more.getComponent().getClassName());
        assertEquals("2", more.getStringExtra("type"));
    }

    @Test
    public void tilesOpenTheModulesAndBackAsksToExit() {
        ActHome home = start(ActHome.class);
        // tiles and screens are parallel arrays: tile i must open screens[i], and both arrays need
        // the same length.
        int[] tiles = {R.id.act_home_frame_1, R.id.act_home_frame_2, R.id.act_home_frame_3, R.id.act_home_frame_4,
                R.id.act_home_frame_5, R.id.act_home_frame_6, R.id.act_home_frame_7, R.id.act_home_frame_8, R.id.toolbar_menu};
        Class<?>[] screens = {ActFileManager.class, ActProjectHome.class, ActFundsHome.class, ActVillageManager.class,
                ActMsgInsert.class, ActGis.class, ActFupingCunWebs.class, ActFupingCunWebs.class, ActPersonalCenter.class};
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            Intent intent = nextIntent(home);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Indexes 6 and 7 both open ActFupingCunWebs, so only their title extras tell the two
            // apart.
            if (i == 6) {
                assertEquals("扶贫村信息", intent.getStringExtra("title"));
            } else if (i == 7) {
                assertEquals("统计", intent.getStringExtra("title"));
            }
        }
        // Back does not close the screen at once; it shows a confirm dialog, and the screen
        // finishes only after the positive button.
        home.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出应用？", shadowOf(exit).getMessage().toString());
        assertFalse(home.isFinishing());
        press(exit, DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerVersionOffersTheUpdateWhichDownloadsTheApk() throws Exception {
        ActHome home = start(ActHome.class);
        // The version check runs on start; waiting for the support AlertDialog type skips any
        // other kind of dialog that is latest before it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog;
            }
        });
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("亲，有最新的版本，更精彩的内容，快去更新吧！", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The positive button starts TempDownloadService with the APK path as savePath.
        Intent service = shadowOf(home).getNextStartedService();
        assertEquals(TempDownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(TempSdCardConfig.SDCARD_CACHE_PATH_APKPATH, service.getStringExtra("savePath"));
        // Running the intent service synchronously lets the test read the file straight after; it
        // must hold exactly the bytes the server sends for the download.
        Robolectric.buildIntentService(TempDownloadService.class, service).create().handleIntent();
        assertEquals("povertyrelief 2", new String(Files.readAllBytes(new File(TempSdCardConfig.SDCARD_CACHE_PATH_APKPATH).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void currentVersionSaysSoFromTheCentreOnly() {
        // With the server's VERSION_NO set to 1, the check reports the installed version as
        // current.
        server.getData().getAsJsonObject("version").addProperty("VERSION_NO", "1");
        // The home screen is started first so that its own startup check also runs; the count at
        // the end shows that it adds no dialog.
        ActHome home = start(ActHome.class);
        ActPersonalCenter centre = start(ActPersonalCenter.class);
        click(centre, R.id.act_personal_center_update);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog;
            }
        });
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("亲，当前版本是最新了！", message.getText().toString());
        // Progress dialogs are subtracted, so exactly one other dialog was shown, the centre's,
        // and none came from the home screen's check.
        assertEquals(1, ShadowDialog.getShownDialogs().size() - countProgressDialogs());
    }

    /**
     * Counts the shown dialogs that are ProgressDialog instances, which is zero when none were
     * shown.
     */
    private static int countProgressDialogs() {
        int n = 0;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            n += d instanceof android.app.ProgressDialog ? 1 : 0;
        }
        return n;
    }

    @Test
    public void locationIsLookedUpSavedAndBroadcast() {
        // A one-element array lets the anonymous receiver raise a count that the test reads
        // afterwards.
        final int[] received = {0};
        LocalBroadcastManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0]++;
            }
        }, new IntentFilter("com.lingkj.fuping.location"));
        // The default location resolves to a known area, so one broadcast arrives and the
        // coordinates 29.999 and 108.114 are saved.
        start(ActHome.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return received[0] == 1;
            }
        });
        assertTrue(TempLoginConfig.getLocationStatus());
        assertArrayEquals(new String[]{"29.999", "108.114"}, TempLoginConfig.getLocationLatLng());

        // This property supplies a location whose city has no id in the server data, so the lookup
        // fails with a toast, clears the status, and sends no second broadcast.
        System.setProperty("amap.location", "39.9,116.4,北京市,东城区,,北京市东城区");
        start(ActHome.class);
        waitForToast("没有找到北京市id");
        assertFalse(TempLoginConfig.getLocationStatus());
        assertEquals(1, received[0]);
    }

    @Test
    public void deniedPermissionsOfferTheAppSettings() {
        ActHome home = start(ActHome.class);
        // The permission request uses code 100 and includes CAMERA among what it asks for.
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CAMERA));
        int[] results = new int[asked.length];
        // Every requested permission is denied, which leads to the dialog offering the app
        // settings.
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(100, asked, results);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("希望您通过权限,以更好的使用该软件", shadowOf(settings).getMessage().toString());
        // Any activity started for result before this point is taken off the queue, so the next
        // one read is the settings screen opened by the button.
        shadowOf(home).getNextStartedActivityForResult();
        press(settings, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.jalrinex.android.povertyrelief", intent.getData().toString());
    }

    @Test
    public void webScreensLoadTheirPagesThroughTheServerSetting() {
        Intent intent = new Intent().putExtra("title", "关于我们").putExtra("url", "http://203.0.113.10:8083/againstpoor/app/aboutUs.html");
        ActWebs web = start(ActWebs.class, intent);
        assertEquals("关于我们", text(web, R.id.toolbar_title));
        String local = "http://127.0.0.1:" + server.getPort() + "/againstpoor/app/";
        assertEquals(local + "aboutUs.html", shadowOf((WebView) web.findViewById(R.id.act_web)).getLastLoadedUrl());

        // Without a url extra, ActFupingCunWebs picks its page from the title: 统计 gives
        // statistical.html and 扶贫村信息 gives poorCountryInfo.html.
        ActFupingCunWebs statistics = start(ActFupingCunWebs.class, new Intent().putExtra("title", "统计"));
        assertEquals("统计", text(statistics, R.id.toolbar_title));
        assertEquals(local + "statistical.html", shadowOf((WebView) statistics.findViewById(R.id.act_web)).getLastLoadedUrl());
        ActFupingCunWebs villages = start(ActFupingCunWebs.class, new Intent().putExtra("title", "扶贫村信息"));
        assertEquals(local + "poorCountryInfo.html", shadowOf((WebView) villages.findViewById(R.id.act_web)).getLastLoadedUrl());
    }
}
