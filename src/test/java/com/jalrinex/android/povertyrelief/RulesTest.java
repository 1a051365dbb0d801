/*
 * Checks, under Robolectric, the code tables in Constants, TempMD5Util output, the page numbers
 * TempPullablePresenterImpl asks for, TempRVCommonAdapter's rows, clicks and load-more, and
 * TempDbAreaHelper's name search. The presenter delivers its results asynchronously, so each
 * request in that test waits until RecordingView has logged one more callback before the next call
 * is made. The adapter test attaches the adapter to a real RecyclerView and lays it out through
 * AppTestBase, so rows are created and bound as on a screen. The presenter and adapter cases also
 * depend on the order of their steps.
 */
package com.jalrinex.android.povertyrelief;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrinex.android.povertyrelief.config.Constants;
import com.lf.tempcore.tempModule.TempMVPCommImpl.TempPullablePresenterImpl;
import com.lf.tempcore.tempModule.tempDataBase.TempDbAreaHelper;
import com.lf.tempcore.tempModule.tempMVPCommI.TempPullableViewI;
import com.lf.tempcore.tempModule.tempUtils.TempMD5Util;
import com.lf.tempcore.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;
import com.lf.tempcore.tempRecyclerView.TempRVItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the screens rest on: code tables, MD5, paging, the list adapter and the area lookup. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void codeTablesReadCodesAndFallBackOnUnknownOrMissingOnes() {
        // A bare code such as "4" is looked up as well as a zero-padded one such as "02".
        assertEquals("开工在建", Constants.getJz("02"));
        assertEquals("已验收", Constants.getJz("4"));
        // Null gives 未开工 here, not null or an exception.
        assertEquals("未开工", Constants.getJz(null));
        assertEquals("硬化", Constants.getXz("04"));
        // "99" is not in the table, so it gets the fallback label 新建.
        assertEquals("新建", Constants.getXz("99"));
        assertEquals("低保贫困户", Constants.getSx("4"));
        assertEquals("一般农户", Constants.getSx(null));
        assertEquals("因婚", Constants.getMainReason("12"));
        // "1" gives 其他 as an unknown code, and an empty string gets 其他 in getNation below.
        assertEquals("其他", Constants.getMainReason("1"));
        assertEquals("缺资金", Constants.getSecondReason("09"));
        assertEquals("大专及以上", Constants.getSchool("05"));
        assertEquals("学龄前儿童", Constants.getSchool(null));
        assertEquals("土家族", Constants.getNation("15"));
        assertEquals("其他", Constants.getNation(""));
    }

    @Test
    public void md5IsLowerCaseHex() {
        // Known digests of "123456" and of the empty string, written as 32 lowercase hex
        // characters.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", TempMD5Util.getMD5String("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", TempMD5Util.getMD5String(""));
    }

    @Test
    public void presenterAsksPageOneOnRefreshAndTheNextPageOnLoadMore() {
        final List<Integer> asked = new ArrayList<>();
        final List<String> delivered = new ArrayList<>();
        // A one-element array, so the anonymous subclass can read a flag that the test flips
        // between requests.
        final boolean[] fail = {false};
        // Records each page asked for and answers "page" plus that number, or fails with an
        // IOException while the flag is set.
        TempPullablePresenterImpl<String> presenter = new TempPullablePresenterImpl<String>(new RecordingView(delivered)) {
            @Override
            public Observable<String> createObservable(int queryPage, int querysize, int currentPage) {
                asked.add(queryPage);
                return fail[0] ? Observable.<String>error(new IOException("down")) : Observable.just("page" + queryPage);
            }
        };
        presenter.requestRefresh();
        waitForSize(delivered, 1);
        presenter.requestLoadmore();
        waitForSize(delivered, 2);
        // The failing load-more asks for page 3 and reaches the view only through
        // showConntectError. Its page is not counted as loaded, so the next load-more asks for
        // page 3 again.
        fail[0] = true;
        presenter.requestLoadmore();
        waitForSize(delivered, 3);
        fail[0] = false;
        presenter.requestLoadmore();
        waitForSize(delivered, 4);
        // Refresh starts again from page 1 after later pages were loaded.
        presenter.requestRefresh();
        waitForSize(delivered, 5);
        // Traced: refresh asks for 1, load-more asks for 2, the failed load-more asks for 3, the
        // retry asks for 3 again, and refresh asks for 1.
        assertEquals(Arrays.asList(1, 2, 3, 3, 1), asked);
        assertEquals(Arrays.asList("refresh page1", "more page2", "connection error", "more page3", "refresh page1"), delivered);
    }

    /**
     * Waits through AppTestBase.waitFor for an exact count, not "at least", so a step that
     * delivered two callbacks would not satisfy it.
     */
    private static void waitForSize(final List<?> list, final int size) {
        AppTestBase.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.size() == size;
            }
        });
    }

    @Test
    public void adapterCountsRowsAfterHeadersAndLoadsMoreOncePerPage() {
        // Each data row uses this layout and shows its string in item_title.
        TempRVCommonAdapter<String> adapter = new TempRVCommonAdapter<String>(RuntimeEnvironment.getApplication(), R.layout.item_act_file_manager_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, String s) {
                holder.setText(R.id.item_title, s);
            }
        };
        // One header comes before the data, so data item i is shown at adapter position i + 1.
        adapter.addHeader(new TempRVItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return new TextView(parent.getContext());
            }

            @Override
            public void bindItemValues(View headerView) {
                ((TextView) headerView).setText("header");
            }
        });
        final int[] loads = {0};
        final List<String> clicked = new ArrayList<>();
        adapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String s, int position) {
                // Logs the position handed to the listener plus the item, which shows whether that
                // is the row or the data index.
                clicked.add(position + s);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, String s, int position) {
                return false;
            }
        });
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        rv.setAdapter(adapter);
        adapter.updateRefresh(Arrays.asList("a", "b"));
        AppTestBase.layout(rv);
        // Two data rows plus the header make three.
        assertEquals(3, adapter.getItemCount());
        assertEquals("header", ((TextView) AppTestBase.row(rv, 0)).getText().toString());
        // Row 2 holds "b", and the listener receives its data index 1. The click on the header row
        // reports nothing.
        AppTestBase.row(rv, 2).performClick();
        AppTestBase.row(rv, 0).performClick();
        assertEquals(Arrays.asList("1b"), clicked);
        // Laying out the first page already fired load-more once.
        assertEquals(1, loads[0]);
        // A non-empty page arms load-more again, so the next layout takes the count to 2.
        adapter.updateLoadMore(Arrays.asList("c"));
        AppTestBase.layout(rv);
        assertEquals(2, loads[0]);
        // An empty page adds no rows, and the count stays at 2, so paging stops once a page comes
        // back empty.
        adapter.updateLoadMore(new ArrayList<String>());
        AppTestBase.layout(rv);
        assertEquals(2, loads[0]);
        // updateRefresh replaces the data with just "d" and arms load-more again, which takes the
        // count to 3.
        adapter.updateRefresh(Arrays.asList("d"));
        AppTestBase.layout(rv);
        assertEquals(3, loads[0]);
        assertEquals(Arrays.asList("d"), adapter.getData());
    }

    @Test
    public void areaLookupMatchesWholeNamesOnly() {
        // Reads the area table through the test application's context.
        TempDbAreaHelper helper = new TempDbAreaHelper(RuntimeEnvironment.getApplication());
        // Both a city-level name and a town name resolve to their area id.
        assertEquals(500000L, helper.getCityByName("重庆市").get(0).getA_id());
        assertEquals(500240104L, helper.getCityByName("黄水镇").get(0).getA_id());
        // The partial name "重庆" finds nothing, and null gives an empty list rather than an
        // exception.
        assertTrue(helper.getCityByName("重庆").isEmpty());
        assertTrue(helper.getCityByName(null).isEmpty());
    }

    /**
     * Turns each data callback and the connection error into a string in the shared list, so the
     * test can compare their order. Callbacks the test does not check do nothing.
     */
    private static class RecordingView implements TempPullableViewI<String> {
        private final List<String> mDelivered;

        RecordingView(List<String> delivered) {
            mDelivered = delivered;
        }

        @Override
        public void onInit(String s) {
        }

        @Override
        public void onRefresh(String s) {
            mDelivered.add("refresh " + s);
        }

        @Override
        public void onLoadmore(String s) {
            mDelivered.add("more " + s);
        }

        @Override
        public void refreshStatus(boolean succeed) {
        }

        @Override
        public void loadMoreStatus(boolean succeed) {
        }

        @Override
        public void setTitle(String title) {
        }

        @Override
        public void showPro() {
        }

        @Override
        public void dismissPro() {
        }

        @Override
        public void toast(String message) {
        }

        @Override
        public void showConntectError() {
            mDelivered.add("connection error");
        }
    }
}
