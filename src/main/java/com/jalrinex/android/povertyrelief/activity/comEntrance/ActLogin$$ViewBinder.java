/*
 * Connects the login activity's views to its fields and its click handler. bind looks up the user
 * and password inputs by id and casts them into the target's fields. It then attaches a debounced
 * listener to the login button that calls the target's onClick. unbind clears only the two field
 * references.
 */
package com.jalrinex.android.povertyrelief.activity.comEntrance;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;

public class ActLogin$$ViewBinder<T extends com.jalrinex.android.povertyrelief.activity.comEntrance.ActLogin> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_login_user, "field 'mActLoginUser'");
    target.mActLoginUser = finder.castView(view, R.id.act_login_user, "field 'mActLoginUser'");
    view = finder.findRequiredView(source, R.id.act_login_pw, "field 'mActLoginPw'");
    target.mActLoginPw = finder.castView(view, R.id.act_login_pw, "field 'mActLoginPw'");
    // A required lookup, so a layout without the login button fails here instead of leaving the
    // click unattached.
    view = finder.findRequiredView(source, R.id.act_login_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mActLoginUser = null;
    target.mActLoginPw = null;
  }
}
