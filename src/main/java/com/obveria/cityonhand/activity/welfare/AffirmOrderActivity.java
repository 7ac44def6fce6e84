/*
 * Runs the order confirmation screen for one welfare item, from loading the item to starting
 * payment. On start it posts the item id from the intent to load the item and the user's default
 * address. The user can then change the quantity (the server checks stock), pick another address
 * on a separate screen, choose Alipay or WeChat, and pay. Every server reply arrives in success()
 * or onFailure(), and success() branches on the reply's bean type, so each request's handling
 * depends on the bean it was sent with. A pay result comes either through the Alipay listener or
 * through a broadcast receiver registered in initViews and released in onDestroy.
 */
package com.obveria.cityonhand.activity.welfare;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.PaySuccessActivity;
import com.obveria.cityonhand.activity.mine.MyAddressListActivity;
import com.obveria.cityonhand.alipay.AliPayManager;
import com.obveria.cityonhand.alipay.PayResult;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.AddressListBean;
import com.obveria.cityonhand.entity.AffirmOrderBean;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.CheckInventoryBean;
import com.obveria.cityonhand.entity.CreateOrderBean;
import com.obveria.cityonhand.entity.PayBean;
import com.obveria.cityonhand.entity.WxPayBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.receiver.base.BaseReceiverFactory;
import com.obveria.cityonhand.receiver.base.Communication;
import com.obveria.cityonhand.receiver.base.ReceiverFactory;
import com.obveria.cityonhand.utils.MyGlide;
import com.obveria.cityonhand.utils.PickerViewUtils;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.widget.GMTitleBar;
import com.obveria.cityonhand.wxapi.PlatformConfigConstant;
import com.obveria.cityonhand.wxapi.WxPayManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 确认订单
 */
public class AffirmOrderActivity extends BaseActivity implements MyOkHttp.OkResultInterface, OnOptionsSelectListener,
        AliPayManager.PayResultListener, Communication {


    @BindView(R.id.gm_title)
    GMTitleBar gmTitle;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.cv_pic)
    CardView cvPic;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.v_content_line)
    View vContentLine;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_edit_number)
    LinearLayout llEditNumber;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.tv_not_address)
    TextView tvNotAddress;
    @BindView(R.id.cl_address)
    View clAddress;
    @BindView(R.id.v_company_line)
    View vCompanyLine;
    @BindView(R.id.bt_subtract)
    Button bt_subtract;
    @BindView(R.id.bt_add)
    Button bt_add;
    @BindView(R.id.cl_pay_way)
    View cl_pay_way;

    /**
     * Built only when initViews gets past the empty w_id check, so it can still be null in
     * onDestroy.
     */
    private ReceiverFactory receiverFactory;

    /**
     * Null until the order-info reply arrives; the pay click returns early while it is null.
     */
    private AffirmOrderBean.AffirmOrderInfo.WelfareBean welfare;

    /**
     * Set only by setAddressInfo, from either the server's default address or the address list
     * result; paying does nothing while it is empty.
     */
    private String addressId;
    /**
     * Item id taken from the intent extra "w_id"; checkInventory skips its request when this is
     * empty.
     */
    private String w_id;
    private OptionsPickerView optionsPickerView;
    /**
     * Label order matters: the picker index selects a label, and the requests send pay_type "1"
     * only when the shown label equals the first entry.
     */
    private List<String> payWay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_affirm_order;
    }

    @Override
    protected void initDatas() {

    }

    /**
     * Called after a stock reply or any failure, because the plus and minus handlers disable their
     * button to keep stock requests from overlapping.
     */
    private void setEditEnable(){
        if (!bt_add.isEnabled()) {
            bt_add.setEnabled(true);
        }
        if (!bt_subtract.isEnabled()) {
            bt_subtract.setEnabled(true);
        }
    }

    @Override
    protected void initViews() {
        //顶部标题栏设置
        gmTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish() ;
            }
        });

        Intent intent = getIntent();
        w_id = intent.getStringExtra("w_id");
        // With no item id nothing else is set up: no request, no picker and no receiver. The
        // pay-way click checks for a null picker, and onDestroy checks for a null receiver.
        if (TextUtils.isEmpty(w_id)){
            return;
        }
        FormBody.Builder param = new FormBody.Builder();
        param.add("u_id", CityOnHandApplication.UserPF.readUid());
        param.add("welfare_id", w_id);

        // The reply comes back as an AffirmOrderBean in success(), or as a call to onFailure.
        MyOkHttp.postForAsync(Api.getURL() + "action/welfare/addOrder", param.build(), this, new AffirmOrderBean());

        optionsPickerView = PickerViewUtils.getOptionsPickerView(this, this);

        payWay = new ArrayList<>();
        payWay.add("支付宝");
        payWay.add("微信");

        // A picked row comes back through onOptionsSelect, which writes its label into tvPayWay.
        optionsPickerView.setPicker(payWay);

        aliPayManager = AliPayManager.getInstance();

        // Listens for the WeChat pay success action; matching intents arrive in startCommunicate.
        IntentFilter intentFilter = new IntentFilter(PlatformConfigConstant.WEICHAT_PAY_OK);
        receiverFactory = BaseReceiverFactory.getInstance();
        receiverFactory.buildReceiver(this, intentFilter, this);
    }

    private AliPayManager aliPayManager;

    /**
     * Unit price string from the server, which is multiplied by the quantity in the stock branch
     * of success().
     */
    private String now_price;


    @Override
    public void success(BaseBean baseBean) {
        // One callback serves four requests, so the reply type picks the branch.
        if (baseBean instanceof AffirmOrderBean){
            AffirmOrderBean.AffirmOrderInfo affirmOrderInfo = ((AffirmOrderBean) baseBean).getObj();

            welfare = affirmOrderInfo.getWelfare();
            AffirmOrderBean.AffirmOrderInfo.Address address = affirmOrderInfo.getAddress();
            // An address counts only if it has a non-empty id; otherwise the no-address hint shows
            // and addressId stays null, so pay stays blocked.
            if (address != null && !TextUtils.isEmpty(address.getId())) {
                tvAddressName.setVisibility(View.VISIBLE);
                tvUserName.setVisibility(View.VISIBLE);
                setAddressInfo(address.getId(), address.getAddress(), address.getTel(), address.getName(), address.getIs_default(), address.getShiname(), address.getQuname());
            } else {
                tvNotAddress.setVisibility(View.VISIBLE);
            }

            if (welfare != null) {

                int welfare_remain = welfare.getWelfare_remain();

                // With no stock the pay button is disabled, but the item details are still filled
                // in.
                if (welfare_remain <= 0){
                    ToastUtil.showShort("库存不足");
                    btPay.setEnabled(false);
                }

                now_price = welfare.getNow_price();
                tvCompanyName.setText(welfare.getShop_name());
                tvContent.setText(welfare.getWelfare_name());
                tvMoney.setText(now_price);
                // The total starts as one unit's price, until a stock check changes the quantity.
                tvTotalMoney.setText(now_price);

                MyGlide.loadimageUri(this, welfare.getWelfare_pic(), ivPic);
            }

        } else if (baseBean instanceof CheckInventoryBean) {
            CheckInventoryBean checkInventoryBean = (CheckInventoryBean) baseBean;
            CheckInventoryBean.CheckInventoryInfo obj = checkInventoryBean.getObj();
            // The quantity the server returns becomes the shown quantity, whatever number was
            // requested.
            tvNum.setText(obj.getNum());
            try {
                int newNum = Integer.parseInt(obj.getNum());
                BigDecimal price = new BigDecimal(now_price);
                // BigDecimal keeps the cents exact: price "12.50" times num "3" gives "37.50".
                tvTotalMoney.setText(price.multiply(BigDecimal.valueOf(newNum)).toPlainString());
            }catch (Exception e){
                // unparsable price or quantity leaves the total unchanged
            }
            // Buttons are re-enabled even when parsing failed, since the request has finished.
            setEditEnable();
        } else if (baseBean instanceof CreateOrderBean){
            CreateOrderBean.CrateOrderInfo crateOrderInfo = ((CreateOrderBean) baseBean).getObj();
            // The new order's money and id feed straight into the payment request.
            startPay(crateOrderInfo.getMoney(), crateOrderInfo.getOrder_id());
        } else if (baseBean instanceof PayBean){
            PayBean.PayInfo obj = ((PayBean) baseBean).getObj();
            String paytype = obj.getPaytype();
            String payMessage = obj.getPaymessage().toString();
            // Type "2" treats the pay message as WeChat order JSON; if WeChat is not installed,
            // nothing is launched. Any other type passes the message to Alipay.
            if ("2".equals(paytype)) {
                if (WxPayManager.isWxAppInstalled(this)){
                    WxPayBean wxPayBean = FastJsonUtils.parseObject(payMessage, WxPayBean.class);
                    WxPayManager.startPay(this, wxPayBean);
                }
            }else {
                aliPayManager.startPay(payMessage, this, this);
            }
            // Closes the loading view that createOrder opened.
            dismissLoadingView();
        }
    }

    /**
     * Stores the address id and shows city, district and street on one line; the default tag shows
     * only when is_default is "1".
     */
    private void setAddressInfo(String addressId, String address, String tel, String name, String is_default, String shiname, String quname) {
        this.addressId = addressId;
        tvAddressName.setText(shiname + " " + quname + " " + address);
        tvUserName.setText(tel + "  " + name);
        tvDefault.setVisibility("1".equals(is_default) ? View.VISIBLE : View.GONE);
    }

    /**
     * Shared by every request, so it both re-enables the quantity buttons after a failed stock
     * check and closes the loading view after a failed order or pay call.
     */
    @Override
    public void onFailure(String code, String msg, String detail) {
        setEditEnable();
        ToastUtil.showShort(msg);
        dismissLoadingView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address list's own result code is handled, and the address arrives as the
        // Parcelable extra "address_data".
        if (requestCode == IntentCode.REQUEST_ADDARESS_LIST && resultCode == IntentCode.RESULT_ADDARESS_LIST) {
            if (data == null) {
                return;
            }
            AddressListBean.AddressListInfo info = data.getParcelableExtra("address_data");
            if (info == null) {
                return;
            }
            // Switches the card from the no-address state to the filled state before the fields
            // are written.
            if (tvAddressName.getVisibility() != View.VISIBLE) {
                tvAddressName.setVisibility(View.VISIBLE);
            }
            if (tvUserName.getVisibility() != View.VISIBLE) {
                tvUserName.setVisibility(View.VISIBLE);
            }
            if (tvNotAddress.getVisibility() != View.GONE) {
                tvNotAddress.setVisibility(View.GONE);
            }
            setAddressInfo(info.getId(), info.getAddress(), info.getTel(), info.getName(), info.getIs_default(), info.getShiname(), info.getQuname());
        }
    }

    @OnClick({R.id.bt_pay, R.id.cl_address, R.id.bt_subtract, R.id.bt_add, R.id.cl_pay_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_pay_way:
                if (optionsPickerView == null || payWay == null) {
                    break;
                }
                String pay_way_old = tvPayWay.getText().toString();
                // Text that is not a known label, such as the layout's first text, falls back to
                // the first option so indexOf never returns -1.
                if (!payWay.contains(pay_way_old)) {
                    pay_way_old = payWay.get(0);
                }
                optionsPickerView.setSelectOptions(payWay.indexOf(pay_way_old));
                optionsPickerView.show();
                break;
            case R.id.cl_address:
                Intent intent = new Intent(this, MyAddressListActivity.class);
                // The current id goes along with the request; the chosen address comes back
                // through onActivityResult.
                intent.putExtra("address_id", addressId);
                startActivityForResult(intent, IntentCode.REQUEST_ADDARESS_LIST);
                break;
            case R.id.bt_subtract:
                // The button stays disabled until the stock reply or a failure re-enables it.
                bt_subtract.setEnabled(false);
                try {
                    int number = Integer.parseInt(tvNum.getText().toString());
                    // For example, 3 requests a stock check for 2, while 1 only shows the "at
                    // least 1" toast.
                    if (number > 1){
                        checkInventory(number -1);
                    }else {
                        ToastUtil.showShort("数量不能小于1");
                    }
                } catch (Exception e) {
                    // non-numeric quantity is ignored
                }
                break;
            case R.id.bt_add:
                bt_add.setEnabled(false);
                try {
                    int numberAdd = Integer.parseInt(tvNum.getText().toString());
                    // No upper bound is checked here; the server's stock reply decides the
                    // quantity shown.
                    checkInventory(numberAdd +1);
                } catch (Exception e) {
                    // non-numeric quantity is ignored
                }
                break;
            case R.id.bt_pay:
                // Paying needs the loaded item and a chosen address; if either is missing, the
                // click is ignored without a message.
                if (welfare == null){
                    return;
                }
                if (TextUtils.isEmpty(addressId)){
                    return;
                }
                createOrder();
                break;
        }
    }

    /**
     * 调起支付
     * @param money
     * @param order_id
     */
    private void startPay(String money, String order_id) {
        // Second step of paying: sends the created order to the pay endpoint, and its PayBean
        // reply starts the chosen payment SDK.
        FormBody.Builder param = new FormBody.Builder();
        param.add("money", money);
        param.add("u_id", CityOnHandApplication.UserPF.readUid());
        param.add("order_id", order_id);
        param.add("pay_type", "支付宝".equals(tvPayWay.getText().toString())
                ? "1" : "2");
        MyOkHttp.postForAsync(Api.getURL() + "action/ac_pay/payWelfare", param.build(), this, new PayBean());

    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // The loading view is closed in the PayBean branch or in onFailure.
        showLoadingView(R.string.loading, 1);
        FormBody.Builder param = new FormBody.Builder();
        param.add("u_id", CityOnHandApplication.UserPF.readUid());
        param.add("welfare_id", welfare.getWelfare_id());
        param.add("name", welfare.getWelfare_name());
        param.add("pay_type", "支付宝".equals(tvPayWay.getText().toString())
                ? "1" : "2");
        param.add("type", welfare.getType());
        param.add("num", tvNum.getText().toString());
        param.add("address_id", addressId);
        param.add("shop_id", welfare.getShop_id());
        // "pay" is the total shown on screen, and "money" is the unit price.
        param.add("pay", tvTotalMoney.getText().toString());
        param.add("money", welfare.getNow_price());
        MyOkHttp.postForAsync(Api.getURL() + "action/welfare/addWelfare", param.build(), this, new CreateOrderBean());
    }

    /**
     * 检测库存
     * @param newNumber
     */
    private void checkInventory(int newNumber) {
        // No request is sent here, so no reply would re-enable the buttons; this branch does it
        // instead.
        if (TextUtils.isEmpty(w_id)) {
            if (!bt_subtract.isEnabled()) {
                bt_subtract.setEnabled(true);
            }
            if (!bt_add.isEnabled()) {
                bt_add.setEnabled(true);
            }
            return;
        }

        FormBody.Builder param = new FormBody.Builder();
        // The reply's num replaces tvNum, and the total is recomputed from it.
        param.add("num", newNumber + "");
        param.add("welfare_id", w_id);
        MyOkHttp.postForAsync(Api.getURL() + "action/welfare/surplus", param.build(), this, new CheckInventoryBean());
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Ignores an index past the option list.
        if (options1 >= payWay.size()) {
            return;
        }
        tvPayWay.setText(payWay.get(options1));
    }

    @Override
    public void onPaySuccess(PayResult payResult) {
        // Alipay success goes to the success screen; this screen stays open.
        Intent intent = new Intent(AffirmOrderActivity.this, PaySuccessActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPayFailed(PayResult payResult) {
        ToastUtil.showShort(R.string.payment_failed);
    }

    @Override
    public void startCommunicate(Context context, Intent intent) {

        // WeChat success arrives only as this broadcast, and goes to the same success screen.
        if (PlatformConfigConstant.WEICHAT_PAY_OK.equals(intent.getAction())) {
            Intent intentPaySuccess = new Intent(AffirmOrderActivity.this, PaySuccessActivity.class);
            startActivity(intentPaySuccess);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the receiver only if initViews registered it.
        if (receiverFactory != null){
            receiverFactory.destroyBuildReceiver(this);
        }

    }
}
