/*
 * Lists the car recommendation phrases as plain strings, with one phrase as each cell's text.
 */
package com.obveria.cityonhand.adapter.posts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.cityonhand.R;

/**
 * 卖车的推荐语标签(car_recommend)：每格一个词，点过的(selected)换颜色，PostsCarActivity把它加进备注。
 */
public class PostCarRecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layout is fixed and no data is passed, so the phrases are supplied afterwards.
     */
    public PostCarRecommendAdapter() {
        super(R.layout.item_post_car_recommend);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_recommend, item);
    }
}
