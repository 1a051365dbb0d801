/*
 * Holds a server reply made of a time string and one data object of six string values, on top of
 * whatever TempResponse provides; getters and setters only store and return the values.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponaeAllMoney  extends TempResponse{

    private String time;

    /**
     * This field is null until it is set, so check it before reading the nested values.
     */
    private DataEntity data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * All six values are Strings, so any arithmetic on PRICE1, PRICE2 or COUNT needs parsing by
     * the caller. The caller must also decide how to treat null or non-numeric text.
     */
    public static class DataEntity {
        private String PLANT;
        private String COUNT;
        private String PRICE1;
        private String PROJECT2;
        private String PROJECT1;
        private String PRICE2;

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

        public String getPRICE2() {
            return PRICE2;
        }

        public void setPRICE2(String PRICE2) {
            this.PRICE2 = PRICE2;
        }
    }
}
