/*
 * Checks AlbumActivity's folder grouping, pick limit and result against Media, a content provider
 * registered under MediaStore's authority that serves whatever rows the test puts in its static
 * ROWS list. The test seeds ten camera JPEGs, a PNG screenshot and a GIF, then starts the album
 * with one earlier pick in "dataList". It reads the folder grid, opens the camera folder, checks
 * nine cells and goes back before confirming. The result list is expected to hold the earlier pick
 * first, then the new picks in click order, nine in all.
 */
package com.obveria.cityonhand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveria.cityonhand.AppHost;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.entity.ImageBeanEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The album groups MediaStore's pictures by folder; up to nine chosen go back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /** Android's media store as the album asks it: the images whose MIME type is one asked for, oldest first. */
    public static class Media extends ContentProvider {
        /**
         * Each row is {path, MIME type, date modified}, in the cursor's column order. The list is
         * static so the provider instance Robolectric creates sees what the test added; rows stay
         * between tests until cleared.
         */
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_MODIFIED});
            for (Object[] row : ROWS) {
                // args are the query's selection arguments, so a row passes only if its MIME type
                // is one of those asked for, and a query without them fails here. The selection
                // and sortOrder are ignored, so rows come back in the order they were added.
                if (Arrays.asList(args).contains(row[1])) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; the write methods below change nothing
            // and report no rows.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Builds a new cell for position with no recycled view and taps its checkbox. The selection
     * then changes through the adapter's listener, as a tap would, rather than through a view
     * already on screen.
     */
    private static void check(GridView grid, int position) {
        View cell = grid.getAdapter().getView(position, null, grid);
        cell.findViewById(R.id.child_checkbox).performClick();
    }

    @Test
    public void picturesAreGroupedByFolderAndNineAtMostGoBack() {
        // ROWS is static, so rows left from an earlier run are dropped first.
        Media.ROWS.clear();
        for (int i = 1; i <= 10; i++) {
            // Dates 1 to 10 make c10 the newest camera picture.
            Media.ROWS.add(new Object[]{"/sdcard/DCIM/Camera/c" + i + ".jpg", "image/jpeg", i});
        }
        Media.ROWS.add(new Object[]{"/sdcard/Pictures/Screenshots/s1.png", "image/png", 11});
        Media.ROWS.add(new Object[]{"/sdcard/Download/a.gif", "image/gif", 12});
        // Queries for media URIs now reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // With this one earlier pick, eight new checks reach the limit of nine.
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList("/sdcard/Old/before.jpg"));
        Intent intent = new Intent().putExtra("dataList", chosen);
        Activity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        GridView folders = album.findViewById(R.id.alubm_gridview);
        // The folder adapter appears only after the scan, so the test waits up to 5 s.
        AppHost.waitUntil(() -> folders.getAdapter() != null, 5000);
        Map<String, ImageBeanEntity> byName = new HashMap<>();
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            ImageBeanEntity folder = (ImageBeanEntity) folders.getAdapter().getItem(i);
            byName.put(folder.getFolderName(), folder);
        }
        // Only Camera and Screenshots are expected; the GIF's Download folder is not.
        assertEquals(2, byName.size());
        assertEquals(10, byName.get("Camera").getImageCounts());
        // The cover is c10, the row with the highest date modified (10), although rows arrive
        // oldest first.
        assertEquals("/sdcard/DCIM/Camera/c10.jpg", byName.get("Camera").getTopImagePath());
        assertEquals(1, byName.get("Screenshots").getImageCounts());

        int camera = new ArrayList<>(byName.keySet()).indexOf("Camera");
        folders.performItemClick(null, camera, camera);
        GridView pictures = album.findViewById(R.id.album_pics_gridview);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        assertEquals(10, pictures.getAdapter().getCount());
        // Pictures are listed newest first: position 0 is c10, position 7 is c3, position 8 is c2.
        assertEquals("/sdcard/DCIM/Camera/c10.jpg", pictures.getAdapter().getItem(0));
        // Checks 0 to 7 add c10 down to c3, which makes 9 with the earlier pick; the check at
        // position 8 (c2) is refused with a toast.
        for (int i = 0; i < 9; i++) {
            check(pictures, i);
        }
        TextView ok = album.findViewById(R.id.aubum_ok_button);
        assertEquals("完成(9/9)", ok.getText().toString());
        assertEquals("只能选择9张图片", ShadowToast.getTextOfLatestToast());
        // Nine thumbnails in the selected strip, the earlier pick included.
        assertEquals(9, ((LinearLayout) album.findViewById(R.id.album_selected_image_layout)).getChildCount());
        View last = pictures.getAdapter().getView(8, null, pictures);
        // A fresh cell for c2 shows its checkbox cleared, because the refused pick was not kept.
        assertFalse(((CheckBox) last.findViewById(R.id.child_checkbox)).isChecked());

        // Back from the picture grid shows the folder grid again instead of finishing.
        album.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, folders.getVisibility());
        ok.performClick();
        assertTrue(album.isFinishing());
        ArrayList<String> back = shadowOf(album).getResultIntent().getStringArrayListExtra("dataList");
        assertEquals(9, back.size());
        assertEquals("/sdcard/Old/before.jpg", back.get(0));
        // The last entry is c3, the eighth new pick; c2 is absent.
        assertEquals("/sdcard/DCIM/Camera/c3.jpg", back.get(8));
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
    }
}
