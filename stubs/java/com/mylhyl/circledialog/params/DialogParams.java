/*
 * Stand-in for com.mylhyl.circledialog.params.DialogParams of an outside dialog library that no
 * registry serves: how a CircleDialog window is shown.
 */
package com.mylhyl.circledialog.params;

import android.graphics.Color;
import android.view.Gravity;

public class DialogParams {
    public int gravity = Gravity.CENTER;
    /** Width as a part of the screen width. */
    public float width = 0.9f;
    /** Corner radius in pixels. */
    public int radius;
    public int backgroundColor = Color.WHITE;
    /** How much the screen behind is dimmed, 0 to 1. */
    public float dimAmount = 0.5f;
}
