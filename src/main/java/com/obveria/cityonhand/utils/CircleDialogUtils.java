/*
 * Builds and immediately shows a centered confirm/cancel dialog with the CircleDialog library,
 * styled through its config callbacks. The caller passes the message text and an optional
 * DefaultInterface, and receives the builder after the dialog has been shown. Each button click is
 * forwarded to the matching interface method.
 */
package com.obveria.cityonhand.utils;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;

/**
 * CircleDialog封装
 */
public class CircleDialogUtils {

    /**
     * The dialog takes 0.7 of the width and uses a white background, a 0.4 dim and a corner radius
     * from DisplayUtil.dip2px with 5. It is shown on the activity's support fragment manager
     * before the builder is returned. A null defaultInterface is allowed: the buttons then do
     * nothing beyond the library's own handling.
     */
    public static CircleDialog.Builder showAffirm(FragmentActivity fragmentActivity, String setText, final DefaultInterface defaultInterface) {
        CircleDialog.Builder controller = new CircleDialog.Builder()
                .setGravity(Gravity.CENTER)
                .setWidth(0.7f)
                .setText(setText)
                .setTextColor(Utils.getColor(R.color.colorThree))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        // The message area gets a fixed height from DisplayUtil.dip2px with 80 and
                        // the application instance, so a long message may not fit inside it.
                        params.height = DisplayUtil.dip2px(CityOnHandApplication.getInstance(), 80);
                        params.gravity = Gravity.CENTER;
                    }
                })
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Utils.getColor(R.color.white);
                        params.dimAmount = 0.4f;// 灰度深浅
                    }
                })
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null check is made on each click, because the listener is optional.
                        if (defaultInterface != null)
                            defaultInterface.onAffirm(v);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = Utils.getColor(R.color.action_sheet_blue);
                        params.styleText = Typeface.BOLD;
                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (defaultInterface != null)
                            defaultInterface.onCancel(v);
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = Utils.getColor(R.color.action_sheet_blue);
                    }
                })
                .setRadius(DisplayUtil.dip2px(CityOnHandApplication.getInstance(), 5));
        controller.show(fragmentActivity.getSupportFragmentManager());
        return controller;
    }

    /**
     * Click callbacks for the two buttons, each given the clicked View.
     */
    public interface DefaultInterface {
        void onAffirm(View view);
        void onCancel(View view);
    }
}
