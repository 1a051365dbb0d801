/*
 * Connects ActGis to its layout by looking up each required view by id when bind runs. Four views
 * go into the activity's fields. Four clickable views get debouncing listeners that all forward to
 * OnViewClicked. unbind later clears the same four fields.
 */
package com.jalrinex.android.povertyrelief.activity.comGis;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;

public class ActGis$$ViewBinder<T extends ActGis> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.body_map_nav_title, "field 'mBodyMapNavTitle'");
    target.mBodyMapNavTitle = finder.castView(view, R.id.body_map_nav_title, "field 'mBodyMapNavTitle'");
    view = finder.findRequiredView(source, R.id.body_map_nav_address, "field 'mBodyMapNavAddress'");
    target.mBodyMapNavAddress = finder.castView(view, R.id.body_map_nav_address, "field 'mBodyMapNavAddress'");
    // map_peixun is both stored in a field and given a click listener, so its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.map_peixun, "field 'map_peixun' and method 'OnViewClicked'");
    target.map_peixun = finder.castView(view, R.id.map_peixun, "field 'map_peixun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.body_map_nav_frame, "field 'mBodyMapNavFrame'");
    target.mBodyMapNavFrame = finder.castView(view, R.id.body_map_nav_frame, "field 'mBodyMapNavFrame'");
    // The navigation button is only given a listener and is not kept in a field. The same is true
    // of the call button and the title row below.
    view = finder.findRequiredView(source, R.id.body_map_nav_button, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.body_map_call_button, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.body_map_nav_title_layout, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Only the four view fields are nulled here, and the click listeners attached in bind are not
   * removed.
   */
  @Override public void unbind(T target) {
    target.mBodyMapNavTitle = null;
    target.mBodyMapNavAddress = null;
    target.map_peixun = null;
    target.mBodyMapNavFrame = null;
  }
}
