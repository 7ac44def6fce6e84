/*
 * Part of the stand-in for an outside picker library (com.bigkoo.pickerview) that no registry
 * serves: what the builders set and the picker views read.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Holds every picker setting as a plain public field; a builder writes them into one object and
 * the picker view built from it keeps reading that same object, while gravity and outSideColor
 * start at UNSET instead of a real value.
 */
public class PickerConfig {

    public static final int UNSET = Integer.MIN_VALUE;

    public final Context context;
    public String titleText = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    public int titleSize = 18;
    public int titleColor = Color.BLACK;
    public int titleBgColor = Color.rgb(0xF5, 0xF5, 0xF5);
    public int cancelColor = Color.rgb(0x05, 0x7D, 0xFF);
    public int submitColor = Color.rgb(0x05, 0x7D, 0xFF);
    public int bgColor = Color.WHITE;
    public int contentTextSize = 18;
    public int textColorOut = Color.rgb(0xA8, 0xA8, 0xA8);
    public int textColorCenter = Color.rgb(0x2A, 0x2A, 0x2A);
    public int dividerColor = Color.rgb(0xD5, 0xD5, 0xD5);
    public int outSideColor = UNSET;
    public int gravity = UNSET;
    public float lineSpacingMultiplier = 1.6f;
    public int itemVisibleCount = 5;
    public boolean centerLabel;
    public boolean dialog;
    public boolean outSideCancelable = true;
    public View.OnClickListener cancelListener;

    public int option1;
    public int option2;
    public int option3;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    /** Year, month, day, hour, minute, second: which columns a TimePickerView shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar startDate;
    public Calendar endDate;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    public PickerConfig(Context context) {
        this.context = context;
    }
}
