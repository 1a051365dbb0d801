/*
 * Holds one household as a single data entry whose fields are filled when the answer is parsed.
 * AAC001, AAB003, AGE and size are numbers and every other field is a String. The class offers
 * only getters, so the record cannot be changed after parsing.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * Answer of farmerDetail: one household record; coded fields are read through Constants.
 */
public class ResponseActFileInfo extends TempResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Declared long, so ids beyond the int range still fit.
         */
        private long AAC001;
        private String NAME;
        /**
         * AAB003, AGE and size are primitive ints, so an absent value leaves them at 0, which
         * looks the same as a real 0. The String fields stay null in that case.
         */
        private int AAB003;
        private int AGE;
        private String AAB007;
        private String AAB008;
        private int size;
        private String AAC006;
        private String AAC007;
        private String AAC008;
        private String AAC079;
        private String AAC082;
        private String AAR012;
        private String area;
        private String country;
        private String COMPANY;
        private String PHONE;
        private String AAB002;
        private String AAR100;
        private String AAP001;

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

        public int getSize() {
            return size;
        }

        public String getAAC006() {
            return AAC006;
        }

        public String getAAC007() {
            return AAC007;
        }

        public String getAAC008() {
            return AAC008;
        }

        public String getAAC079() {
            return AAC079;
        }

        public String getAAC082() {
            return AAC082;
        }

        public String getAAR012() {
            return AAR012;
        }

        public String getArea() {
            return area;
        }

        public String getCountry() {
            return country;
        }

        public String getCOMPANY() {
            return COMPANY;
        }

        public String getPHONE() {
            return PHONE;
        }

        public String getAAB002() {
            return AAB002;
        }

        public String getAAR100() {
            return AAR100;
        }

        public String getAAP001() {
            return AAP001;
        }
    }
}
