/*
 * Generated ButterKnife binder that wires the funds summary activity to its layout. bind looks up
 * ten views by resource id and casts each into the matching field of the target. It also hangs a
 * debounced click listener on each of three tab regions, and all three forward to the target's
 * onClick. unbind nulls the same ten fields; the click listeners stay attached to their views.
 * Field names and types in the activity must match what is assigned here.
 */
package com.jalrinex.android.povertyrelief.activity.comFunds;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

/**
 * The binder assigns straight into the target's fields from the same package, so those fields
 * cannot be private.
 */
public class ActFundsSum$$ViewBinder<T extends com.jalrinex.android.povertyrelief.activity.comFunds.ActFundsSum> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent from source, so a
    // layout missing any of these ids fails at bind time instead of leaving a null field.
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
    view = finder.findRequiredView(source, R.id.act_project_sum_project_money, "field 'act_project_sum_project_money'");
    target.act_project_sum_project_money = finder.castView(view, R.id.act_project_sum_project_money, "field 'act_project_sum_project_money'");
    // castView assigns act_lv as a TempRefreshRecyclerView, so the view with this id must be of
    // that type.
    view = finder.findRequiredView(source, R.id.act_lv, "field 'act_lv'");
    target.act_lv = finder.castView(view, R.id.act_lv, "field 'act_lv'");
    // The tab regions are looked up only for their listeners and are not stored; all three call
    // the same onClick, which tells them apart by view id. DebouncingOnClickListener drops a
    // repeat click that arrives before its re-enable runs on the main thread.
    view = finder.findRequiredView(source, R.id.act_project_sum_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_project_sum_middle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_project_sum_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the ten bound fields are cleared; the listeners set in bind remain on their views.
   */
  @Override
  public void unbind(T target) {
    target.act_project_sum_project_num = null;
    target.act_project_sum_project_1 = null;
    target.act_project_sum_project_2 = null;
    target.act_project_sum_project_3 = null;
    target.act_project_sum_project_4 = null;
    target.act_project_sum_left_tv = null;
    target.act_project_sum_middle_tv = null;
    target.act_project_sum_right_tv = null;
    target.act_project_sum_project_money = null;
    target.act_lv = null;
  }
}
