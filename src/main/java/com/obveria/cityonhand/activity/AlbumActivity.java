/*
 * Lets the user pick up to nine JPEG or PNG images from the device's media store, first choosing a
 * folder and then checking images inside it. A worker thread groups image paths by parent folder
 * name, then hands off to the main thread through mHandler, which builds the folder grid.
 * selectList is the one shared selection: the picture grid adapter, the bottom thumbnail strip,
 * the counter on the finish button and the result returned to the caller all read or change it.
 * The back arrow and the back key return from the picture grid to the folder grid before closing
 * the screen.
 */
package com.obveria.cityonhand.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.AlbumGridAdapter;
import com.obveria.cityonhand.adapter.PicGridAdapter;
import com.obveria.cityonhand.entity.ImageBeanEntity;
import com.obveria.cityonhand.utils.MyGlide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description:          相册
 */
public class AlbumActivity extends Activity {
    private TextView window_head_name;
    private ImageView window_head_left_image;
    private GridView alubm_gridview;
    private GridView album_pics_gridview;
    private AlbumGridAdapter adapter;
    private LinearLayout album_selected_image_layout;
    private Button aubum_ok_button;
    /**
     * Maps each selected path to its thumbnail in the bottom strip so removePath can find and
     * remove that view; adding the same path again replaces the earlier entry.
     */
    private HashMap<String, ImageView> hashMap = new HashMap<String, ImageView>();
    private ProgressDialog mProgressDialog;
    private List<String> selectList;
    /**
     * Folder name to image paths, filled by the worker thread in getImages and read on the main
     * thread only after SCAN_OK arrives.
     */
    private HashMap<String, List<String>> mGruopMap = new HashMap<String, List<String>>();
    private static final int SCAN_OK = 1;

    private HorizontalScrollView alubm_selected_scrollview;
    private List<ImageBeanEntity> Albumlist = new ArrayList<ImageBeanEntity>();

    private Context context = AlbumActivity.this;
    private PicGridAdapter picAdapter;
    private List<String> picList = new ArrayList<String>();
    /**
     * Upper bound on selectList size, checked in the picture grid listener and shown in the finish
     * button text, for example "完成(3/9)".
     */
    public static final int MAX_IMG_SIZE = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        initView();
        initInfo();
        initLis();
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views after the background scan posts SCAN_OK.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == SCAN_OK) {
                Albumlist = subGroupOfImage(mGruopMap);
                mProgressDialog.dismiss();
                adapter = new AlbumGridAdapter(context, Albumlist);
                alubm_gridview.setAdapter(adapter);
            }
        }
    };

    private void initView() {
        window_head_name = findViewById(R.id.window_head_name);
        window_head_left_image = findViewById(R.id.window_head_left_image);
        alubm_gridview = findViewById(R.id.alubm_gridview);
        album_pics_gridview = findViewById(R.id.album_pics_gridview);
        album_selected_image_layout = findViewById(R.id.album_selected_image_layout);
        aubum_ok_button = findViewById(R.id.aubum_ok_button);
        alubm_selected_scrollview = findViewById(R.id.alubm_selected_scrollview);
    }

    private void initInfo() {
        window_head_name.setText(getString(R.string.select_pic));//选择图片

        window_head_left_image.setImageDrawable(getResources().getDrawable(R.drawable.head_return_btn));

        // The caller's list becomes the live selection; later adds and removes change this same
        // object, which is also handed to PicGridAdapter.
        selectList = (List<String>) this.getIntent().getExtras().getSerializable("dataList");

        // Starts the scan; picList stays empty until a folder is tapped, so the picture grid can
        // be built right away.
        getImages();
        picAdapter = new PicGridAdapter(context, picList, album_pics_gridview, selectList);
        album_pics_gridview.setAdapter(picAdapter);
        aubum_ok_button.setText("完成" + "(" + selectList.size() + "/" + MAX_IMG_SIZE + ")");
        if (selectList != null && selectList.size() > 0) {
            for (String str : selectList) {
                // Null checkbox because these preselected images have no grid cell yet; tapping
                // their thumbnail refreshes the grid instead.
                addSelectImg(str, null);
            }
        }
    }

    private void initLis() {
        window_head_left_image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (album_pics_gridview.getVisibility() == View.VISIBLE) {
                    returnAlbumList();
                } else {
                    AlbumActivity.this.finish();
                }
            }
        });

        alubm_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // picList becomes the folder's own list from mGruopMap, not a copy, and the
                // adapter is told to show it.
                picList = mGruopMap.get(Albumlist.get(position).getFolderName());
                album_pics_gridview.setVisibility(View.VISIBLE);
                alubm_gridview.setVisibility(View.GONE);
                picAdapter.notifyDataChanged(picList);
            }
        });

        aubum_ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle data = new Bundle();
                // Hands the current selection back under the same "dataList" key it arrived with.
                data.putStringArrayList("dataList", (ArrayList<String>) selectList);
                intent.putExtras(data);
                AlbumActivity.this.setResult(RESULT_OK, intent);
                AlbumActivity.this.finish();
            }
        });

        picAdapter.setOnItemClickListener(new PicGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final CheckBox checkBox, int position, String path, boolean isChecked) {
                // At the limit every tap first unchecks the box; if the path was already selected
                // it is removed, which still lets the user deselect, otherwise a toast reports the
                // limit. With 9 selected, tapping a tenth image leaves it unchecked and shows the
                // toast.
                if (selectList.size() >= MAX_IMG_SIZE) {
                    checkBox.setChecked(false);
                    if (!removePath(path)) {
                        Toast.makeText(AlbumActivity.this, "只能选择" + MAX_IMG_SIZE +
                                "张图片", 200).show();
                    }
                    return;
                }
                if (isChecked) {
                    // The contains check keeps a path from entering selectList or the strip twice.
                    if (!selectList.contains(path)) {
                        selectList.add(path);
                        addSelectImg(path, checkBox);
                        aubum_ok_button.setText("完成" + "(" + selectList.size() + "/" + MAX_IMG_SIZE + ")");
                    }
                } else {
                    removePath(path);
                }
            }
        });
    }

    private void addSelectImg(final String path, final CheckBox checkBox) {

        // Inflated with attachToRoot false so the layout's parameters apply, then added by hand at
        // the end of the strip.
        final ImageView imageView = (ImageView) LayoutInflater.from(AlbumActivity.this).inflate(R.layout.album_bottom_choose_imageview,
                album_selected_image_layout, false);

        album_selected_image_layout.addView(imageView);

        // Waits 100 ms so the strip has measured its new width before scrolling. The offset is
        // content width minus viewport width: content 900 px in a 720 px viewport scrolls to 180;
        // zero or less means everything fits and nothing scrolls.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {

                final int scollx = album_selected_image_layout.getMeasuredWidth()
                        - alubm_selected_scrollview.getWidth();

                if (scollx > 0) {
                    alubm_selected_scrollview.smoothScrollTo(scollx, 0);
                }
            }
        }, 100);

        hashMap.put(path, imageView);
        MyGlide.loadImageUrl(context,"file://" + path,imageView,R.drawable.ic_error,R.drawable.ic_empty);
        // Tapping a thumbnail deselects it; with a checkbox the box is unchecked directly,
        // otherwise the grid is redrawn from picList so its checks match selectList.
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                removePath(path);
                if (null != checkBox) {
                    checkBox.setChecked(false);
                } else {
                    picAdapter.notifyDataChanged(picList);
                }
            }
        });
    }

    private void returnAlbumList() {
        album_pics_gridview.setVisibility(View.GONE);
        alubm_gridview.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the picture grid is shown goes up to the folder grid and consumes the key;
        // otherwise default handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && album_pics_gridview.getVisibility() == View.VISIBLE) {
            returnAlbumList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true only when the path was selected, after dropping its thumbnail, removing it from
     * selectList and updating the counter; callers use false to tell a blocked new pick from a
     * deselection.
     */
    private boolean removePath(String path) {
        if (selectList.contains(path)) {
            ImageView imageView = hashMap.get(path);
            album_selected_image_layout.removeView(imageView);
            selectList.remove(path);
            aubum_ok_button.setText("完成" + "(" + selectList.size() + "/" + MAX_IMG_SIZE + ")");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取图片
     */
    private void getImages() {
        // Without mounted external storage no scan runs, no dialog is shown and SCAN_OK is never
        // sent, so the folder grid stays empty.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }
        mProgressDialog = ProgressDialog.show(this, null, "正在加载...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = AlbumActivity.this
                        .getContentResolver();
                // 只查询jpeg和png的图片
                Cursor mCursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"},
                        MediaStore.Images.Media.DATE_MODIFIED);
                // Rows arrive ordered by DATE_MODIFIED. Each path is grouped under its parent
                // directory's bare name, so folders with the same name in different places share
                // one group.
                while (mCursor.moveToNext()) {
                    // 获取图片的路径
                    String path = mCursor.getString(mCursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
                    File parentFile = new File(path).getParentFile();
                    String dirPath = parentFile.getName();
                    if (!mGruopMap.containsKey(dirPath)) {
                        List<String> chileList = new ArrayList<String>();
                        chileList.add(path);
                        mGruopMap.put(dirPath, chileList);
                    } else {
                        // Later rows are inserted at index 0, so the last row read for a folder is
                        // first in its list and later becomes its cover image.
                        mGruopMap.get(dirPath).add(0, path);
                    }
                }
                mCursor.close();
                // Sent only after the cursor is closed and the map is fully built, so the handler
                // never reads a map still being filled.
                mHandler.sendEmptyMessage(SCAN_OK);
            }
        }).start();
    }

    /**
     * 组装分组界面GridView的数据源，因为我们扫描手机的时候将图片信息放在HashMap中， 所以需要遍历HashMap将数据组装成List
     */
    private List<ImageBeanEntity> subGroupOfImage(HashMap<String, List<String>> mGruopMap) {
        // An empty scan yields null rather than an empty list, and that value goes to Albumlist
        // and the album adapter as is.
        if (mGruopMap.size() == 0) {
            return null;
        }
        List<ImageBeanEntity> list = new ArrayList<ImageBeanEntity>();
        // HashMap iteration order is not defined, so folder order in the grid does not follow
        // names or dates.
        Iterator<Map.Entry<String, List<String>>> it = mGruopMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<String>> entry = it.next();
            ImageBeanEntity mImageBens = new ImageBeanEntity();
            String key = entry.getKey();
            List<String> value = entry.getValue();

            mImageBens.setFolderName(key);
            mImageBens.setImageCounts(value.size());
            // Every list holds at least one path, since a group is only created together with its
            // first entry, so get(0) has an element.
            mImageBens.setTopImagePath(value.get(0));// 获取该组的第一张图片

            list.add(mImageBens);
        }
        return list;
    }
}
