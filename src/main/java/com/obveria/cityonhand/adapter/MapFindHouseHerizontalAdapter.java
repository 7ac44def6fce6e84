/*
 * Renders a horizontal list of InMapBean names. Every item whose serial_no equals the one set by
 * setSerial_no gets a blue border and blue text; all others get a gray border and dark text.
 */
package com.obveria.cityonhand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.InMapBean;

public class MapFindHouseHerizontalAdapter extends BaseQuickAdapter<InMapBean, BaseViewHolder> {
    private   int position=0;
    private String serial_no="";

    public MapFindHouseHerizontalAdapter() {
        super(R.layout.item_pop_map_find_house_herizontal);
    }


    @Override
    protected void convert(BaseViewHolder holder, InMapBean item) {
        holder.setText(R.id.tv_name,item.getName());
        if(serial_no.equals(item.getSerial_no())){
            holder.setBackgroundResource(R.id.tv_name,R.drawable.conner2_blue_sold_stroken);
            // The colors are opaque ARGB ints.
            holder.setTextColor(R.id.tv_name,0xFF0084FF);
        }else{
            holder.setBackgroundResource(R.id.tv_name,R.drawable.conner3_gray_storke);
            holder.setTextColor(R.id.tv_name,0xFF333333);
        }

    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
    /**
     * Redraws every item, so both the old and the new selection update.
     */
    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
        notifyDataSetChanged();
    }
}
