/*
 * Holds rows in the shared datas list: the add methods append to it, the refresh methods replace
 * it, and each then calls notifyDataSetChanged so the attached list view redraws. getView inflates
 * a row only when no recycled view is offered, keeps the holder from createViewHolder in that
 * view's tag, and passes each holder its item and position.
 */
package com.obveria.cityonhand.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obveria.cityonhand.base.adapter.interf.IAdapter;
import com.obveria.cityonhand.base.holder.DefaultBaseHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认的BaseAdapter
 */

public abstract class DefaultBaseAdapter<D> extends BaseAdapter implements IAdapter<DefaultBaseHolder> {
    public List<D> datas = new ArrayList<>();
    protected onDeleteListener mOnDeleteListener;
    /**
     * The listener is only stored here; subclasses read mOnDeleteListener to report deletions.
     */
    public <D> void setonDeleteListener(onDeleteListener<D> listener) {
        this.mOnDeleteListener = listener;
    }

    public interface onDeleteListener<D> {
            public void onDelete(int position, D d);
    }

    @Override
    public Object getItem(int position) {
        return datas == null && datas.size() > 0 ? null : datas.get(position);
    }

    public final void addDatas(List<D> ds) {
        if (ds != null && ds.size() > 0) {
            datas.addAll(ds);
        }
        // Notifies even when ds is null or empty, so the view redraws either way.
        notifyDataSetChanged();
    }
    public final void addDatas(D[] ds) {
        if (ds != null && ds.length > 0) {
            for (int i = 0; i < ds.length; i++) {
                datas.add(ds[i]);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0: datas.size();
    }
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id does not stay with its item after refreshData replaces
        // the list.
        return position;
    }

    public void refreshData(List<D> list) {
        if(datas.size()>0){
            datas.clear();
        }
        // A null list leaves the adapter empty, because datas was cleared above and nothing is
        // added.
        if(list==null){
            list = new ArrayList<D>();
        }
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void refreshData(D[] ds) {
        if(datas.size()>0){
            datas.clear();
        }
        if (ds != null) {
            for (int i = 0; i < ds.length; i++) {
                datas.add(ds[i]);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DefaultBaseHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(0),null);
            holder = createViewHolder(convertView,parent.getContext(),getItemViewType(position));
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder stored in its tag when it was first
            // inflated.
            holder = (DefaultBaseHolder) convertView.getTag();
        }
        if(datas!=null){
            // A position at or past the end of the list gives the holder null instead of throwing;
            // for example, position 5 with 5 items gets null.
            holder.setData(position<datas.size() ? datas.get(position):null,position);
        }
        return convertView;
    }
}
