/*
 * Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectChangeListener of an outside picker
 * library that no registry serves: told of each change of the date in a TimePickerView, before it
 * is confirmed.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
