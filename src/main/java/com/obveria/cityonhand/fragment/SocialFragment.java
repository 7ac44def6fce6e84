/*
 * Shows the user's friend and conversation list, which arrives over a shared socket connection
 * rather than over HTTP. connectSocket attaches five event listeners, connects if needed and asks
 * for the list; the "cmd" listener handles each reply by type, filling the adapter or asking for
 * fresh data again. Connection is triggered by onActivityCreated when the login flag is set, by an
 * "action_login" broadcast, and by pull-to-refresh; onDestroy detaches the current listeners and
 * disconnects. Tapping a row posts a blacklist query, and the HTTP callbacks then open the chat
 * screen on success or the friend detail screen on failure, reading the row stored in friendBean.
 */
package com.obveria.cityonhand.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.SocialListAdapter;
import com.obveria.cityonhand.activity.ChatActivity;
import com.obveria.cityonhand.activity.FriendDetailActivity;
import com.obveria.cityonhand.activity.GoLabelActivity;
import com.obveria.cityonhand.activity.MainActivity;
import com.obveria.cityonhand.activity.MapActivity;
import com.obveria.cityonhand.activity.SearchFriendListActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseFragment;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.FriendBean;
import com.obveria.cityonhand.entity.socket.MessageResultBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.receiver.base.BaseReceiverFactory;
import com.obveria.cityonhand.receiver.base.Communication;
import com.obveria.cityonhand.receiver.base.ReceiverFactory;
import com.obveria.cityonhand.socket.SocketConstant;
import com.obveria.cityonhand.socket.SocketManager;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.utils.ToolUtil;
import com.obveria.cityonhand.utils.ViewUtils;

import io.socket.emitter.Emitter;

import java.util.List;

import okhttp3.FormBody;

/**
 * Implements Communication for the login broadcast, OnRefreshListener for pull-down,
 * OnClickListener for the search box, and OkResultInterface to receive the blacklist reply.
 */
public class SocialFragment extends BaseFragment implements Communication, OnRefreshListener, View.OnClickListener, MyOkHttp.OkResultInterface {


    EditText etSearch;
    private SmartRefreshLayout srl_friend_list;

    private View layout_not_data;
    ImageView ivLabe;
    ImageView ivPosition;
    /**
     * True only between onResume and onPause; the connect error and disconnect listeners show
     * their toasts only while it is set.
     */
    private boolean isShowHint;
    //标签滚动地址
    private String mLabelUrl;
    private Context mContext;
    private ConnectListener connectListener;//连接成功监听
    private DisConnectListener disConnectListener;//关闭成功监听
    private ConnectErrorListener connectErrorListener;//连接异常监听
    private ConnectTimeOutListener connectTimeOutListener;//连接超时监听
    private ServerMessageListener newMessageListener;//消息监听

    /**
     * The five socket event names, passed in the same order as the five listener arguments to
     * openChannel and closeChannel.
     */
    String[] channelName = {"connect", "disconnect", "connect_error", "connect_timeout", "cmd"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_social, container, false);

        // Kept for the click listeners and toasts, which run after onCreateView returns.
        mContext = getActivity();

        initView(view);
        initInfo(view);
        initLis(view);

        // Registers this fragment for the "action_login" broadcast so startCommunicate can connect
        // after a login; onDestroy unregisters it.
        receiverFactory = BaseReceiverFactory.getInstance();
        IntentFilter iftFriendDetail = new IntentFilter("action_login");
        receiverFactory.buildReceiver(getActivity(), iftFriendDetail, this);
        return view;
    }


    RecyclerView recycler;
    private SocialListAdapter adapter;

    private ReceiverFactory receiverFactory;

    /**
     * 连接Socket
     */
    private void connectSocket() {
        // Every call replaces these five fields with new instances, so the set stored before is
        // closed first and onDestroy's closeChannel gets the only one open.
        SocketManager.getInstance().closeChannel(channelName, connectListener, disConnectListener,
                connectErrorListener, connectTimeOutListener, newMessageListener);
        connectListener = new ConnectListener();
        disConnectListener = new DisConnectListener();
        connectErrorListener = new ConnectErrorListener();
        connectTimeOutListener = new ConnectTimeOutListener();
        newMessageListener = new ServerMessageListener();

        SocketManager.getInstance().openChannel(channelName, connectListener, disConnectListener, connectErrorListener, connectTimeOutListener, newMessageListener);

        // Connects only when not already connected. The friend list request is sent either way,
        // and its reply comes back as MESSAGE_TYPE_FRIEND_LIST.
        if (!SocketManager.getInstance().isConnected()) {
            SocketManager.getInstance().connect();
        }
        SocketManager.getInstance().sendGetFriendListMessage();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without the login flag no connection is made here; the fragment waits for the
        // "action_login" broadcast instead.
        if (CityOnHandApplication.UserPF.readIsLogin()) {
            connectSocket();
        }
    }

    private void getUrl() {
        // Rebuilt on each onResume from Api.getURL(), so the label screen always gets a URL based
        // on the current base address.
        mLabelUrl = Api.getURL() + "action/tag/tag_list_edition";
    }

    @Override
    protected void initView(View view) {

        srl_friend_list = (SmartRefreshLayout) view.findViewById(R.id.srl_friend_list);
        layout_not_data = view.findViewById(R.id.layout_not_data);

        // Only pull-down is enabled, and each pull runs a full connectSocket cycle.
        srl_friend_list.setEnableLoadMore(false);
        srl_friend_list.setOnRefreshListener(this);

        ivLabe = view.findViewById(R.id.iv_labe);
        ivPosition = view.findViewById(R.id.iv_position);
        etSearch = view.findViewById(R.id.et_search);
        etSearch.setOnClickListener(this);

        recycler = view.findViewById(R.id.recycler);

        ivLabe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoLabelActivity.class);
                intent.putExtra("url", mLabelUrl);
                startActivity(intent);
            }
        });

        ivPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (!ToolUtil.getIsLogin(mContext)) {
                    return;
                }
                Intent intent = new Intent(mContext, MapActivity.class);
                startActivity(intent);
            }
        });


        //UI
        adapter =new SocialListAdapter();
        //加入滑动删除
        adapter.setSwipeMenu(true);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);

        // 点击查看
        adapter.setOnItemClickListener(new OnRecyclerItemListener() {
            @Override
            public void onItemClick(RecyclerBaseAdapter adapter, View itemView, Object item) {
                if (item instanceof FriendBean) {
                    // Stored in a field because success and onFailure read it when the HTTP reply
                    // comes back; a later tap before that reply replaces it.
                    friendBean = (FriendBean) item;
                    getBlackList(friendBean.getToId());
                }
            }
        });

    }

    /**
     * Posts the current user's id and the tapped friend's id; the reply is routed to success or
     * onFailure, which match it by comparing the request URL.
     */
    private void getBlackList(String to_uid) {

        String url = Api.getURL() + "action/ac_user/getblacklist";
        FormBody body = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.getInstance().getUserId_2())
                .add("to_uid", to_uid)
                .build();

        BaseBean reqParameterBean = new BaseBean();

        MyOkHttp.postForAsync(url, body, this, reqParameterBean);
    }

    void getData() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销接收器
        if (receiverFactory != null) {
            // Detaches only the listener set stored by the last connectSocket call, then
            // disconnects the shared socket.
            receiverFactory.destroyBuildReceiver(getActivity());
        }
        SocketManager.getInstance().closeChannel(channelName, connectListener,
                disConnectListener, connectErrorListener, connectTimeOutListener, newMessageListener);
        SocketManager.getInstance().disConnect();

    }

    @Override
    public void onResume() {
        super.onResume();
        isShowHint = true;
        getUrl();
        // Asks for the list on every resume, so returning from chat or search shows current data;
        // the reply is handled by ServerMessageListener.
        SocketManager.getInstance().sendGetFriendListMessage();
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowHint = false;
    }


    /**
     * 连接Socket成功
     */
    public class ConnectListener implements Emitter.Listener {

        @Override
        public void call(Object... args) {
            // Socket events are delivered off the main thread, so all view work is posted to the
            // UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != srl_friend_list && srl_friend_list.isRefreshing())
                        srl_friend_list.finishRefresh();
                    Log.e("LOGCAT", "SocialFragment==ConnectListener");
                    // Requests the list on every connect event, reconnects included.
                    SocketManager.getInstance().sendGetFriendListMessage();
                }
            });

        }
    }

    /**
     * Socket消息监听
     */
    public class ServerMessageListener implements Emitter.Listener {
        @Override
        public void call(final Object... args) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (null != srl_friend_list && srl_friend_list.isRefreshing())
                        srl_friend_list.finishRefresh();

                    // Messages that fail to parse, or that carry no body, are dropped; only the
                    // refresh spinner is stopped for them.
                    MessageResultBean messageResultBean = SocketManager.getInstance().getMessageResult(args);
                    if (messageResultBean == null) return;
                    MessageResultBean.BodyBean messageResultBeanBody = messageResultBean.getBody();
                    if (messageResultBeanBody == null) return;
                    //好友列表
                    if (SocketConstant.MESSAGE_TYPE_FRIEND_LIST.equals(messageResultBean.getCmd())) {
                        // A list reply also triggers a request for unread counts, answered through
                        // the MESSAGE_TYPE_GET_MSG_NUMS branch.
                        SocketManager.getInstance().sendGetMsgNums();
                        if (srl_friend_list.isRefreshing()) {
                            srl_friend_list.finishRefresh();
                        }
                        // When the contacts cannot be parsed into a list (null), the old rows stay
                        // and the empty view is judged on them.
                        List<FriendBean> friendBeen = FastJsonUtils.getObjectsList(messageResultBeanBody.getContacts(), FriendBean.class);
                        if (friendBeen != null) {
                            adapter.refreshData(friendBeen);
                        }

                        // An empty contacts list leaves getDatas().size() at 0, so the recycler is
                        // hidden and layout_not_data is shown.
                        ViewUtils.setListViewShowOrHide(recycler, layout_not_data, adapter.getDatas().size() > 0);
                        return;
                    }
                    // Asks for fresh counts and a fresh list. The list reply then runs through the
                    // MESSAGE_TYPE_FRIEND_LIST branch.
                    if (SocketConstant.MESSAGE_TYPE_DEL_SESSION.equals(messageResultBean.getCmd())) {
                        SocketManager.getInstance().sendGetMsgNums();
                        SocketManager.getInstance().sendGetFriendListMessage();
                        return;
                    }
                    // A new chat message changes both the unread counts and the row order, so both
                    // are requested again.
                    if (SocketConstant.MESSAGE_TYPE_CHAT_NEW_MESSAGE.equals(messageResultBean.getCmd())) {
                        SocketManager.getInstance().sendGetMsgNums();
                        SocketManager.getInstance().sendGetFriendListMessage();
                        return;
                    }
                    // MESSAGE_TYPE_ZHIDING and MESSAGE_TYPE_CANCEL_ZHIDING reload only the list,
                    // not the counts.
                    if (SocketConstant.MESSAGE_TYPE_ZHIDING.equals(messageResultBean.getCmd())) {
                        SocketManager.getInstance().sendGetFriendListMessage();
                        return;
                    }
                    if (SocketConstant.MESSAGE_TYPE_CANCEL_ZHIDING.equals(messageResultBean.getCmd())) {
                        SocketManager.getInstance().sendGetFriendListMessage();
                        return;
                    }

                    // The count is passed to MainActivity only when non-empty, and it must be a
                    // decimal integer string for parseInt, for example "3" becomes 3. Commands
                    // matching no branch end here with nothing done.
                    if (SocketConstant.MESSAGE_TYPE_GET_MSG_NUMS.equals(messageResultBean.getCmd())) {
                        if (!TextUtils.isEmpty(messageResultBeanBody.getIncount())) {
                            MainActivity.getMsgNums(Integer.parseInt(messageResultBeanBody.getIncount()));
                        }
                        return;
                    }

                }

            });
        }
    }

    @Override
    public void startCommunicate(Context context, Intent intentWrapper) {

        // Any other broadcast action is ignored.
        if (intentWrapper != null && "action_login".equals(intentWrapper.getAction())) {
            //连接Socket
            connectSocket();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner started by this pull is stopped by whichever socket listener fires next:
        // connect, message, error, disconnect or timeout.
        connectSocket();
    }

    public class ConnectErrorListener implements Emitter.Listener {

        @Override
        public void call(Object... args) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isShowHint) {
                        ToastUtil.showShort("连接错误");
                    }
                    if (null != srl_friend_list && srl_friend_list.isRefreshing())
                        srl_friend_list.finishRefresh();

                    // Keeps the empty view in line with the rows already loaded, since no new data
                    // arrives on an error.
                    ViewUtils.setListViewShowOrHide(recycler, layout_not_data, adapter.getDatas().size() > 0);
                }
            });
        }
    }

    public class DisConnectListener implements Emitter.Listener {

        @Override
        public void call(Object... args) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isShowHint) {
                        ToastUtil.showShort("连接已关闭");
                    }
                    ViewUtils.setListViewShowOrHide(recycler, layout_not_data, adapter.getDatas().size() > 0);
                    if (null != srl_friend_list && srl_friend_list.isRefreshing()) {
                        srl_friend_list.finishRefresh();
                    }
                }
            });
        }
    }

    /**
     * Socket连接超时
     */
    public class ConnectTimeOutListener implements Emitter.Listener {
        @Override
        public void call(Object... args) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != srl_friend_list && srl_friend_list.isRefreshing()) {
                        srl_friend_list.finishRefresh();
                    }
                    ViewUtils.setListViewShowOrHide(recycler, layout_not_data, adapter.getDatas().size() > 0);
                    // This toast is shown without the isShowHint check, so it also appears while
                    // the fragment is paused.
                    ToastUtil.showShort("连接超时");
                }
            });
        }
    }

    @Override
    protected void initInfo(View view) {

    }

    @Override
    protected void initLis(View view) {

    }

    @Override
    public void onClick(View v) {

        // Only the search box is routed here; the label and map icons have their own listeners set
        // in initView.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.et_search:
                startActivity(new Intent(getActivity(), SearchFriendListActivity.class));
                break;

        }
    }

    private FriendBean friendBean;

    @Override
    public void success(BaseBean entityBean) {
        // Only replies to the blacklist request open the chat screen, passing the session id,
        // getToUserId and nickname of the row stored in friendBean.
        String url = Api.getURL() + "action/ac_user/getblacklist";
        if (entityBean != null) {
            if (url.equals(entityBean.getRequestUrl())) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("sessionId", friendBean.getSessionId());
                intent.putExtra("toId", friendBean.getToUserId());
                intent.putExtra("titleName", friendBean.getNick());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onFailure(String msgId, String msg, String requestUrl) {
        // On a failed blacklist reply the server message is shown and the friend's detail screen
        // is opened with getToId, with source_chat set to false.
        String url = Api.getURL() + "action/ac_user/getblacklist";
        if (url.equals(requestUrl)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getContext(), FriendDetailActivity.class);
            intent.putExtra("uid", friendBean.getToId());
            intent.putExtra("source_chat", false);
            startActivity(intent);
        }
    }
}
