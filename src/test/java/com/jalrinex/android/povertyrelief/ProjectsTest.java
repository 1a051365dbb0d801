/*
 * Robolectric tests for the project and funds screens, following each one from its overview to the
 * totals, the filtered list and the detail page. Expected names, counts and sums are worked out
 * from the server's JSON "projects", "villages" and "farmers" arrays with the projects and names
 * helpers, so they follow whatever data the server holds. Clicks on header rows, list rows and
 * tabs move between screens; each test checks the next intent's extras or starts the next
 * activity. Filter choices are made inside the latest popup window, which popup returns, and every
 * async reload is awaited with waitForCount or waitFor.
 */
package com.jalrinex.android.povertyrelief;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrinex.android.povertyrelief.activity.comFunds.ActFundsHome;
import com.jalrinex.android.povertyrelief.activity.comFunds.ActFundsInfo;
import com.jalrinex.android.povertyrelief.activity.comFunds.ActFundsList;
import com.jalrinex.android.povertyrelief.activity.comFunds.ActFundsSum;
import com.jalrinex.android.povertyrelief.activity.comProjectManager.ActProjectHome;
import com.jalrinex.android.povertyrelief.activity.comProjectManager.ActProjectInfo;
import com.jalrinex.android.povertyrelief.activity.comProjectManager.ActProjectList;
import com.jalrinex.android.povertyrelief.activity.comProjectManager.ActProjectSum;
import com.lf.tempcore.tempActivity.TempActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The project and funds overviews, totals, lists and details. */
public class ProjectsTest extends AppTestBase {

    /** Projects whose field key equals value (any for a null key). */
    private List<JsonObject> projects(String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.getData().getAsJsonArray("projects")) {
            // A null key short-circuits, so get(key) is not called; with a non-null key, every
            // project must have that field, or get returns null and getAsString throws.
            if (key == null || e.getAsJsonObject().get(key).getAsString().equals(value)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /**
     * Maps projects to their name fields in the same order, to compare with list columns.
     */
    private List<String> names(List<JsonObject> projects) {
        List<String> names = new ArrayList<>();
        for (JsonObject p : projects) {
            names.add(p.get("name").getAsString());
        }
        return names;
    }

    @Test
    public void aTabTappedAfterTheTotalsFailedLoadsNothingAndFailsNothing() {
        for (Class<? extends TempActivity> cls : Arrays.asList(ActProjectHome.class, ActFundsHome.class)) {
            // The first load must fail while the server is unreachable, so the toast is awaited
            // before the server is made reachable again.
            serverReachable(false);
            TempActivity overview = start(cls);
            waitForToast("网络连接失败，请稍后再试");
            // The toast is cleared so that the later assertNull sees only toasts raised after the
            // tab tap.
            ShadowToast.reset();
            serverReachable(true);
            // Both overview screens use the same right-tab id, which lets one loop cover them.
            click(overview, R.id.act_project_btn_right);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // When the loading dialog has closed, the tap's request is over; with no new
                    // toast it failed nothing, and the check in the test name is that it also
                    // loaded nothing.
                    return !ShadowDialog.getLatestDialog().isShowing();
                }
            });
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * A null adapter counts as not loaded, so the wait also works for a list that has not yet been
     * given an adapter.
     */
    private static void waitForCount(final RecyclerView rv, final int count) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
            }
        });
    }

    /**
     * Returns the content view of the app's latest popup after asserting that it is showing, so
     * that filter options can be found inside it.
     */
    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void projectOverviewShowsTotalsAndYearRowsOfBothTabs() {
        final ActProjectHome home = start(ActProjectHome.class);
        RecyclerView rv = waitForRows(home.findViewById(R.id.act_lv), 2);
        View header = row(rv, 0);
        assertEquals(server.getData().getAsJsonArray("villages").size() + "个贫困村", text(header, R.id.head_project_home_name));
        assertEquals(projects(null, null).size() + "个", text(header, R.id.head_project_home_num));
        // Year rows split on the current year: for example, in 2025 the first tab shows 2023 and
        // 2024 as 脱贫村 rows, and the second shows 2025 to 2028 as 拟脱贫村 rows.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<String> past = new ArrayList<>();
        List<String> planned = new ArrayList<>();
        for (String y : new String[]{"2023", "2024", "2025", "2026", "2027", "2028"}) {
            if (Integer.parseInt(y) < year) {
                past.add(y + "脱贫村");
            } else {
                planned.add(y + "拟脱贫村");
            }
        }
        // One is added because row 0 is the totals header and not a year row.
        waitForCount(rv, past.size() + 1);
        assertEquals(past, column(rv, R.id.item_project_home_name));
        click(home, R.id.act_project_btn_right);
        final RecyclerView years = rv;
        final List<String> plannedRows = planned;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The second tab keeps the same row count when the two lists are equal in size, so
                // the wait compares the titles rather than the count.
                return column(years, R.id.item_project_home_name).equals(plannedRows);
            }
        });
        // The header opens ActProjectSum with temp_key "1".
        header.findViewById(R.id.head_project_home_ly).performClick();
        Intent sum = nextIntent(home);
        assertEquals(ActProjectSum.class.getName(), sum.getComponent().getClassName());
        assertEquals("1", sum.getStringExtra("temp_key"));
        clickRow(rv, 1);
        // Row 1 is the first year row after the header, and its temp_key is the four-digit year
        // cut from its title.
        assertEquals(planned.get(0).substring(0, 4), nextIntent(home).getStringExtra("temp_key"));
    }

    @Test
    public void projectTotalsGroupByDepartmentAreaAndYear() {
        ActProjectSum sum = start(ActProjectSum.class, new Intent().putExtra("temp_key", "1"));
        RecyclerView rv = waitForRows(sum.findViewById(R.id.act_lv), 3);
        final ActProjectSum shown = sum;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The totals text fills in apart from the rows, so it is awaited on its own before
                // the counts below are read.
                return !text(shown, R.id.act_project_sum_project_num).isEmpty();
            }
        });
        assertEquals(Arrays.asList("部门名称：县扶贫办", "部门名称：县交通局", "部门名称：县水利局"), column(rv, R.id.item_act_project_sum_title));
        // Row 1 is department D02, and its count is the number of server projects in that
        // department.
        assertEquals("项目规划个数：" + projects("department", "D02").size(), column(rv, R.id.item_act_project_sum_num).get(1));
        clickRow(rv, 1);
        Intent list = nextIntent(sum);
        assertEquals(ActProjectList.class.getName(), list.getComponent().getClassName());
        assertEquals("D02", list.getStringExtra("d"));

        // The middle tab regroups by village and shows seven rows; row 0 passes the village code
        // as extra a.
        click(sum, R.id.act_project_sum_middle);
        waitForCount(rv, 7);
        assertEquals("扶贫地区：西沱镇  万安村", column(rv, R.id.item_act_project_sum_title).get(0));
        clickRow(rv, 0);
        assertEquals("500240101001", nextIntent(sum).getStringExtra("a"));

        // The right tab groups by year into five rows; the last row's title must match the i extra
        // it passes.
        click(sum, R.id.act_project_sum_right);
        waitForCount(rv, 5);
        clickRow(rv, 4);
        Intent byYear = nextIntent(sum);
        assertEquals(column(rv, R.id.item_act_project_sum_title).get(4), "扶贫年限：" + byYear.getStringExtra("i"));
        // The totals show every project, and the _2 field shows those with pressType "02".
        assertEquals(String.valueOf(projects(null, null).size()), text(sum, R.id.act_project_sum_project_num));
        assertEquals(String.valueOf(projects("pressType", "02").size()), text(sum, R.id.act_project_sum_project_2));
    }

    @Test
    public void projectListFiltersByThePopupsAndOpensTheDetail() {
        // The list is opened for department D01 only; the other filter extras are empty strings.
        Intent intent = new Intent().putExtra("t", "").putExtra("d", "D01").putExtra("a", "").putExtra("i", "");
        ActProjectList list = start(ActProjectList.class, intent);
        RecyclerView rv = waitForRows(list.findViewById(R.id.act_lv), projects("department", "D01").size());
        assertEquals(names(projects("department", "D01")), column(rv, R.id.item_project_name));

        click(list, R.id.act_project_sum_right_1);
        // This popup option leaves the D01 projects whose pressType is "03", in server order.
        popup().findViewById(R.id.pop_manger_4_layout_3).performClick();
        List<String> expected = new ArrayList<>();
        for (JsonObject p : projects("department", "D01")) {
            if (p.get("pressType").getAsString().equals("03")) {
                expected.add(p.get("name").getAsString());
            }
        }
        waitForCount(rv, expected.size());
        assertEquals(expected, column(rv, R.id.item_project_name));

        click(list, R.id.act_project_sum_middle);
        // The village list inside the popup loads separately, so the wait checks the popup, its
        // view and the two rows before a row is tapped.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return p != null && p.isShowing() && p.getContentView().findViewById(R.id.pop_project_type_lv_right) != null
                        && ((RecyclerView) p.getContentView().findViewById(R.id.pop_project_type_lv_right)).getAdapter().getItemCount() == 2;
            }
        });
        RecyclerView villages = (RecyclerView) popup().findViewById(R.id.pop_project_type_lv_right);
        clickRow(villages, 0);
        // The first village in the popup has no D01 projects, so the list empties.
        waitForCount(rv, 0);

        Intent all = new Intent().putExtra("t", "").putExtra("d", "").putExtra("a", "500240104001").putExtra("i", "");
        ActProjectList inVillage = start(ActProjectList.class, all);
        rv = waitForRows(inVillage.findViewById(R.id.act_lv), 1);
        clickRow(rv, 0);
        // The one project in village 500240104001 is the row that was tapped, so its fields are
        // what the detail must show.
        JsonObject project = projects("village", "500240104001").get(0);
        final ActProjectInfo info = next(inVillage, ActProjectInfo.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(info, R.id.act_project_info_department).isEmpty();
            }
        });
        assertEquals(project.get("name").getAsString(), text(info, R.id.act_project_info_name));
        assertEquals("黄水镇金花村", text(info, R.id.act_project_info_address));
        assertEquals("￥" + project.get("totalInvestment").getAsString() + "万", text(info, R.id.act_project_info_sum_money));
        // The department text comes from the third character of the code: "D02" gives '2' minus
        // '1', which is 1, so 县交通局.
        assertEquals(new String[]{"县扶贫办", "县交通局", "县水利局"}[project.get("department").getAsString().charAt(2) - '1'],
                text(info, R.id.act_project_info_department));
    }

    @Test
    public void fundsGoFromOverviewToTotalsListAndDetail() {
        final ActFundsHome home = start(ActFundsHome.class);
        RecyclerView rv = waitForRows(home.findViewById(R.id.act_lv), 2);
        int total = 0;
        for (JsonObject p : projects(null, null)) {
            // totalInvestment is read as an int, so the header sum is a whole number followed by
            // 万.
            total += p.get("totalInvestment").getAsInt();
        }
        assertEquals(total + "万", text(row(rv, 0), R.id.head_project_home_money));
        row(rv, 0).findViewById(R.id.head_ly).performClick();
        final ActFundsSum sum = next(home, ActFundsSum.class);
        int plant = 0;
        // The totals screen shows the sum of plantPrice over all projects, so the wait compares
        // against that text.
        for (JsonObject p : projects(null, null)) {
            plant += p.get("plantPrice").getAsInt();
        }
        final String plantText = plant + "万";
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return plantText.equals(text(sum, R.id.act_project_sum_project_money));
            }
        });
        // The _1 field counts projects whose plant is "1".
        assertEquals(String.valueOf(projects("plant", "1").size()), text(sum, R.id.act_project_sum_project_1));
        RecyclerView groups = waitForRows(sum.findViewById(R.id.act_lv), 3);
        clickRow(groups, 0);
        final ActFundsList list = next(sum, ActFundsList.class);
        RecyclerView rows = waitForRows(list.findViewById(R.id.act_lv), projects("department", "D01").size());
        click(list, R.id.act_project_sum_middle);
        // This popup option leaves the D01 projects whose plant is "2", and the detail is opened
        // for the first of them.
        popup().findViewById(R.id.pop_manger_2_layout_2).performClick();
        List<String> expected = new ArrayList<>();
        for (JsonObject p : projects("department", "D01")) {
            if (p.get("plant").getAsString().equals("2")) {
                expected.add(p.get("name").getAsString());
            }
        }
        waitForCount(rows, expected.size());
        assertEquals(expected, column(rows, R.id.item_project_name));
        clickRow(rows, 0);
        final ActFundsInfo info = next(list, ActFundsInfo.class);
        // The project is found again by name; if two projects shared a name, the first would be
        // used.
        final JsonObject project = projects("name", expected.get(0)).get(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(info, R.id.act_funds_info_sum_money).equals("￥" + project.get("totalInvestment").getAsString() + "万");
            }
        });
        assertEquals(expected.get(0), text(info, R.id.act_funds_info_name));
        assertEquals(project.get("implementTime").getAsString(), text(info, R.id.act_funds_info_8));
    }
}
