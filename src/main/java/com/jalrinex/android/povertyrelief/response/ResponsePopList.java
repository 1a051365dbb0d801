/*
 * Holds its rows under result rather than data. Each row has a name and a select flag, and since
 * there is no setter, the flag keeps its parsed value.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * Rows of AdapterPopList.
 */
public class ResponsePopList extends TempResponse {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String name;
        private boolean select;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
