/*
 * Connects the views of the funds list screen to the fields of ActFundsList and routes taps on its
 * four filter tabs to the activity's onClick method. bind looks up each view by id in the source,
 * casts it to the field's type and stores it. unbind clears those same fields so the activity no
 * longer holds the views. bind must run once the layout is in place, since every lookup is a
 * required one.
 */
package com.jalrinex.android.povertyrelief.activity.comFunds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

/**
 * Typed on T extends ActFundsList so a subclass of the activity can use the same binder and still
 * reach the package-visible fields it assigns.
 */
public class ActFundsList$$ViewBinder<T extends ActFundsList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries a found view to the next cast or listener call.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field in that failure message.
    view = finder.findRequiredView(source, R.id.act_project_sum_left_tv, "field 'act_project_sum_left_tv'");
    // castView converts to the declared field type, so a layout whose view under this id has
    // another class fails here rather than later when the field is used.
    target.act_project_sum_left_tv = finder.castView(view, R.id.act_project_sum_left_tv, "field 'act_project_sum_left_tv'");
    view = finder.findRequiredView(source, R.id.act_project_sum_middle_tv, "field 'act_project_sum_middle_tv'");
    target.act_project_sum_middle_tv = finder.castView(view, R.id.act_project_sum_middle_tv, "field 'act_project_sum_middle_tv'");
    view = finder.findRequiredView(source, R.id.act_project_sum_right_tv, "field 'act_project_sum_right_tv'");
    target.act_project_sum_right_tv = finder.castView(view, R.id.act_project_sum_right_tv, "field 'act_project_sum_right_tv'");
    view = finder.findRequiredView(source, R.id.act_project_sum_right_tv_1, "field 'act_project_sum_right_tv_1'");
    target.act_project_sum_right_tv_1 = finder.castView(view, R.id.act_project_sum_right_tv_1, "field 'act_project_sum_right_tv_1'");
    // act_lv must be a TempRefreshRecyclerView, the type the activity's list setup works with.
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
    // show_pop_root is the anchor that every filter popup drops down from.
    view = finder.findRequiredView(source, R.id.show_pop_root, "field 'show_pop_root'");
    target.show_pop_root = finder.castView(view, R.id.show_pop_root, "field 'show_pop_root'");
    // The four tab containers get click listeners from here on; the "method 'onClick'" description
    // ties a missing view to the handler it was meant to reach.
    view = finder.findRequiredView(source, R.id.act_project_sum_left, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on a tab is handled once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All four tabs call the same method, which tells them apart by the id of the view
          // passed in.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_project_sum_middle, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_project_sum_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.act_project_sum_right_1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared; the click listeners set in bind stay on their views.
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
