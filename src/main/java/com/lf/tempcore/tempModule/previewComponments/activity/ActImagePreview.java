/*
 * Shows the images from a serialized list in the launching Intent as pages of a black-backed
 * ViewPager, with one ImageView per page loaded by Universal Image Loader. Any tap on an image
 * closes the screen. setContentView builds the pager and reads the list before bindValues attaches
 * the adapter. The adapter's count and pages read mImages, so it must be set and non-null by then.
 * The "index" extra picks the start page.
 */
package com.lf.tempcore.tempModule.previewComponments.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.previewComponments.model.ImageInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the "data" images (a list of ImageInfo), starting at the "index" one. A tap
 * closes the preview.
 */
public class ActImagePreview extends TempActivity {
    private ViewPager mViewPager;
    private List<ImageInfo> mImages;

    @Override
    @SuppressWarnings("unchecked")
    protected void setContentView(Bundle savedInstanceState) {
        mViewPager = new ViewPager(this);
        mViewPager.setBackgroundColor(0xff000000);
        setContentView(mViewPager);
        // A missing "data" extra gives null here, and the check below swaps in an empty list, so
        // getCount returns 0 instead of throwing.
        mImages = (List<ImageInfo>) getIntent().getSerializableExtra("data");
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void bindValues() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ActImagePreview.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setTag(mImages.get(position).url);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnViewClicked(v);
                    }
                });
                ImageLoader.getInstance().displayImage(mImages.get(position).url, imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the ImageView that instantiateItem returned; isViewFromObject matches
                // pages by that same object.
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so the pages exist. ViewPager clamps an index past the end to
        // the last page, and the default of 0 opens the first.
        mViewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void OnViewClicked(View v) {
        finish();
    }
}
