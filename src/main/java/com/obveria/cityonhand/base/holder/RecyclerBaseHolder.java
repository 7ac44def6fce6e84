/*
 * Extends RecyclerView.ViewHolder with a context, the owning adapter and the current data item.
 * Subclasses fill rows in bindHolder, and may set up helpers in initPresenter.
 */
package com.obveria.cityonhand.base.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * 说明：绑定holder跟数据
 */
public abstract class RecyclerBaseHolder<D> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected D mData;
    protected RecyclerView.Adapter mAdapter;

    public RecyclerBaseHolder(View view, Context con, RecyclerView.Adapter adapter) {
        super(view);
        mContext = con;
        mAdapter = adapter;
        //添加设置presenter
        initPresenter();
    }

    /**
     * Also stores the item as the itemView tag, so click handling on the view alone can recover it
     * with getTag.
     */
    public void setData(D data) {
        mData = data;
        itemView.setTag(data); //给itemView设置tag
    }

    public D getData() {
        return mData;
    }

    public abstract void bindHolder(int position);

    /**
     * Called from the constructor, so an override runs before the subclass's own field
     * initializers and constructor body.
     */
    protected void initPresenter() {
    }
}
