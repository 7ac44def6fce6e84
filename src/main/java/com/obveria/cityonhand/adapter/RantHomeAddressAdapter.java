/*
 * Fills a list of AddressBean.CityBean items from item_popup_spinner, writing each city's name
 * into tv_name and nothing else; the data is supplied through BaseQuickAdapter.
 */
package com.obveria.cityonhand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.AddressBean;

public class RantHomeAddressAdapter  extends BaseQuickAdapter<AddressBean.CityBean, BaseViewHolder> {
    public RantHomeAddressAdapter() {
        super(R.layout.item_popup_spinner);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CityBean item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
