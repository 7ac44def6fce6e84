/*
 * Fills a list of RantHomeSearchBean results from item_rant_home_search, writing each result's
 * name into tv_name; no click logic is set here, so any handling is attached through
 * BaseQuickAdapter.
 */
package com.obveria.cityonhand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.RantHomeSearchBean;

public class RantHomeSearchAdapter extends BaseQuickAdapter<RantHomeSearchBean, BaseViewHolder> {
    public RantHomeSearchAdapter() {
        super(R.layout.item_rant_home_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, RantHomeSearchBean item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
