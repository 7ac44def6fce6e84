/*
 * Declares a long-click callback that gets the pressed view and its item's data.
 */
package com.obveria.cityonhand.base.adapter.interf.rv_adapter;

import android.view.View;

public interface OnRecyclerItemLongListener<T> {
    void onItemLongClick(View v, T data);
}
