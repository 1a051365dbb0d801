package com.lf.tempcore.tempModule.previewComponments.model;

import java.io.Serializable;

/**
 * An image for ActImagePreview: its URL and its thumbnail size.
 */
public class ImageInfo implements Serializable {
    public String url;
    public int width;
    public int height;
}
