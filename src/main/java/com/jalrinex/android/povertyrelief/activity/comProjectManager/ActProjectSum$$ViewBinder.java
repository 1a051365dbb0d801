/*
 * Binds ActProjectSum to its inflated layout. bind looks up nine views by resource id, casts each
 * into the matching activity field, and sends clicks on the three tab containers to the activity's
 * onClick. unbind sets those nine fields back to null. bind must have run before any activity code
 * reads the fields, or they are still null.
 */
package com.jalrinex.android.povertyrelief.activity.comProjectManager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

/**
 * Typed on T so that any subclass of ActProjectSum can use the same binding without a cast at the
 * call site.
 */
public class ActProjectSum$$ViewBinder<T extends ActProjectSum> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the field or method in its last argument when
   * the id is missing from source. A layout that drops one of these ids therefore stops binding
   * outright instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the field's declared type: act_lv becomes a
    // TempRefreshRecyclerView and the other eight fields become TextViews.
    view = finder.findRequiredView(source, R.id.act_project_sum_project_num, "field 'act_project_sum_project_num'");
    target.act_project_sum_project_num = finder.castView(view, R.id.act_project_sum_project_num, "field 'act_project_sum_project_num'");
    view = finder.findRequiredView(source, R.id.act_project_sum_project_1, "field 'act_project_sum_project_1'");
    target.act_project_sum_project_1 = finder.castView(view, R.id.act_project_sum_project_1, "field 'act_project_sum_project_1'");
    view = finder.findRequiredView(source, R.id.act_project_sum_project_2, "field 'act_project_sum_project_2'");
    target.act_project_sum_project_2 = finder.castView(view, R.id.act_project_sum_project_2, "field 'act_project_sum_project_2'");
    view = finder.findRequiredView(source, R.id.act_project_sum_project_3, "field 'act_project_sum_project_3'");
    target.act_project_sum_project_3 = finder.castView(view, R.id.act_project_sum_project_3, "field 'act_project_sum_project_3'");
    view = finder.findRequiredView(source, R.id.act_project_sum_project_4, "field 'act_project_sum_project_4'");
    target.act_project_sum_project_4 = finder.castView(view, R.id.act_project_sum_project_4, "field 'act_project_sum_project_4'");
    view = finder.findRequiredView(source, R.id.act_project_sum_left_tv, "field 'act_project_sum_left_tv'");
    target.act_project_sum_left_tv = finder.castView(view, R.id.act_project_sum_left_tv, "field 'act_project_sum_left_tv'");
    view = finder.findRequiredView(source, R.id.act_project_sum_middle_tv, "field 'act_project_sum_middle_tv'");
    target.act_project_sum_middle_tv = finder.castView(view, R.id.act_project_sum_middle_tv, "field 'act_project_sum_middle_tv'");
    view = finder.findRequiredView(source, R.id.act_project_sum_right_tv, "field 'act_project_sum_right_tv'");
    target.act_project_sum_right_tv = finder.castView(view, R.id.act_project_sum_right_tv, "field 'act_project_sum_right_tv'");
    view = finder.findRequiredView(source, R.id.act_lv, "field 'act_lv'");
    target.act_lv = finder.castView(view, R.id.act_lv, "field 'act_lv'");
    // The three tab containers are bound only for clicks, never stored. Their text labels are the
    // separate *_tv fields bound above.
    view = finder.findRequiredView(source, R.id.act_project_sum_left, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_project_sum_middle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_project_sum_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared here. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.act_project_sum_project_num = null;
    target.act_project_sum_project_1 = null;
    target.act_project_sum_project_2 = null;
    target.act_project_sum_project_3 = null;
    target.act_project_sum_project_4 = null;
    target.act_project_sum_left_tv = null;
    target.act_project_sum_middle_tv = null;
    target.act_project_sum_right_tv = null;
    target.act_lv = null;
  }
}
