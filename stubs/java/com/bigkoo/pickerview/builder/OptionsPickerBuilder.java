/*
 * Stand-in for com.bigkoo.pickerview.builder.OptionsPickerBuilder of an outside picker library that
 * no registry serves: sets up an OptionsPickerView (texts, colours, sizes, first chosen rows and
 * listeners).
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.PickerConfig;

public class OptionsPickerBuilder {

    private final PickerConfig config;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        config = new PickerConfig(context);
        config.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        config.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        config.titleSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        config.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        config.titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        config.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        config.cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        config.submitText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        config.submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        config.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        config.contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        config.textColorOut = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        config.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        config.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        config.dividerColor = color;
        return this;
    }

    /** The colour around the picker; its alpha sets how much the screen behind is dimmed. */
    public OptionsPickerBuilder setOutSideColor(int color) {
        config.outSideColor = color;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        config.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        config.option1 = option1;
        config.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        config.centerLabel = centerLabel;
        return this;
    }

    /** Restoring the first row on a level change concerns linked levels; these levels are independent. */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        // The flag is dropped here, while the library's builder stores it in its options for use
        // by linked levels.
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        config.optionsSelectChangeListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(config);
    }
}
