/*
 * Builds CommonPopupWindow instances from a layout id and a ViewInterface callback and shows them
 * at once. The showPop variants all funnel into the seven-argument showPopForBackground and differ
 * only in the focus flag and the background level, 0.5 for the dimmed ones and 1 for the
 * transparent one. showPopForViewDown builds its own window that wraps its content and hangs below
 * an anchor view.
 */
package com.obveria.cityonhand.utils.popupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.utils.popupwindow.CommonPopupWindow.ViewInterface;

public class CommonPopuUtils {

    /**
     * Focusable and touchable outside with background level 0.5, the same result as the
     * five-argument showPopForBackground.
     */
    public static CommonPopupWindow showPop(Activity activity,
                                            int width,
                                            int layoutId,
                                            int gravity,
                                            ViewInterface viewInterface) {
        return showPopForBackground(activity, true,.5f, width, layoutId, gravity, viewInterface);
    }

    //popupwindow外部可获取焦点
    public static CommonPopupWindow showPopOutsideFalse(Activity activity,
                                                        int width,
                                                        int layoutId,
                                                        int gravity,
                                                        ViewInterface viewInterface) {
        // Passes false both as the outside-touch setting and as the focus flag, so the window is
        // never made focusable here.
        return showPopForBackground(activity, false,.5f, width, layoutId, gravity, viewInterface);
    }

    public static CommonPopupWindow showPopForBackground(Activity activity,
                                                         int width,
                                                         int layoutId,
                                                         int gravity,
                                                         ViewInterface viewInterface) {
        return showPopForBackground(activity, true,.5f, width, layoutId, gravity, viewInterface);
    }

    public static CommonPopupWindow showPopForTransparent(Activity activity, boolean isFocusable,
                                                          int width,
                                                          int layoutId,
                                                          int gravity,
                                                          ViewInterface viewInterface) {
        // Background level 1f leaves the screen undimmed. isFocusable decides focus and
        // outside touch.
        return showPopForBackground(activity, isFocusable,1f, width, layoutId, gravity, viewInterface);
    }

    /**
     * 显示popwindow
     *
     * @param activity
     * @param isFocusable         是否获取焦点
     * @param backGroundLevel     背景透明度
     * @param width
     * @param layoutId
     * @param gravity
     * @param viewInterface       回调接口
     * @return
     */
    public static CommonPopupWindow showPopForBackground(Activity activity, boolean isFocusable,
                                                         float backGroundLevel,
                                                         int width,
                                                         int layoutId,
                                                         int gravity,
                                                         ViewInterface viewInterface) {
        // The width argument goes in as the second value of setWidthAndHeight, after MATCH_PARENT,
        // and the same isFocusable flag sets outside touch here and focus just below.
        final CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(layoutId)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, width)
                .setAnimationStyle(R.style.popup_bottom_anim)
                .setViewOnclickListener(viewInterface)
                .setBackGroundLevel(backGroundLevel)
                .setOutsideTouchable(isFocusable)
                .create();
        if (isFocusable) {
            popupWindow.setFocusable(true);
        }
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the activity's content view with the caller's gravity and zero offsets, so
        // Gravity.BOTTOM, for example, places the window at the bottom of that view.
        popupWindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), gravity, 0, 0);

        return popupWindow;
    }

    /**
     * Wraps its content in both directions, keeps background level 1 so nothing behind is dimmed,
     * and is always focusable and touchable outside; vid_City serves only as the anchor.
     */
    public static CommonPopupWindow showPopForViewDown(Activity activity, int layoutId, View vid_City, ViewInterface viewInterface) {
        final CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(layoutId)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popup_top_anim)
                .setViewOnclickListener(viewInterface)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();

        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Shown below the anchor, aligned to its end edge and shifted 10 pixels to the left, with
        // no vertical offset.
        popupWindow.showAsDropDown(vid_City, -10, 0, Gravity.END);
        
        return popupWindow;

    }

}
