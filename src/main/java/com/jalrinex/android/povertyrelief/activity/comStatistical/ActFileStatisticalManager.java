/*
 * Shows a pageable list of areas, each displayed by its address, fetched through
 * TempAction.poorAreaTown, and lets the user open statistics for one area. setListeners builds the
 * paging presenter, and bindValues sets the title, configures the list and starts the first
 * refresh. The presenter hands each result to onRefresh or onLoadmore, which both fill the shared
 * adapter. Tapping a row opens ActStatistical with that row's code, and the toolbar menu opens
 * ActFileManagerList.
 */
package com.jalrinex.android.povertyrelief.activity.comStatistical;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.activity.comFileManger.ActFileManagerList;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.response.ResponseActAreaList;
import com.lf.tempcore.tempActivity.TempActivity;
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

public class ActFileStatisticalManager extends TempActivity implements TempPullableViewI<ResponseActAreaList> {

    @Bind(R.id.act_lv)
    TempRefreshRecyclerView act_lv;
    /**
     * Paging presenter created in setListeners; it must exist before bindValues calls
     * requestRefresh, or that call hits a null field.
     */
    private TempPullablePresenterImpl<ResponseActAreaList> mPrestener;
    /**
     * Row adapter created in initLv; onRefresh and onLoadmore write into it directly.
     */
    private TempRVCommonAdapter<ResponseActAreaList.DataEntity> mAdapter;
    private String code;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_file_manager_layout);
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void setListeners() {
        // Each request builds its observable from queryPage alone and always sends the fixed page
        // size "10", so page 2 becomes poorAreaTown("2", "10").
        mPrestener = new TempPullablePresenterImpl<ResponseActAreaList>(this) {
            @Override
            public Observable<ResponseActAreaList> createObservable(int queryPage, int querysize, int currentPage) {
                return TempRemoteApiFactory.createRemoteApi(TempAction.class).poorAreaTown(queryPage+"" , "10");
            }
        };
    }

    @Override
    protected void bindValues() {
        // The title is set only when the layout holds both the toolbar and its title view;
        // otherwise this step is skipped.
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if ( toolbar_top != null ){
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if ( toolbar_title != null ){
                toolbar_title.setText("统计");
            }
        }
        // The list and adapter have to exist before the first refresh, because onRefresh writes
        // straight into mAdapter.
        initLv(act_lv);
        mPrestener.requestRefresh();
    }

    @Override
    @OnClick({ R.id.toolbar_menu})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.toolbar_menu:
                ActFileManagerList.startActFileList(getTempContext(),"","");
                break;
            default:
                break;
        }
    }

    private void initLv(TempRefreshRecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        lv.addItemDecoration(new TempRVDividerDecoration(Color.parseColor("#e6e6e6"), 2));
        // Pull-to-refresh reloads the first page, and reaching the end of the list asks for the next
        // page of areas.
        lv.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPrestener.requestRefresh();
            }
        });
        mAdapter = new TempRVCommonAdapter<ResponseActAreaList.DataEntity>(getTempContext(), R.layout.item_act_file_manager_layout) {

            @Override
            public void bindItemValues(TempRVHolder holder, ResponseActAreaList.DataEntity rowsEntity) {

                // Each row shows only the area's address.
                holder . setText(  R.id.item_title ,rowsEntity.getAddress());

            }
        };
        lv.setAdapter(mAdapter);
        // The adapter's load-more callback asks the presenter for the next page, whose result
        // arrives in onLoadmore.
        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPrestener.requestLoadmore();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseActAreaList.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseActAreaList.DataEntity o, int position) {
                // The extra key "areCode" must match the key ActStatistical reads in findViews;
                // the concatenation turns a code of 42 into the string "42".
                Intent i = new Intent(getTempContext(), ActStatistical.class);
                i.putExtra("areCode", "" + o.getCode());
                startActivity(i);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseActAreaList.DataEntity o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void onInit(ResponseActAreaList responseActAreaList) {

    }

    @Override
    public void onRefresh(ResponseActAreaList responseActAreaList) {

        // A response without data clears the list by passing an empty list instead of handing null
        // to the adapter.
        if (responseActAreaList.getData() != null) {
            mAdapter.updateRefresh(responseActAreaList.getData());
        } else {
            mAdapter.updateRefresh(new ArrayList<ResponseActAreaList.DataEntity>());
        }
    }

    @Override
    public void onLoadmore(ResponseActAreaList responseActAreaList) {
        // The same null guard applies to a further page: an empty list is passed in place of null.
        if (responseActAreaList.getData() != null) {
            mAdapter.updateLoadMore(responseActAreaList.getData());
        } else {
            mAdapter.updateLoadMore(new ArrayList<ResponseActAreaList.DataEntity>());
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
