/*
 * Runs three user flows against the server replacement. The first lists cadres with a time filter,
 * then opens one cadre's reports and an image preview. The second picks an area down to a village,
 * which opens collection. The third fills in the collection form through the household picker, the
 * gallery and the camera, then submits. The expected household list is derived from the server's
 * data, and the submitted report is read back from it.
 */
package com.jalrinex.android.povertyrelief;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrinex.android.povertyrelief.activity.comMsgInsert.ActAddressManager;
import com.jalrinex.android.povertyrelief.activity.comMsgInsert.ActMsgInsert;
import com.jalrinex.android.povertyrelief.activity.comVillageLeaderManager.ActVillageManager;
import com.jalrinex.android.povertyrelief.activity.comVillageLeaderManager.ActVillageManagerInfo;
import com.lf.tempcore.tempModule.previewComponments.activity.ActImagePreview;
import com.lf.tempcore.tempModule.previewComponments.model.ImageInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cadres and their reports, image preview, and collecting information. */
public class CollectionTest extends AppTestBase {

    @Test
    public void cadresAreListedByReportTimeAndShowTheirReports() {
        ActVillageManager cadres = start(ActVillageManager.class);
        // The filter below reloads this same RecyclerView, so rv stays valid after each reload.
        final RecyclerView rv = waitForRows(cadres.findViewById(R.id.act_lv), 2);
        assertEquals(Arrays.asList("谭书记", "管理员"), column(rv, R.id.item_village_name));
        assertEquals(Arrays.asList("2", "1"), column(rv, R.id.item_village_num));
        assertEquals("2026-12-01", column(rv, R.id.item_village_time).get(0));

        click(cadres, R.id.act_village_manager_time);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.pop_one_time).performClick();
        assertEquals("近一个月", text(cadres, R.id.act_village_manager_time));
        // Choosing the one-month entry reloads the list; fewer than two rows means the reply for
        // the narrower filter has arrived.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() < 2;
            }
        });
        // Picking an entry also closes the popup.
        assertTrue(!popup.isShowing());

        click(cadres, R.id.act_village_manager_time);
        // Switching back to all time restores both cadres; waitForRows finds the same list, so rv
        // still points at it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_all_time).performClick();
        waitForRows(cadres.findViewById(R.id.act_lv), 2);
        // Row 0 is the first cadre listed, whose name the info screen must show.
        clickRow(rv, 0);
        ActVillageManagerInfo info = next(cadres, ActVillageManagerInfo.class);
        assertEquals("谭书记", text(info, R.id.act_village_info_name));
        RecyclerView reports = waitForRows(info.findViewById(R.id.act_lv), 2);
        assertEquals(Arrays.asList("走访慰问，了解家庭收入。", "落实产业帮扶资金。"), column(reports, R.id.item_village_info_msg));
        // Row 1 is the second report, which carries two images.
        LinearLayout images = (LinearLayout) row(reports, 1).findViewById(R.id.item_village_info_image_layout);
        assertEquals(2, images.getChildCount());
        // Tapping the second image must open the preview at index 1 of the report's image list.
        images.getChildAt(1).performClick();
        Intent intent = nextIntent(info);
        assertEquals(ActImagePreview.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index", 0));
        List<?> data = (List<?>) intent.getSerializableExtra("data");
        assertTrue(((ImageInfo) data.get(1)).url.endsWith("/againstpoor/upload/report/r3.png"));

        ActImagePreview preview = start(ActImagePreview.class, intent);
        // The pager opens on the page given by the index extra, 1 of 2, and can still be moved
        // back to page 0.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void areaPickerOpensCollectionForTheVillage() {
        ActAddressManager picker = start(ActAddressManager.class);
        // Four rows before the click; row 3 is the entry whose villages are expected.
        RecyclerView rv = waitForRows(picker.findViewById(R.id.act_lv), 4);
        clickRow(rv, 3);
        // The picker swaps the rows of the same list in place rather than opening a screen, so the
        // test waits on that list for the village titles.
        final RecyclerView villages = rv;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return column(villages, R.id.item_title).equals(Arrays.asList("大坪村"));
            }
        });
        // Row 0 is now the only village; picking it opens collection with that village's code as
        // the temp_key extra.
        clickRow(rv, 0);
        Intent intent = nextIntent(picker);
        assertEquals(ActMsgInsert.class.getName(), intent.getComponent().getClassName());
        assertEquals("500240105001", intent.getStringExtra("temp_key"));
    }

    @Test
    public void collectionPicksAHouseholdUploadsPhotosAndSubmits() throws Exception {
        login("谭书记", "888888");
        final ActMsgInsert insert = start(ActMsgInsert.class);
        // The submit button on this screen uses the act_login_btn id; with no household chosen the
        // form stops at the first check.
        click(insert, R.id.act_login_btn);
        assertEquals("请先选择扶贫对象", ShadowToast.getTextOfLatestToast());

        final List<String> households = new ArrayList<>();
        // Expected households are those whose village field holds the code that the submitted
        // report's address must carry, in data order, which is the order the picker must list
        // them.
        JsonArray farmers = server.getData().getAsJsonArray("farmers");
        for (int i = 0; i < farmers.size(); i++) {
            if (farmers.get(i).getAsJsonObject().get("village").getAsString().equals("500240104001")) {
                households.add(farmers.get(i).getAsJsonObject().get("NAME").getAsString());
            }
        }
        // A one-element array lets the anonymous Callable hand out the list it found in the popup.
        final RecyclerView[] list = new RecyclerView[1];
        // The first time the picker is closed at the household level, the second time the
        // households fail to load; each time it opens on the towns again.
        for (int open = 0; open < 3; open++) {
            click(insert, R.id.act_msg_insert_name);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                    if (p == null || !p.isShowing()) {
                        return false;
                    }
                    list[0] = (RecyclerView) p.getContentView().findViewById(R.id.pop_choose_name_lv);
                    // Four rows means the popup has opened on the town level.
                    return list[0].getAdapter().getItemCount() == 4;
                }
            });
            // Row 1 is the town whose two villages are expected next; the popup reuses one list
            // for every level.
            clickRow(list[0], 1);
            waitForTitles(list[0], Arrays.asList("金花村", "万胜坝村"));
            if (open == 1) {
                // Only the household request fails: the closed port is set after the villages have
                // loaded and restored once the failure toast appears.
                serverReachable(false);
                clickRow(list[0], 0);
                waitForToast("网络连接失败，请稍后再试");
                serverReachable(true);
                assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
                continue;
            }
            clickRow(list[0], 0);
            waitForTitles(list[0], households);
            if (open == 0) {
                // On the third pass the popup stays open at the household level for the pick
                // below.
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
            }
        }
        // Picking row 2 writes that household's name into the name field.
        clickRow(list[0], 2);
        assertEquals(households.get(2), text(insert, R.id.act_msg_insert_name));

        click(insert, R.id.act_login_btn);
        assertEquals("请具体描述扶贫对象", ShadowToast.getTextOfLatestToast());
        ((EditText) insert.findViewById(R.id.act_msg_insert_info)).setText("危房改造已完工");
        // The counter shows characters left of 200: the seven-character description leaves 193.
        assertEquals("193/200", text(insert, R.id.act_msg_insert_info_num));
        click(insert, R.id.act_login_btn);
        assertEquals("请上传图片资料", ShadowToast.getTextOfLatestToast());

        // Child 0 starts as the add-photo slot; photos are inserted before it, so the slot stays
        // last.
        final LinearLayout images = (LinearLayout) insert.findViewById(R.id.act_msg_insert_image_group);
        // The first photo is removed again; the next one takes the remaining slot and a new one follows.
        for (int pick = 1; pick <= 2; pick++) {
            // Tapping the slot opens a sheet dialog offering gallery or camera.
            images.getChildAt(0).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.pop_choose_pic_layout).performClick();
            // The gallery is asked through startActivityForResult with ACTION_GET_CONTENT, so the
            // test answers with receiveResult.
            Intent gallery = shadowOf(insert).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
            Uri picked = Uri.parse("content://media/external/images/" + pick);
            // The content resolver serves the registered PNG bytes for the picked URI, so the app
            // can read the image.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(pngBytes()));
            shadowOf(insert).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Two children means the photo now sits before the add slot.
                    return images.getChildCount() == 2;
                }
            });
            if (pick == 1) {
                images.getChildAt(0).findViewById(R.id.act_add_pic_tv_clear).performClick();
                assertEquals(1, images.getChildCount());
            }
        }

        // The permissions are granted before the camera path is taken, since that path needs them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        images.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_take_pic_layout).performClick();
        Intent camera = shadowOf(insert).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app picks where the camera writes; the test plays the camera by writing a PNG under
        // tempcore/ in external storage, named after the last segment of that output URI.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        FileOutputStream photo = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "tempcore/" + output.getLastPathSegment()));
        photo.write(pngBytes());
        photo.close();
        // The capture result carries no data Intent; the app reads the file it asked for.
        shadowOf(insert).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return images.getChildCount() == 3;
            }
        });
        // Removing the second photo leaves the third on screen, which alone is sent.
        View third = images.getChildAt(1);
        images.getChildAt(0).findViewById(R.id.act_add_pic_tv_clear).performClick();
        assertEquals(2, images.getChildCount());
        // Removing the gallery photo shifts the rest left, so the camera photo becomes child 0 and
        // the add slot child 1.
        assertEquals(third, images.getChildAt(0));

        click(insert, R.id.act_login_btn);
        // The submit reply arrives from a background thread, so the test waits for a showing
        // dialog with the expected message.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                TextView message = d == null ? null : (TextView) d.findViewById(android.R.id.message);
                return message != null && d.isShowing() && "提交成功".equals(message.getText().toString());
            }
        });
        // Pressing the positive button closes the form.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(insert.isFinishing());
        JsonArray reports = server.getData().getAsJsonArray("reports");
        // The newest report is the last in the server's reports array.
        JsonObject report = reports.get(reports.size() - 1).getAsJsonObject();
        // 2 is the logged-in user's id, as EntranceTest shows after logging in under the same
        // name.
        assertEquals("2", report.get("accId").getAsString());
        assertEquals("危房改造已完工", report.get("details").getAsString());
        // The address is the village code the households were filtered by.
        assertEquals("500240104001", report.get("address").getAsString());
        // The image field holds a single name with no comma, so only the camera photo left on
        // screen was sent.
        assertTrue(report.get("image").getAsString().matches("report/3_[^,]+"));
    }

    private static void waitForTitles(final RecyclerView rv, final List<String> titles) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Titles must match exactly and in order; rows without item_title are left out.
                return column(rv, R.id.item_title).equals(titles);
            }
        });
    }

    /** A 2x2 PNG, as a gallery would hand over. */
    private static byte[] pngBytes() {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
