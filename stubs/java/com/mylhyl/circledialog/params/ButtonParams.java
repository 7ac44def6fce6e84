/*
 * Stand-in for com.mylhyl.circledialog.params.ButtonParams of an outside dialog library that no
 * registry serves: one button of a CircleDialog.
 */
package com.mylhyl.circledialog.params;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

public class ButtonParams {
    public String text;
    public View.OnClickListener listener;
    public int textColor = Color.rgb(0x00, 0x7A, 0xFF);
    /** A Typeface style: Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    public int styleText = Typeface.NORMAL;
}
