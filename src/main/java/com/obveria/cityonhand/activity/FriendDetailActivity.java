/*
 * Shows another user's profile page and lets the current user follow them, blacklist them, play
 * their voice clip, open their room, store or labels, and start a chat with them or with customer
 * service. Each onResume posts the profile request again. success fills the views from the
 * FriendInfoDetailBean it gets back. Every request passes this activity as its callback, so
 * success and onFailure tell responses apart by bean type or by request URL. A friend chat runs as
 * a chain of calls: chatUpdate, then getblacklist, then getChat, then ChatActivity. isFirstPut
 * keeps the blacklist switch listener quiet while code sets the switch.
 */
package com.obveria.cityonhand.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.web.WebBrowseActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.FriendInfoDetailBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.socket.SocketManager;
import com.obveria.cityonhand.utils.MediaPlayerUtils;
import com.obveria.cityonhand.utils.MyGlide;
import com.obveria.cityonhand.utils.NumberFomatUtils;
import com.obveria.cityonhand.utils.QMUIUtils;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.utils.WebSocketUtils;
import com.obveria.cityonhand.widget.GMTitleBar;

import java.util.List;

import okhttp3.FormBody;

public class FriendDetailActivity extends BaseActivity implements MyOkHttp.OkResultInterface, MediaPlayerUtils.OnStatusChangedListener,
        MediaPlayerUtils.OnPreparedDurationListener, MediaPlayerUtils.OnCompleteListener {
    @BindView(R.id.title_bar)
    GMTitleBar titleBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lable_one_tv)
    TextView lableOneTv;
    @BindView(R.id.lable_two_tv)
    TextView lableTwoTv;
    @BindView(R.id.lable_three_tv)
    TextView lableThreeTv;
    @BindView(R.id.rb_add_fans)
    QMUIRoundButton rbAddFans;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_zhubei)
    TextView tvZhubei;
    @BindView(R.id.cl_room)
    ConstraintLayout clRoom;
    @BindView(R.id.cl_store)
    ConstraintLayout cl_store;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.cl_1)
    ConstraintLayout cl1;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.cl_2)
    ConstraintLayout cl2;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.ic_voice)
    ImageView icVoice;
    @BindView(R.id.rb_voice)
    QMUIRoundButton rbVoice;
    @BindView(R.id.cl_3)
    ConstraintLayout cl3;
    @BindView(R.id.switch_talk)
    Switch switchTalk;
    @BindView(R.id.talk)
    TextView talk;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.add_black)
    TextView addBlack;
    @BindView(R.id.switch_black)
    Switch switchBlack;
    @BindView(R.id.iv_talk)
    ImageView ivTalk;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    /**
     * True from a follow tap until its response or failure, so repeated taps while a request is
     * pending send nothing.
     */
    private boolean isFansing;

    /**
     * Viewed user's id, read from the "uid" extra in initDatas; onResume and every blacklist and
     * follow request post it.
     */
    private String uid;
    /**
     * Null until the first profile response arrives; follow, chat and label taps return early
     * while it is null.
     */
    private FriendInfoDetailBean.FriendInfo friendInfo;
    private MediaPlayerUtils mediaPlayerUtils;
    /**
     * Last status reported by mediaPlayerUtils through onStatusChanged; the voice button reads it
     * to choose pause, resume or play.
     */
    private int playStatus;
    /**
     * Full clip URL (base URL plus the profile's path), or null when the profile has no voice.
     */
    private String user_voice;
    /**
     * Customer service display name from the getadmin response, used as the chat title when isChat
     * is false.
     */
    private String kefuName;
    private String zone_url;
    /**
     * While true, the blacklist switch listener ignores changes, so setting the switch from code
     * sends no request.
     */
    private boolean isFirstPut;

    @Override
    protected void initViews() {
        mediaPlayerUtils = new MediaPlayerUtils();
        mediaPlayerUtils.setStatusChangedListener(1, this);
        mediaPlayerUtils.setDurationListener(this);
        mediaPlayerUtils.setCompleteListener(this);
        titleBar.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // setChecked from code also fires this listener, which is why the isFirstPut check comes
        // first.
        switchBlack.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isFirstPut) {
                return;
            }
            if (isChecked) {  //添加黑名单
                addBlackList();
            } else {   //取消黑名单
                removeBlackList();
            }
        });
    }

    @Override
    protected void initDatas() {
        // Stays visible until the profile response or its failure reaches dismissLoadingView.
        showLoadingView(R.string.loading, 1);
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Raised before the profile is fetched again, so the setChecked calls in success do not
        // post add or remove blacklist requests; success lowers it once the views are filled.
        isFirstPut = true;
        //推荐标签
        String url = Api.getURL() + "action/tag/materialApp";
        // u_id is the viewed user and id is the current user; onResume repeats this request so the
        // page is fresh after returning from another screen.
        FormBody formBody = new FormBody.Builder()
                .add("u_id", uid)
                .add("id", CityOnHandApplication.getInstance().getUserId_2())
                .build();
        MyOkHttp.postForAsync(url, formBody, this, new FriendInfoDetailBean());

    }

    /**
     * Chooses how the getChat response is used: true opens the friend's chat titled with their
     * nickname, false opens customer service titled with kefuName.
     */
    private boolean isChat = false;

    @OnClick({R.id.cl_room, R.id.cl_store, R.id.rb_add_fans, R.id.tv_kefu, R.id.tv_talk, R.id.rb_voice, R.id.ic_voice, R.id.lable_more_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_room:
                if (!CityOnHandApplication.UserPF.readIsLogin()) {
                    Intent intent = new Intent(FriendDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The room entry opens nothing until a profile response has supplied a non-empty
                // zone_url.
                if (!TextUtils.isEmpty(zone_url)) {
                    Intent intent = new Intent(FriendDetailActivity.this, WebBrowseActivity.class);
                    intent.putExtra("url", zone_url);
                    startActivity(intent);
                }
                break;
            case R.id.cl_store:
                Intent intent = new Intent(FriendDetailActivity.this, WebBrowseActivity.class);
                // The store page is addressed by the intent's uid passed as a query parameter.
                intent.putExtra("url", Api.getURL() + "action/ac_user/user_shop?u_id=" + getIntent().getStringExtra("uid"));
                intent.putExtra("title_img_right", R.mipmap.icon_shared);//显示右上角分享按钮
                intent.putExtra("title", "个人店铺");
                intent.putExtra("nickName", friendInfo.getUser_nickname());
                startActivity(intent);
                break;
            case R.id.rb_add_fans:
                if (!CityOnHandApplication.UserPF.readIsLogin()) {
                    Intent intent2 = new Intent(FriendDetailActivity.this, LoginActivity.class);
                    startActivity(intent2);
                    return;
                }
                if (friendInfo == null) {
                    return;
                }
                // isFansing is set after the check, so only the first tap of a burst calls
                // addOrDelFans; success or onFailure clears it.
                if (!isFansing) {
                    addOrDelFans();
                }
                isFansing = true;

                break;
            case R.id.tv_kefu:
                //获取客服
                isChat = false;
                getKefuInfo();
                break;
            case R.id.tv_talk:
                isChat = true;
                if (!CityOnHandApplication.UserPF.readIsLogin()) {
                    Intent intent1 = new Intent(FriendDetailActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    return;
                }
                if (friendInfo == null) {
                    return;
                }

                // A user viewing their own profile gets a toast instead of a chat.
                if (getIntent().getStringExtra("uid").equals(CityOnHandApplication.getInstance().getUserId_2())) {
                    ToastUtil.showShort("不能跟自己聊天");
                    return;
                }

                // When this page was opened from a chat, finishing returns to that chat instead of
                // starting a new one.
                if (getIntent().getBooleanExtra("source_chat", false)) {
                    finish();
                    return;
                }
                // Starts the friend chat chain; each next step is triggered from success by the
                // request URL.
                getMyMUserId();
                break;
            case R.id.rb_voice:
            case R.id.ic_voice:
                // With no voice URL the tap does nothing; any status other than playing or paused
                // starts playback from the URL.
                if (!TextUtils.isEmpty(user_voice)) {
                    // 2: playing, 3: paused
                    switch (playStatus) {
                        case 2:
                            mediaPlayerUtils.pause();
                            break;
                        case 3:
                            mediaPlayerUtils.resume();
                            break;
                        default:
                            mediaPlayerUtils.play(user_voice);
                            break;
                    }
                }
                break;
            case R.id.lable_more_iv:
                if (friendInfo == null) {
                    return;
                }
                // The extra "friendDetails" marks this caller for GoLabelActivity, which also gets
                // a url from elsewhere.
                Intent lableIntent = new Intent(this, GoLabelActivity.class);
                lableIntent.putExtra("url", friendInfo.getLable_url());
                //GoLabelActivity中也有该url，用于区分
                lableIntent.putExtra("friendDetails", "friendDetails");
                startActivity(lableIntent);
                break;
        }
    }


    /**
     * 关注添加或删除
     */
    private void addOrDelFans() {
        showLoadingView(R.string.loading, 1);
        // Current user follows or unfollows the viewed user; the response falls through to the
        // last else branch in success because its URL matches none of the named ones.
        FormBody formBody = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.getInstance().getUserId_2())
                .add("to_uid", uid)
                .build();
        String url = "";
        // fans == 0 means not yet following, so a tap follows; any other value unfollows.
        if (friendInfo.getFans() == 0) {
            url = Api.getURL() + "action/ac_user/addfans";
        } else {
            url = Api.getURL() + "action/ac_user/delfans";
        }
        MyOkHttp.postForAsync(url, formBody, this, new BaseBean());

    }

    /**
     * 获取客服
     */
    private void getKefuInfo() {
        showLoadingView(R.string.loading, 1);
        FormBody.Builder mBuilder = new FormBody.Builder();
        // The type value is sent as is; the response is handled in the getadmin branch of success.
        mBuilder.add("type", "3");
        String url = Api.getURL() + "action/ac_user/getadmin";
        MyOkHttp.postForAsync(url, mBuilder.build(), this, new BaseBean());
    }

    /**
     * 判断是否在黑名单中
     */
    private void getBlackList() {
        // Sent only after chatUpdate succeeds; any successful response moves the chain on to
        // getFriendMUerId, whatever the response holds.
        FormBody formBody = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.getInstance().getUserId_2())
                .add("to_uid", uid)
                .build();
        String url = Api.getURL() + "action/ac_user/getblacklist";
        MyOkHttp.postForAsync(url, formBody, this, new BaseBean());
    }

    /**
     * 添加黑名单
     */
    private void addBlackList() {
        // On success the socket is told through SocketManager.sendAddBlackList; on failure
        // onFailure turns the switch back off.
        showLoadingView(R.string.loading, 1);
        FormBody formBody = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.getInstance().getUserId_2())
                .add("to_uid", uid)
                .build();
        String url = Api.getURL() + "action/ac_user/addblacklist";
        MyOkHttp.postForAsync(url, formBody, this, new BaseBean());
    }

    /**
     * 删除黑名单
     */
    private void removeBlackList() {
        // On failure onFailure turns the switch back on, since the server still holds the user as
        // blacklisted.
        showLoadingView(R.string.loading, 1);
        FormBody formBody = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.getInstance().getUserId_2())
                .add("to_uid", uid)
                .build();
        String url = Api.getURL() + "action/ac_user/delblacklist";
        MyOkHttp.postForAsync(url, formBody, this, new BaseBean());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_detail;
    }

    @Override
    public void success(BaseBean baseBean) {
        // Profile responses come as FriendInfoDetailBean; every other request uses BaseBean and is
        // matched by URL in the else branch.
        if (baseBean instanceof FriendInfoDetailBean) {
            //推荐标签
            friendInfo = ((FriendInfoDetailBean) baseBean).getObj();
            List<FriendInfoDetailBean.FriendInfo.LableBean> lable = friendInfo.getLable();
            // With three or more labels only the first three are shown; a null list leaves the
            // label views as they were.
            if (lable != null) {
                if (lable.size() >= 3) {
                    lableOneTv.setText(lable.get(0).getLabel_name());
                    lableTwoTv.setText(lable.get(1).getLabel_name());
                    lableThreeTv.setText(lable.get(2).getLabel_name());
                    lableOneTv.setVisibility(View.VISIBLE);
                    lableTwoTv.setVisibility(View.VISIBLE);
                    lableThreeTv.setVisibility(View.VISIBLE);
                } else if (lable.size() == 2) {
                    lableOneTv.setText(lable.get(0).getLabel_name());
                    lableTwoTv.setText(lable.get(1).getLabel_name());
                    lableOneTv.setVisibility(View.VISIBLE);
                    lableTwoTv.setVisibility(View.VISIBLE);
                    lableThreeTv.setVisibility(View.GONE);
                } else if (lable.size() == 1) {
                    lableOneTv.setText(lable.get(0).getLabel_name());
                    lableOneTv.setVisibility(View.VISIBLE);
                    lableTwoTv.setVisibility(View.GONE);
                    lableThreeTv.setVisibility(View.GONE);
                } else if (lable.size() == 0) {
                    lableOneTv.setVisibility(View.GONE);
                    lableTwoTv.setVisibility(View.GONE);
                    lableThreeTv.setVisibility(View.GONE);
                }
            }
            //用户头像
            MyGlide.loadImageUrl(this, Api.getURL() + friendInfo.getUser_pic(), ivHead, R.mipmap.ic_my_head, R.mipmap.ic_my_head);
            //用户昵称
            tvName.setText(friendInfo.getUser_nickname());
            // The room entry is only ever made visible here, never hidden; zhu_type == 1 does the
            // same for the store entry.
            if (friendInfo.getGongkai() == 0) {
                clRoom.setVisibility(View.VISIBLE);
            }
            //关注
            rbAddFans.setText(friendInfo.getFans() == 0 ? "十 关注" : "已关注");
            QMUIUtils.setBgColorForQMUIRB(rbAddFans, friendInfo.getFans() == 0 ? R.color.color_0084ff : R.color.hint_default_color);
            //店铺
            if (friendInfo.getZhu_type() == 1) {
                cl_store.setVisibility(View.VISIBLE);
            }
            //用户ID
            tvId.setText("UID:" + friendInfo.getUId());
            tvFans.setText(friendInfo.getFansnum());
            //朋友圈图片九宫格
            List<String> img = friendInfo.getForum_pic();
            zone_url = friendInfo.getZone_url();
            // An empty voice path becomes null, which disables the voice button; otherwise
            // getDuration reports back through onDuration to label the button.
            user_voice = TextUtils.isEmpty(friendInfo.getUser_voice()) ? null : Api.getURL() + friendInfo.getUser_voice();
            if (user_voice != null) {
                mediaPlayerUtils.getDuration(user_voice);
            }
            // Image i goes into child i of llPic, so images past the child count are skipped and
            // children past the image count keep what they showed before; each child is cast to
            // ImageView.
            if (img != null && img.size() > 0) {

                for (int i = 0; i < img.size(); i++) {
                    if (i < llPic.getChildCount()) {
                        MyGlide.loadImageUrl(this, Api.getURL() + img.get(i), (ImageView) llPic.getChildAt(i), R.drawable.ic_error, R.drawable.ic_empty);
                    }
                }
            }

            // isFirstPut is still true here, so these calls reflect the server state without
            // posting anything.
            if (friendInfo.getBlacklist() == 1) {
                switchBlack.setChecked(true);
            } else {
                switchBlack.setChecked(false);
            }
            // From here on, user toggles of the blacklist switch post add or remove requests.
            isFirstPut = false;
            dismissLoadingView();
        } else {
            if (baseBean != null) {
                String mUserId = baseBean.getmUserId();
                // A saved mUserId moves the chain on to getBlackList; the return skips the final
                // dismissLoadingView. An empty id gives a toast and stops the chain.
                if ((Api.getURL() + "action/ac_user/chatUpdate").equals(baseBean.getRequestUrl())) {     //发起聊天，更新myToUserId

                    if (TextUtils.isEmpty(mUserId)) {
                        ToastUtil.showShort("发起聊天失败");
                    } else {
                        CityOnHandApplication.UserPF.saveMUserId(baseBean.getmUserId());
                        getBlackList();
                        return;
                    }
                } else if ((Api.getURL() + "action/ac_user/getChat").equals(baseBean.getRequestUrl())) {               //根据好友ID，取得mUserId
                    // Both branches open ChatActivity with toId set to the returned mUserId and
                    // differ only in title; an empty id gives a toast instead.
                    dismissLoadingView();
                    if (isChat) {
                        if (TextUtils.isEmpty(mUserId)) {
                            ToastUtil.showShort("发起聊天失败");
                        } else {
                            Intent intent1 = new Intent(FriendDetailActivity.this, ChatActivity.class);
                            intent1.putExtra("is_constraint", true);
                            intent1.putExtra("toId", mUserId);
                            intent1.putExtra("titleName", friendInfo.getUser_nickname());
                            startActivity(intent1);
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(mUserId)) {
                            ToastUtil.showShort("发起聊天失败");
                        } else {
                            Intent intent1 = new Intent(FriendDetailActivity.this, ChatActivity.class);
                            intent1.putExtra("is_constraint", true);
                            intent1.putExtra("toId", mUserId);
                            intent1.putExtra("titleName", kefuName);
                            startActivity(intent1);
                            return;
                        }
                    }
                } else if ((Api.getURL() + "action/ac_user/getadmin").equals(baseBean.getRequestUrl())) {  //获取客服信息
                    dismissLoadingView();
                    // kf_name and u_id are read from the response obj as JSON; u_id is then sent
                    // to getChat, whose response comes back to the getChat branch with isChat
                    // false.
                    kefuName = FastJsonUtils.getStr(baseBean.getObj().toString(), "kf_name");
                    String toId = FastJsonUtils.getStr(baseBean.getObj().toString(), "u_id");
                    WebSocketUtils.getMUserId(Api.getURL() + "action/ac_user/getChat", toId, FriendDetailActivity.this);
                } else if ((Api.getURL() + "action/ac_user/getblacklist").equals(baseBean.getRequestUrl())) { //判断是否在黑名单中
                    getFriendMUerId();
                } else if ((Api.getURL() + "action/ac_user/addblacklist").equals(baseBean.getRequestUrl())) {  //添加黑名单
                    dismissLoadingView();
                    SocketManager.getInstance().sendAddBlackList(uid);
                } else if ((Api.getURL() + "action/ac_user/delblacklist").equals(baseBean.getRequestUrl())) {  //删除黑名单
                    dismissLoadingView();
                } else {                  //关注or取消关注
                    // Follow toggled: flip fans and redraw the button. Example: fans 0 and fansnum
                    // "12" becomes fans 1, "已关注" and "13"; unfollowing from there gives fans 0 and
                    // "12" again. fansnum must parse as an integer.
                    isFansing = false;
                    if (friendInfo.getFans() == 0) {
                        friendInfo.setFans(1);
                    } else {
                        friendInfo.setFans(0);
                    }
                    QMUIUtils.setBgColorForQMUIRB(rbAddFans, friendInfo.getFans() == 0 ? R.color.color_0084ff : R.color.hint_default_color);
                    rbAddFans.setText(friendInfo.getFans() == 0 ? "十 关注" : "已关注");
                    if (friendInfo.getFans() != 0) {
                        friendInfo.setFansnum(Integer.parseInt(friendInfo.getFansnum()) + 1 + "");
                        tvFans.setText(friendInfo.getFansnum());
                    } else {
                        friendInfo.setFansnum(Integer.parseInt(friendInfo.getFansnum()) - 1 + "");
                        tvFans.setText(friendInfo.getFansnum());
                    }


                }
            }
        }

        // Reached by every path that did not return above.
        dismissLoadingView();
    }

    @Override
    public void onFailure(String errorCode, String errorMsg, String requestUrl) {
        // Failures are told apart by request URL; only the follow branch clears isFansing.
        if ((Api.getURL() + "action/tag/materialApp").equals(requestUrl)) {
            ToastUtil.showShort("加载失败");
        } else if ((Api.getURL() + "action/ac_user/addfans").equals(requestUrl) || (Api.getURL() + "action/ac_user/delfans").equals(requestUrl)) {
            isFansing = false;
            ToastUtil.showShort((Api.getURL() + "action/ac_user/addfans").equals(requestUrl) ? "关注失败" : "取消关注失败");
        } else if ((Api.getURL() + "action/ac_user/getblacklist").equals(requestUrl)) {
            ToastUtil.showShort(errorMsg);
        } else if ((Api.getURL() + "action/ac_user/addblacklist").equals(requestUrl) || (Api.getURL() + "action/ac_user/delblacklist").equals(requestUrl)) {
            ToastUtil.showShort(errorMsg);
            // Put the switch back to the state the server still holds, without sending a request.
            boolean muted = isFirstPut;
            isFirstPut = true;
            switchBlack.setChecked((Api.getURL() + "action/ac_user/delblacklist").equals(requestUrl));
            isFirstPut = muted;
        } else {
            // Any other URL (chatUpdate, getChat, getadmin) belongs to a chat flow.
            ToastUtil.showShort("发起聊天失败");
        }
        dismissLoadingView();
    }

    private void getFriendMUerId() {             ///根据好友ID，取得mUserId
        // Looks up the viewed user's chat id; the getChat branch of success then opens the chat
        // with isChat true.
        WebSocketUtils.getMUserId(Api.getURL() + "action/ac_user/getChat", uid, this);
    }

    private void getMyMUserId() {             ///我的userId，取得mUserId
        // Uses UserPF.readUserId, not getUserId_2, and posts to chatUpdate; the result is saved as
        // the current user's mUserId.
        WebSocketUtils.getMUserId(Api.getURL() + "action/ac_user/chatUpdate", CityOnHandApplication.UserPF.readUserId(), this);
    }

    @Override
    public void onStatusChanged(MediaPlayerUtils instance, int playStatus, Object flag) {
        // Kept so the next voice tap can pause, resume or start playback.
        this.playStatus = playStatus;
    }

    @Override
    public void onComplete(MediaPlayer mp) {

    }

    @Override
    public void onDuration(long duration) {
        // Duration is formatted by NumberFomatUtils and ends with the suffix " ''".
        rbVoice.setText(NumberFomatUtils.longToSForDecimaOne(duration) + " ''");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are cleared before finalize, so mediaPlayerUtils keeps no reference back to
        // this activity.
        if (mediaPlayerUtils != null) {
            mediaPlayerUtils.setDurationListener(null);
            mediaPlayerUtils.setStatusChangedListener(1, null);
            mediaPlayerUtils.setCompleteListener(null);
            mediaPlayerUtils.finalize();
            mediaPlayerUtils = null;
        }
    }
}
