/*
 * Shows a merchant's orders for one status, paged from the sellWelfareList endpoint into a
 * RecyclerView inside a pull-to-refresh layout. The int page is shared state: refresh resets it to
 * 1, load-more increments it, and a failure rolls it back. Success uses it to choose between
 * replacing rows and appending them. Loading starts only while the fragment is the page the user
 * sees. Tapping an order opens its detail screen, and the returning result removes the handled
 * order from the list.
 */
package com.obveria.cityonhand.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.mine.OrderDetailActivity;
import com.obveria.cityonhand.adapter.mine.MerchantOrderAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseFragment;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.mine.MerchantOrderListBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.ViewUtils;

import java.util.List;

import okhttp3.FormBody;

public class OrderListFragment extends BaseFragment implements OnRecyclerItemListener, MyOkHttp.OkResultInterface, OnRefreshLoadMoreListener {
    /**
     * Values for status, which is sent to the server as "type" and passed to the adapter and the
     * detail screen.
     */
    public static final int STATUS_WAIT = 0;
    public static final int STATUS_ALREADY = 1;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.srl_order_list)
    SmartRefreshLayout srlOrderList;
    /**
     * 1-based number of the page last requested; a value above 1 means the request came from
     * load-more.
     */
    private int page = 1;
    private MerchantOrderAdapter merchantOrderAdapter;
    /**
     * Must be set through setStatus before initView runs, because the adapter reads it only there.
     */
    private int status;
    /**
     * Order last opened from the list; kept so the detail result can find and remove that row.
     */
    private MerchantOrderListBean.MerchantOrderListInfo merchantOrderListInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(View view) {
        srlOrderList.setOnRefreshLoadMoreListener(this);
        merchantOrderAdapter = new MerchantOrderAdapter();
        merchantOrderAdapter.setStatus(status);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderList.setAdapter(merchantOrderAdapter);
        merchantOrderAdapter.setOnItemClickListener(this);
    }

    private void refreshData() {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // The request carries the user id, the current page and the status as form fields; the
        // response is parsed into MerchantOrderListBean and delivered to this fragment's success
        // or onFailure.
        bodyBuilder.add("u_id", CityOnHandApplication.UserPF.readUid());
        bodyBuilder.add("page", page + "");
        bodyBuilder.add("type", status + "");
        MyOkHttp.postForAsync(Api.getURL() + "action/welfare/sellWelfareList", bodyBuilder.build(), this, new MerchantOrderListBean());
    }

    @Override
    protected void initInfo(View view) {

    }

    @Override
    protected void initLis(View view) {

    }

    @Override
    protected void initData() {
        // The first load happens only when this page is the one the user sees; hidden pages wait
        // for setUserVisibleHint.
        if (getUserVisibleHint()) {
            refreshData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 each time the page becomes visible, but only after initView has
        // created the adapter and the fragment is shown, so a hint that arrives before the view
        // exists is ignored.
        if (isVisible() && isVisibleToUser && merchantOrderAdapter != null) {
            page = 1;
            refreshData();
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View itemView, Object itemData) {
        if (itemData instanceof MerchantOrderListBean.MerchantOrderListInfo) {
            merchantOrderListInfo = (MerchantOrderListBean.MerchantOrderListInfo) itemData;
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("is_merchant", true);
            intent.putExtra("order_id", merchantOrderListInfo.getId());
            intent.putExtra("shipping_status", status);
            startActivityForResult(intent, IntentCode.REQUEST_ORDER_DETAIL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentCode.REQUEST_SHIPMENTS && resultCode == IntentCode.RESULT_SHIPMENTS) {
            if (data != null) {
                // A missing extra yields -1, which is skipped; a valid position removes that row
                // directly.
                int position = data.getIntExtra("position", -1);
                if (position >= 0) {
                    MerchantOrderListBean.MerchantOrderListInfo value = (MerchantOrderListBean.MerchantOrderListInfo) merchantOrderAdapter.getDatas().get(position);
                    merchantOrderAdapter.getDatas().remove(value);
                    merchantOrderAdapter.notifyItemRemoved(position);
                }
            }
        } else if (requestCode == IntentCode.REQUEST_ORDER_DETAIL && resultCode == IntentCode.RESULT_ORDER_DETAIL) {
            if (merchantOrderListInfo != null) {
                // The detail screen reported the order as handled, so it is marked delivered and
                // its row is removed from this list.
                merchantOrderListInfo.setDelivered("1");
                int position = merchantOrderAdapter.getDatas().indexOf(merchantOrderListInfo);
                merchantOrderAdapter.getDatas().remove(position);
                merchantOrderAdapter.notifyItemRemoved(position);
            }
        }

    }

    @Override
    public void success(BaseBean result) {
        if (result instanceof MerchantOrderListBean) {
            List<MerchantOrderListBean.MerchantOrderListInfo> list = ((MerchantOrderListBean) result).getObj();
            // Page 1 replaces all rows and ends the pull-to-refresh; later pages append rows, and
            // an empty or null page marks that no more data exists.
            if (page <= 1) {
                srlOrderList.finishRefresh();
                merchantOrderAdapter.refreshData(list);
            } else {
                srlOrderList.finishLoadMore();
                if (list != null && list.size() > 0) {
                    merchantOrderAdapter.addDatas(list);
                } else {
                    srlOrderList.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onFailure(String url, String obj, String msg) {
        // Rolls back the page counted by onLoadMore so the next load-more asks for it again. For
        // example, page 2 becomes 3 on load-more, a failure returns it to 2, and the retry
        // requests 3 again.
        if (page > 1) {
            page--;
        }
        ViewUtils.closeRefresh(srlOrderList);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refreshData();
    }
}
