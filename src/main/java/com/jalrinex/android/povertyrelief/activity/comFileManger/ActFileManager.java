/*
 * Lets the user drill through a two-level area list and open the file list of a chosen area. A
 * paging presenter fetches pages, and isTop picks the endpoint: poorAreaTown for the top list, or
 * poorAreaCountry with the saved code for the lower list. Tapping a top item stores its code and
 * reloads at the lower level, while tapping a lower item opens ActFileManagerList for that code.
 * At the lower level the toolbar back arrow and the system back key both reload the top list; only
 * at the top do they leave. The search icon opens ActFileManagerList with no area and no name.
 */
package com.jalrinex.android.povertyrelief.activity.comFileManger;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrinex.android.povertyrelief.R;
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

public class ActFileManager extends TempActivity implements TempPullableViewI<ResponseActAreaList> {


    /**
     * True while the top-level list is shown. createObservable reads it when each request is
     * built, so it must be changed before requestRefresh for the right endpoint to be called.
     */
    private boolean isTop = true;
    private TempRVCommonAdapter<ResponseActAreaList.DataEntity> mAdapter;

    private TempPullablePresenterImpl<ResponseActAreaList> mPrestener;
    @Bind(R.id.act_lv)
    TempRefreshRecyclerView act_lv;
    /**
     * Code of the last top-level item tapped. It is sent to poorAreaCountry while isTop is false
     * and is left unchanged after going back to the top.
     */
    private String code;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_file_manager_layout);
    }

    @Override
    protected void findViews() {

        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null) {
                toolbar_title.setText("档案管理");
            }
            // Mirrors onBackPressed: at the lower level a tap goes back up by setting isTop and
            // reloading, instead of finishing the activity.
            toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (isTop) {
                        onBackPressed();
                    } else {
                        isTop = true;
                        mPrestener.requestRefresh();
                    }
                }
            });
            ImageView menu = (ImageView) toolbar_top.findViewById(R.id.toolbar_menu);
            if (menu != null) {
                menu.setImageResource(R.mipmap.icon_search);
                menu.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setListeners() {

        // mPrestener is created here and first used in bindValues, so setListeners must run before
        // bindValues or mPrestener is still null.
        mPrestener = new TempPullablePresenterImpl<ResponseActAreaList>(this) {
            @Override
            public Observable<ResponseActAreaList> createObservable(int queryPage, int querysize, int currentPage) {
                // The page number is sent as text and the page size is always "10"; querysize and
                // currentPage are not used. For example, queryPage 2 at the lower level with code
                // "15" calls poorAreaCountry("15", "2", "10").
                return  isTop ? TempRemoteApiFactory.createRemoteApi(TempAction.class).poorAreaTown(queryPage + "", "10") : TempRemoteApiFactory.createRemoteApi(TempAction.class).poorAreaCountry(code, queryPage + "", "10");
            }
        };
    }

    @Override
    protected void bindValues() {
        initLv(act_lv);
        mPrestener.requestRefresh();
    }

    @Override
    @OnClick({R.id.toolbar_menu})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.toolbar_menu:
                // An empty area makes ActFileManagerList start with its search bar shown.
                ActFileManagerList.startActFileList(getTempContext(), "", "");
                break;
        }
    }

    private void initLv(TempRefreshRecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        lv.addItemDecoration(new TempRVDividerDecoration(Color.parseColor("#e6e6e6"), 2));
        lv.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPrestener.requestRefresh();
            }
        });
        mAdapter = new TempRVCommonAdapter<ResponseActAreaList.DataEntity>(getTempContext(), R.layout.item_act_file_manager_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseActAreaList.DataEntity rowsEntity) {
                holder.setText(R.id.item_title, rowsEntity.getAddress());
            }
        };
        lv.setAdapter(mAdapter);
        // The adapter's load-more callback asks the presenter for the next page, and the result
        // comes back through onLoadmore.
        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPrestener.requestLoadmore();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseActAreaList.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseActAreaList.DataEntity o, int position) {
                // Order matters: code is stored and isTop cleared before requestRefresh, because
                // createObservable reads both when it builds the request. getCode() + "" turns the
                // code into text, so 15 becomes "15".
                if (isTop) {
                    code = o.getCode() + "";
                    isTop = false;
                    mPrestener.requestRefresh();
                } else {
                    // A lower-level item opens ActFileManagerList with its code as the area and an
                    // empty name, so that screen starts in its title mode.
                    ActFileManagerList.startActFileList(getTempContext(), o.getCode() + "", "");
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseActAreaList.DataEntity o, int position) {
                return false;
            }
        });
    }


    @Override
    public void onInit(ResponseActAreaList responseActAreaList) {

    }

    @Override
    public void onRefresh(ResponseActAreaList responseActAreaList) {
        // Null data becomes an empty list, so a reload that returns no data still clears the rows
        // shown before.
        if (responseActAreaList.getData() != null) {
            mAdapter.updateRefresh(responseActAreaList.getData());
        } else {
            mAdapter.updateRefresh(new ArrayList<ResponseActAreaList.DataEntity>());
        }
    }

    @Override
    public void onLoadmore(ResponseActAreaList responseActAreaList) {
        if (responseActAreaList.getData() != null) {
            mAdapter.updateLoadMore(responseActAreaList.getData());
        } else {
            mAdapter.updateLoadMore(new ArrayList<ResponseActAreaList.DataEntity>());
        }
    }

    /**
     * The status, progress, title, toast and connection-error callbacks are left empty, so this
     * screen gives no feedback for them.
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
    /**
     * At the lower level, back returns to the top list by reloading it. The saved code stays until
     * the next top-level tap overwrites it.
     */
    @Override
    public void onBackPressed() {
        if(isTop){
            super.onBackPressed();
        }else{
            isTop=true;
            mPrestener.requestRefresh();
        }
    }

}
