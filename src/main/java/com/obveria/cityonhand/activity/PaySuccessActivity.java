/*
 * Payment-success screen whose two round buttons, bound through ButterKnife, lead on: back to
 * order management, home to MainActivity. Neither button finishes this activity, so it stays in
 * the back stack under the new screen.
 */
package com.obveria.cityonhand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.mine.MyOrderManageActivity;

/**
 * 支付成功
 */
public class PaySuccessActivity extends AppCompatActivity {

    @BindView(R.id.tv_back)
    QMUIRoundButton tvBack;
    @BindView(R.id.tv_home)
    QMUIRoundButton tvHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Must follow setContentView, since the binding searches the window's decor view for
        // tv_back and tv_home.
        ButterKnife.bind(this);
    }

    /**
     * A single handler serves both ids and picks the target screen from the clicked view's id.
     */
    @OnClick({R.id.tv_back, R.id.tv_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                startActivity(new Intent(this, MyOrderManageActivity.class));
                break;
            case R.id.tv_home:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }
}
