/*
 * Holds the reports of one cadre, each with a name, an address, details, a time string and the
 * image field.
 */
package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

/**
 * Answer of messageCollectionDetailes: the reports of one cadre; image holds the image paths joined by commas.
 */
public class ResponseActVillageInfo extends TempResponse {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;
        private String address;
        private String details;
        /**
         * Nothing here splits this field. Callers split it on commas, so the value a,b gives the
         * two paths a and b.
         */
        private String image;
        private String strTime;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getDetails() {
            return details;
        }

        public String getImage() {
            return image;
        }

        public String getStrTime() {
            return strTime;
        }
    }
}
