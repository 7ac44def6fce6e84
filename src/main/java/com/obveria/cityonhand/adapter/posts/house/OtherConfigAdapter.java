/*
 * Shows the house's other-config options as cells with a name and a check icon; the icon is chosen
 * from each item's selected flag on every bind, so a cell changes only once the adapter rebinds
 * it.
 */
package com.obveria.cityonhand.adapter.posts.house;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.entity.posts.house.CheckConfigBean;

/**
 * 房产的其他配置：每格一个名称和勾选图标；PostsHouseActivity点击时切换selected并换图标。
 */
public class OtherConfigAdapter extends RecyclerBaseAdapter<CheckConfigBean, RecyclerBaseHolder> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ranthome_cheakbox;
    }

    @Override
    public RecyclerBaseHolder createViewHolder(View view, Context context, int viewType) {
        return new OtherConfigHolder(view, context, this);
    }

    public static class OtherConfigHolder extends RecyclerBaseHolder<CheckConfigBean> {
        private final TextView txt;
        private final ImageView cheakbox;

        public OtherConfigHolder(View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
            // Both views are found once when the holder is made and are reused for every item it
            // shows.
            txt = itemView.findViewById(R.id.txt);
            cheakbox = itemView.findViewById(R.id.cheakbox);
        }

        @Override
        public void bindHolder(int position) {
            txt.setText(mData.getName());
            // Selected shows ck_rant_on and unselected shows ck_rant_off; because both branches
            // set an image, a recycled cell never keeps the previous item's icon.
            cheakbox.setImageResource(mData.isSelected() ? R.mipmap.ck_rant_on : R.mipmap.ck_rant_off);
        }
    }
}
