/*
 * Connects the personal-center layout to an ActPersonalCenter. bind looks up seven required views
 * in the given source and stores the head image and name views in the activity's fields. It sends
 * clicks on all seven views to the activity's single onClick(View), which tells them apart by view
 * id. unbind clears only those two fields, and the click listeners stay attached to their views.
 */
package com.jalrinex.android.povertyrelief.activity.comUser;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempViews.TempRoundImage;

public class ActPersonalCenter$$ViewBinder<T extends ActPersonalCenter>
        implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with the description string in its message when an id is missing from
     * source. castView then narrows the found view to the field's type. The single local view1 is
     * reused for every lookup.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view1;
        view1 = (View) finder.findRequiredView(source, R.id.frag_personl_head_image, "field 'mFragPersonlHeadImage' and method 'onClick'");
        target.mFragPersonlHeadImage = (TempRoundImage) finder.castView(view1, R.id.frag_personl_head_image, "field 'mFragPersonlHeadImage'");
        // DebouncingOnClickListener calls doClick instead of onClick, so taps on these views that
        // arrive together collapse into one call on the target.
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1 = (View) finder.findRequiredView(source, R.id.act_personal_center_name, "field 'mActPersonalCenterName' and method 'onClick'");
        target.mActPersonalCenterName = (TextView) finder.castView(view1, R.id.act_personal_center_name, "field 'mActPersonalCenterName'");
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views are only click targets, and no field on the activity keeps them.
        view1 = (View) finder.findRequiredView(source, R.id.act_personal_center_update, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1 = (View) finder.findRequiredView(source, R.id.act_personal_center_info, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1 = (View) finder.findRequiredView(source, R.id.act_personal_center_pw, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1 = (View) finder.findRequiredView(source, R.id.act_personal_center_out, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1 = (View) finder.findRequiredView(source, R.id.icon_back, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the two fields assigned in bind are nulled; the listeners set in bind remain on their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mFragPersonlHeadImage = null;
        target.mActPersonalCenterName = null;
    }
}
