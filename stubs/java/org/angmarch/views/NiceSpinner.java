/*
 * Stand-in for org.angmarch.views.NiceSpinner of an outside spinner library that no registry
 * serves: a TextView showing the chosen entry of its data source. A tap opens the entries in a
 * drop-down list (ListPopupWindow); choosing one shows it and tells the OnItemSelectedListener.
 */
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {

    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final ListPopupWindow popup;
    private AdapterView.OnItemSelectedListener listener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                popup.dismiss();
                if (listener != null) {
                    listener.onItemSelected(parent, view, position, id);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabled() && !items.isEmpty()) {
                    popup.show();
                }
            }
        });
    }

    /** Shows these entries (by toString) in the list; the first one becomes the chosen one. */
    public <T> void attachDataSource(List<T> dataSource) {
        items.clear();
        for (T item : dataSource) {
            items.add(String.valueOf(item));
        }
        adapter.notifyDataSetChanged();
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            setText(items.get(position));
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
