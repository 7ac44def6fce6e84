/*
 * The constructor builds the zero-width popup and registers onGlobalLayout on its view tree.
 * start() then shows it over the content view. close() drops the observer, unregisters the
 * listener and dismisses the popup. Each layout pass recomputes the height and notifies the
 * observer, together with the current orientation, only when the height differs from the last
 * value.
 */
package com.obveria.cityonhand.widget.keyword;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 键盘高度测量：一个不可见、宽度为0、高度铺满的PopupWindow，随软键盘调整大小；
 * 屏幕高度减去它可见区域的底部就是键盘高度，变化时告诉KeyboardHeightObserver。
 * start() needs the activity's window to be attached (callers post it on a view).
 */
public class KeyboardHeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;
    private final View popupView;
    private final View parentView;
    private KeyboardHeightObserver observer;
    /**
     * -1 is never a measured height, since measurements are clamped to 0 or more, so the first
     * layout pass always reports.
     */
    private int keyboardHeight = -1;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new LinearLayout(activity);
        popupView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup's window shrink when the keyboard opens; that shrink is
        // what gets measured.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        parentView = activity.findViewById(android.R.id.content);
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Shows the measuring window over the activity, once its window token exists.
     */
    public void start() {
        // Guards against showing twice and against a content view not yet attached, which has no
        // token to show against; a call made too early does nothing and must be repeated.
        if (!isShowing() && parentView.getWindowToken() != null) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        observer = null;
        // Removing the listener stops further measuring before the window goes away.
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        dismiss();
    }

    /**
     * null stops the notices (onPause); the next layout change goes to a new observer.
     */
    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Example: a 2340 px screen with the visible frame ending at 1500 gives an 840 px
        // keyboard; max keeps the result at 0 when the frame ends below heightPixels.
        int height = Math.max(0, screenHeight - rect.bottom);
        if (height != keyboardHeight) {
            keyboardHeight = height;
            if (observer != null) {
                observer.onKeyboardHeightChanged(height, activity.getResources().getConfiguration().orientation);
            }
        }
    }
}
