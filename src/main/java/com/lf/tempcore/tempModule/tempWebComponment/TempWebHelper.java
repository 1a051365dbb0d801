/*
 * Sets up a WebView for JavaScript and UTF-8 text. Every URL it loads, whether given to loadWeb or
 * followed from a link, is passed through TempRemoteApiFactory.resolveUrl, so pages use the same
 * host setting as API calls. After destroy the view is null, so loadWeb must not be called again.
 */
package com.lf.tempcore.tempModule.tempWebComponment;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

/**
 * Sets up a WebView for the app's pages: JavaScript on, links open in the same view.
 */
public class TempWebHelper {
    private WebView mWebView;

    public TempWebHelper(WebView webView, Activity activity) {
        mWebView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(TempRemoteApiFactory.resolveUrl(url));
                // Returning true means this code handled the load, so only the rewritten URL is
                // loaded.
                return true;
            }
        });
    }

    public void loadWeb(String url) {
        mWebView.loadUrl(TempRemoteApiFactory.resolveUrl(url));
    }

    public WebView getWeb() {
        return mWebView;
    }

    public void destroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }
}
