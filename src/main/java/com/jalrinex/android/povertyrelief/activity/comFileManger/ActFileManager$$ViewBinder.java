/*
 * Connects the file manager screen's views to the activity. It looks up act_lv by id, casts it
 * into the activity's act_lv field, and sends taps on toolbar_menu to OnViewClicked. unbind clears
 * only the act_lv field.
 */
package com.jalrinex.android.povertyrelief.activity.comFileManger;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

public class ActFileManager$$ViewBinder<T extends ActFileManager> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.act_lv, "field 'act_lv'");
        // 強轉并赋值成员变量
        target.act_lv = (TempRefreshRecyclerView) finder.castView(view, R.id.act_lv,
                "field 'act_lv'");

        view = (View) finder.findRequiredView(source, R.id.toolbar_menu,
                "method 'OnViewClicked'");
        // Taps go through DebouncingOnClickListener, which filters repeated taps before
        // OnViewClicked is called with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.act_lv = null;
    }
}
