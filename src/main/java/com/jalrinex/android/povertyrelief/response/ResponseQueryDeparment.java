/*
 * Holds one query result: a time string plus a list of rows. Each row carries a DEPARTMENT code, a
 * DEPARTMENTNAME, four PRESSTYPE values and a COUNT, all kept as text. The instance is a plain
 * property holder and computes or checks nothing. Every value comes back exactly as it was set,
 * and an unset field stays null.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryDeparment extends TempResponse {

    private String time;

    /**
     * Stays null until setData is called, so callers must null-check before iterating. A missing
     * list and an empty list are distinct states here.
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
     * Every row field is a String, so numeric use of COUNT or the PRESSTYPE values needs parsing
     * by the caller. Parsing throws NumberFormatException on null or non-numeric text.
     */
    public static class DataEntity {
        private String DEPARTMENTNAME;
        private String PRESSTYPE4;
        private String COUNT;
        private String PRESSTYPE3;
        private String PRESSTYPE2;
        private String PRESSTYPE1;
        private String DEPARTMENT;

        public String getDEPARTMENTNAME() {
            return DEPARTMENTNAME;
        }

        public void setDEPARTMENTNAME(String DEPARTMENTNAME) {
            this.DEPARTMENTNAME = DEPARTMENTNAME;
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

        public String getDEPARTMENT() {
            return DEPARTMENT;
        }

        public void setDEPARTMENT(String DEPARTMENT) {
            this.DEPARTMENT = DEPARTMENT;
        }
    }
}
