/*
 * Adapter for a grid of image path strings, each drawn with the item_rant_photo layout. A
 * non-empty entry shows the image loaded from the server base URL plus its path, with a delete
 * icon; an empty entry shows an add icon. Tapping an add entry opens the image picker with this
 * adapter's request code, so the host context must be a BaseActivity.
 */
package com.obveria.cityonhand.adapter.posts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.MyGlide;
import com.obveria.cityonhand.utils.PictureSelectedUtils;
import com.zhihu.matisse.MimeType;

public class PostsPictureAdapter extends RecyclerBaseAdapter<String, PostsPictureAdapter.PostsPictureHolder> {
    public static int REQUEST_CODE_CHOOSE_PHOTO = 1001;

    /**
     * Largest number of photos the grid holds; the picker count in onClick is derived from it.
     */
    public static final int PICTURE_MAX_NUM = 9;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_rant_photo;
    }

    @Override
    public PostsPictureHolder createViewHolder(View convertView, Context context, int viewType) {
        return new PostsPictureHolder(convertView, context, this);
    }


    public static class PostsPictureHolder extends RecyclerBaseHolder<String> implements View.OnClickListener {

        private final ImageView iv_add_img;
        private final QMUIRadiusImageView rb_add_photo;
        private final ImageView del_img;

        public PostsPictureHolder(View itemView, Context context, RecyclerView.Adapter mAdapter) {
            super(itemView, context, mAdapter);
            iv_add_img = itemView.findViewById(R.id.iv_img);
            rb_add_photo = itemView.findViewById(R.id.rb_add_photo);
            del_img = itemView.findViewById(R.id.del_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindHolder(int position) {
            // Entries that are null or empty are treated as the add tile: plain background, add
            // icon shown, delete icon hidden.
            if (TextUtils.isEmpty(mData)) {
                iv_add_img.setVisibility(View.VISIBLE);
                rb_add_photo.setImageResource(R.color.fffafafa);
                del_img.setVisibility(View.GONE);
            } else {
                // Stored entries are relative paths, so the server base URL is prefixed before
                // loading.
                MyGlide.loadimageUri(mContext, Api.getURL() + mData, rb_add_photo);
                iv_add_img.setVisibility(View.GONE);
                del_img.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // Only the add tile opens the picker. The count asked for is 10 on an empty list,
            // otherwise 9 minus the photos, the add tile being one of the items. Example: 3 items gives 7.
            if (TextUtils.isEmpty(mData)) {
                PictureSelectedUtils.getChoose((BaseActivity) mContext, MimeType.ofImage()
                        , ((PostsPictureAdapter) mAdapter).getDatas().size() == 0 ? 10 : PICTURE_MAX_NUM + 1 - ((PostsPictureAdapter) mAdapter).getDatas().size()
                        , REQUEST_CODE_CHOOSE_PHOTO, true);
            }
        }
    }
}
