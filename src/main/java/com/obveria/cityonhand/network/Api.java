/*
 * Collects the app's server endpoints, chat socket command codes and shared static state, and
 * builds the addresses and socket frames the network code sends. getURL and getSocketUrl pass
 * their fixed addresses through onto, which swaps in the scheme, host and port from the
 * cityonhand.server system property when it is set. onLoginSuccess copies a login response into
 * the application's UserPF store one field at a time. getEmojiList fills a shared emoji list on
 * first use. The two getSocketKey overloads wrap a cmd code, and optionally a parameter map, into
 * one text frame using FastJsonUtils.postJson.
 */
package com.obveria.cityonhand.network;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.entity.EmojiBean;
import com.obveria.cityonhand.entity.LoginInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Api {

    /**
     * Base address for the endpoint paths below. Read it through getURL, because the constant
     * itself is never rewritten by the cityonhand.server override.
     */
    public static final String SEVER_URL = "https://api.service-a.example/app/";
    public static final String DEBUG_URL = "https://debug.service-b.example/";
    public static final boolean IS_DEBUG = false;
    public static final String ERROR_URL = "";
    public static final String INDEX_KEY = "";
    /**
     * Endpoint constants are relative paths with no leading slash, which fits SEVER_URL's trailing
     * slash. A few further down, such as TEL_CHECK and ANDROID_SJ, are bare names without the
     * action/ prefix.
     */
    public static final String LOGIN_KEY = "action/ac_user/yz_login";// 登录接口
    public static final String OBTAIN_U_ID = "action/ac_base/obtain_u_id";//得到用户id
    public static final String REGISTER_KEY = "action/ac_user/yz_reg";// 注册接口
    public static final String LIST_MY_STORE = "action/ac_user/yz_my_collcection";
    public static final String YZ_MY_WEL_COLLCETION = "action/ac_user/yz_my_wel_collcetion";

    public static final String LIST_URL = "action/ac_user/yz_user_url";
    public static final String USER_SPACE_IMG = "action/ac_base/user_space_img";
    public static final String UPDATE_INFO = "action/ac_user/user_edit_info";
    public static final String UPLOAD_HEAD_IMG = "action/ac_user/yz_upload_pic";
    public static final String IS_ME_HOUSE = "action/ac_news/isMeTie";
    public static final String HOUSE_TYPE = "action/ac_house/house_type";

    public static final String DEL_MYSTORE = "action/ac_user/user_del";
    public static final String CLOUD_VOICE = "action/ac_user/user_voice";
    public static final String POST_HOUSE = "action/ac_house/announce_house";
    public static final String UP_LOAD = "action/ac_house/uploadpic";
    public static final String CITY_PORT = "action/ac_house/city_port";                //获取汉字对应的城市的车城通接口
    public static final String GET_PORT_NAME = "action/ac_house/getCityName";                //获取汉字对应的城市的车城通接口
    public static final String PAY_INFO = "action/ac_pay/paydemo";
    public static final String NEAR_PEOPLE = "action/ac_social/social_near_people";
    public static final String GET_SHARE_URL = "action/ac_house/get_share_url";         //获取分享的网址
    public static final String POINT_NEAR_PEOPLE = "action/ac_social/mapSearch";
    public static final String CATE_LIST = "action/ac_news/cate_lists";
    public static final String GET_HOUSE_LIST_MAP = "action/ac_house/getMapHouseList";
    public static final String GET_MAP_HOUSE = "action/ac_house/getMapHouse";
    public static final String IN_MAP_HOUSE = "action/ac_house/inMapHouse";
    public static final String SEARCH_LIST = "action/ac_news/news_search";
    public static final String SEARCH_XIAOQU = "action/ac_house/getXiaoQuName";
    public static final String LABE_DELECT = "action/ac_news/news_delete";
    public static final String SEND_CODE = "action/ac_user/send_code";
    public static final String KF_SERVICE = "action/ac_news/kf_service";
    public static final String MATERIALAPP = "action/tag/materialApp";   //新版充值会员
    public static final String GET_RZMB = "action/tag/rzsz";                 //认证设置
    public static final String KAIGUAN = "action/ac_base/kaiguan";     //开关
    public static final String ADD_DELIVERY = "action/ac_base/add_delivery";     //添加配送方式
    public static final String DELIVERY_FORM = "action/ac_base/delivery_form";     //显示配送方式

    public static final String WELFARE_WCATE = "action/ac_base/welfare_wcate";     //显示分类
    public static final String DOWNLOAD_APK = "action/ac_base/android_version";//版本号
    public static final String DOWNLOAD_APK_WEB = "action/ac_base/android_link";
    public static final String ANDROID_SJ = "android_sj";
    /**
     * Unlike getURL, this is resolved only once, when the class is initialised. So
     * cityonhand.server must be set before Api is first touched if the override is to reach this
     * address.
     */
    public static final String AD_ACTION = host("https://app.service-c.example/app/action/ac_base/advertisement_html");

    public static final String EPAY = "action/ac_epay/epay";
    public static final String DEL_USER_SPACE_IMG = "action/ac_base/del_user_space_img";
    public static final String GETADMIN = "action/ac_user/getadmin";
    public static final String ADDBLACKLIST = "action/ac_user/addblacklist";
    public static final String GETBLACKLIST = "action/ac_user/getblacklist";
    public static final String DELBLACKLIST = "action/ac_user/delblacklist";
    public static final String ADDFANS = "action/ac_user/addfans";
    public static final String DELFANS = "action/ac_user/delfans";
    public static final String ADDSHOPADDRESS = "action/ac_user/addShopAddress";
    public static final String GETSHOPADDRESSLIST = "action/ac_user/getShopAddressList";
    public static final String GETUSERSERVER = "action/ac_user/getUserServer";
    public static final String UPDATESHOPADDRESS = "action/ac_user/updateShopAddress";
    public static final String BUYWELFARELIST = "action/welfare/buyWelfareList";
    public static final String SELLWELFARELIST = "action/welfare/sellWelfareList";
    /**
     * 新版添加帖子
     */
    public static final String ADD_FORUM = "action/ac_news/announce_forum";
    public static final String ADDWELFARE = "action/welfare/addWelfare";
    public static final String ADD_AGREE_KEY = "action/ac_base/feedback";
    public static final String HUANYINGYEMIAN_URL = "action/ac_base/huanyingyemian_url";
    public static final String FORGET_PWD = "action/ac_user/yz_edit_pass";                // 找回密码
    public static final String TEL_CHECK = "tel_check";
    public static final String OBTAIN_MES = "action/ac_base/Obtain_mes";
    public static final String OBTAIN_ADD = "action/ac_base/Obtain_add";
    public static final String OBTAIN_TEL_TEL = "obtain_tel_tel";
    private static final String IS_UPDATE = "is_update";
    private static final String IS_CLOSE = "is_close";
    private static final String PRELOAD_KEY = "PRELOAD_KEY";
    private static final String MAIN_JSON_API = "api";
    private static final String TRUE = "1";
    private static final String DEVICE_TYPE = "android";
    private static final String SYS_TYPE = "android";
    /**
     * 欢迎页图片相关的键
     */
    private static final String welcome_img_ver = "img_v";
    private static final String face_img_url = "face_img_url";
    private static final String img_begintime = "img_begintime";
    private static final String img_click_type = "img_click_type";
    private static final String img_click_url = "img_click_url";
    private static final String img_endtime = "img_endtime";
    private static final String is_have_img = "is_have_img";
    private static String WELCOME_NATIVE_PATH = "";
    /**
     * 专区的调用接口
     */
    public static final String MY_LABEL = "action/ac_user/my_label";
    /**
     * 专区的调用接口
     */
    public static final String MY_LABEL_DEITZHU = "action/ac_user/my_label_editzhu";
    public static final String MY_ZHU_LABEL = "action/ac_user/my_zhu_label";
    /**
     * 增加标签
     */
    public static final String ADD_BIAOQIAN = "action/tag/add_biaoqian";
    /**
     * 得到广告购买信息的接口
     */
    public static final String GET_AD_BUY_MESSAGE = "action/tag/topSetting";
    public static final String UP_MAX_AD = "action/tag/house_pay_ajax";
    public static final String GET_THEME = "action/ac_news/theme_first";
    /**
     * 专区的调用接口
     */
    public static final String DEL_LABEL = "action/ac_user/my_label_edit";
    /**
     * 修改支付密码
     */
    public static final String EDIT_PASS = "action/ac_user/edit_pass";
    //获取消息免铁提示信息
    public static final String PUSH_PAY_AJAX = "action/tag/push_pay_ajax";
    /**
     * 清空社交定位信息
     */
    public static final String CLEAR_POSITION_INFO = "action/ac_social/clear_user_location";
    /**
     * A full address that is not passed through host, so the cityonhand.server override leaves it
     * pointing at the fixed server.
     */
    public static final String AD_URL = "https://api.service-a.example/app/uploads/shop/123/1.jpg";
    public static boolean IS_FIRST_DOWNAPP = false;
    /**
     * A process-wide mutable map shared by every caller; any code can add or replace entries.
     */
    public static Map<String, String> requestUrlMap = new ArrayMap<>();
    public static boolean IS_FIRST_ADDLIS = false;
    /**
     * Neither this nor RequestMap is initialised here. Both stay null until some code assigns
     * them, so readers must check for null.
     */
    public static Map<String, String> MainJsonObjMap;
    public static Map<String, String> RequestMap;
    //发送图文（普通聊天频道）
    public static final String receiveMessage = "5";
    //请求历史消息
    public static final String chatMessageList = "33";
    //点对点聊天获取数据
    public static final String constraintChatMessageList = "56";
    //点对点聊天发消息
    public static final String constraintChatMessageCall = "57";
    /**
     * Like the chat codes above, this is a cmd value for getSocketKey. The codes are kept as
     * strings because getSocketKey takes its cmd as a String.
     */
    public static final String friendList = "31";
    public static final String GROUP_MEMBERS_INFO = "yz_HX_groupsInfo";
    public static final String COLLECT_FORUM = "action/ac_news/collect_forum";
    public static final String SHARE_LABEL = "action/ac_user/fxtj_forum";
    public static final String SEND_REPLY = "action/ac_news/forum_reply";
    public static final String CHATUPDATE = "action/ac_user/chatUpdate";
    public static final String ADDORDER = "action/welfare/addOrder";
    public static final String ODEROPTION = "action/welfare/oderOption";
    ///////推荐有奖的余额
    public static final String SURPLUS = "action/welfare/surplus";
    public static final String EXPRESS = "action/welfare/express";
    /**
     * Unlike the other action paths, this one ends in a slash.
     */
    public static final String ADDCARFORUM = "action/ac_car/addCarForum/";
    public static final String GETCARBRAND = "action/ac_car/getCarBrand";
    public static final String GETCARSERIES = "action/ac_car/getCarSeries";
    public static final String ADDBLINDFORUM = "action/ac_blind/addBlindForum";
    public static final String PAYWELFARE = "action/ac_pay/payWelfare";
    public static final String GETCHAT = "action/ac_user/getChat";
    public static final String CHATVOICE = "action/ac_user/chatVoice";
    public static final String ADDE = "action/ac_base/share_list";
    public static final String GETCITYSHI = "action/ac_user/getCityShi";
    public static final String GETCITYQU = "action/ac_user/getCityQu";
    public static final String XUJIAYANZHENGM = "action/ac_user/xujiayanzhengm";
    //获取推送消息设置
    public static final String GETPUSHSETTING = "action/tag/getPushSetting";
    public static final String NAMESPACE = "openimdemo";
    /**
     * 存放表情集合
     */
    public static List<EmojiBean> listEmoji = new ArrayList<EmojiBean>();

    /**
     * Reads the cityonhand.server property on every call, so changing it at runtime affects later
     * calls. With the property unset, this returns SEVER_URL unchanged.
     */
    public static String getURL() {
        return host(SEVER_URL);
    }

    public static String getSocketUrl() {
        return onto("https://im.service-a.example/", 1);
    }

    /**
     * The setting that points the servers at this machine (runs and tests): the system property
     * cityonhand.server, e.g. http://127.0.0.1:18080, takes the place of the scheme and host of an
     * HTTP address the code names, and of the chat socket's with the port after it. Unset, the
     * address stands.
     */
    public static String host(String url) {
        // Offset 0 keeps the override's own port, so HTTP addresses land exactly on the configured
        // server.
        return onto(url, 0);
    }

    private static String onto(String url, int portAfter) {
        String server = System.getProperty("cityonhand.server");
        // A missing property and an empty one both mean no override, and url is returned as
        // passed.
        if (server == null || server.isEmpty()) {
            return url;
        }
        // URI.create throws IllegalArgumentException when the property is not a valid URI. That
        // exception reaches whoever called getURL, getSocketUrl or host.
        java.net.URI uri = java.net.URI.create(server);
        int port = uri.getPort() != -1 ? uri.getPort() : ("https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80);
        return url.replaceFirst("^[a-z]+://[^/]+", uri.getScheme() + "://" + uri.getHost() + ":" + (port + portAfter));
    }

    /**
     * Each value is written exactly as its getter returns it, with no checks or defaults. The only
     * exception is the user id, which is trimmed.
     */
    public static void onLoginSuccess(Context context, LoginInfoEntity info) {
        // Relies on the application's static UserPF having been set up before any login succeeds.
        UserPF pf = CityOnHandApplication.UserPF;
        pf.saveUser_Pic(info.getUser_pic());
        pf.saveHXPass(info.getHx_pass());
        pf.saveSessionKey(info.getSession_key());
        // getU_id must not return null here. Otherwise trim throws NullPointerException after the
        // picture, chat password and session key have already been saved, and nothing after them
        // is written.
        pf.saveUserId(info.getU_id().trim());
        //背景图
        pf.saveBackground(info.getBackground());
        // 性别
        pf.saveUserSex(info.getSex());
        // 地址
        pf.saveAddress(info.getUser_address());
        // 账户名
        pf.saveUserName(info.getUser_name());
        // 昵称
        pf.saveUserNickName(info.getUser_nickname());
        // 头像
        pf.saveUserImg(info.getUser_pic());
        // 电话
        pf.saveUserPhone(info.getUser_tel());
        // 铁币
        pf.saveUserCoin(info.getUser_coin());
        // 录音地址
        pf.saveUserVoice(info.getUser_voice());
        //专区公告是否开启
        pf.saveAnnounce(info.getAnnounce());
        // saveUid takes getuID, which is a separate value from the u_id saved through saveUserId
        // above; both are kept.
        pf.saveUid(info.getuID());
        //专区公告个数
        pf.saveAnnounceNum(info.getAnnounce_num());
        pf.saveTjnum(info.getTj_num());
        pf.saveHtnum(info.getHt_num());
        pf.saveGfnum(info.getGf_num());
        pf.saveEbnum(info.getEb_num());
        pf.saveSjNum(info.getSj_num());
        Log.e("LOGCAT", "gongkai==" + info.getGongkai());
        // 是否公开
        pf.saveGongKai(info.getGongkai());
        pf.savePassWord(info.getUser_pass());
    }

    /**
     * Lazily builds the shared emoji table on the first call, then returns the same list on every
     * later call.
     */
    public static List<EmojiBean> getEmojiList() {
        // Refills only when the list is empty. A first call adds 21 entries and later calls add
        // none; if a caller clears listEmoji, the next call rebuilds it.
        if (listEmoji.size() == 0) {
            // Each bracketed text token is paired with a mipmap drawable, and this insertion order
            // is the order callers receive.
            listEmoji.add(new EmojiBean("[笑脸]", R.mipmap.d_xiaolian));
            listEmoji.add(new EmojiBean("[高兴]", R.mipmap.d_gaoxing));
            listEmoji.add(new EmojiBean("[开心]", R.mipmap.d_kaixin));
            listEmoji.add(new EmojiBean("[可爱]", R.mipmap.d_keai));
            listEmoji.add(new EmojiBean("[哼哼]", R.mipmap.d_hengheng));
            listEmoji.add(new EmojiBean("[调皮]", R.mipmap.d_tiaopi));
            listEmoji.add(new EmojiBean("[酷]", R.mipmap.d_ku));
            listEmoji.add(new EmojiBean("[色]", R.mipmap.d_se));
            listEmoji.add(new EmojiBean("[笑哭]", R.mipmap.d_xiaoku));
            listEmoji.add(new EmojiBean("[流汗]", R.mipmap.d_liuhan));
            listEmoji.add(new EmojiBean("[大哭]", R.mipmap.d_daku));
            listEmoji.add(new EmojiBean("[难过]", R.mipmap.d_nanguo));
            listEmoji.add(new EmojiBean("[晕]", R.mipmap.d_yun));
            listEmoji.add(new EmojiBean("[愤怒]", R.mipmap.d_fennu));
            listEmoji.add(new EmojiBean("[生气]", R.mipmap.d_shengqi));
            listEmoji.add(new EmojiBean("[恶魔]", R.mipmap.d_emo));
            listEmoji.add(new EmojiBean("[好的]", R.mipmap.d_haode));
            listEmoji.add(new EmojiBean("[赞]", R.mipmap.d_zan));
            listEmoji.add(new EmojiBean("[耶]", R.mipmap.d_ye));
            listEmoji.add(new EmojiBean("[握手]", R.mipmap.d_woshou));
            listEmoji.add(new EmojiBean("[鼓掌]", R.mipmap.d_guzhang));
        }
        // Returns the live static list, not a copy, so any change one caller makes is seen by
        // every other caller.
        return listEmoji;
    }

    /**
     * 获取socket连接的key
     *
     * @param cmd 连接模块 比如friendlist,chatmessagelist等等
     * @return 返回socket连接的key
     */
    public static String getSocketKey(String cmd) {
        Map<String, String> data = new HashMap<>();
        data.put("cmd", cmd);
        // With cmd set to friendList, the map holds only cmd = "31". Its JSON text becomes the
        // second element of the frame below.
        String dataJson = FastJsonUtils.postJson(data);
        // The frame is the fixed prefix 42 followed by a JSON array. The array's first element is
        // the event name "cmd" and its second is the serialised map.
        return "42[\"cmd\"," + dataJson + "]";
    }

    /**
     * 获取socket连接的key
     *
     * @param cmd       连接模块 比如friendlist,chatmessagelist等等
     * @param paramData 传递的参数信息
     * @return 返回socket连接的key
     */
    public static String getSocketKey(String cmd, Map<String, String> paramData) {
        // Object values let the nested param map sit next to the cmd string, so param travels as a
        // map inside the same payload.
        Map<String, Object> data = new HashMap<>();
        data.put("cmd", cmd);
        data.put("param", paramData);
        String dataJson = FastJsonUtils.postJson(data);
        // Same frame shape as the one-argument overload; only the payload gains the param entry.
        return "42[\"cmd\"," + dataJson + "]";
    }

}
