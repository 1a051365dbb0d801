/*
 * Shows the signed-in user's name and a menu of account actions, and every tap on the menu lands
 * in onClick, which branches on the view id. The login state and user name come from LoginConfig's
 * static accessors. The head image, name and password entries send a signed-out user to ActLogin,
 * and the update entry runs UpDateChecker. The info entry opens ActWebs with a title and a page
 * address as extras. Sign-out clears the login flag, opens ActLogin and closes this screen.
 */
package com.jalrinex.android.povertyrelief.activity.comUser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.activity.comEntrance.ActLogin;
import com.jalrinex.android.povertyrelief.activity.comUser.conPw.ActChangePw;
import com.jalrinex.android.povertyrelief.activity.comWeb.ActWebs;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.jalrinex.android.povertyrelief.config.LoginConfig;
import com.jalrinex.android.povertyrelief.module.UpDateChecker;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempViews.TempRoundImage;

public class ActPersonalCenter extends TempActivity {

    /**
     * Both fields are package-private so that the binder in this package can assign and clear them
     * directly.
     */
    @Bind(R.id.frag_personl_head_image)
    TempRoundImage mFragPersonlHeadImage;
    @Bind(R.id.act_personal_center_name)
    TextView mActPersonalCenterName;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_personal_center_layout);
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {
        String name = LoginConfig.sf_getUserName();
        // If the stored name is null or empty, the text view keeps whatever text the layout gives
        // it.
        if (name != null && !TextUtils.isEmpty(name)) mActPersonalCenterName.setText(name);
    }

    @Override
    protected void OnViewClicked(View v) {

    }

    @OnClick({R.id.frag_personl_head_image,
            R.id.act_personal_center_name,
            R.id.act_personal_center_update,
            R.id.act_personal_center_info,
            R.id.act_personal_center_pw,
            R.id.act_personal_center_out,
            R.id.icon_back
    })
    public void onClick(View view) {
        // Each case matches one id listed in @OnClick, and an id not listed there never reaches
        // this method.
        switch (view.getId()) {
            case R.id.icon_back:
                onBackPressed();
                break;
            // Tapping the avatar or the name does nothing for a signed-in user; only a signed-out
            // user is sent to the login screen.
            case R.id.frag_personl_head_image:
                if (!LoginConfig.sf_getLoginState()) {
                    Intent i = new Intent(getTempContext(), ActLogin.class);
                    startActivity(i);
                }
                break;
            case R.id.act_personal_center_name:
                if (!LoginConfig.sf_getLoginState()) {
                    Intent i = new Intent(getTempContext(), ActLogin.class);
                    startActivity(i);
                }
                break;
            case R.id.act_personal_center_update:
                // A new checker is built for each tap, tied to this screen's context.
                new UpDateChecker(getTempContext()).checkForUpdate(true);
                break;
            case R.id.act_personal_center_info:
                Intent i = new Intent(getTempContext(), ActWebs.class);
                // The page title and address go to ActWebs under the two Constants keys.
                i.putExtra(Constants.KEY_WEB_TITLE, "关于我们");
                i.putExtra(Constants.KEY_WEB_URL, "http://203.0.113.10:8083/againstpoor/app/aboutUs.html");
                startActivity(i);
                break;
            case R.id.act_personal_center_pw:
                // Signed-in users go straight to the change-password screen, and everyone else
                // must log in first.
                if (LoginConfig.sf_getLoginState()) {
                    Intent ii = new Intent(getTempContext(), ActChangePw.class);
                    startActivity(ii);
                } else {
                    Intent ii = new Intent(getTempContext(), ActLogin.class);
                    startActivity(ii);
                }
                break;
            case R.id.act_personal_center_out:
                // The flag is cleared before the login screen starts, so that screen sees a
                // signed-out state. finish() then removes this screen, so Back does not return to
                // it.
                LoginConfig.sf_saveLoginState(false);
                Intent i4 = new Intent(getTempContext(), ActLogin.class);
                startActivity(i4);
                finish();
                break;

        }
    }
}
