/*
 * Holds the login answer as one data entry of four strings, which LoginConfig.sf_saveLoginInfo
 * copies into preferences. getData is null when the answer has no data, and each string is null
 * when its value is absent.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * Answer of login and updatePassword: the user's id, name, password (MD5) and online key.
 */
public class ResponseActLoginData extends TempResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String sueid;
        private String userName;
        private String passWord;
        private String onLineKey;

        public String getSueid() {
            return sueid;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassWord() {
            return passWord;
        }

        public String getOnLineKey() {
            return onLineKey;
        }
    }
}
