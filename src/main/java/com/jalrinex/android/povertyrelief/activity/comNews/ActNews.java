/*
 * Shows a paged list of articles from one category, chosen by the "type" intent extra, and opens a
 * tapped article in ActWebs. findViews reads the type and sets a matching toolbar title.
 * setListeners creates the presenter, whose createObservable sends that type with each page
 * request. bindValues prepares the list and starts the first refresh. Pull-to-refresh and
 * load-more both go through the presenter, whose pages come back to onRefresh and onLoadmore and
 * are handed to the adapter.
 */
package com.jalrinex.android.povertyrelief.activity.comNews;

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
import com.jalrinex.android.povertyrelief.activity.comWeb.ActWebs;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.config.URIConfig;
import com.jalrinex.android.povertyrelief.response.ResponseFastNews;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.TempMVPCommImpl.TempPullablePresenterImpl;
import com.lf.tempcore.tempModule.tempMVPCommI.TempPullableViewI;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVDividerDecoration;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import rx.Observable;

public class ActNews extends TempActivity implements TempPullableViewI<ResponseFastNews> {
    @Bind(R.id.act_lv)
    TempRefreshRecyclerView act_lv;
    private TempRVCommonAdapter<ResponseFastNews.RowsEntity> mAdapter;
    private TempPullablePresenterImpl<ResponseFastNews> mPrestener;
    /**
     * Holds the article category sent to the server. findViews reads it from the intent, and it
     * has to be set before any request because createObservable sends it.
     */
    private String type = "";

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_file_manager_layout);
    }

    @Override
    protected void findViews() {
        type = getIntent().getStringExtra("type");
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null) {
                // Only "1", "2" and "3" get a title; any other value leaves the title view's text
                // as the layout set it.
                if (type.equals("1")) {
                    toolbar_title.setText("扶贫快讯");
                } else if (type.equals("2")) {
                    toolbar_title.setText("政策法规");
                } else  if (type.equals("3")) {
                    toolbar_title.setText("扶贫要闻");
                }

            }

        }
    }

    @Override
    protected void setListeners() {
        mPrestener = new TempPullablePresenterImpl<ResponseFastNews>(ActNews.this) {
            @Override
            public Observable<ResponseFastNews> createObservable(int queryPage, int querysize, int currentPage) {
                // querysize is ignored and every page asks for 10 rows, with queryPage sent as
                // text; for example, page 3 sends "3" and "10".
                return TempRemoteApiFactory.createRemoteApi(TempAction.class).articlesList(type, queryPage + "", "10");
            }
        };
    }

    @Override
    protected void bindValues() {
        initLv(act_lv);
        mPrestener.requestRefresh();
    }

    /**
     * The click list is empty, so no view is bound to OnViewClicked and its body does nothing.
     */
    @OnClick({})
    @Override
    protected void OnViewClicked(View v) {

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
        // Each row shows the article image, loaded by Universal Image Loader from the URL that
        // URIConfig.makeHomeImageUrl builds from the image field. The name, content, author and
        // creation time are shown as text.
        mAdapter = new TempRVCommonAdapter<ResponseFastNews.RowsEntity>(getTempContext(), R.layout.item_act_home_news_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseFastNews.RowsEntity rowsEntity) {
                ImageLoader.getInstance().displayImage(URIConfig.makeHomeImageUrl(rowsEntity.getArtiImage()), (ImageView) holder.getView(R.id.item_fast_news_image));
                holder.setText(R.id.item_fast_news_title, rowsEntity.getArtiName());
                holder.setText(R.id.item_fast_news_info, rowsEntity.getArtiContent());
                holder.setText(R.id.item_fast_news_user, rowsEntity.getArtiAuthor());
                holder.setText(R.id.item_fast_news_time, rowsEntity.getArtiCreateTime());
            }
        };
        lv.setAdapter(mAdapter);
        // Reaching the end of the list requests the next page, which is delivered to onLoadmore.
        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPrestener.requestLoadmore();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseFastNews.RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseFastNews.RowsEntity o, int position) {
                // A tap opens ActWebs with the article name as the title and a detail-page URL
                // formed by appending the article id as the artiId query value.
                Intent i = new Intent(getTempContext(), ActWebs.class);
                i.putExtra(Constants.KEY_WEB_TITLE, o.getArtiName());
                i.putExtra(Constants.KEY_WEB_URL, "http://203.0.113.10:8083/againstpoor/app/articlesDetail.html?artiId=" + o.getArtiId());
                startActivity(i);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseFastNews.RowsEntity o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void onInit(ResponseFastNews responseFastNews) {
    }

    @Override
    public void onRefresh(ResponseFastNews responseFastNews) {
        // Null rows are replaced with an empty list, so updateRefresh always receives a list.
        if (responseFastNews.getRows() != null) {
            mAdapter.updateRefresh(responseFastNews.getRows());
        } else {
            mAdapter.updateRefresh(new ArrayList<ResponseFastNews.RowsEntity>());
        }
    }

    @Override
    public void onLoadmore(ResponseFastNews responseFastNews) {
        // The same null guard applies to appended pages, and an empty list adds nothing.
        if (responseFastNews.getRows() != null) {
            mAdapter.updateLoadMore(responseFastNews.getRows());
        } else {
            mAdapter.updateLoadMore(new ArrayList<ResponseFastNews.RowsEntity>());
        }
    }

    /**
     * The status, title, progress, toast and connection-error callbacks are left empty, so nothing
     * is shown for them here.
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
}
