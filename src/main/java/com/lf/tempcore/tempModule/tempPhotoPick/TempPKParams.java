package com.lf.tempcore.tempModule.tempPhotoPick;

/**
 * How a picked photo is handed on: compressed to a smaller JPEG or as taken.
 */
public class TempPKParams {
    public boolean compress;
}
