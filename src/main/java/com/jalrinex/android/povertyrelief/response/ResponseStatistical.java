/*
 * Holds one row per area: the area name, the people and household counts as strings, and the two
 * shares as doubles.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * Answer of queryPoorProsonCount: for each area, its people and the shares of ordinary (YBPK) and subsistence (DBPK) poor households.
 */
public class ResponseStatistical extends TempResponse {
    private int total;
    private List<RowsEntity> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsEntity> getRows() {
        return rows;
    }

    public static class RowsEntity {
        private String AREANAME;
        private String PEOPLECOUN;
        private String YBPKCOUN;
        private String DBPKCOUN;
        /**
         * The shares are doubles, so a value such as 12.5 keeps its fraction. The counts above are
         * strings and need parsing before any arithmetic.
         */
        private double YBPKPERCENT;
        private double DBPKPERCENT;

        public String getAREANAME() {
            return AREANAME;
        }

        public String getPEOPLECOUN() {
            return PEOPLECOUN;
        }

        public String getYBPKCOUN() {
            return YBPKCOUN;
        }

        public String getDBPKCOUN() {
            return DBPKCOUN;
        }

        public double getYBPKPERCENT() {
            return YBPKPERCENT;
        }

        public double getDBPKPERCENT() {
            return DBPKPERCENT;
        }
    }
}
