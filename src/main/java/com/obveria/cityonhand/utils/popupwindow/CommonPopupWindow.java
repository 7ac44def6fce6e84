/*
 * A PopupWindow whose settings all come from a Builder. create() passes the builder to the private
 * constructor. The constructor inflates the layout from setView and applies size, animation, a
 * transparent background and outside touch. It then calls the ViewInterface with the inflated
 * root. The two overridden show methods set the host activity window's alpha to the builder's
 * level, and dismiss sets it back to 1. This dimming happens only when the builder's context is an
 * Activity.
 */
package com.obveria.cityonhand.utils.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup built from a layout: the builder inflates it, hands it to a ViewInterface to wire its
 * views, and can dim the activity behind it while it shows (background level 1 = no dimming).
 */
public class CommonPopupWindow extends PopupWindow {

    /** Wires the popup's inflated layout (e.g. sets its click listeners). */
    public interface ViewInterface {
        /**
         * Receives the inflated root and the layout id it came from, so one implementation can
         * wire several popup layouts.
         */
        void getChildView(View view, int layoutResId);
    }

    private final Context mContext;
    /**
     * Kept from the builder because the show methods read it after construction.
     */
    private final float mBackGroundLevel;

    private CommonPopupWindow(Builder builder) {
        super(builder.context);
        mContext = builder.context;
        mBackGroundLevel = builder.backGroundLevel;
        // Inflating into a throw-away parent keeps the layout root's own layout attributes.
        View view = LayoutInflater.from(mContext).inflate(builder.layoutResId,
                new FrameLayout(mContext), false);
        setContentView(view);
        setWidth(builder.width);
        setHeight(builder.height);
        // 0 means no style was set, so the platform's default animation is kept.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // A transparent background leaves the whole look to the inflated layout.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchable);
        if (builder.viewInterface != null) {
            // Called last, after size and style are set, with the same view that became the
            // content.
            builder.viewInterface.getChildView(view, builder.layoutResId);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // E.g. a level of 0.5 makes the activity window half opaque until dismiss.
        setWindowAlpha(mBackGroundLevel);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setWindowAlpha(mBackGroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity whatever level was used, so the activity is back to normal after
        // any popup.
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        // With an application or service context there is no activity window to change, so the
        // call does nothing.
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // The attributes object is changed in place; setAttributes is what makes the window apply
        // it.
        window.setAttributes(params);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * Defaults are wrap-content size, no animation, no dimming (level 1) and closing on an
         * outside touch.
         */
        private int width = FrameLayout.LayoutParams.WRAP_CONTENT;
        private int height = FrameLayout.LayoutParams.WRAP_CONTENT;
        private int animationStyle;
        private ViewInterface viewInterface;
        private float backGroundLevel = 1f;
        private boolean outsideTouchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        /** The alpha of the activity's window while the popup shows, from 0 (black) to 1. */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        /**
         * Each call builds a new popup from the current settings, so one builder can make several
         * popups.
         */
        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
