/*
 * Lets a merchant ship an order. It loads the order with the same detail request as the detail
 * page, lets the merchant pick an address from MyAddressListActivity, and then posts the carrier,
 * the tracking number and the address id. The address pick comes back through onActivityResult and
 * is stored in addressId. The shipping reply is recognised in success by its request URL. After
 * that reply the page returns RESULT_SHIPMENTS and closes.
 */
package com.obveria.cityonhand.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.AddressListBean;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.mine.OrderDetailBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.MyGlide;
import com.obveria.cityonhand.utils.ToastUtil;

import okhttp3.FormBody;

/**
 * Description:    订单发货
 */

public class OrderShipmentsActivity extends BaseActivity implements MyOkHttp.OkResultInterface {
    /**
     * A merchant enters the carrier, the tracking number and a shipping address here. On success,
     * RESULT_SHIPMENTS goes back to OrderDetailActivity.
     */
    @BindView(R.id.tv_buyer_address)
    TextView tvBuyerAddress;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.cv_pic)
    CardView cvPic;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_total_money_txt)
    TextView tvTotalMoneyTxt;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_shipments_address)
    View llShipmentsAddress;
    @BindView(R.id.tv_shipments_address)
    TextView tvShipmentsAddress;
    @BindView(R.id.et_logistics_company)
    EditText etLogisticsCompany;
    @BindView(R.id.et_freight_code)
    EditText etFreightCode;
    @BindView(R.id.bt_send)
    Button btSend;

    /**
     * Order id from the "order_id" extra, used by both the detail request and the shipping
     * request.
     */
    private String orderId;
    /**
     * Id of the chosen address. It stays null until one is picked, and shipping is refused while
     * it is empty.
     */
    private String addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_shipments;
    }

    @Override
    protected void initViews() {
        orderId = getIntent().getStringExtra("order_id");

        // The order is loaded in initViews. The loading view is hidden again in success or in
        // onFailure.
        showLoadingView(R.string.loading, 1);

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", orderId);

        MyOkHttp.postForAsync(Api.getURL() + "action/welfare/oderOption", builder.build(), this, new OrderDetailBean());
    }

    @Override
    public void success(BaseBean baseBean) {
        dismissLoadingView();

        if (baseBean instanceof OrderDetailBean) {
            OrderDetailBean.OrderDetailsInfo obj = ((OrderDetailBean) baseBean).getObj();
            if (obj == null) return;

            OrderDetailBean.OrderDetailsInfo.AddressBean address = obj.getAddress();

            if (address != null) {
                // Unlike the detail page, city, district and street are joined with no separator.
                // For example, "A", "B" and "C" give "ABC", followed by ", name, tel".
                tvBuyerAddress.setText(address.getShiname() + address.getQuname() + address.getAddress() + ", " +
                        address.getName() + ", " + address.getTel());
            }

            MyGlide.loadImageUrl(this, obj.getNew_pic(), ivPic, R.drawable.ic_empty, R.drawable.ic_empty);
            tvContent.setText(obj.getName());
            tvMoney.setText("¥" + obj.getMoney() + "元");
            tvCount.setText("x" + obj.getNum());
            tvTotalMoney.setText("¥" + obj.getPay() + "元");
            tvOrderCode.setText("订单编号：" + obj.getOrder_id());
            tvOrderTime.setText("下单时间：" + obj.getOrder_time());
        } else if ((Api.getURL() + "action/welfare/express").equals(baseBean.getRequestUrl())) {
            // The incoming intent is returned as the data.
            setResult(IntentCode.RESULT_SHIPMENTS, getIntent());
            finish();
        }
    }

    @Override
    public void onFailure(String errorType, String errorMsg, String requestUrl) {
        // A failed load or a failed shipment only hides the loading view. The page stays open, so
        // the merchant can tap send again.
        dismissLoadingView();
    }

    @OnClick({R.id.ll_shipments_address, R.id.bt_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shipments_address:
                Intent intent = new Intent(this, MyAddressListActivity.class);
                // The current id goes to the list, null on the first pick, so the list can know
                // which address is already chosen.
                intent.putExtra("address_id", addressId);
                startActivityForResult(intent, IntentCode.REQUEST_ADDARESS_LIST);
                break;
            case R.id.bt_send:
                startShipments();
                break;
        }
    }

    private void startShipments() {
        // The checks run in a fixed order: address, then carrier, then tracking number. Only the
        // first missing value is reported.
        if (TextUtils.isEmpty(addressId)) {
            ToastUtil.showShort("请选择收货地址");
            return;
        }
        String logisticsCompany = etLogisticsCompany.getText().toString();
        if (TextUtils.isEmpty(logisticsCompany)) {
            // The field's hint text is shown as the prompt, so the message follows the layout's
            // wording.
            ToastUtil.showShort(etLogisticsCompany.getHint());
            return;
        }
        String freightCode = etFreightCode.getText().toString();
        if (TextUtils.isEmpty(freightCode)) {
            ToastUtil.showShort(etFreightCode.getHint());
            return;
        }

        showLoadingView(R.string.loading, 1);

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", orderId);
        builder.add("express", logisticsCompany);
        builder.add("express_order", freightCode);
        builder.add("self_address_id", addressId);

        // The reply is parsed as a plain BaseBean, so success can only recognise it by its request
        // URL.
        MyOkHttp.postForAsync(Api.getURL() + "action/welfare/express", builder.build(), this, new BaseBean());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is used only when the address list returns its own result code with data.
        // Cancelling the list keeps the previous address.
        if (requestCode == IntentCode.REQUEST_ADDARESS_LIST && resultCode == IntentCode.RESULT_ADDARESS_LIST && data != null) {
            AddressListBean.AddressListInfo addressInfo = data.getParcelableExtra("address_data");
            // An address missing from the extra leaves addressId and the shown text unchanged.
            if (addressInfo == null) return;

            addressId = addressInfo.getId();
            // The chosen address is shown in the same no-separator format as the buyer address
            // above.
            tvShipmentsAddress.setText(addressInfo.getShiname() + addressInfo.getQuname() + addressInfo.getAddress()
                    + ", " + addressInfo.getName() + ", " + addressInfo.getTel());
        }
    }
}
