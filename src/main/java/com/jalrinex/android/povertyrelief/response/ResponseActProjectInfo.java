/*
 * Holds the server reply for one project record: a single DataEntity of twenty-one String fields,
 * reached only through getters and setters. No value is computed, parsed or validated here; each
 * one is returned exactly as it was set.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseActProjectInfo extends TempResponse {

    /**
     * This field stays null if no data object was set, so screens that read getData() need a null
     * check first.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Every field is a String, including the price-, count- and time-like ones, so no number or
     * date parsing happens here. A caller that shows a sum must parse each value itself and decide
     * what null or empty text means.
     */
    public static class DataEntity {
        /**
         * The fields are private Strings that default to null until a setter fills them.
         */
        private String AREA;
        private String COUNTRY;
        private String COMPLETE_CONTENT;
        private String REMARK;
        private String PLANT_CONTENT;
        private String IMPLEMENT_TIME;
        private String SOCIAL_PRICE;
        private String SELF_PRICE;
        private String PRESS_TYPE;
        private String ID;
        private String DETAIL;
        private String KIND;
        private String PLANT_NUM;
        private String ISSUED_PRICE;
        private String DEPARTMENT;
        private String REPONS_PLANT;
        private String COMPLETE_ROUND;
        /**
         * ISSUED_PRICE and ISSUEDPRICE are two separate fields with their own getters and setters,
         * so writing one leaves the other unchanged.
         */
        private String ISSUEDPRICE;
        private String OTHER_PRICE;
        private String TOTAL_INVESTMENT;
        private String SPECIAL_PRICE;

        /**
         * The getter and setter pairs follow no field order; each pair only reads or writes its
         * own field.
         */
        public String getOTHER_PRICE() {
            return OTHER_PRICE;
        }

        public void setOTHER_PRICE(String OTHER_PRICE) {
            this.OTHER_PRICE = OTHER_PRICE;
        }

        public String getTOTAL_INVESTMENT() {
            return TOTAL_INVESTMENT;
        }

        public void setTOTAL_INVESTMENT(String TOTAL_INVESTMENT) {
            this.TOTAL_INVESTMENT = TOTAL_INVESTMENT;
        }

        public String getSPECIAL_PRICE() {
            return SPECIAL_PRICE;
        }

        public void setSPECIAL_PRICE(String SPECIAL_PRICE) {
            this.SPECIAL_PRICE = SPECIAL_PRICE;
        }

        public String getAREA() {
            return AREA;
        }

        public void setAREA(String AREA) {
            this.AREA = AREA;
        }

        public String getCOUNTRY() {
            return COUNTRY;
        }

        public void setCOUNTRY(String COUNTRY) {
            this.COUNTRY = COUNTRY;
        }

        public String getCOMPLETE_CONTENT() {
            return COMPLETE_CONTENT;
        }

        public void setCOMPLETE_CONTENT(String COMPLETE_CONTENT) {
            this.COMPLETE_CONTENT = COMPLETE_CONTENT;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getPLANT_CONTENT() {
            return PLANT_CONTENT;
        }

        public void setPLANT_CONTENT(String PLANT_CONTENT) {
            this.PLANT_CONTENT = PLANT_CONTENT;
        }

        public String getIMPLEMENT_TIME() {
            return IMPLEMENT_TIME;
        }

        public void setIMPLEMENT_TIME(String IMPLEMENT_TIME) {
            this.IMPLEMENT_TIME = IMPLEMENT_TIME;
        }

        public String getSOCIAL_PRICE() {
            return SOCIAL_PRICE;
        }

        public void setSOCIAL_PRICE(String SOCIAL_PRICE) {
            this.SOCIAL_PRICE = SOCIAL_PRICE;
        }

        public String getSELF_PRICE() {
            return SELF_PRICE;
        }

        public void setSELF_PRICE(String SELF_PRICE) {
            this.SELF_PRICE = SELF_PRICE;
        }

        public String getPRESS_TYPE() {
            return PRESS_TYPE;
        }

        public void setPRESS_TYPE(String PRESS_TYPE) {
            this.PRESS_TYPE = PRESS_TYPE;
        }

        /**
         * ID is held as a String, so comparing two records needs equals() rather than ==.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getDETAIL() {
            return DETAIL;
        }

        public void setDETAIL(String DETAIL) {
            this.DETAIL = DETAIL;
        }

        public String getKIND() {
            return KIND;
        }

        public void setKIND(String KIND) {
            this.KIND = KIND;
        }

        public String getPLANT_NUM() {
            return PLANT_NUM;
        }

        public void setPLANT_NUM(String PLANT_NUM) {
            this.PLANT_NUM = PLANT_NUM;
        }

        public String getISSUED_PRICE() {
            return ISSUED_PRICE;
        }

        public void setISSUED_PRICE(String ISSUED_PRICE) {
            this.ISSUED_PRICE = ISSUED_PRICE;
        }

        public String getDEPARTMENT() {
            return DEPARTMENT;
        }

        public void setDEPARTMENT(String DEPARTMENT) {
            this.DEPARTMENT = DEPARTMENT;
        }

        public String getREPONS_PLANT() {
            return REPONS_PLANT;
        }

        public void setREPONS_PLANT(String REPONS_PLANT) {
            this.REPONS_PLANT = REPONS_PLANT;
        }

        public String getCOMPLETE_ROUND() {
            return COMPLETE_ROUND;
        }

        public void setCOMPLETE_ROUND(String COMPLETE_ROUND) {
            this.COMPLETE_ROUND = COMPLETE_ROUND;
        }

        public String getISSUEDPRICE() {
            return ISSUEDPRICE;
        }

        public void setISSUEDPRICE(String ISSUEDPRICE) {
            this.ISSUEDPRICE = ISSUEDPRICE;
        }
    }
}
