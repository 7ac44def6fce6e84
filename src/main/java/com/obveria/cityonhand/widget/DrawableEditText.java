/*
 * EditText that turns a finger lift over its left or right compound drawable into a listener
 * callback. On ACTION_UP it tests the touch x against the padded strip on each side, calls the
 * matching listener and posts a 100 ms delayed task that hides the soft keyboard. The event is
 * then handed to AppCompatEditText as usual in every case.
 */
package com.obveria.cityonhand.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class DrawableEditText extends AppCompatEditText {
    private OnDrawableRightListener onDrawableRightListener;
    private OnDrawableLeftListener onDrawableLeftListener;

    public DrawableEditText(Context context) {
        super(context);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableEditText(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Created during construction, so it posts to the Looper of the constructing thread; both
     * delayed keyboard tasks go through it.
     */
    private Handler handler = new Handler();

    /**
     * 当ACTION_UP发生时，如果触碰位置是图片，则执行OnDrawableRightListener接口中的onDrawableRightClick方法
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Each side is checked only when its listener is set, and a side with no drawable
            // never reacts.
            if (onDrawableLeftListener != null) {
                // The id of the left one is 0;
                Drawable leftDrawable = this.getCompoundDrawables()[0];
                // The hit area runs from the left edge through the total left padding, which
                // already includes the drawable's width.
                if (leftDrawable != null && (event.getX() <= getTotalPaddingLeft())) {
                    onDrawableLeftListener.onDrawableLeftClick();

                    // The delayed task runs after super.onTouchEvent below has finished with this
                    // touch; it makes the text selectable and then hides the keyboard.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setTextIsSelectable(true);
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getWindowToken(), 0);//强制隐藏键盘
                        }
                    },100);
                }
            }
            if (onDrawableRightListener != null) {
                // Index 2 of getCompoundDrawables is the right drawable. The hit area is the right
                // padding strip: with width 300 and total right padding 60, any x from 240 upward
                // counts.
                Drawable rightDrawable = this.getCompoundDrawables()[2];
                if (rightDrawable != null && (event.getX() >= (getWidth() - getTotalPaddingRight()))) {
                    // Text is cleared before the listener runs, so the listener already sees an
                    // empty field.
                    setText("");
                    onDrawableRightListener.onDrawableRightClick();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getWindowToken(), 0);//强制隐藏键盘
                        }
                    },100);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnDrawableLeftListener(OnDrawableLeftListener onDrawableLeftListener) {
        this.onDrawableLeftListener = onDrawableLeftListener;
    }


    public void setOnDrawableRightListener(OnDrawableRightListener onDrawableRightListener) {
        this.onDrawableRightListener = onDrawableRightListener;
    }

    public interface OnDrawableRightListener {
        void onDrawableRightClick();
    }

    public interface OnDrawableLeftListener {
        void onDrawableLeftClick();
    }
}
