/*
 * Screen for collecting one poverty-relief record: the user picks a household, uploads photos,
 * writes a description of up to 200 characters and submits. The household comes from one popup
 * list that steps through three levels held in isTop. Towns and villages come from a paged
 * presenter whose request depends on the level, and households come from getFarmerList. Each photo
 * starts at a slot tap and a bottom sheet, then goes through the photo-pick helper into
 * onSucceed(Uri) and imageUpload. The returned value is stored in mMap under the slot id p.
 * Submitting needs farmId, the text and at least one mMap entry, and sends them with areaCode.
 */
package com.jalrinex.android.povertyrelief.activity.comMsgInsert;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.config.LoginConfig;
import com.jalrinex.android.povertyrelief.config.URIConfig;
import com.jalrinex.android.povertyrelief.response.ResponseActAreaList;
import com.jalrinex.android.povertyrelief.response.ResponseQueryCounryData;
import com.jalrinex.android.povertyrelief.response.ResponseUploadImage;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.TempMVPCommImpl.TempPullablePresenterImpl;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempMVPCommI.TempPullableViewI;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHandler;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKHelper;
import com.lf.tempcore.tempModule.tempPhotoPick.TempPKParams;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempRecyclerView.OnItemClickListener;
import com.lf.tempcore.tempRecyclerView.TempRVCommonAdapter;
import com.lf.tempcore.tempRecyclerView.TempRVDividerDecoration;
import com.lf.tempcore.tempRecyclerView.TempRVHolder;
import com.lf.tempcore.tempResponse.TempResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rey.material.app.BottomSheetDialog;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;

/**
 * The activity is the photo-pick handler, the view the area presenter reports to, and the receiver
 * of EasyPermissions callbacks.
 */
public class ActMsgInsert extends TempActivity implements TempPKHandler, TempPullableViewI<ResponseActAreaList>, EasyPermissions.PermissionCallbacks {
    /**
     * One request code is used for both permission requests and the settings dialog, so
     * onPermissionsDenied reacts to it alone.
     */
    private static final int PERSONINFO_CODE = 100;
    @Bind(R.id.act_msg_insert_image_group)
    LinearLayout act_msg_insert_image_group;
    @Bind(R.id.act_msg_insert_name)
    TextView act_msg_insert_name;
    @Bind(R.id.act_msg_insert_info_num)
    TextView act_msg_insert_info_num;
    @Bind(R.id.act_msg_insert_info)
    EditText act_msg_insert_info;


    /**
     * Created in bindValues with compression on, and handed to the pick helper through getPkParams
     * and the capture or gallery intents.
     */
    private TempPKParams params;
    /**
     * Points at the image view of the slot added last, which addPic replaces on every call.
     */
    private ImageView tempImage;
    private ImageView act_add_pic_tv_clear;
    /**
     * Id of the newest image slot. It equals the number of successful uploads; removing a slot
     * never lowers it, so every slot keeps its own id.
     */
    private int p = 0;
    /**
     * Maps slot id to the value the server returned for that upload. Its values are joined with
     * commas when the record is submitted.
     */
    private Map<Integer, String> mMap = new HashMap<>();
    /**
     * Level of the picker popup: 1 lists towns, 2 lists villages of the chosen town, 3 lists
     * households of the chosen village. Closing the popup, however it closes, returns it to 1.
     */
    private int isTop = 1;
    private PopupWindow mPopupWindow;
    /**
     * Serves only towns and villages. Which of the two it requests depends on isTop at the moment
     * of each request.
     */
    private TempPullablePresenterImpl<ResponseActAreaList> mPrestener;
    /**
     * One adapter holds every level of the popup. Households are converted into this entity type
     * so they can share it.
     */
    private TempRVCommonAdapter<ResponseActAreaList.DataEntity> mAddressAdapter;
    private TempRVCommonAdapter<ResponseQueryCounryData.RowsEntity> mAdapter;
    /**
     * Code of the town picked at level 1, used by the village request.
     */
    private String code;
    private BottomSheetDialog mDialog;
    private BottomSheetDialog mNameDialog;
    /**
     * Id of the chosen household. Both opening the photo chooser and submitting are refused while
     * it is empty.
     */
    private String farmId;
    /**
     * Checked on start and again before capture. A missing one triggers a request for all three.
     */
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Maximum length of the description. The counter text hard-codes the same 200.
     */
    private int num = 200;
    private int selectionStart;
    private int selectionEnd;
    /**
     * The text as of the last onTextChanged, read by afterTextChanged to detect overflow.
     */
    private CharSequence wordNum;
    /**
     * Starts as the intent extra and is replaced by the village code when a village is picked. It
     * is sent as the address on submit.
     */
    private String areaCode;


    /**
     * Sets the layout, takes the area code from the intent, and asks for the camera and storage
     * permissions up front if any is missing. The answer arrives through
     * onRequestPermissionsResult.
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_msg_insert_layout);
        areaCode = getIntent().getStringExtra(Constants.TEMP_KEY);
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(getTempContext(), "应用需要权限来完成任务", PERSONINFO_CODE, permissions);
        }
    }

    /**
     * The null checks let a layout without the toolbar or its title skip the title.
     */
    @Override
    protected void findViews() {
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null) {
                toolbar_title.setText("信息采集");
            }
        }
    }

    @Override
    protected void setListeners() {
        // Counts the characters left and removes input that goes past the limit.
        act_msg_insert_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                wordNum = charSequence;

            }

            // Example: with 150 characters the counter reads 50/200. Typing a 201st character at
            // the end leaves the cursor at 201, so delete(200, 201) removes that character and the
            // length returns to 200. The delete runs the watcher again, which then finds no
            // overflow.
            @Override
            public void afterTextChanged(Editable editable) {
                int number = num - editable.length();
                act_msg_insert_info_num.setText(number + "/200");
                selectionStart = act_msg_insert_info.getSelectionStart();
                selectionEnd = act_msg_insert_info.getSelectionEnd();
                if (wordNum.length() > num) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    act_msg_insert_info.setSelection(selectionEnd);
                }
            }
        });
        // The page size is always "10". At level 1 the presenter loads towns by page; at any other
        // level it loads the villages of the town in code. Results come back to onRefresh or
        // onLoadmore.
        mPrestener = new TempPullablePresenterImpl<ResponseActAreaList>(this) {
            @Override
            public Observable<ResponseActAreaList> createObservable(int queryPage, int querysize, int currentPage) {
                return isTop == 1 ? TempRemoteApiFactory.createRemoteApi(TempAction.class).poorAreaTown(queryPage + "", "10") : TempRemoteApiFactory.createRemoteApi(TempAction.class).poorAreaCountry(code, queryPage + "", "10");
            }
        };
    }

    /**
     * Puts the first empty photo slot, id 0, in place and builds the picker popup. onRefresh only
     * shows the popup if it exists.
     */
    @Override
    protected void bindValues() {
        params = new TempPKParams();
        params.compress = true;
        p = 0;
        addPic(p);
        initPopDialog();

    }

    /**
     * Submit checks run in order: household chosen, description present, at least one uploaded
     * image. The first one that fails shows a toast and stops.
     */
    @OnClick({R.id.act_login_btn, R.id.act_msg_insert_name})
    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.act_login_btn:
                if (farmId == null || TextUtils.isEmpty(farmId)) {
                    showToast("请先选择扶贫对象");
                    return;
                }
                String detail = act_msg_insert_info.getText().toString();
                if (detail == null || TextUtils.isEmpty(detail)) {
                    showToast("请具体描述扶贫对象");
                    return;
                }
                // Example: mMap {0: "a.png", 2: "c.png"} gives "a.png,c.png,", trimmed below to
                // "a.png,c.png". The order follows HashMap iteration, not upload order.
                String image = "";
                for (Integer i : mMap.keySet()) {
                    image += mMap.get(i) + ",";
                    Debug.error("----i----" + i);
                    Debug.error("----mMap.get(i)----" + mMap.get(i));
                }
                // The string is empty only when mMap is empty, for example after every uploaded
                // slot was removed.
                if (image == null || TextUtils.isEmpty(image)) {
                    showToast("请上传图片资料");
                    return;
                }
                if (image.endsWith(",")) {
                    image = image.substring(0, image.length() - 1);
                }
                // Sends the logged-in user's id and the chosen household. areaCode is the village
                // code if a village was picked, otherwise the value from the intent.
                messageCollection(LoginConfig.sf_getSueid(), farmId, areaCode, detail, image);
                break;
            case R.id.act_msg_insert_name:
                // Starts the picker at the town level, since every dismissal resets isTop to 1.
                // onRefresh then opens the popup with the first page.
                mPrestener.requestRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Submits the record. Server type 1 shows its message in a dialog whose button closes the
     * screen. Any other type shows the message as a toast and keeps the form for another try.
     */
    private void messageCollection(String accId, String farmId, String address, String details, String image) {
        try {
            showProgressDialog(false);
            // The description is URL-encoded as UTF-8 before sending. An exception thrown while
            // building the call, like a failed request, closes the dialog and shows the failure.
            TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).messageCollection(accId, farmId, address, URLEncoder.encode(details, "UTF-8"), image), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                @Override
                public void onSucceed(TempResponse data) {
                    if (data.getType() == 1) {
                        new AlertDialog.Builder(getTempContext()).setMessage(data.getMsg()).setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).create().show();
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
        } catch (Exception e) {
            dismissProgressDialog();
            showConnectedFaildToast();
        }
    }

    /**
     * Builds a multipart map with one part per existing file, each sent as image/png. The key puts
     * the filename into the part header, giving part name image and that filename. A missing file
     * is reported and skipped, but the request is still sent with whatever remains. onSucceed
     * passes one path at a time.
     */
    private void imageUpload(String[] filePath) {
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody fileBody;
        for (int i = 0; i < filePath.length; i++) {
            Debug.error("filePath" + i + " :" + filePath[i]);
            File currentFile = new File(filePath[i]);
            if (currentFile.exists()) {
                fileBody = RequestBody.create(MediaType.parse("image/png"), currentFile);
                // The filename is the last path segment: "/sdcard/DCIM/a.jpg" gives "a.jpg". Two
                // files with the same name would share one map key.
                String[] arraypath = filePath[i].split("/");
                String name = arraypath[arraypath.length - 1];
                Debug.info("file name=" + name);
                map.put("image\"; filename=\"" + name, fileBody);
            } else {
                showToast(filePath[i] + "文件不存在");
            }
        }
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).imageUpload(map), new TempRemoteApiFactory.OnCallBack<ResponseUploadImage>() {
            @Override
            public void onSucceed(ResponseUploadImage data) {
                if (data.getType() == 1) {
                    // The result always goes to the newest slot p. A new empty slot with the id
                    // p+1 is then appended.
                    mMap.put(p, data.getData());
                    Debug.error("-------add---p---" + p);
                    Debug.error("-------add---data.getData()---" + data.getData());
                    Debug.error("-------add---mMap.size()---" + mMap.size());
                    ImageLoader.getInstance().displayImage(URIConfig.makeImageUrl(data.getData()), tempImage);
                    p++;
                    addPic(p);
                } else {

                    // p does not change, so the same empty slot receives the next attempt.
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();

            }

            // A failed upload only closes the progress dialog. No slot is added and the empty slot
            // stays for a retry.
            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();

            }
        });
    }

    /**
     * Builds the full-screen popup around the picker list once. Being outside-touchable and
     * focusable lets a tap outside or Back close it, and every close resets the level to towns.
     */
    private void initPopDialog() {
        View v = getLayoutInflater().inflate(R.layout.pop_choose_name_lv_layout, null);
        RecyclerView lv = (RecyclerView) v.findViewById(R.id.pop_choose_name_lv);
        initLv(lv);
        mPopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isTop = 1;
            }
        });
    }

    /**
     * Sets up the single picker list. Each row shows getAddress; for households getFarmerList
     * copies the person's name into that field.
     */
    private void initLv(RecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        lv.addItemDecoration(new TempRVDividerDecoration(Color.parseColor("#e6e6e6"), 2));
        mAddressAdapter = new TempRVCommonAdapter<ResponseActAreaList.DataEntity>(getTempContext(), R.layout.item_act_file_manager_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseActAreaList.DataEntity rowsEntity) {
                holder.setText(R.id.item_title, rowsEntity.getAddress());
            }
        };
        lv.setAdapter(mAddressAdapter);
        // Towns and villages come a page at a time, so the end of the list asks for the next page.
        // The households come in one list, and their level asks for none.
        mAddressAdapter.setMore(new TempRVCommonAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isTop != 3) {
                    mPrestener.requestLoadmore();
                }
            }
        });
        // Example flow: tapping a town stores its code, moves to level 2 and refreshes the same
        // list with villages. Because the popup is already showing, onRefresh only swaps the rows.
        // Tapping a village moves to level 3 and loads its households. Tapping a household stores
        // its id and name and closes the popup.
        mAddressAdapter.setOnItemClickListener(new OnItemClickListener<ResponseActAreaList.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseActAreaList.DataEntity o, int position) {
                if (isTop == 1) {//选择乡镇
                    code = o.getCode() + "";
                    isTop = 2;
                    mPrestener.requestRefresh();
                } else if (isTop == 2) {//选择村
                    isTop = 3;
                    areaCode = o.getCode() + "";
                    getFarmerList(areaCode);
                } else {//选择扶贫对象
                    farmId = o.getId() + "";
                    act_msg_insert_name.setText(o.getAddress());
                    disMissPop();
                }

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseActAreaList.DataEntity o, int position) {
                return false;
            }
        });
    }

    /**
     * Resets the level even when the popup is not showing, so the next open starts at towns either
     * way.
     */
    private void disMissPop() {
        isTop = 1;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Sets up a list fed directly with household rows. A tap records AAC001 as farmId, shows NAME
     * and closes a showing popup; the dismiss listener then resets the level.
     */
    private void init2Lv(RecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        mAdapter = new TempRVCommonAdapter<ResponseQueryCounryData.RowsEntity>(getTempContext(), R.layout.item_pop_act_project_type_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, ResponseQueryCounryData.RowsEntity rowsEntity) {
                holder.setText(R.id.item_pop_lv_type_title, rowsEntity.getNAME());
            }
        };
        lv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseQueryCounryData.RowsEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseQueryCounryData.RowsEntity o, int position) {
                farmId = o.getAAC001() + "";
                act_msg_insert_name.setText(o.getNAME());
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseQueryCounryData.RowsEntity o, int position) {
                return false;
            }
        });

    }

    /**
     * Fetches the village's households in a single request. It converts each row into the shared
     * entity, NAME as address and AAC001 as id, and replaces the list with them.
     */
    private void getFarmerList(String archId) {
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getFarmerList(archId), new TempRemoteApiFactory.OnCallBack<ResponseQueryCounryData>() {
            @Override
            public void onSucceed(ResponseQueryCounryData data) {
                if (data.getType() == 1) {
                    // An empty list, a server type other than 1, or a network error all close the
                    // popup, which puts the picker back at towns.
                    if (data.getRows() != null && data.getRows().size() > 0) {
                        List<ResponseActAreaList.DataEntity> rowsEntityList = new ArrayList<>();
                        for (ResponseQueryCounryData.RowsEntity rowsEntity : data.getRows()) {
                            ResponseActAreaList.DataEntity dataEntity = new ResponseActAreaList.DataEntity();
                            dataEntity.setAddress(rowsEntity.getNAME() + "");
                            dataEntity.setId(rowsEntity.getAAC001() + "");
                            rowsEntityList.add(dataEntity);
                        }
                        mAddressAdapter.updateRefresh(rowsEntityList);
                    } else {
                        showToast("该村数据为空");
                        disMissPop();
                    }
                } else {
                    showToast(data.getMsg());
                    disMissPop();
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
                disMissPop();
            }
        });
    }

    /**
     * Appends an upload slot with the id position. It becomes tempImage, the view the next
     * successful upload shows its preview in.
     */
    private void addPic(final int position) {
        // Inflated without attaching so it can be added as the last child of the container. The
        // tag records the slot id.
        final View imageItem = getLayoutInflater().inflate(R.layout.body_add_pic_layout, act_msg_insert_image_group, false);
        ImageView i = (ImageView) imageItem.findViewById(R.id.act_add_pic_image);
        ImageView act_add_pic_tv_clear = (ImageView) imageItem.findViewById(R.id.act_add_pic_tv_clear);
        tempImage = i;
        this.act_add_pic_tv_clear = act_add_pic_tv_clear;
        i.setImageResource(R.mipmap.icon_upload_pic);
        i.setTag(position);
        act_msg_insert_image_group.addView(imageItem);
        imageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (farmId == null || TextUtils.isEmpty(farmId)) {
                    showToast("请先选择扶贫对象");
                    return;
                }
                initDialog();
            }
        });
        // The listener keeps this slot's id. Example: slots 0 and 1 are filled and 2 is empty, so
        // p = 2. Clearing slot 1 drops key 1 from mMap while p stays 2.
        act_add_pic_tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this slot and the upload kept under its id, if present.
                act_msg_insert_image_group.removeView(imageItem);
                if (mMap.isEmpty()) {
                    return;
                } else {
                    if (mMap.containsKey(position)) {
                        mMap.remove(position);
                    }
                }
            }
        });


    }

    /**
     * Builds a new bottom sheet on each call and keeps it in mDialog, which the listener below and
     * onSucceed close.
     */
    private void initDialog() {
        mDialog = new BottomSheetDialog(ActMsgInsert.this);
        View view = getLayoutInflater().inflate(R.layout.temp_photo_pk_layout, null);
        mDialog.contentView(view).cancelable(true).canceledOnTouchOutside(true).show();
        view.findViewById(R.id.pop_quit_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.pop_take_pic_layout).setOnClickListener(clickListener);
        view.findViewById(R.id.pop_choose_pic_layout).setOnClickListener(clickListener);
    }

    /**
     * Handles the three sheet buttons. Cancel closes the sheet. Capture goes ahead only with every
     * permission granted, otherwise it asks again. Gallery opens the picker directly. The sheet
     * stays open until onSucceed closes it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_quit_layout:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case R.id.pop_take_pic_layout:
                    if (EasyPermissions.hasPermissions(getContext(), permissions)) {
                        // onActivityResult passes every result to TempPKHelper.onResult.
                        startActivityForResult(TempPKHelper.makeCaptureIntent(params), TempPKHelper.REQUEST_CAPTURE);
                    } else {
                        EasyPermissions.requestPermissions(getTempContext(), "应用需要权限来完成任务", PERSONINFO_CODE, permissions);
                    }
                    break;
                case R.id.pop_choose_pic_layout:
                    startActivityForResult(TempPKHelper.makeGalleryIntent(params), TempPKHelper.REQUEST_GALLERY);
                    break;
            }
        }
    };

    /**
     * The presenter reports its title, progress, messages and connection errors through these
     * callbacks. They are empty here, so town and village requests show no progress dialog or
     * error message.
     */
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
    public void onInit(ResponseActAreaList responseActAreaList) {

    }

    /**
     * On type 1 the page replaces the list, with null treated as an empty list, and the popup
     * opens below the name field if it is not already open. Any other type closes the popup and
     * returns to towns.
     */
    @Override
    public void onRefresh(ResponseActAreaList responseActAreaList) {
        if (responseActAreaList.getType() == 1) {
            if (responseActAreaList.getData() != null) {
                mAddressAdapter.updateRefresh(responseActAreaList.getData());
            } else {
                mAddressAdapter.updateRefresh(new ArrayList<ResponseActAreaList.DataEntity>());
            }
            if (mPopupWindow != null && !mPopupWindow.isShowing()) {
                mPopupWindow.showAsDropDown(act_msg_insert_name);
            }
        } else {
            disMissPop();
        }


    }

    /**
     * Appends the next page without checking the response type. Null data appends nothing.
     */
    @Override
    public void onLoadmore(ResponseActAreaList responseActAreaList) {
        if (responseActAreaList.getData() != null) {
            mAddressAdapter.updateLoadMore(responseActAreaList.getData());
        } else {
            mAddressAdapter.updateLoadMore(new ArrayList<ResponseActAreaList.DataEntity>());
        }

    }

    @Override
    public void refreshStatus(boolean succeed) {

    }

    @Override
    public void loadMoreStatus(boolean succeed) {

    }

    /**
     * Called by the pick helper after a capture or gallery pick. It uploads the file at the uri's
     * path and closes the chooser sheet.
     */
    @Override
    public void onSucceed(Uri uri) {
        Debug.info("选择图片返回");

        imageUpload(new String[]{uri.getPath()});
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Cancelling leaves the current slot empty and the sheet as it was.
     */
    @Override
    public void onCancel() {
        showToast("已取消当前操作！");
        Debug.info("ActPersonalInfo", "onCancel");

    }

    @Override
    public void onFailed(String message) {
        Debug.info("ActPersonalInfo", message);
    }

    @Override
    public TempPKParams getPkParams() {
        return params;
    }

    /**
     * Gives the pick helper and the permission check in the capture handler this activity as their
     * context.
     */
    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TempPKHelper.onResult(this, requestCode, resultCode, data);
    }

    /**
     * EasyPermissions turns the system result into onPermissionsGranted or onPermissionsDenied on
     * this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Granting does nothing further, so the user taps capture again once permission is given.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PERSONINFO_CODE:
                // After a denial, this points the user to the system settings. It reuses the
                // request code.
                new AppSettingsDialog.Builder(getTempContext(), "希望您通过权限,以更好的使用该软件")
                        .setTitle("权限设置")
                        .setPositiveButton("设置")
                        .setNegativeButton("取消", null)
                        .setRequestCode(PERSONINFO_CODE)
                        .build().show();
                break;
        }
    }
}
