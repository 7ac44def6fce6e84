/*
 * Stand-in for com.android.widget.menu.ExpandView of an outside widget library that no registry
 * serves: the drop-down content of one ExpandTabView tab. The left list holds the entries; tapping
 * one with sub-entries fills the right list with them.
 */
package com.android.widget.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ExpandView<T extends ExpandViewEntity> extends LinearLayout {

    /** Tells the owning ExpandTabView what was tapped. */
    interface OnPickListener {
        void onFatherPicked(int father, boolean hasSons);

        void onSonPicked(int father, int son);
    }

    private final String title;
    private final int iconRes;
    private final List<T> data = new ArrayList<>();
    private final ArrayAdapter<String> fatherAdapter;
    private final ArrayAdapter<String> sonAdapter;
    private final ListView sonList;
    private OnPickListener pickListener;
    private int father = -1;

    public ExpandView(Context context, String title, int iconRes) {
        super(context);
        this.title = title;
        this.iconRes = iconRes;
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        ListView fatherList = new ListView(context);
        fatherAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        fatherList.setAdapter(fatherAdapter);
        sonList = new ListView(context);
        sonList.setBackgroundColor(Color.rgb(245, 245, 245));
        sonAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        sonList.setAdapter(sonAdapter);
        sonList.setVisibility(GONE);
        addView(fatherList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(sonList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        fatherList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                father = position;
                T entity = data.get(position);
                sonAdapter.clear();
                for (int i = 0; i < entity.getSonCount(); i++) {
                    sonAdapter.add(entity.getSonTitle(i));
                }
                sonList.setVisibility(entity.getSonCount() > 0 ? VISIBLE : GONE);
                if (pickListener != null) {
                    pickListener.onFatherPicked(position, entity.getSonCount() > 0);
                }
            }
        });
        sonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pickListener != null) {
                    pickListener.onSonPicked(father, position);
                }
            }
        });
    }

    public void setData(List<T> list) {
        data.clear();
        data.addAll(list);
        fatherAdapter.clear();
        for (T entity : data) {
            fatherAdapter.add(entity.getFatherTitle());
        }
        father = -1;
        sonAdapter.clear();
        sonList.setVisibility(GONE);
    }

    String getTitle() {
        return title;
    }

    int getIconRes() {
        return iconRes;
    }

    T getItem(int position) {
        return data.get(position);
    }

    void setOnPickListener(OnPickListener pickListener) {
        this.pickListener = pickListener;
    }
}
