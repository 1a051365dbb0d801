/*
 * Holds the households of one village as rows of a long AAC001 and a NAME, with total as the count
 * the server reports. A row without AAC001 reads 0.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * Answer of getFarmerList: the households of one village.
 */
public class ResponseQueryCounryData extends TempResponse {
    private int total;
    private List<RowsEntity> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsEntity> getRows() {
        return rows;
    }

    public static class RowsEntity {
        private long AAC001;
        private String NAME;

        public long getAAC001() {
            return AAC001;
        }

        public String getNAME() {
            return NAME;
        }
    }
}
