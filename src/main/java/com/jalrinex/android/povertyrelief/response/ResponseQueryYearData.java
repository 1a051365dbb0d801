/*
 * Carries a time string and a list of rows, each giving IMPLEMENT_TIME, four PRESSTYPE values and
 * a COUNT. It combines the PRESSTYPE columns of the department result with the IMPLEMENT_TIME key
 * of the time-based result. Like those classes, it only stores and returns Strings.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryYearData extends TempResponse {

    private String time;

    /**
     * Null until set. getData returns this same reference, so a caller that modifies the returned
     * list changes this object's contents.
     */
    private List<DataEntity> data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Values arrive as text, so summing COUNT or the PRESSTYPE fields needs parsing first. For
     * example, "3" + "4" concatenates to "34" instead of giving 7.
     */
    public static class DataEntity {
        private String PRESSTYPE4;
        private String COUNT;
        /**
         * Compared as plain text, this field does not order numerically, so sorting rows by it
         * needs a numeric or date parse first.
         */
        private String IMPLEMENT_TIME;
        private String PRESSTYPE3;
        private String PRESSTYPE2;
        private String PRESSTYPE1;

        public String getPRESSTYPE4() {
            return PRESSTYPE4;
        }

        public void setPRESSTYPE4(String PRESSTYPE4) {
            this.PRESSTYPE4 = PRESSTYPE4;
        }

        public String getCOUNT() {
            return COUNT;
        }

        public void setCOUNT(String COUNT) {
            this.COUNT = COUNT;
        }

        public String getPRESSTYPE3() {
            return PRESSTYPE3;
        }

        public void setPRESSTYPE3(String PRESSTYPE3) {
            this.PRESSTYPE3 = PRESSTYPE3;
        }

        public String getPRESSTYPE2() {
            return PRESSTYPE2;
        }

        public void setPRESSTYPE2(String PRESSTYPE2) {
            this.PRESSTYPE2 = PRESSTYPE2;
        }

        public String getPRESSTYPE1() {
            return PRESSTYPE1;
        }

        public void setPRESSTYPE1(String PRESSTYPE1) {
            this.PRESSTYPE1 = PRESSTYPE1;
        }

        public String getIMPLEMENT_TIME() {
            return IMPLEMENT_TIME;
        }

        public void setIMPLEMENT_TIME(String IMPLEMENT_TIME) {
            this.IMPLEMENT_TIME = IMPLEMENT_TIME;
        }
    }
}
