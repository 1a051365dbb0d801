/*
 * Holds a server reply whose data is a list of DataEntity records, each mixing String fields with
 * double fields. The getters and setters pass the values through unchanged.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseMapDataList extends TempResponse {

    /**
     * This list is null until it is set, so a missing list and an empty one need separate
     * handling.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * PHONE is stored as text, so any leading zeros or symbols stay as they were set.
         */
        private String PHONE;
        /**
         * AAT001, DISTANCE and AAG001 are primitive doubles, so an unset value reads 0.0 and
         * cannot be told apart from a real zero. The String fields read null instead.
         */
        private double AAT001;
        private double DISTANCE;
        private String NAME;
        private String COUNTRY;
        private double AAG001;
        private String AAC001;
        private String TOWN;
        private String TYPE;

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public double getAAT001() {
            return AAT001;
        }

        public void setAAT001(double AAT001) {
            this.AAT001 = AAT001;
        }

        public double getDISTANCE() {
            return DISTANCE;
        }

        public void setDISTANCE(double DISTANCE) {
            this.DISTANCE = DISTANCE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getCOUNTRY() {
            return COUNTRY;
        }

        public void setCOUNTRY(String COUNTRY) {
            this.COUNTRY = COUNTRY;
        }

        public double getAAG001() {
            return AAG001;
        }

        public void setAAG001(double AAG001) {
            this.AAG001 = AAG001;
        }

        public String getAAC001() {
            return AAC001;
        }

        public void setAAC001(String AAC001) {
            this.AAC001 = AAC001;
        }

        public String getTOWN() {
            return TOWN;
        }

        public void setTOWN(String TOWN) {
            this.TOWN = TOWN;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }
    }
}
