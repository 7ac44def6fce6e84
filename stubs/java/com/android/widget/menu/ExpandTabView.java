/*
 * Stand-in for com.android.widget.menu.ExpandTabView of an outside widget library that no registry
 * serves: a row of tabs, one per ExpandView. A tab opens its ExpandView as a drop-down; the chosen
 * entry (and sub-entry) is reported to the listener with the tab's index and becomes the tab text.
 */
package com.android.widget.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ExpandTabView extends LinearLayout {

    public interface onSelectListerer {
        void onFatherSelect(int Title, int parent);

        void onSonSelect(int Title, int parent, int tab);

        void onFinish();
    }

    private final PopupWindow popup;
    private onSelectListerer listener;

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        popup = new PopupWindow(context);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics()));
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    public void setData(ExpandView<?>... views) {
        removeAllViews();
        for (int i = 0; i < views.length; i++) {
            addTab(i, views[i]);
        }
    }

    public void setOnSelectLis(onSelectListerer listener) {
        this.listener = listener;
    }

    private void addTab(final int index, final ExpandView<?> view) {
        final TextView tab = new TextView(getContext());
        tab.setText(view.getTitle());
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(Color.DKGRAY);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tab.setPadding(pad, pad, pad, pad);
        if (view.getIconRes() != 0) {
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, view.getIconRes(), 0);
            tab.setCompoundDrawablePadding(pad / 2);
        }
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup.isShowing()) {
                    popup.dismiss();
                    return;
                }
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                popup.setContentView(view);
                popup.showAsDropDown(ExpandTabView.this);
            }
        });
        view.setOnPickListener(new ExpandView.OnPickListener() {
            @Override
            public void onFatherPicked(int father, boolean hasSons) {
                if (listener != null) {
                    listener.onFatherSelect(index, father);
                }
                if (!hasSons) {
                    tab.setText(view.getItem(father).getFatherTitle());
                    popup.dismiss();
                }
            }

            @Override
            public void onSonPicked(int father, int son) {
                if (listener != null) {
                    listener.onSonSelect(index, father, son);
                }
                tab.setText(view.getItem(father).getSonTitle(son));
                popup.dismiss();
            }
        });
    }
}
