/*
 * Shows MyStoreEntity items as single-line rows inflated from item_mystore, one row per item, each
 * labelled with a name taken from that item.
 */
package com.obveria.cityonhand.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.MyStoreEntity;

import java.util.List;

public class MyStoreAdapter extends ArrayAdapter<MyStoreEntity> {
    public MyStoreAdapter(Context context, int resource, List<MyStoreEntity> objects) {
        super(context, resource, objects);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // The text view is looked up again on every call, whether or not a row is recycled, since
        // no holder is kept.
        if (convertView==null){
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.item_mystore,null);
            textView=convertView.findViewById(R.id.item_store_textview);
        }else {
            textView=convertView.findViewById(R.id.item_store_textview);
        }
        MyStoreEntity item = getItem(position);
        // TextUtils.isEmpty is true for both null and an empty string, so a missing forum name
        // falls back to the welfare name; otherwise the forum name is shown.
        String name = TextUtils.isEmpty(item.getForum_name()) ? item.getWelfare_name() : item.getForum_name();
        textView.setText(name);
        return convertView;
    }
}
