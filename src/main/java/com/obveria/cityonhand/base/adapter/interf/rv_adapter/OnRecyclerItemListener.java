/*
 * Declares an item-click callback that gets the adapter, the clicked view and that item's data of
 * type T.
 */
package com.obveria.cityonhand.base.adapter.interf.rv_adapter;

import android.view.View;

import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;

public interface OnRecyclerItemListener<T> {

    void onItemClick(RecyclerBaseAdapter adapter, View v, T data);
}
