/*
 * Connects each view of the home layout to its field on ActHome and routes taps on thirteen views
 * to ActHome.onClick, which tells them apart by view id. bind looks up every view by id in source,
 * casts it when the field is narrower than View, stores it, and attaches a click listener wherever
 * a method binding is declared. unbind clears only the twelve field references.
 */
package com.jalrinex.android.povertyrelief;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T may be ActHome or any subclass; every binding goes through the fields and the onClick declared
 * on ActHome.
 */
public class ActHome$$ViewBinder<T extends ActHome> implements ButterKnife.ViewBinder<T> {
  /**
   * One local variable is reused for every lookup, so each step stores its field and attaches its
   * listener before the next lookup overwrites it. The description string passed with each lookup
   * names the field or method and appears in the error raised when the id is absent or the view
   * has the wrong class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error instead of returning null, so a layout missing this id
    // stops binding here and no later field is set.
    view = finder.findRequiredView(source, R.id.frag_home_rollPagerView, "field 'convenientBanner'");
    // castView converts to the declared field type, here ConvenientBanner; a view of another class
    // produces an error naming this field rather than a bare ClassCastException.
    target.convenientBanner = finder.castView(view, R.id.frag_home_rollPagerView, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.act_home_news_lv, "field 'act_home_news_lv'");
    target.act_home_news_lv = finder.castView(view, R.id.act_home_news_lv, "field 'act_home_news_lv'");
    view = finder.findRequiredView(source, R.id.act_home_swipelayout, "field 'act_home_swipelayout'");
    target.act_home_swipelayout = finder.castView(view, R.id.act_home_swipelayout, "field 'act_home_swipelayout'");
    // kuaixun, fagui and yaowen are both stored and clickable, so their description mentions the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.kuaixun, "field 'kuaixun' and method 'onClick'");
    target.kuaixun = finder.castView(view, R.id.kuaixun, "field 'kuaixun'");
    // The listener only forwards to target.onClick. The debouncing base class drops any further
    // tap, on this or any other debounced view, until the main thread has run once more, so a fast
    // double tap on a tile opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fagui, "field 'fagui' and method 'onClick'");
    target.fagui = finder.castView(view, R.id.fagui, "field 'fagui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yaowen, "field 'yaowen' and method 'onClick'");
    target.yaowen = finder.castView(view, R.id.yaowen, "field 'yaowen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_home_textview_yaowen, "field 'act_home_textview_yaowen'");
    target.act_home_textview_yaowen = finder.castView(view, R.id.act_home_textview_yaowen, "field 'act_home_textview_yaowen'");
    view = finder.findRequiredView(source, R.id.act_home_textview_kuxun, "field 'act_home_textview_kuxun'");
    target.act_home_textview_kuxun = finder.castView(view, R.id.act_home_textview_kuxun, "field 'act_home_textview_kuxun'");
    view = finder.findRequiredView(source, R.id.act_home_textview_fagui, "field 'act_home_textview_fagui'");
    target.act_home_textview_fagui = finder.castView(view, R.id.act_home_textview_fagui, "field 'act_home_textview_fagui'");
    view = finder.findRequiredView(source, R.id.act_home_frame_view2, "field 'act_home_frame_view2'");
    // The three underline views are fields of plain View type, so the found view is stored without
    // a cast.
    target.act_home_frame_view2 = view;
    view = finder.findRequiredView(source, R.id.act_home_frame_view1, "field 'act_home_frame_view1'");
    target.act_home_frame_view1 = view;
    view = finder.findRequiredView(source, R.id.act_home_frame_view3, "field 'act_home_frame_view3'");
    target.act_home_frame_view3 = view;
    // The frame tiles, the more-news entry and the toolbar menu have no field; they are looked up
    // only to attach a listener, yet each must still exist in the layout or binding fails.
    view = finder.findRequiredView(source, R.id.act_home_frame_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_home_frame_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_home_frame_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_home_frame_4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_home_frame_5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_home_frame_6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_home_more_news, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbar_menu sits inside the toolbar, but the lookup still searches source, which works
    // because the toolbar is part of the bound hierarchy.
    view = finder.findRequiredView(source, R.id.toolbar_menu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_home_frame_7, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_home_frame_8, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same fields that bind set. Views bound only for clicks have no field, so nothing is
   * needed for them here.
   */
  @Override public void unbind(T target) {
    target.convenientBanner = null;
    target.act_home_news_lv = null;
    target.act_home_swipelayout = null;
    target.kuaixun = null;
    target.fagui = null;
    target.yaowen = null;
    target.act_home_textview_yaowen = null;
    target.act_home_textview_kuxun = null;
    target.act_home_textview_fagui = null;
    target.act_home_frame_view2 = null;
    target.act_home_frame_view1 = null;
    target.act_home_frame_view3 = null;
  }
}
