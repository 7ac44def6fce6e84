/*
 * A PopupWindow whose content is a vertical LinearLayout built in code. addAction stores each item
 * in mActionItems and adds a matching TextView row, so list index and row order stay the same.
 * Each row's click listener captures its index when the row is created. The listener field is read
 * only at click time, so setItemOnClickListener works before or after rows are added.
 */
package com.obveria.cityonhand.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" menu under a title bar button: one row per ActionItem (icon and title), in the order
 * they were added. A tap closes the menu and reports the item and its position.
 */
public class TitlePopup extends PopupWindow {

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }

    private final Context mContext;
    private final LinearLayout mList;
    /**
     * Parallel to the children of mList: entry i is the item behind row i.
     */
    private final List<ActionItem> mActionItems = new ArrayList<>();
    private OnItemOnClickListener mItemOnClickListener;

    /**
     * width and height are pixel sizes or layout constants such as WRAP_CONTENT.
     */
    public TitlePopup(Context context, int width, int height) {
        super(context);
        mContext = context;
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        mList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setContentView(mList);
        setWidth(width);
        setHeight(height);
        // With focus and outside touch both on, a tap outside the menu closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
    }

    public void addAction(ActionItem action) {
        // A null item adds no row and takes no position, so later items still number from 0
        // without gaps.
        if (action == null) {
            return;
        }
        // The position is the list size before adding, e.g. the third item added gets 2.
        final int position = mActionItems.size();
        mActionItems.add(action);
        int pad = dp(12);
        TextView row = new TextView(mContext);
        row.setText(action.mTitle);
        row.setTextColor(ContextCompat.getColor(mContext, R.color.colorThree));
        row.setTextSize(15);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad * 2, pad);
        Drawable icon = action.mDrawable;
        if (icon != null) {
            icon = icon.mutate();
            // The icon is sized to 20 dp square; setCompoundDrawables uses exactly these bounds
            // rather than the drawable's intrinsic size.
            icon.setBounds(0, 0, dp(20), dp(20));
            row.setCompoundDrawables(icon, null, null, null);
            row.setCompoundDrawablePadding(pad);
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so a listener that opens another screen or popup
                // starts with this menu closed.
                dismiss();
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(mActionItems.get(position), position);
                }
            }
        });
        mList.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Drops the menu down from the anchor (the title bar button), its end edges aligned. */
    public void show(View anchor) {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        mItemOnClickListener = onItemOnClickListener;
    }

    private int dp(int value) {
        // Scales by screen density and rounds to the nearest pixel, e.g. 12 dp at density 2.75
        // gives 33 px.
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }
}
