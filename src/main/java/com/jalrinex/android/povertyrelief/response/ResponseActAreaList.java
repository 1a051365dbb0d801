/*
 * Holds one page of area entries together with the total count, which can be larger than the size
 * of data. Each entry carries an id, a code and an address from the answer, plus a select flag. id
 * and address can also be changed on the client.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * Answer of poorAreaTown and poorAreaCountry: a page of towns or villages with their codes.
 */
public class ResponseActAreaList extends TempResponse {
    private int total;
    private List<DataEntity> data;

    public int getTotal() {
        return total;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String code;
        private String address;
        /**
         * A flag kept on the client: it is false unless the answer carries it or setSelect is
         * called.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
