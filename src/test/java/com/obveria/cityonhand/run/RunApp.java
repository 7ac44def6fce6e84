/*
 * Runs the app end to end and writes one image of what ends up on screen. Device.next is called
 * repeatedly, and each screen the app starts becomes the current one. The loop ends when
 * Device.next throws an AssertionError because no screen was started in time. draw then composes
 * the activity's window onto one bitmap, followed by a showing popup and then a showing dialog,
 * placing and fading each as its window attributes say. printTexts writes every visible non-empty
 * text it finds while drawing. Native graphics mode makes the drawing produce real pixels.
 */
package com.obveria.cityonhand.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.Device;
import com.obveria.cityonhand.stubs.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (README): starts the stand-in servers, launches the manifest's launcher as
 * Android does, lets time pass (starting each screen the app asks for), then writes the screen
 * to target/app-screen.png and prints the texts on it. Its name is outside surefire's test
 * patterns, so it runs only when named: mvn -q test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws IOException {
        StubServers servers = AppHost.servers();
        System.out.println("Stand-in servers: " + servers.apiUrl() + "/app/ and " + servers.socketUrl() + "/");
        Activity screen = Device.launch();
        // Each Device.next waits up to 4000 ms; screen keeps the last activity started, or the
        // launched one if nothing else started.
        while (true) {
            try {
                screen = Device.next(4000);
            } catch (AssertionError nothingStarted) {
                break;
            }
        }
        System.out.println("Screen: " + screen.getClass().getName());

        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the size of the main window's decor view, and the popup and dialog are
        // drawn into that same area.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        // Black shows wherever no window draws.
        canvas.drawColor(Color.BLACK);
        draw(canvas, decor);
        // The popup is drawn before the dialog, so a showing dialog ends up on top of a showing
        // popup.
        PopupWindow popup = shadowOf(Device.app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            draw(canvas, popup.getContentView().getRootView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            draw(canvas, dialog.getWindow().getDecorView());
        }
        File file = new File("target/app-screen.png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    /** Draws a window's root where its gravity places it, dimmed and faded as its attributes say; prints its texts. */
    private static void draw(Canvas canvas, View root) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        // A dimming window darkens everything drawn so far; for example, a dimAmount of 0.6 gives
        // black at alpha 153.
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
        }
        Rect at = new Rect();
        // Places the window's size inside the canvas by its gravity and x/y offsets; for example,
        // a 600x400 centred window on a 1080x1920 canvas lands at left 240, top 760.
        Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()),
                lp.x, lp.y, at);
        // The layer takes the window's alpha, so 1.0 becomes 255 and draws fully opaque; restore
        // merges the layer and undoes the translate.
        canvas.saveLayerAlpha(at.left, at.top, at.right, at.bottom, (int) (255 * lp.alpha));
        canvas.translate(at.left, at.top);
        root.draw(canvas);
        canvas.restore();
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // A text is printed only if it is non-empty and some part of it is on screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
