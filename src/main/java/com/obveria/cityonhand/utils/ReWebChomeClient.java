/*
 * Passes WebView file-chooser requests to a callback given at construction. All three
 * openFileChooser overloads end in the two-argument one.
 */
package com.obveria.cityonhand.utils;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class ReWebChomeClient extends WebChromeClient {
    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public ReWebChomeClient(OpenFileChooserCallBack mOpenFileChooserCallBack) {
        // Not null-checked; a null callback fails on the first file-chooser request.
        this.mOpenFileChooserCallBack = mOpenFileChooserCallBack;
    }

    //交给回调处理文件选择
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(valueCallback, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        // The capture argument is dropped.
        openFileChooser(valueCallback, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        // Passes an empty accept type, since none is given.
        openFileChooser(uploadMsg, "");
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);
    }
}
