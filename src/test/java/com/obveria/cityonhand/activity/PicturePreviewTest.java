/*
 * Checks that PicturePreviewActivity decodes the picture at its url extra from the local server
 * and shows it in its ImageView. NATIVE graphics mode makes the bitmap hold real pixels, so a
 * pixel value can be compared.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.network.Api;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The preview shows the picture at the url a chat picture hands it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturePreviewTest {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void thePictureAtTheUrlIsShown() {
        Intent intent = new Intent().putExtra("url", Api.getURL() + "uploads/shop/123/1.jpg");
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, intent).setup().get();
        ImageView picture = preview.findViewById(R.id.pv_picture);
        // The picture loads asynchronously; the test waits until the ImageView holds a
        // BitmapDrawable.
        AppHost.waitUntil(() -> picture.getDrawable() instanceof BitmapDrawable, 10000);
        // Both sides are masked with 0xFFF0F0F0, which drops the low four bits of each colour
        // channel. Small decoding differences in the pixel at (5, 5) therefore still match.
        assertEquals(0xFF2E7D32 & 0xFFF0F0F0, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(5, 5) & 0xFFF0F0F0);
    }
}
