/*
 * ButterKnife binder for ActVillageManagerInfo. bind looks up each required view by id in the
 * source and casts it into the matching package-private field of the target. unbind sets those
 * same fields back to null, so the views must be bound before the activity touches them.
 */
package com.jalrinex.android.povertyrelief.activity.comVillageLeaderManager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

public class ActVillageManagerInfo$$ViewBinder<T extends ActVillageManagerInfo> implements ButterKnife
        .ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView does not return null for a missing id. It fails with an error that
        // names the quoted field, so a layout without this id fails at bind time instead of later.
        view = finder.findRequiredView(source, R.id.act_lv, "field 'act_lv'");
        target.act_lv = finder.castView(view, R.id.act_lv, "field 'act_lv'");
        view = finder.findRequiredView(source, R.id.act_village_info_name, "field " +
                "'act_village_info_name'");
        target.act_village_info_name = finder.castView(view, R.id.act_village_info_name, "field " +
                "'act_village_info_name'");
        view = finder.findRequiredView(source, R.id.act_village_info_num, "field " +
                "'act_village_info_num'");
        target.act_village_info_num = finder.castView(view, R.id.act_village_info_num, "field " +
                "'act_village_info_num'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the three fields releases the activity's references to views from the layout
        // that was bound.
        target.act_lv = null;
        target.act_village_info_name = null;
        target.act_village_info_num = null;
    }

}
