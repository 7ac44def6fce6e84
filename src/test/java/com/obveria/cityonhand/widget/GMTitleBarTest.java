package com.obveria.cityonhand.widget;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obveria.cityonhand.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GMTitleBarTest {

    @Test
    public void readsTitleAndRightTextFromTheLinkedStyleable() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "News")
                .addAttribute(R.attr.rightText, "Publish")
                .build();
        GMTitleBar bar = new GMTitleBar(RuntimeEnvironment.getApplication(), attrs);
        assertEquals("News", ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Publish", ((TextView) bar.findViewById(R.id.right_text)).getText().toString());
    }
}
