/*
 * Part of the stand-in for an outside picker library (com.bigkoo.pickerview) that no registry
 * serves: a plain dialog with a bar (cancel, title, confirm) over side-by-side lists, one per
 * column, each with one chosen row.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {

    protected final PickerConfig config;
    private final Dialog dialog;
    private final LinearLayout container;
    private final LinearLayout columns;
    private final int itemHeight;

    protected BasePickerView(PickerConfig config) {
        this.config = config;
        Context context = config.context;
        int textPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.contentTextSize,
                context.getResources().getDisplayMetrics());
        itemHeight = (int) (textPx * (config.lineSpacingMultiplier + 0.4f));

        TextView cancel = barButton(context, config.cancelText, config.cancelColor);
        TextView title = barButton(context, config.titleText, config.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleSize);
        TextView submit = barButton(context, config.submitText, config.submitColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.titleBgColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        columns = new LinearLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(config.bgColor);
        container.addView(bar);
        container.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight * config.itemVisibleCount));
        FrameLayout root = new FrameLayout(context);
        int gravity = config.gravity != PickerConfig.UNSET ? config.gravity
                : config.dialog ? Gravity.CENTER : Gravity.BOTTOM;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        if (config.dialog) {
            params.leftMargin = params.rightMargin = textPx * 2;
        }
        root.addView(container, params);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(config.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity);
            if (config.outSideColor != PickerConfig.UNSET) {
                // Only the colour's alpha is used, as the dim level, so its red, green and blue
                // parts have no effect in this stub; the library paints the area around the picker
                // with the whole colour.
                window.setDimAmount(Color.alpha(config.outSideColor) / 255f);
            }
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BasePickerView.this.config.cancelListener != null) {
                    BasePickerView.this.config.cancelListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dialog.dismiss();
            }
        });
    }

    /** The confirm button was tapped: tell the listener what is chosen. */
    protected abstract void onSubmit(View v);

    /** A row of a column was chosen by the user. */
    protected abstract void onColumnChanged();

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Never null in this stub, whatever isDialog was given; in the library a Dialog is made only
     * when isDialog(true) is set, so this gives null for the bottom-panel form.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel (bar and lists) inside the dialog's FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private static TextView barButton(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected Column addColumn(String label) {
        Column column = new Column(label);
        columns.addView(column.list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return column;
    }

    /** One list of the picker; its chosen row is drawn in the centre colour. */
    protected final class Column extends BaseAdapter {
        final ListView list;
        private final String label;
        private final List<String> items = new ArrayList<>();
        private int selected;

        Column(String label) {
            this.label = label == null ? "" : label;
            list = new ListView(config.context);
            // A line is drawn here between every pair of rows, unlike the library's wheel, which
            // draws the divider colour only above and below the centre row.
            list.setDivider(new ColorDrawable(config.dividerColor));
            list.setDividerHeight(1);
            list.setVerticalScrollBarEnabled(false);
            list.setAdapter(this);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(position);
                    onColumnChanged();
                }
            });
        }

        void setItems(List<String> values) {
            items.clear();
            items.addAll(values);
            select(selected);
        }

        void setShown(boolean shown) {
            list.setVisibility(shown ? View.VISIBLE : View.GONE);
        }

        /** Chooses the row (kept inside the list) and scrolls it to the middle. */
        void select(int position) {
            selected = Math.max(0, Math.min(position, items.size() - 1));
            notifyDataSetChanged();
            list.setSelection(Math.max(0, selected - config.itemVisibleCount / 2));
        }

        int getSelected() {
            return selected;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(config.context);
                view.setGravity(Gravity.CENTER);
                view.setSingleLine(true);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.contentTextSize);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            }
            boolean chosen = position == selected;
            view.setText(!config.centerLabel || chosen ? items.get(position) + label : items.get(position));
            view.setTextColor(chosen ? config.textColorCenter : config.textColorOut);
            return view;
        }
    }
}
