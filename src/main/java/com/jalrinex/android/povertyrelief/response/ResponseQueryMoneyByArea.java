/*
 * Carries a query result made of a time string and rows keyed by TOWN and COUNTRY/COUNTRYNAME.
 * Each row also has PLANT, PROJECT1/PROJECT2, PRICE1/PRICE2 and COUNT values. The shape matches
 * the other response classes in this package: the outer object holds the list, and each row is a
 * plain String holder. No method validates, converts or derives anything.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryMoneyByArea extends TempResponse {

    private String time;

    /**
     * setData stores the caller's list reference by plain assignment and makes no copy. Later
     * changes to that list therefore show through getData.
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
     * Rows hold numbered pairs (PROJECT1/PROJECT2, PRICE1/PRICE2) whose members are stored
     * independently. Nothing ties a pair together, so one member may be set while the other is
     * null.
     */
    public static class DataEntity {
        private String PLANT;
        private String PRICE2;
        private String PROJECT1;
        private String PROJECT2;
        private String COUNTRYNAME;
        private String PRICE1;
        private String TOWN;
        private String COUNTRY;
        /**
         * Held as a String like every other field, so any conversion to a number is left to the
         * caller.
         */
        private String COUNT;

        public String getPRICE2() {
            return PRICE2;
        }

        public void setPRICE2(String PRICE2) {
            this.PRICE2 = PRICE2;
        }

        public String getCOUNTRYNAME() {
            return COUNTRYNAME;
        }

        public void setCOUNTRYNAME(String COUNTRYNAME) {
            this.COUNTRYNAME = COUNTRYNAME;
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

        public String getCOUNTRY() {
            return COUNTRY;
        }

        public void setCOUNTRY(String COUNTRY) {
            this.COUNTRY = COUNTRY;
        }

        public String getPRICE1() {
            return PRICE1;
        }

        public void setPRICE1(String PRICE1) {
            this.PRICE1 = PRICE1;
        }

        public String getTOWN() {
            return TOWN;
        }

        public void setTOWN(String TOWN) {
            this.TOWN = TOWN;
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
