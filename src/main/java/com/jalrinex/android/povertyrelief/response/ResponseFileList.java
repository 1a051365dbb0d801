/*
 * Holds one page of household rows with a total that counts every matching household. Each row is
 * a short form of the ResponseActFileInfo record: it shares AAC001, NAME, AAB003, AGE, AAB007 and
 * AAB008, and adds ADDRESS and PHOTO.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * Answer of farmerList: a page of household records.
 */
public class ResponseFileList extends TempResponse {
    private int total;
    private List<RowsEntity> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsEntity> getRows() {
        return rows;
    }

    public static class RowsEntity {
        private long AAC001;
        private String NAME;
        private int AAB003;
        private int AGE;
        private String AAB007;
        private String AAB008;
        private String ADDRESS;
        /**
         * A path on the server. URIConfig.makeImageUrl builds the full URL from it and returns
         * null for null or empty input.
         */
        private String PHOTO;

        public long getAAC001() {
            return AAC001;
        }

        public String getNAME() {
            return NAME;
        }

        public int getAAB003() {
            return AAB003;
        }

        public int getAGE() {
            return AGE;
        }

        public String getAAB007() {
            return AAB007;
        }

        public String getAAB008() {
            return AAB008;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getPHOTO() {
            return PHOTO;
        }
    }
}
