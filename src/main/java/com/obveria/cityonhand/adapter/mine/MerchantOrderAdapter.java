/*
 * Shows a merchant's orders as rows with shop name, order number, picture, item, unit price,
 * quantity and amount paid. The adapter's status decides the row mode: with 0 the status label is
 * clickable and opens OrderShipmentsActivity for that order from the visible OrderListFragment,
 * with 1 the label is restyled to read as shipped. Each holder reads the status when it is created
 * and again when bound, so setStatus has to be called before rows are created for label clicks to
 * match the mode.
 */
package com.obveria.cityonhand.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.mine.MerchantActivity;
import com.obveria.cityonhand.activity.mine.OrderShipmentsActivity;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.mine.MerchantOrderListBean;
import com.obveria.cityonhand.fragment.OrderListFragment;
import com.obveria.cityonhand.utils.MyGlide;

import java.util.List;

public class MerchantOrderAdapter extends RecyclerBaseAdapter {

    /**
     * Row mode shared by every holder; 0 turns the status label into a shipping button and 1 marks
     * rows as shipped, while other values do neither.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public Object createViewHolder(View itemView, Context context, int viewType) {
        return new MerchantOrderHolder(itemView, context, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_merchant_order_list;
    }

    public static class MerchantOrderHolder extends RecyclerBaseHolder<MerchantOrderListBean.MerchantOrderListInfo> implements View.OnClickListener {

        private final MerchantOrderAdapter merchantOrderAdapter;
        private final TextView tv_status_txt;
        private final TextView tv_order_title;
        private final TextView tv_order_number;
        private final ImageView iv_pic;
        private final TextView tv_content;
        private final TextView tv_money;
        private final TextView tv_num;
        private final TextView tv_total_money;
        private int mPosition;

        public MerchantOrderHolder(@NonNull View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
            // Holders only work inside MerchantOrderAdapter, since this cast fails for any other
            // adapter.
            merchantOrderAdapter = (MerchantOrderAdapter) adapter;

            tv_status_txt = itemView.findViewById(R.id.tv_status_txt);
            tv_order_title = itemView.findViewById(R.id.tv_order_title);
            tv_order_number = itemView.findViewById(R.id.tv_order_number);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_total_money = itemView.findViewById(R.id.tv_total_money);
            // Checked once per holder: a holder created while status is 0 keeps its click listener
            // even if status changes later.
            if (merchantOrderAdapter.getStatus() == 0){
                tv_status_txt.setOnClickListener(this);
            }
        }

        @Override
        public void bindHolder(int position) {
            mPosition = position;
            // With status 1 the label loses its background and shows 已发货 in orange; other statuses
            // leave the label as the layout defines it.
            if (merchantOrderAdapter.getStatus() == 1){
                tv_status_txt.setBackground(null);
                tv_status_txt.setText("已发货");
                tv_status_txt.setTextColor(mContext.getResources().getColor(R.color.color_ff8d1a));
            }
            tv_order_title.setText(mData.getShop_name());
            // Prices get 元 appended and the quantity an x prefix, e.g. money 12.5 and num 2 show
            // as "12.5元" and "x2".
            tv_order_number.setText("订单编号：" + mData.getOrder_id());
            MyGlide.loadImageUrl(mContext, mData.getNew_pic(), iv_pic, R.drawable.ic_error, R.drawable.ic_empty);
            tv_content.setText(mData.getName());
            tv_money.setText(mData.getMoney() + "元");
            tv_num.setText("x" + mData.getNum());
            tv_total_money.setText(mData.getPay() + "元");
        }

        /**
         * Requires mContext to be a MerchantActivity, because that activity's fragment manager is
         * searched for the fragment that starts the shipping screen.
         */
        @Override
        public void onClick(View v) {
            // 获取Activity中所有的Fragment
            FragmentManager fragmentManager = ((MerchantActivity) mContext).getSupportFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                // The screen is started from the first visible OrderListFragment. That fragment
                // then gets the result under REQUEST_SHIPMENTS. If none is visible, the click does
                // nothing.
                if (fragment instanceof OrderListFragment) {
                    //找到第一个显示着的Fragment
                    if (fragment.isVisible()) {
                        Intent intent = new Intent(mContext, OrderShipmentsActivity.class);
                        // Sends the bean's id, not the order number shown in tv_order_number, as
                        // order_id.
                        intent.putExtra("order_id", mData.getId());
                        // The row's present position (rows above it may have gone since it was
                        // bound). It lets the receiver find which row to update.
                        intent.putExtra("position", getAdapterPosition());
                        fragment.startActivityForResult(intent, IntentCode.REQUEST_SHIPMENTS);
                        return;
                    }
                }
            }
        }
    }
}
