/*
 * Shows project totals under an optional time filter: five summary counts at the top, and one list
 * below that switches between three breakdowns, by department, by area and by implementation year.
 * Each breakdown has its own adapter, a view callback that writes fetched rows into that adapter,
 * and a presenter whose observable calls the matching remote count endpoint. The tab handler and
 * the pull-to-refresh listener share the position field to pick which presenter to refresh.
 * Tapping a row opens ActProjectList filtered by that row's key together with the time filter. The
 * time field is set once from the intent and feeds every request.
 */
package com.jalrinex.android.povertyrelief.activity.comProjectManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.response.ResponseAllProject;
import com.jalrinex.android.povertyrelief.response.ResponseQueryAreaData;
import com.jalrinex.android.povertyrelief.response.ResponseQueryDeparment;
import com.jalrinex.android.povertyrelief.response.ResponseQueryYearData;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.TempMVPCommImpl.TempPullablePresenterImpl;
import com.lf.tempcore.tempModule.tempMVPCommI.TempPullableViewI;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

import java.util.ArrayList;

import rx.Observable;

/**
 * ActProjectSum
 * 项目总计
 */
public class ActProjectSum extends TempActivity {
    /**
     * The five summary counters, filled by projectCount: the total first, then the four per-type
     * counts.
     */
    @Bind(R.id.act_project_sum_project_num)
    TextView act_project_sum_project_num;
    @Bind(R.id.act_project_sum_project_1)
    TextView act_project_sum_project_1;
    @Bind(R.id.act_project_sum_project_2)
    TextView act_project_sum_project_2;
    @Bind(R.id.act_project_sum_project_3)
    TextView act_project_sum_project_3;
    @Bind(R.id.act_project_sum_project_4)
    TextView act_project_sum_project_4;

    /**
     * Labels of the three tabs. onClick recolors them to mark which tab is selected.
     */
    @Bind(R.id.act_project_sum_left_tv)
    TextView act_project_sum_left_tv;
    @Bind(R.id.act_project_sum_middle_tv)
    TextView act_project_sum_middle_tv;
    @Bind(R.id.act_project_sum_right_tv)
    TextView act_project_sum_right_tv;
    /**
     * A single list shared by all three tabs. Its adapter is replaced every time the tab changes.
     */
    @Bind(R.id.act_lv)
    TempRefreshRecyclerView act_lv;

    /**
     * Department-tab adapter, built in initLeftAdapter and filled through mLeftViewI.
     */
    private TempRVCommonAdapter<ResponseQueryDeparment.DataEntity> mLeftAdapter;//左adapter

    /**
     * The presenter is given this callback in its constructor, and the callback writes the fetched
     * rows into mLeftAdapter.
     */
    private TempPullableViewI<ResponseQueryDeparment> mLeftViewI;
    private TempPullablePresenterImpl<ResponseQueryDeparment> mLeftPrestener;

    /**
     * Area-tab adapter, built in initMiddleAdapter and filled through mMiddleViewI.
     */
    private TempRVCommonAdapter<ResponseQueryAreaData.DataEntity> mMiddleAdapter;//中adapter

    private TempPullableViewI<ResponseQueryAreaData> mMiddleViewI;
    private TempPullablePresenterImpl<ResponseQueryAreaData> mMiddlePrestener;

    /**
     * Year-tab adapter, built in initRightAdapter and filled through mRightViewI.
     */
    private TempRVCommonAdapter<ResponseQueryYearData.DataEntity> mRightAdapter;//右adapter

    private TempPullableViewI<ResponseQueryYearData> mRightViewI;
    private TempPullablePresenterImpl<ResponseQueryYearData> mRightPrestener;

    /**
     * 0 is the department tab, 1 the area tab and 2 the year tab. onClick writes it and the
     * refresh listener in initLv reads it. It starts at 0 to match the department list that
     * bindValues loads first.
     */
    private int position = 0;//tab的位置

    /**
     * Time filter read from the intent. Requests and row clicks take their empty-time form when
     * this is "".
     */
    private String time;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_projace_sum_layout);
        // This must be read before any request is built, because every presenter, the summary call
        // and each row click read this field later.
        time = getIntent().getStringExtra(Constants.TEMP_KEY);
        // The value "1" is turned into "". From here on the code only ever compares time against
        // "".
        if (time.equals("1")) {
            time = "";
        }
    }

    @Override
    protected void findViews() {
        // The toolbar and its title view may both be absent from the layout, so each lookup is
        // null-checked before the title text is set.
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null) {
                toolbar_title.setText("项目总计");
            }
        }
    }

    @Override
    protected void setListeners() {
        // Department callback. A refresh replaces the adapter's rows and a load-more appends to
        // them. A null data list is swapped for an empty list, so a refresh clears the old rows
        // instead of leaving them visible.
        mLeftViewI = new TempPullableViewI<ResponseQueryDeparment>() {
            @Override
            public void onInit(ResponseQueryDeparment responseQueryDeparment) {

            }


            @Override
            public void onRefresh(ResponseQueryDeparment responseQueryDeparment) {
                if (responseQueryDeparment.getData() != null) {
                    mLeftAdapter.updateRefresh(responseQueryDeparment.getData());
                } else {
                    mLeftAdapter.updateRefresh(new ArrayList<ResponseQueryDeparment.DataEntity>());
                }
            }

            @Override
            public void onLoadmore(ResponseQueryDeparment responseQueryDeparment) {
                if (responseQueryDeparment.getData() != null) {
                    mLeftAdapter.updateLoadMore(responseQueryDeparment.getData());
                } else {
                    mLeftAdapter.updateLoadMore(new ArrayList<ResponseQueryDeparment.DataEntity>());
                }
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

            }
        };

        // Department presenter, tied to mLeftViewI through its constructor. Its observable comes
        // from createObservable below.
        mLeftPrestener = new TempPullablePresenterImpl<ResponseQueryDeparment>(mLeftViewI) {
            @Override
            public Observable<ResponseQueryDeparment> createObservable(int queryPage, int querysize, int currentPage) {
                // When time is empty, the page argument is also sent empty. Otherwise queryPage is
                // sent as text, so page 2 becomes "2". querysize and currentPage are not used.
                return time.equals("") ? TempRemoteApiFactory.createRemoteApi(TempAction.class).projectCountDepartment(time, "") :
                        TempRemoteApiFactory.createRemoteApi(TempAction.class).projectCountDepartment(time, "" + queryPage);
            }
        };

        // Same refresh and load-more handling as the department callback, applied to area data in
        // mMiddleAdapter.
        mMiddleViewI = new TempPullableViewI<ResponseQueryAreaData>() {
            @Override
            public void onInit(ResponseQueryAreaData responseQueryAreaData) {

            }


            @Override
            public void onRefresh(ResponseQueryAreaData responseQueryAreaData) {
                if (responseQueryAreaData.getData() != null) {
                    mMiddleAdapter.updateRefresh(responseQueryAreaData.getData());
                } else {
                    mMiddleAdapter.updateRefresh(new ArrayList<ResponseQueryAreaData.DataEntity>());
                }
            }

            @Override
            public void onLoadmore(ResponseQueryAreaData responseQueryAreaData) {
                if (responseQueryAreaData.getData() != null) {
                    mMiddleAdapter.updateLoadMore(responseQueryAreaData.getData());
                } else {
                    mMiddleAdapter.updateLoadMore(new ArrayList<ResponseQueryAreaData.DataEntity>());
                }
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

            }
        };

        // Area presenter, tied to mMiddleViewI.
        mMiddlePrestener = new TempPullablePresenterImpl<ResponseQueryAreaData>(mMiddleViewI) {
            @Override
            public Observable<ResponseQueryAreaData> createObservable(int queryPage, int querysize, int currentPage) {
                // Same page rule as the department request, sent to projectCountArea.
                return time.equals("") ? TempRemoteApiFactory.createRemoteApi(TempAction.class).projectCountArea(time, "") :
                        TempRemoteApiFactory.createRemoteApi(TempAction.class).projectCountArea(time, "" + queryPage);
            }
        };

        // Year callback. Only a refresh writes rows into mRightAdapter, replacing them, or
        // clearing them when data is null. Load-more results are not written to the adapter.
        mRightViewI = new TempPullableViewI<ResponseQueryYearData>() {
            @Override
            public void onInit(ResponseQueryYearData responseQueryYearData) {

            }


            @Override
            public void onRefresh(ResponseQueryYearData responseQueryYearData) {
                if (responseQueryYearData.getData() != null) {
                    mRightAdapter.updateRefresh(responseQueryYearData.getData());
                } else {
                    mRightAdapter.updateRefresh(new ArrayList<ResponseQueryYearData.DataEntity>());
                }
            }

            @Override
            public void onLoadmore(ResponseQueryYearData responseQueryYearData) {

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

            }
        };

        // Year presenter, tied to mRightViewI.
        mRightPrestener = new TempPullablePresenterImpl<ResponseQueryYearData>(mRightViewI) {
            @Override
            public Observable<ResponseQueryYearData> createObservable(int queryPage, int querysize, int currentPage) {
                // Same page rule as the department request, sent to projectCountImpleTime.
                return time.equals("") ? TempRemoteApiFactory.createRemoteApi(TempAction.class).projectCountImpleTime(time, "") :
                        TempRemoteApiFactory.createRemoteApi(TempAction.class).projectCountImpleTime(time, "" + queryPage);
            }
        };
    }

    /**
     * The order matters. The list gets its layout manager and refresh listener first.
     * setLeftAdapter needs mLeftAdapter already built here and mLeftPrestener already created in
     * setListeners, otherwise it would attach a null adapter or call a null presenter.
     * projectCount fills the summary counters and does not depend on the list.
     */
    @Override
    protected void bindValues() {
        initLv(act_lv);

        projectCount(time);

        initLeftAdapter();

        initMiddleAdapter();

        initRightAdapter();

        setLeftAdapter();

    }

    @Override
    protected void OnViewClicked(View view) {
    }

    /**
     * Each tab sets position, colors its own label colorPrimary and the other two color_535353,
     * then swaps in its adapter and refreshes it. For example, tapping the middle tab sets
     * position to 1, attaches mMiddleAdapter and refreshes mMiddlePrestener, so a later
     * pull-to-refresh also goes to the area presenter.
     */
    @OnClick({R.id.act_project_sum_left, R.id.act_project_sum_middle, R.id.act_project_sum_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_project_sum_left:
                position = 0;
                act_project_sum_left_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                act_project_sum_middle_tv.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_right_tv.setTextColor(getResources().getColor(R.color.color_535353));
                setLeftAdapter();
                break;
            case R.id.act_project_sum_middle:
                position = 1;
                act_project_sum_middle_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                act_project_sum_left_tv.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_right_tv.setTextColor(getResources().getColor(R.color.color_535353));
                setMiddleAdapter();
                break;
            case R.id.act_project_sum_right:
                position = 2;
                act_project_sum_right_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                act_project_sum_left_tv.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_middle_tv.setTextColor(getResources().getColor(R.color.color_535353));
                setRightAdapter();
                break;
        }
    }

    /**
     * 项目数量
     *
     * @param time
     */
    private void projectCount(String time) {
        // A progress dialog covers the summary request. Both onCompleted and onError dismiss it,
        // so it closes whether the request succeeds or fails.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).projectCount(time), new TempRemoteApiFactory.OnCallBack<ResponseAllProject>() {
            @Override
            public void onSucceed(ResponseAllProject data) {
                // A type of 1 marks success. Each count is joined to "" so that setText receives a
                // String. Any other type shows the server's message as a toast and leaves the
                // counters unchanged.
                if (data.getType() == 1) {
                    act_project_sum_project_num.setText("" + data.getData().getCOUNT());
                    act_project_sum_project_1.setText("" + data.getData().getPRESSTYPE1());
                    act_project_sum_project_2.setText("" + data.getData().getPRESSTYPE2());
                    act_project_sum_project_3.setText("" + data.getData().getPRESSTYPE3());
                    act_project_sum_project_4.setText("" + data.getData().getPRESSTYPE4());
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Each set*Adapter method replaces the shared list's adapter and then refreshes that tab's
     * presenter, so every tab switch fetches its data again instead of reusing earlier rows.
     */
    private void setRightAdapter() {
        act_lv.setAdapter(mRightAdapter);
        mRightPrestener.requestRefresh();
    }

    private void setMiddleAdapter() {
        act_lv.setAdapter(mMiddleAdapter);
        mMiddlePrestener.requestRefresh();
    }

    private void setLeftAdapter() {
        act_lv.setAdapter(mLeftAdapter);
        mLeftPrestener.requestRefresh();
    }

    private void initRightAdapter() {
        // All three adapters inflate the same row layout, which holds a title, the planned project
        // count and four per-type counts.
        mRightAdapter = new TempRVCommonAdapter<ResponseQueryYearData.DataEntity>(getTempContext(), R.layout.item_act_projace_sum_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseQueryYearData.DataEntity dataEntity) {
                holder.setText(R.id.item_act_project_sum_title, "扶贫年限：" + dataEntity.getIMPLEMENT_TIME());
                holder.setText(R.id.item_act_project_sum_num, "项目规划个数：" + dataEntity.getCOUNT());
                holder.setText(R.id.item_act_project_sum_num_1, "" + dataEntity.getPRESSTYPE1());
                holder.setText(R.id.item_act_project_sum_num_2, "" + dataEntity.getPRESSTYPE2());
                holder.setText(R.id.item_act_project_sum_num_3, "" + dataEntity.getPRESSTYPE3());
                holder.setText(R.id.item_act_project_sum_num_4, "" + dataEntity.getPRESSTYPE4());
            }
        };
        // Opens ActProjectList with the time filter and this row's implementation year, and leaves
        // the department and area arguments empty.
        mRightAdapter.setOnItemClickListener(new OnItemClickListener<ResponseQueryYearData.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, ResponseQueryYearData.DataEntity dataEntity, int i) {
                if (time.equals("")) {
                    ActProjectList.startActProjectList(getTempContext(), "", "", "", dataEntity.getIMPLEMENT_TIME());
                } else {
                    ActProjectList.startActProjectList(getTempContext(), time, "", "", dataEntity.getIMPLEMENT_TIME());
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, ResponseQueryYearData.DataEntity dataEntity, int i) {
                return false;
            }
        });
    }

    /**
     * Area fields may be null, so each one passes through getString, which shows "0" for a missing
     * value. For example, a null TOWN renders as "扶贫地区：0  " followed by the country name.
     */
    private void initMiddleAdapter() {
        mMiddleAdapter = new TempRVCommonAdapter<ResponseQueryAreaData.DataEntity>(getTempContext(), R.layout.item_act_projace_sum_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseQueryAreaData.DataEntity dataEntity) {
                holder.setText(R.id.item_act_project_sum_title, "扶贫地区：" + getString(dataEntity.getTOWN()) + "  " + getString(dataEntity.getCOUNTRYNAME()));
                holder.setText(R.id.item_act_project_sum_num, "项目规划个数：" + getString(dataEntity.getCOUNT()));
                holder.setText(R.id.item_act_project_sum_num_1, getString(dataEntity.getPRESSTYPE1()));
                holder.setText(R.id.item_act_project_sum_num_2, getString(dataEntity.getPRESSTYPE2()));
                holder.setText(R.id.item_act_project_sum_num_3, getString(dataEntity.getPRESSTYPE3()));
                holder.setText(R.id.item_act_project_sum_num_4, getString(dataEntity.getPRESSTYPE4()));
            }
        };
        // The click passes the row's COUNTRY value as the area filter, not the COUNTRYNAME shown
        // in the title.
        mMiddleAdapter.setOnItemClickListener(new OnItemClickListener<ResponseQueryAreaData.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, ResponseQueryAreaData.DataEntity dataEntity, int i) {
                if (time.equals("")) {
                    ActProjectList.startActProjectList(getTempContext(), "", "", dataEntity.getCOUNTRY(), "");
                } else {
                    ActProjectList.startActProjectList(getTempContext(), time, "", dataEntity.getCOUNTRY(), "");
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, ResponseQueryAreaData.DataEntity dataEntity, int i) {
                return false;
            }
        });
    }

    /**
     * Turns null into "0" and returns any other string unchanged. Only the area rows use it.
     */
    private String getString(String string) {
        return string == null ? "0" : string;
    }

    private void initLeftAdapter() {
        // Department rows. The title shows DEPARTMENTNAME, while the click passes DEPARTMENT as
        // the department filter.
        mLeftAdapter = new TempRVCommonAdapter<ResponseQueryDeparment.DataEntity>(getTempContext(), R.layout.item_act_projace_sum_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseQueryDeparment.DataEntity dataEntity) {
                holder.setText(R.id.item_act_project_sum_title, "部门名称：" + dataEntity.getDEPARTMENTNAME());
                holder.setText(R.id.item_act_project_sum_num, "项目规划个数：" + dataEntity.getCOUNT());
                holder.setText(R.id.item_act_project_sum_num_1, "" + dataEntity.getPRESSTYPE1());
                holder.setText(R.id.item_act_project_sum_num_2, "" + dataEntity.getPRESSTYPE2());
                holder.setText(R.id.item_act_project_sum_num_3, "" + dataEntity.getPRESSTYPE3());
                holder.setText(R.id.item_act_project_sum_num_4, "" + dataEntity.getPRESSTYPE4());
            }
        };
        mLeftAdapter.setOnItemClickListener(new OnItemClickListener<ResponseQueryDeparment.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, ResponseQueryDeparment.DataEntity dataEntity, int i) {
                if (time.equals("")) {
                    ActProjectList.startActProjectList(getTempContext(), "", dataEntity.getDEPARTMENT(), "", "");
                } else {
                    ActProjectList.startActProjectList(getTempContext(), time, dataEntity.getDEPARTMENT(), "", "");
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, ResponseQueryDeparment.DataEntity dataEntity, int i) {
                return false;
            }
        });
    }

    /**
     * Pull-to-refresh dispatches on position to the visible tab's presenter. A position outside 0
     * to 2 refreshes nothing.
     */
    private void initLv(TempRefreshRecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        lv.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                switch (position) {
                    case 0:
                        mLeftPrestener.requestRefresh();
                        break;
                    case 1:
                        mMiddlePrestener.requestRefresh();
                        break;
                    case 2:
                        mRightPrestener.requestRefresh();
                        break;
                }
            }
        });
    }
}
