package cn.fenrilio.android.widget.activity;

import android.app.Application;
import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens, typed by the app's Application class; holds the progress dialog
 * of long actions.
 */
public class CommonActivity<A extends Application> extends AppCompatActivity {

    private ProgressDialog progressDialog;

    /**
     * msg is a string resource id. A dialog already showing keeps showing with the new message.
     */
    protected void showProgressDialog(int msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(getString(msg));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
