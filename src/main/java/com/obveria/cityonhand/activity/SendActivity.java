/*
 * Builds a reply composer for a forum post: the user types text with inline emoticons, attaches up
 * to nine pictures from the camera or album, records one voice clip, and posts everything as one
 * multipart form to the forum_reply endpoint. onCreate reads the forum, parent-reply and nickname
 * extras, then runs initView, initInfo and initListener in that order, because the later two use
 * the views the first looks up. picPathList is the shared picture state: picture paths followed,
 * while fewer than nine are held, by a DEFAULT_ADD placeholder that the grid shows as an add
 * button. On a successful post the server's forum_id is returned as the activity result and the
 * screen closes.
 */
package com.obveria.cityonhand.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.SystemUtils;
import cn.fenrilio.android.widget.chat.BrowViewPager;
import cn.fenrilio.android.widget.recorder.AmrSoundMeter;
import cn.fenrilio.android.widget.recorder.Recorder;
import cn.fenrilio.android.widget.util.ToastUtil;

import com.readystatesoftware.viewbadger.BadgeView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.ChatGridImageAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.base.PictureActivity;
import com.obveria.cityonhand.base.adapter.DefaultBaseAdapter;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.FileUtil;
import com.obveria.cityonhand.utils.MyGlide;
import com.obveria.cityonhand.utils.SmileUtil;
import com.obveria.cityonhand.widget.MyAudio;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * 添加页面
 */
public class SendActivity extends PictureActivity implements View.OnClickListener, BrowViewPager.OnBrowClickListener,
        Recorder.OnVoiceRecordSuccessListener,DefaultBaseAdapter.onDeleteListener {


    private String forum_id;//板块id
    private String p_mid;// 父回复id
    /**
     * Either "@" plus the nickname extra, or the empty string; initInfo uses it as the text hint
     * only when it is non-empty.
     */
    private String nickname;//回复人名称
    private EditText friend_add_text_et;// 文本
    private ImageView friend_add_smile_iv, friend_add_album_iv, friend_add_voice_iv;//表情,相册,语音
    private ImageView window_head_right_image_two;//发表
    private ImageView chat_expand_delete_iv;// 删除录音
    /**
     * Null until onFormatFinish supplies the converted recording, and set back to null by the
     * delete button; the send button and addReply treat null as no voice attached.
     */
    private String voicePath;//录音地址
    private BrowViewPager friend_add_bp;//表情翻页
    private MyAudio chat_expand_sr;//开始录音
    private Context mContext;
    private ImageView chat_expand_tape_iv;//录音播放
    private GridView send_imgs_gv;
    private ImageView window_head_left_image;
    private TextView window_head_name;

    // 视频
    private ImageView chat_video_iv, chat_delete_video_iv;
    private RelativeLayout chat_type_rl, chat_video_rl;
    private TextView chat_voice_time_tv;//录音时间
    private BadgeView albumBadge, voiceBadge;
    /**
     * Only read by the send button's empty-content check; no code in this class assigns it.
     */
    private String videoPath;

    /**
     * onDestroy releases it when it is non-null.
     */
    private MediaPlayer mp;

    // 查看大图的弹窗
    private PopupWindow popupWindow;
    /**
     * Popup content view, created on the first setPopupWindow call and reused for every later
     * preview together with pop_img and popTvDel.
     */
    private View view;
    private ImageView pop_img;
    private TextView popTvDel;

    private ChatGridImageAdapter chatImageAdapter;//发送图片回复adapter
    /**
     * Grid model: picture paths, then the DEFAULT_ADD placeholder whenever fewer than nine entries
     * exist; e.g. two pictures give three cells.
     */
    private ArrayList<String> picPathList = new ArrayList<>();//图片集合

    /**
     * The activity itself, the same object as mContext; used for toasts, image loading and the
     * keyboard helpers.
     */
    private Context context = this;
    /**
     * Upper limit of pictures per reply; the size checks below compare against the literal 9,
     * which has the same value.
     */
    public static final int MAX_IMG_SIZE = 9;
    public static final String DEFAULT_ADD = "camera_default";//图片集合最后的添加按钮占位

    /**
     * Blocks a second addReply while one is in flight; the reply's answer sets it back to true.
     */
    Boolean sendStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_send);

        mContext = SendActivity.this;

        forum_id = getIntent().getStringExtra("forum_id");
        p_mid = getIntent().getStringExtra("p_mid");
        // Only a non-null, non-empty extra gets the "@" prefix, e.g. "abc" becomes "@abc"; a
        // missing extra yields "", so the later equals("") checks never see null.
        if (getIntent().getStringExtra("nickname") != null && !getIntent().getStringExtra("nickname").equals("")) {
            nickname = "@" + getIntent().getStringExtra("nickname");
        } else {
            nickname = "";
        }

        // initInfo and initListener dereference the fields set here, so this call has to come
        // first.
        initView();
        initInfo();
        initListener();

    }

    private void initView() {
        send_imgs_gv = (GridView) findViewById(R.id.send_imgs_gv);
        window_head_name = (TextView) findViewById(R.id.window_head_name);
        window_head_left_image = (ImageView) findViewById(R.id.window_head_left_image);

        chat_type_rl = (RelativeLayout) findViewById(R.id.chat_type_rl);
        chat_video_rl = (RelativeLayout) findViewById(R.id.chat_video_rl);
        friend_add_text_et = (EditText) findViewById(R.id.friend_add_text_et);
        friend_add_smile_iv = (ImageView) findViewById(R.id.friend_add_smile_iv);
        friend_add_album_iv = (ImageView) findViewById(R.id.friend_add_album_iv);
        friend_add_voice_iv = (ImageView) findViewById(R.id.friend_add_voice_iv);
        window_head_right_image_two = (ImageView) findViewById(R.id.window_head_right_image_two);
        chat_delete_video_iv = (ImageView) findViewById(R.id.chat_delete_video_iv);
        friend_add_bp = (BrowViewPager) findViewById(R.id.friend_add_bp);
        chat_expand_tape_iv = (ImageView) findViewById(R.id.chat_expand_tape_iv);
        chat_video_iv = (ImageView) findViewById(R.id.chat_video_iv);
        chat_expand_sr = (MyAudio) findViewById(R.id.chat_expand_recorder_myaudio);
        chat_expand_delete_iv = (ImageView) findViewById(R.id.chat_expand_delete_iv);
        chat_voice_time_tv = (TextView) findViewById(R.id.chat_voice_time_tv);
    }

    private void initInfo() {
        if (!nickname.equals("")) {
            SpannableString spanStr = new SpannableString(nickname);
            friend_add_text_et.setHint(spanStr);
        }

        //发表图片列表布局
        chatImageAdapter = new ChatGridImageAdapter();
        chatImageAdapter.setonDeleteListener(this);
        // On first creation the list is empty, so the grid starts with exactly one cell, the add
        // button.
        if (picPathList.size() == 0) {
            picPathList.add(DEFAULT_ADD);
        }
        send_imgs_gv.setAdapter(chatImageAdapter);
        chatImageAdapter.refreshData(picPathList);

        // Emoticon taps come back through onBrowClick and the delete key through onDeleteClick.
        friend_add_bp.loadBrows(SmileUtil.configureBrows(), this);

        window_head_name.setVisibility(View.VISIBLE);
        window_head_left_image.setVisibility(View.VISIBLE);
        window_head_left_image.setClickable(true);
        window_head_name.setText("回复");// 标题
        window_head_left_image.setImageResource(R.drawable.head_return_btn);
        window_head_right_image_two.setVisibility(View.VISIBLE);
        window_head_right_image_two.setImageDrawable(getResources().getDrawable(R.drawable.send_add_btn));

        // Badges attach to the album and voice icons and stay hidden until a count is set.
        albumBadge = new BadgeView(this, friend_add_album_iv);
        voiceBadge = new BadgeView(this, friend_add_voice_iv);
        albumBadge.setBadgeBackgroundColor(getResources().getColor(R.color.red));
        voiceBadge.setBadgeBackgroundColor(getResources().getColor(R.color.red));

        // Links the recorder widget to the play button image so its callbacks below can swap that
        // image.
        chat_expand_sr.bindingView(chat_expand_tape_iv);//录制音频
    }

    private void initListener() {
        window_head_right_image_two.setOnClickListener(this);
        friend_add_smile_iv.setOnClickListener(this);//表情
        friend_add_album_iv.setOnClickListener(this);//相册
        friend_add_voice_iv.setOnClickListener(this);//录音
        friend_add_text_et.setOnClickListener(this);
        chat_expand_delete_iv.setOnClickListener(this);//删除
        chat_expand_sr.setOnVoiceRecordSuccessListener(this);//录制回调
        window_head_left_image.setOnClickListener(this);//返回
        chat_delete_video_iv.setOnClickListener(this);//添加视频删除
        send_imgs_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // Reads the adapter's data rather than picPathList, so the position matches the
                // cell actually drawn; the placeholder opens the camera/album chooser, any picture
                // opens the full-size preview.
                if (chatImageAdapter.datas.get(position).equals(DEFAULT_ADD)) {
                    chooseType();
                } else {
                    setPopupWindow(position);
                }
            }
        });
    }


    private void setPopupWindow(final int position) {
        // 首次使用时创建查看大图的弹窗
        if (popupWindow == null) {
            // First call only: builds a full-screen, focusable popup that closes on outside
            // touches.
            popupWindow = new PopupWindow();
            view = LayoutInflater.from(SendActivity.this).inflate(R.layout.pop_look_big_img, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            pop_img = (ImageView) view.findViewById(R.id.iv_img);
            popTvDel = (TextView) view.findViewById(R.id.tv_del);

            // Undoes the 0.5 dimming applied before showing, however the popup is dismissed.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1.0f;
                    getWindow().setAttributes(params);
                }
            });
        }

        // Re-set on every call so the handler deletes the picture at the position just tapped, not
        // an earlier one.
        popTvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Removes by value, i.e. the first entry equal to the tapped path.
                picPathList.remove(picPathList.get(position));
                // Re-adds the placeholder only when under nine entries and it is not already last;
                // e.g. nine pictures with no placeholder minus one gives eight pictures plus the
                // add cell.
                if (picPathList.size() < 9 && (picPathList.isEmpty() || !picPathList.get(picPathList.size() - 1).equals(DEFAULT_ADD))) {
                    picPathList.add(DEFAULT_ADD);
                }
                chatImageAdapter.refreshData(picPathList);
            }
        });

        /**
         * 加载原图
         */
        MyGlide.loadimageUri(context, picPathList.get(position), pop_img);
        // Dims the activity window to half opacity behind the preview.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the album launch in chooseType, which passes in the current pictures,
        // so the returned list replaces picPathList rather than being appended.
        if (requestCode == 0 && resultCode == RESULT_OK) {//从相册中得到的输出
            ArrayList<String> tDataList = (ArrayList<String>) data.getExtras().getSerializable("dataList");
            if (tDataList == null) {
                return;
            }
            if (tDataList.size() > 0) {
                albumBadge.setText(String.valueOf(tDataList.size()));
                albumBadge.show();
            } else {
                albumBadge.hide();
            }
            // picPathList holds the raw selection while compression runs; on a compression error
            // it keeps these paths and the grid is not refreshed.
            picPathList.clear();
            picPathList.addAll(tDataList);

            /**
             * 先将相册获取的图片压缩处理
             */
            Observable.just(tDataList).map(new Function<List<String>, List<File>>() {
                @Override
                public List<File> apply(List<String> paths) throws Exception {
                    return Luban.with(SendActivity.this).load(tDataList)
                            .setTargetDir(FileUtil.getDiskFileDir(SendActivity.this, getString(R.string.luban_compress)))
                            .get();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showLoadingView(R.string.loading, 1);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) throws Exception {
                            dismissLoadingView();
                            // The compressed files' absolute paths become the new picture list.
                            List<String> pathList = new ArrayList<>();
                            for (int i = 0; i < files.size(); i++) {
                                pathList.add(files.get(i).getAbsolutePath());
                            }
                            // Example: three compressed files give four entries, the last being
                            // the add placeholder; nine files get none.
                            if (pathList.size() < 9 && !pathList.contains(DEFAULT_ADD)) {
                                pathList.add(DEFAULT_ADD);
                            }
                            // Both the adapter and picPathList get the compressed file paths, so
                            // later camera photos and deletions keep them.
                            picPathList.clear();
                            picPathList.addAll(pathList);
                            chatImageAdapter.refreshData(picPathList);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissLoadingView();
                        }
                    });
        }
    }


    @Override
    protected void resultPhotoPath(ImageView view, String path) {//从相机中得到的输出
        // Takes the current pictures without the placeholder, appends the camera photo, then
        // re-adds the placeholder if still under nine; e.g. eight pictures plus the photo gives
        // nine and no add cell.
        List<String> dataList = getIntentArrayList(picPathList);
        dataList.add(path);
        if (dataList.size() < 9) {
            dataList.add(DEFAULT_ADD);
        }
        picPathList.clear();
        picPathList.addAll(dataList);
        chatImageAdapter.refreshData(picPathList);
    }

    /**
     * Returns a new list of every entry whose text does not contain the placeholder string; the
     * argument is left unchanged.
     */
    private ArrayList<String> getIntentArrayList(ArrayList<String> picPathList) {
        ArrayList<String> dataAdapterList = new ArrayList<>();

        for (String path : picPathList) {
            if (!path.contains(DEFAULT_ADD)) {
                dataAdapterList.add(path);
            }
        }
        return dataAdapterList;
    }

    /**
     * Builds the upload list from the adapter's data minus the placeholder, so what is sent is
     * what the grid currently shows.
     */
    private List<String> getRealPicList() {
        List<String> target = new ArrayList<>();

        for (int i = 0; i < chatImageAdapter.datas.size(); i++) {
            String data = chatImageAdapter.datas.get(i);
            if (!TextUtils.equals(data, DEFAULT_ADD)) {
                target.add(data);
            }
        }
        return target;
    }

    @Override
    public void onClick(View v) {// 监听点击事件
        switch (v.getId()) {
            // 删除录音文件
            case R.id.chat_expand_delete_iv:
                // Resets the recorder icons, hides the duration, has the recorder delete its clip,
                // and clears voicePath so the send check and addReply skip the voice.
                chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_microbtn_btn));
                chat_expand_delete_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_delete_no));
                chat_voice_time_tv.setVisibility(View.GONE);
                chat_expand_sr.deleteVoice();
                voiceBadge.hide();
                voicePath = null;
                break;

            // 显示图片列表
            case R.id.friend_add_album_iv:// 相册
                // Shows the picture grid and hides the recorder, emoticon and video panels and the
                // keyboard.
                chat_type_rl.setVisibility(View.GONE);
                send_imgs_gv.setVisibility(View.VISIBLE);
                friend_add_bp.setVisibility(View.GONE);

                chat_video_rl.setVisibility(View.GONE);
                SystemUtils.hideSoftInput(this);
                break;

            // 表情
            case R.id.friend_add_smile_iv:
                send_imgs_gv.setVisibility(View.GONE);
                chat_type_rl.setVisibility(View.GONE);
                chat_video_rl.setVisibility(View.GONE);
                // Toggle: a hidden emoticon pager is shown with the keyboard hidden; a visible one
                // is hidden and the keyboard brought back.
                if (friend_add_bp.getVisibility() == View.GONE) {
                    friend_add_bp.setVisibility(View.VISIBLE);
                    SystemUtils.hideSoftInput(this);
                } else {
                    SystemUtils.showSoftInput(friend_add_text_et, context);
                    friend_add_bp.setVisibility(View.GONE);
                }
                break;

            // 输入框
            case R.id.friend_add_text_et:
                // Tapping the text field collapses every panel so only the keyboard is shown.
                chat_video_rl.setVisibility(View.GONE);
                chat_type_rl.setVisibility(View.GONE);
                friend_add_bp.setVisibility(View.GONE);
                send_imgs_gv.setVisibility(View.GONE);
                SystemUtils.showSoftInput(friend_add_text_et, context);
                break;

            // 添加录音
            case R.id.friend_add_voice_iv:
                // Shows the recorder panel alone, with the keyboard hidden.
                SystemUtils.hideSoftInput(this);
                send_imgs_gv.setVisibility(View.GONE);

                chat_video_rl.setVisibility(View.GONE);
                friend_add_bp.setVisibility(View.GONE);
                chat_type_rl.setVisibility(View.VISIBLE);
                break;

            // 返回
            case R.id.window_head_left_image:
                finish();
                break;

            // 发表
            case R.id.window_head_right_image_two:
                showProgressDialog(R.string.please_wait);
                // The editor text, including inserted emoticons, passes through Html.toHtml and
                // then SmileUtil.HtmlToString to become the forum_desc value.
                String replay = SmileUtil.HtmlToString(Html.toHtml(friend_add_text_et.getText()));
                final List<String> realPicList = getRealPicList();

                Log.v("pic", "" + realPicList.size());

                // 若回复内容都不填写则不能回复
                if (realPicList.size() == 0 && voicePath == null && videoPath == null && replay.equals("")) {
                    ToastUtil.Show(context, R.string.please_write_circle_content);
                    dismissProgressDialog();
                } else {
                    // sendStatus is reset to true in both the success and failure callbacks of
                    // addReply.
                    if (sendStatus) {
                        sendStatus = false;
                        showProgressDialog(R.string.please_wait);
                        addReply(forum_id, p_mid, replay, realPicList, voicePath);
                    }
                }
                break;
        }
    }


    @Override
    public void onBrowClick(String key, int valuesID) {// 在光标处插入表情
        // Inserts at the selection start, so with text selected the emoticon goes before the
        // selection without replacing it.
        int index = friend_add_text_et.getSelectionStart();
        Editable editable = friend_add_text_et.getText();
        editable.insert(index, SmileUtil.intToHtml(valuesID, context));
    }

    @Override
    public void onDeleteClick() {// 删除光标前一个字符
        int index = friend_add_text_et.getSelectionStart();
        // With the cursor at position 0 there is nothing before it, so nothing is deleted.
        if (index != 0) {
            friend_add_text_et.getText().delete(index - 1, index);
        }
    }

    @Override
    protected void onDestroy() {// 结束播放
        super.onDestroy();
        if (mp != null) {
            mp.release();
        }
    }

    private void chooseType() {// 添加图片的点击事件
        new AlertDialog.Builder(SendActivity.this).setTitle("选择")
                .setPositiveButton("拍照", new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // The camera is refused once nine real pictures are held; the placeholder
                        // is not counted.
                        if (SendActivity.this.getIntentArrayList(picPathList).size() >= 9) {
                            ToastUtil.Show(context, "最多只能上传9张");
                        } else {
                            startCamera(null);
                        }

                    }
                }).setNegativeButton("相册", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Launches the album with the current real pictures under "dataList" and request
                // code 0, the pair onActivityResult checks for.
                send_imgs_gv.setVisibility(View.VISIBLE);
                Intent intent = new Intent(SendActivity.this, AlbumActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("dataList", SendActivity.this.getIntentArrayList(picPathList));
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        }).create().show();
    }

    /**
     * 录音结束后的方法
     */
    @Override
    public void onVoiceRecordSuccess(String filepath) {
        Log.d("ForumSendVideoActivity", "success++++++++++++++++++++++++++++++++++++");
        Log.d("filePath", filepath);
    }

    @Override
    public void onVoicePlay() {
        Log.d("ForumSendVideoActivity", "play++++++++++++++++++++++++++++++++++++++++");

        // Shows the pause icon while the clip plays.
        chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(
                R.drawable.issue_suspend_btn));
    }

    @Override
    public void onVoivePlayFinish() {
        Log.d("ForumSendVideoActivity", "finish++++++++++++++++++++++++++++++++++++++++");
        chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(
                R.drawable.issue_play_btn));
    }

    @Override
    public void onFormatFinish(String mp3FilePath) {// 文件格式化完成后
        Log.d("mp3FilePath", mp3FilePath);
        Log.d("ForumSendVideoActivity", "formatfinish++++++++++++++++++++++++++++++++++++++++");
        chat_voice_time_tv.setVisibility(View.VISIBLE);
        chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(
                R.drawable.issue_play_btn));
        chat_expand_delete_iv.setImageDrawable(getResources().getDrawable(
                R.drawable.issue_delete_sel));
        // The label is the duration from getMp3Duration followed by an apostrophe, e.g. 12 becomes
        // 12'.
        chat_voice_time_tv.setText(AmrSoundMeter.getMp3Duration(mp3FilePath )+ "'");
        voicePath = mp3FilePath;
        voiceBadge.setText("1");
        voiceBadge.show();
    }


    @Override
    public void onVoiceContinue() {

    }

    @Override
    public void onVoiceDelete() {
        Log.d("ForumSendVideoActivity", "delete++++++++++++++++++++++++++++++++++++++++");
    }

    @Override
    public void onVoicePause() {
        // Back to the play icon so the clip can be resumed.
        chat_expand_tape_iv.setImageDrawable(getResources().getDrawable(R.drawable.issue_play_btn));
    }

    /**
     * 添加回复
     */
    public void addReply(String forum_id, String forum_p_id, String content, List<String> forumPic, String voice) {
        // Form fields: u_id from the stored user, forum_id, forum_desc holding the converted text,
        // and p_mid holding the parent reply id.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("u_id", CityOnHandApplication.UserPF.readUserId())
                .addFormDataPart("forum_id", forum_id)
                .addFormDataPart("forum_desc", content)
                .addFormDataPart("p_mid", forum_p_id);

        // The voice file is attached as application/octet-stream only when a non-empty path is
        // given.
        if (voice != null && !"".equals(voice)) {
            File voiceFile = new File(voice);
            RequestBody voiceBody = RequestBody.create(MediaType.parse("application/octet-stream"), voiceFile);
            builder.addFormDataPart("voice", voiceFile.getName(), voiceBody);
        }

        // 图片，可以添加多张
        for (int i = 0; i < forumPic.size(); i++) {
            String imgPath = forumPic.get(i);
            File imgFile = new File(imgPath);
            RequestBody imgBody = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
            builder.addFormDataPart("picture[" + i + "]", imgFile.getName(), imgBody);
        }

        // Posts to Api.getURL() followed by action/ac_news/forum_reply; the callbacks below close
        // the progress dialog and release the send guard.
        MyOkHttp.getInstance().postFile(this, Api.getURL() // 保存回复内容
                        + "action/ac_news/forum_reply",
                builder.build(), new MyOkHttp.CallBackFile() {
                    @Override
                    public void success(Object obj) {

                        // Reads forum_id from the response JSON and returns it to the caller as
                        // the result extra before closing.
                        String forumId = FastJsonUtils.getStr(
                                obj.toString(), "forum_id");
                        Intent intent = new Intent();
                        intent.putExtra("forum_id", forumId);
                        setResult(RESULT_OK, intent);
                        ToastUtil.Show(context, R.string.add_circle_success);
                        sendStatus = true;
                        dismissProgressDialog();
                        SendActivity.this.finish();
                    }

                    @Override
                    public void fail(String code, String msg) {
                        // The activity stays open with its content intact, so the user can press
                        // send again.
                        dismissProgressDialog();
                        sendStatus = true;
                    }
                });
    }

    @Override
    public void onDelete(int position, Object item) {
        List<String> datas = chatImageAdapter.datas;
        if (picPathList != null && position >= 0 && position < picPathList.size()) {
            picPathList.remove(position);
        }
        if (datas.size() < 9 && !datas.contains(DEFAULT_ADD)) {
            datas.add(DEFAULT_ADD);
        }
        // The badge counts the adapter's entries minus the placeholder; e.g. two pictures plus the
        // add cell show 2.
        int count = datas.size();
        if (datas.contains(DEFAULT_ADD)) {
            count -= 1;
        }
        setAlbumBadgeCount(count);
        // Redraws from the adapter's current data as it stands instead of passing picPathList
        // through refreshData.
        chatImageAdapter.notifyDataSetChanged();
    }

    private void setAlbumBadgeCount(int count) {
        // A zero count hides the badge instead of showing 0.
        if (count > 0) {
            albumBadge.setText(String.valueOf(count));
            albumBadge.show();
        } else {
            albumBadge.hide();
        }
    }
}
