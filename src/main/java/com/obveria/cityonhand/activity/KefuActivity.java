/*
 * Shows a list of customer-service contacts fetched from the server and opens a chat with the one
 * the user taps. onCreate builds the list view and an empty backing list, attaches the adapter and
 * its click listener, then requests the contacts. The parsed rows are appended to the same list
 * the adapter holds, and the adapter is told to redraw. A tap runs a two-step lookup: the
 * contact's phone gives a u_id, that u_id is resolved through WebSocketUtils.getMUserId, and
 * ChatActivity is started with the resulting id and the contact's nickname.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.adapter.KefuAdapter;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.KefuEntity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.WebSocketUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 联系客服
 */
public class KefuActivity extends BaseActivity{

    private Context context=this;
    private ListView listViewKefu;
    private KefuAdapter kefuAdapter;
    /**
     * One list instance is shared with the adapter; Lxkf adds to it instead of replacing it, so
     * notifyDataSetChanged is enough for new rows to show.
     */
    private List<KefuEntity>kefuentity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu);
        // This order is required: initLis needs the list view and list that initInfo creates, and
        // the request started by initView needs the adapter in place to refresh.
        initInfo();
        initLis();
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void initInfo(){
        bindExit();
        setHeadName("联系客服");
        listViewKefu= (ListView) findViewById(R.id.listView_kefu);
        kefuentity=new ArrayList<>();
    }

    private void initView(){
        Lxkf();
    }

    private void initLis(){
        kefuAdapter=new KefuAdapter(getBaseContext(),kefuentity);
        listViewKefu.setAdapter(kefuAdapter);
        kefuAdapter.setOnItemListener(new KefuAdapter.onSwipeListener() {
            @Override
            public void onItemClick(String kefu_tel) {
                chatWebLiaoTian(kefu_tel);
            }
        });
    }

    /**
     * 加载客服列表
     */
    public void Lxkf(){
        // No parameters are sent; the form body is empty.
        FormBody.Builder builder=new FormBody.Builder();
        FormBody body=builder.build();
        MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_news/kf_service", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object response) {
                // This local list shadows the field of the same name; the outer line below refers
                // to the field explicitly.
                List kefuentity = FastJsonUtils.getObjectsList(response.toString(), KefuEntity.class);
                // Rows are appended, so each successful call adds to any rows already there.
                KefuActivity.this.kefuentity.addAll(kefuentity);
                kefuAdapter.notifyDataSetChanged();
            }

            // On failure nothing is shown and the list stays as it was.
            @Override
            public void fail(String errorCode, String res) {

            }
        });
    }


    public void chatWebLiaoTian(String kefuTel){
        FormBody.Builder builder=new FormBody.Builder()
                .add("tel",kefuTel);
        FormBody body=builder.build();
        MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_base/obtain_u_id", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object response) {
                // The u_id from the first response is passed to the second lookup, and the id it
                // returns becomes the chat's toId.
                WebSocketUtils.getMUserId(Api.getURL() + "action/ac_user/getChat",
                        FastJsonUtils.getStr(response.toString(), "u_id"), new MyOkHttp.OkResultInterface() {
                            @Override
                            public void success(BaseBean bean) {
                                Intent intent = new Intent(context, ChatActivity.class);
                                intent.putExtra("is_constraint", true);
                                intent.putExtra("toId", bean.getmUserId());
                                // The chat title is the user_nickname from the first response,
                                // which this inner callback still holds.
                                intent.putExtra("titleName", FastJsonUtils.getStr(response.toString(), "user_nickname"));
                                startActivity(intent);
                            }
                            @Override
                            public void onFailure(String errorCode, String msg, String id) {
                            }
                        });
            }

            @Override
            public void fail(String errorCode, String res) {

            }
        });
    }
}
