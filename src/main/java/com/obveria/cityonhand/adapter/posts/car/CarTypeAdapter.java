/*
 * Shows car series in a single-type list: every row uses the item_car_type layout, and its holder
 * writes the series name of its item into tv_name.
 */
package com.obveria.cityonhand.adapter.posts.car;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.entity.posts.car.CarTypeBean;

/**
 * 车系列表：每行一个车系名(sname)。
 */
public class CarTypeAdapter extends RecyclerBaseAdapter<CarTypeBean.CarTypeInfo, RecyclerBaseHolder> {

    @Override
    public int getLayoutId(int viewType) {
        // Every view type maps to one layout, since series rows have no groups.
        return R.layout.item_car_type;
    }

    @Override
    public RecyclerBaseHolder createViewHolder(View view, Context context, int viewType) {
        return new CarTypeHolder(view, context, this);
    }

    public static class CarTypeHolder extends RecyclerBaseHolder<CarTypeBean.CarTypeInfo> {
        private final TextView tv_name;

        public CarTypeHolder(View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
            // The text view is looked up once per holder and reused on every bind.
            tv_name = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bindHolder(int position) {
            tv_name.setText(mData.getSname());
        }
    }
}
