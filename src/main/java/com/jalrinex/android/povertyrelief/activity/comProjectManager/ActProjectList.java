/*
 * Shows a paged project list from the remote projectList call, narrowed by eight filter values.
 * Four of them (time, department, area code, implementation time) arrive as Intent extras, and the
 * other four (type, address, kind, pressType) are set from dropdown popups. setListeners builds
 * the presenter whose request reads all eight fields each time it runs, and bindValues then builds
 * the list and asks for the first page. Each header tab recolours the header and opens a
 * PopupWindow under show_pop_root; picking an entry there sets one filter field and calls
 * requestRefresh. onRefresh replaces the list and dismisses any open popup, and onLoadmore appends
 * pages.
 */
package com.jalrinex.android.povertyrelief.activity.comProjectManager;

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
import com.jalrinex.android.povertyrelief.response.ResponseActAreaList;
import com.jalrinex.android.povertyrelief.response.ResponseActProjectList;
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

public class ActProjectList extends TempActivity implements TempPullableViewI<ResponseActProjectList> {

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
    /**
     * Filter arguments read by createObservable on every page request, so a change counts from the
     * next refresh or load-more. type, address, kind and pressType start null and are set only
     * from the popups; the other four come from the launching Intent.
     */
    private String type;
    private String kind;
    private String pressType;
    private String time;
    private String department;
    private String areaCode;
    private String address;
    private String implementTime;

    /**
     * Main list adapter, created in initLv; onRefresh and onLoadmore write into it, so it must
     * exist before any result arrives.
     */
    private TempRVCommonAdapter<ResponseActProjectList.RowsEntity> mAdapter;
    /**
     * Built in setListeners with this activity as its view; bindValues, pull-to-refresh, load-more
     * and every filter choice go through it.
     */
    private TempPullablePresenterImpl<ResponseActProjectList> mPrestener ;
    /**
     * One reference per tab. Each show call replaces its reference with a newly built window, and
     * onRefresh dismisses whichever of the current four is showing.
     */
    private PopupWindow mPop1;
    private PopupWindow mPop2;
    private PopupWindow mPop3;
    private PopupWindow mPop4;

    /**
     * Overrides the Bundle variant and calls the int-layout overload of setContentView, so it does
     * not recurse.
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_project_list_layout);
        // Keys "t", "d", "a" and "i" must match those written in startActProjectList; a missing
        // extra reads back as null, the same as an unset filter.
        time = getIntent().getStringExtra("t");
        department = getIntent().getStringExtra("d");
        areaCode = getIntent().getStringExtra("a");
        implementTime = getIntent().getStringExtra("i");
        // empty filter values are sent as absent
        if (time != null && time.equals("")) {
            time = null;
        }
        if (department != null && department.equals("")) {
            department = null;
        }
        if (areaCode != null && areaCode.equals("")) {
            areaCode = null;
        }
        if (implementTime != null && implementTime.equals("")) {
            implementTime = null;
        }

    }

    /**
     * The only place the extras are written. For example, passing department "" stores an empty
     * string, which setContentView(Bundle) then turns into null.
     */
    public static void startActProjectList(Context context, String time, String department, String areaCode, String implementTime) {
        Intent i = new Intent(context, ActProjectList.class);
        i.putExtra("t", time);
        i.putExtra("d", department);
        i.putExtra("a", areaCode);
        i.putExtra("i", implementTime);
        context.startActivity(i);
    }

    /**
     * Sets the toolbar title and swaps the menu icon; the null checks let this run on a layout
     * without the toolbar or its children. No click handler is attached to the menu icon here.
     */
    @Override
    protected void findViews() {
        Toolbar toolbar_top = (Toolbar) this.findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null)
                toolbar_title.setText("扶贫项目管理");
            ImageView menu = ((ImageView) toolbar_top.findViewById(R.id.toolbar_menu));
            if (menu != null)
                menu.setImageResource(R.mipmap.icon_search);
        }
    }

    /**
     * Only builds the presenter. createObservable reads the filter fields when each request is
     * made, not when the presenter is built, so values chosen later in the popups are picked up.
     */
    @Override
    protected void setListeners() {
        mPrestener = new TempPullablePresenterImpl<ResponseActProjectList>(this) {
            @Override
            public Observable<ResponseActProjectList> createObservable(int queryPage, int querysize, int currentPage) {
                // queryPage is sent as a string, and the next argument is the fixed value "10".
                return TempRemoteApiFactory.createRemoteApi(TempAction.class).projectList(type, address, kind, pressType, time, department, areaCode, implementTime, queryPage + "", "10");
            }
        };
    }

    /**
     * Each branch colours its own tab text colorPrimary and gives its arrow the up icon, resets
     * the other three to grey and the down icon, then opens that tab's filter. The left and middle
     * tabs first fetch data and open a popup only when the reply's type is 1; the two right tabs
     * open their popups at once.
     */
    @OnClick({R.id.act_project_sum_left, R.id.act_project_sum_middle, R.id.act_project_sum_right, R.id.act_project_sum_right_1})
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
                poorAreaTown();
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
     * initLv must run first because it creates mAdapter, and mPrestener must already exist from
     * setListeners, or requestRefresh would hit null.
     */
    @Override
    protected void bindValues() {
        initLv(act_lv);
        mPrestener.requestRefresh();
    }

    /**
     * Kept as fields, unlike the locals in initProjectTypePop, so that the callback in
     * poorAreaCountry can reach the right-hand list of the open area popup. showPop2 replaces both
     * each time it runs.
     */
    TempRVCommonAdapter<ResponseActAreaList.DataEntity> mLeftAdapter;
    TempRVCommonAdapter<ResponseActAreaList.DataEntity> mRightAdapter;

    /**
     * Fetches the child areas of code with the fixed arguments "1" and "100" and fills the
     * right-hand column. A reply whose type is not 1, or one that arrives while mRightAdapter is
     * still null, is dropped silently. Errors only close the dialog, with no message.
     */
    private void poorAreaCountry(String code) {
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).poorAreaCountry(code, "1", "100"), new TempRemoteApiFactory.OnCallBack<ResponseActAreaList>() {
            @Override
            public void onSucceed(ResponseActAreaList data) {
                if (data.getType() == 1 && mRightAdapter != null) {
                    mRightAdapter.updateRefresh(data.getData());
                }
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fetches the top-level area list and builds the area popup only when type is 1. Any other
     * reply, or an error, just closes the progress dialog with no popup and no toast.
     */
    private void poorAreaTown() {
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).poorAreaTown("1", "100"), new TempRemoteApiFactory.OnCallBack<ResponseActAreaList>() {
            @Override
            public void onSucceed(ResponseActAreaList data) {
                if (data.getType() == 1) {
                    showPop2(data);
                }
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds a two-column area picker. The left column holds data's entries, and the right column
     * holds the children of the selected entry, loaded by poorAreaCountry. Selection is kept as an
     * isSelect flag on the entity objects themselves, and the bindItemValues methods read that
     * flag to colour rows. Selecting a right-hand entry is what changes the address filter.
     */
    private void showPop2(ResponseActAreaList data) {
        View projectTypeView = getLayoutInflater().inflate(R.layout.pop_project_type_layout, null);
        RecyclerView leftLv = (RecyclerView) projectTypeView.findViewById(R.id.pop_project_type_lv_left);
        RecyclerView rightLv = (RecyclerView) projectTypeView.findViewById(R.id.pop_project_type_lv_right);
        leftLv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        rightLv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        mLeftAdapter = new TempRVCommonAdapter<ResponseActAreaList.DataEntity>(getTempContext(), R.layout.item_pop_act_project_type_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseActAreaList.DataEntity dataEntity) {
                holder.setText(R.id.item_pop_lv_type_title, dataEntity.getAddress());
                if (dataEntity.isSelect()) {
                    ((TextView) holder.getView(R.id.item_pop_lv_type_title)).setTextColor(getResources().getColor(R.color.colorPrimary));
                    ((LinearLayout) holder.getView(R.id.item_pop_lv_type_title_layout)).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    ((TextView) holder.getView(R.id.item_pop_lv_type_title)).setTextColor(getResources().getColor(R.color.color_272727));
                    ((LinearLayout) holder.getView(R.id.item_pop_lv_type_title_layout)).setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
                }
            }
        };
        leftLv.setAdapter(mLeftAdapter);

        mRightAdapter = new TempRVCommonAdapter<ResponseActAreaList.DataEntity>(getTempContext(), R.layout.item_pop_act_project_list_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseActAreaList.DataEntity projectListEntity) {
                holder.setText(R.id.item_pop_lv_title, projectListEntity.getAddress());
                if (projectListEntity.isSelect()) {
                    ((ImageView) holder.getView(R.id.item_pop_lv_iv)).setImageResource(R.mipmap.icon_blue_arrow);
                    ((TextView) holder.getView(R.id.item_pop_lv_title)).setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    ((ImageView) holder.getView(R.id.item_pop_lv_iv)).setImageResource(R.mipmap.icon_act_personal_center_jt);
                    ((TextView) holder.getView(R.id.item_pop_lv_title)).setTextColor(getResources().getColor(R.color.color_272727));
                }
            }
        };
        rightLv.setAdapter(mRightAdapter);

        // With null data or a null list, both columns stay empty and no child request is sent.
        if (data != null && data.getData() != null) {
            mLeftAdapter.updateRefresh(data.getData());
            // preselect the first town and load its villages
            if (!data.getData().isEmpty() && data.getData().get(0) != null) {
                data.getData().get(0).setSelect(true);
                poorAreaCountry(data.getData().get(0).getCode() + "");
            }
        }

        // Clears the flag on every left entry so that only one stays selected, redraws, and
        // reloads the right column for the tapped area; the popup stays open.
        mLeftAdapter.setOnItemClickListener(new OnItemClickListener<ResponseActAreaList.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseActAreaList.DataEntity o, int position) {
                for (ResponseActAreaList.DataEntity entity : mLeftAdapter.getData()) {
                    entity.setSelect(false);
                }
                o.setSelect(true);
                mLeftAdapter.notifyDataSetChanged();
                poorAreaCountry(o.getCode() + "");
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseActAreaList.DataEntity o, int position) {
                return false;
            }
        });

        // The same single-selection pattern as the left column, but this choice changes the
        // address filter and refreshes the main list.
        mRightAdapter.setOnItemClickListener(new OnItemClickListener<ResponseActAreaList.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseActAreaList.DataEntity o, int position) {
                for (ResponseActAreaList.DataEntity entity : mRightAdapter.getData()) {
                    entity.setSelect(false);
                }
                o.setSelect(true);
                mRightAdapter.notifyDataSetChanged();
                // The code is turned into a string by concatenation; for example, code 512 becomes
                // address "512". The popup stays open until onRefresh dismisses it.
                address = o.getCode() + "";
                mPrestener.requestRefresh();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseActAreaList.DataEntity o, int position) {
                return false;
            }
        });


        // A full-size window anchored below show_pop_root. Being focusable and outside-touchable
        // with a non-null background lets an outside touch or the back key close it.
        mPop2 = new PopupWindow(projectTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop2.setOutsideTouchable(true);
        mPop2.setFocusable(true);
        mPop2.setBackgroundDrawable(new BitmapDrawable());
        mPop2.showAsDropDown(show_pop_root);
    }

    /**
     * Shared by the option rows of both popups. Rows in the third tab's popup set kind, and rows
     * in the fourth tab's popup set pressType, each to a code from "01" to "04". For example,
     * tapping pop_manger_4_layout_2 sets pressType to "02" and keeps kind as it was. Any click,
     * even on an id not listed, triggers a refresh, and that refresh's onRefresh closes the popup.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pop_manger_3_1_layout_1:
                    kind = "01";
                    break;
                case R.id.pop_manger_3_1_layout_2:
                    kind = "02";
                    break;
                case R.id.pop_manger_3_1_layout_3:
                    kind = "03";
                    break;
                case R.id.pop_manger_3_1_layout_4:
                    kind = "04";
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
            mPrestener.requestRefresh();
        }
    };

    /**
     * Inflates a new layout on every open, so the rows show no mark of the kind already chosen.
     */
    private void showPop3() {
        View inflate = getLayoutInflater().inflate(R.layout.pop_act_project_manager_3_layout_1, null);
        inflate.findViewById(R.id.pop_manger_3_1_layout_1).setOnClickListener(mClickListener);
        inflate.findViewById(R.id.pop_manger_3_1_layout_2).setOnClickListener(mClickListener);
        inflate.findViewById(R.id.pop_manger_3_1_layout_3).setOnClickListener(mClickListener);
        inflate.findViewById(R.id.pop_manger_3_1_layout_4).setOnClickListener(mClickListener);

        mPop3 = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop3.setOutsideTouchable(true);
        mPop3.setFocusable(true);
        mPop3.setBackgroundDrawable(new BitmapDrawable());
        mPop3.showAsDropDown(show_pop_root);
    }

    /**
     * Same pattern as showPop3, for pressType; each open builds a new window and replaces mPop4.
     */
    private void showPop4() {
        View inflate = getLayoutInflater().inflate(R.layout.pop_act_project_manager_4_layout, null);
        inflate.findViewById(R.id.pop_manger_4_layout_1).setOnClickListener(mClickListener);
        inflate.findViewById(R.id.pop_manger_4_layout_2).setOnClickListener(mClickListener);
        inflate.findViewById(R.id.pop_manger_4_layout_3).setOnClickListener(mClickListener);
        inflate.findViewById(R.id.pop_manger_4_layout_4).setOnClickListener(mClickListener);

        mPop4 = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop4.setOutsideTouchable(true);
        mPop4.setFocusable(true);
        mPop4.setBackgroundDrawable(new BitmapDrawable());
        mPop4.showAsDropDown(show_pop_root);
    }

    /**
     * Same two-column picker as showPop2, but each right column comes from the type's embedded
     * project list instead of a network call. The adapters are final locals, captured by the
     * listeners, and they shadow the area adapter fields without changing them.
     */
    private void initProjectTypePop(ResponseProjectType data) {
        View projectTypeView = getLayoutInflater().inflate(R.layout.pop_project_type_layout, null);
        RecyclerView leftLv = (RecyclerView) projectTypeView.findViewById(R.id.pop_project_type_lv_left);
        RecyclerView rightLv = (RecyclerView) projectTypeView.findViewById(R.id.pop_project_type_lv_right);
        leftLv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        rightLv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        final TempRVCommonAdapter<ResponseProjectType.DataEntity> mLeftAdapter = new TempRVCommonAdapter<ResponseProjectType.DataEntity>(getTempContext(), R.layout.item_pop_act_project_type_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseProjectType.DataEntity dataEntity) {
                holder.setText(R.id.item_pop_lv_type_title, dataEntity.getName());
                if (dataEntity.isSelect()) {
                    ((TextView) holder.getView(R.id.item_pop_lv_type_title)).setTextColor(getResources().getColor(R.color.colorPrimary));
                    ((LinearLayout) holder.getView(R.id.item_pop_lv_type_title_layout)).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    ((TextView) holder.getView(R.id.item_pop_lv_type_title)).setTextColor(getResources().getColor(R.color.color_272727));
                    ((LinearLayout) holder.getView(R.id.item_pop_lv_type_title_layout)).setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
                }
            }
        };
        leftLv.setAdapter(mLeftAdapter);

        final TempRVCommonAdapter<ResponseProjectType.DataEntity.ProjectListEntity> mRightAdapter = new TempRVCommonAdapter<ResponseProjectType.DataEntity.ProjectListEntity>(getTempContext(), R.layout.item_pop_act_project_list_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseProjectType.DataEntity.ProjectListEntity projectListEntity) {
                holder.setText(R.id.item_pop_lv_title, projectListEntity.getName());
                if (projectListEntity.isSelect()) {
                    ((ImageView) holder.getView(R.id.item_pop_lv_iv)).setImageResource(R.mipmap.icon_blue_arrow);
                    ((TextView) holder.getView(R.id.item_pop_lv_title)).setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    ((ImageView) holder.getView(R.id.item_pop_lv_iv)).setImageResource(R.mipmap.icon_act_personal_center_jt);
                    ((TextView) holder.getView(R.id.item_pop_lv_title)).setTextColor(getResources().getColor(R.color.color_272727));
                }
            }
        };
        rightLv.setAdapter(mRightAdapter);

        // The first type's projects fill the right column at once, but no entry is flagged
        // selected, so no row starts highlighted; with null or empty data both columns stay empty.
        if (data != null && data.getData() != null) {
            mLeftAdapter.updateRefresh(data.getData());
            if (!data.getData().isEmpty() && data.getData().get(0) != null && data.getData().get(0).getProjectList() != null) {
                mRightAdapter.updateRefresh(data.getData().get(0).getProjectList());
            }
        }

        mLeftAdapter.setOnItemClickListener(new OnItemClickListener<ResponseProjectType.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseProjectType.DataEntity o, int position) {
                // Clears every left flag, marks the tapped type, and swaps the right column to
                // that type's projects without a network call.
                for (ResponseProjectType.DataEntity entity : mLeftAdapter.getData()) {
                    entity.setSelect(false);
                }
                o.setSelect(true);
                mLeftAdapter.notifyDataSetChanged();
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
                // Project selection is single-choice, by the same flag reset used on the left.
                for (ResponseProjectType.DataEntity.ProjectListEntity entity : mRightAdapter.getData()) {
                    entity.setSelect(false);
                }
                o.setSelect(true);
                mRightAdapter.notifyDataSetChanged();
                // The project id becomes the type filter as a string, and the refresh then closes
                // this popup through onRefresh.
                type = o.getId() + "";
                mPrestener.requestRefresh();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseProjectType.DataEntity.ProjectListEntity o, int position) {
                return false;
            }
        });


        // Built the same way as the area popup and anchored at the same view; mPop1 keeps only the
        // latest window.
        mPop1 = new PopupWindow(projectTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop1.setOutsideTouchable(true);
        mPop1.setFocusable(true);
        mPop1.setBackgroundDrawable(new BitmapDrawable());
        mPop1.showAsDropDown(show_pop_root);
    }

    /**
     * On type other than 1 the server message is shown as a toast. Errors close the progress
     * dialog and show the connection failure.
     */
    private void projectType() {
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).projectType(), new TempRemoteApiFactory.OnCallBack<ResponseProjectType>() {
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
     * Pull-to-refresh and load-more both go through mPrestener, so the filter fields apply to
     * every page. The divider uses colour #e6e6e6 with the literal 2 as its second argument.
     */
    private void initLv(TempRefreshRecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        lv.addItemDecoration(new TempRVDividerDecoration(Color.parseColor("#e6e6e6"), 2));
        lv.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPrestener.requestRefresh();
            }
        });
        mAdapter = new TempRVCommonAdapter<ResponseActProjectList.RowsEntity>(getTempContext(), R.layout.item_act_project_list_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseActProjectList.RowsEntity rowsEntity) {
                holder.setText(R.id.item_project_name, rowsEntity.getName());
                // kind and pressType codes are passed through Constants.getXz and Constants.getJz
                // before display, not shown as raw codes.
                holder.setText(R.id.item_project_xingzhi, "项目性质：" + Constants.getXz(rowsEntity.getKind()));
                // The private getString overload below replaces a null time with "0".
                holder.setText(R.id.item_project_year, "实施年限：" + getString(rowsEntity.getTime()));
                // Town and country are joined with no separator, and a null part prints as the
                // text "null" by Java string concatenation.
                holder.setText(R.id.item_project_address, "扶贫地址：" + rowsEntity.getTown() + rowsEntity.getCountry());
                holder.setText(R.id.item_project_jinzhan, "进展情况：" + Constants.getJz(rowsEntity.getPressType()));
            }
        };
        lv.setAdapter(mAdapter);
        mAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPrestener.requestLoadmore();
            }
        });
        // The Intent carries no extras; the tapped row is handed over through TempApplication
        // under Constants.TEMP_KEY before ActProjectInfo starts.
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseActProjectList.RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseActProjectList.RowsEntity o, int position) {
                Intent i = new Intent(getTempContext(), ActProjectInfo.class);
                TempApplication.getInstance().putExtralsObj(Constants.TEMP_KEY, o);
                startActivity(i);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseActProjectList.RowsEntity o, int position) {
                return false;
            }
        });
    }

    /**
     * Overloads Activity.getString(int) by parameter type, so calls with a String come here. Null
     * gives "0", and any other value, including "", is returned unchanged.
     */
    private String getString(String s) {
        return s == null ? "0" : s;
    }

    @Override
    protected void OnViewClicked(View v) {

    }

    /**
     * Nothing is done with this result; the list is filled only through onRefresh and onLoadmore.
     */
    @Override
    public void onInit(ResponseActProjectList responseActProjectList) {

    }

    /**
     * All four popups are dismissed first, so a filter choice closes its popup once the new first
     * page arrives. Rows replace the list only when total is above 0 and rows is not null;
     * otherwise the list is cleared. For example, total 0 with a non-empty rows list still shows
     * an empty list.
     */
    @Override
    public void onRefresh(ResponseActProjectList responseActProjectList) {
        if (mPop1 != null && mPop1.isShowing()) {
            mPop1.dismiss();
        }
        if (mPop2 != null && mPop2.isShowing()) {
            mPop2.dismiss();
        }
        if (mPop3 != null && mPop3.isShowing()) {
            mPop3.dismiss();
        }
        if (mPop4 != null && mPop4.isShowing()) {
            mPop4.dismiss();
        }
        if (responseActProjectList.getTotal() > 0 && responseActProjectList.getRows() != null) {
            mAdapter.updateRefresh(responseActProjectList.getRows());
        } else {
            mAdapter.updateRefresh(new ArrayList<ResponseActProjectList.RowsEntity>());
        }
    }

    /**
     * Uses the same test as onRefresh but appends. A page that fails the test still calls
     * updateLoadMore, with an empty list, instead of skipping the call.
     */
    @Override
    public void onLoadmore(ResponseActProjectList responseActProjectList) {
        if (responseActProjectList.getTotal() > 0 && responseActProjectList.getRows() != null) {
            mAdapter.updateLoadMore(responseActProjectList.getRows());
        } else {
            mAdapter.updateLoadMore(new ArrayList<ResponseActProjectList.RowsEntity>());
        }
    }

    /**
     * This and the following callbacks are empty, so whatever the presenter reports through them
     * has no visible effect here; only the popup data fetches show the progress dialog.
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
}
