package com.obveria.cityonhand.socket;

/**
 * 类描述:  socket主题配置
 */
public interface SocketConstant {

    /**
     * 发消息(服务端)subscribe主题
     */
    String CLIENT_CHANNEL = "client_channel";

    /**
     * 接受推送消息channel主题
     */
    String SERVER_CHANNEL = "cmd";

    //    读取新消息；群聊
    String MESSAGE_TYPE_CHAT_NEW_MESSAGE = "5";
    //    读消息
    String MESSAGE_TYPE_CHAT_READ = "75";


    //    新的好友;
    String MESSAGE_TYPE_FRIEND_LIST = "31";
    //    获取信息未读数
    String MESSAGE_TYPE_GET_MSG_NUMS = "32";
    //    聊天消息列表
    String MESSAGE_TYPE_CHAT_MESSAGE = "33";
    //    删除列表
    String MESSAGE_TYPE_DEL_SESSION = "38";


    //    置顶
    String MESSAGE_TYPE_ZHIDING = "88";
    //    取消置顶
    String MESSAGE_TYPE_CANCEL_ZHIDING = "89";

    //    拉黑
    String MESSAGE_TYPE_CHAT_ADD_BLACKLIST = "90";
    //    接受别人拉黑消息
    String MESSAGE_TYPE_CHAT_RECERIVE_BLACKLIST = "91";


    //    禁言
    String MESSAGE_TYPE_CONSTRAINT_CHAT = "56";


    /**
     * 身份 教师 201
     */
    int IDENTITY_TEACHER = 201;
    /**
     * 身份 学生 202
     */
    int IDENTITY_STUDENT = 202;
    /**
     * 身份 老师PC客户端 203
     */
    int IDENTITY_TEACHER_PC = 203;
    /**
     * 消息类型 文本消息 2001
     */
    int MESSAGE_TYPE_TEXT = 2001;


    /**
     * 直播类型 开始直播 2021
     */
    int MESSAGE_TYPE_START_LIVE = 2021;
    /**
     * 直播类型 结束直播 2022
     */
    int MESSAGE_TYPE_CLOSE_LIVE = 2022;

    /**
     * 发言过于频繁,请稍后再发
     */
    int MESSAGE_TYPE_FREQUENTLY = 2015;
    /**
     * 文本长度超限 2016
     */
    int MESSAGE_TYPE_TEXT_TOO_LONG = 2016;

    /**
     * 流量低值提醒 2033
     */
    int MESSAGE_TYPE_LOW_FLUX = 2033;

    /**
     * 流量已耗尽，充值后可继续使用 2034
     */
    int MESSAGE_TYPE_RECHARGE = 2034;

    /**
     * 流量已耗尽 2035
     */
    int MESSAGE_TYPE_EXHAUST_FLUX = 2035;

    /**
     * 未开始直播
     */
    int STATE_LIVE_NOT_START = 0;
    /**
     * 正在直播
     */
    int STATE_LIVE_STARTING = 1;
    /**
     * 直播结束
     */
    int STATE_LIVE_END = 2;
    /**
     * 中途离开直播
     */
    int STATE_LIVE_LEAVE_HALFWAY = 3;

    /**
     * 参数
     */
    String PARAM = "param";

    /**
     * 会话id
     */
    String SESSION_ID = "sessionId";

    /**
     * 学生下线 1032
     */
    int MESSAGE_STUDENT_DOWN = 1032;
}
