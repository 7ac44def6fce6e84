/*
 * Shows a list of FriendBean chat sessions, one item_friend row each, and turns taps on a row into
 * socket requests or navigation. The adapter only gives the layout id and builds SocialListHolder,
 * which copies the fields of its bound FriendBean into the row. Delete and pin taps go out through
 * the SocketManager singleton without touching the row, so a row shows a new state only when
 * bindHolder runs again with new data.
 */
package com.obveria.cityonhand;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.activity.FriendDetailActivity;
import com.obveria.cityonhand.base.adapter.RecyclerBaseAdapter;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.entity.FriendBean;
import com.obveria.cityonhand.socket.SocketManager;
import com.obveria.cityonhand.utils.MyGlide;
import com.obveria.cityonhand.utils.WebSocketUtils;

public class SocialListAdapter extends RecyclerBaseAdapter<FriendBean, SocialListAdapter.SocialListHolder> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_friend;
    }

    @Override
    public SocialListHolder createViewHolder(View itemView, Context mContext, int viewType) {
        return new SocialListHolder(itemView, mContext, this);
    }

    public static class SocialListHolder extends RecyclerBaseHolder<FriendBean> implements View.OnClickListener {

        private final TextView tv_message;
        private final TextView tv_time;
        private final TextView tv_name;
        private final QMUIRoundButton rb_num;
        private final ImageView iv_head;
        private final Button bt_del;
        private Button bt_zhiding;

        private final SwipeMenuLayout sml_item;

        /**
         * Views are looked up once per holder, and the holder registers itself as the click
         * listener for the delete button, the pin button and the avatar; onClick tells them apart
         * by view id.
         */
        public SocialListHolder(View itemView, Context mContext, RecyclerView.Adapter adapter) {
            super(itemView, mContext, adapter);
            tv_message = itemView.findViewById(R.id.tv_message);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            rb_num = itemView.findViewById(R.id.rb_num);
            iv_head = itemView.findViewById(R.id.iv_head);
            bt_del = itemView.findViewById(R.id.bt_del);
            bt_zhiding = itemView.findViewById(R.id.bt_zhiding);
            sml_item = itemView.findViewById(R.id.sml_item);
            bt_del.setOnClickListener(this);
            bt_zhiding.setOnClickListener(this);
            iv_head.setOnClickListener(this);
        }


        @Override
        public void bindHolder(int position) {
            //音频
            String fileType = mData.getFileType();
            // equals is called on the constant, so a null file type is not an error and falls
            // through to the last-message text; audio and picture messages show a fixed label
            // instead of their content.
            if (WebSocketUtils.AUDIO.equals(fileType)){
                tv_message.setText("[语音]");
            }else if (WebSocketUtils.PICTURE.equals(fileType)){
                tv_message.setText("[图片]");
            }else {
                tv_message.setText(mData.getLastMsg());
            }

            tv_name.setText(mData.getNick());
            tv_time.setText(mData.getLastTimestr());
            MyGlide.loadImageUrl(mContext, mData.getAvatar(), iv_head, R.mipmap.ic_my_head, R.mipmap.ic_my_head);

            // A count of 0 hides the badge with INVISIBLE, which keeps its space in the row; a
            // count of 3 shows the badge with the text 3.
            if (mData.getNum() == 0) {
                rb_num.setVisibility(View.INVISIBLE);
            }else {
                rb_num.setVisibility(View.VISIBLE);
                // Appending an empty string turns the count into text; passing the int itself to
                // setText would make it be read as a resource id.
                rb_num.setText(mData.getNum()+"");
            }

            // Only isTop 1 counts as pinned, and any other value gets the unpinned look. Both
            // branches set the background and the button label because a recycled row keeps
            // whatever the previous item set.
            if (mData.getIsTop() == 1) {
                sml_item.setBackgroundColor(mContext.getResources().getColor(R.color.listview_divider_color));
                bt_zhiding.setText("取消置顶");
            }else {
                sml_item.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                bt_zhiding.setText("置顶");
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_del:
                    // The swipe menu is closed before the request is sent; deletion is keyed by
                    // the session id, while pinning below uses the item id.
                    sml_item.smoothClose();
                    SocketManager.getInstance().sendDelMessage(mData.getSessionId());
                    break;
                case R.id.bt_zhiding:
                    sml_item.smoothClose();
                    // The request is chosen from the current isTop: pinned rows send an unpin
                    // request, all others a pin request.
                    if (mData.getIsTop()==1){
                        SocketManager.getInstance().sendCancelZhiDingMessage(mData.getId());
                    }else {
                        SocketManager.getInstance().sendZhiDingMessage(mData.getId());
                    }
                    break;
                case R.id.iv_head:
                    // Tapping the avatar opens FriendDetailActivity with the other party's toId
                    // under the extra key uid.
                    Intent intent = new Intent(mContext, FriendDetailActivity.class);
                    intent.putExtra("uid",mData.getToId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
