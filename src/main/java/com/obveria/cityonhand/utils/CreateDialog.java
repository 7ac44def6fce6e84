/*
 * A plain Android Dialog that inflates R.layout.create_dialog and sizes itself to 80% of the
 * screen width. It holds one EditText and two buttons. One click listener, passed in at
 * construction, serves both buttons.
 */
package com.obveria.cityonhand.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.obveria.cityonhand.R;

public class CreateDialog extends Dialog {

    Activity context;
    private Button cancle_button, sure_button;
    /**
     * This field is public and is only assigned in onCreate, so it is null until the dialog has
     * been created, for example by show().
     */
    public  EditText text_shenqing;
    private View.OnClickListener mClickListener;

    /**
     * No listener is stored here, so both buttons get a null click listener in onCreate.
     */
    public CreateDialog(Activity context) {
        super(context);
        this.context=context;
    }


    /**
     * The same listener goes to both buttons, so it must tell them apart by view id
     * (R.id.cancelBtn or R.id.sure_button).
     */
    protected CreateDialog(Activity context, int themeResId, View.OnClickListener mClickListener) {
        super(context, themeResId);
        this.context = context;
        this.mClickListener = mClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_dialog);

        text_shenqing = (EditText) findViewById(R.id.text_shenqing);
        cancle_button=(Button) findViewById(R.id.cancelBtn);
        sure_button=(Button) findViewById(R.id.sure_button);
        //宽度的设置需要放在setContentView之后
        Window window = getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // For example, a display 1080 pixels wide gives a dialog width of (int)(1080 * 0.8) = 864.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p);

        cancle_button.setOnClickListener(this.mClickListener);
        sure_button.setOnClickListener(this.mClickListener);

        setCancelable(true);//设置为false，点击window之外的地方，dialog就不会消失了，同时它后退键也失效了
    }
}
