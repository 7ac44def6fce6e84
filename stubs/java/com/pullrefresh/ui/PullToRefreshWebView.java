/*
 * Stand-in for com.pullrefresh.ui.PullToRefreshWebView of an outside pull-to-refresh library that
 * no registry serves: a PullToRefreshBase around a real android.webkit.WebView, pulled down when
 * the page is scrolled to its top.
 */
package com.pullrefresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        return new WebView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        return getRefreshableView().getScrollY() == 0;
    }

    /** Takes the WebView out of the layout and destroys it; call when the screen goes away. */
    public void onDestroyContentView() {
        WebView webView = getRefreshableView();
        removeView(webView);
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
