/*
 * Changes SwipeRefreshLayout in two places. onInterceptTouchEvent tracks each gesture from its
 * down point. Once the gesture has moved past the touch slop more sideways than vertically, it
 * stops intercepting for the rest of that gesture; otherwise the parent decides. canChildScrollUp,
 * which the parent consults before starting a pull, searches the visible view trees of its
 * children for any view that can still scroll up.
 */
package com.obveria.cityonhand.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around a web page that leaves horizontal drags to the page (sliders, tab rows)
 * and pulls only when the page, or a view inside it, is scrolled to its top.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The distance in pixels a finger must move before it counts as a drag, scaled for the screen.
     */
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mHorizontal;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // Each new gesture starts undecided, so the flag from the last gesture does not
                // carry over.
                mHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Example with a slop of 16 px: a move of dx 30, dy 10 marks the gesture
                // horizontal, while dx 30, dy 40 leaves it to the parent.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHorizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScrollUp(getChildAt(i))) {
                return true;
            }
        }
        // When no child tree can scroll up, this falls back to the parent's own check of its
        // target view.
        return super.canChildScrollUp();
    }

    /** A web view added in code may hold the real scrolling view inside it. */
    private static boolean canScrollUp(View view) {
        // Hidden or gone views are skipped, so an invisible page beneath cannot block the pull.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // -1 asks about scrolling toward the top.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
