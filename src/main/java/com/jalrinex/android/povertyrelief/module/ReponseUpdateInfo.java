package com.jalrinex.android.povertyrelief.module;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * Answer of queryVerConfiguration: the newest version number and the path of its apk.
 */
public class ReponseUpdateInfo extends TempResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String VERSION_NO;
        private String PATH;

        public String getVERSION_NO() {
            return VERSION_NO;
        }

        public String getPATH() {
            return PATH;
        }
    }
}
