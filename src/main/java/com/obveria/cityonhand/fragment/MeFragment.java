/*
 * Builds the "me" tab: a logged-in header with avatar, nickname, phone, sex and voice-clip length,
 * or a logged-out header, plus rows that open other screens, a share sheet or a payment page.
 * getUrl posts the user id to the server and fills the shared url map, the five counter fields and
 * shareTilte. onClick later reads those values, so the collection, invite and notice rows use
 * whatever the latest response left. onResume rebinds every row on each visit: to this fragment
 * when logged in, or to the login-redirect listener otherwise, and a single mediaPlayer field
 * holds tapped playback until completion, failure or onStop.
 */
package com.obveria.cityonhand.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.KefuActivity;
import com.obveria.cityonhand.activity.LoginActivity;
import com.obveria.cityonhand.activity.MoreActivity;
import com.obveria.cityonhand.activity.MyEarningsActivity;
import com.obveria.cityonhand.activity.MyInfoActivity;
import com.obveria.cityonhand.activity.MyStoreActivity;
import com.obveria.cityonhand.activity.MyZoneActivity;
import com.obveria.cityonhand.activity.NoticeActivity;
import com.obveria.cityonhand.activity.WebActivity;
import com.obveria.cityonhand.activity.mine.MerchantActivity;
import com.obveria.cityonhand.activity.mine.MyOrderManageActivity;
import com.obveria.cityonhand.activity.web.WebBrowseActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseFragment;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.MyGlide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Serves as the click listener for rows while logged in; the TostClickLis instance takes over the
 * same rows while logged out.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {
    // 登录
    private Button mLoginButton;
    // voice_cloud_imageview  云语音
    private ImageView mVoiceCloud;
    // 上下文
    private Context mContext;
    // 用户头像
    private CircleImageView mUserPic;
    // 用户UID
    private TextView mMeUID;
    // recommendation_imageview  推荐收藏 -》 收藏
    private RelativeLayout mMeStore;
    // 点 E
    private RelativeLayout mMeE;
    // scroll_imageview 我的文章
    private RelativeLayout mMeRoom;
    // notice_imageview 通知
    private RelativeLayout mMeNotice;
    // more_imageview 更多
    private RelativeLayout mMeMore;
    // 用户名称
    private TextView mMeUserName;
    // 手机布局
    private LinearLayout mMePhoneLayout;
    // 邀请layout
    private RelativeLayout mInvite;
    // 性别
    private ImageView mSex;
    // 邀请好友的标题
    String shareTilte;
    // 我的人脉
    private View me_renmai_layout;
    /**
     * Order row; its click opens MyOrderManageActivity.
     */
    private View me_order_layout;
    /**
     * Shows the voice clip length in whole seconds followed by a quote mark, e.g. 12"; tapping it
     * plays the clip.
     */
    private QMUIRoundButton qmuiRoundButton;
    /**
     * Earnings row; its click opens MyEarningsActivity.
     */
    private RelativeLayout toufang;
    private ImageView  btn_return;
    /**
     * Share thumbnail, built once in onCreateView and reused by every invite share.
     */
    private UMImage umImage;
    /**
     * Player for tapped playback; null whenever no clip is loaded, which tells playVoice to build
     * and prepare a new one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Server values keyed by response field name and filled by getUrl; until the first successful
     * response no key is present, so get returns null.
     */
    private Map<String, String> url = new HashMap<>();
    /**
     * Merchant row, shown and bound only when readSjNum is above zero.
     */
    private View rl_merchant;
    private TextView  mNoticeNum;
    /**
     * Badge on the notice row showing the sum of the five counters, hidden when every counter is
     * "0".
     */
    private TextView notice_numeber;

    /**
     * These five counters are copied as strings from each getUrl response and forwarded unchanged
     * to NoticeActivity as extras.
     */
    String tj_num;//咨讯
    String ht_num;//巷聊
    String gf_num;//功夫
    String eb_num;//粉丝
    String gg_num;//广告

    /**
     * Customer service row and personal shop row.
     */
    private RelativeLayout  kefuRl,dianpuRl;



    /**
     * mContext is taken from the host activity first, because the toasts, intents and share
     * callbacks below all build on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局
        View view = inflater.inflate(R.layout.activity_me, container, false);
        // 获取上下文
        mContext = getActivity();
        // 初始化布局

        initView(view);
        initInfo(view);
        // Binds only the login button; the other rows wait for onResume, where the login state
        // decides their listener.
        initLis(view);
        // Decoded once here so each invite share reuses the same bitmap rather than decoding per
        // tap.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.myicon);
        umImage = new UMImage(mContext,bitmap);
        // onActivityCreated and onResume call getUrl as well, so a first display sends three
        // identical requests; each response overwrites the same map entries.
        getUrl();
        return view;
    }



    /**
     * Posts the user id to yz_user_url and, on success, copies each named field of the JSON result
     * into url, then sets the UID label and the notice badge from them.
     */
    private void getUrl() {
        FormBody body = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .build();
        MyOkHttp.getInstance().post(getContext(), Api.getURL() + "action/ac_user/yz_user_url", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object result) {
                // Each getStr call parses result.toString() again for its own key.
                url.put("collection", FastJsonUtils.getStr(result.toString(), "collection"));


                url.put("order", FastJsonUtils.getStr(result.toString(), "order"));
                url.put("zone", FastJsonUtils.getStr(result.toString(), "zone"));
                url.put("announce", FastJsonUtils.getStr(result.toString(), "announce"));
                url.put("announce_num", FastJsonUtils.getStr(result.toString(), "announce_num"));
                url.put("welfare", FastJsonUtils.getStr(result.toString(), "welfare"));
                url.put("voice", FastJsonUtils.getStr(result.toString(), "voice"));
                url.put("invite", FastJsonUtils.getStr(result.toString(), "invite"));
                url.put("tj_num", FastJsonUtils.getStr(result.toString(), "tj_num"));
                url.put("ht_num", FastJsonUtils.getStr(result.toString(), "ht_num"));
                url.put("gf_num", FastJsonUtils.getStr(result.toString(), "gf_num"));
                url.put("eb_num", FastJsonUtils.getStr(result.toString(), "eb_num"));
                url.put("share_title", FastJsonUtils.getStr(result.toString(), "share_title"));
                url.put("gg_num", FastJsonUtils.getStr(result.toString(), "gg_num"));
                // The UID label shows the server's uId here, while onResume puts the stored phone
                // into the same label; whichever runs last is what the user sees.
                mMeUID.setText(FastJsonUtils.getStr(result.toString(), "uId"));
                String announce_num = url.get("announce_num");

                tj_num = url.get("tj_num");
                ht_num = url.get("ht_num");
                gf_num = url.get("gf_num");
                eb_num = url.get("eb_num");
                gg_num = url.get("gg_num");

                shareTilte = url.get("share_title");
                // The comparison is on strings, so the badge hides only when every counter is
                // literally "0".
                if(tj_num.equals("0") && ht_num.equals("0") && gf_num.equals("0")
                        && eb_num.equals("0") && gg_num.equals("0")){
                    notice_numeber.setVisibility(View.GONE);
                }  else {
                    // Example: tj 2, gf 0, ht 1, eb 0, gg 3 sums to 6, and the badge shows "6".
                    int num = (Integer.parseInt(tj_num)+
                            Integer.parseInt(gf_num)+
                            Integer.parseInt(ht_num)+
                            Integer.parseInt(eb_num)+
                            Integer.parseInt(gg_num));
                    // Converted to text because setText(int) would treat the number as a string
                    // resource id.
                    String currentNum=num+"";
                    notice_numeber.setVisibility(View.VISIBLE);
                    notice_numeber.setText(currentNum);

                }

            }

            // A failed request changes nothing, so url, the counters and the badge keep their
            // earlier values.
            @Override
            public void fail(String code, String msg) {


            }
        });
    }

    /**
     * Callback passed to ShareAction in the invite case; only a successful share calls shareAddE,
     * which reports the share to the server.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Reported before the toast; the report's outcome is not waited for.
            shareAddE();
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Fetches server values once the host activity exists; onResume fetches again right after.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getUrl();
    }



    // 初始化布局
    @Override
    protected void initView(View view) {
        // 登录
        mLoginButton = view.findViewById(R.id.me_login_btn);
        // 云语音imageview
        mVoiceCloud = view.findViewById(R.id.voice_cloud_imageview);
        // recommendation_imageview  推荐收藏 -》 收藏
        mMeStore = view.findViewById(R.id.me_store_layout);
        // 语音时长
        qmuiRoundButton = view.findViewById(R.id.rb_voice);
        // 点 翻 E
        mMeE = view.findViewById(R.id.me_e_layout);
        // scroll_imageview 我的文章
        mMeRoom = view.findViewById(R.id.me_room_layout);
        // notice_imageview 通知
        mMeNotice = view.findViewById(R.id.me_notice_layout);
        // The badge keeps the layout's visibility until a getUrl response sets it.
        notice_numeber = (TextView) view.findViewById(R.id.notice_number);
        // more_imageview 更多
        mMeMore = view.findViewById(R.id.me_more_layout);
        // 我的订单
        me_order_layout = view.findViewById(R.id.me_order_layout);
        // 我的人脉
        me_renmai_layout = view.findViewById(R.id.me_renmai_layout);
        // 我的头像
        mUserPic = view.findViewById(R.id.me_user_pic);
        // 我的名字
        mMeUserName = view.findViewById(R.id.me_user_name_textview);
        // 我的UID
        mMeUID = view.findViewById(R.id.me_scroll_textview);
        // 手机布局
        mMePhoneLayout = view.findViewById(R.id.me_phone_layout);
        // 邀请
        mInvite = view.findViewById(R.id.me_invite_layout);
        // 性别
        mSex = view.findViewById(R.id.me_uesr_sex_imageview);
        // 我的投放收益
        toufang = (RelativeLayout) view.findViewById(R.id.me_toufang_layout);
        // Its visibility and listener are set in onResume from the stored merchant count.
        rl_merchant = view.findViewById(R.id.rl_merchant);

        kefuRl = (RelativeLayout)view.findViewById(R.id.me_kefu_layout);
        dianpuRl = (RelativeLayout)view.findViewById(R.id.me_dianpu_layout);

        // 未设置语音时显示默认云语音图标
        if ("".equals(CityOnHandApplication.UserPF.readUserVoice())) {
            // Only an empty stored voice value swaps in the default cloud icon; otherwise the
            // layout's image stays.
            mVoiceCloud.setImageResource(R.drawable.cloundvoice);
        }
    }


    // 初始化数据
    @Override
    protected void initInfo(View view) {
    }

    /**
     * Fetches fresh server data, then rebuilds the header and rebinds every row based on
     * readIsLogin, so logging in or out on another screen shows up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUrl();
        if (CityOnHandApplication.UserPF.readIsLogin()) {
            // 隐藏登录按钮
            mLoginButton.setVisibility(View.GONE);
            // 显示用户头像
            MyGlide.loadImageUrl(getActivity(),
                    CityOnHandApplication.UserPF.readUserImg(),
                    mUserPic, R.drawable.ic_stub, R.drawable.ic_stub);
            // 显示昵称
            mMeUserName.setText(CityOnHandApplication.UserPF.readUserNickName());
            // 显示手机布局
            mMePhoneLayout.setVisibility(View.VISIBLE);
            // Shows the stored phone; a later getUrl response replaces it with the server's uId.
            mMeUID.setText(CityOnHandApplication.UserPF.readPhone());
            // 显示性别
            mSex.setVisibility(View.VISIBLE);
            // 显示初始化语音
            mVoiceCloud.setVisibility(View.VISIBLE);
            // 判断性别
            if ("0".equals(CityOnHandApplication.UserPF.readUserSex())) {
                // 设置性别
                mSex.setImageResource(R.drawable.female);
            } else {
                // 设置性别
                mSex.setImageResource(R.drawable.male);
            }
            // A short-lived player used only to read the clip's duration; it is released in the
            // prepared callback, the error callback or the IOException path, whichever is reached.
            final MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(CityOnHandApplication.UserPF.readUserVoice());
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        // Duration is in milliseconds; 12500 ms becomes 12" through integer
                        // division.
                        int time_second = player.getDuration();
                        qmuiRoundButton.setText(time_second/1000 + "\"");
                        player.release();
                    }
                });
                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer player, int what, int extra) {
                        player.release();
                        // Returning true tells MediaPlayer the error was handled.
                        return true;
                    }
                });
                // prepareAsync lets the data source be fetched without blocking onResume; the
                // duration label updates when the prepared callback fires.
                mp.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                mp.release();
            }
            // 设置监听
            mVoiceCloud.setOnClickListener(this);
            // Set on every logged-in resume, replacing any login-redirect listener left by an
            // earlier logged-out resume.
            qmuiRoundButton.setOnClickListener(this);
            mMeStore.setOnClickListener(this);
            mMeE.setOnClickListener(this);
            mMeRoom.setOnClickListener(this);
            mMeNotice.setOnClickListener(this);
            mMeMore.setOnClickListener(this);
            me_renmai_layout.setOnClickListener(this);
            mInvite.setOnClickListener(this);
            mUserPic.setOnClickListener(this);
            toufang.setOnClickListener(this);
            me_order_layout.setOnClickListener(this);
            kefuRl.setOnClickListener(this);
            dianpuRl.setOnClickListener(this);
            //判断是否是商家
            int sj_num = CityOnHandApplication.UserPF.readSjNum();
            // A count above zero shows the merchant row and binds it to this fragment; otherwise a
            // visible row is hidden and its listener is left as it was.
            if (sj_num > 0) {
                rl_merchant.setVisibility(View.VISIBLE);
                rl_merchant.setOnClickListener(this);
            } else if(rl_merchant.getVisibility() != View.GONE) {
                rl_merchant.setVisibility(View.GONE);
            }
        } else {
            // 没有登陆
            mMeUserName.setText(getResources().getString(R.string.you_no_login));
            // 显示登录按钮
            mLoginButton.setVisibility(View.VISIBLE);
            // 隐藏手机布局
            mMePhoneLayout.setVisibility(View.GONE);
            // 隐藏性别
            mSex.setVisibility(View.GONE);
            // Logged-out state: default avatar, and each row below goes to TostClickLis, which
            // opens login.
            mUserPic.setImageResource(R.drawable.indphoto);
            qmuiRoundButton.setOnClickListener(mTClickLis);
            // 要添加吐司的方法
            mMeStore.setOnClickListener(mTClickLis);
            mMeE.setOnClickListener(mTClickLis);
            mMeRoom.setOnClickListener(mTClickLis);
            mMeNotice.setOnClickListener(mTClickLis);
            mMeMore.setOnClickListener(mTClickLis);
            me_renmai_layout.setOnClickListener(mTClickLis);
            mInvite.setOnClickListener(mTClickLis);
            toufang.setOnClickListener(mTClickLis);
            me_order_layout.setOnClickListener(mTClickLis);
            kefuRl.setOnClickListener(mTClickLis);
            dianpuRl.setOnClickListener(mTClickLis);
            rl_merchant.setOnClickListener(mTClickLis);
            // Resets the duration label to 0" while logged out.
            qmuiRoundButton.setText("0" + "\"");
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id; only views bound to this fragment reach here, and unknown ids
        // fall to default.
        Intent intent = null;
        switch (view.getId()) {
            // 登录
            case R.id.me_login_btn:
                intent = new Intent(mContext, LoginActivity.class);
                // 开启Activity
                startActivity(intent);
                break;
            // 收藏
            case R.id.me_store_layout:

                // 启动页面
                intent = new Intent(mContext, MyStoreActivity.class);
                // Collection address from the latest getUrl response; null if none has arrived
                // yet.
                intent.putExtra("url", url.get("collection"));
                // 开启页面
                startActivity(intent);
                break;
            case R.id.me_kefu_layout:
                // 启动页面
                intent = new Intent(mContext, KefuActivity.class);
                // 开启页面
                startActivity(intent);
                break;

            case R.id.me_dianpu_layout:
                // 启动页面
                intent = new Intent(mContext, WebBrowseActivity.class);
                // The shop address appends readUid as the u_id query value, while the server
                // requests in this class post readUserId.
                intent.putExtra("url",
                        Api.getURL() + "action/ac_user/user_shop"+"?u_id="+ CityOnHandApplication.UserPF.readUid());
                // Passes a drawable resource id for the title bar's right icon.
                intent.putExtra("title_img_right", R.mipmap.icon_shared);
                intent.putExtra("title", "个人店铺");
                intent.putExtra("nickName",
                        CityOnHandApplication.UserPF.readUserNickName());
                // 开启页面
                startActivity(intent);
                break;
            // 人脉
            case R.id.me_renmai_layout:
                // 启动页面
                intent = new Intent(mContext, WebBrowseActivity.class);
                intent.putExtra("url",
                        Api.getURL() + "action/ac_user/follow_list"+"?u_id="+ CityOnHandApplication.UserPF.readUid());
                intent.putExtra("title", "我的人脉");
                // 开启页面
                startActivity(intent);
                break;
            // 邀请
            case R.id.me_invite_layout:
                // When no response has filled the map yet, fetches again and asks the user to
                // retry instead of opening a share.
                if (url.get("invite") == null) {
                    getUrl();
                    Toast.makeText(mContext, "请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Example: an invite value X and user id 42 give X?u_id=42.
                String inviteUrl = url.get("invite") + "?u_id=" + CityOnHandApplication.UserPF.readUserId();
                UMWeb web = new UMWeb(inviteUrl);
                web.setTitle("来自0452e同城app");
                web.setThumb(umImage);
                web.setDescription(shareTilte);
                // Opens the share panel limited to five platforms; the result goes to
                // umShareListener.
                new ShareAction(getActivity())
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ,
                                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .open();
                break;
            // 点E
            case R.id.me_e_layout:
                // The payment address is fetched first; the page opens only from the success
                // callback of getPayUrl.
                getPayUrl(mContext, CityOnHandApplication.UserPF.readUserId(),
                        CityOnHandApplication.UserPF.readSessionKey());
                break;

            case R.id.me_toufang_layout:
                intent = new Intent(mContext, MyEarningsActivity.class);
                startActivity(intent);
                break;
            // 我的巷聊
            case R.id.me_room_layout:

                // 启动页面
                intent = new Intent(mContext, MyZoneActivity.class);
                intent.putExtra("url",
                        Api.getURL() + "action/ac_user/my_zone");
                // 开启页面
                startActivity(intent);
                break;
            // 通知
            case R.id.me_notice_layout:
                // 启动页面
                intent = new Intent(mContext, NoticeActivity.class);
                // Counters from the latest getUrl response; null before the first one arrives.
                intent.putExtra("tj_num", tj_num);
                intent.putExtra("ht_num", ht_num);
                intent.putExtra("gf_num", gf_num);
                intent.putExtra("eb_num", eb_num);
                intent.putExtra("gg_num", gg_num);


                // 开启页面
                startActivity(intent);
                break;
            // 更多
            case R.id.me_more_layout:
                // 启动页面
                intent = new Intent(mContext,
                        MoreActivity.class);
                // 开启页面
                startActivity(intent);
                break;
            // 我的订单
            case R.id.me_order_layout:
                // 启动页面
                intent = new Intent(mContext, MyOrderManageActivity.class);
                // 开启页面
                startActivity(intent);
                break;
            // 用户头像点击
            case R.id.me_user_pic:
                // 判断是否登录
                if (!CityOnHandApplication.UserPF.readIsLogin()) {
                    // 启动页面
                    intent = new Intent(mContext,
                            LoginActivity.class);
                    startActivity(intent);
                } else {
                    // 已登录
                    intent = new Intent(getActivity(), MyInfoActivity.class);
                    // 开启人员资料页面
                    startActivity(intent);
                }
                break;
            // 右边图标点击
            case R.id.window_head_right_textview:
                // Opens the profile screen directly, without the login check used by the avatar
                // case.
                intent = new Intent(mContext, MyInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rb_voice:
                // Plays only when a non-empty voice value is stored; otherwise a toast is shown.
                String voiceUrl = CityOnHandApplication.UserPF.readUserVoice();
                if (voiceUrl != null && !"".equals(voiceUrl)) {
                    // The argument here only gates the call; createNetMp3 reads the stored voice
                    // value itself when a new player is needed.
                    playVoice(voiceUrl);
                } else {
                    Toast.makeText(mContext, "您未发布及时云", Toast.LENGTH_SHORT).show();
                }
                break;

            // 申请成为商家
            case R.id.rl_merchant:
                // Uses its own Intent and the host activity as context.
                Intent intent1 = new Intent(getActivity(), MerchantActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }


    /**
     * Reuses mediaPlayer if one is held, otherwise builds one with createNetMp3; create marks a
     * new player that still needs prepare before start.
     */
    private void playVoice(String voiceUrl) {
        boolean create = false;
        voiceUrl = url.get("voice");
        if (mediaPlayer == null) {
            mediaPlayer = createNetMp3();
            create = true;
        }
        // 语音地址无效时无法创建播放器
        if (mediaPlayer == null) {
            // createNetMp3 returned null, so there is nothing to play.
            return;
        }
        // On completion the player is released and the field cleared, so the next tap builds a
        // fresh one.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
            }
        });
        try {
            if (create) {
                // Synchronous prepare blocks the calling thread until the source is ready.
                mediaPlayer.prepare();
            }
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            // Any failure releases the player and clears the field, so the next tap starts over
            // with a new player.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onStop() {
        // Releases playback when the fragment stops, so the clip does not keep playing and the
        // next tap creates a new player.
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Returns an unprepared player set to the stored voice value, or null after releasing it if
     * setDataSource throws; the caller must prepare it.
     */
    public MediaPlayer createNetMp3() {
        String voiceUrl = CityOnHandApplication.UserPF.readUserVoice();
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(voiceUrl);
        } catch (IllegalArgumentException e) {
            mediaPlayer.release();
            return null;
        } catch (IllegalStateException e) {
            mediaPlayer.release();
            return null;
        } catch (IOException e) {
            mediaPlayer.release();
            return null;
        }
        return mediaPlayer;
    }

    /**
     * Shared by every row while logged out: opens the login screen and shows a toast asking the
     * user to log in.
     */
    public class TostClickLis implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent;
            intent = new Intent(mContext,
                    LoginActivity.class);
            startActivity(intent);
            ToastUtils.show(mContext, "请登录后操作");
        }
    }

    /**
     * One instance serves all rows, so the same listener object is assigned to each in onResume.
     */
    private TostClickLis mTClickLis = new TostClickLis();

    // 初始化监听
    @Override
    protected void initLis(View view) {
        // The login button is bound once here; onClick opens LoginActivity for it.
        mLoginButton.setOnClickListener(this);
    }


    /**
     * Posts the user id and session key to the epay endpoint; on success reads epay_url and opens
     * WebActivity with it under the "URL" key, and failures are ignored.
     */
    public void getPayUrl(final Context mContext, String uid, String sessionKey) {
        FormBody body = new FormBody.Builder()
                .add("u_id", uid)
                .add("session_key", sessionKey)
                .build();
        MyOkHttp.getInstance().post(mContext, Api.getURL() + "action/ac_epay/epay", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object result) {
                // This local url holds a single string and hides the url map field inside the
                // callback.
                String url = FastJsonUtils.getStr(result.toString(), "epay_url");
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("URL", url);
                startActivity(intent);
            }

            @Override
            public void fail(String code, String msg) {
            }
        });

    }



    /**
     * 分享后添加e
     */
    private void shareAddE() {
        // Posts the user id to share_list after a successful share; both callbacks are empty, so
        // this fragment does nothing with the result.
        FormBody requestBody = new FormBody.Builder().
                add("u_id", CityOnHandApplication.UserPF.readUserId()).
                build();
        MyOkHttp.getInstance().
                postShowToast(mContext, Api.getURL() + "action/ac_base/share_list", requestBody, new MyOkHttp.CallBack() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void fail(String code, String msg) {

                    }
                });
    }
}
