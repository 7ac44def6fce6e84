/*
 * Binds house listings from MapHouseListBean into list rows: title, relative time, community name,
 * price, distance, up to four tags and a cover image. It implements LoadMoreModule, so the list
 * can page in more rows at its end.
 */
package com.obveria.cityonhand.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.MapHouseListBean;
import com.obveria.cityonhand.utils.MyGlide;

public class MapFindHouseVerticalAdapter extends BaseQuickAdapter<MapHouseListBean, BaseViewHolder> implements LoadMoreModule {


    public MapFindHouseVerticalAdapter() {
        super(R.layout.item_popup_find_house);
    }

    @Override
    protected void convert(BaseViewHolder holder, MapHouseListBean item) {
        holder.setText(R.id.tv_title, item.getName());//房源标题
        // The suffix 前 is appended to the time string, so a value of 3小时 shows as 3小时前.
        holder.setText(R.id.tv_time, item.getTime() + "前");//时间
        holder.setText(R.id.tv_name, item.getXiaoqu());//小区名字
        holder.setText(R.id.tv_rmb, item.getPrice());//价格
        // The distance is shown in kilometres exactly as given, with no rounding here.
        holder.setText(R.id.tv_km, "该房源距离您 " + item.getJuli() + "KM");

        // Up to four tags fill the fixed slots qb_tab0 to qb_tab3, and entries past the fourth are
        // ignored. An empty tag hides its slot, and a null tag list throws. Slots past the end of
        // the list are hidden.
        for (int id : new int[]{R.id.qb_tab0, R.id.qb_tab1, R.id.qb_tab2, R.id.qb_tab3}) {
            // Every slot starts GONE, so a recycled row does not keep tags from its earlier item.
            holder.setGone(id, true);
        }
        // setVisible(false) makes an empty tag INVISIBLE, which keeps its space, while unused
        // slots stay GONE. Example: tags [a, "", b] show a, a blank gap and b, and slot 3 is gone.
        for (int i = 0; i < item.getLable().size(); i++) {
            if (i == 0) {
                if (item.getLable().get(0).equals("")) {
                    holder.setVisible(R.id.qb_tab0, false);
                } else {
                    holder.setVisible(R.id.qb_tab0, true);

                    holder.setText(R.id.qb_tab0, item.getLable().get(0));
                }
            } else if (i == 1) {
                if (item.getLable().get(1).equals("")) {
                    holder.setVisible(R.id.qb_tab1, false);
                } else {
                    holder.setVisible(R.id.qb_tab1, true);
                    holder.setText(R.id.qb_tab1, item.getLable().get(1));
                }
            } else if (i == 2) {
                if (item.getLable().get(2).equals("")) {
                    holder.setVisible(R.id.qb_tab2, false);
                } else {
                    holder.setVisible(R.id.qb_tab2, true);
                    holder.setText(R.id.qb_tab2, item.getLable().get(2));
                }
            }else if (i == 3) {
                if (item.getLable().get(3).equals("")) {
                    holder.setVisible(R.id.qb_tab3, false);
                } else {
                    holder.setVisible(R.id.qb_tab3, true);
                    holder.setText(R.id.qb_tab3, item.getLable().get(3));
                }
            }

        }
        // The cover address is passed to MyGlide as it is, without the Api base URL.
        MyGlide.loadimageUri(getContext(), item.getFmpic(), (ImageView) holder.getView(R.id.iv_img));

    }


}
