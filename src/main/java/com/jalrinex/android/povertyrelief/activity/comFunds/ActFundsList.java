/*
 * Shows a paged list of funded projects and lets the user narrow it through four filter tabs, each
 * opening a popup. The launching intent fixes the time, department, area and implementation-time
 * filters, while the popups set the type, plant, actual and pressType fields, and each pick
 * triggers a fresh first-page request. A TempPullablePresenterImpl builds every request from the
 * current filter fields and returns results through onRefresh and onLoadmore, which replace or
 * extend the adapter's rows. Tapping a row stores it in the application object and opens
 * ActFundsInfo.
 */
package com.jalrinex.android.povertyrelief.activity.comFunds;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.response.ResponseMoneyList;
import com.jalrinex.android.povertyrelief.response.ResponseProjectType;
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

import java.util.ArrayList;

import rx.Observable;

/**
 * The class is both the screen and the presenter's view: the TempPullableViewI callbacks are how
 * list pages, progress and error states come back to it.
 */
public class ActFundsList extends TempActivity implements TempPullableViewI<ResponseMoneyList>{

    @Bind(R.id.act_project_sum_left_tv)
    TextView act_project_sum_left_tv;
    @Bind(R.id.act_project_sum_middle_tv)
    TextView act_project_sum_middle_tv;
    @Bind(R.id.act_project_sum_right_tv)
    TextView act_project_sum_right_tv;
    @Bind(R.id.act_project_sum_right_tv_1)
    TextView act_project_sum_right_tv_1;
    @Bind(R.id.act_lv)
    TempRefreshRecyclerView act_lv;
    @Bind(R.id.act_project_sum_left_iv)
    ImageView act_project_sum_left_iv;
    @Bind(R.id.act_project_sum_middle_iv)
    ImageView act_project_sum_middle_iv;
    @Bind(R.id.act_project_sum_right_iv)
    ImageView act_project_sum_right_iv;
    @Bind(R.id.act_project_sum_right_iv_1)
    ImageView act_project_sum_right_iv_1;
    @Bind(R.id.show_pop_root)
    LinearLayout show_pop_root;
    private TempRVCommonAdapter<ResponseMoneyList.RowsEntity> mAdapter;
    /**
     * Created in setListeners and used from bindValues onward, so it must exist before the first
     * refresh is requested.
     */
    private TempPullablePresenterImpl<ResponseMoneyList> mPrestener;
    /**
     * Each of the four popup fields holds the most recent popup for one tab; onRefresh closes
     * whichever is showing once new results arrive.
     */
    private PopupWindow mPop1;
    private PopupWindow mPop2;
    private PopupWindow mPop3;
    private PopupWindow mPop4;
    /**
     * time, department, areaCode and implementTime come from the intent and stay fixed; type,
     * pressType, plant and actual start null and are set by the popups. All eight are read each
     * time a page is requested, so a change takes effect on the next refresh or load-more.
     */
    private String time;
    private String department;
    private String areaCode;
    private String type;
    private String pressType;
    private String plant;
    private String actual;
    private String implementTime;


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_funds_list_layout);
        // The keys "t", "d", "a" and "i" must match those written in startActFundsList.
        time = getIntent().getStringExtra("t");
        department = getIntent().getStringExtra("d");
        areaCode = getIntent().getStringExtra("a");
        implementTime = getIntent().getStringExtra("i");
        // An empty extra becomes null so it reaches the list request the same way as an absent
        // one; a non-empty value passes through unchanged.
        if(time !=null && time.equals(""))
            time = null;
        if(department !=null && department.equals(""))
            department = null;
        if(areaCode !=null && areaCode.equals(""))
            areaCode = null;
        if(implementTime !=null && implementTime.equals(""))
            implementTime = null;
    }

    @Override
    protected void findViews() {
        // Every lookup is null-checked, so a layout without the toolbar, title or menu view still
        // opens; the menu only gets its search icon here, with no click handler.
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            TextView text = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (text != null) {
                text.setText("扶贫资金管理");
            }
            ImageView menu = (ImageView) toolbar_top.findViewById(R.id.toolbar_menu);
            if (menu != null) {
                menu.setImageResource(R.mipmap.icon_search);
            }
        }
    }

    @Override
    protected void setListeners() {
        // The anonymous presenter supplies the request factory, which is called for each refresh
        // and load-more with the page to fetch.
        mPrestener = new TempPullablePresenterImpl<ResponseMoneyList>(this) {
            @Override
            public Observable<ResponseMoneyList> createObservable(int queryPage, int querysize, int currentPage) {
                // Arguments are read at call time, so filter fields changed since the last request
                // are used. The page number is sent as a string and the page size is always "10";
                // for page 3, the call receives "3" and "10".
                return TempRemoteApiFactory.createRemoteApi(TempAction.class).priceProjectList(type,pressType,plant,actual,time,department,areaCode,implementTime,queryPage+"","10");
            }
        };

    }

    @Override
    protected void bindValues() {
        // The list and its adapter must be set up before the first refresh, since onRefresh writes
        // its rows into mAdapter.
        initLv(act_lv);
        mPrestener.requestRefresh();
    }

    /**
     * Any argument may be null or empty; setContentView treats both alike, so callers can pass
     * either for "no filter".
     */
    public static void startActFundsList(Context mContext, String time, String department, String areaCode, String implementTime) {
        Intent i = new Intent(mContext, ActFundsList.class);
        i.putExtra("t",time);
        i.putExtra("d",department);
        i.putExtra("a",areaCode);
        i.putExtra("i",implementTime);
        mContext.startActivity(i);
    }

    @Override
    @OnClick({})
    protected void OnViewClicked(View v) {

    }

    private void initLv(TempRefreshRecyclerView lv) {
        // Wires pull-to-refresh and load-more to the presenter, then sets how rows are drawn and
        // what a tap on a row does.
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        // Rows are separated by a 2-unit divider in light grey.
        lv.addItemDecoration(new TempRVDividerDecoration(Color.parseColor("#e6e6e6"), 2));
        lv.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPrestener.requestRefresh();
            }
        });
        mAdapter = new TempRVCommonAdapter<ResponseMoneyList.RowsEntity>(getTempContext(), R.layout.item_act_funds_list_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseMoneyList.RowsEntity rowsEntity) {
                holder.setText(R.id.item_project_name,rowsEntity.getName());
                // Missing values show as "0" through getString, so a row without a total
                // investment still shows the currency sign, "0" and the unit suffix.
                holder.setText(R.id.item_project_file_code,getString(rowsEntity.getPlantNum()));
                holder.setText(R.id.item_project_sum_money,"￥"+getString(rowsEntity.getTotalInvestment()) + "万");
                holder.setText(R.id.item_project_fuping_money,"￥"+getString(rowsEntity.getSpecialPrice()) + "万");

            }
        };
        lv.setAdapter(mAdapter);
        // Reaching the end of the list asks the presenter for the next page; the result arrives in
        // onLoadmore.
        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPrestener.requestLoadmore();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseMoneyList.RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseMoneyList.RowsEntity o, int position) {
                Intent i = new Intent(getTempContext(), ActFundsInfo.class);

                // The tapped row travels in the application object under Constants.TEMP_KEY rather
                // than as an intent extra, so ActFundsInfo has to read it from there.
                TempApplication.getInstance().putExtralsObj(Constants.TEMP_KEY,o);
                startActivity(i);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseMoneyList.RowsEntity o, int position) {
                return false;
            }
        });

    }

    /**
     * Used only for display: null becomes "0", while an empty string is returned as it is.
     */
    private String getString(String s) {
        return s == null ? "0" : s;
    }

    /**
     * Builds a new popup on every call and replaces mPop4; its four options all go to
     * mClickListener, which sets pressType.
     */
    private void showPop4() {
        View inflate = getLayoutInflater().inflate(R.layout.pop_act_project_manager_4_layout, null);
        inflate.findViewById(R.id.pop_manger_4_layout_1).setOnClickListener(mClickListener);
        inflate.findViewById(R.id.pop_manger_4_layout_2).setOnClickListener(mClickListener);
        inflate.findViewById(R.id.pop_manger_4_layout_3).setOnClickListener(mClickListener);
        inflate.findViewById(R.id.pop_manger_4_layout_4).setOnClickListener(mClickListener);
        // Full width and height, so the popup covers the area below the anchor and catches taps
        // there.
        mPop4 = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop4.setOutsideTouchable(true);
        mPop4.setFocusable(true);
        // The background drawable, together with outside-touchable and focusable, lets a tap
        // outside the content or the back key close the popup.
        mPop4.setBackgroundDrawable(new BitmapDrawable());
        // Shown below show_pop_root, the same anchor every filter popup uses.
        mPop4.showAsDropDown(show_pop_root);
    }

    /**
     * Shared by popups 2, 3 and 4. plant and actual exclude each other: picking one sets it and
     * blanks the other to "". pressType is independent and keeps its value across other picks.
     * Example: option 1 in popup 2, then option 2 in popup 4, gives plant "1", actual "" and
     * pressType "02" on the next request.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.pop_manger_2_layout_1:
                    plant = "1";
                    actual = "";
                    break;
                case R.id.pop_manger_2_layout_2:
                    plant = "2";
                    actual = "";
                    break;

                case R.id.pop_manger_3_layout_1:
                    actual = "1";
                    plant = "";
                    break;
                case R.id.pop_manger_3_layout_2:
                    actual = "2";
                    plant = "";
                    break;

                case R.id.pop_manger_4_layout_1:
                    pressType = "01";
                    break;
                case R.id.pop_manger_4_layout_2:
                    pressType = "02";
                    break;
                case R.id.pop_manger_4_layout_3:
                    pressType = "03";
                    break;
                case R.id.pop_manger_4_layout_4:
                    pressType = "04";
                    break;
            }
            // Each pick reloads from the first page; the popup stays open until onRefresh closes
            // it when the result arrives.
            mPrestener.requestRefresh();
        }
    };

    /**
     * Two options, setting plant to "1" or "2" through mClickListener.
     */
    private void showPop2() {
        View inflate = getLayoutInflater().inflate(R.layout.pop_act_project_manager_2_layout, null);
        inflate.findViewById(R.id.pop_manger_2_layout_1).setOnClickListener(mClickListener);
        inflate.findViewById(R.id.pop_manger_2_layout_2).setOnClickListener(mClickListener);
        mPop2 = new PopupWindow(inflate,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mPop2.setOutsideTouchable(true);
        mPop2.setFocusable(true);
        mPop2.setBackgroundDrawable(new BitmapDrawable());
        mPop2.showAsDropDown(show_pop_root);
    }

    /**
     * Two options, setting actual to "1" or "2" through mClickListener.
     */
    private void showPop3() {
        View inflate = getLayoutInflater().inflate(R.layout.pop_act_project_manager_3_layout, null);
        inflate.findViewById(R.id.pop_manger_3_layout_1).setOnClickListener(mClickListener);
        inflate.findViewById(R.id.pop_manger_3_layout_2).setOnClickListener(mClickListener);
        mPop3 = new PopupWindow(inflate,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mPop3.setOutsideTouchable(true);
        mPop3.setFocusable(true);
        mPop3.setBackgroundDrawable(new BitmapDrawable());
        mPop3.showAsDropDown(show_pop_root);
    }


    /**
     * Two-level picker: the left list shows categories, the right list shows the projects of the
     * chosen category, and picking a project sets type and reloads. If data is null or has no
     * categories, the popup opens with empty lists.
     */
    private void initProjectTypePop(ResponseProjectType data) {
        View inflate = getLayoutInflater().inflate(R.layout.pop_project_type_layout, null);
        RecyclerView leftLv = (RecyclerView) inflate.findViewById(R.id.pop_project_type_lv_left);
        RecyclerView rightLv = (RecyclerView) inflate.findViewById(R.id.pop_project_type_lv_right);
        leftLv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        rightLv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        // Highlighting follows each entity's isSelect flag, so the click handlers only change
        // flags and ask the adapters to redraw.
        final TempRVCommonAdapter<ResponseProjectType.DataEntity> mLeftAdapter = new TempRVCommonAdapter<ResponseProjectType.DataEntity>(getTempContext(), R.layout.item_pop_act_project_type_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseProjectType.DataEntity dataEntity) {
                holder.setText(R.id.item_pop_lv_type_title, dataEntity.getName());
                if(dataEntity.isSelect()){
                    holder.<TextView>getView(R.id.item_pop_lv_type_title).setTextColor(getResources().getColor(R.color.colorPrimary));
                    holder.<LinearLayout>getView(R.id.item_pop_lv_type_title_layout).setBackgroundColor(getResources().getColor(R.color.white));
                }else {
                    holder.<TextView>getView(R.id.item_pop_lv_type_title).setTextColor(getResources().getColor(R.color.color_272727));
                    holder.<LinearLayout>getView(R.id.item_pop_lv_type_title_layout).setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
                }
            }
        };
        leftLv.setAdapter(mLeftAdapter);
        final TempRVCommonAdapter<ResponseProjectType.DataEntity.ProjectListEntity> mRightAdapter = new TempRVCommonAdapter<ResponseProjectType.DataEntity.ProjectListEntity>(getTempContext(), R.layout.item_pop_act_project_list_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseProjectType.DataEntity.ProjectListEntity projectListEntity) {
                holder.setText(R.id.item_pop_lv_title, projectListEntity.getName());
                if(projectListEntity.isSelect()) {
                    holder.<ImageView>getView(R.id.item_pop_lv_iv).setImageResource(R.mipmap.icon_blue_arrow);
                    holder.<TextView>getView(R.id.item_pop_lv_title).setTextColor(getResources().getColor(R.color.colorPrimary));
                }else {
                    holder.<ImageView>getView(R.id.item_pop_lv_iv).setImageResource(R.mipmap.icon_act_personal_center_jt);
                    holder.<TextView>getView(R.id.item_pop_lv_title).setTextColor(getResources().getColor(R.color.color_272727));
                }
            }
        };
        rightLv.setAdapter(mRightAdapter);

        // The right list starts with the first category's projects, but no category is marked
        // selected until the user taps one.
        if (data != null && data.getData() != null) {
            mLeftAdapter.updateRefresh(data.getData());
            if(!data.getData().isEmpty() && data.getData().get(0) !=null && data.getData().get(0).getProjectList() !=null){
                mRightAdapter.updateRefresh(data.getData().get(0).getProjectList());
            }

        }
        mLeftAdapter.setOnItemClickListener(new OnItemClickListener<ResponseProjectType.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseProjectType.DataEntity o, int position) {
                // Clearing every flag before setting the tapped one keeps at most one category
                // highlighted.
                for (ResponseProjectType.DataEntity entity : mLeftAdapter.getData()){
                    entity.setSelect(false);
                }
                o.setSelect(true);
                mLeftAdapter.notifyDataSetChanged();

                // Replaces the right list with the tapped category's projects.
                mRightAdapter.updateRefresh(o.getProjectList());

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseProjectType.DataEntity o, int position) {
                return false;
            }
        });

        mRightAdapter.setOnItemClickListener(new OnItemClickListener<ResponseProjectType.DataEntity.ProjectListEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseProjectType.DataEntity.ProjectListEntity o, int position) {
                // Same single-selection pattern, applied to the projects in the right list as it
                // stands.
                for (ResponseProjectType.DataEntity.ProjectListEntity entity : mRightAdapter.getData()){
                    entity.setSelect(false);
                }
                o.setSelect(true);
                mRightAdapter.notifyDataSetChanged();
                // The id is sent as text, so an id of 12 makes type "12"; the list then reloads
                // with that type.
                type = o.getId()+"";
                mPrestener.requestRefresh();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseProjectType.DataEntity.ProjectListEntity o, int position) {
                return false;
            }
        });

        // A new popup is built for each category fetch and kept in mPop1 so onRefresh can close
        // it.
        mPop1 = new PopupWindow(inflate,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mPop1.setOutsideTouchable(true);
        mPop1.setFocusable(true);
        mPop1.setBackgroundDrawable(new BitmapDrawable());
        mPop1.showAsDropDown(show_pop_root);
    }

    /**
     * Each tab highlights its own label and arrow, resets the other three, then opens its popup.
     * The left tab differs: it fetches categories first, so its popup opens only after a
     * successful reply.
     */
    @OnClick({R.id.act_project_sum_left,R.id.act_project_sum_middle,R.id.act_project_sum_right,R.id.act_project_sum_right_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_project_sum_left:
                act_project_sum_left_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                act_project_sum_middle_tv.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_right_tv.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_right_tv_1.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_left_iv.setImageResource(R.mipmap.icon_common_arroe_up_on_sign1);
                act_project_sum_middle_iv.setImageResource(R.mipmap.icon_common_arrow_domn);
                act_project_sum_right_iv.setImageResource(R.mipmap.icon_common_arrow_domn);
                act_project_sum_right_iv_1.setImageResource(R.mipmap.icon_common_arrow_domn);
                // No popup is shown yet; projectType opens it once categories arrive.
                projectType();
                break;
            case R.id.act_project_sum_middle:
                act_project_sum_middle_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                act_project_sum_left_tv.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_right_tv.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_right_tv_1.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_middle_iv.setImageResource(R.mipmap.icon_common_arroe_up_on_sign1);
                act_project_sum_left_iv.setImageResource(R.mipmap.icon_common_arrow_domn);
                act_project_sum_right_iv.setImageResource(R.mipmap.icon_common_arrow_domn);
                act_project_sum_right_iv_1.setImageResource(R.mipmap.icon_common_arrow_domn);
                showPop2();
                break;
            case R.id.act_project_sum_right:
                act_project_sum_right_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                act_project_sum_left_tv.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_middle_tv.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_right_tv_1.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_right_iv.setImageResource(R.mipmap.icon_common_arroe_up_on_sign1);
                act_project_sum_left_iv.setImageResource(R.mipmap.icon_common_arrow_domn);
                act_project_sum_middle_iv.setImageResource(R.mipmap.icon_common_arrow_domn);
                act_project_sum_right_iv_1.setImageResource(R.mipmap.icon_common_arrow_domn);
                showPop3();
                break;
            case R.id.act_project_sum_right_1:
                act_project_sum_right_tv_1.setTextColor(getResources().getColor(R.color.colorPrimary));
                act_project_sum_left_tv.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_middle_tv.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_right_tv.setTextColor(getResources().getColor(R.color.color_535353));
                act_project_sum_right_iv_1.setImageResource(R.mipmap.icon_common_arroe_up_on_sign1);
                act_project_sum_left_iv.setImageResource(R.mipmap.icon_common_arrow_domn);
                act_project_sum_middle_iv.setImageResource(R.mipmap.icon_common_arrow_domn);
                act_project_sum_right_iv.setImageResource(R.mipmap.icon_common_arrow_domn);
                showPop4();
                break;
        }
    }

    /**
     * Shows a progress dialog while fetching categories. A reply with type 1 builds the popup; any
     * other type shows the reply's msg as a toast. A failed request closes the dialog and shows
     * the connection-failure toast.
     */
    private void projectType() {
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).projectType(),
                new TempRemoteApiFactory.OnCallBack<ResponseProjectType>() {
            @Override
            public void onSucceed(ResponseProjectType data) {
                if (data.getType() == 1) {
                    initProjectTypePop(data);
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                // The dialog is closed on completion and again on error, so neither path leaves it
                // open.
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                showConnectedFaildToast();
            }
        });
    }

    @Override
    public void onInit(ResponseMoneyList responseMoneyList) {

    }

    @Override
    public void onRefresh(ResponseMoneyList responseMoneyList) {
        // New results mean a filter pick took effect, so whichever popup is open is closed before
        // the list is replaced.
        if(mPop1 !=null && mPop1.isShowing()){
            mPop1.dismiss();
        }
        if(mPop2 !=null && mPop2.isShowing()){
            mPop2.dismiss();
        }

        if(mPop3 !=null && mPop3.isShowing()){
            mPop3.dismiss();
        }

        if(mPop4 !=null && mPop4.isShowing()){
            mPop4.dismiss();
        }

        // A total of 0 or missing rows clears the list with an empty one, so rows from the
        // previous filter do not remain. Example: picking a type with no projects gives total 0
        // and an empty list.
        if(responseMoneyList.getTotal() > 0 && responseMoneyList.getRows() !=null) {
            mAdapter.updateRefresh(responseMoneyList.getRows());
        }else {
            mAdapter.updateRefresh(new ArrayList());
        }

    }

    @Override
    public void onLoadmore(ResponseMoneyList responseMoneyList) {
        // Same check for later pages; an empty list is passed to updateLoadMore rather than
        // skipping the call.
        if(responseMoneyList.getTotal() > 0 && responseMoneyList.getRows() !=null) {
            mAdapter.updateLoadMore(responseMoneyList.getRows());
        }else {
            mAdapter.updateLoadMore(new ArrayList());
        }
    }

    @Override
    public void refreshStatus(boolean b) {

    }

    @Override
    public void loadMoreStatus(boolean b) {

    }

    @Override
    public void setTitle(String s) {

    }

    @Override
    public void showPro() {
        // The presenter's progress, toast and error callbacks map onto the base activity's dialog
        // and toast helpers.
        super.showProgressDialog(false);
    }

    @Override
    public void dismissPro() {
        super.dismissProgressDialog();
    }

    @Override
    public void toast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showConntectError() {
        super.showConnectedFaildToast();
    }
}
