/*
 * Lets an adapter pick a layout id per view type and build the matching holder of type H.
 */
package com.obveria.cityonhand.base.adapter.interf;

import android.content.Context;
import android.view.View;

public interface IAdapter<H> {
    int getLayoutId(int viewType);
    H createViewHolder(View view, Context context, int viewType);
}
