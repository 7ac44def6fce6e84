/*
 * Shows each PopupSpnnerBean of the drop-down list as a row holding its name.
 */
package com.obveria.cityonhand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.PopupSpnnerBean;

/**
 * The choices of a GMSpnner's drop-down list, one name per row.
 */
public class GMSpnnerAdapter extends BaseQuickAdapter<PopupSpnnerBean, BaseViewHolder> {

    /**
     * No list is passed here, so the adapter starts empty and gets its choices later through the
     * base adapter.
     */
    public GMSpnnerAdapter() {
        super(R.layout.item_gm_spnner);
    }

    @Override
    protected void convert(BaseViewHolder holder, PopupSpnnerBean item) {
        holder.setText(R.id.tv_spnner_name, item.getName());
    }
}
