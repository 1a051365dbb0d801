/*
 * Drives ActPersonalCenter and ActChangePw through the AppTestBase helpers, and reads the users
 * the test server stores to check what a password change writes. The centre test follows each
 * button to the screen it opens, logs out, and then checks that the same button leads elsewhere
 * once logged out. The password test fills the fields one at a time in the order the screen checks
 * them, then makes a change that succeeds. The results of the server-backed checks arrive
 * asynchronously, so the test waits for their toasts instead of reading the latest one at once.
 */
package com.jalrinex.android.povertyrelief;

import android.content.Intent;
import android.widget.EditText;

import com.jalrinex.android.povertyrelief.activity.comEntrance.ActLogin;
import com.jalrinex.android.povertyrelief.activity.comUser.ActPersonalCenter;
import com.jalrinex.android.povertyrelief.activity.comUser.conPw.ActChangePw;
import com.jalrinex.android.povertyrelief.activity.comWeb.ActWebs;
import com.jalrinex.android.povertyrelief.config.LoginConfig;
import com.lf.tempcore.tempModule.tempUtils.TempMD5Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The personal centre and changing the password. */
public class UserTest extends AppTestBase {

    @Test
    public void centreShowsTheUserAndLogsOut() {
        login("谭书记", "888888");
        ActPersonalCenter centre = start(ActPersonalCenter.class);
        assertEquals("谭书记", text(centre, R.id.act_personal_center_name));
        click(centre, R.id.act_personal_center_info);
        Intent about = nextIntent(centre);
        assertEquals(ActWebs.class.getName(), about.getComponent().getClassName());
        assertEquals("http://203.0.113.10:8083/againstpoor/app/aboutUs.html", about.getStringExtra("url"));
        click(centre, R.id.act_personal_center_pw);
        next(centre, ActChangePw.class);
        // Logging out clears the login state, opens ActLogin and finishes the centre.
        click(centre, R.id.act_personal_center_out);
        assertFalse(LoginConfig.sf_getLoginState());
        next(centre, ActLogin.class);
        assertTrue(centre.isFinishing());

        // On a fresh centre after logout, the password button opens ActLogin instead of
        // ActChangePw.
        ActPersonalCenter loggedOut = start(ActPersonalCenter.class);
        click(loggedOut, R.id.act_personal_center_pw);
        next(loggedOut, ActLogin.class);
    }

    @Test
    public void passwordChangeChecksTheFieldsThenLogsOut() {
        login("admin", "123456");
        ActChangePw change = start(ActChangePw.class);
        EditText old = (EditText) change.findViewById(R.id.act_change_pw_old);
        EditText fresh = (EditText) change.findViewById(R.id.act_change_pw_new);
        EditText again = (EditText) change.findViewById(R.id.act_change_pw_new_again);
        // With every field empty, only the old password is reported, because the checks stop at
        // the first empty field.
        click(change, R.id.act_login_btn);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        old.setText("111111");
        click(change, R.id.act_login_btn);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        fresh.setText("abc123");
        click(change, R.id.act_login_btn);
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        // The new passwords already differ, but a wrong old password is reported first and needs
        // waitForToast, so that check waits on an answer.
        again.setText("abc124");
        click(change, R.id.act_login_btn);
        waitForToast("原密码错误");
        old.setText("123456");
        click(change, R.id.act_login_btn);
        waitForToast("两次输入的新密码不一致");
        // A mismatch of the new passwords opens no screen.
        assertNull(nextIntent(change));
        again.setText("abc123");
        click(change, R.id.act_login_btn);
        waitForToast("密码修改成功，请重新登录");
        assertFalse(LoginConfig.sf_getLoginState());
        next(change, ActLogin.class);
        // The server now holds the MD5 of the new password, and the login that follows shows that
        // it is accepted.
        assertEquals(TempMD5Util.getMD5String("abc123"), server.getData().getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
        login("admin", "abc123");
    }
}
