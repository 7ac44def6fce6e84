/*
 * Stand-in for com.pullrefresh.ui.PullToRefreshBase of an outside pull-to-refresh library that no
 * registry serves. A vertical layout: a header that opens while the user pulls the content down
 * from its top, then the refreshable view. Letting go past the threshold calls the listener's
 * onPullDownToRefresh; onPullDownRefreshComplete closes the header again.
 */
package com.pullrefresh.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout header;
    private final TextView headerHint;
    private final TextView headerTime;
    private final T refreshableView;
    private final int threshold;
    private final int touchSlop;
    private OnRefreshListener<T> listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullingDown;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new LinearLayout(context);
        header.setOrientation(VERTICAL);
        header.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerHint.setTextColor(Color.DKGRAY);
        headerTime = new TextView(context);
        headerTime.setTextColor(Color.GRAY);
        headerTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headerTime.setVisibility(GONE);
        header.addView(headerHint);
        header.addView(headerTime);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Makes the view that is pulled and refreshed. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its very top, so a downward drag pulls the header. */
    protected abstract boolean isReadyForPullDown();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    protected OnRefreshListener<T> getOnRefreshListener() {
        return listener;
    }

    protected boolean isPullRefreshing() {
        return refreshing;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        headerTime.setText("最后更新: " + label);
        headerTime.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
    }

    /** After delayMillis, on the main thread, opens the header and calls onPullDownToRefresh. */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        // smoothScroll is ignored and the header is set straight to its full height, while the
        // library's doPullRefreshing scrolls the header open over a short animation when
        // smoothScroll is true and jumps at once when it is false.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefreshing();
            }
        }, delayMillis);
    }

    public void onPullDownRefreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    /** Called when a pull-down refresh starts, before the listener is told. */
    protected void onStartPullDownRefresh() {
    }

    private void startRefreshing() {
        refreshing = true;
        headerHint.setText("正在刷新...");
        setHeaderHeight(threshold);
        onStartPullDownRefresh();
        if (listener != null) {
            listener.onPullDownToRefresh(this);
        }
    }

    private void setHeaderHeight(int height) {
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pullRefreshEnabled || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullingDown = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && isReadyForPullDown()) {
                    pullingDown = true;
                }
                break;
            default:
                break;
        }
        return pullingDown;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pullingDown) {
            return super.onTouchEvent(ev);
        }
        int offset = (int) Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                headerHint.setText(offset >= threshold ? "松开刷新" : "下拉刷新");
                setHeaderHeight(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pullingDown = false;
                if (offset >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefreshing();
                } else {
                    setHeaderHeight(0);
                }
                return true;
            default:
                return true;
        }
    }
}
