/*
 * Composes and publishes a forum post with a title, text that can hold emoji, up to nine photos,
 * and either one voice clip or one video. onCreate wires the views, fetches the theme categories
 * from the server and starts keyboard tracking. The toolbar icons then switch which attachment
 * panel is visible. Album, vote and video-picker results come back through onActivityResult, while
 * camera and recorder results arrive through the PictureActivity callbacks and the recorder
 * listener. Attachment state lives in shared fields (picPathList with its trailing add
 * placeholder, voicePath, videoPath, videoPhotoPath, fid, mTheme_id), which the publish branch of
 * onClick validates before addForumVideo builds one multipart request. The keyboard height
 * provider is created in onCreate before onResume registers this screen as its observer, and
 * onPause unregisters it again.
 */
package com.obveria.cityonhand.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.FileSizeUtil;
import cn.trinea.android.common.util.SystemUtils;
import cn.fenrilio.android.widget.chat.BrowViewPager;
import cn.fenrilio.android.widget.recorder.AmrSoundMeter;
import cn.fenrilio.android.widget.recorder.Recorder;
import cn.fenrilio.android.widget.util.ToastUtil;

import com.android.widget.menu.ExpandTabView;
import com.android.widget.menu.ExpandView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.readystatesoftware.viewbadger.BadgeView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.ChatGridImageAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.base.PictureActivity;
import com.obveria.cityonhand.base.adapter.DefaultBaseAdapter;
import com.obveria.cityonhand.entity.SendThemeEntity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.FileUtil;
import com.obveria.cityonhand.utils.QMUIUtils;
import com.obveria.cityonhand.utils.SmileUtil;
import com.obveria.cityonhand.utils.UriTool;
import com.obveria.cityonhand.utils.Utils;
import com.obveria.cityonhand.widget.MyAudio;
import com.obveria.cityonhand.widget.keyword.KeyboardHeightObserver;
import com.obveria.cityonhand.widget.keyword.KeyboardHeightProvider;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * The activity is its own listener for clicks, the emoji board, the recorder panel, keyboard
 * height and grid deletions, so each of these callbacks updates the same fields directly.
 */
public class ForumSendVideoActivity extends PictureActivity implements View.OnClickListener, BrowViewPager.OnBrowClickListener,
        Recorder.OnVoiceRecordSuccessListener, KeyboardHeightObserver, DefaultBaseAdapter.onDeleteListener<String> {

    /**
     * Upper bound on attached photos. The grid keeps the add placeholder only while it has fewer
     * entries than this, so a grid of 9 photos has no add cell.
     */
    public static final int MAX_IMG_SIZE = 9;
    /**
     * Marker string stored in the photo lists in place of a path to stand for the add cell. The
     * count and upload paths filter it out before use.
     */
    public static final String DEFAULT_ADD = "camera_default";
    @BindView(R.id.chat_video_iv)
    StandardGSYVideoPlayer chatVideoIv;
    /**
     * Cover view for the video player, rebuilt each time a video is set. addForumVideo reads its
     * drawable to produce the uploaded cover, so it stays null until a video has been chosen or
     * recorded.
     */
    ImageView imageView;//视频缩略图
    private GridView send_imgs_gv; //图片
    private EditText friend_add_text_et; //文字
    private ImageView friend_add_smile_iv, friend_add_album_iv, friend_add_voice_iv, friend_add_video_iv,
            chat_delete_video_iv;//表情、相册、语音、视频
    private BadgeView albumBadge, voiceBadge, videoBadge;//数量标签
    /**
     * Grid data: photo paths in order, followed by DEFAULT_ADD while there is room for more.
     */
    private ArrayList<String> picPathList = new ArrayList<>();//图片路径数组
    private BrowViewPager friend_add_bp;//表情盘
    private ImageView chat_expand_tape_iv, chat_expand_delete_iv;//语音录入开始停止按钮、语音删除按钮
    private MyAudio chat_expand_sr;//语音录入面板
    private RelativeLayout chat_type_rl, chat_video_rl;//语音发送面板、视频发送面板
    /**
     * Last visible window height seen by MyOnGlobalLayoutListener. It starts at 0, so the first
     * layout pass always counts as a change.
     */
    private int usableHeightPrevious;
    private boolean isToTheBottom;
    private KeyboardHeightProvider keyboardHeightProvider;
    private MyOnGlobalLayoutListener myOnGlobalLayoutListener;
    private View decorView;
    private Context mContext;
    private LinearLayout layout_other_ll;
    private ExpandTabView send_theme_tab;//主题列表
    private ExpandView<SendThemeEntity> mThemeType;//主题类型
    private List<SendThemeEntity> themes = new ArrayList<>();//帖子主题列表
    /**
     * Category id picked in the theme menu. Publishing stops with a toast while it is null or
     * empty.
     */
    private String mTheme_id;//主题id
    private RxPermissions rxPermissions;
    private MediaPlayer mp;
    private TextView chat_voice_time_tv;
    private ChatGridImageAdapter chatImageAdapter;
    private Context context = this;
    private EditText forum_video_add_title;//标题标签
    Boolean sendStatus = true;
    private int sendMark = 0;
    private TextView window_head_name, send_vote_tv; //主标题
    private ImageView window_head_left_image, window_head_right_image_two; //左、右图标
    private TextView window_head_left_tv;
    /**
     * Value sent as forum_id and handed to AddVoteActivity. The bundle from that activity's result
     * with request code 1 replaces it, and it stays "0" until such a result arrives.
     */
    private String fid = "0";
    /**
     * Vote state returned by AddVoteActivity. onResume shows "未添加" for "0" and "已添加" for "1"; any
     * other value leaves the label as it was.
     */
    private String status = "0";
    private String vote_url = "";
    /**
     * Local video file path. Null means no video, and a non-null value blocks opening the voice
     * recorder.
     */
    private String videoPath;//视频路径
    private String videoPhotoPath;//视频标题图
    private MediaScannerConnection msc = null;
    /**
     * Post kind sent with the theme request. initInfo sets it from the intent title, and it must
     * be set before getSendTheme runs.
     */
    private String type = "1";
    private String title;
    private String text;
    private List<String> pics = new ArrayList<>();
    /**
     * Path of the converted recording. It is set only by onFormatFinish and cleared by the voice
     * delete button, and a non-null value blocks adding a video.
     */
    private String voicePath;
    private RelativeLayout send_vote_layout;
    private QMUITipDialog qmuiTipDialog;
    /**
     * Subscription of the latest video path lookup, kept so onDestroy can dispose it if the
     * activity closes before the lookup finishes.
     */
    private Disposable disposable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_video_send);
        // Binding comes first because chatVideoIv is injected by ButterKnife rather than looked up
        // in initView, and later steps use it.
        ButterKnife.bind(this);
        mContext = this;
        // Order matters: initInfo uses views found by initView, and initListener uses the adapter
        // and menu created by initInfo.
        initView();
        initInfo();
        initListener();
        // The keyboard provider has to exist before onResume calls setKeyboardHeightObserver on
        // it.
        setKeyWordHight();
        // Runs after initInfo so the request carries the post type chosen from the intent title.
        getSendTheme(mContext);
        // When the map has no vote URL, only a toast is shown and vote_url stays empty, and that
        // empty value is what AddVoteActivity later receives.
        if (Api.requestUrlMap.get("forum_vote_option") != null) {
            vote_url = Api.requestUrlMap.get("forum_vote_option");
        } else {
            Toast.makeText(mContext, "链接异常", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // 监听布局变化，软键盘弹出时隐藏扩展面板
        decorView = getWindow().getDecorView();
        // The listener is kept in a field so onDestroy can remove this same instance from the view
        // tree observer.
        myOnGlobalLayoutListener = new MyOnGlobalLayoutListener();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(myOnGlobalLayoutListener);

        send_theme_tab = findViewById(R.id.send_theme_tab);
        send_vote_layout = findViewById(R.id.send_vote_layout);
        send_vote_tv = findViewById(R.id.send_vote_tv);
        send_imgs_gv = findViewById(R.id.send_imgs_gv);
        window_head_name = findViewById(R.id.window_head_name);
        window_head_left_image = findViewById(R.id.window_head_left_image);
        forum_video_add_title = findViewById(R.id.forum_video_add_title);
        friend_add_text_et = findViewById(R.id.friend_add_text_et);
        friend_add_smile_iv = findViewById(R.id.friend_add_smile_iv);
        friend_add_album_iv = findViewById(R.id.friend_add_album_iv);
        friend_add_voice_iv = findViewById(R.id.friend_add_voice_iv);
        window_head_right_image_two = findViewById(R.id.window_head_right_image_two);
        friend_add_video_iv = findViewById(R.id.friend_add_video_iv);
        chat_delete_video_iv = findViewById(R.id.chat_delete_video_iv);
        friend_add_bp = findViewById(R.id.friend_add_bp);
        chat_expand_tape_iv = findViewById(R.id.chat_expand_tape_iv);
        chat_type_rl = findViewById(R.id.chat_type_rl);
        chat_video_rl = findViewById(R.id.chat_video_rl);
        chat_expand_sr = findViewById(R.id.chat_expand_recorder_myaudio);
        chat_expand_delete_iv = findViewById(R.id.chat_expand_delete_iv);
        chat_voice_time_tv = findViewById(R.id.chat_voice_time_tv);
        // The field named as a left text view is bound to the header's right text view. initInfo
        // labels it "发布", and onClick treats it as the publish button.
        window_head_left_tv = findViewById(R.id.window_head_right_textview);
        //防止软键盘把上面的布局给挤上去
        layout_other_ll = findViewById(R.id.layout_other_ll_ll);
    }

    private void initInfo() {
        //主题类型数据
        mThemeType = new ExpandView<SendThemeEntity>(mContext, "主题类型(必选)", R.drawable.tab_cate_img);
        // The theme menu starts empty. getSendTheme fills mThemeType once the server answers, so
        // until then there is nothing to select.
        send_theme_tab.setData(mThemeType);
        //照片列表
        chatImageAdapter = new ChatGridImageAdapter();
        chatImageAdapter.setonDeleteListener(this);
        // Seeds the grid with only the add cell, so an empty post still shows a tappable slot.
        if (picPathList.size() == 0)
            picPathList.add(DEFAULT_ADD);
        send_imgs_gv.setAdapter(chatImageAdapter);
        chatImageAdapter.refreshData(picPathList);
        //emoji表情
        friend_add_bp.loadBrows(SmileUtil.configureBrows(), this);
        //加载初始标题
        window_head_name.setVisibility(View.VISIBLE);//照片标题
        // The intent title picks the post kind. Exactly "发布普通帖" hides the vote row and sets type
        // "1", any other non-null title shows the row and sets type "2", and with no title the
        // type keeps its default "1".
        if (getIntent().getStringExtra("title") != null) {
            if (getIntent().getStringExtra("title").equals("发布普通帖")) {
                send_vote_layout.setVisibility(View.GONE);
                type = "1";
            } else {
                send_vote_layout.setVisibility(View.VISIBLE);
                type = "2";
            }
            window_head_name.setText(getIntent().getStringExtra("title"));
        }
        window_head_left_image.setVisibility(View.VISIBLE);
        window_head_left_image.setClickable(true);
        window_head_left_tv.setVisibility(View.VISIBLE);
        window_head_left_tv.setText("发布");
        window_head_left_image.setImageResource(R.drawable.head_return_btn);
        // This button is hidden, but it keeps a click listener.
        window_head_right_image_two.setVisibility(View.GONE);
        // The plane icon still gets an image and a click listener even though it starts hidden, so
        // its publish branch in onClick works if the view is ever shown.
        window_head_right_image_two.setImageDrawable(getResources().getDrawable(R.drawable.plane));
        //数量标签
        albumBadge = new BadgeView(this, friend_add_album_iv);
        voiceBadge = new BadgeView(this, friend_add_voice_iv);
        videoBadge = new BadgeView(this, friend_add_video_iv);
        //标签颜色
        albumBadge.setBadgeBackgroundColor(getResources().getColor(R.color.red));
        voiceBadge.setBadgeBackgroundColor(getResources().getColor(R.color.red));
        videoBadge.setBadgeBackgroundColor(getResources().getColor(R.color.red));
        //模拟按钮
        chat_expand_sr.bindingView(chat_expand_tape_iv);
    }

    private void initListener() {
        window_head_right_image_two.setOnClickListener(this);
        //9.笑脸表情
        friend_add_smile_iv.setOnClickListener(this);
        //10.相册功能
        friend_add_album_iv.setOnClickListener(this);
        //11.录音功能
        friend_add_voice_iv.setOnClickListener(this);
        //EditText点击监听
        forum_video_add_title.setOnClickListener(this);
        friend_add_text_et.setOnClickListener(this);
        //语音删除按钮
        chat_expand_delete_iv.setOnClickListener(this);
        //语音监听
        chat_expand_sr.setOnVoiceRecordSuccessListener(this);
        //视频添加功能
        friend_add_video_iv.setOnClickListener(this);
        //顶栏左键
        window_head_left_image.setOnClickListener(this);
        //视频删除按钮
        chat_delete_video_iv.setOnClickListener(this);
        //文字
        window_head_left_tv.setOnClickListener(this);
        send_vote_layout.setOnClickListener(this);
        //九宫格点击添加
        send_imgs_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add cell reacts. Tapping an existing photo does nothing here; deletion
                // goes through the adapter's onDelete callback.
                String filePath = chatImageAdapter.datas.get(position);
                //拍照
                if (filePath.equals(DEFAULT_ADD)) {
                    chooseType();
                }
            }
        });
        //主题列表监听
        send_theme_tab.setOnSelectLis(new ExpandTabView.onSelectListerer() {
            @Override
            public void onSonSelect(int Title, int parent, int tab) {
                // Stores the category id of the tab-th child under the parent-th theme, so themes
                // must still be in the order the menu was built from.
                mTheme_id = themes.get(parent).getSon().get(tab).getCate_id();
            }

            @Override
            public void onFatherSelect(int Title, int parent) {
                // A top-level pick uses the parent theme's own id. This replaces any child id
                // chosen before.
                mTheme_id = themes.get(parent).getCate_id();
                ToastUtil.Show(mContext, mTheme_id);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 图片删除回调
     *
     * @param position 所删除图片的位置
     * @param item     数据项
     */
    @Override
    public void onDelete(int position, String item) {
        List<String> datas = chatImageAdapter.datas;
        if (picPathList != null) {
            // The bounds check stops a position that picPathList does not have from throwing.
            if (position >= 0 && position < picPathList.size()) {
                picPathList.remove(position);
            }
        }
        // Puts the add cell back once there is room. Example: with 9 photos and no placeholder,
        // deleting one leaves 8 and appends DEFAULT_ADD.
        if (datas.size() < MAX_IMG_SIZE && !datas.contains(DEFAULT_ADD)) {
            datas.add(DEFAULT_ADD);
        }
        // The badge counts only real photos, so in that example it shows 8. setAlbumBadgeCount
        // hides it at 0.
        int realCount = datas.size();
        if (datas.contains(DEFAULT_ADD)) {
            realCount = realCount - 1;
        }
        setAlbumBadgeCount(realCount);
        chatImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return here, before anything reads data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request code 0 is the album screen started from chooseType, 1 is AddVoteActivity, and 2
        // is the Matisse video picker.
        if (requestCode == 0) {
            Log.e("LOGCAT", "requestCode==0");
            ArrayList<String> tDataList = (ArrayList<String>) data.getExtras().getSerializable("dataList");
            if (tDataList == null) return;
            //设置标签显示数量
            if (tDataList.size() > 0) {
                // The album badge shows how many paths came back, or is hidden when the list is
                // empty.
                albumBadge.setText(String.valueOf(tDataList.size()));
                albumBadge.show();
            } else {
                albumBadge.hide();
            }
            // Once compressed, both picPathList and the grid get the compressed paths, so later
            // camera photos and deletions keep them. getRealPicList reads the grid's list.
            picPathList.clear();
            picPathList.addAll(tDataList);
            //压缩图片过程
            Observable
                    .just(tDataList)
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> paths) throws Exception {
                            // Luban compresses each selected image into the directory named by the
                            // luban_compress string and returns the new files. The map step runs
                            // on an io thread.
                            return Luban.with(ForumSendVideoActivity.this)
                                    .load(tDataList)
                                    .setTargetDir(FileUtil.getDiskFileDir(ForumSendVideoActivity.this, ForumSendVideoActivity.this.getString(R.string.luban_compress))) //设置压缩文件存储目录
                                    .get();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // 设置 Loading 状态
                            showLoadingView(R.string.loading, 1);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) throws Exception {
                            // 隐藏 Loading 状态
                            dismissLoadingView();
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < files.size(); i++) {
                                File file = files.get(i);
                                list.add(file.getAbsolutePath());
                            }
                            // Compressed paths never equal the marker, so the placeholder is
                            // appended whenever fewer than 9 files came back.
                            if (list.size() < MAX_IMG_SIZE && !list.contains(DEFAULT_ADD)) {
                                list.add(DEFAULT_ADD);
                            }
                            picPathList.clear();
                            picPathList.addAll(list);
                            chatImageAdapter.refreshData(picPathList);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // 隐藏 Loading 状态
                            dismissLoadingView();
                            // On failure the grid is not refreshed, and picPathList keeps the
                            // uncompressed paths stored before compression started.
                            throwable.printStackTrace();
                        }
                    });
        } else if (requestCode == 1) {
            Log.e("LOGCAT", "requestCode==1");
            Bundle bundle = data.getExtras();
            // Both values come from AddVoteActivity's extras. onResume runs after this and
            // refreshes the vote label from status.
            fid = bundle.getString("fid");
            status = bundle.getString("status");
        } else if (requestCode == 2) {
            Log.e("LOGCAT", "requestCode==2");
            // The picker allows one selection, so only the first uri is used.
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                Uri uri = uris.get(0);
                loadSelectedVideoPath(this, uri);
            }
        }
    }

    /**
     * Turns a picked video uri into a file path and its size in MB off the main thread. Then, on
     * the main thread, it either refuses files over 20 MB or loads the video into the player and
     * shows the video badge.
     */
    private void loadSelectedVideoPath(final Context context, final Uri uri) {
        Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> e) {
                try {
                    // Path resolution and size lookup both run here because either may touch the
                    // disk.
                    String videoPath = UriTool.getFilePathByUri(context, uri);
                    // 3: 以MB为单位
                    String size = FileSizeUtil.getFileOrFilesSize(videoPath, 3) + "";
                    // Path and size travel as strings in one array. onNext reads index 0 as the
                    // path and index 1 as the size.
                    e.onNext(new String[]{videoPath, size});
                } catch (Exception exception) {
                    e.onError(exception);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(String[] result) {
                        if (result != null && result.length > 0) {
                            Double size = Double.valueOf(result[1]);
                            // The test is strictly greater: a 20.0 MB file passes, while 20.5 MB
                            // is refused with a toast and no fields change.
                            if (size > 20) {
                                ToastUtil.Show(ForumSendVideoActivity.this, "视频文件不得超过20MB");
                                return;
                            }
                            videoPath = result[0];
                            chat_video_rl.setVisibility(View.VISIBLE);
                            // The cover path also tells addForumVideo that a video is present. It
                            // checks that path is non-empty before uploading a cover built from
                            // imageView.
                            String videoPhotoPathf = createVideoPhotoAbsoluteUri().getPath();
                            videoPhotoPath = videoPhotoPathf;
                            chatVideoIv.setUp("file:///" + videoPath, true, "");
                            imageView = new ImageView(context);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            // Glide's frame option decodes the frame at 1 microsecond, effectively
                            // the opening frame, into the cover view.
                            Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(1).centerCrop()).load("file:///" + videoPath).into(imageView);
                            chatVideoIv.setThumbImageView(imageView);
                            chatVideoIv.getBackButton().setVisibility(View.GONE);
                            chatVideoIv.getFullscreenButton().setVisibility(View.GONE);
                            //设置标签显示数量
                            videoBadge.setText("1");
                            videoBadge.show();
                        }
                    }

                    // Errors while resolving the path change nothing on screen and leave any
                    // earlier video in place.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * drawable 转 bitmap
     */
    public final static Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        // The drawable must report a positive intrinsic size, because Bitmap.createBitmap rejects
        // zero or negative sizes such as the -1 that drawables without a size return. Drawables
        // that are not opaque get ARGB_8888 to keep alpha; opaque ones get the two-byte RGB_565.
        int h = drawable.getIntrinsicHeight();
        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap so the drawable fills it exactly instead of drawing at
        // whatever bounds it had before.
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 70 to temp.jpg under the video_thumb directory. Each
     * call reuses that name, so it overwrites the cover made by the previous call.
     */
    public File getFile(Bitmap mBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses into memory first. The bytes are then copied to disk in chunks of up to 100
        // KB.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        File file = new File(FileUtil.getDiskFileDir(this, "video_thumb"));
        if (!file.exists())
            file.mkdirs();
        File thumb_file = new File(file, "temp.jpg");
        // Deleting and then recreating the file makes each write start from an empty file.
        if (thumb_file.exists())
            thumb_file.delete();
        FileOutputStream fos = null;
        try {
            thumb_file.createNewFile();
            fos = new FileOutputStream(thumb_file);

            InputStream in = new ByteArrayInputStream(baos.toByteArray());

            byte[] buffer = new byte[100 * 1024];

            int len = 0;

            while ((len = in.read(buffer)) != -1) {

                fos.write(buffer, 0, len);

            }
            fos.close();
            return thumb_file;

        } catch (Exception e) {

            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Returns null when writing fails, so no empty or incomplete file is used.
        return null;
    }


    @Override
    protected void resultPhotoPath(ImageView ivPhoto, String photoPath) {
        // Strips the placeholder, appends the new camera photo, and adds the placeholder back only
        // if there is room. Example: 7 photos become 8 plus the add cell, while 8 become 9 with no
        // add cell.
        List<String> list = getIntentArrayList(picPathList);
        list.add(photoPath);
        if (list.size() < MAX_IMG_SIZE)
            list.add(DEFAULT_ADD);
        picPathList.clear();
        picPathList.addAll(list);
        chatImageAdapter.refreshData(picPathList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onActivityResult, so a vote that came back with status "1" already shows as
        // added. Keyboard tracking and video playback resume here, paired with the pauses in
        // onPause.
        if ("0".equals(status)) {
            send_vote_tv.setText("未添加");
        } else if ("1".equals(status)) {
            send_vote_tv.setText("已添加");
        }
        //键盘
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        //视频开始播放
        chatVideoIv.onVideoResume();
    }

    @Override
    protected void resultVideoPath(ImageView ivPhoto, Bitmap bitmap, String videoPhotoPath, String videoPath) {
        // A video recorded by the camera arrives here from PictureActivity with its cover path
        // already made, and is loaded into the player the same way as a picked video.
        this.videoPath = videoPath;
        this.videoPhotoPath = videoPhotoPath;
        //加载视频播放器
        chat_video_rl.setVisibility(View.VISIBLE);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(1).centerCrop()).load("file:///" + videoPath).into(imageView);
        chatVideoIv.setThumbImageView(imageView);
        chatVideoIv.setUp("file:///" + videoPath, true, "");
        chatVideoIv.getBackButton().setVisibility(View.GONE);
        chatVideoIv.getFullscreenButton().setVisibility(View.GONE);
        //设置标签显示数量
        videoBadge.setText("1");
        videoBadge.show();
    }

    /**
     * 从九宫格的数据集筛出图片列表数据并返回
     *
     * @param picPathList 图片列表数据
     * @return 去除默认添加项的图片列表数据
     */
    private ArrayList<String> getIntentArrayList(ArrayList<String> picPathList) {
        // Drops any entry that contains the marker and keeps the order. The result is a new list,
        // so callers can change it without touching picPathList.
        ArrayList<String> arrayList = new ArrayList<>();
        for (String item : picPathList) {
            if (!item.contains(DEFAULT_ADD))
                arrayList.add(item);
        }
        return arrayList;
    }

    private List<String> getRealPicList() {
        // Reads the adapter's own list rather than picPathList and skips only entries equal to
        // DEFAULT_ADD. This list is what gets uploaded.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < chatImageAdapter.datas.size(); i++) {
            String item = chatImageAdapter.datas.get(i);
            if (!TextUtils.equals(item, DEFAULT_ADD)) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //2.9.笑脸表情点击监听
            case R.id.friend_add_smile_iv:
                //2.1隐藏软键盘
                hideInput();
                //2.2设置gridview消失
                send_imgs_gv.setVisibility(View.GONE);
                //2.3设置type扩展部分消失
                chat_type_rl.setVisibility(View.GONE);
                //2.4设置视屏播放画面消失
                chat_video_rl.setVisibility(View.GONE);
                // The smile icon toggles. The first press shows the emoji board and hides the
                // keyboard; the next press hides the board and brings the keyboard back to the
                // text field.
                if (friend_add_bp.getVisibility() == View.GONE) {
                    friend_add_bp.setVisibility(View.VISIBLE);
                    //隐藏软键盘
                    SystemUtils.hideSoftInput(this);
                } else {
                    //显示软件盘
                    SystemUtils.showSoftInput(friend_add_text_et, context);
                    friend_add_bp.setVisibility(View.GONE);
                }
                break;
            //3.10.相册功能
            case R.id.friend_add_album_iv:
                //3.1隐藏输入框
                hideInput();
                //3.2设置type扩展部分消失
                chat_type_rl.setVisibility(View.GONE);
                //3.3设置gridview显示
                send_imgs_gv.setVisibility(View.VISIBLE);
                //3.4弹出表情选择盘消失
                friend_add_bp.setVisibility(View.GONE);
                //3.5设置视屏播放画面消失
                chat_video_rl.setVisibility(View.GONE);
                break;
            //4.11.录音功能
            case R.id.friend_add_voice_iv:
                //4.1隐藏软件盘
                hideInput();
                //视频上传为空才可以进行录音
                if (videoPath == null) {
                    // Recording needs storage access and the microphone. RxPermissions emits one
                    // combined result for the request, so the recorder panel opens only when all
                    // three are granted.
                    rxPermissions = new RxPermissions(this);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                //4.1显示type扩展部分,设置其他布局消失
                                SystemUtils.hideSoftInput(ForumSendVideoActivity.this);
                                send_imgs_gv.setVisibility(View.GONE);
                                chat_video_rl.setVisibility(View.GONE);
                                friend_add_bp.setVisibility(View.GONE);
                                chat_type_rl.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(context, "无权限", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    // A video is already attached, and a post cannot carry both a voice clip and a
                    // video.
                    ToastUtil.Show(context, "语音和视频不能同时上传！");
                }
                break;
            //5.语音删除点击事件
            case R.id.chat_expand_delete_iv:
                //5.1改变播放键为默认状态
                chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_microbtn_btn));
                chat_expand_delete_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_delete_no));
                chat_voice_time_tv.setVisibility(View.GONE);
                //5.2语音模块重置
                chat_expand_sr.deleteVoice();
                //5.3清空标签数和文件名
                voiceBadge.hide();
                voicePath = null;
                break;
            //6.12.视频删除点击事件
            case R.id.chat_delete_video_iv:
                //6.1隐藏视频布局
                chat_video_rl.setVisibility(View.GONE);
                //6.2清空标签数和文件名
                videoBadge.hide();
                //6.3视频路径置为空
                videoPath = null;
                // Releasing the shared player stops playback of the removed video.
                GSYVideoManager.releaseAllVideos();
                break;
            case R.id.friend_add_video_iv:
                //10.1隐藏输入框
                hideInput();
                // A video can be added only when no voice clip is recorded. With no video yet, a
                // dialog offers recording (item 0) or picking (item 1); with a video already set,
                // the button only reopens the video panel.
                if (voicePath == null) {
                    if (videoPath == null) {
                        AlertDialog dialog = new AlertDialog.Builder(ForumSendVideoActivity.this)
                                .setItems(new String[]{"录制视频", "本地选择"}, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case 1:
                                                rxPermissions = new RxPermissions(ForumSendVideoActivity.this);
                                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean aBoolean) throws Exception {
                                                        if (aBoolean) {
                                                            // Picks a single video in portrait, with a capture
                                                            // option inside the picker that saves through the
                                                            // app's file provider. The result returns with
                                                            // request code 2.
                                                            Matisse.from(ForumSendVideoActivity.this).choose(MimeType.ofVideo())
                                                                    .showSingleMediaType(true)
                                                                    .capture(true)
                                                                    .captureStrategy(new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))
                                                                    .countable(false)
                                                                    .maxSelectable(1)
                                                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                                                    .thumbnailScale(0.8f)
                                                                    .theme(R.style.Matisse_Zhihu)
                                                                    .imageEngine(new GlideEngine())
                                                                    .forResult(2);
                                                        } else {
                                                            Toast.makeText(context, "无权限", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                });
                                                break;
                                            case 0:
                                                startVideo(chat_delete_video_iv);
                                                break;
                                        }
                                    }
                                }).show();
                        SystemUtils.hideSoftInput(this);
                        send_imgs_gv.setVisibility(View.GONE);
                        chat_type_rl.setVisibility(View.GONE);
                    } else {
                        send_imgs_gv.setVisibility(View.GONE);
                        chat_type_rl.setVisibility(View.GONE);
                        friend_add_bp.setVisibility(View.GONE);
                        chat_video_rl.setVisibility(View.VISIBLE);
                        //设置软件盘消失
                        SystemUtils.hideSoftInput(this);
                    }
                } else {
                    ToastUtil.Show(context, "语音和视频不能同时上传！");
                }
                break;
            case R.id.send_vote_layout:
                // Sends the current fid and the vote URL. The edited values come back with request
                // code 1.
                Intent intent = new Intent(mContext, AddVoteActivity.class);
                intent.putExtra("fid", fid);
                intent.putExtra("url", vote_url);
                startActivityForResult(intent, 1);
                break;
            //13.顶部左侧点击
            case R.id.window_head_left_image:
                finish();
                break;
            // Checks run in this order: some content (a photo, voice, video or text), then a
            // non-empty title, then a chosen theme, then not both voice and video. Example: a post
            // with a title and a theme but no text or media stops at the first check.
            case R.id.window_head_right_textview:
                // The editable text, emoji spans included, goes through Html.toHtml and then
                // SmileUtil.HtmlToString before it is sent.
                text = SmileUtil.HtmlToString(Html.toHtml(friend_add_text_et.getText()));
                title = forum_video_add_title.getText().toString();
                pics = getRealPicList();
                Log.v("pic", "" + pics.size());
                if (pics.size() == 0 && voicePath == null && videoPath == null && text.equals("")) {
                    ToastUtil.Show(context, R.string.please_write_circle_content);
                    return;
                }
                if (title.equals("")) {
                    ToastUtil.Show(context, "请填写帖子标题");
                    return;
                }
                //判断主题节点是否为空
                if (mTheme_id == null || "".equals(mTheme_id)) {
                    ToastUtil.Show(context, "请选择帖子类型");
                    return;
                } else {
                    if (voicePath != null && videoPath != null) {
                        ToastUtil.Show(context, "语音与视频不能同时上传");
                        return;
                    }
                    qmuiTipDialog = QMUIUtils.showDialog(this, "发布中...", 1);
                    // The button stays disabled while the request runs, so repeated taps cannot
                    // send the post twice. The fail callback enables it again.
                    window_head_left_tv.setEnabled(false);
                    addForumVideo(fid, mTheme_id, title, videoPhotoPath, text, pics, voicePath, videoPath);
                }
                break;
            // Same checks and send as the text button, started from the plane icon. This branch
            // disables the icon instead of the text button.
            case R.id.window_head_right_image_two:
                text = SmileUtil.HtmlToString(Html.toHtml(friend_add_text_et.getText()));
                title = forum_video_add_title.getText().toString();
                pics = getRealPicList();
                Log.v("pic", "" + pics.size());
                if (pics.size() == 0 && voicePath == null && videoPath == null && text.equals("")) {
                    ToastUtil.Show(context, R.string.please_write_circle_content);
                    return;
                }
                if (title.equals("")) {
                    ToastUtil.Show(context, "请填写帖子标题");
                    return;
                }
                //判断主题节点是否为空
                if (mTheme_id == null || "".equals(mTheme_id)) {
                    ToastUtil.Show(context, "请选择帖子类型");
                    return;
                } else {
                    if (voicePath != null && videoPath != null) {
                        ToastUtil.Show(context, "语音与视频不能同时上传");
                        return;
                    }
                    qmuiTipDialog = QMUIUtils.showDialog(this, "发布中...", 1);
                    window_head_right_image_two.setEnabled(false);
                    addForumVideo(fid, mTheme_id, title, videoPhotoPath, text, pics, voicePath,videoPath);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 14.表情被点击回调监听
     */
    @Override
    public void onBrowClick(String brow, int bposition) {
        // Inserts the emoji's HTML form at the cursor, so it lands where the user is typing rather
        // than at the end.
        int index = friend_add_text_et.getSelectionStart();// 获取光标所在位置
        Editable edit = friend_add_text_et.getText();// 获取EditText的文字
        CharSequence html = SmileUtil.intToHtml(bposition, context);
        edit.insert(index, html);
    }

    /**
     * 15.删除表情监听
     */
    @Override
    public void onDeleteClick() {
        int index = friend_add_text_et.getSelectionStart();// 获取光标所在位置
        // At the start of the text there is nothing to delete. Otherwise the single character just
        // before the cursor is removed.
        if (index != 0) {
            Editable editable = friend_add_text_et.getText();// 获取EditText的文字
            editable.delete(index - 1, index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup covers the media player, the progress dialog (so it does not outlive the
        // window), a pending video lookup, the layout listener, keyboard tracking and video
        // playback.
        if (mp != null) {
            mp.release();
        }
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(myOnGlobalLayoutListener);
        }
        // keyboardHeightProvider is assigned in onCreate through setKeyWordHight, so it is set by
        // the time this runs.
        keyboardHeightProvider.close();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 添加标签数量值
     */
    private void setAlbumBadgeCount(int count) {
        // Zero or a negative count hides the badge rather than showing a number.
        if (count > 0) {
            albumBadge.setText(String.valueOf(count));
            albumBadge.show();
        } else {
            albumBadge.hide();
        }
    }

    /**
     * 拍照或者相册选择
     */
    private void chooseType() {
        AlertDialog dialog = new AlertDialog.Builder(ForumSendVideoActivity.this)
                .setTitle("选择")
                .setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Counts only real photos. At 9 the camera is refused, so resultPhotoPath
                        // never gets more than nine.
                        int realCount = getIntentArrayList(picPathList)
                                .size();

                        if (realCount >= MAX_IMG_SIZE) {
                            ToastUtil.Show(context, "最多只能上传" + MAX_IMG_SIZE + "张");
                            return;
                        }

                        startCamera(null);
                    }
                }).setNegativeButton("相册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send_imgs_gv.setVisibility(View.VISIBLE);
                        // Passes the current real photos under "dataList". The result comes back
                        // under the same key with request code 0 and replaces the whole list.
                        Intent intent = new Intent(ForumSendVideoActivity.this, AlbumActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("dataList", getIntentArrayList(picPathList));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 0);
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 语音录制结果
     */
    @Override
    public void onVoiceRecordSuccess(String filePath) {
        // Only logs. The path used for upload comes later, from onFormatFinish.
        Log.d("ForumSendVideoActivity", "success++++++++++++++++++++++++++++++++++++");
        Log.d("filePath", filePath);
    }

    /**
     * 开始播放录音
     */
    @Override
    public void onVoicePlay() {
        Log.d("ForumSendVideoActivity", "play++++++++++++++++++++++++++++++++++++++++");
        // Shows the pause image while the recording plays. onVoivePlayFinish and onVoicePause
        // switch it back to play.
        chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_suspend_btn));
    }

    /**
     * 继续播放录音
     */
    @Override
    public void onVoiceContinue() {

    }

    /**
     * 播放完毕
     */
    @Override
    public void onVoivePlayFinish() {
        Log.d("ForumSendVideoActivity", "finish++++++++++++++++++++++++++++++++++++++++");
        chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_play_btn));

    }

    /**
     * 格式转化完毕时回调
     */
    @Override
    public void onFormatFinish(String mp3FilePath) {
        // Marks the voice clip as attached: shows the duration from AmrSoundMeter followed by an
        // apostrophe, turns on the delete icon, and stores the converted path that the publish
        // branch uploads.
        Log.d("mp3FilePath", mp3FilePath);
        Log.d("ForumSendVideoActivity", "formatfinish++++++++++++++++++++++++++++++++++++++++");
        chat_voice_time_tv.setVisibility(View.VISIBLE);
        chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_play_btn));
        chat_expand_delete_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_delete_sel));
        chat_voice_time_tv.setText(AmrSoundMeter.getMp3Duration(mp3FilePath) + "'");
        //给标签设置数量
        this.voicePath = mp3FilePath;
        voiceBadge.setText("1");
        voiceBadge.show();
    }

    /**
     * 删除
     */
    @Override
    public void onVoiceDelete() {
        Log.d("ForumSendVideoActivity", "delete++++++++++++++++++++++++++++++++++++++++");
    }

    @Override
    public void onVoicePause() {
        chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_play_btn));
    }

    // 键盘出现的扩展布局
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // The height is 0 when the keyboard is hidden. Used as the bottom margin, it keeps
        // layout_other_ll just above the keyboard and puts it back at the bottom when the keyboard
        // closes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出布局底部边距为软件盘的高度
        params.setMargins(0, 0, 0, height);
        layout_other_ll.setLayoutParams(params);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view, and then there is no
        // window token to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static Bitmap loadBitmap(String path) {
        // Plain decode with no EXIF handling. BitmapFactory returns null when the file cannot be
        // decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * With rotate set, the EXIF orientation is applied so a photo taken sideways comes back
     * upright. Example: a 4000x3000 image tagged ROTATE_90 comes back as 3000x4000.
     */
    public static Bitmap loadBitmap(String path, boolean rotate) {
        if (!rotate)
            return loadBitmap(path);
        Bitmap bitmap = loadBitmap(path);
        ExifInterface exif = null;
        // If the EXIF header cannot be read, exif stays null and the bitmap is returned unrotated.
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int degree = 0;
        if (exif != null) {
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three plain rotations are mapped. Mirrored and undefined orientations keep
            // degree 0 and return the bitmap as decoded.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }
        if (degree != 0) {
            // 旋转图片
            Matrix m = new Matrix();
            m.postRotate(degree);
            // createBitmap with the matrix yields a new rotated bitmap. The true flag filters
            // pixels during the rotation.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    //键盘设置
    private void setKeyWordHight() {
        // start is posted to the root view so it runs after that view is attached and laid out,
        // later than onCreate itself.
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        findViewById(R.id.send_video_activity_layout).post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so keyboard height changes reach this screen only while it is in
        // front.
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        //视频停止播放
        chatVideoIv.onVideoPause();
    }

    /**
     * Detects the soft keyboard by watching the visible window height and closes each attachment
     * panel when it opens, so the keyboard and a panel are not on screen together.
     */
    public class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            // Visible height of the window. It shrinks when the keyboard covers the bottom.
            int usableHeightNow = r.bottom - r.top;
            if (usableHeightNow != usableHeightPrevious) {
                int totalHeight = decorView.getHeight();
                // Example: a 2000 px decor view with 1200 px visible differs by 800, more than a
                // quarter (500), so the panels close. A drop of 100 px stays under the threshold
                // and closes nothing.
                int heightDifference = totalHeight - usableHeightNow;
                // 可见高度减少超过四分之一时视为软键盘弹出
                if (heightDifference > (totalHeight / 4)) {

                    //6.1隐藏视频
                    if (chat_video_rl.getVisibility() != View.GONE) {
                        chat_video_rl.setVisibility(View.GONE);
                    }
                    //6.1隐藏录音
                    if (chat_type_rl.getVisibility() != View.GONE) {
                        chat_type_rl.setVisibility(View.GONE);
                    }
                    //6.1隐藏表情
                    if (friend_add_bp.getVisibility() != View.GONE) {
                        friend_add_bp.setVisibility(View.GONE);
                    }
                    //6.1隐藏相册
                    if (send_imgs_gv.getVisibility() != View.GONE) {
                        send_imgs_gv.setVisibility(View.GONE);
                    }
                }

                // Stored after handling, so later passes act only when the visible height actually
                // changes.
                decorView.requestLayout();
                usableHeightPrevious = usableHeightNow;
            }
        }
    }

    /**
     * Posts the current type to theme_first, replaces themes with the parsed list and hands it to
     * the menu. A failed request leaves the list and the menu as they were.
     */
    public void getSendTheme(Context context) {
        FormBody body = new FormBody.Builder()
                .add("type", type)
                .build();
        MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_news/theme_first", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object obj) {
                // Clearing first keeps repeated calls from duplicating entries. Indices in this
                // list are the positions the selection listener looks up.
                themes.clear();
                List<SendThemeEntity> list = FastJsonUtils.getObjectsList(obj.toString(), SendThemeEntity.class);
                themes.addAll(list);
                mThemeType.setData(themes);
            }

            @Override
            public void fail(String code, String value) {

            }
        });

    }

    /**
     * Builds one multipart form with the user id, forum_id, category, title and text, adds the
     * optional voice, cover, video and photo file parts, and posts it to announce_forum.
     */
    public void addForumVideo(String fid, String mTheme_id, String title, String videoPhotoPath,
                              String text, List<String> pics, String voicePath, String videoPath) {
        final MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("u_id", CityOnHandApplication.UserPF.readUserId())
                .addFormDataPart("forum_id", fid)
                .addFormDataPart("cat_id2", mTheme_id)
                .addFormDataPart("forum_name", title)
                .addFormDataPart("forum_desc", text);

        // The voice file is attached only when a path is set, under its own file name.
        if (voicePath != null && !"".equals(voicePath)) {
            File voice = new File(voicePath);
            RequestBody voice_body = RequestBody.create(MediaType.parse("application/octet-stream"), voice);
            builder.addFormDataPart("voice", voice.getName(), voice_body);
        }

        // A cover part needs a cover path, a cover view and a video path. The image comes from the
        // picture Glide put in imageView, or from a thumbnail read from the video if Glide has not
        // loaded one yet.
        if (!TextUtils.isEmpty(videoPhotoPath) && imageView != null && !TextUtils.isEmpty(videoPath)) {
            Drawable drawable = imageView.getDrawable();
            Bitmap bitmap = null;
            if (drawable != null) {
                bitmap = drawableToBitmap(drawable);
            } else {
                bitmap = Utils.getVideoThumb(videoPath);
            }
            if (bitmap != null) {
                File videoBitmap = getFile(bitmap);
                // Without a written file the cover part is left out, and the post is still sent.
                if (videoBitmap != null) {
                    RequestBody videoPhoto_body = RequestBody.create(MediaType.parse("image/jpg"), videoBitmap);
                    builder.addFormDataPart("video_picture", videoBitmap.getName(), videoPhoto_body);
                }
            }
        } else {
            Log.e("AppAction", "视频不存在：" + videoPath);
        }

        // The video is sent as raw bytes under its own file name. An exception while creating the
        // body is logged, and the form goes out without the video part.
        if (!TextUtils.isEmpty(videoPath)) {
            File video = new File(videoPath);
            try {
                RequestBody video_body = RequestBody.create(MediaType.parse("application/octet-stream"), video);
                builder.addFormDataPart("video", video.getName(), video_body);
            } catch (Exception e) {
                Log.e("AppAction", "视频不存在：" + videoPath);
                e.printStackTrace();
            }
        }

        // Photos are named picture[0], picture[1] and so on, in grid order. An empty list adds no
        // photo parts.
        for (int i = 0; i < pics.size(); i++) {
            String path = pics.get(i);
            File pic = new File(path);
            RequestBody pic_body = RequestBody.create(MediaType.parse("image/jpg"), pic);
            builder.addFormDataPart("picture[" + i + "]", pic.getName(), pic_body);
        }

        MyOkHttp.getInstance().postFile(this, Api.getURL() + "action/ac_news/announce_forum", builder.build(), new MyOkHttp.CallBackFile() {
            @Override
            public void success(Object obj) {
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    qmuiTipDialog.dismiss();
                }
                // On success this opens MainActivity. On failure the progress dialog is closed
                // and the send button is enabled again.
                Intent intent = new Intent(context, MainActivity.class);
                // On success the screen opens MainActivity; this activity is not finished here.
                startActivity(intent);
            }

            @Override
            public void fail(String code, String value) {
                if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
                    qmuiTipDialog.dismiss();
                }
                // Enables the text publish button again so the user can retry after the failure.
                window_head_left_tv.setEnabled(true);
            }
        });
    }
}
