/*
 * Lets a signed-in user change the password. onClick checks that the old, new and repeated new
 * passwords are all filled in and shows a prompt for the first empty one. updatePassword then
 * sends them through TempAction, together with the online key and the stored password from
 * LoginConfig. A progress dialog covers the request until it completes or fails. When the reply's
 * type is 1, the login flag is cleared and the user is sent to ActLogin to sign in again.
 */
package com.jalrinex.android.povertyrelief.activity.comUser.conPw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.activity.comEntrance.ActLogin;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.LoginConfig;
import com.jalrinex.android.povertyrelief.response.ResponseActLoginData;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.TempMD5Util;

public class ActChangePw extends TempActivity {

    @Bind(R.id.act_change_pw_old)
    EditText mActChangePwOld;
    @Bind(R.id.act_change_pw_new)
    EditText mActChangePwNew;
    @Bind(R.id.act_change_pw_new_again)
    EditText mActChangePwNewAgain;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_change_pw_layout);
        // 点击输入框外时自动隐藏键盘
        setKeyboardAutoHide(true);
    }

    @Override
    protected void findViews() {
        // The toolbar and its title are looked up by id and may be absent from the layout, so each
        // is checked for null before the title text is set.
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        if (toolbar_top != null) {
            TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
            if (toolbar_title != null) {
                toolbar_title.setText("修改密码");
            }
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    protected void OnViewClicked(View v) {

    }

    @OnClick(R.id.act_login_btn)
    public void onClick() {
        String password_1 = mActChangePwOld.getText().toString();
        String password_2 = mActChangePwNew.getText().toString();
        String password_3 = mActChangePwNewAgain.getText().toString();
        // The checks run in field order, so only the first empty field is reported; with old and
        // new both blank, only the old-password prompt shows. Only emptiness is checked, and the
        // two new entries are not compared here.
        if (password_1 == null || TextUtils.isEmpty(password_1)) {
            showToast("请输入原密码");
        } else if (password_2 == null || TextUtils.isEmpty(password_2)) {
            showToast("请输入新密码");
        } else if (password_3 == null || TextUtils.isEmpty(password_3)) {
            showToast("请再次输入新密码");
        } else {
            // The online key and stored password are read from LoginConfig at tap time and passed
            // along with the three typed values.
            updatePassword(LoginConfig.sf_getOnLineKey(),
                    LoginConfig.sf_getPassWord(),
                    password_1, password_2, password_3);
        }
    }

    /**
     * Each typed value is turned into its MD5 string by TempMD5Util before it enters the request,
     * while validateCode and password are sent unchanged.
     */
    private void updatePassword(String validateCode, String password, String password_1, String password_2, String password_3) {
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .updatePassword(validateCode, password,
                                TempMD5Util.getMD5String(password_1),
                                TempMD5Util.getMD5String(password_2),
                                TempMD5Util.getMD5String(password_3)
                        ),
                new TempRemoteApiFactory.OnCallBack<ResponseActLoginData>() {
                    @Override
                    public void onSucceed(ResponseActLoginData data) {
                        // The reply's message is shown whatever its type; for any type other than
                        // 1 the user stays on this screen and can try again.
                        showToast(data.getMsg());
                        if (data.getType() == 1) { // 修改成功后跳回登录页
                            LoginConfig.sf_saveLoginState(false);
                            startActivity(new Intent(getTempContext(), ActLogin.class));
                            finish();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the dialog is closed, and this callback shows no message.
                        dismissProgressDialog();
                    }
                });
    }
}
