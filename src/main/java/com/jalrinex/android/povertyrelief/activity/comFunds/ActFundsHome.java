/*
 * Shows poverty-relief fund figures in two stages. First, one summary request builds the list,
 * with a header made from the summary's first row. Then a paged request, driven by the presenter,
 * fills the list with rows of the currently chosen type. The two tab buttons switch that type
 * between "1" and "2" and restart paging. Pull-to-refresh and load-more go through the same
 * presenter, whose results come back in onRefresh and onLoadmore. Tapping the header or a row
 * opens ActFundsSum with a key string: "1" for the header, or the row's year.
 */
package com.jalrinex.android.povertyrelief.activity.comFunds;

import android.content.Intent;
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

public class ActFundsHome extends TempActivity implements TempPullableViewI<ResponseActQueryProjectHome> {

    @Bind(R.id.act_project_btn_left)
    Button act_project_btn_left;
    @Bind(R.id.act_project_btn_right)
    Button act_project_btn_right;

    @Bind(R.id.act_lv)
    TempRefreshRecyclerView act_lv;

    /**
     * Created in setListeners. Every refresh, load-more and tab switch goes through it, so it must
     * exist before any of those run.
     */
    private TempPullablePresenterImpl<ResponseActQueryProjectHome> mPrestener;
    /**
     * Stays null until a successful summary response has run initLv.
     */
    private TempRVCommonAdapter<ResponseActQueryProjectHome.RowsEntity> mAdapter;
    /**
     * Read when each page request is built, not when the presenter is made. A tab click that sets
     * it just before requestRefresh therefore changes what the next request asks for.
     */
    private String type = "1";
    /**
     * The year used to label rows is taken from this instance, so it is the year at which the
     * activity was constructed, not the year at which a row is drawn.
     */
    private Calendar mCalendar;

    public ActFundsHome() {
        mCalendar = Calendar.getInstance();
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_project_manager_layout);
    }

    @Override
    protected void findViews() {
        // The title is set only when the layout has a toolbar that holds a title view; otherwise
        // the lookup is skipped quietly.
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null) {
                toolbar_title.setText("扶贫资金");
            }
        }
    }

    @Override
    protected void setListeners() {
        mPrestener = new TempPullablePresenterImpl<ResponseActQueryProjectHome>(this) {
            @Override
            public Observable<ResponseActQueryProjectHome> createObservable(int queryPage, int querysize, int currentPage) {
                // The page number is turned into a string, and the page size sent is always "10".
                return TempRemoteApiFactory.createRemoteApi(TempAction.class).getProjectCountry(type,queryPage+"","10");
            }
        };
    }

    @Override
    protected void bindValues() {
        // Only the summary is requested here. The paged list is first refreshed from its success
        // path, once the adapter exists.
        getProjectCountryTotal();
    }

    @Override
    @OnClick({}) protected void OnViewClicked(View v) {}

    @OnClick({R.id.act_project_btn_left,R.id.act_project_btn_right})
    public void  onClick(View view) {
        // Each case gives the chosen button the filled background and white text, and gives the
        // other one the empty background and primary-colour text. It then sets type and asks for a
        // fresh first page of that type.
        switch (view.getId()) {
            case R.id.act_project_btn_left:
                act_project_btn_right.setTextColor(getResources().getColor(R.color.colorPrimary));
                act_project_btn_left.setTextColor(getResources().getColor(R.color.white));
                act_project_btn_left.setBackgroundResource(R.drawable.shape_act_project_manager_btn_bj);
                act_project_btn_right.setBackgroundResource(R.drawable.shape_act_project_manager_empty_btn_bj);
                type = "1";
                // If the summary has not built the adapter yet, onRefresh drops this result.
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
            default:
                break;
        }
    }

    private void getProjectCountryTotal() {
        // The dialog is dismissed in onCompleted on success, or in onError on failure.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getProjectCountryTotal(), new TempRemoteApiFactory.OnCallBack<ResponseAllCountry>() {
            @Override
            public void onSucceed(ResponseAllCountry data) {
                // Only a type of 1 counts as success. For any other value the message is shown and
                // no list is built, so later refreshes stay dropped by the null-adapter check.
                if(data.getType()==1 ) {
                    // The adapter must be built before requestRefresh; otherwise onRefresh would
                    // find no adapter and discard the first page.
                    initLv(act_lv,data);
                    mPrestener.requestRefresh();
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
                showConnectedFaildToast();
            }
        });
    }

    /**
     * Sets up the layout manager, pull-to-refresh, a header drawn from the summary, load-more and
     * item clicks, all on one new adapter. data is kept by the header's view factory and read when
     * the header is inflated.
     */
    private void initLv(TempRefreshRecyclerView lv,final ResponseAllCountry data) {
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        lv.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPrestener.requestRefresh();
            }
        });

        mAdapter = new TempRVCommonAdapter<ResponseActQueryProjectHome.RowsEntity>(getTempContext(), R.layout.item_act_funds_home_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseActQueryProjectHome.RowsEntity rowsEntity) {
                // Years at or after the current year get the suffix "拟". With a current year of
                // 2023, a row for 2024 reads "2024拟脱贫村" and a row for 2020 reads "2020脱贫村".
                holder.setText(R.id.item_project_home_name,(rowsEntity.getALLECIATION_TIME() >= mCalendar.get(Calendar.YEAR)?(rowsEntity.getALLECIATION_TIME() + "拟"):(rowsEntity.getALLECIATION_TIME()+ "")) + "脱贫村");
                // The local getString(String) overload is picked here by argument type, so a null
                // count shows as "0个".
                holder.setText(R.id.item_project_home_num,getString(rowsEntity.getALLTOTAL()) + "个");
                holder.setText(R.id.item_project_home_num_1,getString(rowsEntity.getPROJECT1()));
                holder.setText(R.id.item_project_home_num_2,getString(rowsEntity.getPROJECT2()));
                holder.setText(R.id.item_project_home_num_3,getString(rowsEntity.getPRESSTYPE1()));
                holder.setText(R.id.item_project_home_num_4,getString(rowsEntity.getPRESSTYPE2()));
                holder.setText(R.id.item_project_home_num_5,getString(rowsEntity.getPRESSTYPE3()));
                holder.setText(R.id.item_project_home_num_6,getString(rowsEntity.getPRESSTYPE4()));
                holder.setText(R.id.item_project_home_money, getString(rowsEntity.getCOUNT()) + "万");
                holder.setText(R.id.item_project_home_money_1, "￥"+getString(rowsEntity.getPRICE1()) + "万");
                holder.setText(R.id.item_project_home_money_2, "￥"+getString(rowsEntity.getPRICE2())+ "万");
            }
        };

        // The header is inflated blank, and has no click handler, when the summary has no rows or
        // its first row is null.
        mAdapter.addHeader(new TempRVItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View mHeadView = getLayoutInflater().inflate(R.layout.head_act_funds_home_layout, parent, false);
                if(data.getRows() != null && !data.getRows().isEmpty() && data.getRows().get(0) != null){
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_name)).setText(data.getRows().get(0).getNUMBER()+ "个贫困村");
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num)).setText(data.getRows().get(0).getALLTOTAL()+ "个");
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num_1)).setText(data.getRows().get(0).getPROJECT1());
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num_2)).setText(data.getRows().get(0).getPROJECT2());
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num_3)).setText(data.getRows().get(0).getPRESSTYPE1());
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num_4)).setText(data.getRows().get(0).getPRESSTYPE2());
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num_5)).setText(data.getRows().get(0).getPRESSTYPE3());
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_num_6)).setText(data.getRows().get(0).getPRESSTYPE4());
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_money)).setText(data.getRows().get(0).getCOUNT()+ "万");
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_money_1)).setText("￥"+data.getRows().get(0).getPRICE1());
                    ((TextView)mHeadView.findViewById(R.id.head_project_home_money_2)).setText("￥"+data.getRows().get(0).getPRICE2());

                    // The header opens the sum screen with the fixed key "1", while rows pass
                    // their own year.
                    mHeadView.findViewById(R.id.head_ly).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(getTempContext(),ActFundsSum.class);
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

        // Asks the presenter for the next page; the rows arrive in onLoadmore.
        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPrestener.requestLoadmore();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseActQueryProjectHome.RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseActQueryProjectHome.RowsEntity o, int position) {
                Intent i = new Intent(getTempContext(),ActFundsSum.class);
                // The year is turned into a string, so a row for 2020 sends "2020" under TEMP_KEY.
                i.putExtra(Constants.TEMP_KEY,"" + o.getALLECIATION_TIME()) ;
                startActivity(i);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseActQueryProjectHome.RowsEntity o, int position) {
                return false;
            }
        });
    }

    /**
     * Overloads the Context getString(int) by parameter type: null becomes "0", and any other
     * value is returned unchanged.
     */
    private String getString(String s) {
        return s == null?"0":s;
    }

    @Override
    public void onInit(ResponseActQueryProjectHome responseActQueryProjectHome) {
    }

    @Override
    public void onRefresh(ResponseActQueryProjectHome responseActQueryProjectHome) {
        // Before the summary has built the list there is no adapter. A tab's refresh is then
        // dropped, and the one that the summary starts loads the chosen tab.
        if (mAdapter == null) {
            return;
        }
        // With a total of 0 or null rows, the list is cleared with an empty list rather than
        // keeping the previous tab's rows. So switching to a tab with no data shows no rows.
        if (responseActQueryProjectHome.getTotal() > 0 && responseActQueryProjectHome.getRows() != null) {
            mAdapter.updateRefresh(responseActQueryProjectHome.getRows());
        } else {
            mAdapter.updateRefresh(new ArrayList());
        }
    }

    @Override
    public void refreshStatus(boolean succeed) {

    }

    @Override
    public void onLoadmore(ResponseActQueryProjectHome responseActQueryProjectHome) {
        // An empty or null page still calls updateLoadMore, with an empty list, so the adapter is
        // told about every load-more result.
        if (responseActQueryProjectHome.getTotal() > 0 && responseActQueryProjectHome.getRows() != null) {
            mAdapter.updateLoadMore(responseActQueryProjectHome.getRows());
        } else {
            mAdapter.updateLoadMore(new ArrayList());
        }
    }

    @Override
    public void loadMoreStatus(boolean succeed) {

    }

    @Override
    public void setTitle(String title) {

    }

    /**
     * These view callbacks hand the presenter's progress, toast and connection-error requests to
     * the matching helpers of the base activity.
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
