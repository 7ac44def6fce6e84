/*
 * Lists past search keys as text rows and, when a listener is registered, reports the tapped row's
 * position and key through onItemClickLis.
 */
package com.obveria.cityonhand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obveria.cityonhand.R;

import java.util.List;

public class SearchHistoryAdapter extends ArrayAdapter<String >  {

    private onItemClickLis listener=null;

    public SearchHistoryAdapter(Context context, List<String > objects) {
        // The resource id 0 is never used for inflation, because getView inflates
        // item_search_history itself.
        super(context, 0, objects);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=LayoutInflater.from(getContext()).inflate(R.layout.item_search_history,null);
            viewHolder.item_search_key_textview=convertView.findViewById(R.id.item_search_key_textview);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.item_search_key_textview.setText(getItem(position));
        // Set on every bind so the click uses this row's position; the listener field is read at
        // click time, so a listener registered after the rows were drawn still gets the event.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.OnItemClick(position, getItem(position));
            }
        });
        return convertView;
    }


    public void setOnItemClick(onItemClickLis listener){
        this.listener=listener;
    }

    private class ViewHolder{
        public TextView item_search_key_textview;
    }
    public interface onItemClickLis{
        public void OnItemClick(int position,String key);
    }
}
