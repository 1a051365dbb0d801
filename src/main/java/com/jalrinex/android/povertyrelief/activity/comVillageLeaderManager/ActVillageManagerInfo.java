/*
 * Shows the detail of one village leader record that another screen placed in TempApplication's
 * shared extra object under Constants.TEMP_KEY. The record's name and count fill the header, and
 * its ACCID drives a presenter that fetches a list of entries through messageCollectionDetailes.
 * The presenter reports back through onRefresh and onLoadmore, which push the entries into a
 * recycler adapter. Each row shows text fields and a row of thumbnails that open a full-screen
 * preview. bindValues calls the presenter, so it depends on setListeners having created it first,
 * and onDestroy clears the shared extra object.
 */
package com.jalrinex.android.povertyrelief.activity.comVillageLeaderManager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.config.URIConfig;
import com.jalrinex.android.povertyrelief.response.ResponseActVillageInfo;
import com.jalrinex.android.povertyrelief.response.ResponseActVillageManagerList;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempModule.TempMVPCommImpl.TempPullablePresenterImpl;
import com.lf.tempcore.tempModule.previewComponments.activity.ActImagePreview;
import com.lf.tempcore.tempModule.previewComponments.model.ImageInfo;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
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

public class ActVillageManagerInfo extends TempActivity implements TempPullableViewI<ResponseActVillageInfo> {
    @Bind(R.id.act_village_info_name)
    TextView act_village_info_name;
    @Bind(R.id.act_village_info_num)
    TextView act_village_info_num;
    @Bind(R.id.act_lv)
    TempRefreshRecyclerView act_lv;

    /**
     * Created in initLv and filled only by onRefresh and onLoadmore.
     */
    private TempRVCommonAdapter<ResponseActVillageInfo.DataEntity> mAdapter;
    /**
     * May be null when nothing was stored under the key. Every use of it is guarded.
     */
    private ResponseActVillageManagerList.RowsEntity mRowsEntity;
    /**
     * Stays null when there is no record. It is the only argument sent with each request.
     */
    private String accId;
    private TempPullablePresenterImpl<ResponseActVillageInfo> mPrestener;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_village_cader_manager_info_layout);
        mRowsEntity = (ResponseActVillageManagerList.RowsEntity) TempApplication.getInstance().getExtralObj(
                Constants.TEMP_KEY);
        if(mRowsEntity!=null){
            // Concatenating with "" turns the id into text, so an ACCID of 12 becomes "12".
            accId = mRowsEntity.getACCID() + "";
        }
    }

    @Override
    protected void findViews() {
        Toolbar toolbar_top =  (Toolbar) findViewById(R.id.toolbar_top);
        if(toolbar_top != null){
           TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if(toolbar_title!=null){
                toolbar_title.setText("驻村干部管理");
            }
        }
    }

    @Override
    protected void setListeners() {
        // createObservable ignores the page, size and current-page arguments, so every refresh and
        // every load-more sends the same request for accId.
        mPrestener = new TempPullablePresenterImpl<ResponseActVillageInfo>(this) {
            @Override
            public Observable<ResponseActVillageInfo> createObservable(int queryPage, int querysize,
                                                                       int currentPage) {
                return TempRemoteApiFactory.createRemoteApi(TempAction.class).
                        messageCollectionDetailes(accId);
            }
        };


    }

    @Override
    protected void bindValues() {
        // Without a record the header views keep their layout defaults, but the list is still set
        // up and requested.
        if (mRowsEntity != null) {

            act_village_info_name.setText(mRowsEntity.getNAME());
            act_village_info_num.setText(mRowsEntity.getCOUNT() + "");


        }
        // The adapter is built before the first refresh, so onRefresh has somewhere to put the
        // result.
        initLv(act_lv);
        mPrestener.requestRefresh();
    }

    @Override
    protected void OnViewClicked(View v) {

    }


    private void initLv(final TempRefreshRecyclerView lv) {
        lv.setLayoutManager(new LinearLayoutManager(getTempContext()));
        lv.addItemDecoration(
                new TempRVDividerDecoration( Color.parseColor("#e6e6e6"),2));
        // Pull-to-refresh repeats the same request through the presenter.
        lv.setRefreshListener(new TempRefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPrestener.requestRefresh();
            }
        });
        mAdapter = new TempRVCommonAdapter<ResponseActVillageInfo.DataEntity>(getTempContext(),
                R.layout.item_act_village_cader_manager_info_layout) {
            @Override
            public void bindItemValues(TempRVHolder holder, final ResponseActVillageInfo
                    .DataEntity
                    rowsEntity) {
                holder.setText(R.id.item_village_info_name,
                        rowsEntity.getName());
                holder.setText(R.id.item_village_info_address,
                        rowsEntity.getAddress() + "");
                holder.setText(R.id.item_village_info_address,
                        rowsEntity.getAddress() + "");
                holder.setText(R.id.item_village_info_msg,
                        rowsEntity.getDetails() + "");

                try{
                    // Only the text before the first space is shown. For example, "a b" becomes
                    // "a", and text with no space is shown whole. A value made only of spaces
                    // splits into an empty array, so reading [0] throws, and the catch below
                    // absorbs that.
                    if(rowsEntity.getStrTime()!=null&&!TextUtils.isEmpty(rowsEntity.getStrTime())){
                        holder.setText(R.id.item_village_info_time, rowsEntity.getStrTime().split
                                (" ")[0]);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                final LinearLayout mImageGroup = ((LinearLayout) holder.getView(R.id
                        .item_village_info_image_layout));
                // Row holders are reused, so the old thumbnails are removed before this row's
                // images are added. Otherwise images would pile up across rows.
                mImageGroup.removeAllViews();
                if (rowsEntity.getImage() != null&&!TextUtils.isEmpty(rowsEntity.getImage())) {
                    // The image field is a comma-separated list of names, and each name is turned
                    // into a full URL. For example, "a.jpg,b.jpg" adds two thumbnails at positions
                    // 0 and 1.
                    String imagelist[] = rowsEntity.getImage().split(",");
                    for (int i = 0; i < imagelist.length; i++) {
                        addPic(mImageGroup, i, URIConfig.makeImageUrl(imagelist[i]));
                    }
                }

            }
        };
        lv.setAdapter(mAdapter);
        // Taps on a row do nothing, and a long press returns false, so it is not consumed.
        mAdapter.setOnItemClickListener(new OnItemClickListener<ResponseActVillageInfo.DataEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ResponseActVillageInfo
                    .DataEntity
                                            o,
                                    int position) {

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ResponseActVillageInfo
                    .DataEntity o,int position) {
                return false;
            }
        });

    }

    /**
     * Inflates one thumbnail into the group. The item's tag stores its URL so the click handler
     * can rebuild the whole image list from the group's children.
     */
    private void addPic(final LinearLayout linearLayout, final int position, final String url) {
        View imageItem = getLayoutInflater().inflate(R.layout.body_add_pic_layout, linearLayout, false);
        ImageView imageView = (ImageView) imageItem.findViewById(R.id.act_add_pic_image);
        // INVISIBLE hides the hint but keeps its space in the thumbnail layout.
        imageItem.findViewById(R.id.act_add_pic_tv_hint).setVisibility(View.INVISIBLE);
        imageItem.setTag(url);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoader.getInstance().displayImage(url, imageView);
        // The group was emptied and is filled in order from 0, so position always equals the
        // current child count here.
        linearLayout.addView(imageItem, position);

        // getChildAt(position) is the item that was just added.
        linearLayout.getChildAt(position).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a tap, an ImageInfo is built for every thumbnail in the row, in display
                // order, with a fixed 176 by 176 size. The preview opens on the tapped index. For
                // example, tapping the second of three images passes three entries and index 1.
                ArrayList<ImageInfo> dataPri = new ArrayList<>();
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.url = (String) linearLayout.getChildAt(i).getTag();
                    Debug.error("-----info.url--------" + info.url);
                    info.width = 176;
                    info.height = 176;
                    dataPri.add(info);
                }
                Intent intent = new Intent(getTempContext(), ActImagePreview.class);
                intent.putExtra("data", dataPri);
                intent.putExtra("index", position);
                intent.putExtra("type", -1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onInit(ResponseActVillageInfo responseActVillageInfo) {

    }

    @Override
    public void onRefresh(ResponseActVillageInfo responseActVillageInfo) {

        // A null data list is replaced with an empty one, so a refresh that returns nothing clears
        // the list instead of leaving stale rows.
        if (responseActVillageInfo.getData() != null) {
            mAdapter.updateRefresh(responseActVillageInfo.getData());
        } else {
            mAdapter.updateRefresh(new ArrayList<ResponseActVillageInfo.DataEntity>());

        }
    }

    @Override
    public void onLoadmore(ResponseActVillageInfo responseActVillageInfo) {
        // In the same way, a load-more with null data appends nothing.
        if (responseActVillageInfo.getData() != null) {
            mAdapter.updateLoadMore(responseActVillageInfo.getData());
        } else {
            mAdapter.updateLoadMore(new ArrayList<ResponseActVillageInfo.DataEntity>());
        }
    }

    /**
     * The status, progress, toast and error callbacks here and below have empty bodies, so the
     * presenter's feedback is not shown to the user.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared extra object so that a later screen does not pick up this record.
        TempApplication.getInstance().clearExtralObj();
    }
}
