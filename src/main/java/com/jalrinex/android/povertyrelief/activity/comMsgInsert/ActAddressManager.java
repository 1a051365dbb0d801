/*
 * Shows a paged, two-level list of areas: first towns, then the villages of a tapped town, and
 * tapping a village opens ActMsgInsert for it. The isTop flag is state shared by the whole screen.
 * The presenter reads it on every request to pick the remote call, while item clicks, the toolbar
 * arrow and the back key flip it and call requestRefresh so the list reloads at the new level.
 * bindValues and every list listener go through mPrestener, so setListeners has to run before
 * them. Results arrive in onRefresh and onLoadmore, which pass the rows to the adapter.
 */
package com.jalrinex.android.povertyrelief.activity.comMsgInsert;

import android.content.Intent;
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
import com.jalrinex.android.povertyrelief.activity.comFileManger.ActFileManagerList;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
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

public class ActAddressManager extends TempActivity implements TempPullableViewI<ResponseActAreaList> {
    @Bind(R.id.act_lv)
    TempRefreshRecyclerView act_lv;
    /**
     * Holds the code of the town tapped at the top level and is sent with every village request.
     * It is only set on a town tap, so it keeps the last town for as long as villages are shown.
     */
    private String code;
    private TempRVCommonAdapter<ResponseActAreaList.DataEntity> mAdapter;
    /**
     * The presenter builds each page request through createObservable and reports the results back
     * to this activity's onRefresh and onLoadmore.
     */
    private TempPullablePresenterImpl<ResponseActAreaList> mPrestener;
    // true while the town list is shown, false while the villages of the selected town are shown
    private boolean isTop = true;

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
                toolbar_title.setText("信息采集");
            }
            toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This mirrors onBackPressed. At the village level the arrow returns to the
                    // town list instead of closing the screen.
                    if (isTop) {
                        onBackPressed();
                    } else {
                        isTop = true;
                        mPrestener.requestRefresh();
                    }
                }
            });
            // The menu shows a search icon, and its clicks reach OnViewClicked through the view
            // binder.
            ImageView menu = (ImageView) toolbar_top.findViewById(R.id.toolbar_menu);
            if (menu != null) {
                menu.setImageResource(R.mipmap.icon_search);
            }
        }
    }

    @Override
    protected void setListeners() {
        mPrestener = new TempPullablePresenterImpl<ResponseActAreaList>(ActAddressManager.this) {
            @Override
            public Observable<ResponseActAreaList> createObservable(int queryPage, int querysize, int currentPage) {
                // The branch is chosen again on each request, so setting isTop before
                // requestRefresh is what switches the data source. querysize is not used and every
                // page asks for 10 rows; for example, queryPage 2 sends "2" and "10".
                if (isTop) {
                    return TempRemoteApiFactory.createRemoteApi(TempAction.class).poorAreaTown(queryPage + "", "10");
                } else {
                   return TempRemoteApiFactory.createRemoteApi(TempAction.class).poorAreaCountry(code,queryPage+"","10");
                }
            }
        };
    }

    @Override
    protected void bindValues() {
        // The list and adapter are set up before the first refresh because onRefresh writes into
        // mAdapter.
        initLv(act_lv);
        mPrestener.requestRefresh();
    }

    @OnClick(R.id.toolbar_menu)
    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.toolbar_menu:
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
        // Each row shows only the entry's address text.
        mAdapter = new TempRVCommonAdapter<ResponseActAreaList.DataEntity>(getTempContext(), R.layout.item_act_file_manager_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseActAreaList.DataEntity rowsEntity) {
                holder.setText(R.id.item_title, rowsEntity.getAddress());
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
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseActAreaList.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseActAreaList.DataEntity o, int position) {
              // At town level, a tap stores the town's code, switches to the village level and
              // reloads. At village level, a tap opens ActMsgInsert with the village's code under
              // Constants.TEMP_KEY. In both cases the code is turned into text by concatenating it
              // with an empty string.
              if (isTop) {
                  code = o.getCode()+"";
                  isTop = false;
                  mPrestener.requestRefresh();
              }else {
                  Intent i = new Intent(getTempContext(),ActMsgInsert.class);
                  i.putExtra(Constants.TEMP_KEY,o.getCode()+"");
                  startActivity(i);
              }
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
        // A null data list is replaced with an empty one, so the adapter always receives a list
        // even when the response carries no rows.
        if (responseActAreaList.getData() != null) {
            mAdapter.updateRefresh(responseActAreaList.getData());
        } else {
            mAdapter.updateRefresh(new ArrayList<ResponseActAreaList.DataEntity>());
        }
    }

    @Override
    public void onLoadmore(ResponseActAreaList responseActAreaList) {
        // The same null guard applies to appended pages, and an empty list adds nothing.
        if (responseActAreaList.getData() != null) {
            mAdapter.updateLoadMore(responseActAreaList.getData());
        } else {
            mAdapter.updateLoadMore(new ArrayList<ResponseActAreaList.DataEntity>());
        }
    }

    /**
     * The status, title, progress, toast and connection-error callbacks are all empty, so nothing
     * is shown for them on this screen.
     */
    @Override
    public void refreshStatus(boolean status) {

    }

    @Override
    public void loadMoreStatus(boolean status) {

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
        // At village level, back returns to the town list instead of leaving. isTop is set before
        // the refresh so that createObservable picks the town request.
        if (isTop) {
            super.onBackPressed();
        }else {
            isTop = true;
            mPrestener.requestRefresh();
        }
    }
}
