/*
 * Stores and reads the login through static helpers backed by a private SharedPreferences file.
 * sf_saveLoginState keeps the logged-in flag, and sf_saveLoginInfo copies the four fields of a
 * ResponseActLoginData answer. Until something is saved, the readers return false or null.
 */
package com.jalrinex.android.povertyrelief.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrinex.android.povertyrelief.response.ResponseActLoginData;
import com.lf.tempcore.tempApplication.TempApplication;

/**
 * The saved login: whether the user is logged in, and the name, password (MD5), online key and
 * user id that login.html answered with.
 */
public class LoginConfig {
    private static final String SF_NAME = "login_config";

    private static SharedPreferences sf() {
        return TempApplication.getInstance().getSharedPreferences(SF_NAME, Context.MODE_PRIVATE);
    }

    public static void sf_saveLoginState(boolean state) {
        // apply writes to disk in the background. A read made straight afterwards still sees the
        // new value, because it is already in memory.
        sf().edit().putBoolean("login_state", state).apply();
    }

    public static boolean sf_getLoginState() {
        return sf().getBoolean("login_state", false);
    }

    public static void sf_saveLoginInfo(ResponseActLoginData loginData) {
        // getData must not be null here; an answer without data throws before any key is written.
        ResponseActLoginData.DataEntity data = loginData.getData();
        sf().edit().putString("user_name", data.getUserName())
                .putString("pass_word", data.getPassWord())
                .putString("online_key", data.getOnLineKey())
                .putString("sueid", data.getSueid())
                .apply();
    }

    public static String sf_getUserName() {
        return sf().getString("user_name", null);
    }

    public static String sf_getPassWord() {
        return sf().getString("pass_word", null);
    }

    public static String sf_getOnLineKey() {
        return sf().getString("online_key", null);
    }

    public static String sf_getSueid() {
        return sf().getString("sueid", null);
    }
}
