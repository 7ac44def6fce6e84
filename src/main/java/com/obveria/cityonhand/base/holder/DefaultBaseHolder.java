/*
 * Gives list holders a shared context and an abstract hook that binds one item and its position.
 */
package com.obveria.cityonhand.base.holder;

import android.content.Context;
import android.view.View;

import com.obveria.cityonhand.base.adapter.DefaultBaseAdapter;

public abstract class DefaultBaseHolder<D> {
    protected Context mContext;

    /**
     * The context comes from the view, so the caller supplies no separate context argument.
     */
    public DefaultBaseHolder(View view, DefaultBaseAdapter<D> adapter){
        super();
        this.mContext = view.getContext();
    }

    public abstract void setData(D t, int position);
}
