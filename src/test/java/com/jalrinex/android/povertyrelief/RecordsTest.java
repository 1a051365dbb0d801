/*
 * Robolectric tests for the news list, the household records browsed by area, the record search
 * and detail, and the per-village statistics. Expected text is built from the server's JSON
 * "farmers" and "towns" data, mostly through farmersOf, so assertions follow the data rather than
 * fixed values. Several tests load past a first page of ten rows, or change server state
 * (reachability, new towns, a stored row) to reach other branches. The detail test also checks
 * that a position submitted from the screen is written back into the server data.
 */
package com.jalrinex.android.povertyrelief;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrinex.android.povertyrelief.activity.comFileManger.ActFileInfo;
import com.jalrinex.android.povertyrelief.activity.comFileManger.ActFileManager;
import com.jalrinex.android.povertyrelief.activity.comFileManger.ActFileManagerList;
import com.jalrinex.android.povertyrelief.activity.comNews.ActNews;
import com.jalrinex.android.povertyrelief.activity.comStatistical.ActFileStatisticalManager;
import com.jalrinex.android.povertyrelief.activity.comStatistical.ActStatistical;
import com.jalrinex.android.povertyrelief.activity.comWeb.ActWebs;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.response.ResponseFileList;
import com.lf.tempcore.tempApplication.TempApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News list, household records by area, search, detail and statistics. */
public class RecordsTest extends AppTestBase {

    private List<JsonObject> farmersOf(String village) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.getData().getAsJsonArray("farmers")) {
            // The village field is matched by prefix, so a shorter code also matches every longer
            // code that begins with it; the objects returned are the server data's own, so changes
            // made to them later are visible.
            if (e.getAsJsonObject().get("village").getAsString().startsWith(village)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    @Test
    public void newsListPagesThroughAllArticlesOfItsType() {
        ActNews news = start(ActNews.class, new Intent().putExtra("type", "3"));
        assertEquals("扶贫要闻", text(news, R.id.toolbar_title));
        // The first page holds ten rows and the next page brings the total to twelve, so both
        // waits are needed.
        RecyclerView rv = waitForRows(news.findViewById(R.id.act_lv), 10);
        rv = waitForRows(news.findViewById(R.id.act_lv), 12);
        assertEquals(12, rv.getAdapter().getItemCount());
        // Articles are listed newest first, so the last row, index 11, is the first article.
        clickRow(rv, 11);
        Intent intent = nextIntent(news);
        assertEquals(ActWebs.class.getName(), intent.getComponent().getClassName());
        assertEquals("要闻第1条", intent.getStringExtra("title"));
    }

    @Test
    public void areasStepFromTownsToVillagesAndBack() {
        ActFileManager manager = start(ActFileManager.class);
        RecyclerView rv = waitForRows(manager.findViewById(R.id.act_lv), 4);
        assertEquals(Arrays.asList("西沱镇", "黄水镇", "中益乡", "马武镇"), column(rv, R.id.item_title));
        // Tapping a town replaces the same list's rows with its villages.
        clickRow(rv, 0);
        waitForTitles(rv, Arrays.asList("万安村", "独城村"));
        // Back from the village level returns to the towns without finishing the screen.
        manager.onBackPressed();
        assertTrue(!manager.isFinishing());
        waitForTitles(rv, Arrays.asList("西沱镇", "黄水镇", "中益乡", "马武镇"));
        clickRow(rv, 1);
        waitForTitles(rv, Arrays.asList("金花村", "万胜坝村"));
        // Village 1 of town 1 opens the record list with its code 500240104002 and an empty
        // search.
        clickRow(rv, 1);
        Intent list = nextIntent(manager);
        assertEquals(ActFileManagerList.class.getName(), list.getComponent().getClassName());
        assertEquals("500240104002", list.getStringExtra("temp_key"));
        assertEquals("", list.getStringExtra("temp_search"));
    }

    private static void waitForTitles(final RecyclerView rv, final List<String> titles) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return column(rv, R.id.item_title).equals(titles);
            }
        });
    }

    @Test
    public void recordListShowsTheVillageAndSearchesByName() {
        Intent intent = new Intent().putExtra("temp_key", "500240101002").putExtra("temp_search", "");
        ActFileManagerList list = start(ActFileManagerList.class, intent);
        assertEquals(View.GONE, list.findViewById(R.id.toolbar_search_layout).getVisibility());
        final RecyclerView rv = waitForRows(list.findViewById(R.id.act_lv), 4);
        List<String> names = new ArrayList<>();
        for (JsonObject f : farmersOf("500240101002")) {
            names.add("贫困户：" + f.get("NAME").getAsString());
        }
        assertEquals(names, column(rv, R.id.item_file_name));
        assertEquals("地址：西沱镇独城村", column(rv, R.id.item_file_address).get(0));

        click(list, R.id.toolbar_menu);
        assertEquals(View.VISIBLE, list.findViewById(R.id.toolbar_search_layout).getVisibility());
        ((EditText) list.findViewById(R.id.toolbar_search_content)).setText(names.get(2).substring(4));
        click(list, R.id.toolbar_search);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 1;
            }
        });
        assertEquals(names.get(2), column(rv, R.id.item_file_name).get(0));
        // A second search with as many hits shows the new rows.
        ((EditText) list.findViewById(R.id.toolbar_search_content)).setText(names.get(3).substring(4));
        click(list, R.id.toolbar_search);
        final String second = names.get(3);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return column(rv, R.id.item_file_name).equals(Arrays.asList(second));
            }
        });
        // A search that fails leaves the search button usable.
        serverReachable(false);
        // Searching while the server is unreachable must end with the search button clickable
        // again.
        click(list, R.id.toolbar_search);
        final View search = list.findViewById(R.id.toolbar_search);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return search.isClickable();
            }
        });
        serverReachable(true);
        clickRow(rv, 0);
        Intent detail = nextIntent(list);
        assertEquals(ActFileInfo.class.getName(), detail.getComponent().getClassName());
        // After the second search, row 0 is farmer 3, so its AAC001 goes to the detail as
        // temp_search, and the row is also stored app-wide under temp_key.
        assertEquals(farmersOf("500240101002").get(3).get("AAC001").getAsString(), detail.getStringExtra("temp_search"));
        assertNotNull(TempApplication.getInstance().getExtralObj("temp_key"));

        // Closing the search hides the search bar and reloads all four records.
        click(list, R.id.toolbar_menu_tv);
        assertEquals(View.GONE, list.findViewById(R.id.toolbar_search_layout).getVisibility());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 4;
            }
        });
    }

    @Test
    public void recordDetailShowsTheHouseholdReportsItsPositionAndDials() {
        JsonObject f = farmersOf("500240104001").get(1);
        String id = f.get("AAC001").getAsString();
        // Granting call and location permissions lets the dial and position actions run without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION);
        final ActFileInfo info = start(ActFileInfo.class, new Intent().putExtra("temp_search", id));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The household size is filled in last, so the screen counts as loaded once it
                // ends with 人.
                return text(info, R.id.act_file_info_num).endsWith("人");
            }
        });
        assertEquals("贫困户：" + f.get("NAME").getAsString(), text(info, R.id.item_file_name));
        assertEquals("民族：" + Constants.getNation(f.get("AAB007").getAsString()), text(info, R.id.item_file_nation));
        assertEquals(f.get("size").getAsInt() + "人", text(info, R.id.act_file_info_num));
        assertEquals(Constants.getSx(f.get("AAC006").getAsString()), text(info, R.id.act_file_info_shuxing));
        assertEquals(Constants.getMainReason(f.get("AAC007").getAsString()), text(info, R.id.act_file_info_main_reason));
        assertEquals(f.get("AAC079").getAsString() + "元", text(info, R.id.act_file_info_yearin));
        assertEquals("黄水镇金花村", text(info, R.id.act_file_info_address));
        String[] status = {"未脱贫", "已脱贫", "返贫", "预脱贫"};
        // AAR100 indexes the status labels: 0 未脱贫, 1 已脱贫, 2 返贫, 3 预脱贫.
        assertEquals(status[f.get("AAR100").getAsInt()], text(info, R.id.act_file_info_person_type));
        assertEquals(View.VISIBLE, info.findViewById(R.id.act_file_info_person_ly).getVisibility());

        // Submitting the position writes the current coordinates into the server's record for this
        // farmer, so the same object now holds 29.999 and 108.114.
        click(info, R.id.act_file_info_btn);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(android.R.id.message) != null
                        && "位置信息提交成功".equals(((TextView) d.findViewById(android.R.id.message)).getText().toString());
            }
        });
        assertEquals(29.999, f.get("lat").getAsDouble(), 1e-9);
        assertEquals(108.114, f.get("lng").getAsDouble(), 1e-9);

        click(info, R.id.act_file_info_phone_ly);
        Intent dial = nextIntent(info);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel://" + f.get("PHONE").getAsString(), dial.getData().toString());
        click(info, R.id.act_file_info_phone);
        assertEquals("tel://" + f.get("AAR012").getAsString(), nextIntent(info).getData().toString());

        // Opened with the row stored app-wide and no id extra, the screen reports that row's position.
        final JsonObject stored = farmersOf("500240104001").get(2);
        TempApplication.getInstance().putExtralsObj("temp_key", new Gson().fromJson(stored, ResponseFileList.RowsEntity.class));
        final ActFileInfo fromRow = start(ActFileInfo.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(fromRow, R.id.act_file_info_num).endsWith("人");
            }
        });
        click(fromRow, R.id.act_file_info_btn);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The stored row is the server's own object, so the server's update shows up in it
                // directly.
                return stored.get("lat").getAsDouble() == 29.999;
            }
        });
    }

    @Test
    public void statisticsCountTheHouseholdsOfEachVillage() {
        // Past the first page of ten towns the list goes on.
        for (int i = 0; i < 8; i++) {
            JsonObject town = new JsonObject();
            town.addProperty("code", "50024030" + i);
            town.addProperty("name", "新增镇" + i);
            server.getData().getAsJsonArray("towns").add(town);
        }
        ActFileStatisticalManager manager = start(ActFileStatisticalManager.class);
        waitForRows(manager.findViewById(R.id.act_lv), 10);
        RecyclerView towns = waitForRows(manager.findViewById(R.id.act_lv), 12);
        // The last added town, 新增镇7, ends up at index 11 once the second page has loaded.
        assertEquals("新增镇7", column(towns, R.id.item_title).get(11));
        clickRow(towns, 2);
        Intent intent = nextIntent(manager);
        // Town index 2 is 中益乡, whose code is passed as areCode.
        assertEquals("500240201", intent.getStringExtra("areCode"));
        ActStatistical statistical = start(ActStatistical.class, intent);
        RecyclerView rv = waitForRows(statistical.findViewById(R.id.act_home_statistical_lv), 2);
        assertEquals(Arrays.asList("中益乡华溪村", "中益乡坪坝村"), column(rv, R.id.act_statistical_title));
        int people = 0;
        int ybpk = 0;
        for (JsonObject f : farmersOf("500240201001")) {
            people += f.get("size").getAsInt();
            ybpk += "01".equals(f.get("AAC006").getAsString()) ? 1 : 0;
        }
        assertEquals(String.valueOf(people), column(rv, R.id.act_statistical_number).get(0));
        assertEquals(String.valueOf(ybpk), column(rv, R.id.act_statistical_poor_number).get(0));
        // The percentage is the Java double text of 100 times the 01-type households over all
        // households; for example, one of four gives "25.0".
        assertEquals(String.valueOf(100.0 * ybpk / farmersOf("500240201001").size()), column(rv, R.id.act_statistical_poor_tvPercent).get(0));
    }
}
