/*
 * Stand-in for com.mylhyl.circledialog.callback.ConfigDialog of an outside dialog library that no registry
 * serves: changes the window settings of a CircleDialog.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
