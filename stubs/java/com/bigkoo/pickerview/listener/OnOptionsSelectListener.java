/*
 * Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener of an outside picker library
 * that no registry serves: told of the choice confirmed in an OptionsPickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
