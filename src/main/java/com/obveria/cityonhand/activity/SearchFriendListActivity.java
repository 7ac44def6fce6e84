/*
 * Filters the friend list pushed over the socket by nickname, and opens a chat with the friend the
 * user taps. onCreate opens the "cmd" channel with messageListener and then asks for the friend
 * list. Each friend-list reply replaces `friends` and reruns search(), and so does every edit of
 * the search box. A tap stores the friend in friendBean and posts the blacklist request. success
 * opens ChatActivity and onFailure opens FriendDetailActivity, and both read that stored friend.
 * onDestroy closes the same channel with the same listener.
 */
package com.obveria.cityonhand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.SocialListAdapter;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.adapter.interf.rv_adapter.OnRecyclerItemListener;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.FriendBean;
import com.obveria.cityonhand.entity.socket.MessageResultBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.socket.SocketConstant;
import com.obveria.cityonhand.socket.SocketManager;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 搜索好友：在社交页的好友列表（socket cmd 31）里按昵称查找，点开后与社交页一样先查黑名单再进入聊天。
 */
public class SearchFriendListActivity extends BaseActivity implements MyOkHttp.OkResultInterface {
    private EditText etSearch;
    private SocialListAdapter adapter;
    /**
     * Starts empty, so a search before the first socket reply shows nothing. Each friend-list
     * reply replaces the whole list; replies are never merged.
     */
    private List<FriendBean> friends = new ArrayList<>();
    /**
     * The friend tapped last. The blacklist callbacks read it when the reply arrives, so a second
     * tap before the first reply changes whose chat or detail page opens.
     */
    private FriendBean friendBean;
    /**
     * The same array and listener must go to both openChannel and closeChannel, so the channel
     * that is closed is the one that was opened.
     */
    private String[] channelName = {"cmd"};
    private Emitter.Listener messageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend_list);
        bindExit();
        setHeadName("搜索好友");
        etSearch = (EditText) findViewById(R.id.et_search);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        adapter = new SocialListAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerItemListener() {
            @Override
            public void onItemClick(RecyclerBaseAdapter adapter, View itemView, Object item) {
                // Kept in a field because the HTTP result arrives later, in this activity's
                // success or onFailure, not in this listener.
                friendBean = (FriendBean) item;
                FormBody body = new FormBody.Builder()
                        .add("u_id", CityOnHandApplication.getInstance().getUserId_2())
                        .add("to_uid", friendBean.getToId())
                        .build();
                // A plain BaseBean is enough because success reads only the request URL from the
                // result, never a payload field.
                MyOkHttp.postForAsync(Api.getURL() + "action/ac_user/getblacklist", body, SearchFriendListActivity.this, new BaseBean());
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including clearing the box, so the list always matches what
                // the box holds now.
                search();
            }
        });
        messageListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                // The socket may call back off the main thread, and the adapter must only be
                // touched on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MessageResultBean result = SocketManager.getInstance().getMessageResult(args);
                        // Every command on the shared "cmd" channel reaches this listener;
                        // anything other than a friend-list reply with a body is ignored.
                        if (result == null || result.getBody() == null || !SocketConstant.MESSAGE_TYPE_FRIEND_LIST.equals(result.getCmd())) {
                            return;
                        }
                        List<FriendBean> list = FastJsonUtils.getObjectsList(result.getBody().getContacts(), FriendBean.class);
                        // If parsing returns null, the previous list is kept rather than cleared.
                        if (list != null) {
                            friends = list;
                            // Applies the text already typed to the new list, so results update
                            // without retyping.
                            search();
                        }
                    }
                });
            }
        };
        // The listener is registered before the request is sent, so a fast reply still finds it.
        SocketManager.getInstance().openChannel(channelName, messageListener);
        SocketManager.getInstance().sendGetFriendListMessage();
    }

    /**
     * Shows the friends whose nickname holds the typed text; nothing while the box is empty.
     */
    private void search() {
        // Because of trim(), a box that holds only spaces counts as empty and shows nothing.
        String key = etSearch.getText().toString().trim();
        List<FriendBean> found = new ArrayList<>();
        if (key.length() > 0) {
            for (FriendBean friend : friends) {
                // A case-sensitive substring match: the key "an" matches the nick "Jiang" but not
                // "AN". A friend with a null nick never matches.
                if (friend.getNick() != null && friend.getNick().contains(key)) {
                    found.add(friend);
                }
            }
        }
        // The adapter data is always replaced, with an empty list when the key is empty or nothing
        // matches.
        adapter.refreshData(found);
    }

    @Override
    public void success(BaseBean bean) {
        // The URL is compared because this activity receives the result of every request it posts;
        // only the blacklist check is handled here.
        if (bean != null && (Api.getURL() + "action/ac_user/getblacklist").equals(bean.getRequestUrl())) {
            // The chat gets the session id and getToUserId(), while the blacklist request sent
            // getToId().
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("sessionId", friendBean.getSessionId());
            intent.putExtra("toId", friendBean.getToUserId());
            intent.putExtra("titleName", friendBean.getNick());
            startActivity(intent);
        }
    }

    @Override
    public void onFailure(String code, String msg, String requestUrl) {
        if ((Api.getURL() + "action/ac_user/getblacklist").equals(requestUrl)) {
            // Shows the server's message, then opens the friend's detail page instead of the chat.
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, FriendDetailActivity.class);
            intent.putExtra("uid", friendBean.getToId());
            intent.putExtra("source_chat", false);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same names and listener that onCreate registered, so socket messages
        // stop reaching this activity.
        SocketManager.getInstance().closeChannel(channelName, messageListener);
    }
}
