/*
 * Stand-in for com.bigkoo.pickerview.builder.TimePickerBuilder of an outside picker library that no
 * registry serves: sets up a TimePickerView (shown parts of the date, labels, range, texts,
 * colours, sizes, how it is shown, and listeners).
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.PickerConfig;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final PickerConfig config;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        config = new PickerConfig(context);
        config.timeSelectListener = listener;
    }

    /** Year, month, day, hour, minute, second: which parts get a list. */
    public TimePickerBuilder setType(boolean[] type) {
        config.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        config.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** Either end may be null: that end stays at the default (1900 to 2100). */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        config.startDate = startDate;
        config.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        config.titleText = text;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        config.titleSize = size;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        config.titleColor = color;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        config.cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        config.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        config.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        config.itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        config.centerLabel = centerLabel;
        return this;
    }

    /** True: a centred dialog; false: a panel at the bottom of the screen. */
    public TimePickerBuilder isDialog(boolean dialog) {
        config.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        config.gravity = gravity;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        config.outSideCancelable = cancelable;
        return this;
    }

    /** The lists here end at their first and last values, so they never wrap round. */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        return this;
    }

    /** Fading rows towards the edges belongs to a wheel; these are plain lists. */
    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        config.cancelListener = listener;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        config.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(config);
    }
}
