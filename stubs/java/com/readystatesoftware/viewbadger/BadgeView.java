// Stand-in for android-viewbadger (com.readystatesoftware.viewbadger, not served by any registry):
// a small text badge shown on the top right corner of another view.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView drawn over its target through the target's overlay, so the target stays where its
 * layout put it. The badge starts hidden; {@link #show()} and {@link #hide()} toggle it.
 */
public class BadgeView extends TextView {

    private final View target;
    private final GradientDrawable background = new GradientDrawable();
    private final Drawable onTarget = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measure(w, w);
            layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
            background.setCornerRadius(getMeasuredHeight() / 2f);
            canvas.save();
            canvas.translate(Math.max(0, target.getWidth() - getMeasuredWidth()), 0);
            BadgeView.this.draw(canvas);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };
    private boolean shown;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        setUp();
        if (target != null) {
            target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    onTarget.setBounds(0, 0, r - l, b - t);
                }
            });
        }
    }

    private void setUp() {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(pad + pad / 2, 0, pad + pad / 2, 0);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        background.setColor(Color.RED);
        setBackground(background);
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        refresh();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        refresh();
    }

    public void show() {
        if (!shown && target != null) {
            shown = true;
            onTarget.setBounds(0, 0, target.getWidth(), target.getHeight());
            // android-viewbadger instead takes the target out of its parent and puts it, with the
            // badge, inside a new FrameLayout at the target's place, which this stub avoids by
            // drawing through the overlay.
            target.getOverlay().add(onTarget);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        if (shown) {
            shown = false;
            target.getOverlay().remove(onTarget);
        }
        setVisibility(GONE);
    }

    private void refresh() {
        // setText runs from TextView's constructor, before the fields are set.
        if (target != null && shown) {
            target.invalidate();
        }
    }
}
