/*
 * Two view helpers: one shows either a list or its empty placeholder, the other ends whatever
 * refresh or load-more is running on a SmartRefreshLayout.
 */
package com.obveria.cityonhand.utils;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ViewUtils {

    /**
     * True makes the list VISIBLE and the empty view GONE, false the reverse, so exactly one of
     * them shows; setVisibility runs only when the state actually changes.
     */
    public static void setListViewShowOrHide(View listView, View emptyView, boolean isHaveEntity) {
        if (listView.getVisibility() != (isHaveEntity ? View.VISIBLE : View.GONE)) {
            listView.setVisibility(isHaveEntity ? View.VISIBLE : View.GONE);
        }

        if (emptyView.getVisibility() != (isHaveEntity ? View.GONE : View.VISIBLE)) {
            emptyView.setVisibility(isHaveEntity ? View.GONE : View.VISIBLE);
        }
    }

    public static void closeRefresh(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
