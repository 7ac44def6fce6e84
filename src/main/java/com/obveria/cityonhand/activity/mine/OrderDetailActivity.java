/*
 * Shows one order, fetched by the order id from the intent, with a layout that differs for a
 * merchant (buyer name row, and a ship button while the order is not shipped) and for a buyer
 * (contact button and shop header). Every network reply comes back through success, which tells
 * apart the order detail, the customer-service lookup and the chat-id lookup. Contact opens
 * ChatActivity at once with the seller id from the detail. When that id is "-1", it first fetches
 * a service account, then that account's chat id, and then opens the chat. Shipping is handed to
 * OrderShipmentsActivity, and when that succeeds this page sets its own result and closes.
 */
package com.obveria.cityonhand.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.ChatActivity;
import com.obveria.cityonhand.activity.LoginActivity;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.ServiceBean;
import com.obveria.cityonhand.entity.mine.OrderDetailBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.MyGlide;
import com.obveria.cityonhand.utils.WebSocketUtils;
import com.obveria.cityonhand.widget.GMTitleBar;

import okhttp3.FormBody;

/**
 * Description:    订单详情
 */

public class OrderDetailActivity extends BaseActivity implements MyOkHttp.OkResultInterface {
    @BindView(R.id.gm_title)
    GMTitleBar gmTitle;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rl_title_head)
    RelativeLayout rlTitleHead;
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
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.bt_contact)
    Button btContact;
    @BindView(R.id.rl_buyer_name)
    View rlBuyerName;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_expressage)
    TextView tvExpressage;
    @BindView(R.id.tv_logistics_code)
    TextView tvLogisticsCode;

    /**
     * Order id from the "order_id" extra. It is sent as "id" to the detail request and passed on
     * to the shipping page.
     */
    private String orderId;
    private boolean isMerchant;
    /**
     * Seller id filled in by the detail reply. It stays null until then, so a contact click before
     * the load finishes does nothing.
     */
    private String self_u_id;
    /**
     * Shop name from the detail reply, used as the chat page title.
     */
    private String shop_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_order_details;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to false, so the page then shows the buyer layout.
        isMerchant = getIntent().getBooleanExtra("is_merchant", false);

        gmTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderId = getIntent().getStringExtra("order_id");
        // The two branches make different views visible. The merchant sees the buyer's name, and
        // the buyer sees the contact button and the shop header.
        if (isMerchant) {
            rlBuyerName.setVisibility(View.VISIBLE);
        } else {
            btContact.setVisibility(View.VISIBLE);
            rlTitleHead.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initDatas() {
        // The loading view is dismissed again in success or in onFailure, whichever runs.
        showLoadingView(R.string.loading, 1);

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", orderId);

        MyOkHttp.postForAsync(Api.getURL() + "action/welfare/oderOption", builder.build(), this, new OrderDetailBean());
    }

    @Override
    public void success(BaseBean baseBean) {
        dismissLoadingView();

        // The detail and service replies are recognised by their type, the chat reply by its
        // request URL.
        if (baseBean instanceof OrderDetailBean) {
            OrderDetailBean.OrderDetailsInfo obj = ((OrderDetailBean) baseBean).getObj();
            // A reply without obj returns after the loading view is gone, so the layout keeps its
            // default content.
            if (obj == null) return;

            if (isMerchant) {
                // 商家显示买家名
                tvBuyerName.setText(obj.getUser_nickname());
            }

            OrderDetailBean.OrderDetailsInfo.AddressBean address = obj.getAddress();

            if (address != null) {
                // Parts are joined by spaces. For example, city "A", district "B" and street "C"
                // give "A B C". A null part is printed as "null" by string concatenation.
                tvAddress.setText(address.getShiname() + " " + address.getQuname() + " " + address.getAddress());
                tvName.setText(address.getName() + "  " + address.getTel());
            }

            MyGlide.loadImageUrl(this, obj.getNew_pic(), ivPic, R.drawable.ic_empty, R.drawable.ic_empty);
            // Both values are kept for the contact button and the chat title, which are used after
            // this reply has been shown.
            self_u_id = obj.getSelf_u_id();
            shop_name = obj.getShop_name();
            tvContent.setText(obj.getName());
            tvMoney.setText("¥" + obj.getMoney() + "元");
            tvCount.setText("x" + obj.getNum());
            // tvMoney shows the unit price from getMoney and tvTotalMoney shows the paid amount
            // from getPay. The second is not computed from price times count.
            tvTotalMoney.setText("¥" + obj.getPay() + "元");
            tvOrderCode.setText("订单编号：" + obj.getOrder_id());
            tvOrderTime.setText("下单时间：" + obj.getOrder_time());
            // 支付方式 2为微信，否则为支付宝
            tvPayWay.setText("支付方式：" + ("2".equals(obj.getPay_type()) ? "微信" : "支付宝"));
            tvPayTime.setText("支付时间：" + obj.getTime());
            tvShopName.setText(obj.getShop_name());

            // 是否发货 1已发货，否则待发货（没有支付时间的未支付）
            if ("1".equals(obj.getDelivered())) {
                tvOrderStatus.setText("已发货");
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_333333));

                tvExpressage.setVisibility(View.VISIBLE);
                tvLogisticsCode.setVisibility(View.VISIBLE);
                tvExpressage.setText("配送方式：" + obj.getExpress());
                tvLogisticsCode.setText("物流编号：" + obj.getExpress_order());
            } else {
                // The ship button appears only for a merchant and only while the order is not
                // shipped. That includes unpaid orders, where getTime is empty.
                if (isMerchant) {
                    btSend.setVisibility(View.VISIBLE);
                }
                tvOrderStatus.setText(TextUtils.isEmpty(obj.getTime()) ? "未支付" : "待发货");
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_ff8d1a));
            }
        } else if (baseBean instanceof ServiceBean) {
            // 客服信息返回后，获取客服的聊天id
            WebSocketUtils.getMUserId(Api.getURL() + "action/ac_user/getChat", ((ServiceBean) baseBean).getObj().getU_id(), this);
        } else if ((Api.getURL() + "action/ac_user/getChat").equals(baseBean.getRequestUrl())) {
            // 聊天接口返回后，进入聊天页面
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("is_constraint", true);
            intent.putExtra("toId", baseBean.getmUserId());
            intent.putExtra("titleName", shop_name);
            startActivity(intent);
        }
    }

    @Override
    public void onFailure(String errorType, String errorMsg, String requestUrl) {
        // A failure only hides the loading view. Nothing retries, and the page keeps what it
        // showed before.
        dismissLoadingView();
    }

    @OnClick({R.id.bt_send, R.id.bt_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_send:
                // Without an order id the shipping page would have nothing to ship, so the click
                // is ignored.
                if (TextUtils.isEmpty(orderId)) return;

                Intent intent = new Intent(this, OrderShipmentsActivity.class);
                intent.putExtra("order_id", orderId);
                // The request code lets onActivityResult recognise this page's result.
                startActivityForResult(intent, IntentCode.REQUEST_SHIPMENTS);
                break;
            case R.id.bt_contact:
                // 联系卖家
                if (LoginActivity.isNeedLogin(this)) {
                    return;
                }
                // An empty id means the detail has not loaded or had no seller, so the click is
                // ignored.
                if (TextUtils.isEmpty(self_u_id)) return;

                if ("-1".equals(self_u_id)) {
                    // 为-1时，从接口获取客服信息
                    getKefuInfo();
                } else {
                    Intent intent1 = new Intent(this, ChatActivity.class);
                    intent1.putExtra("is_constraint", true);
                    intent1.putExtra("toId", self_u_id);
                    intent1.putExtra("titleName", shop_name);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Asks for a service account. Its reply arrives in success as a ServiceBean, which starts the
     * chat-id request.
     */
    private void getKefuInfo() {
        showLoadingView(R.string.loading, 1);

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("type", "2");

        MyOkHttp.postForAsync(Api.getURL() + "action/ac_user/getadmin", builder.build(), this, new ServiceBean());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OrderShipmentsActivity returns RESULT_SHIPMENTS after a successful shipment. This page
        // then passes RESULT_ORDER_DETAIL to its own caller and closes.
        if (requestCode == IntentCode.REQUEST_SHIPMENTS && resultCode == IntentCode.RESULT_SHIPMENTS) {
            setResult(IntentCode.RESULT_ORDER_DETAIL);
            finish();
        }
    }
}
