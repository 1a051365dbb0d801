/*
 * Shows the record of one poor household and lets the user report the current location for it or
 * dial its contact numbers. bindValues takes the household id from the intent, or from a row
 * object parked in TempApplication, and farmerDetail fetches the full record and fills the views.
 * Meanwhile requestLocationInfo keeps the latest location fix in mAMapLocation. The report button
 * sends that fix with the id through saveFarmerPosition, and the phone views open the dialer once
 * the phone permission is held. The location helper follows the activity's pause, resume and
 * destroy, and onDestroy clears the parked row.
 */
package com.jalrinex.android.povertyrelief.activity.comFileManger;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.config.URIConfig;
import com.jalrinex.android.povertyrelief.response.ResponseActFileInfo;
import com.jalrinex.android.povertyrelief.response.ResponseFileList;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rey.material.widget.Button;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import tempAmapLocation.TempAmapLocationHelper;

/**
 * Implements PermissionCallbacks so EasyPermissions, fed from onRequestPermissionsResult, can
 * report which requested permissions were granted or denied.
 */
public class ActFileInfo extends TempActivity implements EasyPermissions.PermissionCallbacks{

    @Bind(R.id.item_file_image)
    ImageView item_file_image;
    @Bind(R.id.item_file_name)
    TextView item_file_name;
    @Bind(R.id.item_file_sex)
    TextView item_file_sex;
    @Bind(R.id.item_file_sex_1)
    TextView item_file_sex_1;
    @Bind(R.id.item_file_nation)
    TextView item_file_nation;
    @Bind(R.id.item_file_nation_1)
    TextView item_file_nation_1;
    @Bind(R.id.item_file_address)
    TextView item_file_address;

    @Bind(R.id.act_file_info_address)
    TextView act_file_info_address;//地址
    @Bind(R.id.act_file_info_renation)
    TextView act_file_info_renation;//与户主关系
    @Bind(R.id.act_file_info_num)
    TextView act_file_info_num;//家庭成员数量
    @Bind(R.id.act_file_info_shuxing)
    TextView act_file_info_shuxing;//户属性
    @Bind(R.id.act_file_info_main_reason)
    TextView act_file_info_main_reason;//主要致贫原因
    @Bind(R.id.act_file_info_second_reason)
    TextView act_file_info_second_reason;//次要致贫原因
    @Bind(R.id.act_file_info_yearin)
    TextView act_file_info_yearin;//年收入
    @Bind(R.id.act_file_info_person_in)
    TextView act_file_info_person_in;//人均可支配收入
    @Bind(R.id.act_file_info_phone)
    TextView act_file_info_phone;//扶贫联系电话
    @Bind(R.id.act_file_info_unit)
    TextView act_file_info_unit;//帮扶单位
    @Bind(R.id.act_file_info_fuzephone)
    TextView act_file_info_fuzephone;//帮扶负责人电话
    @Bind(R.id.act_file_info_name)
    TextView act_file_info_name;//帮扶负责人

    @Bind(R.id.act_file_info_btn)
    Button act_file_info_btn;
    @Bind(R.id.act_file_info_person_time)
    TextView act_file_info_person_time;
    @Bind(R.id.act_file_info_person_type)
    TextView act_file_info_person_type;
    @Bind(R.id.act_file_info_person_ly)
    LinearLayout act_file_info_person_ly;
    @Bind(R.id.act_file_info_phone_ly)
    LinearLayout act_file_info_phone_ly;

    /**
     * Latest fix from the helper's callback. It is null until the first fix arrives, and while it
     * is null the report button only restarts location.
     */
    private AMapLocation mAMapLocation;
    /**
     * Replaced on every requestLocationInfo call, with the old one destroyed first; onPause,
     * onResume and onDestroy act on whichever helper is current.
     */
    private TempAmapLocationHelper mTempAmapLocationHelper;
    /**
     * Set only on the path where the intent carries no id; it is the row object read from
     * TempApplication.
     */
    private ResponseFileList.RowsEntity mRowsEntity;
    /**
     * Household id used by both the detail request and the location report. It comes from the
     * intent extra or from the row's AAC001, and stays null or empty when neither source gives
     * one.
     */
    private String id;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_file_detail_layout);
        // The check runs after the layout is set. If any entry of the permissions array is
        // missing, the whole array is requested together under PERSONINFO_CODE.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(getTempContext(), "应用需要权限来完成任务",
                    PERSONINFO_CODE, permissions);
        }
    }

    @Override
    protected void findViews() {
        // The toolbar and its title are looked up by id and checked for null, so a layout without
        // them simply skips setting the title.
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null){
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null){
                toolbar_title.setText("信息详情");
            }
        }
    }

    @Override
    protected void setListeners() {

    }



    @Override
    protected void bindValues() {
        // Location starts before the id check, so a fix is sought even when no id turns up and
        // nothing can be reported.
        id = getIntent().getStringExtra(Constants.TEMP_SEARCH);
        requestLocationInfo();
        // With an id from the intent, the header and detail views are filled only by farmerDetail,
        // and nothing is shown before its response.
        if (id!=null && !TextUtils.isEmpty(id)){
            farmerDetail(id);
        }else {
            // Without an intent id, the screen falls back to a row object parked in
            // TempApplication under TEMP_KEY. If that is null too, the views stay empty and id
            // keeps the intent's value.
            mRowsEntity = (ResponseFileList.RowsEntity) TempApplication.getInstance().getExtralObj(Constants.TEMP_KEY);
            if (mRowsEntity  != null){
                //显示UI
                ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(mRowsEntity.getPHOTO()),item_file_image);
                item_file_name.setText("贫困户："+mRowsEntity.getNAME());
                // An AAB003 of 1 shows 男, and any other value, including 0, shows 女. farmerDetail
                // applies the same rule to its response.
                item_file_sex.setText("性别："+((mRowsEntity.getAAB003()==1)?"男":"女"));
                item_file_sex_1.setText("年龄："+mRowsEntity.getAGE());
                item_file_nation.setText("民族："+ Constants.getNation(mRowsEntity.getAAB007()));
                item_file_nation_1.setText("文化程度："+Constants.getSchool(mRowsEntity.getAAB008()));
                // The header is filled right away from the row, so the user sees data before the
                // request returns. The text fields are set again by farmerDetail on success, but
                // the photo is only loaded here.
                item_file_address.setVisibility(View.GONE);
                // This path fetches by the row's AAC001 and keeps it as the id the report sends.
                id = mRowsEntity.getAAC001()+"";
                farmerDetail(id);
            }
        }
    }

    @Override
    @OnClick({R.id.act_file_info_btn})
    protected void OnViewClicked(View view) {//上报位置信息
        // The upload needs both a location fix and a non-empty id, from the intent or the stored
        // row. If either is missing, the click only restarts location.
        if (mAMapLocation != null && id != null && !TextUtils.isEmpty(id)){
            // Coordinates go out as strings made by concatenation, so a longitude of 116.4 becomes
            // "116.4". Longitude is passed before latitude.
            saveFarmerPosition(id,mAMapLocation.getLongitude()+"",mAMapLocation.getLatitude()+"");
        }else {
            requestLocationInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTempAmapLocationHelper != null){
            // Location updates stop while the screen is in the background and start again in
            // onResume. The helper is destroyed in onDestroy.
            mTempAmapLocationHelper.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mTempAmapLocationHelper != null){
            mTempAmapLocationHelper.startLoaction();
        }
    }

    //开始定位
    private void requestLocationInfo() {
        // The old helper gets its destory call before the field is overwritten, so the one being
        // replaced is not just dropped.
        if (mTempAmapLocationHelper != null)mTempAmapLocationHelper.destory();
        mTempAmapLocationHelper = new TempAmapLocationHelper(this,null);
        mTempAmapLocationHelper.setOnHelperLocationCallBackListener(new TempAmapLocationHelper.OnHelperLocationCallBackListener() {
            @Override
            public void onHelperLocationCallBack(AMapLocation amapLocation) {
                // Each callback replaces the stored fix, so the report sends the most recent one
                // received.
                mAMapLocation = amapLocation;
                Debug.error("---------定位成功----"+amapLocation.getLongitude()+"\n"+amapLocation.getLatitude());
            }

            // A failure leaves mAMapLocation unchanged, either null or the last good fix, and
            // shows nothing to the user.
            @Override
            public void onFailed(int i, String s) {

            }
        });
        mTempAmapLocationHelper.startLoaction();
    }

    //上报位置信息
    private void saveFarmerPosition(String Acc001,String lng,String lat){
        // The progress dialog is closed in both onCompleted and onError, so either outcome
        // dismisses it.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).
                saveFarmerPosition(Acc001,lng,lat), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                // Type 1 marks success and shows a confirmation whose button only closes it. Any
                // other type shows the server's msg as a toast.
                if (data.getType() == 1){
                    new AlertDialog.Builder(getTempContext())
                            .setTitle("提示")
                            .setMessage("位置信息提交成功")
                            .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .create()
                            .show();
                }else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A failed call closes the dialog here and shows a connection-failure toast.
                dismissProgressDialog();
                showConnectedFaildToast();
            }
        });
    }

    //扶贫人员详情
    private void farmerDetail(String id){
        // Runs on both bindValues paths; its response is the only source for the detail views
        // below the header.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).
                farmerDetail(id), new TempRemoteApiFactory.OnCallBack<ResponseActFileInfo>() {
            @Override
            public void onSucceed(ResponseActFileInfo data) {
                // Only type 1 changes the views. Otherwise the server message is toasted and the
                // header keeps whatever bindValues put there.
                if (data.getType() == 1){
                    //显示UI
                    item_file_name.setText("贫困户："+data.getData().getNAME());
                    item_file_sex.setText("性别："+((data.getData().getAAB003()==1)?"男":"女"));
                    item_file_sex_1.setText("年龄："+data.getData().getAGE());
                    item_file_nation.setText("民族："+ Constants.getNation(data.getData().getAAB007()));
                    item_file_nation_1.setText("文化程度："+Constants.getSchool(data.getData().getAAB008()));
                    item_file_address.setVisibility(View.GONE);

                    // Numbers get a unit suffix by concatenation, so a size of 4 shows 4人 and an
                    // AAC079 of 3000 shows 3000元.
                    act_file_info_num.setText(data.getData().getSize()+"人");
                    act_file_info_shuxing.setText(Constants.getSx(data.getData().getAAC006()));
                    act_file_info_main_reason.setText(Constants.getMainReason(data.getData().getAAC007()));
                    act_file_info_second_reason.setText(Constants.getSecondReason(data.getData().getAAC008()));
                    act_file_info_yearin.setText(data.getData().getAAC079()+"元");
                    act_file_info_person_in.setText(data.getData().getAAC082()+"元");
                    // The relation view always shows 户主, whatever the record holds.
                    act_file_info_renation.setText("户主");
                    act_file_info_phone.setText("联系电话："+data.getData().getAAR012());
                    // Area and country are joined with no separator.
                    act_file_info_address.setText(data.getData().getArea() + data.getData().getCountry());
                    act_file_info_unit.setText(data.getData().getCOMPANY());//帮扶单位
                    act_file_info_fuzephone.setText(data.getData().getPHONE());//帮扶负责人电话
                    act_file_info_name.setText(data.getData().getAAB002());//帮扶负责人

                    // AAR100 is compared with "0" to "3" in turn. Any other value leaves the
                    // status text as it was.
                    if (data.getData().getAAR100().equals("0")){//0未脱贫
                        act_file_info_person_type.setText("未脱贫");
                    }else if(data.getData().getAAR100().equals("1")){//1已脱贫
                        act_file_info_person_type.setText("已脱贫");
                        act_file_info_person_time.setText(data.getData().getAAP001());
                    }else if(data.getData().getAAR100().equals("2")){//2返贫
                        act_file_info_person_type.setText("返贫");
                    }else if(data.getData().getAAR100().equals("3")){//3预脱贫
                        act_file_info_person_type.setText("预脱贫");
                    }
                    // The status row becomes visible after any type-1 response, and the time view
                    // gets AAP001 below for every status, not only for "1".
                    act_file_info_person_ly.setVisibility(View.VISIBLE);
                    act_file_info_person_time.setText(data.getData().getAAP001());
                }else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A failed detail request only closes the dialog. Unlike saveFarmerPosition it
                // shows no toast, and the views stay as they were.
                dismissProgressDialog();
            }
        });
    }

    /**
     * For act_file_info_btn this method matches no case and does nothing; OnViewClicked handles
     * that view.
     */
    @OnClick({R.id.act_file_info_phone_ly, R.id.act_file_info_phone,R.id.act_file_info_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_file_info_phone_ly:
                // Both phone rows ask only for the phone permission before dialing, not for
                // location. ACTION_DIAL only opens the dialer with the number filled in.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                    // The number is read from the view that farmerDetail fills with PHONE, so it
                    // dials whatever that view holds. After trimming, an empty value dials
                    // nothing.
                    String phone = act_file_info_fuzephone.getText().toString().trim();
                    if (phone != null && !TextUtils.isEmpty(phone)){
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://"+phone));
                        startActivity(intent);
                    }
                }else {
                    // Without the phone permission, the whole permissions array, location
                    // included, is requested under PERSONINFO_CODE. The click is not repeated
                    // after a grant, so the user must tap again.
                    EasyPermissions.requestPermissions(getTempContext(), "应用需要权限来完成任务",
                            PERSONINFO_CODE, permissions);
                }
                break;
            case R.id.act_file_info_phone:
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
                    // The prefix added by farmerDetail is stripped first, so 联系电话：123 becomes 123
                    // before it goes into the tel URI.
                    String phone = act_file_info_phone.getText().toString().replace("联系电话：", "").trim();
                    if (phone != null && !TextUtils.isEmpty(phone)){
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://"+phone));
                        startActivity(intent);
                    }
                }else {
                    EasyPermissions.requestPermissions(getTempContext(), "应用需要权限来完成任务",
                            PERSONINFO_CODE, permissions);
                }
                break;
        }
    }

    /**
     * Used by every permission request here and by the settings dialog, so onPermissionsDenied can
     * recognise them by this one code.
     */
    private static final int PERSONINFO_CODE = 100;
    /**
     * Both permissions are requested together at start and after a phone click, though only
     * CALL_PHONE is checked before dialing.
     */
    String[] permissions= new String[]{Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied, with this activity as the callback.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Nothing follows a grant; a click that asked for the permission has to be repeated.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial on a PERSONINFO_CODE request opens a dialog that leads to the app's system
        // settings; its cancel button just closes it.
        switch (requestCode) {
            case PERSONINFO_CODE:
                new AppSettingsDialog.Builder(getTempContext(),"希望您通过权限")
                        .setTitle("权限设置")
                        .setPositiveButton("设置")
                        .setNegativeButton("取消", null)
                        .setRequestCode(PERSONINFO_CODE)
                        .build()
                        .show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The row that bindValues may have read under TEMP_KEY is cleared here, and this is the
        // only place in the class that clears it.
        TempApplication.getInstance().clearExtralObj();
        if (mTempAmapLocationHelper != null){
            // Final teardown of the helper that onPause only paused.
            mTempAmapLocationHelper.destory();
        }
    }
}
