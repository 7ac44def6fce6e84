/*
 * Stand-in for com.pullrefresh.ui.PullToRefreshListView of an outside pull-to-refresh library that
 * no registry serves: a PullToRefreshBase around a real ListView. With scroll loading on, reaching
 * the last row calls the listener's onPullUpToRefresh (while there is more data) and a footer row
 * shows the loading state.
 */
package com.pullrefresh.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private TextView footer;
    private boolean scrollLoadEnabled;
    private boolean hasMoreData = true;
    private boolean loading;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        footer.setPadding(0, pad, 0, pad);
        footer.setVisibility(View.GONE);
        getRefreshableView().addFooterView(footer, null, false);
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The user scrolled to the end: the footer, always the last item, is in sight.
                if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 1
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    startLoading();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView list = getRefreshableView();
        if (list.getChildCount() == 0) {
            return true;
        }
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
        updateFooter();
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        updateFooter();
    }

    public void onPullUpRefreshComplete() {
        loading = false;
        updateFooter();
    }

    /** A pull-down refresh reloads from the first page, so there is more data again. */
    @Override
    protected void onStartPullDownRefresh() {
        setHasMoreData(true);
    }

    private void startLoading() {
        if (!scrollLoadEnabled || !hasMoreData || loading || isPullRefreshing() || getOnRefreshListener() == null) {
            return;
        }
        loading = true;
        updateFooter();
        getOnRefreshListener().onPullUpToRefresh(this);
    }

    private void updateFooter() {
        footer.setVisibility(scrollLoadEnabled ? View.VISIBLE : View.GONE);
        footer.setText(!hasMoreData ? "没有更多数据了" : loading ? "正在加载..." : "上拉加载更多");
    }
}
