/*
 * Shows chat messages on two sides. getDefItemViewType compares the sender with the current user's
 * id, and onCreateDefViewHolder inflates the right or left layout for that type. convert shows
 * just one of the text, image or voice views, depending on the file type. Text goes through
 * withEmoji; a picture opens PicturePreviewActivity when tapped. A voice tap plays the message
 * through one MediaPlayerUtils, which the adapter makes on first use and exposes through
 * getMediaPlayerUtils.
 */
package com.obveria.cityonhand.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.PicturePreviewActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.entity.ChatListBean;
import com.obveria.cityonhand.entity.EmojiBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.MediaPlayerUtils;
import com.obveria.cityonhand.utils.MyGlide;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.utils.WebSocketUtils;

/**
 * 聊天记录：自己发的消息在右边，对方的在左边。
 * A message is text with emoji codes, a picture URL or a voice URL followed by
 * WebSocketUtils.AUDIO_TIME and its length in seconds, as ChatActivity sends them.
 */
public class ChatListAdapter extends BaseQuickAdapter<ChatListBean, BaseViewHolder> {
    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 1;

    /**
     * Plays voice messages; made on the first tap on one.
     */
    private MediaPlayerUtils mediaPlayerUtils;

    public ChatListAdapter() {
        // Only the default layout; the real layout is chosen per view type in
        // onCreateDefViewHolder.
        super(R.layout.item_chat_left);
    }

    /**
     * Returns null until a voice message has been tapped, so callers must check for null.
     */
    public MediaPlayerUtils getMediaPlayerUtils() {
        return mediaPlayerUtils;
    }

    @Override
    protected int getDefItemViewType(int position) {
        String from = getData().get(position).getFrom();
        // A message with a null sender is shown on the left.
        return from != null && from.equals(CityOnHandApplication.UserPF.readMUserId()) ? TYPE_RIGHT : TYPE_LEFT;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == TYPE_RIGHT ? R.layout.item_chat_right : R.layout.item_chat_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListBean item) {
        TextView text = helper.getView(R.id.chat_text);
        ImageView image = helper.getView(R.id.chat_image);
        TextView voice = helper.getView(R.id.chat_voice);
        // A null message becomes "", so the indexOf and substring calls below work on it.
        final String msg = item.getMsg() == null ? "" : item.getMsg();
        // All three views are hidden first, because a recycled holder may still show a different
        // kind of message.
        text.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        voice.setVisibility(View.GONE);
        if (WebSocketUtils.PICTURE.equals(item.getFileType())) {
            final String url = UrlUtils.verifyUrl(msg);
            image.setVisibility(View.VISIBLE);
            MyGlide.loadImageUrl(getContext(), url, image, R.drawable.ic_error, R.drawable.ic_empty);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PicturePreviewActivity.class);
                    intent.putExtra("url", url);
                    getContext().startActivity(intent);
                }
            });
        } else if (WebSocketUtils.AUDIO.equals(item.getFileType())) {
            // For "u" + AUDIO_TIME + "5", the url is "u" and the label is "语音 5''". Without the
            // marker, the whole message is the url and the label is "语音 ''".
            int index = msg.lastIndexOf(WebSocketUtils.AUDIO_TIME);
            final String url = UrlUtils.verifyUrl(index < 0 ? msg : msg.substring(0, index));
            String seconds = index < 0 ? "" : msg.substring(index + WebSocketUtils.AUDIO_TIME.length());
            voice.setVisibility(View.VISIBLE);
            voice.setText("语音 " + seconds + "''");
            voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Made once and then reused, so all voice messages in the list share one
                    // player.
                    if (mediaPlayerUtils == null) {
                        mediaPlayerUtils = new MediaPlayerUtils();
                    }
                    mediaPlayerUtils.play(url);
                }
            });
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(withEmoji(msg));
        }
    }

    /**
     * Shows each emoji code of the text (such as "[笑脸]") as its picture, the way ChatActivity
     * puts a chosen emoji into the input box.
     */
    private CharSequence withEmoji(String msg) {
        SpannableStringBuilder sb = new SpannableStringBuilder(msg);
        // Every occurrence of every emoji name gets a span, one emoji after another.
        for (EmojiBean emoji : Api.getEmojiList()) {
            int start = msg.indexOf(emoji.getName());
            while (start >= 0) {
                Drawable drawable = getContext().getResources().getDrawable(emoji.getImg());
                // Each occurrence gets its own drawable, drawn at 55×55 pixels.
                drawable.setBounds(0, 0, 55, 55);
                // The span covers exactly the code's characters, so the text behind it keeps the
                // code.
                sb.setSpan(new QMUIAlignMiddleImageSpan(drawable, -100, 2), start, start + emoji.getName().length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so "[笑脸][笑脸]" gets two spans.
                start = msg.indexOf(emoji.getName(), start + emoji.getName().length());
            }
        }
        // The characters are unchanged, so copying the text or measuring its length still sees the
        // emoji codes.
        return sb;
    }
}
