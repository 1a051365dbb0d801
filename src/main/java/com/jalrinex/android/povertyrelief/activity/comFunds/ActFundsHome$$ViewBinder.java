/*
 * Binds the activity's two tab buttons and its refreshable list to the views with matching ids,
 * and routes each button's clicks to the activity's onClick through a debouncing listener. unbind
 * clears the same three fields again.
 */
package com.jalrinex.android.povertyrelief.activity.comFunds;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;
import com.rey.material.widget.Button;

public class ActFundsHome$$ViewBinder<T extends ActFundsHome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id. The description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.act_project_btn_left, "field 'act_project_btn_left' and method 'onClick'");
    target.act_project_btn_left = finder.castView(view, R.id.act_project_btn_left, "field 'act_project_btn_left'");
    // DebouncingOnClickListener drops repeat clicks that come in before the first one has been
    // handled, so one tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_project_btn_right, "field 'act_project_btn_right' and method 'onClick'");
    target.act_project_btn_right = finder.castView(view, R.id.act_project_btn_right, "field 'act_project_btn_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_lv, "field 'act_lv'");
    target.act_lv = finder.castView(view, R.id.act_lv, "field 'act_lv'");
  }

  /**
   * Nulling the fields here leaves the activity holding no bound views after unbinding.
   */
  @Override public void unbind(T target) {
    target.act_project_btn_left = null;
    target.act_project_btn_right = null;
    target.act_lv = null;
  }
}
