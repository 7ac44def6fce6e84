/*
 * A form row with a title and a button; tapping the button opens a three-level options picker, a
 * single-list options picker or a date picker. The choice is shown on the button and written back
 * into the bound PostsInfoData. Other rows are found by title in the adapter's shared data list.
 * Picking a house-resource option rewrites the payment-way options and price unit on other rows
 * and sends an async house-type request. That request's success and onFailure callbacks then
 * replace the house-type row's option list.
 */
package com.obveria.cityonhand.adapter.posts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.posts.PostsInfoData;
import com.obveria.cityonhand.entity.posts.house.HouseTypeBean;
import com.obveria.cityonhand.entity.posts.house.PostSelectedTypeInfo;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.KeyBoardUtils;
import com.obveria.cityonhand.utils.PickerViewUtils;
import com.obveria.cityonhand.utils.PostUtils;
import com.obveria.cityonhand.utils.StringUtils;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

/**
 * The holder itself receives clicks, picker results and network callbacks, so each of them acts on
 * whichever mData is bound when it fires.
 */
public class PostsClickHolder extends RecyclerBaseHolder<PostsInfoData> implements View.OnClickListener, OnOptionsSelectListener, OnTimeSelectListener, MyOkHttp.OkResultInterface {

    private final QMUIRoundButton bt_name;
    private final TextView tv_title;
    private final PostsInfoAdapter postsInfoAdapter;
    private final OptionsPickerView optionsPickerView;
    /**
     * Not final: a new date picker is built on each click of a row that has no option list.
     */
    private TimePickerView datePicker;

    public PostsClickHolder(View itemView, Context mContext, RecyclerView.Adapter adapter) {
        super(itemView, mContext, adapter);
        // The cast ties this holder to PostsInfoAdapter; any other adapter type throws
        // ClassCastException here.
        this.postsInfoAdapter = (PostsInfoAdapter) adapter;
        tv_title = itemView.findViewById(R.id.tv_title);
        bt_name = itemView.findViewById(R.id.bt_name);
        bt_name.setOnClickListener(this);
        // One options picker per holder, reused across every item this holder is bound to.
        optionsPickerView = PickerViewUtils.getOptionsPickerView(mContext, this);
    }

    @Override
    public void bindHolder(int position) {
        final String title = mData.getTitleName();
        String realTitle;
        // Titles of exactly two characters go through StringUtils.getStanceText; all other lengths
        // are shown unchanged.
        if (title.length() == 2) {
            realTitle = StringUtils.getStanceText(title);
        } else {
            realTitle = mData.getTitleName();
        }
        // addForeColorSpan sets tv_title's text itself, so setText is only needed in the branch
        // for optional rows.
        if (mData.isMust()) {
            realTitle += "*";
            StringUtils.addForeColorSpan(tv_title, realTitle, "*", mContext.getResources().getColor(R.color.color_ff4800));
        } else {
            tv_title.setText(realTitle);
        }

        // Showing the stored content keeps an earlier choice visible after the holder is recycled
        // and rebound.
        bt_name.setText(mData.getContent());
    }

    private void getHouseType(int postType) {
//        拉去数据
        FormBody formBody = new FormBody.Builder().add("status", postType + "").build();
        // The response is parsed into a HouseTypeBean and handed to this holder's success or
        // onFailure.
        MyOkHttp.postForAsync(Api.getURL() + "action/ac_house/house_type", formBody, this, new HouseTypeBean());
    }

    @Override
    public void onClick(View v) {
        // Tapping the theme row does nothing at all, not even hiding the keyboard.
        if (Utils.getString(R.string.str_theme).equals(mData.getTitleName())) {
            return;
        }
        // Tapping the house-resource row does nothing once the house-type row or the payment-way
        // row has content.
        if (TextUtils.equals(mData.getTitleName(), Utils.getString(R.string.str_house_resource))) {
            final PostsInfoData postInfoByName = PostUtils.getPostInfoByName(postsInfoAdapter.getDatas(), Utils.getString(R.string.str_house_type));
            final PostsInfoData postInfopayName = PostUtils.getPostInfoByName(postsInfoAdapter.getDatas(), Utils.getString(R.string.str_payment_way));
            final String content = postInfoByName.getContent();
            final String content1 = postInfopayName.getContent();
            if (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(content1)) {
                return;
            }
        }
        // In three-level mode the first, second and third click types hold list indexes, saved by
        // onOptionsSelect, so the previous choice is preselected.
        if (mData.isClickMultistageOptions()) {
            final int firstClickType = mData.getFirstClickType();
            final int secondClickType = mData.getSecondClickType();
            final int thirdClickType = mData.getThirdClickType();
            optionsPickerView.setSelectOptions(firstClickType, secondClickType, thirdClickType);
            optionsPickerView.setNPicker(mData.getOptions1(), mData.getOptions2(), mData.getOptions3());
            optionsPickerView.show();
        } else {
            // If the row named by bindTitle exists but is still empty, a "请先选择" toast names it and
            // no picker opens; if that row is absent, the click goes on.
            if (!TextUtils.isEmpty(mData.getBindTitle())) {
                final PostsInfoData postInfoByName = PostUtils.getPostInfoByName(postsInfoAdapter.getDatas(), mData.getBindTitle());
                if (postInfoByName != null && TextUtils.isEmpty(postInfoByName.getContent())) {
                    ToastUtil.showShort("请先选择" + mData.getBindTitle());
                    return;
                }
            }
            final List<PostSelectedTypeInfo> listClickOptionsFirst = mData.getListClickOptionsFirst();
            if (listClickOptionsFirst != null) {
                // Here the first click type is an option id, not an index, so it is mapped to a
                // position; a negative result leaves the picker's default selection.
                int position = PostUtils.getPostTypePositionById(listClickOptionsFirst, mData.getFirstClickType());
                if (position >= 0) {
                    optionsPickerView.setSelectOptions(position);
                }
                optionsPickerView.setPicker(listClickOptionsFirst);
                optionsPickerView.show();
            } else {//如果列表没数据那么使用日期选择
                // The third argument is true only for the "年龄" row.
                datePicker = PickerViewUtils.getDatePicker(mContext, this, "年龄".equals(mData.getTitleName()));
                datePicker.show();
            }
        }

//        收起键盘
        KeyBoardUtils.hideSoftInput(v);
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // This uses the same branch test as onClick, so the indexes refer to the lists that were
        // shown.
        if (mData.isClickMultistageOptions()) {
            final List options1Items = mData.getOptions1();
            final List options2Items = mData.getOptions2();
            final List options3Items = mData.getOptions3();
            if (options1Items == null && options2Items == null && options3Items == null) {
                return;
            }
            // The three chosen strings are joined with no separator; for example, "A", "B" and "C"
            // become "ABC".
            String tx = (String) options1Items.get(options1) + (String) options2Items.get(option2) + (String) options3Items.get(options3);
            bt_name.setText(tx);
            mData.setContent(tx);
            mData.setFirstClickType(options1);
            mData.setSecondClickType(option2);
            mData.setThirdClickType(options3);
        } else {
            final List<PostSelectedTypeInfo> typeInfos = mData.getListClickOptionsFirst();
            if (typeInfos != null) {
                //根据下标拿到对应的实例
                if (options1 < typeInfos.size()) {
                    // options1 is a position in the list, but the id of that entry is what gets
                    // stored as the first click type.
                    PostSelectedTypeInfo postSelectedTypeInfo = typeInfos.get(options1);
                    bt_name.setText(postSelectedTypeInfo.getName());
                    mData.setContent(postSelectedTypeInfo.getName());
                    mData.setFirstClickType(postSelectedTypeInfo.getId());
                    // House-resource choice: id 1 loads payment options from house_pay_way and
                    // sets the price unit to "元/月". Id 2 loads house_pay_way_sell and sets "万元".
                    // Any other id changes neither, but still refreshes the row and requests house
                    // types.
                    if (TextUtils.equals(Utils.getString(R.string.str_house_resource), mData.getTitleName())) {
                        final PostsInfoData popay = PostUtils.getPostInfoByName(postsInfoAdapter.getDatas(), Utils.getString(R.string.str_payment_way));
                        final PostsInfoData priceInfo = PostUtils.getPostInfoByName(postsInfoAdapter.getDatas(), Utils.getString(R.string.str_price));
                        //房源性质选中之后，判断出租还是出售设置价格单位以及设置付款方式
                        if (popay != null && priceInfo != null) {
                            switch (mData.getFirstClickType()) {
                                case 1:
                                    // PostsClickInputHolder shows the inputUnit set here in
                                    // preference to its own title-based units.
                                    popay.setListClickOptionsFirst(PostUtils.buildPostSelectedTypeInfos(0, mContext.getResources().getStringArray(R.array.house_pay_way)));
                                    priceInfo.setInputUnit("元/月");
                                    break;
                                case 2:
                                    popay.setListClickOptionsFirst(PostUtils.buildPostSelectedTypeInfos(0, mContext.getResources().getStringArray(R.array.house_pay_way_sell)));
                                    priceInfo.setInputUnit("万元");
                                    break;
                            }
                            //刷新布局
                            postsInfoAdapter.notifyItemChanged(priceInfo.getId());
                        }
                        //网络请求并设置房屋类型
                        getHouseType(mData.getFirstClickType());
                    }
                }
            }
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Stored in whole seconds; for example, 1,500,000 ms becomes 1500.
        mData.setFirstTime(date.getTime() / 1000);
        bt_name.setText(Utils.dateToString(date));
        mData.setContent(Utils.dateToString(date));
    }

    @Override
    public void success(BaseBean baseBean) {
        // Results of any other bean type are ignored.
        if (baseBean instanceof HouseTypeBean) {
            List<PostSelectedTypeInfo> coverimgs = ((HouseTypeBean) baseBean).getObj();
            PostsInfoData houseTypeData = PostUtils.getPostInfoByName(postsInfoAdapter.getDatas(), Utils.getString(R.string.str_house_type));
            // A null or empty result leaves the house-type row's earlier options in place; no
            // notify is issued, so the new list is used the next time that row's picker opens.
            if (coverimgs != null && coverimgs.size() > 0 && houseTypeData != null) {
                houseTypeData.setListClickOptionsFirst(coverimgs);
            }
        }
    }

    /**
     * On failure the house-type row's options are cleared and a toast is shown.
     */
    @Override
    public void onFailure(String tag, String msg, String info) {
        PostsInfoData houseTypeData = PostUtils.getPostInfoByName(postsInfoAdapter.getDatas(), Utils.getString(R.string.str_house_type));
        if (houseTypeData != null) {
            // Setting an empty list rather than null keeps the house-type row on the
            // options-picker path in onClick, not the date-picker path.
            houseTypeData.setListClickOptionsFirst(new ArrayList<PostSelectedTypeInfo>());
        }
        ToastUtil.showShort("获取房屋类型失败");
    }
}
