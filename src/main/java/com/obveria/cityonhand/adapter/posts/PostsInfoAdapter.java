/*
 * Adapter for the post form list, where each PostsInfoData item's getItemType picks a holder class
 * and a layout. Types 1 to 5 map to the click, double-click, input, photo and video rows. Type -1
 * and any unlisted type get an empty HeadOrFootHolder.
 */
package com.obveria.cityonhand.adapter.posts;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.entity.posts.PostsInfoData;

public class PostsInfoAdapter extends RecyclerBaseAdapter<PostsInfoData, RecyclerBaseHolder> {
    /**
     * 获取类型必须这么获取类型，因为有头布局跟尾布局
     */
    @Override
    public int getItemViewType(int position) {
        if (!isHeaderView(position) && !isFooterView(position)) {
            // With a header, adapter positions are one ahead of data indexes; for example,
            // position 3 reads item 2.
            position = haveHeaderView() ? position - 1 : position;
            return getDatas().get(position).getItemType();
        }
        // Header and footer positions take the base class's view type.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerBaseHolder createViewHolder(View view, Context context, int viewType) {
        // The default label shares the -1 case, so any unknown type still gets a holder instead of
        // failing.
        switch (viewType) {
            default:
            case -1:
                return new HeadOrFootHolder(view, context, this);
            case 1:
                return new PostsClickHolder(view, context, this);
            case 2:
                return new PostsDoubleClickHolder(view, context, this);
            case 3:
                return new PostsClickInputHolder(view, context, this);
            case 4:
                return new PostsPhotoHolder(view, context, this);
            case 5:
                return new PostsVideoHolder(view, context, this);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            default:
            case -1://头布局或者尾布局
                break;
            case 1://点击选择布局
                return R.layout.item_posts_click_select;
            case 2://双点击布局
                return R.layout.item_posts_double_click_select;
            case 3://输入布局
                return R.layout.item_posts_input;
            case 4:
                return R.layout.item_posts_photo;
            case 5:
                return R.layout.item_posts_video;
        }
        // Returned for -1 and any unlisted type.
        return -100;
    }

    /**
     * Header and footer views carry no data, so binding does nothing.
     */
    public static class HeadOrFootHolder extends RecyclerBaseHolder {
        public HeadOrFootHolder(View itemView, Context mContext, RecyclerView.Adapter adapter) {
            super(itemView, mContext, adapter);
        }

        @Override
        public void bindHolder(int position) {

        }
    }
}
