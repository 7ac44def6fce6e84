/*
 * A full-width popup with three buttons: take a photo, pick from the album, and cancel. The
 * constructor inflates the layout, gives the two picture buttons the caller's listener and makes
 * cancel dismiss. It also sets the size, focus and outside-touch behaviour; showing the popup is
 * left to the caller.
 */
package com.obveria.cityonhand.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obveria.cityonhand.R;

/**
 * 选择图片来源的弹窗：拍照、从相册选择、取消。
 * The two choices go to the caller's listener, which tells them apart by R.id.takePhotoBtn and
 * R.id.pickPhotoBtn; cancel only closes the popup.
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null);
        // This class does not dismiss the popup for these two buttons; closing it is up to the
        // caller's listener.
        view.findViewById(R.id.takePhotoBtn).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.pickPhotoBtn).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the back key close the popup, and outside-touchable lets a tap
        // outside it do the same.
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent background; some platform versions dismiss on an outside touch only
        // when a background is set.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
