/*
 * Shows the order-success layout with no other logic, extending AppCompatActivity directly rather
 * than BaseActivity.
 */
package com.obveria.cityonhand.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obveria.cityonhand.R;

/**
 * 购买订单成功
 */
public class OkOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ok_order);
    }
}
