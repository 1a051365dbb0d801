/*
 * Binds an ActNews to its layout by finding the required act_lv view and casting it into the
 * target's field. unbind sets that field back to null, and no click handlers are attached.
 */
package com.jalrinex.android.povertyrelief.activity.comNews;

import android.view.View;

import butterknife.ButterKnife;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

public class ActNews$$ViewBinder<T extends com.jalrinex.android.povertyrelief.activity.comNews.ActNews> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_lv, "field 'act_lv'");
    target.act_lv = finder.castView(view, R.id.act_lv, "field 'act_lv'");
  }

  @Override
  public void unbind(T target) {
    target.act_lv = null;
  }
}
