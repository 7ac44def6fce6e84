package com.obveria.cityonhand.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.cityonhand.R;

/**
 * The day counts a post can be pinned for; one is selected (position), and rmb is the price of one
 * day in the chosen slot, so the total is days × rmb.
 */
public class ArticleUpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int positions = 0;
    private int rmb = 0;

    public ArticleUpAdapter() {
        super(R.layout.item_article_up_day);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        boolean selected = holder.getAdapterPosition() - getHeaderLayoutCount() == positions;
        holder.setText(R.id.tv_day, item + "天");
        holder.setBackgroundColor(R.id.tv_day, ContextCompat.getColor(getContext(),
                selected ? R.color.color_0084ff : R.color.app_background_color));
        holder.setTextColor(R.id.tv_day, ContextCompat.getColor(getContext(),
                selected ? R.color.white : R.color.colorThree));
    }

    public void setPositions(int positions) {
        this.positions = positions;
        notifyDataSetChanged();
    }

    public int getPositions() {
        return positions;
    }

    public void setRmb(int rmb) {
        this.rmb = rmb;
    }

    public int getRmb() {
        return rmb;
    }

    /** The price of the selected days, as shown. */
    public String getRmbAll() {
        return Integer.valueOf(getData().get(positions)) * rmb + "";
    }
}
