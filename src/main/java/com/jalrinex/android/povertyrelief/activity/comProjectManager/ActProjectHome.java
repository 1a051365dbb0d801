/*
 * Shows a project screen: a header of overall totals sits above a paged, pull-to-refresh list,
 * with two buttons acting as tabs. bindValues starts the totals request, and only a reply of type
 * 1 leads initLv to build the adapter, header and listeners and then request the first page. The
 * presenter created in setListeners calls createObservable for every page, reading the shared type
 * field at that moment. Its replies go to onRefresh, which replaces the rows, or onLoadmore, which
 * appends them. Tapping the header or a row opens ActProjectSum with a key string.
 */
package com.jalrinex.android.povertyrelief.activity.comProjectManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.response.ResponseActQueryProjectHome;
import com.jalrinex.android.povertyrelief.response.ResponseAllCountry;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.TempMVPCommImpl.TempPullablePresenterImpl;
import com.lf.tempcore.tempModule.tempMVPCommI.TempPullableViewI;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;
import com.lf.tempcore.tempRecyclerView.TempRVItemView;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;
import com.rey.material.widget.Button;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Observable;

public class ActProjectHome extends TempActivity implements TempPullableViewI<ResponseActQueryProjectHome> {

    /**
     * Set by ActProjectHome$$ViewBinder.bind and cleared by its unbind. The left and right buttons
     * work as two tabs that switch the list's query type.
     */
    @Bind(R.id.act_project_btn_left)
    Button act_project_btn_left;
    @Bind(R.id.act_project_btn_right)
    Button act_project_btn_right;
    @Bind(R.id.act_lv)
    TempRefreshRecyclerView act_lv;


    /**
     * Query type sent with the project list request: "1" for the left tab, "2" for the right tab
     */
    private String type = "1";

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_project_manager_layout);
    }

    @Override
    protected void findViews() {
        // The title is set only when both the toolbar and its title view exist in the layout, so a
        // layout without them is skipped silently.
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null) {
                toolbar_title.setText("扶贫项目");
            }
        }
    }

    @Override
    protected void setListeners() {
        // createObservable sends queryPage as a string with the page size fixed at "10", and
        // ignores querysize and currentPage. type is read on each call, so a tab switch changes
        // every later page request.
        mPrestener = new TempPullablePresenterImpl<ResponseActQueryProjectHome>(this) {
            @Override
            public Observable<ResponseActQueryProjectHome> createObservable(int queryPage, int querysize, int currentPage) {
                return TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .getProjectCountry(type, queryPage + "", "10");
            }
        };
    }

    @Override
    protected void bindValues() {
        getProjectCountryTotal();
    }

    /**
     * Left empty; button clicks reach onClick through the binder instead.
     */
    @Override
    @OnClick({})
    protected void OnViewClicked(View v) {

    }

    /**
     * Each branch swaps the filled and outlined backgrounds and text colours between the buttons,
     * then sets type before refreshing. The new query therefore starts again from the first page
     * for the chosen tab.
     */
    @OnClick({R.id.act_project_btn_left, R.id.act_project_btn_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.act_project_btn_left:
                act_project_btn_right.setTextColor(getResources().getColor(R.color.colorPrimary));
                act_project_btn_left.setTextColor(getResources().getColor(R.color.white));
                act_project_btn_left.setBackgroundResource(R.drawable.shape_act_project_manager_btn_bj);
                act_project_btn_right.setBackgroundResource(R.drawable.shape_act_project_manager_empty_btn_bj);
                type = "1";
                mPrestener.requestRefresh();
                break;
            case R.id.act_project_btn_right:
                act_project_btn_left.setTextColor(getResources().getColor(R.color.colorPrimary));
                act_project_btn_right.setTextColor(getResources().getColor(R.color.white));
                act_project_btn_right.setBackgroundResource(R.drawable.shape_act_project_manager_btn_bj);
                act_project_btn_left.setBackgroundResource(R.drawable.shape_act_project_manager_empty_btn_bj);
                type = "2";
                mPrestener.requestRefresh();
                break;
        }
    }

    /**
     * Loads the overall totals, then sets up the list and its header
     */
    private void getProjectCountryTotal(){
        // The progress dialog stays up until the totals request completes or fails.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .getProjectCountryTotal(),new TempRemoteApiFactory.OnCallBack<ResponseAllCountry>(){

            @Override
            public void onSucceed(ResponseAllCountry data) {
                // Only type 1 is treated as success. Any other value shows the server message, and
                // the list is never built, so mAdapter stays null.
                if(data.getType() == 1){
                    initLv(act_lv,data);
                    // The first list page is requested only after initLv, so its reply finds an
                    // adapter to fill.
                    mPrestener.requestRefresh();
                }else{
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed on this path too, so a failed request doesn't leave it
                // showing.
                dismissProgressDialog();
                showConnectedFaildToast();
            }
        });
    }

    private TempRVCommonAdapter<ResponseActQueryProjectHome.RowsEntity> mAdapter;
    private TempPullablePresenterImpl<ResponseActQueryProjectHome> mPrestener;

    /**
     * data holds the overall totals and feeds only the header. The rows come later from the
     * presenter.
     */
    private void initLv(TempRefreshRecyclerView lv, final ResponseAllCountry data) {
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        // A pull-to-refresh restarts paging from the first page through the presenter.
        lv.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPrestener.requestRefresh();
            }
        });
        mAdapter = new TempRVCommonAdapter<ResponseActQueryProjectHome.RowsEntity>(getTempContext(), R.layout.item_act_project_manager_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseActQueryProjectHome.RowsEntity rowsEntity) {
                // A row whose year value is at or after the current calendar year gets the suffix
                // 拟. A value equal to the current year shows as "<value>拟脱贫村", and an earlier one
                // as "<value>脱贫村".
                holder.setText(R.id.item_project_home_name,(rowsEntity.getALLECIATION_TIME() >= mCalendar.get(Calendar.YEAR) ? rowsEntity.getALLECIATION_TIME() + "拟" : (rowsEntity.getALLECIATION_TIME() + "")) + "脱贫村");
                // Counts and amounts go through getString, so a missing value shows as "0". For
                // example, a null ALLTOTAL shows as "0个".
                holder.setText(R.id.item_project_home_num,getString(rowsEntity.getALLTOTAL()) + "个");


                holder.setText(R.id.item_project_home_num_1,getString(rowsEntity.getPROJECT1()));
                holder.setText(R.id.item_project_home_num_2,getString(rowsEntity.getPROJECT2()));

                holder.setText(R.id.item_project_home_num_3,getString(rowsEntity.getPRESSTYPE1()));
                holder.setText(R.id.item_project_home_num_4,getString(rowsEntity.getPRESSTYPE2()));
                holder.setText(R.id.item_project_home_num_5,getString(rowsEntity.getPRESSTYPE3()));
                holder.setText(R.id.item_project_home_num_6,getString(rowsEntity.getPRESSTYPE4()));

                holder.setText(R.id.item_project_home_money,getString(rowsEntity.getCOUNT()) + "万");
                holder.setText(R.id.item_project_home_money_1,getString(rowsEntity.getPRICE1()) + "万");
                holder.setText(R.id.item_project_home_money_2,getString(rowsEntity.getPRICE2()) + "万");
            }
        };
        // The header is built from the first totals row only. The type check in
        // getProjectCountryTotal is the only thing that decides whether it appears.
        mAdapter.addHeader(new TempRVItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View mHeadView = getLayoutInflater().inflate(R.layout.head_act_project_manager_layout,parent,false);
                // With no usable first row, the header is still inflated but keeps its layout
                // defaults and gets no click handler.
                if (data.getRows() != null && !data.getRows().isEmpty() && data.getRows().get(0) != null) {
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_name)).setText(data.getRows().get(0).getNUMBER() + "个贫困村");
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num)).setText(data.getRows().get(0).getALLTOTAL() + "个");

                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num_1)).setText(data.getRows().get(0).getPROJECT1());
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num_2)).setText(data.getRows().get(0).getPROJECT2());

                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num_3)).setText(data.getRows().get(0).getPRESSTYPE1());
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num_4)).setText(data.getRows().get(0).getPRESSTYPE2());
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num_5)).setText(data.getRows().get(0).getPRESSTYPE3());
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num_6)).setText(data.getRows().get(0).getPRESSTYPE4());

                    ((TextView)mHeadView.findViewById(R.id.head_project_home_money)).setText(data.getRows().get(0).getCOUNT() + "万");
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_money_1)).setText(data.getRows().get(0).getPRICE1() + "万");
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_money_2)).setText(data.getRows().get(0).getPRICE2() + "万");

                    LinearLayout linearLayout = (LinearLayout) mHeadView.findViewById(R.id.head_project_home_ly);

                    // A tap on the header opens the summary with key "1". Rows pass their year
                    // instead.
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(getTempContext(),ActProjectSum.class);
                            i.putExtra(Constants.TEMP_KEY,"1");
                            startActivity(i);
                        }
                    });
                }


                return mHeadView;
            }

            @Override
            public void bindItemValues(View headerView) {

            }
        });

        lv.setAdapter(mAdapter);
        // Reaching the list end asks the presenter for the next page. Its reply arrives in
        // onLoadmore, which appends it.
        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPrestener.requestLoadmore();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseActQueryProjectHome.RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseActQueryProjectHome.RowsEntity o, int position) {
                // The row's year is sent as a string key, so ActProjectSum receives a different
                // key per row.
                Intent i = new Intent(getTempContext(),ActProjectSum.class);
                i.putExtra(Constants.TEMP_KEY,(o.getALLECIATION_TIME() + ""));
                startActivity(i);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseActQueryProjectHome.RowsEntity o, int position) {
                return false;
            }
        });

    }

    /**
     * Created once with the activity and compared against each row's year in bindItemValues.
     */
    private Calendar mCalendar = Calendar.getInstance();

    /**
     * Turns null into "0" so that list cells never show an empty count or amount.
     */
    private String getString(String s){
        return s == null ? "0" : s;
    }


    /**
     * Left empty; the list is filled only through onRefresh and onLoadmore.
     */
    @Override
    public void onInit(ResponseActQueryProjectHome responseActQueryProjectHome) {

    }

    @Override
    public void onRefresh(ResponseActQueryProjectHome responseActQueryProjectHome) {
        // Before the totals have built the list there is no adapter. A tab's refresh is then
        // dropped, and the one that the totals start loads the chosen tab.
        if (mAdapter == null) {
            return;
        }
        // A total of zero or missing rows replaces the list with an empty one, clearing the
        // previous tab's rows.
        if (responseActQueryProjectHome.getTotal() > 0 && responseActQueryProjectHome.getRows() != null) {
            mAdapter.updateRefresh(responseActQueryProjectHome.getRows());
        } else {
            mAdapter.updateRefresh(new ArrayList());
        }
    }

    @Override
    public void onLoadmore(ResponseActQueryProjectHome responseActQueryProjectHome) {
        // An empty page is passed as an empty list, so the adapter receives an update on every
        // reply.
        if (responseActQueryProjectHome.getTotal() > 0 && responseActQueryProjectHome.getRows() != null) {
            mAdapter.updateLoadMore(responseActQueryProjectHome.getRows());
        } else {
            mAdapter.updateLoadMore(new ArrayList());
        }
    }

    /**
     * Both status callbacks are ignored, so a failed refresh or load-more only surfaces through
     * showConntectError.
     */
    @Override
    public void refreshStatus(boolean succeed) {

    }

    @Override
    public void loadMoreStatus(boolean succeed) {

    }

    @Override
    public void setTitle(String title) {

    }

    /**
     * These four methods forward the presenter's UI requests to the base activity's dialog and
     * toast helpers.
     */
    @Override
    public void showPro() {
        super.showProgressDialog(false);
    }

    @Override
    public void dismissPro() {
        super.dismissProgressDialog();
    }

    @Override
    public void toast(String message) {
        super.showToast(message);
    }

    @Override
    public void showConntectError() {
        super.showConnectedFaildToast();
    }
}
