/*
 * Offers five kinds of post and starts the form for the one tapped. getLayoutId names the layout,
 * and initViews binds the back button, sets the title and routes all five buttons to onClick. The
 * plain post and the vote post both open ForumSendVideoActivity and differ only in the "title"
 * extra. The house, car and 相亲 posts each open their own activity. After starting a form the
 * chooser finishes itself.
 */
package com.obveria.cityonhand.activity;

import android.content.Intent;
import android.view.View;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.post.MiaiActivity;
import com.obveria.cityonhand.activity.post.PostsCarActivity;
import com.obveria.cityonhand.activity.post.PostsHouseActivity;
import com.obveria.cityonhand.base.BaseActivity;

/**
 * 选择发帖类型: the publish button of the news tab and of the listing pages opens this chooser,
 * which starts the form of the chosen kind of post.
 */
public class SelectInvitationActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_invitation;
    }

    @Override
    protected void initViews() {
        bindExit();
        setHeadName("选择发帖类型");
        findViewById(R.id.invitation_forum).setOnClickListener(this);
        findViewById(R.id.invitation_vote).setOnClickListener(this);
        findViewById(R.id.invitation_house).setOnClickListener(this);
        findViewById(R.id.invitation_car).setOnClickListener(this);
        findViewById(R.id.invitation_miai).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.invitation_forum:
                // ForumSendVideoActivity hides the vote row for this title only.
                intent = new Intent(this, ForumSendVideoActivity.class);
                intent.putExtra("title", "发布普通帖");
                break;
            case R.id.invitation_vote:
                intent = new Intent(this, ForumSendVideoActivity.class);
                // Same screen as the plain post; with this title ForumSendVideoActivity keeps its
                // vote row.
                intent.putExtra("title", "发布投票帖");
                break;
            case R.id.invitation_house:
                intent = new Intent(this, PostsHouseActivity.class);
                break;
            case R.id.invitation_car:
                intent = new Intent(this, PostsCarActivity.class);
                break;
            case R.id.invitation_miai:
                intent = new Intent(this, MiaiActivity.class);
                break;
            default:
                // Any other view id starts nothing and leaves the chooser open.
                return;
        }
        startActivity(intent);
        // The chooser closes itself, so pressing back in the form skips it and returns to the page
        // that opened it.
        finish();
    }
}
