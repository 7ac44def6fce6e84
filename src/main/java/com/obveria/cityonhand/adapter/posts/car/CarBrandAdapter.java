/*
 * Shows the brand list from one flat list in which letter rows and brand rows are mixed; each
 * item's own type picks both the row's layout and whether the holder shows its first letter or its
 * brand name.
 */
package com.obveria.cityonhand.adapter.posts.car;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.entity.posts.car.CarBrandBean;

/**
 * 品牌列表：itemType 1 是首字母的分组行，2 是品牌行(bname)，CarBrandActivity排好顺序。
 */
public class CarBrandAdapter extends RecyclerBaseAdapter<CarBrandBean.CarBrandInfo.CarBrandInfoChild, RecyclerBaseHolder> {

    @Override
    public int getItemViewType(int position) {
        if (!isHeaderView(position) && !isFooterView(position)) {
            // The data list holds no header, so when a header view is present the adapter position
            // is one ahead of the data index; for example, position 3 reads item 2.
            return getDatas().get(haveHeaderView() ? position - 1 : position).getItemType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any type other than 1 falls to the brand row layout, the same layout the series list
        // uses.
        return viewType == 1 ? R.layout.item_car_brand_letter : R.layout.item_car_type;
    }

    @Override
    public RecyclerBaseHolder createViewHolder(View view, Context context, int viewType) {
        return new CarBrandHolder(view, context, this);
    }

    public static class CarBrandHolder extends RecyclerBaseHolder<CarBrandBean.CarBrandInfo.CarBrandInfoChild> {
        private final TextView tv_name;

        public CarBrandHolder(View itemView, Context context, RecyclerView.Adapter adapter) {
            super(itemView, context, adapter);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bindHolder(int position) {
            tv_name.setText(mData.getItemType() == 1 ? mData.getBfirst_letter() : mData.getBname());
        }
    }
}
