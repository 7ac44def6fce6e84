/*
 * A form row with two buttons, such as a from/to pair, that share one date picker and one options
 * picker. isChickFirst records which button opened a picker, so the picker callbacks write to the
 * matching slot. The first button writes content, the first click type and the first time; the
 * second writes extraContent, the second click type and the second time. isClickDate decides per
 * row whether both buttons use dates or option lists.
 */
package com.obveria.cityonhand.adapter.posts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.entity.posts.PostsInfoData;
import com.obveria.cityonhand.entity.posts.house.PostSelectedTypeInfo;
import com.obveria.cityonhand.utils.PickerViewUtils;
import com.obveria.cityonhand.utils.PostUtils;
import com.obveria.cityonhand.utils.Utils;

import java.util.Date;
import java.util.List;

public class PostsDoubleClickHolder extends RecyclerBaseHolder<PostsInfoData> implements View.OnClickListener, OnTimeSelectListener, OnOptionsSelectListener {
    /**
     * Defaults to true and is set on every click before a picker opens, so a callback always
     * targets the button that was tapped last.
     */
    private boolean isChickFirst = true;

    private final QMUIRoundButton bt_name_first;
    private final QMUIRoundButton bt_name_second;
    private final TimePickerView datePicker;
    private final OptionsPickerView optionsPickerView;
    private final TextView tv_title;

    public PostsDoubleClickHolder(View itemView, Context mContext, RecyclerView.Adapter adapter) {
        super(itemView, mContext, adapter);
        tv_title = itemView.findViewById(R.id.tv_title);
        bt_name_first = itemView.findViewById(R.id.bt_name_first);
        bt_name_second = itemView.findViewById(R.id.bt_name_second);
        bt_name_first.setOnClickListener(this);
        bt_name_second.setOnClickListener(this);
        // Both pickers are built once per holder and reused; the date picker is made with the
        // false flag.
        datePicker = PickerViewUtils.getDatePicker(mContext, this, false);
        optionsPickerView = PickerViewUtils.getOptionsPickerView(mContext, this);
    }

    @Override
    public void bindHolder(int position) {
        tv_title.setText(mData.getTitleName());
        bt_name_first.setText(mData.getContent());
        bt_name_second.setText(mData.getExtraContent());
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.bt_name_first:
                isChickFirst = true;
                if (mData.isClickDate()) {
                    datePicker.show();
                } else {
                    final List<PostSelectedTypeInfo> listClickOptionsFirst = mData.getListClickOptionsFirst();
                    // The stored first click type is an option id; a negative position from the
                    // lookup leaves the picker's default selection.
                    int position = PostUtils.getPostTypePositionById(listClickOptionsFirst, mData.getFirstClickType());
                    if (position >= 0) {
                        optionsPickerView.setSelectOptions(position);
                    }
                    optionsPickerView.setPicker(listClickOptionsFirst);
                    // Calling show only while the picker is hidden stops a quick second tap from
                    // showing it again.
                    if (!optionsPickerView.isShowing()) {
                        optionsPickerView.show();
                    }
                }
                break;
            case R.id.bt_name_second:
                isChickFirst = false;
                if (mData.isClickDate()) {
                    datePicker.show();
                } else {
                    final List<PostSelectedTypeInfo> listClickOptionsSecond = mData.getListClickOptionsSecond();
                    // Same as the first button, but with the second option list and the second
                    // click type.
                    int position = PostUtils.getPostTypePositionById(listClickOptionsSecond, mData.getSecondClickType());
                    if (position >= 0) {
                        optionsPickerView.setSelectOptions(position);
                    }
                    optionsPickerView.setPicker(listClickOptionsSecond);
                    if (!optionsPickerView.isShowing()) {
                        optionsPickerView.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        if (isChickFirst) {
            bt_name_first.setText(Utils.dateToString(date));
            mData.setContent(Utils.dateToString(date));
            // Stored in seconds; for example, 2,000,000 ms becomes 2000.
            mData.setFirstTime(date.getTime() / 1000);
        } else {
            bt_name_second.setText(Utils.dateToString(date));
            mData.setExtraContent(Utils.dateToString(date));
            mData.setSecondTime(date.getTime() / 1000);
        }
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Only options1, a position in the single list, is used; a null list or an out-of-range
        // position leaves the row unchanged.
        if (isChickFirst) {
            final List<PostSelectedTypeInfo> typeInfos = mData.getListClickOptionsFirst();
            if (typeInfos != null) {
                //根据下标拿到对应的实例
                if (options1 < typeInfos.size()) {
                    PostSelectedTypeInfo postSelectedTypeInfo = typeInfos.get(options1);
                    bt_name_first.setText(postSelectedTypeInfo.getName());
                    mData.setContent(postSelectedTypeInfo.getName());
                    mData.setFirstClickType(postSelectedTypeInfo.getId());
                }
            }
        } else {
            final List<PostSelectedTypeInfo> typeInfos = mData.getListClickOptionsSecond();
            if (typeInfos != null) {
                //根据下标拿到对应的实例
                if (options1 < typeInfos.size()) {
                    PostSelectedTypeInfo postSelectedTypeInfo = typeInfos.get(options1);
                    bt_name_second.setText(postSelectedTypeInfo.getName());
                    mData.setExtraContent(postSelectedTypeInfo.getName());
                    // The id, not the position, is stored, which matches the id lookup that
                    // preselects the option in onClick.
                    mData.setSecondClickType(postSelectedTypeInfo.getId());
                }
            }
        }
    }
}
