/*
 * Binds each cell of the picture grid through ChatGridImageHolder. A null entry or DEFAULT_ADD
 * shows the add button with no delete key. Any other entry is loaded as a picture with a delete
 * key. A delete removes the entry from the adapter's datas. It then either hands the change to
 * mOnDeleteListener or, when no listener is set, refreshes the grid itself.
 */
package com.obveria.cityonhand.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.adapter.DefaultBaseAdapter;
import com.obveria.cityonhand.base.holder.DefaultBaseHolder;
import com.obveria.cityonhand.utils.MyGlide;

/**
 * 发帖/回复的图片九宫格：每格一张所选图片，右上角的删除键把它从datas里去掉再告诉onDeleteListener
 * (position, path)；占位项DEFAULT_ADD显示为添加按钮，没有删除键。
 */
public class ChatGridImageAdapter extends DefaultBaseAdapter<String> {
    /**
     * The add cell's entry, the DEFAULT_ADD of SendActivity and ForumSendVideoActivity.
     */
    public static final String DEFAULT_ADD = "camera_default";

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_chat_grid_image;
    }

    @Override
    public DefaultBaseHolder createViewHolder(View view, Context context, int viewType) {
        return new ChatGridImageHolder(view, this);
    }

    public static class ChatGridImageHolder extends DefaultBaseHolder<String> {
        private final ChatGridImageAdapter adapter;
        private final ImageView iv_img;
        private final ImageView iv_delete;

        public ChatGridImageHolder(View view, ChatGridImageAdapter adapter) {
            super(view, adapter);
            this.adapter = adapter;
            iv_img = view.findViewById(R.id.iv_img);
            iv_delete = view.findViewById(R.id.iv_delete);
        }

        @Override
        public void setData(final String path, final int position) {
            // A null path is drawn the same as the add cell.
            if (path == null || DEFAULT_ADD.equals(path)) {
                iv_img.setImageResource(R.drawable.send_add_btn);
                iv_delete.setVisibility(View.GONE);
                // Clears the delete listener, because this holder may have been reused from a
                // picture cell.
                iv_delete.setOnClickListener(null);
                return;
            }
            MyGlide.loadimageUri(mContext, path, iv_img);
            iv_delete.setVisibility(View.VISIBLE);
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at binding. With a delete listener set,
                    // redrawing the grid is left to that listener; without one, the adapter
                    // refreshes itself.
                    adapter.datas.remove(position);
                    if (adapter.mOnDeleteListener != null) {
                        adapter.mOnDeleteListener.onDelete(position, path);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
