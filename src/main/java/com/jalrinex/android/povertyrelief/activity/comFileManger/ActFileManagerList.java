/*
 * Shows a paged list of records for one area, optionally filtered by a name, and opens a detail
 * screen for a tapped row. startActFileList packs the area and name into the intent, and
 * setContentView reads them back. setListeners picks the toolbar mode and builds the presenter,
 * and bindValues sets up the list and asks for the first load. The presenter calls farmerList with
 * the area, the URL-encoded name and the page, and the rows reach the adapter through onRefresh or
 * onLoadmore. The toolbar switches between a title mode and a search mode with an overlay, and a
 * search starts from the keyboard action or the search button.
 */
package com.jalrinex.android.povertyrelief.activity.comFileManger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.config.URIConfig;
import com.jalrinex.android.povertyrelief.response.ResponseFileList;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import rx.Observable;

public class ActFileManagerList extends TempActivity implements TempPullableViewI<ResponseFileList> {

    private TempRVCommonAdapter<ResponseFileList.RowsEntity> mAdapter;
    private TempPullablePresenterImpl<ResponseFileList> mPrestener;
    @Bind(R.id.act_lv)
    TempRefreshRecyclerView act_lv;
    /**
     * Area code taken from the intent. Nothing here reassigns it, so every page request sends the
     * same area.
     */
    private String area;
    private TextView toolbar_menu_tv;
    private ImageView toolbar_menu;
    private TextView toolbar_title;
    /**
     * Raw name filter. Each search replaces it, the cancel text clears it, and createObservable
     * encodes it again on every request.
     */
    private String nameSearch;
    @Bind(R.id.frame_overly)
    View frame_overly;
    @Bind(R.id.toolbar_search_content)
    EditText toolbar_search_content;
    /**
     * 搜索按钮
     */
    @Bind(R.id.toolbar_search)
    ImageView toolbar_search;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_file_manager_layout);
        // setListeners reads area to pick the toolbar mode, and createObservable reads both
        // values, so they are taken from the intent at this point.
        area = getIntent().getStringExtra(Constants.TEMP_KEY);
        nameSearch = getIntent().getStringExtra(Constants.TEMP_SEARCH);
    }

    /**
     * Entry point for this screen. An empty area opens it in search mode and a non-empty one in
     * title mode; ActFileManager always passes "" as the name.
     */
    public static void startActFileList(Context context, String area, String nameSearch) {
        Intent i = new Intent(context, ActFileManagerList.class);
        i.putExtra(Constants.TEMP_KEY, area);
        i.putExtra(Constants.TEMP_SEARCH, nameSearch);
        context.startActivity(i);

    }

    /**
     * 搜索条
     */
    private LinearLayout mSearchLayout;

    @Override
    protected void findViews() {

        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);

            toolbar_menu_tv = (TextView) toolbar_top.findViewById(R.id.toolbar_menu_tv);
            if (toolbar_title != null) {
                toolbar_title.setText("档案管理");
            }
            if (toolbar_menu_tv != null) {
                toolbar_menu_tv.setText("取消");
            }
            mSearchLayout = (LinearLayout) toolbar_top.findViewById(R.id.toolbar_search_layout);
            toolbar_menu = (ImageView) toolbar_top.findViewById(R.id.toolbar_menu);
            if (toolbar_menu != null) {
                toolbar_menu.setImageResource(R.mipmap.icon_search);
                toolbar_menu.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    protected void setListeners() {
        // A null or empty area opens the screen with the search bar shown; TextUtils.isEmpty
        // already covers null on its own.
        if (area != null && !TextUtils.isEmpty(area)) {
            updateStatus(0);
        } else {
            updateStatus(1);

        }

        mPrestener = new TempPullablePresenterImpl<ResponseFileList>(this) {
            @Override
            public Observable<ResponseFileList> createObservable(int queryPage, int querysize, int currentPage) {

                // For example, nameSearch "a b" is sent as "a+b", and an empty name is sent as ""
                // without encoding. If encoding throws, mnameSearch keeps its value from the
                // previous request.
                try {
                    if (nameSearch.equals("")) {
                        mnameSearch = "";
                    } else {
                        mnameSearch = URLEncoder.encode(nameSearch, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();


                }
                // The page size is always "10" and querysize is not used.
                return TempRemoteApiFactory.createRemoteApi(TempAction.class).farmerList(area, mnameSearch, queryPage + "", "10");
            }
        };

        // Any editor action, such as the keyboard's search or done key, takes the typed text and
        // reloads the list. Returning true marks the action as handled.
        toolbar_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                nameSearch = textView.getText().toString();
                mPrestener.requestRefresh();
                return true;
            }
        });
    }

    @Override
    protected void bindValues() {
        initLv(act_lv);
        mPrestener.requestRefresh();
    }

    /**
     * Encoded form of nameSearch, rewritten by createObservable before each request.
     */
    String mnameSearch;

    @Override
    @OnClick({R.id.toolbar_search, R.id.toolbar_menu, R.id.toolbar_menu_tv})
    protected void OnViewClicked(View v) {
        switch (v.getId()) {

            case R.id.toolbar_search:
                nameSearch = toolbar_search_content.getText().toString();
                // Disabled so a second tap can't start another search while one is pending.
                // refreshStatus re-enables it once the request ends, whatever its result.
                toolbar_search.setClickable(false);
                mPrestener.requestRefresh();
                break;
            case R.id.toolbar_menu:
                // The search icon only switches to search mode; nothing is fetched until a search
                // is started.
                updateStatus(1);
                break;
            case R.id.toolbar_menu_tv:
                // Cancel goes back to title mode and reloads with no name filter, keeping the same
                // area.
                updateStatus(0);
                nameSearch = "";
                mPrestener.requestRefresh();
                break;
        }
    }

    /**
     * Mode 0 is the title mode with the search icon. Mode 1 is the search mode with the search
     * bar, cancel text and overlay. Any other value changes nothing. It uses views found in
     * findViews and by the binder, so those must be set before it is called.
     */
    private void updateStatus(int position) {
        switch (position) {
            case 0:
                mSearchLayout.setVisibility(View.GONE);
                toolbar_menu_tv.setVisibility(View.GONE);
                frame_overly.setVisibility(View.GONE);
                toolbar_menu.setVisibility(View.VISIBLE);
                toolbar_title.setVisibility(View.VISIBLE);
                break;
            case 1:
                toolbar_menu.setVisibility(View.GONE);
                toolbar_title.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.VISIBLE);
                toolbar_menu_tv.setVisibility(View.VISIBLE);
                frame_overly.setVisibility(View.VISIBLE);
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
        mAdapter = new TempRVCommonAdapter<ResponseFileList.RowsEntity>(getTempContext(), R.layout.item_act_file_manager_list_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseFileList.RowsEntity rowsEntity) {
                ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(rowsEntity.getPHOTO()), (ImageView) holder.getView(R.id.item_file_image));
                holder.setText(R.id.item_file_name, "贫困户：" + rowsEntity.getNAME());
                // Sex code 1 shows 男, and any other value shows 女.
                holder.setText(R.id.item_file_sex, "性别：" + (rowsEntity.getAAB003() == 1 ? "男" : "女"));
                holder.setText(R.id.item_file_sex_1, "年龄：" + rowsEntity.getAGE());
                // Nation and schooling codes are turned into text by Constants.getNation and
                // Constants.getSchool.
                holder.setText(R.id.item_file_nation, "民族：" + Constants.getNation(rowsEntity.getAAB007()));
                holder.setText(R.id.item_file_nation_1, "文化程度：" + Constants.getSchool(rowsEntity.getAAB008()));
                holder.setText(R.id.item_file_address, "地址：" + rowsEntity.getADDRESS());
            }
        };
        lv.setAdapter(mAdapter);
        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPrestener.requestLoadmore();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseFileList.RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseFileList.RowsEntity o, int position) {
                // The row's AAC001 goes into the intent as text under TEMP_SEARCH. The whole row
                // is handed to TempApplication.putExtralsObj under TEMP_KEY for ActFileInfo.
                Intent i = new Intent(getTempContext(), ActFileInfo.class);
                i.putExtra(Constants.TEMP_SEARCH, o.getAAC001() + "");
                TempApplication.getInstance().putExtralsObj(Constants.TEMP_KEY, o);
                ActFileManagerList.this.startActivity(i);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseFileList.RowsEntity o, int position) {
                return false;
            }
        });
    }


    @Override
    public void onInit(ResponseFileList responseFileList) {

    }

    @Override
    public void onRefresh(ResponseFileList responseFileList) {
        if (responseFileList.getRows() != null) {
            mAdapter.updateRefresh(responseFileList.getRows());
            // Only this branch re-enables the search button here; with null rows it stays
            // unclickable until refreshStatus runs.
            toolbar_search.setClickable(true);
        } else {
            // Null rows clear the list.
            mAdapter.updateRefresh(new ArrayList<ResponseFileList.RowsEntity>());
        }
    }

    @Override
    public void onLoadmore(ResponseFileList responseFileList) {
        if (responseFileList.getRows() != null) {
            mAdapter.updateLoadMore(responseFileList.getRows());
        } else {
            mAdapter.updateLoadMore(new ArrayList<ResponseFileList.RowsEntity>());
        }
    }

    @Override
    public void refreshStatus(boolean succeed) {
        toolbar_search.setClickable(true);
    }

    /**
     * The remaining view callbacks are left empty, so load-more status, progress, messages and
     * connection errors give no feedback on this screen.
     */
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
