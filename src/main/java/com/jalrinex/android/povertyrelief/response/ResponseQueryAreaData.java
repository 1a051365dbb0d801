/*
 * Holds a server reply made of a time string and a list of DataEntity rows, each with nine String
 * fields reached through plain getters and setters. No value is parsed or checked here.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryAreaData extends TempResponse {

    /**
     * The time is kept as raw text, so any date handling belongs to the caller.
     */
    private String time;

    /**
     * This list is null until it is set, so callers should iterate it only after a null check.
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
     * COUNT and PRESSTYPE1 to PRESSTYPE4 are Strings here, while ResponseAllProject holds the
     * same-named values as ints. Code that moves data between the two must parse them, for example
     * Integer.parseInt("3") gives 3.
     */
    public  static class DataEntity {
        private String PRESSTYPE4;
        private String COUNT;
        private String PRESSTYPE3;
        private String PRESSTYPE2;
        private String PRESSTYPE1;
        /**
         * COUNTRYNAME and COUNTRY are separate fields, so setting one leaves the other as it was.
         */
        private String COUNTRYNAME;
        private String AREA;
        private String COUNTRY;
        private String TOWN;

        public String getCOUNTRYNAME() {
            return COUNTRYNAME;
        }

        public void setCOUNTRYNAME(String COUNTRYNAME) {
            this.COUNTRYNAME = COUNTRYNAME;
        }

        public String getAREA() {
            return AREA;
        }

        public void setAREA(String AREA) {
            this.AREA = AREA;
        }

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

        public String getCOUNTRY() {
            return COUNTRY;
        }

        public void setCOUNTRY(String COUNTRY) {
            this.COUNTRY = COUNTRY;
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

        public String getTOWN() {
            return TOWN;
        }

        public void setTOWN(String TOWN) {
            this.TOWN = TOWN;
        }
    }
}
