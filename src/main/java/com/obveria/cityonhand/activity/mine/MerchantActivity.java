/*
 * Shows a title bar with a back action above a tab strip and a swipeable pager. The pager holds
 * one order list page for each entry in mTitles. initViews builds the pages and hands them, with
 * the titles, to a FragmentAdapter. It then links the TabLayout to the ViewPager so that tabs and
 * pages stay in step.
 */
package com.obveria.cityonhand.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.BaseFragment;
import com.obveria.cityonhand.base.adapter.FragmentAdapter;
import com.obveria.cityonhand.fragment.OrderListFragment;
import com.obveria.cityonhand.widget.GMTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家页面
 */
public class MerchantActivity extends BaseActivity {

    @BindView(R.id.gm_title)
    GMTitleBar gmTitle;
    @BindView(R.id.tb_status)
    TabLayout tbStatus;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    /**
     * Tab captions. The array length sets how many pages are built, and each index becomes that
     * page's status value: 0 for the first tab, 1 for the second.
     */
    private String[] mTitles = {"待发货", "已发货"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant;
    }

    @Override
    protected void initViews() {
        gmTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            OrderListFragment orderListFragment = new OrderListFragment();
            // The loop index doubles as the status given to the page, so reordering mTitles
            // changes which status value each tab's page gets.
            orderListFragment.setStatus(i);
            fragments.add(orderListFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        fragmentAdapter.setPageTitle(mTitles);
        vpOrder.setAdapter(fragmentAdapter);

        // Ties tab selection and page swipes together in both directions, using the adapter set
        // just above.
        tbStatus.setupWithViewPager(vpOrder);
    }
}
