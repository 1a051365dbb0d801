/*
 * Shows the details of one funds project. It takes a list row that another screen stored in the
 * application's shared extra slot, shows the row's name at once, then asks the remote API for the
 * project's details by id. A progress dialog stays open until the call completes or fails. On
 * success with type 1, the reply fills the other thirteen text views, with missing values replaced
 * by "0". Otherwise the reply's message appears as a toast. The shared slot is cleared when the
 * activity is destroyed.
 */
package com.jalrinex.android.povertyrelief.activity.comFunds;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.response.ResponseActProjectInfo;
import com.jalrinex.android.povertyrelief.response.ResponseMoneyList;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

public class ActFundsInfo extends TempActivity {
    /**
     * These fields stay package-visible because the view binder in the same package writes them
     * directly.
     */
    @Bind(R.id.act_funds_info_name)
    TextView mActFundsInfoName;
    @Bind(R.id.act_funds_info_sum_money)
    TextView mActFundsInfoSumMoney;
    @Bind(R.id.act_funds_info_2)
    TextView mActFundsInfo2;
    @Bind(R.id.act_funds_info_3)
    TextView mActFundsInfo3;
    @Bind(R.id.act_funds_info_4)
    TextView mActFundsInfo4;
    @Bind(R.id.act_funds_info_5)
    TextView mActFundsInfo5;
    @Bind(R.id.act_funds_info_6)
    TextView mActFundsInfo6;
    @Bind(R.id.act_funds_info_7)
    TextView mActFundsInfo7;
    @Bind(R.id.act_funds_info_8)
    TextView mActFundsInfo8;
    @Bind(R.id.act_funds_info_9)
    TextView mActFundsInfo9;
    @Bind(R.id.act_funds_info_10)
    TextView mActFundsInfo10;
    @Bind(R.id.act_funds_info_11)
    TextView mActFundsInfo11;
    @Bind(R.id.act_funds_info_12)
    TextView mActFundsInfo12;
    @Bind(R.id.act_funds_info_13)
    TextView mActFundsInfo13;
    @Bind(R.id.act_funds_info_14)
    TextView mActFundsInfo14;
    /**
     * Holds the row read from the application's extra slot; it is null when nothing was stored
     * under the key.
     */
    private ResponseMoneyList.RowsEntity mRowsEntity;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_funds_info_layout);
    }

    @Override
    protected void findViews() {
        // The title is only set when both the toolbar and its title view exist in the current
        // layout, so a layout without them is left alone.
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar_top);
        if (tb != null) {
            TextView tv = (TextView) tb.findViewById(R.id.toolbar_title);
            if (tv != null) tv.setText("详情");
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {
        // The stored object is cast without a type check, so whatever is stored under
        // Constants.TEMP_KEY must be a ResponseMoneyList.RowsEntity. A null result leaves every
        // view untouched and skips the request.
        mRowsEntity = (ResponseMoneyList.RowsEntity) TempApplication.getInstance().getExtralObj(Constants.TEMP_KEY);
        if (mRowsEntity != null) {
            this.mActFundsInfoName.setText(mRowsEntity.getName());
            // Appending "" turns the row's id into the String that projectDetail sends; for
            // example, id 42 is sent as "42".
            projectDetail(mRowsEntity.getId() + "");
        }
    }

    @Override
    protected void OnViewClicked(View v) {

    }

    private void projectDetail(String id) {
        // The dialog opened here is closed by onCompleted or onError, whichever the call ends
        // with.
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).projectDetail(id),
                new TempRemoteApiFactory.OnCallBack<ResponseActProjectInfo>() {

                    @Override
                    public void onSucceed(ResponseActProjectInfo data) {
                        // Only type 1 fills the views; any other type leaves them as they were and
                        // shows the reply's msg instead.
                        if (data.getType() == 1) {
                            mActFundsInfo6.setText(Constants.getXz(data.getData().getKIND()));
                            mActFundsInfo8.setText(getString(data.getData().getIMPLEMENT_TIME()));
                            mActFundsInfo9.setText(Constants.getJz(data.getData().getPRESS_TYPE()));
                            mActFundsInfo10.setText(getString(data.getData().getDEPARTMENT()));
                            mActFundsInfo11.setText(getString(data.getData().getPLANT_CONTENT()));
                            mActFundsInfo12.setText(getString(data.getData().getCOMPLETE_CONTENT()));
                            mActFundsInfo13.setText(getString(data.getData().getDETAIL()) + " \n");
                            // Amounts are wrapped as "￥" + value + "万", so a TOTAL_INVESTMENT of
                            // 120 shows as ￥120万.
                            mActFundsInfoSumMoney.setText("￥" + data.getData().getTOTAL_INVESTMENT() + "万");
                            mActFundsInfo2.setText("￥" + (data.getData().getREPONS_PLANT() == null ? "0" : data.getData().getREPONS_PLANT()) + "万");
                            mActFundsInfo3.setText("￥" + (data.getData().getCOMPLETE_ROUND() == null ? "0" : data.getData().getCOMPLETE_ROUND()) + "万");
                            // Builds four labelled lines of funding sources, each ending in a
                            // newline; each null amount prints as 0 through the local getString.
                            mActFundsInfo4.setText("财政专项扶贫资金 ￥" + getString(data.getData().getSPECIAL_PRICE()) + "万 \n" +
                                    "其他部门财政资金 ￥" + getString(data.getData().getOTHER_PRICE()) + "万 \n" +
                                    "社会扶贫资金 ￥" + getString(data.getData().getSOCIAL_PRICE()) + "万 \n" +
                                    "自筹资金 ￥" + getString(data.getData().getSELF_PRICE()) + "万 \n");
                            mActFundsInfo5.setText("投资金额 ￥" + (data.getData().getISSUED_PRICE() == null ? "0" : data.getData().getISSUED_PRICE()) + "万 \n" +
                                    "资金计划文号：" + getString(data.getData().getPLANT_NUM()) + "\n");
                            mActFundsInfo14.setText(getString(data.getData().getREMARK()) + "\n");
                            // AREA and COUNTRY are joined with no separator, and each null part
                            // becomes "0" on its own.
                            mActFundsInfo7.setText(getString(data.getData().getAREA()) + getString(data.getData().getCOUNTRY()));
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
                        // Closes the dialog on failure as well, so it does not stay open.
                        dismissProgressDialog();
                        showConnectedFaildToast();
                    }
                });
    }

    /**
     * This takes a String, so it is a separate overload from Context.getString(int) and returns
     * its argument unchanged unless it is null; getString(null) returns "0".
     */
    private String getString(String s) {
        return s == null ? "0" : s;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared slot after the activity ends so the row is not left behind for the
        // next screen that reads it.
        TempApplication.getInstance().clearExtralObj();
    }
}
