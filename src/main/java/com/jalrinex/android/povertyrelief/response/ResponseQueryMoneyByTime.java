/*
 * Holds a result whose rows are keyed by IMPLEMENT_TIME rather than by place or department. Each
 * row keeps PLANT, PROJECT1/PROJECT2, PRICE1/PRICE2 and COUNT as text. The list and the time
 * string sit on the outer object, and the nested rows only store and return values.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryMoneyByTime extends TempResponse {

    private String time;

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
     * Row order is whatever order the list was set in; nothing here sorts by IMPLEMENT_TIME.
     * Because that field is a String, sorting it as text matches numeric order only when all
     * values have the same width: "9" sorts after "10" as text.
     */
    public static class DataEntity {
        private String PLANT;
        private String PRICE2;
        private String PROJECT2;
        /**
         * Unset until setIMPLEMENT_TIME runs, so a row can exist with a null key. Grouping or
         * lookup code must allow for that.
         */
        private String IMPLEMENT_TIME;
        private String PROJECT1;
        private String PRICE1;
        private String COUNT;

        public String getPRICE2() {
            return PRICE2;
        }

        public void setPRICE2(String PRICE2) {
            this.PRICE2 = PRICE2;
        }

        public String getPLANT() {
            return PLANT;
        }

        public void setPLANT(String PLANT) {
            this.PLANT = PLANT;
        }

        public String getCOUNT() {
            return COUNT;
        }

        public void setCOUNT(String COUNT) {
            this.COUNT = COUNT;
        }

        public String getPRICE1() {
            return PRICE1;
        }

        public void setPRICE1(String PRICE1) {
            this.PRICE1 = PRICE1;
        }

        public String getIMPLEMENT_TIME() {
            return IMPLEMENT_TIME;
        }

        public void setIMPLEMENT_TIME(String IMPLEMENT_TIME) {
            this.IMPLEMENT_TIME = IMPLEMENT_TIME;
        }

        public String getPROJECT2() {
            return PROJECT2;
        }

        public void setPROJECT2(String PROJECT2) {
            this.PROJECT2 = PROJECT2;
        }

        public String getPROJECT1() {
            return PROJECT1;
        }

        public void setPROJECT1(String PROJECT1) {
            this.PROJECT1 = PROJECT1;
        }
    }
}
