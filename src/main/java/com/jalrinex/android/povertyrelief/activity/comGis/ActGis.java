/*
 * Shows nearby entries as markers on an AMap map and lets the user open an entry's record, dial
 * its phone number or start navigation to it. Once the map reports it has loaded and a stored
 * location is available, the activity centres the camera there and asks the remote API for nearby
 * entries. A successful response is cached in mMarkerData and drawn by addMapkers. Tapping a
 * marker fills and shows the bottom panel and stores the marker's position, id and phone in shared
 * fields, which OnViewClicked then reads for the panel's buttons. The MapView's lifecycle is
 * driven from the activity's own callbacks, and dialling and navigation are gated on call and
 * location permissions.
 */
package com.jalrinex.android.povertyrelief.activity.comGis;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.activity.comFileManger.ActFileInfo;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.response.ResponseMapDataList;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import tempAmapNavigation.TempAmapNavigationHelper;

/**
 * GIS定位页面
 */

public class ActGis extends TempActivity implements EasyPermissions.PermissionCallbacks {
    public static String TAG = ActGis.class.getSimpleName();
    @Bind(R.id.body_map_nav_title)
    TextView mBodyMapNavTitle;
    @Bind(R.id.body_map_nav_address)
    TextView mBodyMapNavAddress;
    @Bind(R.id.map_peixun)
    TextView map_peixun;
    /**
     * 地图控件
     */
    private MapView mMapView;
    @Bind(R.id.body_map_nav_frame)
    RelativeLayout mBodyMapNavFrame;
    /**
     * 地图对象
     */
    private AMap aMap;
    /**
     * 权限请求码
     */
    private static final int PERSONINFO_CODE = 100;
    private LocalBroadcastManager localBroadcastManager;
    private LocalReceiver mLocalReceiver;

    /**
     * marker点点击事件
     */
    private AMap.OnMarkerClickListener mOnMarkerClickListener;
    /**
     * 地图的点击事件
     */
    private AMap.OnMapClickListener mOnMapClickListener;

    /**
     * 信息窗口点击事件
     */
    private AMap.OnInfoWindowClickListener mOnInfoWindowClickListener;

    /**
     * 地图加载完毕监听
     */
    private AMap.OnMapLoadedListener mOnMapLoadedListener;
    /**
     * 地图气泡的适配器
     */
    private AMap.InfoWindowAdapter mInfoWindowAdapter;
    /**
     * 点击marker点的位置
     */
    private LatLng mNavPosition;

    /**
     * 地图的marker点
     */
    private List<ResponseMapDataList.DataEntity> mMarkerData;//原始数据
    /**
     * 地图的marker点
     */
    private ArrayList<Marker> mMapMarker;
    /**
     * Rebuilt from the full mMarkerData on every map_peixun tap, so repeated taps filter the same
     * source instead of narrowing an already filtered list.
     */
    private ArrayList<ResponseMapDataList.DataEntity> mMarkerDataType;//区分类型的数据

    /**
     * Both are assigned only in the marker click listener and stay null until a marker has been
     * tapped; the title row and call button check them before use.
     */
    private String id, phone;//个人信息页面的id 点call的号码

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_gis_map_layout);
        mMapView = (MapView) findViewById(R.id.frag_map_MapView);
        // MapView has to be handed the saved state here, and it gets the pause, resume, save and
        // destroy calls from the overrides below.
        mMapView.onCreate(savedInstanceState);
        //权限
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(getTempContext(), "应用需要权限来完成任务", PERSONINFO_CODE, permissions);
        }
    }

    @Override
    protected void findViews() {
        // Each lookup is null-checked, so a layout missing the toolbar, its title or its menu icon
        // is simply skipped.
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null) {
                toolbar_title.setText("GIS定位");
            }
            ImageView menu = (ImageView) toolbar_top.findViewById(R.id.toolbar_menu);
            if (menu != null) {
                menu.setImageResource(R.mipmap.icon_search);
            }
        }
    }

    @Override
    protected void setListeners() {
        registReceiver();//注册本地广播
    }

    @Override
    protected void bindValues() {
        initAmap();
    }

    @OnClick({R.id.map_peixun, R.id.body_map_nav_title_layout, R.id.body_map_call_button, R.id.body_map_nav_button})
    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            // The panel is hidden because the marker it describes may be removed. Entries whose
            // TYPE is "05" are dropped. If no successful response has arrived yet, mMarkerData is
            // null and an empty list goes to addMapkers, which then leaves the map with no
            // markers.
            case R.id.map_peixun://过滤掉类型为05的数据
                mBodyMapNavFrame.setVisibility(View.GONE);
                mMarkerDataType = new ArrayList<>();
                if (mMarkerData != null) {
                    for (int i = 0; i < mMarkerData.size(); i++) {
                        if (!mMarkerData.get(i).getTYPE().equals("05"))
                            mMarkerDataType.add(mMarkerData.get(i));
                    }
                }
                addMapkers(mMarkerDataType);//显示的点改变
                break;
            // id is the record id taken from the last tapped marker's snippet and is handed to
            // ActFileInfo under Constants.TEMP_SEARCH.
            case R.id.body_map_nav_title_layout://进入详细数据
                if (id != null && !TextUtils.isEmpty(id)) {
                    Intent it = new Intent(getTempContext(), ActFileInfo.class);
                    it.putExtra(Constants.TEMP_SEARCH, id);
                    startActivity(it);

                } else {
                    showToast("数据错误，请稍后再试");
                }
                break;
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            // If the permissions are missing, both are requested again and nothing is dialled.
            case R.id.body_map_call_button://call电话
                if (EasyPermissions.hasPermissions(this, permissions)) {
                    if (phone != null && !TextUtils.isEmpty(phone)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + phone));
                        startActivity(intent);
                    } else {
                        showToast("电话获取错误!");
                    }
                } else {
                    EasyPermissions.requestPermissions(getTempContext(), "应用需要权限来完成任务", PERSONINFO_CODE, permissions);
                }
                break;
            // The start point is the stored location, where index 0 is latitude and index 1 is
            // longitude, the same layout moveCamera reads. The destination is the position saved
            // from the last tapped marker.
            case R.id.body_map_nav_button://导航
                if (EasyPermissions.hasPermissions(this, permissions)) {
                    String[] startlat_lng = TempLoginConfig.getLocationLatLng();
                    if (mNavPosition != null) {
                        TempAmapNavigationHelper.startNavIntent(getTempContext(), Double.valueOf(startlat_lng[0]), Double.valueOf(startlat_lng[1]), mNavPosition.latitude, mNavPosition.longitude);
                    } else {
                        showToast("导航坐标有误，无法打开导航!");
                    }
                } else {
                    EasyPermissions.requestPermissions(getTempContext(), "应用需要权限来完成任务", PERSONINFO_CODE, permissions);
                }
                break;
        }
    }

    //配置的权限
    String[] permissions = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * 添加地图上的marker点
     *
     * @param mkList
     */
    private void addMapkers(List<ResponseMapDataList.DataEntity> mkList) {
        // An entry becomes a marker only if both AAG001 and AAT001 are above zero and its TYPE is
        // "01" or "02". For example, an entry with AAG001 of 0 is skipped, and so is one of TYPE
        // "03". The two accepted types differ only in their icon.
        ArrayList<MarkerOptions> markers = new ArrayList<>();
        for (int i = 0; i < mkList.size(); i++) {
            ResponseMapDataList.DataEntity info = mkList.get(i);//当前信息
            if (!(info.getAAG001() > 0 && info.getAAT001() > 0)) continue;
            switch (mkList.get(i).getTYPE()) {
                case "01"://家教
                    Debug.info(TAG, "添加家教marker");
                    //家教 icon_act_gis_tb2
                    MarkerOptions markerOptionsJiaJiao = new MarkerOptions()
                            .title(info.getNAME()).snippet(info.getTOWN() + info.getCOUNTRY() + "," + info.getAAC001() + "," + info.getPHONE())
                            .position(new LatLng(info.getAAT001(), info.getAAG001()))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_act_gis_tb2))).draggable(false).setFlat(true);
                    markers.add(markerOptionsJiaJiao);
                    break;
                case "02"://学校
                    Debug.info(TAG, "添加学校marker");
                    //学校 icon_act_gis_tb1
                    MarkerOptions markerOptionsSchool = new MarkerOptions()
                            .title(info.getNAME()).snippet(info.getTOWN() + info.getCOUNTRY() + "," + info.getAAC001() + "," + info.getPHONE())
                            .position(new LatLng(info.getAAT001(), info.getAAG001()))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_act_gis_tb1))).draggable(false).setFlat(true);
                    markers.add(markerOptionsSchool);
                    break;
            }
        }
        // Clearing first makes each call replace the whole marker set instead of adding to it.
        // mMapMarker then holds exactly the markers now on the map, which the map click listener
        // walks. aMap must already have been set by initAmap.
        aMap.clear();
        mMapMarker = aMap.addMarkers(markers, false);
    }

    /**
     * @param lng 经度
     * @param lat 纬度
     * @desc 查询地图数据
     */
    private void getNearFarmerList(String lng, String lat) {
        // The dialog is not cancelable, and it is dismissed in both onCompleted and onError.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getNearFarmerList(lng, lat), new TempRemoteApiFactory.OnCallBack<ResponseMapDataList>() {
            @Override
            public void onSucceed(ResponseMapDataList data) {
                // A type of 1 is treated as success. The full list is cached so the map_peixun
                // filter can work from it later. A null data list leaves both the cache and the
                // current markers untouched, and any other type shows the server's message.
                if (data.getType() == 1) {
                    if (data.getData() != null) {
                        mMarkerData = data.getData();
                        addMapkers(data.getData());//显示数据
                    }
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
     * @desc 设置地图的监听
     */
    private void initAmap() {
        Debug.info(TAG, "设置地图监听");
        // The map object is fetched only once, so calling initAmap again reuses it.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        mOnMapClickListener = new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Debug.info(TAG, "地图点击");
                // Any marker with an open info window has it closed, and the bottom panel is
                // hidden along with it.
                if (mMapMarker != null) {
                    for (Marker mk : mMapMarker) {
                        if (mk.isInfoWindowShown()) {
                            mk.hideInfoWindow();
                            mBodyMapNavFrame.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
        mInfoWindowAdapter = new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {//气泡覆盖物
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        };
        mOnMarkerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Debug.info(TAG, "marker点击");
                // The panel is shown before it is filled, and the marker's position is kept for
                // the navigation button.
                mBodyMapNavFrame.setVisibility(View.VISIBLE);
                mBodyMapNavTitle.setText(marker.getTitle());
                mNavPosition = marker.getPosition();
                // The snippet is built in addMapkers as "TOWN+COUNTRY,AAC001,PHONE", so index 0 is
                // the address line, index 1 the record id opened by the title row and index 2 the
                // number dialled. The limit -1 keeps an empty phone as an empty third part, so id
                // and phone always come from this marker.
                String[] infos = marker.getSnippet().split(",", -1);
                mBodyMapNavAddress.setText(infos[0]);
                if (infos != null && infos.length >= 3) {
                    id = infos[1];
                    phone = infos[2];
                }
                // Returning true tells the map this listener has handled the marker click.
                return true;
            }
        };
        mOnInfoWindowClickListener = new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Debug.info(TAG, "infoWindow点击");
            }
        };
        mOnMapLoadedListener = new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                Debug.info(TAG, "地图加载完成");
                // Data is requested here only when a stored location already exists. The stored
                // array holds latitude at index 0 and longitude at index 1, so the two values are
                // swapped to match getNearFarmerList's (lng, lat) order.
                if (TempLoginConfig.getLocationStatus()) {
                    Debug.info(TAG, "定位已经成功，直接获取数据");
                    String[] lat_lng = TempLoginConfig.getLocationLatLng();
                    getNearFarmerList(lat_lng[1], lat_lng[0]);
                    moveCamera(lat_lng);
                }
            }
        };
        aMap.setOnMapLoadedListener(mOnMapLoadedListener);
        aMap.setOnMapClickListener(mOnMapClickListener);
        aMap.setOnMarkerClickListener(mOnMarkerClickListener);
        aMap.setOnInfoWindowClickListener(mOnInfoWindowClickListener);
        aMap.setInfoWindowAdapter(mInfoWindowAdapter);
        aMap.setTrafficEnabled(false);//关闭实时路况
        // This listener only hides the bottom panel on a tap on empty map.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBodyMapNavFrame.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // mMapView is nulled in onDestroy, so each lifecycle forward checks it first.
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Debug.info(TAG, "onResume");
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Debug.info(TAG, "onSaveInstanceState");
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }


    @Override
    public void onDestroy() {
        Debug.info(TAG, "onDestroy");
        super.onDestroy();
        // The map view is destroyed and its reference dropped. The receiver is unregistered only
        // if registReceiver has created it.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        Debug.info("销毁广播");
        if (mLocalReceiver != null) {
            localBroadcastManager.unregisterReceiver(mLocalReceiver);
        }
    }

    /**
     * @desc 注册广播接收器
     */
    private void registReceiver() {
        // The receiver listens only for Constants.LOCATION_ACTION, and only for broadcasts sent
        // through the app's LocalBroadcastManager. onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Constants.LOCATION_ACTION);
        mLocalReceiver = new LocalReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(getTempContext());
        localBroadcastManager.registerReceiver(mLocalReceiver, intentFilter);
    }

    /**
     * 移动地图到指定坐标
     *
     * @param lat_lng
     */
    private void moveCamera(String[] lat_lng) {
        // Index 0 is read as latitude and index 1 as longitude. The camera is first centred and
        // then zoomed to level 13 as two separate updates, and nothing moves if aMap has not been
        // set.
        LatLng location = new LatLng(Double.valueOf(lat_lng[0]), Double.valueOf(lat_lng[1]));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(location);
        if (aMap != null) {
            aMap.moveCamera(cameraUpdate);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(13f));
        }
    }

    /**
     * 广播接收器
     */
    class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * 权限请求结果交给EasyPermissions处理
     *
     * @param requestCode  ，请求码
     * @param permissions， 请求的权限组
     * @param grantResults，返回的权限组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the result to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 权限已授予
     *
     * @param requestCode， 请求码
     * @param perms，       请求的权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * 系统处理，显示二次提示框
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Every permission request in this activity uses PERSONINFO_CODE, and any other code is
        // ignored here.
        switch (requestCode) {
            case PERSONINFO_CODE:
                // After a denial, the user is offered a dialog that leads to the app's system
                // settings, under the same request code.
                new AppSettingsDialog
                        .Builder(getTempContext(), "希望您通过权限,以更好的使用该软件")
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
