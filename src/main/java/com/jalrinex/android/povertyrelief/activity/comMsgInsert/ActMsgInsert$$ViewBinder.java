/*
 * Wires the activity's views by resource id and clears the references on unbind. It binds four
 * fields: the photo-slot container, the household name, the character counter and the description
 * box. The name field and the submit button both send clicks to the activity's OnViewClicked,
 * which switches on the view id. The clicks pass through ButterKnife's debouncing listener, which
 * drops rapid repeat clicks. findRequiredView fails at bind time if a listed id is missing from
 * the layout.
 */
package com.jalrinex.android.povertyrelief.activity.comMsgInsert;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;

public class ActMsgInsert$$ViewBinder<T extends com.jalrinex.android.povertyrelief.activity.comMsgInsert.ActMsgInsert> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_msg_insert_image_group, "field 'act_msg_insert_image_group'");
    target.act_msg_insert_image_group = finder.castView(view, R.id.act_msg_insert_image_group, "field 'act_msg_insert_image_group'");
    // The name view is both a field and a click source, so the same found view gets the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.act_msg_insert_name, "field 'act_msg_insert_name' and method 'OnViewClicked'");
    target.act_msg_insert_name = finder.castView(view, R.id.act_msg_insert_name, "field 'act_msg_insert_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_msg_insert_info_num, "field 'act_msg_insert_info_num'");
    target.act_msg_insert_info_num = finder.castView(view, R.id.act_msg_insert_info_num, "field 'act_msg_insert_info_num'");
    view = finder.findRequiredView(source, R.id.act_msg_insert_info, "field 'act_msg_insert_info'");
    target.act_msg_insert_info = finder.castView(view, R.id.act_msg_insert_info, "field 'act_msg_insert_info'");
    // The submit button is bound only for its click and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.act_login_btn, "method 'OnViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * Only the four fields are nulled; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.act_msg_insert_image_group = null;
    target.act_msg_insert_name = null;
    target.act_msg_insert_info_num = null;
    target.act_msg_insert_info = null;
  }
}
