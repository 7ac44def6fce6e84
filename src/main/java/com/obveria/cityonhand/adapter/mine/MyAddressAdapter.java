/*
 * Lists saved addresses, each row showing name and phone, city, district and street, a default tag
 * and a selected mark, plus an edit button that opens AddAddressActivity on that address.
 */
package com.obveria.cityonhand.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.AddAddressActivity;
import com.obveria.cityonhand.activity.mine.MyAddressListActivity;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.AddressListBean;

public class MyAddressAdapter extends RecyclerBaseAdapter {

    @Override
    public Object createViewHolder(View itemView, Context context, int viewType) {
        return new MyAddressHolder(itemView, context, this);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_address;
    }

    public static class MyAddressHolder extends RecyclerBaseHolder<AddressListBean.AddressListInfo> implements View.OnClickListener {

        private final TextView tv_user_name;
        private final TextView tv_address;
        private final TextView tv_address_edit;
        private final ImageView iv_selected;
        private final TextView tv_default_tag;

        public MyAddressHolder(@NonNull View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_address_edit = itemView.findViewById(R.id.tv_address_edit);
            iv_selected = itemView.findViewById(R.id.iv_selected);
            tv_default_tag = itemView.findViewById(R.id.tv_default_tag);
            tv_address_edit.setOnClickListener(this);
        }

        @Override
        public void bindHolder(int position) {
            // Name and phone are joined by two spaces and the three address parts by single
            // spaces, e.g. name "A" and tel "123" show as "A  123".
            tv_user_name.setText(mData.getName() + "  " + mData.getTel());
            tv_address.setText(mData.getShiname() + " " + mData.getQuname() + " " + mData.getAddress());
            // "1".equals is used so a null is_default hides the tag instead of throwing; any value
            // other than "1" counts as not default.
            tv_default_tag.setVisibility("1".equals(mData.getIs_default()) ? View.VISIBLE : View.GONE);
            // Selection comes from the bean on each bind, so a recycled row shows the new item's
            // state.
            iv_selected.setSelected(mData.isSelected());
        }

        @Override
        public void onClick(View v) {
            // The bean goes in as address_data with is_edit set to true; the result returns to
            // MyAddressListActivity under REQUEST_ADD_ADDARESS, so the holder's context must be
            // that activity or the cast fails.
            Intent intent = new Intent(mContext, AddAddressActivity.class);
            intent.putExtra("is_edit", true);
            intent.putExtra("address_data", mData);
            ((MyAddressListActivity) mContext).startActivityForResult(intent, IntentCode.REQUEST_ADD_ADDARESS);
        }
    }
}
