/*
 * Binds one row per InformationSettingBean in a RecyclerView. Each item's type picks its layout:
 * single-line text, multi-line text, sex picker or photo. The two text types show the stored
 * value, and while the user types they report each new text, with the row's current adapter
 * position, through the callback set by getText. Each text field keeps its watcher in a view tag,
 * so a recycled row can drop that watcher before new text is written. getText must be called
 * before any typing reaches a watcher, because afterTextChanged calls the callback directly.
 */
package com.obveria.cityonhand.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.InformationSettingBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.MyGlide;
import com.obveria.cityonhand.widget.GMSpnner;

import java.util.List;

public class InfomationSettingAdapter extends BaseMultiItemQuickAdapter<InformationSettingBean, BaseViewHolder> {
    EditTextCallBack editTextCallBack;

    public InfomationSettingAdapter(List<InformationSettingBean> data) {
        super(data);
        // Type numbers map to layouts: 0 is single-line text, 1 multi-line text, 2 sex picker and
        // 3 photo. convert switches on the same numbers.
        addItemType(0, R.layout.item_information_setting_sigle_line_edittext);
        addItemType(3, R.layout.item_information_setting_photo);
        addItemType(1, R.layout.item_information_setting_more_line_edittext);
        addItemType(2, R.layout.item_information_setting_sex);
    }

    @Override
    protected void convert(final BaseViewHolder helper, InformationSettingBean item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_name, item.getName());
                EditText edt1 = helper.getView(R.id.et_name);
                edt1.setHint(item.getContent());//这里设置输入框可输入
                edt1.setFocusableInTouchMode(true);
                // The stored value is written into the field. With an empty value the hint shows
                // the item's content.
                clearWatcher(edt1);
                helper.setText(R.id.et_name, item.getValue());
                addWatcher(edt1, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The position is read when the text changes, not when the row was bound,
                        // so a move after binding is reflected.
                        editTextCallBack.text(s.toString(), helper.getAdapterPosition());
                    }
                });
                break;
            case 3:
                helper.setText(R.id.tv_name, item.getName());
                ImageView imageView = helper.getView(R.id.img);
                // The value is used as a path appended to the base URL from Api.
                MyGlide.loadimageUri(getContext(), Api.getURL() + item.getValue(), imageView);
                // Any value other than the empty string, null included, hides the add-photo icon.
                // Only an empty value shows it.
                if (!"".equals(item.getValue())) {
                    helper.setVisible(R.id.iv_add_photo, false);
                } else {
                    helper.setVisible(R.id.iv_add_photo, true);
                }
                break;
            case 1:
                helper.setText(R.id.tv_name, item.getName());
                EditText edt = helper.getView(R.id.et_name);
                edt.setHint(item.getContent());//这里设置输入框可输入
                edt.setFocusableInTouchMode(true);
                // This is the same watcher swap as the single-line case: detach before writing the
                // value, then attach after.
                clearWatcher(edt);
                helper.setText(R.id.et_name, item.getValue());
                addWatcher(edt, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        editTextCallBack.text(s.toString(), helper.getAdapterPosition());

                    }
                });
                break;
            case 2:
                helper.setText(R.id.tv_name, item.getName());
                // With an empty value the picker's text is not set and is left as it was.
                if (!"".equals(item.getValue())) {
                    GMSpnner bt_sex = helper.getView(R.id.bt_sex);
                    bt_sex.setTextTxt(item.getValue());
                }
                break;
        }
    }

    private void clearWatcher(EditText edt) {
        // addWatcher stores the watcher with the et_name id as the tag key. A field that never had
        // one holds no TextWatcher there, so nothing is removed.
        Object old = edt.getTag(R.id.et_name);
        if (old instanceof TextWatcher) {
            edt.removeTextChangedListener((TextWatcher) old);
        }
    }

    private void addWatcher(EditText edt, TextWatcher watcher) {
        edt.addTextChangedListener(watcher);
        edt.setTag(R.id.et_name, watcher);
    }

    /**
     * Stores the callback that both text watchers call on every change. A later call replaces the
     * earlier one.
     */
    public void getText(EditTextCallBack editTextCallBack1) {
        this.editTextCallBack = editTextCallBack1;
    }

    public interface EditTextCallBack {
        void text(String s, int adpterposion);
    }
}
