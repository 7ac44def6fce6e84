/*
 * Shows orders as rows with shop logo and name, order picture, item name, order time, amount paid
 * and a shipped or pending status. stampToDate turns the order time, a numeric string, into
 * minute-precision date text for display.
 */
package com.obveria.cityonhand.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.entity.mine.OrderManageListBean;
import com.obveria.cityonhand.utils.MyGlide;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderManageAdapter extends RecyclerBaseAdapter {

    @Override
    public Object createViewHolder(View itemView, Context context, int viewType) {
        return new OrderManageHolder(itemView, context, this);
    }

    //毫秒时间戳转为日期字符串
    public static String stampToDate(String s){
        // Formats in the device's default time zone and locale, since the pattern is given without
        // either.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Parsing throws NumberFormatException when s is not a decimal long, so a non-numeric time
        // fails the bind.
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_order_manage;
    }

    public static class OrderManageHolder extends RecyclerBaseHolder<OrderManageListBean.OrderManageListInfo> {

        private final ImageView iv_icon;
        private final TextView tv_title;
        private final TextView tv_status;
        private final ImageView iv_pic;
        private final TextView tv_content;
        private final TextView tv_order_time;
        private final TextView tv_money;

        public OrderManageHolder(@NonNull View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_status = itemView.findViewById(R.id.tv_status);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_order_time = itemView.findViewById(R.id.tv_order_time);
            tv_money = itemView.findViewById(R.id.tv_money);
        }

        @Override
        public void bindHolder(int position) {

            // Each image gets two drawables for MyGlide; the picture uses ic_empty for both and
            // the logo ic_my_head for both.
            MyGlide.loadImageUrl(mContext, mData.getOrder_pic(), iv_pic, R.drawable.ic_empty, R.drawable.ic_empty);
            MyGlide.loadImageUrl(mContext, mData.getLogo(), iv_icon, R.mipmap.ic_my_head, R.mipmap.ic_my_head);
            tv_title.setText(mData.getShop_name());
            tv_content.setText(mData.getName());
            // Appending 000 multiplies a seconds value by 1000, e.g. "60" becomes "60000" ms, one
            // minute after the epoch, before formatting.
            tv_order_time.setText(stampToDate(mData.getOrder_time() + "000"));
            tv_money.setText("¥"+ mData.getPay());

            // Both branches set text and colour so a recycled row never keeps the last order's
            // status; only "1" counts as shipped, and null or any other value shows 待发货 in orange.
            if ("1".equals(mData.getDelivered())){
                tv_status.setText("已发货");
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else {
                tv_status.setText("待发货");
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8d1a));
            }
        }
    }
}
