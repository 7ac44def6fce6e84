/*
 * Shows a ViewPager of pictures, one ImageView per drawable in pics, and leaves for MainActivity
 * once the user drags past the last picture. onPageScrollStateChanged arms the isScroll flag when
 * paging settles on the last page, and onPageScrolled acts on that flag.
 */
package com.obveria.cityonhand.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导界面
 */
public class GuideActivity extends Activity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {
    private ViewPager vp;
    private ViewPagerAdapter vpAdapter;
    private List<View> views;
    private Button button_zhuce;
    private Button button_no;

    // 引导图片
    private static final int[] pics = { R.drawable.a1, R.drawable.p2,
            R.drawable.p3, R.drawable.p4 };

    // 底部小点图片
    private ImageView[] dots;

    // 记录当前选中位置
    private int currentIndex;
    
    /**
     * True only while the pager has settled idle on the last page; cleared when it fires or when
     * paging settles on any other page.
     */
    private boolean isScroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        views = new ArrayList<View>();
        // 初始化引导图片列表
        for (int i=0; i<pics.length; i++) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setImageResource(pics[i]);
            views.add(iv);
        }
        vp = (ViewPager)findViewById(R.id.viewpager);
        // 初始化Adapter
        vpAdapter = new ViewPagerAdapter(views);
        vp.setAdapter(vpAdapter);
        // 绑定回调
        vp.setOnPageChangeListener(this);
    }
    
    /**
     * 设置当前的引导页
     */
    private void setCurView(int position)
    {
        if (position < 0 || position >= pics.length) {
            return;
        }
        vp.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        if(arg0==ViewPager.SCROLL_STATE_IDLE){
            if(vp.getCurrentItem()==vp.getAdapter().getCount()-1)
            {
                isScroll=true;
            }else {
                isScroll=false;
            }
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // With 4 pictures, settling on index 3 arms the flag, and the next onPageScrolled
        // reporting position 3 opens MainActivity and finishes this screen; clearing the flag
        // first keeps it from firing twice.
        if (isScroll && (arg0==pics.length-1)) 
        {
            isScroll=false;
            //如果滑动到最后一张图片，startActivity并结束此Actiivty
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }
        
    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold an Integer page index; setCurView ignores values
        // outside 0 to pics.length - 1.
        setCurView((Integer)v.getTag());
    }

}
