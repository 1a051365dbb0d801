/*
 * Binds an ActAddressManager to its views. The required act_lv view is cast into the target's
 * field, and clicks on toolbar_menu are passed to OnViewClicked along with the clicked view.
 * unbind clears only the list field and leaves the click listener on the view.
 */
package com.jalrinex.android.povertyrelief.activity.comMsgInsert;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

public class ActAddressManager$$ViewBinder<T extends com.jalrinex.android.povertyrelief.activity.comMsgInsert.ActAddressManager> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_lv, "field 'act_lv'");
    target.act_lv = finder.castView(view, R.id.act_lv, "field 'act_lv'");
    view = finder.findRequiredView(source, R.id.toolbar_menu, "method 'OnViewClicked'");
    // The debouncing listener drops a quick repeat click, so a double tap on the menu reaches
    // OnViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnViewClicked(p0
        );
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.act_lv = null;
  }
}
