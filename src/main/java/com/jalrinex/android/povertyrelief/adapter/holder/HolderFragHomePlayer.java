/*
 * Supplies the pages of the home banner. createView builds one centre-cropped ImageView, and
 * UpdateUI fills that same view with the ad's title as its content description and with the image
 * loaded from the server. The view is kept in a field, so each holder instance serves exactly one
 * page.
 */
package com.jalrinex.android.povertyrelief.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jalrinex.android.povertyrelief.config.URIConfig;
import com.jalrinex.android.povertyrelief.response.RespAdv;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A page of the home banner: the ad's image.
 */
public class HolderFragHomePlayer implements Holder<RespAdv.DataEntity> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, RespAdv.DataEntity data) {
        mImageView.setContentDescription(data.getTitle());
        // makeHomeImageUrl returns null for a null or empty path, so for an ad with no image path,
        // null is what reaches displayImage.
        ImageLoader.getInstance().displayImage(URIConfig.makeHomeImageUrl(data.getImage()), mImageView);
    }
}
