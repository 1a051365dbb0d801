/*
 * Login screen that sends the entered user name and password to the remote login API and opens the
 * home screen on a type 1 reply. bindValues prefills the user name saved by LoginConfig. A button
 * click runs onClick, which validates both fields, URL-encodes the name and hands off to login.
 * login shows a progress dialog, MD5-hashes the password and issues the request, and onCompleted
 * or onError closes the dialog.
 */
package com.jalrinex.android.povertyrelief.activity.comEntrance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrinex.android.povertyrelief.ActHome;
import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.api.TempAction;
import com.jalrinex.android.povertyrelief.config.LoginConfig;
import com.jalrinex.android.povertyrelief.response.ResponseActLoginData;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempModule.tempUtils.TempMD5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ActLogin extends TempActivity {

    @Bind(R.id.act_login_user)
    EditText mActLoginUser;
    @Bind(R.id.act_login_pw)
    EditText mActLoginPw;


    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_login_layout);
        setKeyboardAutoHide(true);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {


    }

    @Override
    protected void bindValues() {
        String userName=LoginConfig.sf_getUserName();
        // The field is written only when a saved name exists and is non-empty, and is left
        // untouched otherwise.
        if (userName!=null&&!TextUtils.isEmpty(userName)){
            mActLoginUser.setText(userName);
        }
    }

    @Override
    protected void OnViewClicked(View v) {

    }

    @OnClick(R.id.act_login_btn)
    public void onClick() {
        String username = mActLoginUser.getText().toString();
        String password = mActLoginPw.getText().toString();
        // Each empty field stops the login with its own prompt, and the user name is checked
        // first.
        if (username == null || TextUtils.isEmpty(username)) {
            showToast("请输入用户名");
            return;
        }
        if (password == null || TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        try {
            // Only the user name is URL-encoded, while the password is MD5-hashed in login
            // instead. UTF-8 is a charset every Java platform supports, so the catch is not
            // expected to run.
            String userName = URLEncoder.encode(username, "UTF-8");
            login(userName, password);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void login(String username, String password) {
        showProgressDialog(false);
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).userLogin(username, TempMD5Util.getMD5String(password)), new TempRemoteApiFactory.OnCallBack<ResponseActLoginData>() {
            @Override
            public void onSucceed(ResponseActLoginData mActLoginData) {
                showToast(mActLoginData.getMsg());
                // Type 1 means success. Any other type keeps the user on this screen with the
                // server message shown and clears only the password.
                if (mActLoginData.getType() == 1) {
                    Intent intent = new Intent(getTempContext(), ActHome.class);
                    // Login state and info are saved before the home screen starts, and this
                    // activity finishes so back does not return to it.
                    LoginConfig.sf_saveLoginState(true);
                    LoginConfig.sf_saveLoginInfo(mActLoginData);
                    startActivity(intent);
                    finish();
                } else {
                    mActLoginPw.setText("");
                }
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissProgressDialog();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen through the default path and calls
        // the application instance's onTerminate instead.
        TempApplication.getInstance().onTerminate();

    }
}
