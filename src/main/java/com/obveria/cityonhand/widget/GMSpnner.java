/*
 * FrameLayout that inflates the gm_spnner layout into itself, holding a name TextView and a
 * right-hand image, and exposes the name text and its click listener.
 */
package com.obveria.cityonhand.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obveria.cityonhand.R;

public class GMSpnner extends FrameLayout {
    TextView textView;
    ImageView rightImg;

    /**
     * Reads no attributes, so the text starts empty and the image keeps whatever the layout gives
     * it.
     */
    public GMSpnner(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.gm_spnner, this);
        textView = (TextView) this.findViewById(R.id.name);
    }

    public GMSpnner(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.gm_spnner, this);
        textView = (TextView) this.findViewById(R.id.name);
        rightImg = this.findViewById(R.id.right_img);
        // Indices are positions in R.styleable.GMSpnner: 0 the text, 1 the image resource,
        // defaulting to ic_spnner, 2 the maximum height and 3 the maximum width.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.GMSpnner);
        rightImg.setImageResource(a.getResourceId(1, R.mipmap.ic_spnner));
        textView.setText(a.getString(0));
        // A value of 0 means unset and leaves the ImageView's own limit; any other value is
        // applied as pixels.
        if(a.getInteger(2, 0) != 0){
            rightImg.setMaxHeight(a.getInteger(2, 0));
        }
        if(a.getInteger(3, 0) != 0){
            rightImg.setMaxWidth(a.getInteger(3, 0));
        }
        a.recycle();
    }


    public GMSpnner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNameOnClickListener(View.OnClickListener listener){
        textView.setOnClickListener(listener);
    }

    public void setTextTxt(String str){
        textView.setText(str);
    }

    public String getText(){
        return textView.getText().toString();
    }
}
