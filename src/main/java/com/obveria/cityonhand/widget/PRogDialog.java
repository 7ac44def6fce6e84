package com.obveria.cityonhand.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog shown while a form uploads or a page's data loads. A new call replaces
 * a dialog that is still up.
 */
public class PRogDialog {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context, String message) {
        ProgressDialogDismiss();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public static void ProgressDialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
