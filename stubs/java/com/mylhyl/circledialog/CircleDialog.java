/*
 * Stand-in for com.mylhyl.circledialog.CircleDialog of an outside dialog library that no registry
 * serves: a DialogFragment with a message over a row of buttons (negative, positive), built with
 * CircleDialog.Builder. The config callbacks change the settings in place; show() shows it on the
 * given FragmentManager, and a button calls its listener and closes the dialog.
 */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;

/**
 * This stub builds only a message and at most two buttons, while the library's
 * CircleDialog.Builder also offers a title, list items, an input box and a progress bar.
 */
public class CircleDialog extends DialogFragment {

    private Builder builder;

    public static class Builder {
        private final DialogParams dialogParams = new DialogParams();
        private final TextParams textParams = new TextParams();
        private ButtonParams positiveParams;
        private ButtonParams negativeParams;

        public Builder setGravity(int gravity) {
            dialogParams.gravity = gravity;
            return this;
        }

        /** Width as a part of the screen width, e.g. 0.7f. */
        public Builder setWidth(float width) {
            dialogParams.width = width;
            return this;
        }

        public Builder setRadius(int radius) {
            dialogParams.radius = radius;
            return this;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialogParams);
            return this;
        }

        public Builder setText(String text) {
            textParams.text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            textParams.textColor = color;
            return this;
        }

        public Builder configText(ConfigText config) {
            config.onConfig(textParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveParams = button(positiveParams, text, listener);
            return this;
        }

        public Builder configPositive(ConfigButton config) {
            positiveParams = button(positiveParams, null, null);
            config.onConfig(positiveParams);
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeParams = button(negativeParams, text, listener);
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            negativeParams = button(negativeParams, null, null);
            config.onConfig(negativeParams);
            return this;
        }

        private static ButtonParams button(ButtonParams params, String text, View.OnClickListener listener) {
            if (params == null) {
                params = new ButtonParams();
            }
            if (text != null) {
                params.text = text;
                params.listener = listener;
            }
            return params;
        }

        public DialogFragment show(FragmentManager manager) {
            CircleDialog dialog = new CircleDialog();
            dialog.builder = this;
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder == null) {
            // Recreated by the system: the builder with the listeners is gone.
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder == null) {
            return dialog;
        }
        Context context = requireContext();
        DialogParams params = builder.dialogParams;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(params.backgroundColor);
        background.setCornerRadius(params.radius);
        content.setBackground(background);

        TextView message = new TextView(context);
        message.setText(builder.textParams.text);
        message.setTextColor(builder.textParams.textColor);
        message.setGravity(builder.textParams.gravity);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = dp(context, 16);
        message.setPadding(pad, pad, pad, pad);
        content.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, builder.textParams.height));

        if (builder.negativeParams != null || builder.positiveParams != null) {
            View line = new View(context);
            line.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
            content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            addButton(buttons, builder.negativeParams);
            if (builder.negativeParams != null && builder.positiveParams != null) {
                View split = new View(context);
                split.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
                buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            addButton(buttons, builder.positiveParams);
            content.addView(buttons);
        }

        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * params.width),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(params.gravity);
            window.setDimAmount(params.dimAmount);
        }
        return dialog;
    }

    private void addButton(LinearLayout row, final ButtonParams params) {
        if (params == null) {
            return;
        }
        TextView button = new TextView(row.getContext());
        button.setText(params.text);
        button.setTextColor(params.textColor);
        button.setTypeface(Typeface.DEFAULT, params.styleText);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        int pad = dp(row.getContext(), 12);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (params.listener != null) {
                    params.listener.onClick(v);
                }
                dismissAllowingStateLoss();
            }
        });
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
