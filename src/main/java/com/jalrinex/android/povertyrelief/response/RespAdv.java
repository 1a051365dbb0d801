/*
 * Holds the parsed list of banner ads, each with an id, a title and an image path;
 * HolderFragHomePlayer turns each one into a page.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * Answer of getAdvertismentList: the home banner ads.
 */
public class RespAdv extends TempResponse {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        private String title;
        /**
         * A path on the server rather than a full URL; makeHomeImageUrl builds the URL from it.
         */
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
