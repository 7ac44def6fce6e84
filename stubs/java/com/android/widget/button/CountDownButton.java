/*
 * Stand-in for com.android.widget.button.CountDownButton of an outside widget library that no
 * registry serves: counts down on the Button given to init. start() disables the button and shows
 * the seconds left each second; at the end the button's own text and state come back.
 */
package com.android.widget.button;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

public class CountDownButton {

    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final long TICK_MILLIS = 1000L;

    private Button button;
    private CharSequence normalText;
    private CountDownTimer timer;

    public void init(Context context, Button button) {
        this.button = button;
    }

    public void start() {
        if (timer != null) {
            return;
        }
        normalText = button.getText();
        button.setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                button.setText(normalText);
                button.setEnabled(true);
            }
        };
        button.setText(TOTAL_MILLIS / 1000 + "s");
        timer.start();
    }
}
