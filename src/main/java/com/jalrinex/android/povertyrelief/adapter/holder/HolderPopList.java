/*
 * Keeps the title TextView and ImageView of one row, so code filling the row reaches them through
 * these accessors instead of looking them up again.
 */
package com.jalrinex.android.povertyrelief.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of AdapterPopList.
 */
public class HolderPopList {
    private TextView title;
    private ImageView imageView;

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
