/*
 * Binds ActProjectHome's two tab buttons and its refreshable list. bind looks each view up in
 * source by id, casts it into the activity's field, and sends clicks on both buttons to the
 * activity's onClick. unbind clears those three fields.
 */
package com.jalrinex.android.povertyrelief.activity.comProjectManager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;
import com.rey.material.widget.Button;

public class ActProjectHome$$ViewBinder<T extends ActProjectHome> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing. The
    // DebouncingOnClickListener below drops rapid repeat taps before they reach onClick.
    view = finder.findRequiredView(source, R.id.act_project_btn_left, "field 'act_project_btn_left' and method 'onClick'");
    target.act_project_btn_left = finder.castView(view, R.id.act_project_btn_left, "field 'act_project_btn_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_project_btn_right, "field 'act_project_btn_right' and method 'onClick'");
    target.act_project_btn_right = finder.castView(view, R.id.act_project_btn_right, "field 'act_project_btn_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_lv, "field 'act_lv'");
    target.act_lv = finder.castView(view, R.id.act_lv, "field 'act_lv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the binder from holding views after the activity is done with them.
    target.act_project_btn_left = null;
    target.act_project_btn_right = null;
    target.act_lv = null;
  }
}
