/*
 * Collects a search term and returns it to the screen that launched this one. An empty field only
 * shows a toast. Otherwise the text goes back as the "fuli_search" extra with result code 1002 and
 * the activity closes, so the caller must start it for a result and check that code.
 */
package com.obveria.cityonhand.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseActivity;

public class FuLiSearchActivity extends BaseActivity {

    @BindView(R.id.window_head_left_image)
    ImageView windowHeadLeftImage;
    @BindView(R.id.fuli_search_edittext)
    EditText fuliSearchEdittext;
    @BindView(R.id.fuli_search_delete_img)
    ImageView fuliSearchDeleteImg;
    @BindView(R.id.fuli_search_btn)
    Button fuliSearchBtn;

    @OnClick({R.id.fuli_search_btn, R.id.fuli_search_delete_img, R.id.window_head_left_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fuli_search_btn:
                //获取点击搜索后的内容
                String search = fuliSearchEdittext.getText().toString();
                // TextUtils.isEmpty rejects an empty string but not whitespace, so an input of "
                // " is still returned as a search.
                if (TextUtils.isEmpty(search)) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("fuli_search", fuliSearchEdittext.getText().toString());
                    // The result is set before finish so that it reaches the caller.
                    setResult(1002,intent);
                    finish();
                }
                break;

            case R.id.fuli_search_delete_img:
                fuliSearchEdittext.setText("");
                break;

            case R.id.window_head_left_image:
                finish();
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fu_li_search;
    }
}
