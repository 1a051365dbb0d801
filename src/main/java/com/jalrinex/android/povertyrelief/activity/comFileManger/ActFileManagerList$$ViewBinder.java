/*
 * Connects the file list screen's views to its fields and clicks. It fills act_lv, frame_overly,
 * toolbar_search_content and toolbar_search from the layout by id. Taps on toolbar_search,
 * toolbar_menu and toolbar_menu_tv go to OnViewClicked through debouncing listeners. unbind sets
 * the four fields back to null and does not touch the listeners.
 */
package com.jalrinex.android.povertyrelief.activity.comFileManger;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempRecyclerView.TempRefreshRecyclerView;

public class ActFileManagerList$$ViewBinder<T extends ActFileManagerList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.act_lv, "field 'act_lv'");
        // 強轉并赋值成员变量
        target.act_lv = (TempRefreshRecyclerView) finder.castView(view, R.id.act_lv, "field 'act_lv'");

        view = (View) finder.findRequiredView(source, R.id.frame_overly, "field 'frame_overly'");
        // 強轉并赋值成员变量
        target.frame_overly = (View) view;

        view = (View) finder.findRequiredView(source, R.id.toolbar_search_content, "field 'toolbar_search_content'");
        // 強轉并赋值成员变量
        target.toolbar_search_content = (EditText) finder.castView(view, R.id.toolbar_search_content, "field 'toolbar_search_content'");

        view = (View) finder.findRequiredView(source, R.id.toolbar_search, "field 'toolbar_search' and method 'OnViewClicked'");
        // 強轉并赋值成员变量
        target.toolbar_search = (ImageView) finder.castView(view, R.id.toolbar_search, "field 'toolbar_search'");


        // view still holds the toolbar_search view found above, so this listener goes on the
        // search button just stored in the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });

        // toolbar_menu and toolbar_menu_tv only get click listeners here and are not stored; the
        // activity looks them up itself in findViews.
        view = (View) finder.findRequiredView(source, R.id.toolbar_menu, "method 'OnViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.toolbar_menu_tv, "method 'OnViewClicked'");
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
        target.frame_overly = null;
        target.toolbar_search_content = null;
        target.toolbar_search = null;
    }
}
