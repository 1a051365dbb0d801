package com.jalrinex.android.povertyrelief.config;

import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * Image URLs on the server for the paths its answers carry.
 */
public class URIConfig {
    public static final String SERVER_URL = "http://" + TempRemoteApiFactory.SERVER + "/againstpoor/";

    /**
     * Article and ad images.
     */
    public static String makeHomeImageUrl(String path) {
        return makeUrl("homeImage/", path);
    }

    /**
     * Household photos and uploaded images.
     */
    public static String makeImageUrl(String path) {
        return makeUrl("upload/", path);
    }

    private static String makeUrl(String folder, String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        return TempRemoteApiFactory.resolveUrl(SERVER_URL + folder + path);
    }
}
