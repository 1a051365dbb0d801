/*
 * Shows a funds summary screen: a header of totals fetched once through priceProjectCount, and one
 * shared refreshable list that switches among three groupings, by department, by area and by
 * implementation time. Each grouping owns a view callback, a presenter whose createObservable
 * builds the request, and an adapter that renders rows and handles taps. onClick swaps which
 * adapter the list shows and requests a fresh load. The time string read from the intent is shared
 * by all requests and by the row taps that open ActFundsList, with an empty string meaning no time
 * filter. bindValues depends on the presenters built in setListeners and builds all three adapters
 * before attaching the first.
 */
package com.jalrinex.android.povertyrelief.activity.comFunds;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.response.ResponaeAllMoney;
import com.jalrinex.android.povertyrelief.response.ResponseQueryMoneyByArea;
import com.jalrinex.android.povertyrelief.response.ResponseQueryMoneyByDepartment;
import com.jalrinex.android.povertyrelief.response.ResponseQueryMoneyByTime;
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

public class ActFundsSum extends TempActivity {

    /**
     * Filled by the generated binder: the header's project count, four figure views and total
     * money, plus the three tab labels whose colour marks the active grouping.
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
    @Bind(R.id.act_project_sum_left_tv)
    TextView act_project_sum_left_tv;
    @Bind(R.id.act_project_sum_middle_tv)
    TextView act_project_sum_middle_tv;
    @Bind(R.id.act_project_sum_right_tv)
    TextView act_project_sum_right_tv;
    @Bind(R.id.act_project_sum_project_money)
    TextView act_project_sum_project_money;
    /**
     * One list view serves all three groupings; its adapter is replaced on each tab switch.
     */
    @Bind(R.id.act_lv)
    TempRefreshRecyclerView act_lv;

    /**
     * Time filter sent with every request; an empty string selects the request variant with two
     * empty arguments and is forwarded as-is to ActFundsList.
     */
    private String time;
    /**
     * Active grouping: 0 department, 1 area, 2 implementation time. Only onClick sets it, and the
     * pull-to-refresh listener reads it so a pull reloads whichever grouping is shown. It starts
     * at 0 to match the left adapter attached in bindValues.
     */
    private int position = 0;

    /**
     * Presenter and view callback for the department grouping; the presenter hands each refresh or
     * load-more response to mLeftViewI, which pushes the rows into mLeftAdapter. The middle and
     * right pairs follow the same pattern for area and implementation time.
     */
    private TempPullablePresenterImpl<ResponseQueryMoneyByDepartment> mLeftPrestener;
    private TempPullableViewI<ResponseQueryMoneyByDepartment> mLeftViewI;
    private TempPullablePresenterImpl<ResponseQueryMoneyByArea> mMiddlePrestener;
    private TempPullableViewI<ResponseQueryMoneyByArea> mMiddleViewI;
    private TempPullableViewI<ResponseQueryMoneyByTime> mRightViewI;
    private TempPullablePresenterImpl<ResponseQueryMoneyByTime> mRightPrestener;
    /**
     * Row adapters, created in bindValues; the view callbacks touch them only when a response
     * arrives.
     */
    private TempRVCommonAdapter<ResponseQueryMoneyByDepartment.DataEntity> mLeftAdapter;
    private TempRVCommonAdapter<ResponseQueryMoneyByArea.DataEntity> mMiddleAdapter;
    private TempRVCommonAdapter<ResponseQueryMoneyByTime.DataEntity> mRightAdapter;

    /**
     * Reads the time filter from the intent; the extra must be present because time is
     * dereferenced at once. The value "1" becomes an empty string, so every later time.equals("")
     * check treats it as no filter.
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_funds_sum_layout);
        time = getIntent().getStringExtra(Constants.TEMP_KEY);
        if (time.equals("1")) {
            time = "";
        }
    }

    @Override
    protected void findViews() {
        // The title is set only when the layout contains both the toolbar and a title view inside
        // it; otherwise nothing is changed.
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null) {
                toolbar_title.setText("资金总计");
            }
        }
    }

    @Override
    protected void setListeners() {
        // Of the callback methods only onRefresh and onLoadmore act. A response whose data is null
        // reaches the adapter as an empty list, so the adapter is still updated but never receives
        // null.
        mLeftViewI = new TempPullableViewI<ResponseQueryMoneyByDepartment>() {
            @Override
            public void onInit(ResponseQueryMoneyByDepartment responseQueryMoneyByDepartment) {

            }

            @Override
            public void onRefresh(ResponseQueryMoneyByDepartment responseQueryMoneyByDepartment) {
                if (responseQueryMoneyByDepartment.getData() != null) {
                    mLeftAdapter.updateRefresh(responseQueryMoneyByDepartment.getData());
                } else {
                    mLeftAdapter.updateRefresh(new ArrayList());
                }
            }

            @Override
            public void onLoadmore(ResponseQueryMoneyByDepartment responseQueryMoneyByDepartment) {
                if (responseQueryMoneyByDepartment.getData() != null) {
                    mLeftAdapter.updateLoadMore(responseQueryMoneyByDepartment.getData());
                } else {
                    mLeftAdapter.updateLoadMore(new ArrayList());
                }
            }

            @Override
            public void refreshStatus(boolean succeed) {

            }

            @Override
            public void loadMoreStatus(boolean succeed) {

            }

            @Override
            public void setTitle(String s) {

            }

            @Override
            public void showPro() {

            }

            @Override
            public void dismissPro() {

            }

            @Override
            public void toast(String s) {

            }

            @Override
            public void showConntectError() {

            }
        };
        // Builds the department request for a page. With no time filter both arguments are empty
        // strings; otherwise it sends the time and the page number as decimal text, so time "T"
        // and page 3 send ("T", "3").
        mLeftPrestener = new TempPullablePresenterImpl<ResponseQueryMoneyByDepartment>(mLeftViewI) {
            @Override
            public Observable<ResponseQueryMoneyByDepartment> createObservable(int queryPage, int querysize, int currentPage) {
                return time.equals("") ? TempRemoteApiFactory.createRemoteApi(TempAction.class).priceProjectDepart("", "") :
                        TempRemoteApiFactory.createRemoteApi(TempAction.class).priceProjectDepart(time, "" + queryPage);
            }
        };
        // Same shape as the department callback, feeding mMiddleAdapter with area rows.
        mMiddleViewI = new TempPullableViewI<ResponseQueryMoneyByArea>() {
            @Override
            public void onInit(ResponseQueryMoneyByArea responseQueryMoneyByArea) {

            }

            @Override
            public void onRefresh(ResponseQueryMoneyByArea responseQueryMoneyByArea) {
                if (responseQueryMoneyByArea.getData() != null) {
                    mMiddleAdapter.updateRefresh(responseQueryMoneyByArea.getData());
                } else {
                    mMiddleAdapter.updateRefresh(new ArrayList());
                }
            }

            @Override
            public void onLoadmore(ResponseQueryMoneyByArea responseQueryMoneyByArea) {
                if (responseQueryMoneyByArea.getData() != null) {
                    mMiddleAdapter.updateLoadMore(responseQueryMoneyByArea.getData());
                } else {
                    mMiddleAdapter.updateLoadMore(new ArrayList());
                }

            }

            @Override
            public void refreshStatus(boolean succeed) {

            }

            @Override
            public void loadMoreStatus(boolean succeed) {

            }

            @Override
            public void setTitle(String s) {

            }

            @Override
            public void showPro() {

            }

            @Override
            public void dismissPro() {

            }

            @Override
            public void toast(String s) {

            }

            @Override
            public void showConntectError() {

            }
        };
        // Area request, choosing its arguments the same way as the department presenter.
        mMiddlePrestener = new TempPullablePresenterImpl<ResponseQueryMoneyByArea>(mMiddleViewI) {
            @Override
            public Observable<ResponseQueryMoneyByArea> createObservable(int queryPage, int querysize, int currentPage) {
                return time.equals("") ? TempRemoteApiFactory.createRemoteApi(TempAction.class).priceProjectArea("", "") :
                        TempRemoteApiFactory.createRemoteApi(TempAction.class).priceProjectArea(time, "" + queryPage);
            }
        };
        // Feeds mRightAdapter with implementation-time rows; a refresh with null data is passed on
        // as an empty list.
        mRightViewI = new TempPullableViewI<ResponseQueryMoneyByTime>() {
            @Override
            public void onInit(ResponseQueryMoneyByTime responseQueryMoneyByTime) {

            }

            @Override
            public void onRefresh(ResponseQueryMoneyByTime responseQueryMoneyByTime) {
                if (responseQueryMoneyByTime.getData() != null) {
                    mRightAdapter.updateRefresh(responseQueryMoneyByTime.getData());
                } else {
                    mRightAdapter.updateRefresh(new ArrayList());
                }

            }

            @Override
            public void onLoadmore(ResponseQueryMoneyByTime responseQueryMoneyByTime) {
            }

            @Override
            public void refreshStatus(boolean succeed) {

            }

            @Override
            public void loadMoreStatus(boolean succeed) {

            }

            @Override
            public void setTitle(String s) {

            }

            @Override
            public void showPro() {

            }

            @Override
            public void dismissPro() {

            }

            @Override
            public void toast(String s) {

            }

            @Override
            public void showConntectError() {

            }
        };
        // Implementation-time request, with the same empty-versus-time argument choice as the
        // other two presenters.
        mRightPrestener = new TempPullablePresenterImpl<ResponseQueryMoneyByTime>(mRightViewI) {
            @Override
            public Observable<ResponseQueryMoneyByTime> createObservable(int queryPage, int querysize, int currentPage) {
                return time.equals("") ? TempRemoteApiFactory.createRemoteApi(TempAction.class).priceProjectImpleTime("", "") :
                        TempRemoteApiFactory.createRemoteApi(TempAction.class).priceProjectImpleTime(time, "" + queryPage);
            }
        };
    }

    /**
     * The layout manager and refresh listener are set before any adapter, and the header totals
     * are requested. All three adapters must exist before setLeftAdapter attaches one and asks
     * mLeftPrestener, built in setListeners, for the first page.
     */
    @Override
    protected void bindValues() {
        initLv(act_lv);
        priceProjectCount(time);
        initLeftAdapter();
        initMiddleAdapter();
        initRightAdapter();
        setLeftAdapter();
    }

    @Override
    @OnClick({})
    protected void OnViewClicked(View view) {

    }

    /**
     * Tab handler for the three regions bound by the binder. position is updated before the
     * adapter swap, so a later pull-to-refresh goes to the new grouping. The chosen label turns
     * colorPrimary and the other two color_535353. Every tap, including on the tab already shown,
     * attaches the adapter again and requests a fresh load.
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
            default:

                break;
        }
    }

    /**
     * Loads the header totals once behind a progress dialog, leaving its dismissal to onCompleted
     * or onError. The parameter shadows the field but receives the same value from bindValues.
     */
    private void priceProjectCount(String time) {
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).priceProjectCount(time), new TempRemoteApiFactory.OnCallBack<ResponaeAllMoney>() {

            @Override
            public void onSucceed(ResponaeAllMoney responaeAllMoney) {
                // type 1 marks success, and getData must then be non-null; any other type shows
                // the response's message. Amounts get the 万 suffix. The figure views project_1 to
                // project_4 take PROJECT1, PRICE1, PROJECT2 and PRICE2 in that order.
                if (responaeAllMoney.getType() == 1) {
                    act_project_sum_project_num.setText(responaeAllMoney.getData().getCOUNT());
                    act_project_sum_project_money.setText(responaeAllMoney.getData().getPLANT() + "万");
                    act_project_sum_project_1.setText(responaeAllMoney.getData().getPROJECT1());
                    act_project_sum_project_3.setText(responaeAllMoney.getData().getPROJECT2());
                    act_project_sum_project_2.setText(responaeAllMoney.getData().getPRICE1() + "万");
                    act_project_sum_project_4.setText(responaeAllMoney.getData().getPRICE2() + "万");
                } else {
                    showToast(responaeAllMoney.getMsg());
                }

            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            // On failure the dialog is closed here and a generic connection toast is shown instead
            // of any server message.
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                showConnectedFaildToast();
            }
        });


    }

    /**
     * Each set*Adapter method attaches its adapter before requesting a refresh, so the response
     * lands in the adapter already on screen.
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

    /**
     * Rows grouped by implementation time. Counts get the suffix 个 and amounts 万, appended to the
     * raw strings as they arrive.
     */
    private void initRightAdapter() {
        mRightAdapter = new TempRVCommonAdapter<ResponseQueryMoneyByTime.DataEntity>(getTempContext(), R.layout.item_act_funds_sum_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseQueryMoneyByTime.DataEntity dataEntity) {
                // The title joins a fixed label with IMPLEMENT_TIME, the same value a tap on the
                // row passes on.
                holder.setText(R.id.item_act_project_sum_title, "扶贫年限：" + dataEntity.getIMPLEMENT_TIME());
                holder.setText(R.id.item_act_project_sum_num, dataEntity.getCOUNT() + "个");
                holder.setText(R.id.item_act_project_sum_num_1, dataEntity.getPLANT() + "万");
                holder.setText(R.id.item_act_project_sum_num_2, dataEntity.getPROJECT1() + "万");
                holder.setText(R.id.item_act_project_sum_num_3, dataEntity.getPRICE1() + "万");
                holder.setText(R.id.item_act_project_sum_num_4, dataEntity.getPROJECT2() + "个");
                // A missing or non-numeric PLANT or PRICE1 leaves d at 0 instead of failing the bind.
                double d = 0;
                try {
                    d = (Double.parseDouble(dataEntity.getPLANT())) - (Double.parseDouble(dataEntity.getPRICE1()));
                } catch (Exception e) {
                }
                // num_5 shows PRICE2 when it has text, and is cleared otherwise, so a recycled row
                // keeps no amount of another row.
                if (!TextUtils.isEmpty(dataEntity.getPRICE2()))
                    holder.setText(R.id.item_act_project_sum_num_5, dataEntity.getPRICE2() + "万");
                else
                    holder.setText(R.id.item_act_project_sum_num_5, "");
            }
        };
        mRightAdapter.setOnItemClickListener(new OnItemClickListener<ResponseQueryMoneyByTime.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, ResponseQueryMoneyByTime.DataEntity dataEntity, int position) {
                // Opens ActFundsList with the time filter in the first slot and this row's
                // IMPLEMENT_TIME in the last, leaving the two middle slots empty. With no filter,
                // the first slot is empty too.
                if (time.equals("")) {
                    ActFundsList.startActFundsList(getTempContext(), "", "", "", dataEntity.getIMPLEMENT_TIME());
                } else {
                    ActFundsList.startActFundsList(getTempContext(), time, "", "", dataEntity.getIMPLEMENT_TIME());
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, ResponseQueryMoneyByTime.DataEntity dataEntity, int position) {
                return false;
            }
        });
    }

    /**
     * Rows grouped by area. The title shows TOWN and COUNTRYNAME separated by two spaces, while a
     * tap passes the row's COUNTRY value in the third slot of ActFundsList.
     */
    private void initMiddleAdapter() {
        mMiddleAdapter = new TempRVCommonAdapter<ResponseQueryMoneyByArea.DataEntity>(getTempContext(), R.layout.item_act_funds_sum_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseQueryMoneyByArea.DataEntity dataEntity) {
                holder.setText(R.id.item_act_project_sum_title, "扶贫地区：" + dataEntity.getTOWN() + "  " + dataEntity.getCOUNTRYNAME());
                holder.setText(R.id.item_act_project_sum_num, dataEntity.getCOUNT() + "个");
                holder.setText(R.id.item_act_project_sum_num_1, dataEntity.getPLANT() + "万");
                holder.setText(R.id.item_act_project_sum_num_2, dataEntity.getPROJECT1() + "万");
                holder.setText(R.id.item_act_project_sum_num_3, dataEntity.getPRICE1() + "万");
                holder.setText(R.id.item_act_project_sum_num_4, dataEntity.getPROJECT2() + "个");
                if (!TextUtils.isEmpty(dataEntity.getPRICE2()))
                    holder.setText(R.id.item_act_project_sum_num_5, dataEntity.getPRICE2() + "万");
                else
                    holder.setText(R.id.item_act_project_sum_num_5, "");
            }
        };
        mMiddleAdapter.setOnItemClickListener(new OnItemClickListener<ResponseQueryMoneyByArea.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, ResponseQueryMoneyByArea.DataEntity dataEntity, int position) {
                if (time.equals("")) {
                    ActFundsList.startActFundsList(getTempContext(), "", "", dataEntity.getCOUNTRY(), "");
                } else {
                    ActFundsList.startActFundsList(getTempContext(), time, "", dataEntity.getCOUNTRY(), "");
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, ResponseQueryMoneyByArea.DataEntity dataEntity, int position) {
                return false;
            }
        });
    }

    /**
     * Rows grouped by department. Unlike the other two adapters, every figure goes through
     * getString, so a missing value shows as 0; for example, a null PLANT renders as 0万.
     */
    private void initLeftAdapter() {
        mLeftAdapter = new TempRVCommonAdapter<ResponseQueryMoneyByDepartment.DataEntity>(getTempContext(), R.layout.item_act_funds_sum_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseQueryMoneyByDepartment.DataEntity dataEntity) {
                holder.setText(R.id.item_act_project_sum_title, "部门名称：" + dataEntity.getDEPARTMENTNAME());
                holder.setText(R.id.item_act_project_sum_num, getString(dataEntity.getCOUNT()) + "个");
                holder.setText(R.id.item_act_project_sum_num_1, getString(dataEntity.getPLANT()) + "万");
                holder.setText(R.id.item_act_project_sum_num_2, getString(dataEntity.getPROJECT1()) + "万");
                holder.setText(R.id.item_act_project_sum_num_3, getString(dataEntity.getPRICE1()) + "万");
                holder.setText(R.id.item_act_project_sum_num_4, getString(dataEntity.getPROJECT2()) + "个");
                // TextUtils.isEmpty is true for both null and "", so num_5 is blanked in either
                // case instead of showing 0.
                if (!TextUtils.isEmpty(dataEntity.getPRICE2()))
                    holder.setText(R.id.item_act_project_sum_num_5, getString(dataEntity.getPRICE2()) + "万");
                else
                    holder.setText(R.id.item_act_project_sum_num_5, "");
            }
        };
        // A tap passes the row's DEPARTMENT in the second slot, after the time filter, leaving the
        // last two slots empty.
        mLeftAdapter.setOnItemClickListener(new OnItemClickListener<ResponseQueryMoneyByDepartment.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, ResponseQueryMoneyByDepartment.DataEntity dataEntity, int position) {
                if (time.equals("")) {
                    ActFundsList.startActFundsList(getTempContext(), "", dataEntity.getDEPARTMENT(), "", "");
                } else {
                    ActFundsList.startActFundsList(getTempContext(), time, dataEntity.getDEPARTMENT(), "", "");
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, ResponseQueryMoneyByDepartment.DataEntity dataEntity, int position) {
                return false;
            }
        });

    }

    /**
     * Maps null to "0" and returns any other string unchanged, so "12.5" stays "12.5". Because it
     * takes a String, calls with a String argument resolve here and not to the inherited
     * getString(int) resource lookup.
     */
    private String getString(String s) {
        return s == null ? "0" : s;
    }

    /**
     * The parameter shadows the field of the same name and is the same view when called from
     * bindValues. The refresh listener dispatches on position; a value outside 0 to 2 matches no
     * case and does nothing.
     */
    private void initLv(TempRefreshRecyclerView act_lv) {
        act_lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        act_lv.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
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
