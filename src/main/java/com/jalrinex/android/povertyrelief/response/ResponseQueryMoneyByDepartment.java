/*
 * Mirrors the area result but keys rows by DEPARTMENT and DEPARTMENTNAME instead of town and
 * country. Each row keeps PLANT, PROJECT1/PROJECT2, PRICE1/PRICE2 and COUNT. The outer object
 * pairs the row list with a time string. All accessors are plain field reads and writes with no
 * checks.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryMoneyByDepartment extends TempResponse {

    /**
     * Stored as an unparsed String, so any interpretation of it is up to whoever reads it.
     */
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
     * DEPARTMENT and DEPARTMENTNAME are set separately, and nothing here keeps them consistent
     * with each other. Code that matches rows by one of them cannot rely on the other agreeing.
     */
    public static class DataEntity {
        private String DEPARTMENTNAME;
        private String PRICE2;
        private String PROJECT1;
        private String DEPARTMENT;
        private String PRICE1;
        private String COUNT;
        private String PROJECT2;
        /**
         * Like every field, it stays null when it is never set, so display code needs a fallback.
         */
        private String PLANT;

        public String getPRICE2() {
            return PRICE2;
        }

        public void setPRICE2(String PRICE2) {
            this.PRICE2 = PRICE2;
        }

        public String getDEPARTMENTNAME() {
            return DEPARTMENTNAME;
        }

        public void setDEPARTMENTNAME(String DEPARTMENTNAME) {
            this.DEPARTMENTNAME = DEPARTMENTNAME;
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

        public String getPROJECT2() {
            return PROJECT2;
        }

        public void setPROJECT2(String PROJECT2) {
            this.PROJECT2 = PROJECT2;
        }

        public String getDEPARTMENT() {
            return DEPARTMENT;
        }

        public void setDEPARTMENT(String DEPARTMENT) {
            this.DEPARTMENT = DEPARTMENT;
        }

        public String getPROJECT1() {
            return PROJECT1;
        }

        public void setPROJECT1(String PROJECT1) {
            this.PROJECT1 = PROJECT1;
        }
    }
}
