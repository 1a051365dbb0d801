/*
 * Shows paged statistics for one area, whose code arrives in the "areCode" intent extra set by
 * ActFileStatisticalManager. findViews reads that code and sets the title. setListeners builds a
 * presenter whose requests call TempAction.statiSticalList with the code and the page number.
 * bindValues configures the list and starts the first refresh. Results come back through onRefresh
 * and onLoadmore into the shared adapter, and each row shows counts, two percentages and two ring
 * views.
 */
package com.jalrinex.android.povertyrelief.activity.comStatistical;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.response.ResponseStatistical;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.TempMVPCommImpl.TempPullablePresenterImpl;
import com.lf.tempcore.tempModule.tempMVPCommI.TempPullableViewI;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

import java.util.ArrayList;

import rx.Observable;

public class ActStatistical extends TempActivity implements TempPullableViewI<ResponseStatistical> {
    @Bind(R.id.act_home_statistical_lv)
    TempRefreshRecyclerView act_home_statistical_lv;
    private TempPullablePresenterImpl<ResponseStatistical> mPrestener;
    private TempRVCommonAdapter<ResponseStatistical.RowsEntity> mAdapter;
    /**
     * Starts empty, but findViews overwrites it with the intent extra, which is null if the
     * starting intent carried no "areCode".
     */
    String areCode="";

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistical);
    }

    @Override
    protected void findViews() {
        // createObservable reads areCode each time a request is built, not when the presenter is
        // created, so the value read here is what every later request sends.
        areCode = getIntent().getStringExtra("areCode");

        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if ( toolbar_top != null ){
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if ( toolbar_title != null ){
                toolbar_title.setText("统计");
            }
        }
    }

    @Override
    protected void setListeners() {

        mPrestener = new TempPullablePresenterImpl<ResponseStatistical>(this) {
            @Override
            public Observable<ResponseStatistical> createObservable(int queryPage, int querysize, int currentPage) {
                // The page number comes from queryPage and the page size is always "10"; for area
                // code A and page 3 the call is statiSticalList(A, "3", "10").
                return TempRemoteApiFactory.createRemoteApi(TempAction.class).statiSticalList(areCode,queryPage + "", "10");
            }
        };
    }

    @Override
    protected void bindValues() {
        // The adapter must exist before the first refresh, since onRefresh writes into mAdapter
        // directly.
        initLv(act_home_statistical_lv);
        mPrestener.requestRefresh();
    }

    @Override
    protected void OnViewClicked(View v) {
    }

    private void initLv(TempRefreshRecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        lv.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPrestener.requestRefresh();
            }
        });
        mAdapter = new TempRVCommonAdapter<ResponseStatistical.RowsEntity>(getTempContext(), R.layout.item_act_home_statistical_layout) {

            @Override
            public void bindItemValues(TempRVHolder holder, ResponseStatistical.RowsEntity rowsEntity) {
                holder.setText(R.id.act_statistical_title, rowsEntity.getAREANAME());
                holder.setText(R.id.act_statistical_number, rowsEntity.getPEOPLECOUN());
                holder.setText(R.id.act_statistical_poor_number, rowsEntity.getYBPKCOUN());
                holder.setText(R.id.act_statistical_low_number, rowsEntity.getDBPKCOUN());
                // The two percentages become text by appending them to an empty string, while the
                // count getters are passed to setText as they are.
                holder.setText(R.id.act_statistical_poor_tvPercent, rowsEntity.getYBPKPERCENT()+"");
                holder.setText(R.id.act_statistical_low_tvPercent, rowsEntity.getDBPKPERCENT()+"");
                // Both ring views are found by id and cast to ColorfulRingProgressView, so the
                // cast fails if the item layout puts another view type at those ids.
                ColorfulRingProgressView poorcrpv = ((ColorfulRingProgressView) holder.getView(R.id.act_statistical_crpv));
                ColorfulRingProgressView lowcrpv = ((ColorfulRingProgressView) holder.getView(R.id.act_statistical_low_crpv));
                // The rings receive the same percentage values the text views show, cast to float
                // for setPercent.
                poorcrpv.setPercent((float) rowsEntity.getYBPKPERCENT());
                lowcrpv.setPercent((float) rowsEntity.getDBPKPERCENT());
            }
        };
        lv.setAdapter(mAdapter);
        // Reaching the end of the list asks the presenter for the next page, which is delivered to
        // onLoadmore.
        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPrestener.requestLoadmore();
            }
        });
    }

    @Override
    public void onInit(ResponseStatistical responseStatistical) {

    }

    @Override
    public void onRefresh(ResponseStatistical responseStatistical) {

        // Null rows are replaced by an empty list, so the adapter is cleared rather than given
        // null.
        if (responseStatistical.getRows() != null) {
            mAdapter.updateRefresh(responseStatistical.getRows());
        } else {
            mAdapter.updateRefresh(new ArrayList<ResponseStatistical.RowsEntity>());
        }
    }

    @Override
    public void onLoadmore(ResponseStatistical responseStatistical) {
        // A further page with null rows passes an empty list instead.
        if (responseStatistical.getRows() != null) {
            mAdapter.updateLoadMore(responseStatistical.getRows());
        } else {
            mAdapter.updateLoadMore(new ArrayList<ResponseStatistical.RowsEntity>());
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
}
