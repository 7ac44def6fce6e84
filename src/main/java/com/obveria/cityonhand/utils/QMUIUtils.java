/*
 * Helpers for QMUI widgets: showing a tip dialog in one call and recolouring a round button's
 * fill.
 */
package com.obveria.cityonhand.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class QMUIUtils {

    /**
     * Builds and shows a tip dialog; iconType is one of QMUITipDialog.Builder.ICON_TYPE_*.
     */
    public static QMUITipDialog showDialog(Context context, String msg, int iconType) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        dialog.show();
        // Returned already showing, so the caller keeps it to dismiss it later.
        return dialog;
    }

    /**
     * Sets the fill colour (a colour resource) of a round button.
     */
    public static void setBgColorForQMUIRB(QMUIRoundButton roundButton, int colorRes) {
        Drawable background = roundButton.getBackground();
        // Only QMUI's round button drawable has setBgData, so with any other background the call
        // changes nothing. The colour resource is resolved against the button's own context and
        // wrapped as a single-state ColorStateList.
        if (background instanceof QMUIRoundButtonDrawable) {
            ((QMUIRoundButtonDrawable) background).setBgData(
                    ColorStateList.valueOf(ContextCompat.getColor(roundButton.getContext(), colorRes)));
        }
    }
}
