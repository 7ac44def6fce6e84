/*
 * Stand-in for com.mylhyl.circledialog.params.TextParams of an outside dialog library that no
 * registry serves: how the message of a CircleDialog is shown.
 */
package com.mylhyl.circledialog.params;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

public class TextParams {
    public String text = "";
    public int textColor = Color.BLACK;
    /** Height in pixels of the message area. */
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int gravity = Gravity.CENTER;
}
