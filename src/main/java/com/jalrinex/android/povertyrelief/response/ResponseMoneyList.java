/*
 * Holds one page of project rows with their funding figures, plus the total count. plantNum,
 * totalInvestment and specialPrice are strings, so any sum or comparison needs parsing first, and
 * an absent value is null rather than 0.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * Answer of priceProjectList: a page of projects with their funds.
 */
public class ResponseMoneyList extends TempResponse {
    private int total;
    private List<RowsEntity> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsEntity> getRows() {
        return rows;
    }

    public static class RowsEntity {
        private long id;
        private String name;
        private String plantNum;
        private String totalInvestment;
        private String specialPrice;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPlantNum() {
            return plantNum;
        }

        public String getTotalInvestment() {
            return totalInvestment;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }
    }
}
