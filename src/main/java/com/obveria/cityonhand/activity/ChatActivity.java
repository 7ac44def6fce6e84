/*
 * Runs a one-to-one chat screen for the session and partner passed in the intent extras
 * "sessionId" and "toId", over a socket channel whose "connect" and "cmd" events feed the two
 * inner listeners. Once the socket is connected, initData either sends a constraint message or
 * requests the session history, and server messages then replace, append to or refresh the
 * adapter's list on the UI thread. Text goes out directly over the socket. Voice clips are
 * recorded with press-and-hold, measured, uploaded as multipart, and then sent as their URL plus
 * duration. Picked photos are each uploaded and sent as a URL, and emoji are inserted into the
 * input box as image spans. The channel is opened in onCreate and closed in onDestroy with the
 * same listener instances.
 */
package com.obveria.cityonhand.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.ChatListAdapter;
import com.obveria.cityonhand.adapter.EmojiAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.ChatListBean;
import com.obveria.cityonhand.entity.EmojiBean;
import com.obveria.cityonhand.entity.FileUrlBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.socket.SocketConstant;
import com.obveria.cityonhand.socket.SocketManager;
import com.obveria.cityonhand.utils.AudioRecorderUtils;
import com.obveria.cityonhand.utils.MediaPlayerUtils;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.utils.UriTool;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.utils.Utils;
import com.obveria.cityonhand.utils.WebSocketUtils;
import com.obveria.cityonhand.widget.GMTitleBar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;
import io.socket.emitter.Emitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The two success overloads handle different uploads: the one taking an Object reads the voice
 * upload's "url", and the one taking a BaseBean handles the FileUrlBean from the picture upload.
 * onDuration receives the measured clip length, and onTouch drives the record button.
 */
public class ChatActivity extends BaseActivity implements View.OnTouchListener, MyOkHttp.CallBackFile,
        MediaPlayerUtils.OnPreparedDurationListener, MyOkHttp.OkResultInterface {

    /**
     * Assigned in onCreate before setEmoji runs, because setEmoji builds its GridLayoutManager
     * with it. It is later used for toasts and URI-to-path lookup.
     */
    Context context;

    @BindView(R.id.chat_title)
    GMTitleBar chatTitle;
    @BindView(R.id.chat_jilu)
    RecyclerView chatJilu;
    @BindView(R.id.iv_chat_photo)
    ImageView ivChatPhoto;
    @BindView(R.id.et_chat)
    EditText etChat;
    @BindView(R.id.iv_chat_send)
    ImageView ivChatSend;
    @BindView(R.id.iv_input_type)
    ImageView ivInputType;
    @BindView(R.id.iv_chat_emoji)
    ImageView ivChatEmoji;

    @BindView(R.id.rb_voice)
    QMUIRoundButton rbVoice;
    @BindView(R.id.rv_emoji)
    RecyclerView rvEmoji;
    @BindView(R.id.g_voicing)
    Group gVoicing;
    @BindView(R.id.g_voice_no)
    Group gVoiceNo;
    @BindView(R.id.iv_voice_dialog)
    ImageView ivVoiceDialog;
    @BindView(R.id.iv_voice_no_dialog)
    ImageView ivVoiceNoDialog;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_detail_no)
    TextView tvDetailNo;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;

    /**
     * Shared MyOkHttp obtained in onCreate and used only for the voice upload; picture uploads go
     * through the static postFileForAsync.
     */
    private MyOkHttp instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        mediaPlayerUtils = new MediaPlayerUtils();
        mediaPlayerUtils.setDurationListener(this);
        // Must be set before setEmoji on the next lines, which passes context to the grid layout
        // manager.
        context = this;
        instance = MyOkHttp.getInstance();
        // Created here because getPhoto and startVoice both request permissions through it.
        rxPermissions = new RxPermissions(this);
        setEmoji();
        chatTitle.setTitle(getIntent().getStringExtra("titleName"));
        chatTitle.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The recorder and the image list are both ready before any onUpdate call, which indexes
        // imgList.
        mAudioRecorderUtils = new AudioRecorderUtils();
        setImgList();
        mAudioRecorderUtils.setOnAudioStatusUpdateListener(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
            /**
             * 录音中....db为声音分贝，time为录音时长
             */
            @Override
            public void onUpdate(double db, long time) {
                Log.e("zzzz", "db:" + db);
                Log.e("zzzz", "start_time:" + time);
                //根据分贝值来设置录音时话筒图标的上下波动
                ivVoiceDialog.setImageResource(imgList.get((int) db / 20));
                tvVoiceTime.setText(Utils.long2String(time));
            }

            /**
             * 录音结束
             *
             * @param filePath 保存路径
             */
            @Override
            public void onStop(long duration, String filePath) {
                // Clips with a duration below 1000 are dropped with a toast. Longer ones keep
                // their path in voiceFilePath so onDuration can upload it.
                if (duration >= 1000) {
                    voiceFilePath = filePath;
                    if (!TextUtils.isEmpty(filePath)) {
                        // The loading view shown here is dismissed by success, by fail, or by
                        // upLoadingVoice when the file is missing.
                        showLoadingView(R.string.loading, 1);
                        // The measured length comes back through onDuration, which starts the
                        // upload.
                        mediaPlayerUtils.getDuration(voiceFilePath);
                    }
                } else {
                    Toast.makeText(context, "语音小于1秒", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError() {

            }
        });


        rbVoice.setOnTouchListener(this);
        // Focusing the text box closes the emoji panel and clears showEmojiView, so the next emoji
        // click opens the panel again.
        etChat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("zzzz", "得到焦点");
                    showEmojiView = false;
                    rvEmoji.setVisibility(View.GONE);
                } else {
                    Log.e("zzzz", "失去焦点");
                }
            }
        });

        // The adapter is created before setSocketChannel registers listeners, because those
        // listeners write into the adapter.
        initList();
        setSocketChannel();
        // Read before connect or initData can run, because initData branches on it.
        isConstraint = getIntent().getBooleanExtra("is_constraint", false);

        // When the socket is not yet connected, history is requested later from ConnectListener on
        // connect. Otherwise it is requested right away.
        if (!SocketManager.getInstance().isConnected()) {
            SocketManager.getInstance().connect();
        } else {
            initData();
        }
        chatJilu.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list got shorter, for example 1800 to 1100 when the
                // keyboard opens. In that case the list scrolls to the end after the new layout is
                // posted.
                if (bottom < oldBottom) {
                    chatJilu.post(() -> {
                        if (adapter.getItemCount() > 0) {
                            // The target position equals the item count, one past the last index.
                            chatJilu.smoothScrollToPosition(adapter.getItemCount());
                        }
                    });
                }
            }
        });
    }

    private void initList() {
        linearLayoutManager = new LinearLayoutManager(this);
        chatJilu.setLayoutManager(linearLayoutManager);
        adapter = new ChatListAdapter();
        chatJilu.setAdapter(adapter);

    }

    /**
     * With "is_constraint" set, a constraint message to "toId" is sent instead of a history
     * request. This runs both from onCreate and from every ConnectListener call.
     */
    private void initData() {
        if (isConstraint) {
            sendConstraint();
        } else {
            getData(getIntent().getStringExtra("sessionId"));
        }
    }

    private LinearLayoutManager linearLayoutManager;

    /**
     * 上传语音
     */
    private void upLoadingVoice(String path) {
        // A missing file also dismisses the loading view that onStop showed, so the spinner does
        // not stay up.
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showShort("音频文件不存在");
            dismissLoadingView();
            return;
        }
        // The form carries u_id and session_key from UserPF alongside the "voice" file part.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("u_id", CityOnHandApplication.UserPF.readUserId())
                .addFormDataPart("session_key", CityOnHandApplication.UserPF.readSessionKey());
        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart("voice", file.getName(), body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response arrives in success(Object) or fail, which dismiss the loading view.
        instance.postNewFile(CityOnHandApplication.getInstance(), Api.getURL() + "action/ac_user/chatVoice",
                builder.build(), this);
    }


    private MediaPlayerUtils mediaPlayerUtils;
    private AudioRecorderUtils mAudioRecorderUtils;
    /**
     * x and y are relative to rbVoice. Any x outside its width cancels, while y has 50 pixels of
     * slack above and below. With a height of 120, y from -50 to 170 keeps the clip and y = -80
     * cancels it.
     */
    private boolean wantToCancle(int x, int y) {
        if (x < 0 || x > rbVoice.getWidth()) { // 判断手势按下的位置是否是语音录制按钮的范围内
            return true;
        }
        // 判断手势按下的位置是否超出语音录制按钮的上下范围
        if (y < -50 || y > rbVoice.getHeight() + 50) {
            return true;
        }
        return false;
    }

    /**
     * Index i holds the image for a level of i * 20 to i * 20 + 19, as computed in onUpdate.
     */
    private List<Integer> imgList = new ArrayList<>();//装话筒图片的集合
    private int BASE = 600;
    private int SPACE = 200;//间隔取样时间

    /**
     * 图片与音量的对应关系
     */
    private void setImgList() {
        imgList.add(R.mipmap.ic_voice_1);
        imgList.add(R.mipmap.ic_voice_2);
        imgList.add(R.mipmap.ic_voice_3);
        imgList.add(R.mipmap.ic_voice_4);
        imgList.add(R.mipmap.ic_voice_5);
        imgList.add(R.mipmap.ic_voice_6);
        imgList.add(R.mipmap.ic_voice_7);
        imgList.add(R.mipmap.ic_voice_8);
        imgList.add(R.mipmap.ic_voice_9);
        imgList.add(R.mipmap.ic_voice_10);
    }

    /**
     * Both listeners are stored in fields because closeChannel in onDestroy must receive the same
     * instances.
     */
    private void setSocketChannel() {
        connectListener = new ConnectListener();
        serverMessageListener = new ServerMessageListener();
        SocketManager.getInstance().openChannel(channelName, connectListener, serverMessageListener);

    }

    ChatListAdapter adapter;
    EmojiAdapter emojiAdapter;
    private ConnectListener connectListener;
    private ServerMessageListener serverMessageListener;
    /**
     * Matched in onActivityResult to recognize the picker's result.
     */
    int REQUEST_CODE_CHOOSE_PHOTO = 1001;
    RxPermissions rxPermissions;
    List<EmojiBean> listEmoji = new ArrayList<>();

    /**
     * The emoji grid has 7 columns. A tap passes the bean at that position to getEmojiText.
     */
    private void setEmoji() {
        listEmoji = Api.getEmojiList();
        rvEmoji.setLayoutManager(new GridLayoutManager(context, 7));
        emojiAdapter = new EmojiAdapter(listEmoji);
        rvEmoji.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                getEmojiText(listEmoji.get(position));
            }
        });
    }

    /**
     * rb_voice has no case in the switch; recording is handled entirely by onTouch.
     */
    @OnClick({R.id.iv_chat_send, R.id.iv_chat_photo, R.id.iv_chat_emoji, R.id.rb_voice, R.id.iv_input_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chat_photo:
                getPhoto();
                break;
            case R.id.iv_chat_send:
                sendText();
                break;
            case R.id.iv_chat_emoji:
                // Opening the panel leaves voice mode and shows the text box, so the inserted
                // emoji are visible. The keyboard is hidden whichever way the panel toggles.
                if (showEmojiView) {
                    showEmojiView = false;
                    rvEmoji.setVisibility(View.GONE);
                } else {
                    rvEmoji.setVisibility(View.VISIBLE);
                    showEmojiView = true;
                    showVoiceButton = false;
                    rbVoice.setVisibility(View.GONE);
                    etChat.setVisibility(View.VISIBLE);
                }
                Utils.hiddenSoftInputFromWindow(this, etChat);
                break;
            case R.id.iv_input_type:
                // Entering voice mode makes the text box INVISIBLE rather than GONE, so it keeps
                // its space. It also closes the emoji panel and the keyboard.
                if (showVoiceButton) {
                    showVoiceButton = false;
                    ivInputType.setImageResource(R.mipmap.ic_keyput);
                    rbVoice.setVisibility(View.GONE);
                    etChat.setVisibility(View.VISIBLE);
                } else {
                    ivInputType.setImageResource(R.mipmap.ic_voice);
                    showVoiceButton = true;
                    rbVoice.setVisibility(View.VISIBLE);
                    etChat.setVisibility(View.INVISIBLE);
                    showEmojiView = false;
                    Utils.hiddenSoftInputFromWindow(this, etChat);
                    rvEmoji.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * These flags mirror the visibility of rvEmoji and rbVoice; onFocusChange also clears
     * showEmojiView.
     */
    boolean showEmojiView = false;
    boolean showVoiceButton = false;

    private void getPhoto() {
        // RxPermissions request emits a single true only when all three permissions are granted.
        // The picker allows up to 9 images and can take a photo through the FileProvider
        // authority.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean permission) {
                        if (permission) {
                            Matisse.from(ChatActivity.this).choose(MimeType.ofImage())
                                    .showSingleMediaType(true)  //不支持混合选择（gif与非gif只能二选一）；默认false
                                    .capture(true) //类型，代表启动相机拍照功能。true：启动;false:不启动
                                    .captureStrategy(new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider")) //参数2为FileProvider的authority
                                    .countable(true) //参数为true，则勾选图片右上角的选中序号则显示 ，对图片计数，设为true
                                    .maxSelectable(9) //设置最大选中条目数，设为9张图片，默认为0
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //屏幕方向
                                    .thumbnailScale(0.8f) // 类型为float     设置缩略图占原图比例
                                    .theme(R.style.Matisse_Zhihu) // 主题：Theme.AppCompat.Dark.NoActionBar、R.style.Matisse_Dracula、R.style.Matisse_Zhihu
                                    .imageEngine(new GlideEngine())  // 此功能为使用的图片的加载方式
                                    .forResult(REQUEST_CODE_CHOOSE_PHOTO);
                        } else {
                            Toast.makeText(context, "无权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }

    private void startVoice() {
        // Recording starts only inside the permission callback, so ACTION_DOWN returns before the
        // recorder has started.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean permission) {
                        if (permission) {
                            mAudioRecorderUtils.startRecord(ChatActivity.this);
                        } else {
                            Toast.makeText(context, "无权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private boolean isConstraint;

    private void sendConstraint() {
        // Uses the partner's "toId". No history is requested on this path; a later "57" command in
        // ServerMessageListener can fetch it.
        SocketManager.getInstance().sendConstraintMessage(getIntent().getStringExtra("toId"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // Each selected URI is resolved to a file path and uploaded on its own, so every
            // picture becomes a separate message. An exception on one image is logged and the loop
            // moves on to the next.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                try {
                    Uri selectedImage = Matisse.obtainResult(data).get(i);//拿到选中图片的uri
                    File file = new File(UriTool.getFilePathByUri(context, selectedImage));
                    uploadPicture(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadPicture(File file) {
        // Posts the file as the "picture" part with type image/jpg. The parsed FileUrlBean is
        // delivered to success(BaseBean).
        MyOkHttp.postFileForAsync(Api.getURL() + "action/ac_house/uploadpic", "picture", MediaType.parse("image/jpg"), file, this, new FileUrlBean());
    }

    /**
     * 得到表情
     *
     * @param emojiBean 表情对象
     */
    private void getEmojiText(EmojiBean emojiBean) {
        // The emoji name is appended as text and covered by an image span. With "hi" in the box
        // and a 4-character name, the span runs from 2 to 6. Appending the existing text carries
        // over the spans of earlier emoji.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(etChat.getText()).append(emojiBean.getName());
        Drawable drawable = getResources().getDrawable(emojiBean.getImg());
        // Fixed bounds of 55 by 55 pixels give every emoji image the same size.
        drawable.setBounds(0, 0, 55, 55);
        QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, 2);
        sb.setSpan(span, etChat.getText().length(), etChat.getText().length() + emojiBean.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        etChat.setText(sb);

    }

    /**
     * 消息接收监听
     *
     */
    public class ServerMessageListener implements Emitter.Listener {

        @Override
        public void call(final Object... args) {
            // Each payload is a JSON string with a "cmd" type and a "body"; missing or empty parts
            // are ignored.
            if (SocketManager.getInstance().isNullResult(args)) {
                return;
            }
            String data = args[0].toString();
            if (TextUtils.isEmpty(data)) {
                return;
            }
            final String messageType = FastJsonUtils.getStr(data, "cmd");
            final String body = FastJsonUtils.getStr(data, "body");
            if (TextUtils.isEmpty(body)) {
                return;
            }

            // The handling below touches views and the adapter, so it is posted to the UI thread.
            runOnUiThread(new Runnable() {
                List<ChatListBean> list;

                @Override
                public void run() {
                    // MESSAGE_TYPE_CHAT_MESSAGE is a full history for a session. It replaces the
                    // adapter list only when it belongs to this screen's session.
                    if (SocketConstant.MESSAGE_TYPE_CHAT_MESSAGE.equals(messageType)) {
                        if (!FastJsonUtils.getStr(body, "sessionId").equals(getIntent().getStringExtra("sessionId"))) {
                            return;
                        }
                        list = FastJsonUtils.getObjectsList(FastJsonUtils.getStr(body, "list"), ChatListBean.class);
                        adapter.setList(list);
                        chatJilu.scrollToPosition(list.size() - 1);
                    } else if (SocketConstant.MESSAGE_TYPE_CHAT_NEW_MESSAGE.equals(messageType)) {
                        // A friend-list request goes out for every new message, before the session
                        // check, so messages for other sessions also trigger it.
                        SocketManager.getInstance().sendGetFriendListMessage();
                        //文本，表情
                        ChatListBean b = new Gson().fromJson(body, ChatListBean.class);
                        if (!b.getSessionId().equals(getIntent().getStringExtra("sessionId"))) {
                            return;
                        }
                        // For this session, the message is appended. The input is cleared only for
                        // the current user's own messages.
                        adapter.addData(b);
                        // The sender is compared with readMUserId as a string to tell the current
                        // user's own echoed messages apart.
                        if (b.getFrom().equals(String.valueOf(CityOnHandApplication.UserPF.readMUserId()))) {
                            etChat.setText("");
                            SystemUtils.hideSoftInput(ChatActivity.this);
                        }
                        linearLayoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
                        // Only messages from the other side are marked read. The id is taken from
                        // "mid" in the outer payload, not from the body.
                        if (!b.getFrom().equals(String.valueOf(CityOnHandApplication.UserPF.readMUserId()))) {
                            String mId = FastJsonUtils.getStr(data, "mid");
                            SocketManager.getInstance().sendMsgRead(mId);
                        }
                    } else if ("57".equals(messageType)) {
                        // When the screen was opened without a sessionId, it adopts the one in
                        // this body and fetches that history. For example, an empty extra and a
                        // body sessionId "s1" lead to getData("s1").
                        String sessionId = FastJsonUtils.getStr(body, "sessionId");
                        if (TextUtils.isEmpty(getIntent().getStringExtra("sessionId"))) {//如果是空话需要重新设置下sessionid才能正常刷新到消息列表
                            getIntent().putExtra("sessionId", sessionId);
                        }
                        if (sessionId.equals(getIntent().getStringExtra("sessionId"))) {
                            getData(sessionId);
                        }
                    } else if (SocketConstant.MESSAGE_TYPE_CHAT_RECERIVE_BLACKLIST.equals(messageType)) {
                        // A block from the chat partner closes this screen.
                        if (FastJsonUtils.getStr(body, "mUserId").equals(getIntent().getStringExtra("toId"))) {
                            Toast.makeText(context, "您以被对方加入黑名单", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Fires on every connect of the channel, so each connect runs initData again.
     */
    public class ConnectListener implements Emitter.Listener {

        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            });
        }
    }

    /**
     * 获取某个会话的所有记录
     *
     * @param sessionId
     */
    void getData(String sessionId) {
        SocketManager.getInstance().sendChatListMessage(sessionId);
    }

    /**
     * 发文字
     */
    void sendText() {
        // Empty input is not sent. The box is cleared only when the server echoes the message back
        // as MESSAGE_TYPE_CHAT_NEW_MESSAGE.
        if (!TextUtils.isEmpty(etChat.getText().toString())) {
            SocketManager.getInstance().sendChatMessage(getIntent().getStringExtra("toId"), WebSocketUtils.TEXT, etChat.getText().toString());
        }
    }

    // 音频时间
    private long voiceDuration;
    /**
     * Set in onStop and read in onDuration when the upload starts.
     */
    private String voiceFilePath;
    /**
     * Event names used both by openChannel and by closeChannel; ConnectListener is attached to
     * "connect" and ServerMessageListener to "cmd".
     */
    String[] channelName = new String[]{
            "connect",
            "cmd"
    };

    /***
     * 处理录音功能的手势操作
     * @param v
     * @param event
     * @return true
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.e("LOGCAT", "event:::" + event.getAction());
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // A press starts recording, moves switch between the keep and cancel overlays, and a
        // release or cancel ends the clip according to the tag.
        switch (action) {
            case MotionEvent.ACTION_DOWN: // 手势按下
                tvVoiceTime.setText("00:00");
                // Each press starts in the keep state.
                rbVoice.setTag("1");
                Log.e("xxx", "按下");
                // The recording overlay appears at once, while recording itself waits for the
                // permission result.
                startVoice();
                gVoicing.setVisibility(View.VISIBLE);
                break;

            case MotionEvent.ACTION_UP:  // 手势松开
                Log.e("xxx", "抬起");
                gVoicing.setVisibility(View.GONE);
                gVoiceNo.setVisibility(View.GONE);
                // Tag "1" means the finger was inside the keep zone on the last move, so the clip
                // is kept; anything else cancels it. The tag is reset to "1" on ACTION_DOWN and
                // updated on ACTION_MOVE, so a release with no move keeps the clip.
                if ("1".equals(rbVoice.getTag())) {
                    mAudioRecorderUtils.stopRecord();
                } else {
                    mAudioRecorderUtils.cancelRecord();
                }
                break;
            // A cancelled gesture, for example one taken over by a parent view, ends the clip the
            // same way as a release.
            case MotionEvent.ACTION_CANCEL:
                Log.e("xxx", "抬起");
                gVoicing.setVisibility(View.GONE);
                gVoiceNo.setVisibility(View.GONE);
                if ("1".equals(rbVoice.getTag())) {
                    mAudioRecorderUtils.stopRecord();
                } else {
                    mAudioRecorderUtils.cancelRecord();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("移动", String.valueOf(event.getY()));
                // The tag written here is what ACTION_UP reads to choose between stopRecord and
                // cancelRecord.
                if (wantToCancle(x, y)) {
                    gVoicing.setVisibility(View.GONE);
                    gVoiceNo.setVisibility(View.VISIBLE);
                    rbVoice.setTag("2");
                } else {
                    gVoicing.setVisibility(View.VISIBLE);
                    gVoiceNo.setVisibility(View.GONE);
                    rbVoice.setTag("1");
                }
                break;
        }
        // Returning true for every action keeps the MOVE and UP events of the gesture coming to
        // this view.
        return true;
    }

    @Override
    public void success(Object response) {
        // Hides the loading view that onStop showed for the voice upload.
        dismissLoadingView();
        // The voice upload answers the clip's path as "url" in its obj. An empty "url" sends no message.
        String url = FastJsonUtils.getStr(response.toString(), "url");

        if (!TextUtils.isEmpty(url)) {
            //在链接后附加音频时长
            Log.e("TAG", "success:  url== " + url + WebSocketUtils.AUDIO_TIME + voiceDuration);
            // The message content is the URL followed by the AUDIO_TIME marker and the whole
            // seconds, for example 3 for a clip of 3500.
            SocketManager.getInstance().sendChatMessage(getIntent().getStringExtra("toId"), WebSocketUtils.AUDIO, url + WebSocketUtils.AUDIO_TIME + voiceDuration);
        }
    }

    @Override
    public void fail(String errorCode, String errorMsg) {
        // A failed voice upload only hides the loading view; no message is sent.
        dismissLoadingView();
    }

    @Override
    public void onDuration(long duration) {
        Log.e("TAG", "onDuration: " + duration);
        // The cast applies to duration before the division, so 3500 gives 3 and 1999 gives 1.
        voiceDuration = (int) duration / 1000;
        // The upload starts only after voiceDuration is set, so success can append it to the URL.
        upLoadingVoice(voiceFilePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter owns the player for playing voice messages, so playback is stopped and the
        // player released here.
        if (adapter.getMediaPlayerUtils() != null) {
            adapter.getMediaPlayerUtils().stop();
            adapter.getMediaPlayerUtils().finalize();
        }
        // The same array and listener instances from setSocketChannel are needed to detach them.
        SocketManager.getInstance().closeChannel(channelName, connectListener, serverMessageListener);
    }

    @Override
    public void success(BaseBean baseBean) {
        // Only FileUrlBean responses are handled. The picture URL passes through verifyUrl, and an
        // empty result sends nothing.
        if (baseBean instanceof FileUrlBean) {
            FileUrlBean fileUrlBean = (FileUrlBean) baseBean;
            String strUrl = UrlUtils.verifyUrl(fileUrlBean.getObj().getPic());
            if (!TextUtils.isEmpty(strUrl)) {
                SocketManager.getInstance().sendChatMessage(getIntent().getStringExtra("toId"), WebSocketUtils.PICTURE, strUrl);
            }
        }

    }

    @Override
    public void onFailure(String errCode, String bs, String msg) {

    }

}
