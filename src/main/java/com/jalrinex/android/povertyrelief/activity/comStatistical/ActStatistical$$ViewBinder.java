/*
 * Connects ActStatistical to its layout: bind finds the required statistics list view by id and
 * stores it in the target's act_home_statistical_lv field, and unbind clears that field. No click
 * handlers are attached here.
 */
package com.jalrinex.android.povertyrelief.activity.comStatistical;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

public class ActStatistical$$ViewBinder<T extends com.jalrinex.android.povertyrelief.activity.comStatistical.ActStatistical> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_home_statistical_lv, "field 'act_home_statistical_lv'");
    target.act_home_statistical_lv = finder.castView(view, R.id.act_home_statistical_lv, "field 'act_home_statistical_lv'");
  }

  @Override
  public void unbind(T target) {
    target.act_home_statistical_lv = null;
  }
}
