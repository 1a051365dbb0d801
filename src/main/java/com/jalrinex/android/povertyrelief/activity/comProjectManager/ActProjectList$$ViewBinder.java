/*
 * Connects an ActProjectList to its inflated layout. bind looks up each required view in source
 * and stores it, cast, in the matching field of target. It also attaches a debounced click
 * listener to four tab containers, and each listener forwards the clicked view to the target's
 * single onClick(View). unbind sets the ten view fields back to null but leaves the click
 * listeners attached to the views. The fields are null until bind runs, so the activity must not
 * touch them before that or after unbind.
 */
package com.jalrinex.android.povertyrelief.activity.comProjectManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

public class ActProjectList$$ViewBinder<T extends ActProjectList> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here, during
   * binding, instead of leaving a null field. The quoted text names the field or method in that
   * failure message.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is assigned through castView, which checks the found view against the field's
    // declared type; a view of another class under the same id fails here rather than at first
    // use.
    view = finder.findRequiredView(source, R.id.act_project_sum_left_tv, "field 'act_project_sum_left_tv'");
    target.act_project_sum_left_tv = finder.castView(view, R.id.act_project_sum_left_tv, "field 'act_project_sum_left_tv'");
    view = finder.findRequiredView(source, R.id.act_project_sum_middle_tv, "field 'act_project_sum_middle_tv'");
    target.act_project_sum_middle_tv = finder.castView(view, R.id.act_project_sum_middle_tv, "field 'act_project_sum_middle_tv'");
    view = finder.findRequiredView(source, R.id.act_project_sum_right_tv, "field 'act_project_sum_right_tv'");
    target.act_project_sum_right_tv = finder.castView(view, R.id.act_project_sum_right_tv, "field 'act_project_sum_right_tv'");
    view = finder.findRequiredView(source, R.id.act_project_sum_right_tv_1, "field 'act_project_sum_right_tv_1'");
    target.act_project_sum_right_tv_1 = finder.castView(view, R.id.act_project_sum_right_tv_1, "field 'act_project_sum_right_tv_1'");
    // act_lv must be the custom refreshable list type, because ActProjectList calls
    // setRefreshListener on it.
    view = finder.findRequiredView(source, R.id.act_lv, "field 'act_lv'");
    target.act_lv = finder.castView(view, R.id.act_lv, "field 'act_lv'");
    view = finder.findRequiredView(source, R.id.act_project_sum_left_iv, "field 'act_project_sum_left_iv'");
    target.act_project_sum_left_iv = finder.castView(view, R.id.act_project_sum_left_iv, "field 'act_project_sum_left_iv'");
    view = finder.findRequiredView(source, R.id.act_project_sum_middle_iv, "field 'act_project_sum_middle_iv'");
    target.act_project_sum_middle_iv = finder.castView(view, R.id.act_project_sum_middle_iv, "field 'act_project_sum_middle_iv'");
    view = finder.findRequiredView(source, R.id.act_project_sum_right_iv, "field 'act_project_sum_right_iv'");
    target.act_project_sum_right_iv = finder.castView(view, R.id.act_project_sum_right_iv, "field 'act_project_sum_right_iv'");
    view = finder.findRequiredView(source, R.id.act_project_sum_right_iv_1, "field 'act_project_sum_right_iv_1'");
    target.act_project_sum_right_iv_1 = finder.castView(view, R.id.act_project_sum_right_iv_1, "field 'act_project_sum_right_iv_1'");
    // show_pop_root is the anchor that every filter PopupWindow in ActProjectList drops down from.
    view = finder.findRequiredView(source, R.id.show_pop_root, "field 'show_pop_root'");
    target.show_pop_root = finder.castView(view, R.id.show_pop_root, "field 'show_pop_root'");
    // The click targets are the tab containers, not the text or arrow fields bound above, so a tap
    // anywhere in a tab reaches onClick with the container as p0, and its id picks the switch
    // branch there.
    view = finder.findRequiredView(source, R.id.act_project_sum_left, "method 'onClick'");
    // DebouncingOnClickListener ignores a second click arriving before the first has been handled,
    // across all debounced views, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_project_sum_middle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_project_sum_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_project_sum_right_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind still hold target, so they remain on
   * the views for as long as the views live.
   */
  @Override public void unbind(T target) {
    target.act_project_sum_left_tv = null;
    target.act_project_sum_middle_tv = null;
    target.act_project_sum_right_tv = null;
    target.act_project_sum_right_tv_1 = null;
    target.act_lv = null;
    target.act_project_sum_left_iv = null;
    target.act_project_sum_middle_iv = null;
    target.act_project_sum_right_iv = null;
    target.act_project_sum_right_iv_1 = null;
    target.show_pop_root = null;
  }
}
