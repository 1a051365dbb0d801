/*
 * Attaches the village-cadre manager layout to an ActVillageManager. bind stores the popup anchor
 * row, the time-filter label and the list in the activity's fields. It also sends taps on the
 * label to OnViewClicked(View), where the activity opens its time-range popup. unbind nulls all
 * three fields.
 */
package com.jalrinex.android.povertyrelief.activity.comVillageLeaderManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

public class ActVillageManager$$ViewBinder<T extends ActVillageManager>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind (final ButterKnife.Finder finder, final T target, Object source) {

        View view1;
        view1 = (View) finder.findRequiredView(source, R.id.show_pop_root, "field 'show_pop_root'");
        target.show_pop_root = (LinearLayout) finder.castView(view1, R.id.show_pop_root, "field 'show_pop_root'");
        view1 = (View) finder.findRequiredView(source, R.id.act_village_manager_time,
                "field 'act_village_manager_time' and method 'OnViewClicked'");
        target.act_village_manager_time = (TextView) finder.castView(view1, R.id.act_village_manager_time, "field 'act_village_manager_time'");
        // Only the label gets a click listener; the anchor row and the list are stored so the
        // activity can place the popup and fill the list.
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick (View p0) {
                target.OnViewClicked(p0);
            }
        });
        view1 = (View) finder.findRequiredView(source, R.id.act_lv, "field 'act_lv'");
        target.act_lv = (TempRefreshRecyclerView) finder.castView(view1, R.id.act_lv, "field 'act_lv'");
    }

    @Override
    public void unbind (T target) {

        target.show_pop_root = null;
        target.act_village_manager_time = null;
        target.act_lv = null;

    }
}
