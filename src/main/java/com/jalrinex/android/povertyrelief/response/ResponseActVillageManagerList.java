/*
 * Holds one page of cadre rows along with the count across all pages. Each row has a long ACCID, a
 * NAME, an int COUNT and a TIME string. COUNT reads 0 when absent, and TIME is kept as received
 * without parsing.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * Answer of reportMessag: a page of cadres with their report count and latest report time.
 */
public class ResponseActVillageManagerList extends TempResponse {
    private int total;
    private List<RowsEntity> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsEntity> getRows() {
        return rows;
    }

    public static class RowsEntity {
        private long ACCID;
        private String NAME;
        private int COUNT;
        private String TIME;

        public long getACCID() {
            return ACCID;
        }

        public String getNAME() {
            return NAME;
        }

        public int getCOUNT() {
            return COUNT;
        }

        public String getTIME() {
            return TIME;
        }
    }
}
