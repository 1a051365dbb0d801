/*
 * Shows a server web page in a WebView and puts the title from the launching intent in the
 * toolbar. TempActivity.onCreate calls findViews before bindValues, so act_web is found before
 * bindValues passes it to a TempWebHelper, which loads the chosen page. onDestroy then releases
 * that helper.
 */
package com.jalrinex.android.povertyrelief.activity.comWeb;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempWebComponment.TempWebHelper;

/**
 * Web screen for the home tiles 扶贫村信息 and 统计. Only the "title" extra is given; it chooses the
 * server page.
 */
public class ActFupingCunWebs extends TempActivity {
    public static final String URL_FUPING_CUN = "http://203.0.113.10:8083/againstpoor/app/poorCountryInfo.html";
    public static final String URL_STATISTICAL = "http://203.0.113.10:8083/againstpoor/app/statistical.html";
    private WebView act_web;
    private TempWebHelper mHelper;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_web_layout);
    }

    @Override
    protected void findViews() {
        act_web = (WebView) findViewById(R.id.act_web);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {
        String title = getIntent().getStringExtra(Constants.KEY_WEB_TITLE);
        Toolbar top = (Toolbar) findViewById(R.id.toolbar_top);
        ((TextView) top.findViewById(R.id.toolbar_title)).setText(title);
        mHelper = new TempWebHelper(act_web, this);
        // Only the exact title 统计 selects the statistical page. Any other title, null included,
        // loads the village page.
        mHelper.loadWeb("统计".equals(title) ? URL_STATISTICAL : URL_FUPING_CUN);
    }

    @Override
    protected void OnViewClicked(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mHelper is set only in bindValues, so this check covers a destroy that happens before
        // bindValues has run.
        if (mHelper != null) {
            mHelper.destroy();
        }
    }
}
