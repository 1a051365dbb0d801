/*
 * Shows one project's details, starting from a list row that another screen left in the
 * application-wide extra slot under Constants.TEMP_KEY. The name and the town-plus-country address
 * come straight from that row. The row's id is then sent to the remote projectDetail call, and its
 * success callback fills the remaining thirteen text fields. A progress dialog covers the request,
 * and onDestroy empties the shared slot.
 */
package com.jalrinex.android.povertyrelief.activity.comProjectManager;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.response.ResponseActProjectInfo;
import com.jalrinex.android.povertyrelief.response.ResponseActProjectList;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class ActProjectInfo extends TempActivity {
    @Bind(R.id.act_project_info_name)
    TextView mActProjectInfoName;
    @Bind(R.id.act_project_info_xingzhi)
    TextView mActProjectInfoXingzhi;
    @Bind(R.id.act_project_info_address)
    TextView mActProjectInfoAddress;
    @Bind(R.id.act_project_info_year)
    TextView mActProjectInfoYear;
    @Bind(R.id.act_project_info_jinzhan)
    TextView mActProjectInfoJinzhan;
    @Bind(R.id.act_project_info_department)
    TextView mActProjectInfoDepartment;
    @Bind(R.id.act_project_info_content_guihua)
    TextView mActProjectInfoContentGuihua;
    @Bind(R.id.act_project_info_content_wancheng)
    TextView mActProjectInfoContentWancheng;
    @Bind(R.id.act_project_info_guimo)
    TextView mActProjectInfoGuimo;
    @Bind(R.id.act_project_info_sum_money)
    TextView mActProjectInfoSumMoney;
    @Bind(R.id.act_project_info_money_department)
    TextView mActProjectInfoMoneyDepartment;
    @Bind(R.id.act_project_info_money_wancheng)
    TextView mActProjectInfoMoneyWancheng;
    @Bind(R.id.act_project_info_money_orgin_from)
    TextView mActProjectInfoMoneyOrginFrom;
    @Bind(R.id.act_project_info_money_arrived_info)
    TextView mActProjectInfoMoneyArrivedInfo;
    @Bind(R.id.act_project_info_mark)
    TextView mActProjectInfoMark;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.act_project_info_layout);
    }

    @Override
    protected void findViews() {
        // The toolbar and its title view are optional in the layout, which is why both are
        // null-checked before the title is set.
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar_top);
        if (null != toolbar) {
            TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
            if (null != titleView)
                titleView.setText("项目详情");
        }
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Holds the row read from the shared slot. It is set only in bindValues.
     */
    private ResponseActProjectList.RowsEntity mRowsEntity;

    @Override
    protected void bindValues() {
        // The cast assumes the slot holds a ResponseActProjectList.RowsEntity; any other object
        // there throws ClassCastException.
        mRowsEntity = (ResponseActProjectList.RowsEntity) TempApplication.getInstance().getExtralObj(Constants.TEMP_KEY);
        // With no row in the slot, no request is made and every field keeps its layout text.
        if (mRowsEntity != null) {
            mActProjectInfoName.setText(mRowsEntity.getName());
            // Town and country are joined with no separator. A null part is appended as the text
            // "null", because this line does not use the "0" fallback.
            mActProjectInfoAddress.setText(mRowsEntity.getTown() + mRowsEntity.getCountry());
            // Appending "" converts the row's id to the string the remote call expects.
            projectDetail(mRowsEntity.getId() + "");
        }
    }

    @Override
    protected void OnViewClicked(View view) {

    }

    private void projectDetail(String projectId) {
        // The dialog opened here is closed in onCompleted or onError. onSucceed does not close it.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .projectDetail(projectId),
                new TempRemoteApiFactory.OnCallBack<ResponseActProjectInfo>() {
                    @Override
                    public void onSucceed(ResponseActProjectInfo responseActProjectInfo) {
                        // A type of 1 marks a successful reply. Any other type shows the server's
                        // message and leaves the fields untouched.
                        if (responseActProjectInfo.getType() == 1) {
                            mActProjectInfoXingzhi.setText(Constants.getXz(responseActProjectInfo.getData().getKIND()));
                            mActProjectInfoYear.setText(getString(responseActProjectInfo.getData().getIMPLEMENT_TIME()));
                            mActProjectInfoJinzhan.setText(Constants.getJz(responseActProjectInfo.getData().getPRESS_TYPE()));
                            mActProjectInfoDepartment.setText(getString(responseActProjectInfo.getData().getDEPARTMENT()));
                            // The long text fields get a trailing newline, which adds a blank line
                            // below them.
                            mActProjectInfoContentGuihua.setText(getString(responseActProjectInfo.getData().getPLANT_CONTENT()) + "\n");
                            mActProjectInfoContentWancheng.setText(getString(responseActProjectInfo.getData().getCOMPLETE_CONTENT()) + "\n");
                            mActProjectInfoGuimo.setText(getString(responseActProjectInfo.getData().getDETAIL()) + "\n");

                            // Money values are wrapped as "￥" + value + "万". For example "12.5"
                            // becomes "￥12.5万", and a missing value becomes "￥0万".
                            mActProjectInfoSumMoney.setText("￥" + getString(responseActProjectInfo.getData().getTOTAL_INVESTMENT()) + "万");
                            mActProjectInfoMoneyDepartment.setText("￥" + getString(responseActProjectInfo.getData().getREPONS_PLANT()) + "万");
                            mActProjectInfoMoneyWancheng.setText("￥" + getString(responseActProjectInfo.getData().getCOMPLETE_ROUND()) + "万");
                            // Four funding sources are stacked on separate lines in one TextView,
                            // each with its own "0" fallback.
                            mActProjectInfoMoneyOrginFrom.setText("财政专项扶贫资金 ￥"
                                    + getString(responseActProjectInfo.getData().getSPECIAL_PRICE()) + "万 \n"
                                    + "其他部门财政资金 ￥"
                                    + getString(responseActProjectInfo.getData().getOTHER_PRICE()) + "万 \n"
                                    + "社会扶贫资金 ￥"
                                    + getString(responseActProjectInfo.getData().getSOCIAL_PRICE()) + "万 \n"
                                    + "自筹资金 ￥"
                                    + getString(responseActProjectInfo.getData().getSELF_PRICE()) + "万 \n");
                            // The plan number gets the same "0" fallback as the other values.
                            mActProjectInfoMoneyArrivedInfo.setText("投资金额 ￥"
                                    + getString(responseActProjectInfo.getData().getISSUED_PRICE()) + "万 \n"
                                    + "资金计划文号：" + getString(responseActProjectInfo.getData().getPLANT_NUM()) + "\n");
                            mActProjectInfoMark.setText(getString(responseActProjectInfo.getData().getREMARK()) + "\n");
                        } else {
                            // The error text comes from the reply itself.
                            showToast(responseActProjectInfo.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request, the dialog is closed here as well as in
                        // onCompleted, so the screen never stays blocked by it.
                        dismissProgressDialog();
                        showConnectedFaildToast();
                    }
                });
    }

    // Missing values are shown as "0".
    private String getString(String strTemp) {
        // This overload takes a String, so these calls resolve here and not to
        // Context.getString(int). For example getString(null) returns "0", and getString("")
        // returns "".
        if (strTemp == null) {
            return "0";
        } else {
            return strTemp;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The application's extra slot is cleared only after super.onDestroy(), so this row is not
        // left behind for the next screen that reads the slot.
        TempApplication.getInstance().clearExtralObj();
    }
}
