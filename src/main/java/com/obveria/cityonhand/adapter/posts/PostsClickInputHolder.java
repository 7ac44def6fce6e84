/*
 * An editable form row with a title, a text field and a unit label. Every text change is written
 * straight into the bound PostsInfoData. Rows flagged as click-select cannot take focus. Tapping
 * one records the row id on the hosting BasePostActivity and starts a selection activity for
 * result, whose result this holder does not read. The unit label comes from the row's own
 * inputUnit first, then from fixed units chosen by title.
 */
package com.obveria.cityonhand.adapter.posts;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.RantHomeSearchActivity;
import com.obveria.cityonhand.activity.post.BasePostActivity;
import com.obveria.cityonhand.activity.post.CarBrandActivity;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.posts.PostsInfoData;
import com.obveria.cityonhand.utils.KeyBoardUtils;
import com.obveria.cityonhand.utils.StringUtils;
import com.obveria.cityonhand.utils.Utils;

public class PostsClickInputHolder extends RecyclerBaseHolder<PostsInfoData> implements TextWatcher, View.OnClickListener {
    private final TextView tv_title;
    private final EditText et_content;
    private final TextView tv_hint;

    public PostsClickInputHolder(View itemView, Context mContext, RecyclerView.Adapter adapter) {
        super(itemView, mContext, adapter);
        tv_title = itemView.findViewById(R.id.tv_title);
        et_content = itemView.findViewById(R.id.et_content);
        tv_hint = itemView.findViewById(R.id.tv_hint);
        // The watcher is attached once per holder, so the setText in bindHolder also triggers
        // afterTextChanged for the newly bound item.
        et_content.addTextChangedListener(this);
        et_content.setOnClickListener(this);
    }

    @Override
    public void bindHolder(int position) {
        final String title = mData.getTitleName();
        // With focus disabled, a tap reaches onClick instead of raising the keyboard.
        if (mData.isInputClickSelected()) {//点击选择类的输入框不获取焦点，点击时跳转选择页面
            et_content.setFocusable(false);
            et_content.setFocusableInTouchMode(false);
            et_content.setCursorVisible(true);
        } else {
            et_content.setFocusableInTouchMode(true);
            et_content.setFocusable(true);
        }
        et_content.setInputType(mData.getInputType());
        // With no custom hint, the title is prefixed; for example, a plain input titled 面积 gets
        // the hint "请输入面积".
        et_content.setHint(TextUtils.isEmpty(mData.getInputHint()) ? ((mData.isInputClickSelected() ? "请选择" : "请输入") + title) : mData.getInputHint());
        et_content.setFocusable(!mData.isInputClickSelected());
        // A null content is shown as empty text, and afterTextChanged then stores "" back into the
        // item.
        et_content.setText(mData.getContent());
        String realTitle;
        if (title.length() == 2) {
            realTitle = StringUtils.getStanceText(title);
        } else {
            realTitle = mData.getTitleName();
        }
        if (mData.isMust()) {
            realTitle = realTitle + "*";
            StringUtils.addForeColorSpan(tv_title, realTitle, "*", mContext.getResources().getColor(R.color.color_ff4800));
        } else {
            tv_title.setText(realTitle);
        }

        // An explicit inputUnit, such as the one the house-resource choice sets on the price row,
        // overrides the title-based units below.
        if (!TextUtils.isEmpty(mData.getInputUnit())) {
            tv_hint.setText(mData.getInputUnit());
        } else if (Utils.getString(R.string.str_height).equals(mData.getTitleName())) {
            tv_hint.setText("cm");
        } else if (Utils.getString(R.string.str_weight).equals(mData.getTitleName())) {
            tv_hint.setText("kg");
        } else if (Utils.getString(R.string.str_price).equals(mData.getTitleName())) {
            // The price row shows "万元" only when postType is 1; otherwise it gets no unit.
            if (mData.getPostType() == 1) {
                tv_hint.setText("万元");
            } else {
                tv_hint.setText("");
            }
        } else if (TextUtils.equals(Utils.getString(R.string.str_area), mData.getTitleName())) {
            tv_hint.setText("㎡");
        } else if (Utils.getString(R.string.str_mileage).equals(mData.getTitleName())) {
            tv_hint.setText("万公里");
        } else {
            tv_hint.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs on every edit, including the setText during binding, so mData always matches
        // the field.
        mData.setContent(s.toString());
    }

    @Override
    public void onClick(View v) {
        if (mData.isInputClickSelected()) {
            KeyBoardUtils.hideSoftInput(v);
            // The host must be a BasePostActivity, or this cast throws; the recorded id tells the
            // activity which row started the selection.
            final BasePostActivity context = (BasePostActivity) mContext;
            context.setOnClickId(mData.getId());
            // Region opens the area search, and postType 1 opens the car brands. Other
            // click-select rows only hide the keyboard.
            if (Utils.getString(R.string.str_region).equals(mData.getTitleName())) {
//                地区选择
                Intent intent = new Intent(mContext, RantHomeSearchActivity.class);
                context.startActivityForResult(intent, IntentCode.REQUEST_AREA);
            } else if (mData.getPostType() == 1) {
                Intent intent = new Intent(mContext, CarBrandActivity.class);
                context.startActivityForResult(intent, IntentCode.REQUEST_CAR_BRAND);
            }
        }
    }
}
