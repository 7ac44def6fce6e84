/*
 * Stand-in for com.mylhyl.circledialog.callback.ConfigText of an outside dialog library that no registry
 * serves: changes the message settings of a CircleDialog.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

public interface ConfigText {
    void onConfig(TextParams params);
}
