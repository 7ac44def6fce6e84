/*
 * Lets the user pay to push a forum post. It loads the push settings, prices the chosen number of
 * pushes, and submits the payment with a password. onResume fetches the settings for the intent's
 * "id" each time the screen comes back. success fills the labels and stores pushInfo, which both
 * the price watcher and the confirm button need. The watcher keeps totalPrice in step with the
 * count field, and startPush sends that stored total. Both requests report to success or
 * onFailure, which tells them apart by reply type or request URL.
 */
package com.obveria.cityonhand.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.MyPayActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.mine.PushInfoBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.widget.GMTitleBar;

import okhttp3.FormBody;

/**
 * 我的推送页面
 */
public class MyPushActivity extends BaseActivity implements MyOkHttp.OkResultInterface {

    @BindView(R.id.gb_title)
    GMTitleBar gbTitle;
    @BindView(R.id.et_push_title)
    TextView etPushTitle;
    @BindView(R.id.et_push_people)
    TextView etPushPeople;
    @BindView(R.id.tv_push_count)
    TextView tvPushCount;
    @BindView(R.id.et_push_count)
    EditText etPushCount;
    @BindView(R.id.et_push_price)
    TextView etPushPrice;
    @BindView(R.id.tv_push_balance)
    TextView tvPushBalance;
    @BindView(R.id.bt_affirm_push)
    Button btAffirmPush;

    // 页面展示数据
    private PushInfoBean.PushInfo pushInfo;
    // 总价格
    private long totalPrice;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_push;
    }

    @Override
    protected void initViews() {
        // 推送次数输入框监听
        etPushCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty count shows 0 but leaves totalPrice at its last value. The confirm
                // handler rejects an empty count before totalPrice is ever sent.
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        // If the text does not parse, for example a count too large for an int,
                        // the exception is swallowed and the old total stays.
                        Integer.parseInt(editable.toString());
                        // No total can be computed before the settings arrive. success rewrites
                        // the field's text, so this code runs again once they do.
                        if (pushInfo != null) {
                            // The parsed count times the unit price. For example, 3 pushes at a
                            // unit price of 20 gives 60, shown as "60e币".
                            totalPrice = Integer.parseInt(etPushCount.getText().toString()) * pushInfo.getOne_price();
                            etPushPrice.setText(totalPrice + "e币");
                        }
                    } catch (Exception e) {
                    }
                } else {
                    etPushPrice.setText("0e币");
                }
            }
        });

        gbTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取页面数据
        String forumId = getIntent().getStringExtra("id");
        // Dismissed again in success or onFailure.
        showLoadingView(R.string.loading, 1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("u_id", CityOnHandApplication.UserPF.readUid());
        builder.add("forum_id", forumId);
        MyOkHttp.postForAsync(Api.getURL() + "action/tag/getPushSetting", builder.build(), this, new PushInfoBean());
    }

    @Override
    public void success(BaseBean baseBean) {
        dismissLoadingView();
        if (baseBean instanceof PushInfoBean) {
            pushInfo = ((PushInfoBean) baseBean).getObj();
            etPushTitle.setText(pushInfo.getForum_name());
            etPushPeople.setText(pushInfo.getUser_nickname());
            tvPushCount.setText("预计推送：" + pushInfo.getCount() + "次");
            tvPushBalance.setText("账户余额：" + pushInfo.getUser_price() + "e币");
            // Setting the field to its own text fires the watcher, so the price is worked out now
            // that pushInfo is set. The cursor is then moved to the end.
            etPushCount.setText(etPushCount.getText().toString());
            etPushCount.setSelection(etPushCount.length());
        } else if ((Api.getURL() + "action/tag/push_pay_ajax").equals(baseBean.getRequestUrl())) {
            ToastUtil.showShort("推送成功");
            finish();
        }
    }

    @Override
    public void onFailure(String strErrCode, String orgErrMsg, String objErrMsg) {
        dismissLoadingView();
        // This exact server message sends the user to the recharge screen. The message is still
        // shown as a toast either way.
        if (orgErrMsg != null && orgErrMsg.equals("e币不足，请充值")) {
            startActivity(new Intent(MyPushActivity.this, MyPayActivity.class));
        }
        ToastUtil.showShort(orgErrMsg);
    }


    @OnClick({R.id.tv_recharge, R.id.bt_affirm_push})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                startActivity(new Intent(this, MyPayActivity.class));
                break;
            case R.id.bt_affirm_push:
                // Nothing can be paid for before the settings have loaded.
                if (pushInfo == null) {
                    return;
                }
                if (TextUtils.isEmpty(etPushCount.getText().toString())) {
                    ToastUtil.showShort("请输入推送次数");
                    return;
                }
                // Rejects counts made only of zeros, such as "0" or "000", which the empty check
                // above lets through.
                if (etPushCount.getText().toString().matches("0+")) {
                    ToastUtil.showShort("推送次数需大于0");
                    return;
                }
                final EditText et = new EditText(this);
                // Masks the password as it is typed.
                et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                new AlertDialog.Builder(this).setTitle("请输入支付密码").setView(et).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String password = et.getText().toString();
                        // An empty password clears the input and sends nothing. The dialog still
                        // closes, because AlertDialog buttons dismiss it.
                        if (!TextUtils.isEmpty(password)) {
                            startPush(password);
                        } else {
                            ToastUtil.showShort("密码不可为空");
                            et.setText("");
                        }
                    }
                }).setNegativeButton("取消", null).show();
                break;
        }
    }


    /**
     * 推送操作逻辑
     *
     * @param password 支付密码
     */
    private void startPush(String password) {
        showLoadingView(R.string.loading, 1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("u_id", CityOnHandApplication.UserPF.readUid());
        // The total last worked out by the count watcher; it is not recomputed here.
        builder.add("price", totalPrice + "");
        builder.add("forum_id", pushInfo.getForum_id());
        builder.add("type", pushInfo.getType());
        builder.add("forum_name", pushInfo.getForum_name());
        builder.add("num", etPushCount.getText().toString());
        builder.add("psw", password);
        // A plain BaseBean reply is recognised in success by its request URL.
        MyOkHttp.postForAsync(Api.getURL() + "action/tag/push_pay_ajax", builder.build(), this, new BaseBean());
    }

}
