package com.obveria.cityonhand.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.RantCheckBoxBean;

import java.util.List;

/**
 * Rows of named options with a toggle icon.
 */
public class RantCheakBoxAdapter extends BaseQuickAdapter<RantCheckBoxBean, BaseViewHolder> {
    public RantCheakBoxAdapter(int id, List<RantCheckBoxBean> list) {
        super(id, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RantCheckBoxBean item) {
        helper.setText(R.id.txt, item.getName());
        helper.setImageResource(R.id.cheakbox, item.getType() ? R.mipmap.ck_rant_on : R.mipmap.ck_rant_off);
        // A click flips the item's flag through setType, then shows the on or off icon for the new
        // value. The icon is also set from the item's flag when the row is bound.
        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setType();
                if (item.getType()){
                    helper.setImageResource(R.id.cheakbox,R.mipmap.ck_rant_on);
                }else {
                    helper.setImageResource(R.id.cheakbox,R.mipmap.ck_rant_off);
                }
            }
        });
    }
}
