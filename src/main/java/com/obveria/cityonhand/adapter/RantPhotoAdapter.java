/*
 * Shows a grid of photo slots where an empty string item is the add-photo tile and any other item
 * is an image name loaded through MyGlide.
 */
package com.obveria.cityonhand.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.MyGlide;

public class RantPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RantPhotoAdapter() {
        super(R.layout.item_rant_photo);
    }

    /**
     * When true, items are loaded with the local path prefix; when false, with the Api.getURL()
     * base.
     */
    private boolean isPath;

    public boolean isPath() {
        return isPath;
    }

    public void setPath(boolean path) {
        isPath = path;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        String path = "";


        // Items must not be null, since equals is called on them; the add tile hides the delete
        // button and shows the add icon.
        if (item.equals("")) {
            helper.setVisible(R.id.del_img, false);
            helper.setVisible(R.id.iv_img, true);
            ((QMUIRadiusImageView) helper.getView(R.id.rb_add_photo)).setImageResource(R.color.fffafafa);
        } else {
            MyGlide.loadimageUri(getContext(), (isPath ? path : Api.getURL()) + item, (ImageView) helper.getView(R.id.rb_add_photo));
            helper.setVisible(R.id.del_img, true);
            helper.setVisible(R.id.iv_img, false);
        }
    }
}
