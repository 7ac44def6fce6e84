/*
 * Holds the action keys that name server requests and, on a successful login, copies the returned
 * user data into local storage. getInstance lazily creates one shared AppAction. onLoginSuccess
 * parses the object part of a BaseJsonEntity into a LoginInfoEntity and writes its fields one by
 * one into the UserPF held by CityOnHandApplication, so the stored profile, session key and
 * per-section counts all come from that single response.
 */
package com.obveria.cityonhand.action;

import android.content.Context;

import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.entity.BaseJsonEntity;
import com.obveria.cityonhand.entity.LoginInfoEntity;
import com.obveria.cityonhand.network.FastJsonUtils;

/**
 * App分发类
 */
public class AppAction {
    /**
     * Created on the first getInstance call and then returned to every later caller.
     */
    private static AppAction INSTANCE;

    public static AppAction getInstance() {
        // The outer check skips locking once the instance exists; the inner check, made while
        // holding the class lock, stops two threads that both saw null from each creating an
        // AppAction.
        if (INSTANCE == null) {
            synchronized (AppAction.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppAction();
                }
            }
        }
        return INSTANCE;
    }
    /**
     * -------------------------------------------------------------
     * App分发Action json Key
     * -------------------------------------------------------------
     */
    //「登录」
    // json Key
    public static final String LOGIN_KEY = "yz_login";
    //  注册
    private static final String REGISTER_KEY = "yz_reg";

    //  发送手机验证码
    private static final String SEND_CODE = "send_code";


    //  忘记密码
    private static final String FORGET_PWD = "yz_edit_pass";
    //  修改信息
    private static final String UPDATE_INFO = "user_edit_info";
    // 获取我的消息
    private static final String MY_LABEL = "my_label";
    // 修改我的消息
    private static final String DEL_LABEL = "my_label_edit";
    //上传用户图片
    private static final String UPLOAD_HEAD_IMG = "yz_upload_pic";
    //  listjson
    private static final String LIST_URL = "yz_user_url";
    // 发布动态
    private static final String ADDE = "share_list";
    //  搜索帖子json
    private static final String SEARCH_LIST = "news_search";
    //  分系统类别
    private static final String CATE_LIST = "cate_lists";

    //关于我们，意见反馈，公告详情，全协议
    private static final String INDEX_KEY = "";

    //意见反馈
    private static final String ADD_AGREE_KEY = "feedback";
    // 积分商城
    private static final String EPAY = "epay";
    // 「充值」
    private static final String PAY_INFO = "paydemo";

    // 添加环信好友
    private static final String ADD_FRIEND = "yz_HX_addFriend";

    //开关
    private static final String KAIGUAN = "kaiguan";
    //环信个人信息获取
    private static final String HX_USER_INFO = "yz_HX_userInfo";
    //删除我的钱包
    private static final String DEL_MYSTORE = "user_del";
    //我的收藏
    private static final String LIST_MY_STORE = "yz_my_collcection";
    //清除定位
    private static final String CLEAR_POSITION_INFO = "clear_user_location";
    //获取验证码的tel
    private static final String OBTAIN_TEL = "obtain_tel";
    //附近的人
    private static final String NEAR_PEOPLE = "social_near_people";
    /**
     * This key and the next differ only in writing u_id versus uId, so each names a separate
     * action string.
     */
    private static final String OBTAIN_U_ID = "obtain_u_id";
    private static final String OBTAIN_UID = "obtain_uId";
    //获取验证码的tel
    private static final String OBTAIN_TEL_TEL = "obtain_tel_tel";
    //回复帖子
    private static final String SEND_REPLY = "forum_reply";
    private static final String TEL_CHECK = "tel_check";
    //环信群成员信息获取
    private static final String GROUP_MEMBERS_INFO = "yz_HX_groupsInfo";
    //用户信息获取
    private static final String FRIENDINFOURL = "yz_HX_checkinfo";
    //积点附件的人
    private static final String POINT_NEAR_PEOPLE = "mapSearch";
    //发布帖子
    private static final String ADD_FORUM = "announce_forum";
    //添加收藏帖子
    private static final String COLLECT_FORUM = "collect_forum";
    //修改密码
    private static final String EDIT_PASS = "edit_pass";

    //获取主题颜色
    private static final String GET_THEME = "theme_first";

    //欢迎页面图片
    private static final String HUANYINGYEMIAN_URL = "huanyingyemian_url";

    //版本更新
    private static final String ANDROID_SJ = "android_sj";

    private static final String XUJIAYANZHENGM = "xujiayanzhengm";

    /**
     * 云语音
     */
    private static final String CLOUD_VOICE = "user_voice";

    private static final String USER_SPACE_IMG = "user_space_img";
    private static final String DEL_USER_SPACE_IMG = "del_user_space_img";

    /**
     * 登陆回调
     *
     * @param entity
     */
    public void onLoginSuccess(Context mContext, BaseJsonEntity entity) {

        // Values are written into the UserPF held in a static field of CityOnHandApplication, not
        // into a new local store.
        UserPF userPF = CityOnHandApplication.UserPF;
        // The payload sits in the entity's obj part; the parsed object must be non-null, because
        // every following line reads from it.
        LoginInfoEntity infoEntity = FastJsonUtils.parseObject(entity.getObj(), LoginInfoEntity.class);

        // The same user_pic value is saved here and again through saveUserImg, so both stored
        // entries hold the picture.
        userPF.saveUser_Pic(infoEntity.getUser_pic());
        userPF.saveHXPass(infoEntity.getHx_pass());
        userPF.saveSessionKey(infoEntity.getSession_key());
        // Only the user id is trimmed, so " 1024 " is stored as "1024". trim needs a non-null
        // u_id; if it throws, the picture, HX password and session key above are already saved
        // while the later fields are not.
        userPF.saveUserId(infoEntity.getU_id().trim());
        userPF.saveBackground(infoEntity.getBackground());
        userPF.saveUserSex(infoEntity.getSex());
        userPF.saveAddress(infoEntity.getUser_address());
        userPF.saveUserName(infoEntity.getUser_name());
        userPF.saveUserNickName(infoEntity.getUser_nickname());
        userPF.saveUserImg(infoEntity.getUser_pic());
        userPF.saveUserPhone(infoEntity.getUser_tel());
        userPF.saveUserCoin(infoEntity.getUser_coin());
        userPF.saveUserVoice(infoEntity.getUser_voice());
        userPF.saveAnnounce(infoEntity.getAnnounce()); //0插入 1不插入
        // uID is stored with saveUid, apart from the u_id stored with saveUserId, so two separate
        // ids are kept.
        userPF.saveUid(infoEntity.getuID());
        userPF.saveAnnounceNum(infoEntity.getAnnounce_num());//公告
        userPF.saveTjnum(infoEntity.getTj_num()); //推荐
        userPF.saveHtnum(infoEntity.getHt_num()); //话题
        userPF.saveGfnum(infoEntity.getGf_num()); //广场
        userPF.saveEbnum(infoEntity.getEb_num()); //商城
        userPF.saveGongKai(infoEntity.getGongkai()); //发布参数 1有 2没

    }
}
