/*
 * A list adapter that shows each BiaozhuEntity's label name in the platform's one-line row,
 * reusing recycled rows.
 */
package com.obveria.cityonhand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obveria.cityonhand.entity.BiaozhuEntity;

import java.util.List;

/**
 * 标主可推荐的标签列表，每行一个标签名。
 */
public class BzShareAdapter extends BaseAdapter {
    private Context context;
    private List<BiaozhuEntity> list;

    public BzShareAdapter(Context context, List<BiaozhuEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null, because it is counted here directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform's simple_list_item_1 layout holds a single TextView with the id text1,
            // which is filled in below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getLabel_name());
        return convertView;
    }
}
