/*
 * Drives the home screen from three asynchronous sources: an ad request that fills the banner, an
 * article request that fills the news list, and an AMap location result. The field type holds the
 * selected tab; onClick changes it, recolors the labels and reloads, swipe refresh and the
 * more-news tile read it, and articlesList captures it for each request. A location result is
 * matched by city name in the area database, saved in TempLoginConfig and announced with a
 * LOCATION_ACTION local broadcast. The location helper and banner page turning follow the activity
 * lifecycle, and a granted permission request restarts location if no result has come in yet.
 */
package com.jalrinex.android.povertyrelief;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.jalrinex.android.povertyrelief.activity.comFileManger.ActFileManager;
import com.jalrinex.android.povertyrelief.activity.comFunds.ActFundsHome;
import com.jalrinex.android.povertyrelief.activity.comGis.ActGis;
import com.jalrinex.android.povertyrelief.activity.comMsgInsert.ActMsgInsert;
import com.jalrinex.android.povertyrelief.activity.comNews.ActNews;
import com.jalrinex.android.povertyrelief.activity.comProjectManager.ActProjectHome;
import com.jalrinex.android.povertyrelief.activity.comUser.ActPersonalCenter;
import com.jalrinex.android.povertyrelief.activity.comVillageLeaderManager.ActVillageManager;
import com.jalrinex.android.povertyrelief.activity.comWeb.ActFupingCunWebs;
import com.jalrinex.android.povertyrelief.activity.comWeb.ActWebs;
import com.jalrinex.android.povertyrelief.adapter.holder.HolderFragHomePlayer;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.config.URIConfig;
import com.jalrinex.android.povertyrelief.module.UpDateChecker;
import com.jalrinex.android.povertyrelief.response.RespAdv;
import com.jalrinex.android.povertyrelief.response.ResponseFastNews;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDataBase.TempAreaBean;
import com.lf.tempcore.tempModule.tempDataBase.TempDbAreaHelper;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVDividerDecoration;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import tempAmapLocation.TempAmapLocationHelper;

/**
 * Home screen with the ad banner, three news tabs and the tiles that open the other modules. It
 * also starts location and, through EasyPermissions, requests the entries of the permissions array
 * under request code PERSONINFO_CODE.
 */
public class ActHome extends TempActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Filled by initAd once the ad request succeeds. onPause and onResume stop and start its page
     * turning without a null check, so it must be bound before the first onResume.
     */
    @Bind(R.id.frag_home_rollPagerView)
    ConvenientBanner convenientBanner;
    @Bind(R.id.act_home_news_lv)
    RecyclerView act_home_news_lv;
    @Bind(R.id.act_home_swipelayout)
    SwipeRefreshLayout act_home_swipelayout;
    @Bind(R.id.kuaixun)
    LinearLayout kuaixun;
    @Bind(R.id.fagui)
    LinearLayout fagui;
    @Bind(R.id.yaowen)
    LinearLayout yaowen;

    /**
     * Underline markers for the tabs: view1 belongs to type 1, view2 to type 2 and view3 to type
     * 3. Each tab tap leaves exactly one of them visible.
     */
    @Bind(R.id.act_home_frame_view2)
    View act_home_frame_view2;
    @Bind(R.id.act_home_frame_view1)
    View act_home_frame_view1;
    @Bind(R.id.act_home_frame_view3)
    View act_home_frame_view3;

    /**
     * The selected tab's label is drawn in color_b60201 and the other two in color_626262.
     */
    @Bind(R.id.act_home_textview_yaowen)
    TextView act_home_textview_yaowen;
    @Bind(R.id.act_home_textview_kuxun)
    TextView act_home_textview_kuxun;
    @Bind(R.id.act_home_textview_fagui)
    TextView act_home_textview_fagui;

    public static String TAG = ActHome.class.getSimpleName();

    /**
     * The last result delivered to the location callback. It is null until the first one arrives,
     * and onPermissionsGranted uses that to decide whether to start location again.
     */
    private AMapLocation mAMapLocation;
    /**
     * At most one helper is kept: requestLocationInfo destroys the old one before creating a new
     * one, and the lifecycle methods pause, restart or destroy whichever is current.
     */
    private TempAmapLocationHelper mTempAmapLocationHelper;


    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Created on the first requestLocationInfo and reused afterwards. It is set before the helper
     * starts, so it exists whenever the location callback reads it.
     */
    private TempDbAreaHelper mTempDbAreaHelper;


    /**
     * Selected tab, sent as the article type by articlesList and as the "type" extra for the full
     * news list. It starts at 3 to match the label highlighted in bindValues.
     */
    private int type = 3;//1快讯2法规3要闻

    /**
     * Set once by initLv. The success callback of articlesList checks it for null, so a reply that
     * arrives before initLv leaves the list untouched.
     */
    private TempRVCommonAdapter<ResponseFastNews.RowsEntity> mAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // The layout is set first so that later findViewById calls can find their views; the
        // permission check follows.
        setContentView(R.layout.activity_main);
        //申请权限
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            // hasPermissions is false if any entry of the array is missing, so one missing
            // permission triggers a request for the whole array. The answer comes back through
            // onRequestPermissionsResult under PERSONINFO_CODE.
            EasyPermissions.requestPermissions(getTempContext(), "应用需要权限来完成任务", PERSONINFO_CODE, permissions);
        }
    }

    @Override
    protected void findViews() {
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            // Removes the navigation icon, so the home toolbar shows no back arrow.
            toolbar_top.setNavigationIcon(null);
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null) {
                toolbar_title.setText("石柱精准扶贫");
            }
            //设置menu
            ImageView menu = (ImageView) toolbar_top.findViewById(R.id.toolbar_menu);
            if (menu != null) {
                // The icon's taps reach onClick as toolbar_menu, which opens the personal center.
                menu.setImageResource(R.mipmap.icon_act_home_user);
                menu.setVisibility(View.VISIBLE);
            }
        }

        //版本更新
        UpDateChecker upDateChecker = new UpDateChecker(getTempContext());
        // The update check starts each time findViews runs.
        upDateChecker.checkForUpdate(false);
    }

    @Override
    protected void setListeners() {
        // Pull to refresh reloads page 1 of whichever tab is selected at that moment; the spinner
        // is cleared in the success callback of articlesList.
        act_home_swipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //请求网络
                articlesList("1", "5");
            }
        });
    }

    @Override
    protected void bindValues() {
        // Location, the ad request and the article request all start here and run in parallel.
        // Each request shows the progress dialog and hides it when that request ends.
        requestLocationInfo();
        initLv(act_home_news_lv);
        getAdvertismentList();
        // The first load uses the initial type, 3, which matches the label colors set just below.
        articlesList("1", "5");

        // Only the label colors are set here; underline visibility stays as the layout defines it
        // until a tab is tapped.
        act_home_textview_yaowen.setTextColor(getResources().getColor(R.color.color_b60201));
        act_home_textview_kuxun.setTextColor(getResources().getColor(R.color.color_626262));
        act_home_textview_fagui.setTextColor(getResources().getColor(R.color.color_626262));

    }

    @Override
    protected void OnViewClicked(View v) {

    }

    /**
     * All thirteen ids share this handler; ActHome$$ViewBinder attaches a listener to each of them
     * and calls back here.
     */
    @OnClick({R.id.toolbar_menu, R.id.act_home_frame_1, R.id.act_home_frame_7, R.id.act_home_frame_8, R.id.act_home_frame_2, R.id.act_home_frame_3, R.id.act_home_frame_4, R.id.act_home_frame_5, R.id.act_home_frame_6
            , R.id.act_home_more_news, R.id.yaowen, R.id.kuaixun, R.id.fagui})
    public void onClick(View view) {
        // Tile cases only start a screen, while the three tab cases also change state. Tiles 7 and
        // 8 open the same activity and differ only in the title extra.
        switch (view.getId()) {
            case R.id.toolbar_menu:
                Intent i = new Intent(getTempContext(), ActPersonalCenter.class);
                startActivity(i);
                break;

            case R.id.act_home_frame_1:
                i = new Intent(getTempContext(), ActFileManager.class);
                startActivity(i);
                break;

            case R.id.act_home_frame_7://[扶贫村信息]
                i = new Intent(getTempContext(), ActFupingCunWebs.class);
                i.putExtra(Constants.KEY_WEB_TITLE, "扶贫村信息");
                startActivity(i);
                break;
            case R.id.act_home_frame_8://[统计]
                i = new Intent(getTempContext(), ActFupingCunWebs.class);
                i.putExtra(Constants.KEY_WEB_TITLE, "统计");
                startActivity(i);
                break;
            case R.id.act_home_frame_2: // 项目管理
                i = new Intent(getTempContext(), ActProjectHome.class);
                startActivity(i);
                break;
            case R.id.act_home_frame_3: // 资金管理
                i = new Intent(getTempContext(), ActFundsHome.class);
                startActivity(i);
                break;
            case R.id.act_home_frame_4: // 村级管理人员
                i = new Intent(getTempContext(), ActVillageManager.class);
                startActivity(i);
                break;
            case R.id.act_home_frame_5: // 信息采集
                i = new Intent(getTempContext(), ActMsgInsert.class);
                startActivity(i);
                break;
            case R.id.act_home_frame_6: // gis 功能
                i = new Intent(getTempContext(), ActGis.class);
                startActivity(i);
                break;

            case R.id.act_home_more_news: // 更多
                i = new Intent(getTempContext(), ActNews.class);
                // The tab is passed as a string, for example "3" while the default tab is
                // selected.
                i.putExtra("type", type + "");
                startActivity(i);
                break;
            case R.id.yaowen:
                // Each tab case sets type before calling articlesList, because the request reads
                // type to choose the article kind. Tapping the current tab again still reloads it.
                type = 3;
                articlesList("1", "5");
                act_home_textview_yaowen.setTextColor(getResources().getColor(R.color.color_b60201));
                act_home_textview_kuxun.setTextColor(getResources().getColor(R.color.color_626262));
                act_home_textview_fagui.setTextColor(getResources().getColor(R.color.color_626262));
                act_home_frame_view1.setVisibility(View.INVISIBLE);
                act_home_frame_view2.setVisibility(View.INVISIBLE);
                act_home_frame_view3.setVisibility(View.VISIBLE);
                break;
            case R.id.kuaixun:
                type = 1;
                articlesList("1", "5");

                act_home_textview_yaowen.setTextColor(getResources().getColor(R.color.color_626262));
                act_home_textview_kuxun.setTextColor(getResources().getColor(R.color.color_b60201));
                act_home_textview_fagui.setTextColor(getResources().getColor(R.color.color_626262));

                act_home_frame_view3.setVisibility(View.INVISIBLE);
                act_home_frame_view1.setVisibility(View.VISIBLE);
                act_home_frame_view2.setVisibility(View.INVISIBLE);

                break;
            case R.id.fagui:
                type = 2;
                articlesList("1", "5");
                act_home_textview_yaowen.setTextColor(getResources().getColor(R.color.color_626262));
                act_home_textview_kuxun.setTextColor(getResources().getColor(R.color.color_626262));
                act_home_textview_fagui.setTextColor(getResources().getColor(R.color.color_b60201));

                act_home_frame_view1.setVisibility(View.INVISIBLE);
                act_home_frame_view2.setVisibility(View.VISIBLE);
                act_home_frame_view3.setVisibility(View.INVISIBLE);

                break;
            default:
                break;
        }
    }

    /**
     * 获取首页广告列表
     */
    private void getAdvertismentList() {
        // The dialog is shown here, and onCompleted or onError hides it again.
        showProgressDialog(false);
        TempRemoteApiFactory
                .executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getAdvertismentList(),
                        new TempRemoteApiFactory.OnCallBack<RespAdv>() {
                            @Override
                            public void onSucceed(RespAdv data) {
                                // Only a reply whose type is 1 fills the banner. Any other value
                                // leaves the banner as it was, and no message is shown.
                                if (data.getType() == 1) {
                                    initAd(convenientBanner, data.getData());
                                }
                            }

                            @Override
                            public void onCompleted() {
                                dismissProgressDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request only hides the dialog; the banner keeps its
                                // previous state and the request is not retried.
                                dismissProgressDialog();
                            }
                        });
    }

    private void initLv(RecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        // initLv must run only once, because each call adds another divider decoration and
        // replaces the adapter.
        lv.addItemDecoration(new TempRVDividerDecoration(Color.parseColor("#e6e6e6"), 2));
        // Rows use item_act_home_news_layout; bindItemValues fills the image, title, content,
        // author and creation time from each RowsEntity.
        mAdapter = new TempRVCommonAdapter<ResponseFastNews.RowsEntity>(getTempContext(), R.layout.item_act_home_news_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseFastNews.RowsEntity rowsEntity) {
                // The image URL is built from artiImage by URIConfig.makeHomeImageUrl, and
                // Universal Image Loader loads it into the row asynchronously.
                ImageLoader.getInstance().displayImage(URIConfig.makeHomeImageUrl(rowsEntity.getArtiImage()), (ImageView) holder.getView(R.id.item_fast_news_image));
                holder.setText(R.id.item_fast_news_title, rowsEntity.getArtiName());
                holder.setText(R.id.item_fast_news_info, rowsEntity.getArtiContent());
                holder.setText(R.id.item_fast_news_user, rowsEntity.getArtiAuthor());
                holder.setText(R.id.item_fast_news_time, rowsEntity.getArtiCreateTime());
            }
        };
        // Row taps are delivered through the adapter's listener, which is set on mAdapter rather
        // than on the RecyclerView.
        lv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseFastNews.RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseFastNews.RowsEntity o, int position) {
                Intent i = new Intent(getTempContext(), ActWebs.class);
                i.putExtra(Constants.KEY_WEB_TITLE, o.getArtiName());
                // Opens the article in ActWebs, titled with its name, at a fixed detail page whose
                // query ends with the row's artiId, for example artiId=42.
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

    /**
     * 按当前类型获取新闻列表
     *
     * @param page     页码
     * @param pageSize 每页条数
     */
    private void articlesList(String page, String pageSize) {
        // Every caller on this screen asks for page "1" with size "5", so the home list shows only
        // the first five rows of the current type. A response for a tab that is no longer the
        // current one is not shown.
        final int requestType = type;
        showProgressDialog(false);
        TempRemoteApiFactory
                .executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).articlesList(type + "", page, pageSize),
                        new TempRemoteApiFactory.OnCallBack<ResponseFastNews>() {
                            @Override
                            public void onSucceed(ResponseFastNews data) {
                                // The refresh spinner stops on every successful reply, before the
                                // type and tab checks, so a pull to refresh ends even when the
                                // rows are discarded.
                                if (act_home_swipelayout != null && act_home_swipelayout.isRefreshing())
                                    act_home_swipelayout.setRefreshing(false);
                                // Example: tapping tab 2 and then tab 1 before the first reply
                                // arrives gives that reply requestType 2 while type is 1, so it is
                                // ignored and only the reply for tab 1 fills the list. A reply
                                // whose type is not 1 is ignored as well.
                                if (data.getType() == 1 && requestType == type) {

                                    // A null rows list keeps the previous rows on screen.
                                    if (null != data.getRows() && mAdapter != null) {
                                        mAdapter.updateRefresh(data.getRows());
                                    }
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
     * Called only after a successful ad reply. data is the list the banner pages through, and the
     * click listener indexes into it by page position.
     */
    private void initAd(ConvenientBanner player, final List<RespAdv.DataEntity> data) {
        player
                .setPages(new CBViewHolderCreator<HolderFragHomePlayer>() {
                    @Override
                    public HolderFragHomePlayer createHolder() {
                        return new HolderFragHomePlayer();
                    }
                }, data)
                .setPageIndicator(new int[]{R.mipmap.act_mall_detail_circle_no_focus, R.mipmap.act_mall_detail_circle_foucus})
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The ad's id serves as its link. A null or empty id makes the ad inert;
                        // otherwise ActWebs opens the fixed advertisement detail page with advId
                        // set to that id, for example advId=7.
                        String mAdLinkAddress = data.get(position).getId();
                        if (mAdLinkAddress != null && !mAdLinkAddress.equals("")) {
                            Intent intent = new Intent(getTempContext(), ActWebs.class);
                            intent.putExtra(Constants.KEY_WEB_TITLE, data.get(position).getTitle());
                            intent.putExtra(Constants.KEY_WEB_URL, "http://203.0.113.10:8083/againstpoor/app/advertismentDetail.html?advId=" + mAdLinkAddress);
                            startActivity(intent);
                        }
                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }


    private void requestLocationInfo() {
        // The area database helper is created once and kept for later calls.
        if (mTempDbAreaHelper == null) {
            mTempDbAreaHelper = new TempDbAreaHelper(this);
        }
        //启动定位
        if (mTempAmapLocationHelper != null) {
            // Destroying the previous helper before replacing it means a second call, such as the
            // one from onPermissionsGranted, does not leave an older helper still locating.
            mTempAmapLocationHelper.destory();
        }
        mTempAmapLocationHelper = new TempAmapLocationHelper(this, null);
        mTempAmapLocationHelper.setOnHelperLocationCallBackListener(new TempAmapLocationHelper.OnHelperLocationCallBackListener() {
            @Override
            public void onHelperLocationCallBack(AMapLocation amapLocation) {
                Debug.error(TAG, "--------定位返回=" + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getAddress());
                mAMapLocation = amapLocation;
                // The city name from the result is looked up in the local area table, and only the
                // first match is used, so when city names repeat the first row's id is saved.
                List<TempAreaBean> areaList = mTempDbAreaHelper.getCityByName(amapLocation.getCity());
                if (!areaList.isEmpty()) {
                    // The status flag, the city id and the latitude and longitude are saved as
                    // strings before the broadcast, so receivers of LOCATION_ACTION can read them
                    // from TempLoginConfig.
                    TempLoginConfig.sf_saveLocation_status(true);
                    TempLoginConfig.sf_saveLocation_cityId(areaList.get(0).getA_id() + "");
                    TempLoginConfig.sf_saveLocation_lat_lng(new String[]{amapLocation.getLatitude() + "", amapLocation.getLongitude() + ""});

                    Debug.error(TAG, "--------发送定位成功广播");
                    // LocalBroadcastManager delivers the intent only to receivers registered
                    // inside this app's process.
                    mLocalBroadcastManager = LocalBroadcastManager.getInstance(ActHome.this);
                    mLocalBroadcastManager.sendBroadcast(new Intent(Constants.LOCATION_ACTION));
                } else {
                    // With no match, a false status is stored and a toast names the city. No
                    // broadcast is sent, and a city id saved earlier is not cleared here.
                    TempLoginConfig.sf_saveLocation_status(false);
                    showToast("没有找到" + amapLocation.getCity() + "id");
                }
            }

            // Failures are ignored, and mAMapLocation keeps its previous value.
            @Override
            public void onFailed(int errorCode, String ErrorInfo) {

            }
        });
        // The listener is attached before startLoaction, so it is in place for the first result.
        mTempAmapLocationHelper.startLoaction();
        Debug.error(TAG, "---------启动定位");
    }

    /**
     * Stops location and banner scrolling while the screen is hidden. onResume restarts both.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mTempAmapLocationHelper != null) {
            mTempAmapLocationHelper.pause();
        }
        convenientBanner.stopTurning();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages advance every 5 * 1000 = 5000 ms while the screen is in front.
        convenientBanner.startTurning(5 * 1000);
        if (mTempAmapLocationHelper != null) {
            // The existing helper is restarted rather than replaced; if no helper exists yet,
            // nothing starts here.
            mTempAmapLocationHelper.startLoaction();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTempAmapLocationHelper != null) {
            // Releases the helper last created by requestLocationInfo.
            mTempAmapLocationHelper.destory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on, by showing a cancelable confirmation dialog. Confirm
        // calls TempApplication.onTerminate and prints any exception it throws; cancel just closes
        // the dialog.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            AlertDialog.Builder alterDialog = new AlertDialog.Builder(this);
            alterDialog.setMessage("确定退出应用？");
            alterDialog.setCancelable(true);
            alterDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        TempApplication.getInstance().onTerminate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            alterDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alterDialog.show();
        }
        // false is returned for every key, back included, so this method never reports a key as
        // consumed.
        return false;
    }


    /**
     * All of these are requested together under PERSONINFO_CODE.
     */
    String[] permissions = new String[]{Manifest.permission.CALL_PHONE,//打电话
            Manifest.permission.ACCESS_COARSE_LOCATION,    //定位
            Manifest.permission.WRITE_EXTERNAL_STORAGE,    //写sd卡
            Manifest.permission.READ_EXTERNAL_STORAGE,  //读SD卡
            Manifest.permission.CAMERA  //照相机
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result goes to the superclass first and then to EasyPermissions, which calls
        // onPermissionsGranted or onPermissionsDenied on this activity. The parameter shadows the
        // field of the same name.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ActHome.this);
    }

    /**
     * PERSONINFO_CODE is the request made in setContentView. Location restarts only if no fix has arrived
     * yet, that is, while mAMapLocation is still null.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PERSONINFO_CODE:
                if (mAMapLocation == null) {
                    requestLocationInfo();
                }
                break;
        }
    }

    /**
     * Used both for the permission request made at startup and for the settings dialog shown after
     * a denial.
     */
    private static final int PERSONINFO_CODE = 100;

    /**
     * A denial under PERSONINFO_CODE points the user to the app settings screen. The settings
     * dialog reuses that code.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PERSONINFO_CODE:
                // Any denied entry under this code brings up the settings dialog. Its negative
                // button has a null listener, so cancel only closes the dialog.
                new AppSettingsDialog.Builder(getTempContext(), "希望您通过权限,以更好的使用该软件")
                        .setTitle("权限设置")
                        .setPositiveButton("设置")
                        .setNegativeButton("取消", null)
                        .setRequestCode(PERSONINFO_CODE)
                        .build()
                        .show();
                break;
        }
    }
}
