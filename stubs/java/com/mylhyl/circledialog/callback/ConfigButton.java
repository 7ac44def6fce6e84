/*
 * Stand-in for com.mylhyl.circledialog.callback.ConfigButton of an outside dialog library that no registry
 * serves: changes the button settings of a CircleDialog.
 */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {
    void onConfig(ButtonParams params);
}
