/*
 * Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener of an outside picker library
 * that no registry serves: told of the date confirmed in a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
