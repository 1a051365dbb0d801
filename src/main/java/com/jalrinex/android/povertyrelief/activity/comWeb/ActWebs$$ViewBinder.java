/*
 * ButterKnife binder that puts the layout's required WebView into ActWebs.act_web on bind and sets
 * it back to null on unbind.
 */
package com.jalrinex.android.povertyrelief.activity.comWeb;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalrinex.android.povertyrelief.R;

public class ActWebs$$ViewBinder<T extends ActWebs> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.act_web, "field 'act_web'");
        target.act_web = finder.castView(view, R.id.act_web, "field 'act_web'");
    }

    @Override public void unbind(T target) {
        target.act_web = null;
    }
}
