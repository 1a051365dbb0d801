/*
 * Connects ActFileStatisticalManager to its layout. bind finds the required list view by id and
 * stores it in the target's act_lv field, then sends clicks on the toolbar menu to the target's
 * OnViewClicked through a debouncing listener. unbind clears only the list field, and the click
 * listener stays on the view.
 */
package com.jalrinex.android.povertyrelief.activity.comStatistical;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

public class ActFileStatisticalManager$$ViewBinder<T extends com.jalrinex.android.povertyrelief.activity.comStatistical.ActFileStatisticalManager> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_lv, "field 'act_lv'");
    target.act_lv = finder.castView(view, R.id.act_lv, "field 'act_lv'");
    view = finder.findRequiredView(source, R.id.toolbar_menu, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.act_lv = null;
  }
}
