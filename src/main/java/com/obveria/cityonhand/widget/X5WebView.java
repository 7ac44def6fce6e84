package com.obveria.cityonhand.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Tencent X5 web view with the settings the app's pages need (JavaScript, DOM storage, fitting
 * the page to the screen). Off a device with the X5 core it runs on the system WebView.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pages may come from the cache (the general browser). */
    public void initWebViewSettingsForCache() {
        initWebViewSettings(WebSettings.LOAD_DEFAULT);
    }

    /** Pages always come from the network (listings that change, such as house details). */
    public void initWebViewSettingsNotCache() {
        initWebViewSettings(WebSettings.LOAD_NO_CACHE);
    }

    private void initWebViewSettings(int cacheMode) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setCacheMode(cacheMode);
    }
}
