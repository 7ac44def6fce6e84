/*
 * Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener of an outside picker
 * library that no registry serves: told of each change of the rows chosen in an OptionsPickerView,
 * before it is confirmed.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
