/*
 * Holds a server reply made of a time string and one DataEntity of five int counters, passed
 * through the getters and setters unchanged.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseAllProject extends TempResponse {

    private String time;

    /**
     * This field is null until it is set, so check it before reading the counters.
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
     * Unlike the String-based entities in the other responses, these values are ints, so they can
     * be added directly. An unset value reads 0 rather than null.
     */
    public static class DataEntity {
        private int PRESSTYPE4;
        private int COUNT;
        private int PRESSTYPE3;
        private int PRESSTYPE2;
        private int PRESSTYPE1;

        public int getPRESSTYPE4() {
            return PRESSTYPE4;
        }

        public void setPRESSTYPE4(int PRESSTYPE4) {
            this.PRESSTYPE4 = PRESSTYPE4;
        }

        public int getCOUNT() {
            return COUNT;
        }

        public void setCOUNT(int COUNT) {
            this.COUNT = COUNT;
        }

        public int getPRESSTYPE3() {
            return PRESSTYPE3;
        }

        public void setPRESSTYPE3(int PRESSTYPE3) {
            this.PRESSTYPE3 = PRESSTYPE3;
        }

        public int getPRESSTYPE2() {
            return PRESSTYPE2;
        }

        public void setPRESSTYPE2(int PRESSTYPE2) {
            this.PRESSTYPE2 = PRESSTYPE2;
        }

        public int getPRESSTYPE1() {
            return PRESSTYPE1;
        }

        public void setPRESSTYPE1(int PRESSTYPE1) {
            this.PRESSTYPE1 = PRESSTYPE1;
        }
    }
}
