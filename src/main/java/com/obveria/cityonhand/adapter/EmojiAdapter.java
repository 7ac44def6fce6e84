/*
 * Fills the chat emoji panel, one cell per EmojiBean, binding each bean's image to the cell's
 * picture.
 */
package com.obveria.cityonhand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.EmojiBean;

import java.util.List;

/**
 * 聊天表情面板：每格一个表情图片。
 */
public class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {

    public EmojiAdapter(List<EmojiBean> data) {
        super(R.layout.item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiBean item) {
        // getImg must give a drawable resource id, because it goes straight to setImageResource.
        helper.setImageResource(R.id.iv_emoji, item.getImg());
    }
}
