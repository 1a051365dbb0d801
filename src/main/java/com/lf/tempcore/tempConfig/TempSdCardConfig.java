/*
 * Holds fixed paths under external storage: a tempcore folder, and an apk/update.apk file path
 * inside that folder.
 */
package com.lf.tempcore.tempConfig;

import android.os.Environment;

import java.io.File;

/**
 * Paths on the SD card.
 */
public class TempSdCardConfig {
    public static final String SDCARD_CACHE_FOLDER = "tempcore";
    public static final String SDCARD_CACHE_PATH = Environment.getExternalStorageDirectory() + File.separator + SDCARD_CACHE_FOLDER;
    public static final String SDCARD_CACHE_PATH_APKPATH = SDCARD_CACHE_PATH + File.separator + "apk" + File.separator + "update.apk";
}
