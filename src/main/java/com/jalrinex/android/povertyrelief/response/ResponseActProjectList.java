/*
 * Holds one page of project rows together with the server's total. total counts every matching
 * project, while rows holds only this page.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * Answer of projectList: a page of projects with the total count.
 */
public class ResponseActProjectList extends TempResponse {
    private int total;
    private List<RowsEntity> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsEntity> getRows() {
        return rows;
    }

    public static class RowsEntity {
        /**
         * id is a long and reads 0 when absent. The other fields, time included, are strings kept
         * exactly as received, with no date parsing done here.
         */
        private long id;
        private String name;
        private String kind;
        private String pressType;
        private String time;
        private String town;
        private String country;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getKind() {
            return kind;
        }

        public String getPressType() {
            return pressType;
        }

        public String getTime() {
            return time;
        }

        public String getTown() {
            return town;
        }

        public String getCountry() {
            return country;
        }
    }
}
