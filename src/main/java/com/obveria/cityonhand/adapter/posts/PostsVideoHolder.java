/*
 * Binds one form field that holds a single video: the field's title, plus either add controls or a
 * player with a delete icon. When the field has a video URL, the player is set up with the full
 * server URL and a thumbnail is built off the main thread through RxjavaUtils, using buildData to
 * fetch a frame and rxSuccess to install it on the player. Tapping the add controls records the
 * field id on the hosting BasePostActivity and opens the picker for one video with
 * REQUEST_VIDEO_CHOOSER. Tapping delete clears the stored URL and returns the views to the add
 * state.
 */
package com.obveria.cityonhand.adapter.posts;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.post.BasePostActivity;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.holder.RecyclerBaseHolder;
import com.obveria.cityonhand.constant.IntentCode;
import com.obveria.cityonhand.entity.posts.PostsInfoData;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.PictureSelectedUtils;
import com.obveria.cityonhand.utils.RxjavaUtils;
import com.obveria.cityonhand.utils.StringUtils;
import com.obveria.cityonhand.utils.VideoToll;
import com.zhihu.matisse.MimeType;

import io.reactivex.disposables.Disposable;

public class PostsVideoHolder extends RecyclerBaseHolder<PostsInfoData> implements View.OnClickListener, RxjavaUtils.SimpleListener<Bitmap>
{

    private final View rb_add_video;
    private final ImageView iv_add_video;
    private final StandardGSYVideoPlayer video_player;
    private final TextView tv_title;
    private final ImageView del_img;

    public PostsVideoHolder(View itemView, Context context, RecyclerView.Adapter mAdapter)
    {
        super(itemView, context, mAdapter);
        tv_title = itemView.findViewById(R.id.tv_title);
        rb_add_video = itemView.findViewById(R.id.rb_add_video);
        iv_add_video = itemView.findViewById(R.id.iv_add_video);
        del_img = itemView.findViewById(R.id.del_img);
        del_img.setOnClickListener(this);
        rb_add_video.setOnClickListener(this);

        video_player = itemView.findViewById(R.id.video_player);
    }

    @Override
    public void bindHolder(int position)
    {
        // Two-character titles are passed through getStanceText; others are shown as they are.
        // Unlike the photo field, no required marker is added.
        String titleText = mData.getTitleName();
        if (titleText.length() == 2)
        {
            titleText = StringUtils.getStanceText(titleText);
        }
        else
        {
            titleText = mData.getTitleName();
        }
        tv_title.setText(titleText);
        // With no video URL the views are reset to the add state, as the delete branch of onClick
        // does.
        if (!TextUtils.isEmpty(mData.getVideoUrl()))
        {
            rb_add_video.setVisibility(View.INVISIBLE);
            rb_add_video.setVisibility(View.INVISIBLE);
            String purl = Api.getURL() + mData.getVideoUrl();
            // Each visibility is changed only when it differs from the wanted state.
            if (video_player.getVisibility() != View.VISIBLE)
            {
                video_player.setVisibility(View.VISIBLE);
            }

            if (rb_add_video.getVisibility() != View.INVISIBLE)
            {
                rb_add_video.setVisibility(View.INVISIBLE);
            }

            if (iv_add_video.getVisibility() != View.INVISIBLE)
            {
                iv_add_video.setVisibility(View.INVISIBLE);
            }

            if (del_img.getVisibility() != View.VISIBLE)
            {
                del_img.setVisibility(View.VISIBLE);
            }

            // Sets up the player with the full server URL and caching while playing enabled, and
            // an empty title.
            video_player.setUp(purl, true, "");
            // buildData receives this same URL as its first argument to build the thumbnail.
            RxjavaUtils.executeAsync(this, purl);
        }
        else
        {
            iv_add_video.setVisibility(View.VISIBLE);
            rb_add_video.setVisibility(View.VISIBLE);
            video_player.setVisibility(View.INVISIBLE);
            del_img.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v)
    {
        // Any click other than delete records this field's id and opens the picker for one video.
        if (v.getId() != R.id.del_img)
        {
            ((BasePostActivity) mContext).setOnClickId(mData.getId());
            PictureSelectedUtils.getChoose((BaseActivity) mContext, MimeType.ofVideo(), 1, IntentCode.REQUEST_VIDEO_CHOOSER, false);
        }
        else
        {
            iv_add_video.setVisibility(View.VISIBLE);
            rb_add_video.setVisibility(View.VISIBLE);
            video_player.setVisibility(View.INVISIBLE);
            del_img.setVisibility(View.INVISIBLE);
            // Clearing the URL on the field keeps the next bind in the add state.
            mData.setVideoUrl("");
            // Stops and releases every GSY player, not only this holder's.
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public Bitmap buildData(Object... arrays)
    {
        // Missing arguments or an empty URL yield a null bitmap instead of a network fetch.
        String url = null;
        if (arrays != null && arrays.length > 0)
        {
            url = (String) arrays[0];
        }
        if (TextUtils.isEmpty(url))
        {
            return null;
        }
        Bitmap netVideoBitmap = VideoToll.getNetVideoBitmap(url);

        return netVideoBitmap;

    }

    @Override
    public void rxDoOnSubscribe(Disposable d)
    {

    }

    @Override
    public void rxSuccess(Bitmap bitmap)
    {
        // The frame is wrapped in a center-cropped ImageView because the player takes its cover as
        // a view.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        video_player.setThumbImageView(imageView);
        // The back and fullscreen buttons are hidden after the thumbnail is installed, since the
        // player is embedded in a form row.
        video_player.getBackButton().setVisibility(View.INVISIBLE);
        video_player.getFullscreenButton().setVisibility(View.INVISIBLE);
    }

    @Override
    public void rxError(Throwable e)
    {

    }
}
