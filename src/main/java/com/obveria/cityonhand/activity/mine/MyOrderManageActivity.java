/*
 * Shows a paged list of the user's orders with pull-to-refresh and load-more, and opens an order's
 * detail screen when one is tapped. The page field is shared by every request. onRefresh resets it
 * to 1, onLoadMore increments it, and refreshData posts its current value. success and onFailure
 * both read page to tell a refresh from a load-more, so page must not change while a request is in
 * flight.
 */
package com.obveria.cityonhand.activity.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.mine.OrderManageAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.mine.OrderManageListBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.ViewUtils;
import com.obveria.cityonhand.widget.GMTitleBar;

import java.util.List;

import okhttp3.FormBody;

/**
 * 订单管理
 */
public class MyOrderManageActivity extends BaseActivity implements OnRefreshLoadMoreListener, MyOkHttp.OkResultInterface, OnRecyclerItemListener {

    @BindView(R.id.gb_title)
    GMTitleBar gbTitle;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.srl_order_List)
    SmartRefreshLayout srlOrderList;

    private OrderManageAdapter orderManageAdapter;

    // 跳转的订单信息
    private OrderManageListBean.OrderManageListInfo orderManageListInfo;

    // 分页页码
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_manage;
    }

    @Override
    protected void initViews() {
        gbTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        srlOrderList.setOnRefreshLoadMoreListener(this);

        orderManageAdapter = new OrderManageAdapter();
        orderManageAdapter.setOnItemClickListener(this);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(orderManageAdapter);

        // Loads the first page when the screen opens, since page starts at 1.
        refreshData();
    }

    /**
     * 刷新订单列表
     */
    private void refreshData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("u_id", CityOnHandApplication.UserPF.readUid());
        // Sent as text; for example, the second load-more after opening sends "3".
        builder.add("page", page + "");
        MyOkHttp.postForAsync(Api.getURL() + "action/welfare/buyWelfareList", builder.build(), this, new OrderManageListBean());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request. onFailure steps it back, so a failed load-more is retried
        // with the same number.
        page++;
        refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refreshData();
    }

    @Override
    public void success(BaseBean baseBean) {
        if (baseBean instanceof OrderManageListBean) {
            List<OrderManageListBean.OrderManageListInfo> orderManageListInfo = ((OrderManageListBean) baseBean).getObj();

            // A page above 1 means this reply answers a load-more. A null or empty list ends
            // paging; otherwise the rows are appended. Page 1 replaces the whole list.
            if (page > 1) {
                srlOrderList.finishLoadMore();
                if (orderManageListInfo == null || orderManageListInfo.size() <= 0) {
                    // Marks the end of the data, so the layout stops offering load-more.
                    srlOrderList.finishLoadMoreWithNoMoreData();
                } else {
                    orderManageAdapter.addDatas(orderManageListInfo);
                }
            } else {
                srlOrderList.finishRefresh();
                orderManageAdapter.refreshData(orderManageListInfo);
            }
        }
    }

    @Override
    public void onFailure(String strErrCode, String orgErrMsg, String objErrMsg) {
        if (page > 1) {
            // Undoes the increment from onLoadMore. On page 1 no increment happened, so nothing is
            // undone.
            page--;
        }
        ViewUtils.closeRefresh(srlOrderList);
    }

    @Override
    public void onItemClick(RecyclerBaseAdapter adapter, View view, Object t) {
        if (t instanceof OrderManageListBean.OrderManageListInfo) {
            // Kept in the field as well, but only its id is passed to the detail screen.
            orderManageListInfo = (OrderManageListBean.OrderManageListInfo) t;
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("order_id", orderManageListInfo.getId());
            startActivity(intent);
        }
    }
}
