/*
 * Builds the two picker styles this code uses, an options picker and a date-only time picker, with
 * shared text sizes, labels and colours. Both return the built view; attaching data and showing it
 * are left to the caller.
 */
package com.obveria.cityonhand.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obveria.cityonhand.R;

import java.util.Calendar;

public class PickerViewUtils {
    public static OptionsPickerView getOptionsPickerView(Context context, OnOptionsSelectListener onOptionsSelectListener) {
        // The title text is empty, and its colour and background colour are the same resource.
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setTitleText("")
                .setTitleSize(20)
                .setTitleColor(context.getResources().getColor(R.color.white))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setCancelText("取消")
                .setCancelColor(context.getResources().getColor(R.color.colorNine))
                .setSubmitText("确定")
                .setSubmitColor(context.getResources().getColor(R.color.action_sheet_blue))
                .setContentTextSize(16)
                .setTextColorOut(context.getResources().getColor(R.color.colorNine))
                .setTextColorCenter(context.getResources().getColor(R.color.colorThree))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(context.getResources().getColor(R.color.tab_menu_select_color))
                .setSelectOptions(0)
                .build();
        return pickerView;
    }

    public static TimePickerView getDatePicker(Context context, OnTimeSelectListener onTimeSelectListener, boolean isLimitPreDate) {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(16)
                .setTitleSize(20)
                .setTitleText("请选择日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .setGravity(Gravity.CENTER);
        // When true, the selectable range ends at the current moment, so dates after today cannot
        // be chosen. The start of the range stays null.
        if (isLimitPreDate) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTimeInMillis(System.currentTimeMillis());

            pickerBuilder.setRangDate(null, selectedDate);
        }

        return pickerBuilder.build();
    }
}
