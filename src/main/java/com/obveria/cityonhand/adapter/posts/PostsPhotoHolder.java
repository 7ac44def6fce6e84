/*
 * Binds one form field that collects photos: the field's title, marked with a coloured asterisk
 * when required, and a large add button while the field has no photos, otherwise a three-column
 * grid of photos ending in an add tile. Picked photo paths arrive in the field's photo path list,
 * and bindHolder appends only those not yet shown, using the show list as a record of what the
 * grid already holds. Tapping the add button or the add tile records the field id through
 * setOnClickId on the hosting BasePostActivity, then opens the image picker with
 * REQUEST_PHOTO_CHOOSER. A touch listener on the grid decides when its parent list may take over a
 * vertical drag.
 */
package com.obveria.cityonhand.adapter.posts;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.post.BasePostActivity;
import com.obveria.cityonhand.adapter.RantPhotoAdapter;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.posts.PostsInfoData;
import com.obveria.cityonhand.utils.PictureSelectedUtils;
import com.obveria.cityonhand.utils.StringUtils;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

public class PostsPhotoHolder extends RecyclerBaseHolder<PostsInfoData> implements View.OnClickListener, OnItemClickListener {
    public static int REQUEST_CODE_CHOOSE_PHOTO = 1001;

    private final QMUIRoundButton rb_add_photo;
    private final ImageView iv_add_photo;
    private final TextView tv_title;
    private final RecyclerView recycler_photo;
    private final RantPhotoAdapter rantPhotoAdapter;
    /**
     * Marker entry in the grid data that stands for the add tile; the delete handler and
     * bindHolder keep it as the last entry.
     */
    private final String addString = "";

    public PostsPhotoHolder(View itemView, Context context, RecyclerView.Adapter mAdapter) {
        super(itemView, context, mAdapter);
        tv_title = itemView.findViewById(R.id.tv_title);
        rb_add_photo = itemView.findViewById(R.id.rb_add_photo);
        iv_add_photo = itemView.findViewById(R.id.iv_add_photo);
        rb_add_photo.setOnClickListener(this);
        recycler_photo = itemView.findViewById(R.id.recycler_photo);
        RecyclerView.ItemAnimator itemAnimator = recycler_photo.getItemAnimator();
        // Turning off change animations rebinds changed grid items in place instead of
        // cross-fading them.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        rantPhotoAdapter = new RantPhotoAdapter();
        rantPhotoAdapter.setPath(true);
        recycler_photo.setLayoutManager(new GridLayoutManager(context, 3));
        recycler_photo.setAdapter(rantPhotoAdapter);
        // Lets the nested grid scroll first and hands the drag to the parent list only once the
        // grid has reached its edge in the direction of the drag.
        recycler_photo.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            float downY;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downY = e.getY();
                        // Claims the gesture at the start so the parent cannot steal it before the
                        // move events show a direction.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        Log.e("LOGCAT", "downY=" + downY);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The finger moving up scrolls content toward the bottom, so the parent
                        // may take over only when the grid can scroll no further down; the next
                        // branch mirrors this for the top.
                        if (e.getY() < downY) {
                            if (!recycler_photo.canScrollVertically(1)) {
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else if (e.getY() > downY) {
                            if (!recycler_photo.canScrollVertically(-1)) {
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        // Resetting the reference point on every move makes the direction depend
                        // on the last step, not on the drag as a whole.
                        downY = e.getY();
                        Log.e("LOGCAT", "moveY=" + downY);
                        break;
                }
                // Returning false never takes the event from the grid's own handling; the listener
                // only steers the parent.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        rantPhotoAdapter.addChildClickViewIds(R.id.del_img);
        //删除图片
        rantPhotoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removing a photo frees a slot, so the add tile is appended again if a full grid had
            // dropped it.
            rantPhotoAdapter.remove(rantPhotoAdapter.getItem(position));
            List<String> datas = rantPhotoAdapter.getData();
            if (!datas.contains(addString)) {
                rantPhotoAdapter.addData(addString);
            }
        });
        //选择图片
        rantPhotoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void bindHolder(int position) {
        // The show list is created once and stored on the field, so later binds can tell which
        // paths the grid already holds.
        List<String> showPhotoPathList = mData.getShowPhotoPathList();
        if (showPhotoPathList == null) {
            showPhotoPathList = new ArrayList<>();
            mData.setShowPhotoPathList(showPhotoPathList);
        }
        String titleText = mData.getTitleName();
        // Two-character titles are passed through getStanceText; longer or shorter titles are
        // shown unchanged.
        if (titleText.length() == 2) {
            titleText = StringUtils.getStanceText(titleText);
        } else {
            titleText = mData.getTitleName();
        }
        // Required fields get a trailing asterisk drawn in the accent colour.
        if (mData.isMust()) {
            titleText += "*";
            StringUtils.addForeColorSpan(tv_title, titleText, "*", mContext.getResources().getColor(R.color.color_ff4800));
        } else {
            tv_title.setText(titleText);
        }

        List<String> photoPathList = mData.getPhotoPathList();
        // With no photos the grid is left as is and the large add button is shown instead.
        if (photoPathList == null || photoPathList.size() <= 0) {
            iv_add_photo.setVisibility(View.VISIBLE);
            rb_add_photo.setVisibility(View.VISIBLE);
        } else {
            // The add tile is taken out first so that new photos land before it.
            List<String> datas = rantPhotoAdapter.getData();
            if (datas != null && datas.contains(addString)) {
                rantPhotoAdapter.remove(addString);
            }
            //添加显示的走迹
            for (int i = showPhotoPathList.size(); i < photoPathList.size(); i++) {
                String photo = photoPathList.get(i);
                showPhotoPathList.add(photo);
                rantPhotoAdapter.addData(photo);
            }
            // The add tile returns only while the grid holds fewer than 9 entries, so 9 photos
            // leave no tile.
            if (rantPhotoAdapter.getData().size() < 9) {
                rantPhotoAdapter.addData(addString);
            }
            iv_add_photo.setVisibility(View.INVISIBLE);
            rb_add_photo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        ((BasePostActivity) mContext).setOnClickId(mData.getId());
        // The entry count includes the add tile. Example: 4 photos plus the tile gives 5 entries,
        // so 10 - 5 = 5 more may be picked. An empty grid asks for 9. REQUEST_PHOTO_CHOOSER
        // marks a photo result for the field recorded by setOnClickId.
        PictureSelectedUtils.getChoose((BaseActivity) mContext, MimeType.ofImage(), rantPhotoAdapter.getData().size() == 0 ? 9 : 10 - rantPhotoAdapter.getData().size(), IntentCode.REQUEST_PHOTO_CHOOSER, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String s = rantPhotoAdapter.getData().get(position);
        if (addString.equals(s)) {
            ((BasePostActivity) mContext).setOnClickId(mData.getId());
            PictureSelectedUtils.getChoose((BaseActivity) mContext, MimeType.ofImage(), rantPhotoAdapter.getData().size() == 0 ? 9 : 10 - rantPhotoAdapter.getData().size(), IntentCode.REQUEST_PHOTO_CHOOSER, true);
        }
    }
}
