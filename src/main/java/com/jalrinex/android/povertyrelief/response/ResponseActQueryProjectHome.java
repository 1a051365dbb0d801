/*
 * Holds one page of a paged listing. total, pageSize and pageNum describe the page, and rows holds
 * its entries as RowsEntity objects. Values pass through the getters and setters unchanged.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseActQueryProjectHome extends TempResponse {

    /**
     * These are primitive ints that default to 0, so an unset total or page size cannot be told
     * apart from a real zero.
     */
    private int total;
    private int pageSize;
    private int pageNum;

    /**
     * This list is null until it is set, so check for null before iterating; an empty page and an
     * unset list look different.
     */
    private List<RowsEntity> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<RowsEntity> getRows() {
        return rows;
    }

    public void setRows(List<RowsEntity> rows) {
        this.rows = rows;
    }

    /**
     * Each row keeps its values as Strings except ALLECIATION_TIME, which is an int and so reads 0
     * when it was never set.
     */
    public static class RowsEntity {
        private String ALLTOTAL;
        private String PROJECT2;
        private String PROJECT1;
        /**
         * ROWNO is a String, so sorting rows by it compares text: "10" sorts before "9" unless the
         * values are parsed first.
         */
        private String ROWNO;
        private String COUNT;
        private String PRESSTYPE4;
        private String PRESSTYPE3;
        private String PRESSTYPE2;
        private String PRESSTYPE1;
        /**
         * PRICE1 and PRICE2 are Strings, so summing across rows needs parsing first. For example,
         * "1.5" plus "2" gives 3.5 only after Double.parseDouble on each.
         */
        private String PRICE1;
        private String PRICE2;
        private int ALLECIATION_TIME;

        public int getALLECIATION_TIME() {
            return ALLECIATION_TIME;
        }

        public void setALLECIATION_TIME(int ALLECIATION_TIME) {
            this.ALLECIATION_TIME = ALLECIATION_TIME;
        }

        public String getCOUNT() {
            return COUNT;
        }

        public void setCOUNT(String COUNT) {
            this.COUNT = COUNT;
        }

        public String getPRESSTYPE4() {
            return PRESSTYPE4;
        }

        public void setPRESSTYPE4(String PRESSTYPE4) {
            this.PRESSTYPE4 = PRESSTYPE4;
        }

        public String getPRESSTYPE3() {
            return PRESSTYPE3;
        }

        public void setPRESSTYPE3(String PRESSTYPE3) {
            this.PRESSTYPE3 = PRESSTYPE3;
        }

        public String getPRICE1() {
            return PRICE1;
        }

        public void setPRICE1(String PRICE1) {
            this.PRICE1 = PRICE1;
        }

        public String getPRESSTYPE2() {
            return PRESSTYPE2;
        }

        public void setPRESSTYPE2(String PRESSTYPE2) {
            this.PRESSTYPE2 = PRESSTYPE2;
        }

        public String getPRICE2() {
            return PRICE2;
        }

        public void setPRICE2(String PRICE2) {
            this.PRICE2 = PRICE2;
        }

        public String getPRESSTYPE1() {
            return PRESSTYPE1;
        }

        public void setPRESSTYPE1(String PRESSTYPE1) {
            this.PRESSTYPE1 = PRESSTYPE1;
        }

        public String getROWNO() {
            return ROWNO;
        }

        public void setROWNO(String ROWNO) {
            this.ROWNO = ROWNO;
        }

        public String getALLTOTAL() {
            return ALLTOTAL;
        }

        public void setALLTOTAL(String ALLTOTAL) {
            this.ALLTOTAL = ALLTOTAL;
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
