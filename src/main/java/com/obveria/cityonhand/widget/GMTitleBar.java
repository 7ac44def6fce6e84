/*
 * Title bar built by inflating the title_bar layout into a FrameLayout, with a back image, a
 * title, a right-hand text and a right-hand image. The two-argument constructor fills these from
 * XML attributes, and the setters change text, image and click listeners afterwards.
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

import androidx.core.content.ContextCompat;

import com.obveria.cityonhand.R;

public class GMTitleBar extends FrameLayout{
	private  TextView title,rightText;
	private Context context;
	private String titleTxt,rightTxt;
	private ImageView leftImg,iv_right;
	/**
	 * Color resource ids, resolved with ContextCompat when the attributes are applied; both stay
	 * black, since nothing else assigns them.
	 */
	private int titleTextColor = R.color.black;
	private int rightTextColor = R.color.black;
	/**
	 * No attributes are read here; the views start as the layout defines them.
	 */
	public GMTitleBar(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.title_bar, this);
        title = (TextView) this.findViewById(R.id.tv_title);
        leftImg = this.findViewById(R.id.iv_back);
        iv_right = this.findViewById(R.id.iv_right);
	}
	 public GMTitleBar(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        this.context = context;
	        LayoutInflater inflater = LayoutInflater.from(context);
	        inflater.inflate(R.layout.title_bar, this);
	        title = (TextView) this.findViewById(R.id.tv_title);
	        leftImg = this.findViewById(R.id.iv_back);
	        rightText = this.findViewById(R.id.right_text);
	        iv_right = this.findViewById(R.id.iv_right);
	        // Indices are positions in R.styleable.GMTitleBar: 3 the title, 1 the right text and 0
	        // the right image; index 2 is not read.
	        TypedArray a = context.obtainStyledAttributes(attrs,
	                R.styleable.GMTitleBar);
	        titleTxt =  a.getString(3);
	        rightTxt =  a.getString(1);
	        int rightImg = a.getResourceId(0, 0);
	        // A resource id of 0 means the attribute was absent, so the layout's own right image
	        // is kept.
	        if(rightImg > 0){
            	iv_right.setImageResource(rightImg);
            }
	        title.setText(titleTxt);
	        title.setTextColor(ContextCompat.getColor(context, titleTextColor));
	        rightText.setTextColor(ContextCompat.getColor(context, rightTextColor));
	        rightText.setText(rightTxt);
	        a.recycle();
	    }
	    public GMTitleBar(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	    }
	    
	    public void setRightImg(int id){
	    	iv_right.setImageResource(id);
	    }
	    
	    public void setTitle(String text){
	    	title.setText(text);
	    }
	    public void setRightTxt(String text){
	    	rightText.setText(text);
	    }
	    
	    /**
	     * The back image does nothing on tap until a listener is set here; the bar adds none of
	     * its own.
	     */
	    public void setBack(View.OnClickListener listener){
	    	leftImg.setOnClickListener(listener);
	    }
	    
	    public void setRightTextOnClickListener(View.OnClickListener listener){
	    	rightText.setOnClickListener(listener);
	    }
	    
	    public void setRightImgOnClickListener(View.OnClickListener listener){
	    	iv_right.setOnClickListener(listener);
	    }
}
