/*
 * Displays a web page in a WebView through TempWebHelper, with the toolbar title and the address
 * taken from the intent extras KEY_WEB_TITLE and KEY_WEB_URL. bindValues creates the helper and
 * loads the page. onPause reloads the helper's WebView, and onDestroy releases the helper.
 */
package com.jalrinex.android.povertyrelief.activity.comWeb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.config.Constants;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempWebComponment.TempWebHelper;

public class ActWebs extends TempActivity{

    @Bind(R.id.act_web)
    WebView act_web;
    private TempWebHelper mHelper;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_web_layout);
    }


    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void bindValues() {
        Toolbar top = (Toolbar) findViewById(R.id.toolbar_top);
        TextView mTitle = (TextView) top.findViewById(R.id.toolbar_title);
        Intent intent = getIntent();
        String title = intent.getStringExtra(Constants.KEY_WEB_TITLE);
        mTitle.setText(title);
        String url = intent.getStringExtra(Constants.KEY_WEB_URL);
        // The null check means the helper is created and the page loaded only once, even if
        // bindValues runs again.
        if(mHelper==null){
            mHelper = new TempWebHelper(act_web,this);
            if (url.startsWith("http://") || url.startsWith("https://")) {
                mHelper.loadWeb(url);
            } else {
                mHelper.loadWeb("http://" + url);
            }

        }

    }

    @Override
    protected void OnViewClicked(View v) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is taken from the helper, which wraps the bound act_web, and its current
        // page is reloaded on each pause.
        WebView web_tv = mHelper.getWeb();
        if(web_tv!=null) {
            web_tv.reload();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only once bindValues has run, so destroy is skipped when it was never
        // created.
        if(mHelper!=null){
            mHelper.destroy();
        }
    }
}
