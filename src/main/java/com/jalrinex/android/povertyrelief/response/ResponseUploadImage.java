package com.jalrinex.android.povertyrelief.response;

import com.lf.tempcore.tempResponse.TempResponse;

/**
 * Answer of imageUpload: the stored image's path on the server.
 */
public class ResponseUploadImage extends TempResponse {
    private String data;

    public String getData() {
        return data;
    }
}
