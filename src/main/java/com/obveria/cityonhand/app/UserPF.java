/*
 * Keeps the app's per-user settings and profile values in one app-private SharedPreferences file
 * named "USER", with a typed read and save method for each key. A caller builds the object and
 * then must call init with a Context before any other method, because every accessor goes through
 * the field that init sets. Most saves write with commit, which blocks until the value reaches
 * disk; saveGongKai uses apply instead. Reads fall back to a per-key default when nothing has been
 * stored. Depending on the key, callers therefore see null, an empty string, a fixed string, zero
 * or a fixed boolean.
 */
package com.obveria.cityonhand.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述：存储用户信息，宗旨就是：不要手贱
 *
 */
public class UserPF {
    /**
     * Null until init runs, and every read or save calls through it, so any call made before init
     * throws NullPointerException. It is the object's only state, so instances initialised with
     * the same context all read and write the same named file.
     */
    private SharedPreferences sharedPreferences;

    /**
     * This names the preferences file. Changing it points every accessor at a new, empty file, so
     * earlier stored values are no longer found.
     */
    private static final String DATABASE_NAME = "USER";

    private static final String TITLENAME = "TITLENAME";

    private static final String USERRESLNAME = "USERRESLNAME";

    private static final String ALUSERNAME = "ALUSERNAME";

    private static final String USERNAME = "USERNAME";

    private static final String USER_NICK_NAME = "NICK_NAME";

    private static final String REMEMNER_PWD = "REMEMBER_PWD";

    private static final String PASSWORD = "PASSWORD";

    private static final String IS_AUTO_LOGIN = "IS_AUTO_LOGIN";

    private static final String USER_ID = "USER_ID";

    private static final String IS_LOGIN = "IS_LOGIN";

    private static final String USER_BACKGROUND = "USER_BACKGROUND";

    private static final String USER_SIGN = "USER_SIGN";

    private static final String USER_INFO = "USER_INFO";

    private static final String USER_LIKE = "USER_LIKE";

    /**
     * The key strings, not the constant names, are what gets persisted; this one stores the
     * profile address under the literal "assress". If any key string is changed, values saved
     * under the old text are no longer read, and reads return their defaults.
     */
    private static final String USER_ADDRESS = "assress";

    private static final String USER_PHONE = "phone";

    private static final String CARD_ID = "card";

    private static final String USER_SEX = "sex";

    private static final String USER_POINT = "USER_POINT";

    private static final String USERPASS = "USERPASS";

    private static final String UID = "UID";

    private static final String HX_PASS = "HX_PASS";

    private static final String HEAD_IMG = "headImg";

    private static final String USER_COIN = "USER_COIN";

    private static final String USER_VOICE = "USER_VOICE";

    private static final String EB_NUM = "EB_NUM";

    private static final String GF_NUM = "GF_NUM";

    private static final String HT_NUM = "HT_NUM";

    private static final String TJ_NUM = "TJ_NUM";

    private static final String APP_VERSION = "APP_VERSION";

    private static final String SESSION_KEY = "SESSION_KEY";

    private static final String USER_ANNOUNCE = "USER_ANNOUNCE";

    private static final String ANNOUNCE_NUM = "ANNOUNCE_NUM";

    private static final String DEFAULT_ADDRESS = "DEFAULT_ADDRESS";

    private static final String DEFAULT_PHONE = "DEFAULT_PHONE";

    private static final String GONGKAI = "GONGKAI";
    /**
     * This is a separate entry from USER_ID, because saveMUserId and saveUserId write different
     * keys. Their reads also default differently: an empty string here, "0" for readUserId.
     */
    private static final String mUserId = "mUserId";


    private static final String USER_LABLE = "USER_LABLE";

    /**
     * Persisted under "IS_BIND_JG_PUSH", text that differs from the constant name. hasBind and
     * setBind treat it as a boolean that is false until set.
     */
    private static final String HAS_BIND_PUSH = "IS_BIND_JG_PUSH";
    private static final String REGISTRATION_ID = "REGISTRATION_ID";

    /**
     * Holds a boolean through saveAd and readAd under the key text "ADVERTISEMENT_URL". readAd
     * returns true until saveAd writes a value.
     */
    private static final String HASADVERTISEMENT = "ADVERTISEMENT_URL";  //是否开启广告

    private static final String USER_PIC = "USER_PIC";
    private static final String SJ_NUM = "sj_num";
    //同意隐私协议
    private static final String IS_AGREEMENT_PRIVACY = "IS_AGREEMENT_PRIVACY";
    //用户取消隐私协议
    private static final String IS_CANCEL_PRIVACY = "IS_CANCEL_PRIVACY";

    /**
     * Sets nothing; the object cannot serve reads or saves until init binds it to a file.
     */
    public UserPF() {

    }

    /**
     * Binds this instance to the "USER" file in private mode, so only this app can read it.
     * Calling init again with another Context of the same app opens the same file name, so values
     * saved earlier stay visible.
     */
    public void init(Context context) {
        this.sharedPreferences = context.getSharedPreferences(DATABASE_NAME, context.MODE_PRIVATE);
    }

    /**
     * SJ_NUM and APP_VERSION are the only int-typed entries. Each key must keep being written with
     * putInt, because getInt on a key that holds another type throws ClassCastException. An unset
     * value reads as 0.
     */
    public int readSjNum() {
        return sharedPreferences.getInt(SJ_NUM,0);
    }

    public void saveSjNum(int num) {
        // commit writes synchronously and returns whether the write succeeded. This saver and most
        // others ignore that result, so the caller cannot tell whether the value reached disk.
        sharedPreferences.edit().putInt(SJ_NUM, num).commit();
    }

    public String readUserLable() {
        // Returns null rather than an empty string when nothing has been saved. The coin, voice,
        // count, default-address and default-phone readers behave the same way, so callers must
        // check their results for null before use.
        return sharedPreferences.getString(USER_LABLE, null);
    }

    public void saveMUserId(String userId) {
        sharedPreferences.edit().putString(mUserId, userId).commit();
    }
    public String readMUserId() {
        return sharedPreferences.getString(mUserId, "");
    }

    public void saveUserLable(String userId) {
        sharedPreferences.edit().putString(USER_LABLE, userId).commit();
    }

    public String readGongKai() {
        return sharedPreferences.getString(GONGKAI, "");
    }

    public void saveGongKai(String userId) {
        // This saver alone uses apply. The new value is visible to reads at once, but the disk
        // write happens in the background and no success flag is returned.
        sharedPreferences.edit().putString(GONGKAI, userId).apply();
    }

    public String readUserCoin() {
        return sharedPreferences.getString(USER_COIN, null);
    }

    public void saveUserCoin(String coin) {
        sharedPreferences.edit().putString(USER_COIN, coin).commit();
    }

    public String readUserVoice() {
        return sharedPreferences.getString(USER_VOICE, null);
    }

    public void saveUserVoice(String voice) {
        sharedPreferences.edit().putString(USER_VOICE, voice).commit();
    }

    /**
     * The four counts are stored as strings, so a number must be turned into text before saving
     * and parsed after reading. For example, saveTjnum("3") makes readTjnum return "3", while an
     * unset count reads as null.
     */
    public String readTjnum() {
        return sharedPreferences.getString(TJ_NUM, null);
    }

    public void saveTjnum(String tjNum) {
        sharedPreferences.edit().putString(TJ_NUM, tjNum).commit();
    }

    public String readHtnum() {
        return sharedPreferences.getString(HT_NUM, null);
    }

    public void saveHtnum(String htNum) {
        sharedPreferences.edit().putString(HT_NUM, htNum).commit();
    }

    public String readGfnum() {
        return sharedPreferences.getString(GF_NUM, null);
    }

    public void saveGfnum(String gfNum) {
        sharedPreferences.edit().putString(GF_NUM, gfNum).commit();
    }

    public String readEbnum() {
        return sharedPreferences.getString(EB_NUM, null);
    }

    public void saveEbnum(String epNum) {
        sharedPreferences.edit().putString(EB_NUM, epNum).commit();
    }

    /**
     * DEFAULT_ADDRESS is a separate entry from the profile address under "assress" that
     * readUserAddress uses, and DEFAULT_PHONE is likewise separate from "phone". Saving one of a
     * pair never changes the other.
     */
    public String readAddress() {
        return sharedPreferences.getString(DEFAULT_ADDRESS, null);
    }

    public void saveAddress(String address) {
        sharedPreferences.edit().putString(DEFAULT_ADDRESS, address).commit();
    }

    public String readPhone() {
        return sharedPreferences.getString(DEFAULT_PHONE, null);
    }

    public void savePhone(String phone) {
        sharedPreferences.edit().putString(DEFAULT_PHONE, phone).commit();
    }

    public boolean hasBind(){
       return sharedPreferences.getBoolean(HAS_BIND_PUSH,false);
    }
    public void setBind(boolean isBind){
         sharedPreferences.edit().putBoolean(HAS_BIND_PUSH,isBind).commit();
    }


    public void savePushRegistrationId(String registrationId) {
        sharedPreferences.edit().putString(REGISTRATION_ID, registrationId).commit();
    }

    public String readPushRegistrationId() {
        return sharedPreferences.getString(REGISTRATION_ID, "");
    }

    public void saveIsLogin(boolean isLogin) {
        sharedPreferences.edit().putBoolean(IS_LOGIN, isLogin).commit();
    }

    public boolean readIsLogin() {
        return sharedPreferences.getBoolean(IS_LOGIN, false);
    }

    public void saveBackground(String url) {
        sharedPreferences.edit().putString(USER_BACKGROUND, url).commit();
    }

    public String readBackground() {
        return sharedPreferences.getString(USER_BACKGROUND, "");
    }

    public void saveIsAutoLogin(boolean isAutoLogin) {
        sharedPreferences.edit().putBoolean(IS_AUTO_LOGIN, isAutoLogin).commit();
    }

    public boolean readIsAutoLogin() {
        // Defaults to true, while readIsLogin defaults to false. On a fresh file, readIsLogin()
        // returns false and readIsAutoLogin() returns true until saveIsAutoLogin writes a value.
        return sharedPreferences.getBoolean(IS_AUTO_LOGIN, true);
    }

    public void saveSessionKey(String session) {
        sharedPreferences.edit().putString(SESSION_KEY, session).commit();
    }

    public String readSessionKey() {
        return sharedPreferences.getString(SESSION_KEY, "");
    }

    public void saveUserRealName(String realName) {
        sharedPreferences.edit().putString(USERRESLNAME, realName).commit();
    }

    public String readUserRealName() {
        return sharedPreferences.getString(USERRESLNAME, "");
    }

    public void saveTitleName(String titlename) {
        sharedPreferences.edit().putString(TITLENAME, titlename).commit();
    }

    public String readTitleName() {
        return sharedPreferences.getString(TITLENAME, "");
    }

    public void saveUserName(String userName) {
        sharedPreferences.edit().putString(USERNAME, userName).commit();
    }

    public String readUserName() {
        return sharedPreferences.getString(USERNAME, "");
    }

    public void saveUserNickName(String nickName) {
        sharedPreferences.edit().putString(USER_NICK_NAME, nickName).commit();
    }

    public String readUserNickName() {
        return sharedPreferences.getString(USER_NICK_NAME, "");
    }

    public void saveRememberPwd(boolean isRemembered) {
        sharedPreferences.edit().putBoolean(REMEMNER_PWD, isRemembered).commit();
    }

    public boolean readRememberPwd() {
        return sharedPreferences.getBoolean(REMEMNER_PWD, false);
    }

    public void savePassWord(String password) {
        sharedPreferences.edit().putString(PASSWORD, password).commit();
    }

    public String readPassWord() {
        return sharedPreferences.getString(PASSWORD, "");
    }

    public void saveUserId(String userId) {
        sharedPreferences.edit().putString(USER_ID, userId).commit();
    }

    public String readUserId() {
        // Defaults to the string "0" rather than an empty string. A check for an empty id
        // therefore does not detect that no user id was saved; callers must compare against "0".
        return sharedPreferences.getString(USER_ID, "0");
    }

    public void saveUserSex(String sex) {
        sharedPreferences.edit().putString(USER_SEX, sex).commit();
    }

    public String readUserSex() {
        // Defaults to "1", so an unset value reads the same as an explicitly saved "1".
        return sharedPreferences.getString(USER_SEX, "1");
    }

    public void saveUserLike(String like) {
        sharedPreferences.edit().putString(USER_LIKE, like).commit();
    }

    public String readUserLike() {
        return sharedPreferences.getString(USER_LIKE, "");
    }

    public void saveUserSign(String sign) {
        sharedPreferences.edit().putString(USER_SIGN, sign).commit();
    }

    public String readUserSign() {
        return sharedPreferences.getString(USER_SIGN, "");
    }

    public void saveUserAddress(String address) {
        sharedPreferences.edit().putString(USER_ADDRESS, address).commit();
    }

    public String readUserAddress() {
        return sharedPreferences.getString(USER_ADDRESS, "");
    }

    public void saveUserPhone(String phone) {
        sharedPreferences.edit().putString(USER_PHONE, phone).commit();
    }

    public String readUserPhone() {
        return sharedPreferences.getString(USER_PHONE, "");
    }

    public void saveUserCard(String card) {
        sharedPreferences.edit().putString(CARD_ID, card).commit();
    }

    public String readUserCard() {
        return sharedPreferences.getString(CARD_ID, "");
    }

    public void savePoint(String point) {
        sharedPreferences.edit().putString(USER_POINT, point).commit();
    }

    public String readPoint() {
        return sharedPreferences.getString(USER_POINT, "");
    }

    public void saveCity(String city) {
        // The city entries use inline key literals rather than the constants above. The save and
        // read for each entry must keep identical text, or reads fall back to their defaults.
        sharedPreferences.edit().putString("USER_CITY", city).commit();
    }

    public String readCity() {
        return sharedPreferences.getString("USER_CITY", "");
    }

    public void saveCity_id(String city_id) {
        sharedPreferences.edit().putString("USER_CITY_ID", city_id).commit();
    }

    public String readCity_id() {
        return sharedPreferences.getString("USER_CITY_ID", "");
    }

    public void saveChooseCity(boolean isChooseCity) {
        sharedPreferences.edit().putBoolean("USER_CHOOSE_CITY", isChooseCity).commit();
    }

    public boolean readChooseCity() {
        // Returns false until saveChooseCity(true) has been written.
        return sharedPreferences.getBoolean("USER_CHOOSE_CITY", false);
    }

    public void saveUserImg(String headImg) {
        sharedPreferences.edit().putString(HEAD_IMG, headImg).commit();
    }

    public String readUserImg() {
        return sharedPreferences.getString(HEAD_IMG, "");
    }

    public void saveAppVersion(int code) {
        sharedPreferences.edit().putInt(APP_VERSION, code).commit();
    }

    public int readAppVersion() {
        // Returns 0 when no version code was saved. With a freshly created file, any positive code
        // a caller compares against reads as newer.
        return sharedPreferences.getInt(APP_VERSION, 0);
    }

    public void saveAnnounce(String announce) {
        sharedPreferences.edit().putString(USER_ANNOUNCE, announce).commit();
    }

    public String readAnnounce() {
        return sharedPreferences.getString(USER_ANNOUNCE, "");
    }

    public void saveAnnounceNum(String num) {
        sharedPreferences.edit().putString(ANNOUNCE_NUM, num).commit();
    }

    public String readAnnounceNum() {
        return sharedPreferences.getString(ANNOUNCE_NUM, "");
    }

    public void saveUid(String uid) {
        sharedPreferences.edit().putString(UID, uid).commit();
    }

    public String readUid() {
        return sharedPreferences.getString(UID, "");
    }

    public void saveHXPass(String pass) {
        sharedPreferences.edit().putString(HX_PASS, pass).commit();
    }

    public String readHXPass() {
        return sharedPreferences.getString(HX_PASS, "");
    }
    public void saveAd(boolean isAd) {
        sharedPreferences.edit().putBoolean(HASADVERTISEMENT, isAd).commit();
    }

    public boolean readAd() {
        // Defaults to true, so with nothing saved the flag reads as enabled; only saveAd(false)
        // makes it read false.
        return sharedPreferences.getBoolean(HASADVERTISEMENT, true);
    }

    public void saveUser_Pic(String user_pic) {
        sharedPreferences.edit().putString(USER_PIC, user_pic).commit();
    }
/*读取是否同意隐私协议*/
    public boolean readIsAgreementPrivacy() {
        return sharedPreferences.getBoolean(IS_AGREEMENT_PRIVACY, false);
    }
    /*保存是否同意隐私协议*/
    public boolean saveIsAgreementPrivacy(boolean agreement) {
        // Passes back commit's result: true once the value is written to disk, false if the write
        // failed. This lets the caller react to a consent choice that was not stored.
        return sharedPreferences.edit().putBoolean(IS_AGREEMENT_PRIVACY, agreement).commit();
    }

    public boolean saveIsCancelAgreementPrivacy(boolean isCancelPrivacy) {
        // Uses its own key, apart from IS_AGREEMENT_PRIVACY. The two flags are independent: saving
        // one leaves the other unchanged, and both read false when unset. This saver also returns
        // commit's success flag.
        return sharedPreferences.edit().putBoolean(IS_CANCEL_PRIVACY, isCancelPrivacy).commit();
    }

    public boolean readIsCancelAgreementPrivacy() {
        return sharedPreferences.getBoolean(IS_CANCEL_PRIVACY, false);
    }
    public String readUser_Pic() {
        // Reads the entry written by saveUser_Pic under USER_PIC and returns an empty string when
        // nothing was saved.
        return sharedPreferences.getString(USER_PIC, "");
    }
}
