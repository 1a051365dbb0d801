/*
 * Binds fourteen TextView fields of an ActFundsInfo to the views with matching resource ids and
 * releases them again. bind resolves each id inside the given source through the ButterKnife
 * Finder and assigns the result straight to the target's field. unbind later clears the same
 * fields. Because the target fields are assigned directly, they must stay non-private on
 * ActFundsInfo. Any field added there with a new id needs a matching lookup here and a matching
 * clear in unbind.
 */
package com.jalrinex.android.povertyrelief.activity.comFunds;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrinex.android.povertyrelief.R;

public class ActFundsInfo$$ViewBinder<T extends ActFundsInfo> implements ButterKnife.ViewBinder<T> {

  /**
   * Every id is treated as required, so a layout missing any one of them stops binding at that
   * lookup; the quoted field name is only used to describe the failure.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for each lookup, and each one is cast before the next lookup
    // replaces it.
    view = finder.findRequiredView(source, R.id.act_funds_info_name, "field 'mActFundsInfoName'");
    // castView converts the found View to the field's declared TextView type; a view of another
    // type fails here rather than later, at a setText call.
    target.mActFundsInfoName = finder.castView(view, R.id.act_funds_info_name, "field 'mActFundsInfoName'");
    view = finder.findRequiredView(source, R.id.act_funds_info_sum_money, "field 'mActFundsInfoSumMoney'");
    target.mActFundsInfoSumMoney = finder.castView(view, R.id.act_funds_info_sum_money, "field 'mActFundsInfoSumMoney'");
    view = finder.findRequiredView(source, R.id.act_funds_info_2, "field 'mActFundsInfo2'");
    target.mActFundsInfo2 = finder.castView(view, R.id.act_funds_info_2, "field 'mActFundsInfo2'");
    view = finder.findRequiredView(source, R.id.act_funds_info_3, "field 'mActFundsInfo3'");
    target.mActFundsInfo3 = finder.castView(view, R.id.act_funds_info_3, "field 'mActFundsInfo3'");
    view = finder.findRequiredView(source, R.id.act_funds_info_4, "field 'mActFundsInfo4'");
    target.mActFundsInfo4 = finder.castView(view, R.id.act_funds_info_4, "field 'mActFundsInfo4'");
    view = finder.findRequiredView(source, R.id.act_funds_info_5, "field 'mActFundsInfo5'");
    target.mActFundsInfo5 = finder.castView(view, R.id.act_funds_info_5, "field 'mActFundsInfo5'");
    view = finder.findRequiredView(source, R.id.act_funds_info_6, "field 'mActFundsInfo6'");
    target.mActFundsInfo6 = finder.castView(view, R.id.act_funds_info_6, "field 'mActFundsInfo6'");
    view = finder.findRequiredView(source, R.id.act_funds_info_7, "field 'mActFundsInfo7'");
    target.mActFundsInfo7 = finder.castView(view, R.id.act_funds_info_7, "field 'mActFundsInfo7'");
    view = finder.findRequiredView(source, R.id.act_funds_info_8, "field 'mActFundsInfo8'");
    target.mActFundsInfo8 = finder.castView(view, R.id.act_funds_info_8, "field 'mActFundsInfo8'");
    view = finder.findRequiredView(source, R.id.act_funds_info_9, "field 'mActFundsInfo9'");
    target.mActFundsInfo9 = finder.castView(view, R.id.act_funds_info_9, "field 'mActFundsInfo9'");
    view = finder.findRequiredView(source, R.id.act_funds_info_10, "field 'mActFundsInfo10'");
    target.mActFundsInfo10 = finder.castView(view, R.id.act_funds_info_10, "field 'mActFundsInfo10'");
    view = finder.findRequiredView(source, R.id.act_funds_info_11, "field 'mActFundsInfo11'");
    target.mActFundsInfo11 = finder.castView(view, R.id.act_funds_info_11, "field 'mActFundsInfo11'");
    view = finder.findRequiredView(source, R.id.act_funds_info_12, "field 'mActFundsInfo12'");
    target.mActFundsInfo12 = finder.castView(view, R.id.act_funds_info_12, "field 'mActFundsInfo12'");
    view = finder.findRequiredView(source, R.id.act_funds_info_13, "field 'mActFundsInfo13'");
    target.mActFundsInfo13 = finder.castView(view, R.id.act_funds_info_13, "field 'mActFundsInfo13'");
    view = finder.findRequiredView(source, R.id.act_funds_info_14, "field 'mActFundsInfo14'");
    target.mActFundsInfo14 = finder.castView(view, R.id.act_funds_info_14, "field 'mActFundsInfo14'");
  }

  /**
   * Clears each field set in bind so the target no longer holds the views. Any field left out here
   * keeps its view reachable from the target after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mActFundsInfoName = null;
    target.mActFundsInfoSumMoney = null;
    target.mActFundsInfo2 = null;
    target.mActFundsInfo3 = null;
    target.mActFundsInfo4 = null;
    target.mActFundsInfo5 = null;
    target.mActFundsInfo6 = null;
    target.mActFundsInfo7 = null;
    target.mActFundsInfo8 = null;
    target.mActFundsInfo9 = null;
    target.mActFundsInfo10 = null;
    target.mActFundsInfo11 = null;
    target.mActFundsInfo12 = null;
    target.mActFundsInfo13 = null;
    target.mActFundsInfo14 = null;
  }
}
