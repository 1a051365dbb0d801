/*
 * Checks the splash timing and the login screen's input checks, saved state and back handling
 * against the server replacement, reading what was saved through LoginConfig.
 */
package com.jalrinex.android.povertyrelief;

import android.widget.EditText;

import com.jalrinex.android.povertyrelief.activity.comEntrance.ActLogin;
import com.jalrinex.android.povertyrelief.activity.comEntrance.ActWelcomePage;
import com.jalrinex.android.povertyrelief.config.LoginConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash and logging in. */
public class EntranceTest extends AppTestBase {

    @Test
    public void splashOpensLoginAfterThreeSeconds() {
        ActWelcomePage splash = start(ActWelcomePage.class);
        // 2900 ms is just short of three seconds, so nothing has started yet; the further 200 ms
        // reaches 3100 ms, by which the login screen must be started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextIntent(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        next(splash, ActLogin.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginSavesTheUserAndOpensHome() {
        ActLogin login = start(ActLogin.class);
        ((EditText) login.findViewById(R.id.act_login_user)).setText("谭书记");
        ((EditText) login.findViewById(R.id.act_login_pw)).setText("888888");
        click(login, R.id.act_login_btn);
        waitForToast("登录成功");
        assertTrue(LoginConfig.sf_getLoginState());
        assertEquals("2", LoginConfig.sf_getSueid());
        assertEquals("谭书记", LoginConfig.sf_getUserName());
        // next also checks that the screen started is ActHome.
        next(login, ActHome.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsAndWrongPasswordStayOnLogin() {
        ActLogin login = start(ActLogin.class);
        EditText user = (EditText) login.findViewById(R.id.act_login_user);
        EditText password = (EditText) login.findViewById(R.id.act_login_pw);
        // Checks run in order: an empty user name is reported first, then an empty password, and
        // only then is the server asked.
        click(login, R.id.act_login_btn);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        user.setText("admin");
        click(login, R.id.act_login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        password.setText("654321");
        click(login, R.id.act_login_btn);
        waitForToast("用户名或密码错误");
        // A refused login clears the password but keeps the user name, saves no login state and
        // starts no screen.
        assertEquals("", password.getText().toString());
        assertEquals("admin", user.getText().toString());
        assertFalse(LoginConfig.sf_getLoginState());
        assertNull(nextIntent(login));
    }

    @Test
    public void savedNameIsFilledInAndBackEndsTheApp() {
        login("admin", "123456");
        // Home is started first so the test can see that backing out of login also finishes it.
        ActHome home = start(ActHome.class);
        ActLogin login = start(ActLogin.class);
        // The name saved by the earlier login is filled in on a new login screen.
        assertEquals("admin", ((EditText) login.findViewById(R.id.act_login_user)).getText().toString());
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertTrue(home.isFinishing());
    }
}
