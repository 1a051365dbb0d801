/*
 * Holds one page of article rows and the total number of articles of that type. Each row carries a
 * long artiId, a name, content, an author, a creation time kept as a string, and an image path.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * Answer of articlesList: a page of articles of one type.
 */
public class ResponseFastNews extends TempResponse {
    private int total;
    private List<RowsEntity> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsEntity> getRows() {
        return rows;
    }

    public static class RowsEntity {
        private long artiId;
        private String artiName;
        private String artiContent;
        private String artiAuthor;
        private String artiCreateTime;
        /**
         * A path rather than a URL. URIConfig.makeHomeImageUrl adds the server folder to it and
         * returns null when the path is null or empty.
         */
        private String artiImage;

        public long getArtiId() {
            return artiId;
        }

        public String getArtiName() {
            return artiName;
        }

        public String getArtiContent() {
            return artiContent;
        }

        public String getArtiAuthor() {
            return artiAuthor;
        }

        public String getArtiCreateTime() {
            return artiCreateTime;
        }

        public String getArtiImage() {
            return artiImage;
        }
    }
}
