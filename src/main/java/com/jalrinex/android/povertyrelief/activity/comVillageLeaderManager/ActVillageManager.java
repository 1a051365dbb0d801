/*
 * Lists village cadres page by page, with an optional time-range filter. setListeners builds a
 * pull-to-refresh presenter whose createObservable asks TempAction.reportMessag for one page using
 * the current areaCode and type. It must run before bindValues, which sets up the list and makes
 * the first refresh request. The presenter hands results back through onRefresh and onLoadmore,
 * which replace or extend the adapter's rows. The time label opens a popup whose entries set type
 * and refresh, and tapping a row stores it on TempApplication and opens ActVillageManagerInfo.
 */
package com.jalrinex.android.povertyrelief.activity.comVillageLeaderManager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.response.ResponseActVillageManagerList;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempModule.TempMVPCommImpl.TempPullablePresenterImpl;
import com.lf.tempcore.tempModule.tempMVPCommI.TempPullableViewI;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVDividerDecoration;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

import java.util.ArrayList;

import rx.Observable;

public class ActVillageManager
        extends TempActivity
        implements TempPullableViewI<ResponseActVillageManagerList>
{

    @Bind (R.id.act_village_manager_time)
    TextView             act_village_manager_time;
    @Bind (R.id.act_lv)
    TempRefreshRecyclerView act_lv;
    @Bind (R.id.show_pop_root)
    LinearLayout            show_pop_root;

    /**
     * Created in setListeners and used by bindValues, the pull-to-refresh listener, the load-more
     * listener and the popup entries; any of them running earlier would find this field null.
     */
    private TempPullablePresenterImpl<ResponseActVillageManagerList> mPrestener;
    private TempRVCommonAdapter<ResponseActVillageManagerList.RowsEntity> mAdapter;
    private String areaCode;
    /**
     * Starts as null and is set by the popup: empty for all time, or "1", "3" or "5" for the one-,
     * three- and five-month ranges. createObservable reads it on every request, so a change
     * applies from the next refresh.
     */
    private String type;
    /**
     * Holds the most recently shown popup so that onRefresh can close it once fresh data arrives.
     */
    private PopupWindow mPopTime;

    @Override
    protected void setContentView (Bundle savedInstanceState) {
        setContentView(R.layout.act_village_cader_manager_layout);
    }

    @Override
    protected void findViews () {
        Toolbar toolbar_top = (Toolbar) this.findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null) {
                toolbar_title.setText("驻村干部管理");
            }
            ImageView menu = (ImageView) toolbar_top.findViewById(R.id.toolbar_menu);
            if (menu != null) {
                menu.setImageResource(R.mipmap.icon_search);
            }
        }
    }

    @Override
    protected void setListeners () {
        mPrestener = new TempPullablePresenterImpl<ResponseActVillageManagerList>(this) {

            @Override
            public Observable<ResponseActVillageManagerList> createObservable (int queryPage, int querysize, int currentPage) {
                // queryPage is sent as a string with a fixed page size of "10", and querysize and
                // currentPage go unused. For example, queryPage 3 is sent as "3" with "10".
                return TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .reportMessag(areaCode, type, queryPage + "", "10");

            }
        };
    }

    @Override
    protected void bindValues () {
        // The adapter is created in initLv and must exist before the refresh, because onRefresh
        // writes the results into it.
        initLv(act_lv);
        mPrestener.requestRefresh();
    }

    /**
     * The switch can hold other ids, but the binder wires only the time label to this method.
     */
    @OnClick(R.id.act_village_manager_time)
    @Override
    protected void OnViewClicked (View v) {
        switch (v.getId()) {
            case R.id.act_village_manager_time:
                showTimePop();
                break;
        }
    }

    /**
     * 弹出选择时间区间的pop
     */
    private void showTimePop () {
        // A fresh popup view and window are built on each tap, replacing the one held in mPopTime.
        View time = getLayoutInflater().inflate(R.layout.pop_act_village_cader_manager_layout, null);
        time.findViewById(R.id.pop_all_time).setOnClickListener(mPopListener);
        time.findViewById(R.id.pop_one_time).setOnClickListener(mPopListener);
        time.findViewById(R.id.pop_three_time).setOnClickListener(mPopListener);
        time.findViewById(R.id.pop_five_time).setOnClickListener(mPopListener);
        // The window matches the parent in both directions and is shown just below show_pop_root.
        // Outside touch and focus let a touch outside or Back dismiss it, and the empty
        // BitmapDrawable background is what lets older Android versions register those outside
        // touches.
        mPopTime = new PopupWindow(time, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopTime.setOutsideTouchable(true);
        mPopTime.setFocusable(true);
        mPopTime.setBackgroundDrawable(new BitmapDrawable());
        mPopTime.showAsDropDown(show_pop_root);
    }

    private View.OnClickListener mPopListener = new View.OnClickListener() {
        @Override
        public void onClick (View view) {
            // Each entry sets type and the label text, then refreshes. The popup stays open until
            // onRefresh closes it when the new results arrive.
            switch (view.getId()) {
                case R.id.pop_all_time:
                    type = "";
                    act_village_manager_time.setText("所有时间");
                    mPrestener.requestRefresh();
                    break;
                case R.id.pop_one_time:
                    type = "1";
                    act_village_manager_time.setText("近一个月");
                    mPrestener.requestRefresh();
                    break;
                case R.id.pop_three_time:
                    type = "3";
                    act_village_manager_time.setText("近三个月");
                    mPrestener.requestRefresh();
                    break;
                case R.id.pop_five_time:
                    type = "5";
                    act_village_manager_time.setText("近五个月");
                    mPrestener.requestRefresh();
                    break;
            }

        }
    };

    private void initLv (TempRefreshRecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        lv.addItemDecoration(new TempRVDividerDecoration(Color.parseColor("#e6e6e6"), 2));

        // 设置刷新，加载监听
        lv.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh () {
                mPrestener.requestRefresh();
            }
        });
        // 初始化adapter
        mAdapter = new TempRVCommonAdapter<ResponseActVillageManagerList.RowsEntity>
                (getTempContext(), R.layout.item_act_village_cader_manager_layout) {

            @Override
            public void bindItemValues (TempRVHolder holder, ResponseActVillageManagerList.RowsEntity rowsEntity) {
                holder.setText(R.id.item_village_name, rowsEntity.getNAME());
                // COUNT is concatenated with an empty string so that setText receives text rather
                // than a number.
                holder.setText(R.id.item_village_num, rowsEntity.getCOUNT() + "");
                // Only the part of TIME before its first space is shown, so a value "x y" displays
                // as "x". When TIME is null or empty the time view is left untouched, and any
                // exception while setting it is printed instead of thrown.
                try {
                    if (rowsEntity.getTIME() != null && !TextUtils.isEmpty(rowsEntity.getTIME()))
                        holder.setText(R.id.item_village_time, rowsEntity.getTIME().split(" ")[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        lv.setAdapter(mAdapter);
        // The adapter's load-more callback asks the presenter for the next page, whose results
        // arrive in onLoadmore.
        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore () {
                mPrestener.requestLoadmore();
            }
        });
        // 整个item的点击监听
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseActVillageManagerList.RowsEntity>() {
            @Override
            public void onItemClick (ViewGroup parent, View view, ResponseActVillageManagerList.RowsEntity o, int position) {
                Intent i = new Intent(getTempContext(), ActVillageManagerInfo.class);
                // The tapped row reaches ActVillageManagerInfo through TempApplication under
                // Constants.TEMP_KEY rather than as an intent extra, so it is stored before the
                // activity starts.
                TempApplication.getInstance().putExtralsObj(Constants.TEMP_KEY, o);
                startActivity(i);

            }

            @Override
            public boolean onItemLongClick (ViewGroup parent, View view, ResponseActVillageManagerList.RowsEntity o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }

        });
    }

    /**
     * This and the other empty TempPullableViewI callbacks mean the presenter's title, status,
     * error, progress and toast calls have no effect on this screen.
     */
    @Override
    public void setTitle (String title) {

    }

    @Override
    public void onInit (ResponseActVillageManagerList responseActVillageManagerList) {

    }

    @Override
    public void onRefresh (ResponseActVillageManagerList responseActVillageManagerList) {
        // 关闭pop
        if (mPopTime != null && mPopTime.isShowing()) {
            mPopTime.dismiss();
        }
        // 刷新adapter 数据
        if (responseActVillageManagerList.getTotal() > 0 && responseActVillageManagerList.getRows() != null) {
            mAdapter.updateRefresh(responseActVillageManagerList.getRows());
        } else {
            mAdapter.updateRefresh(new ArrayList<ResponseActVillageManagerList.RowsEntity>());
        }
    }

    @Override
    public void onLoadmore (ResponseActVillageManagerList responseActVillageManagerList) {
        // Uses the same rule as onRefresh but appends, passing an empty list when the page has
        // nothing to add.
        if (responseActVillageManagerList.getTotal() > 0 && responseActVillageManagerList.getRows() != null) {
            mAdapter.updateLoadMore(responseActVillageManagerList.getRows());
        } else {
            mAdapter.updateLoadMore(new ArrayList<ResponseActVillageManagerList.RowsEntity>());
        }
    }

    @Override
    public void refreshStatus (boolean succeed) {

    }

    @Override
    public void loadMoreStatus (boolean succeed) {

    }

    @Override
    public void showConntectError () {

    }
    @Override
    public void showPro () {

    }

    @Override
    public void dismissPro () {

    }

    @Override
    public void toast (String s) {

    }
}
