/*
 * Binds a forum thread's header row: author avatar and name, post title, relative post time and up
 * to three talent badges. findView looks up the views once and caps the name width. bindTo fills
 * the views from a ThreadInfo and does nothing when the same object is bound again.
 */
package com.dralalio.app.android.ui.page.forum.detail.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.forum.detail.model.ThreadInfo;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ForumTalentView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 帖子标题
 */
public class ForumArticleTitleVH extends BaseViewHolder<ThreadInfo> {

    /**
     * Last bound item, compared by reference, so rebinding the identical object does nothing while
     * a different object with equal contents is rebound.
     */
    private ThreadInfo threadInfo;
    private CYZSDraweeView avatarImage;
    private TextView userName;
    private TextView time;
    private TextView articleTitleTextView;
    private ForumTalentView talentLay;

    public ForumArticleTitleVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.posthead);
    }

    @Override
    public void findView(View root) {
        // The name width cap is the screen width minus 160dp, e.g. a 1080px screen at density 3
        // gives 1080 - 480 = 600px.
        final int snappyLength = AppContext.getScreenWidth() - ScreenUtils.dpToPx(160);
        avatarImage = (CYZSDraweeView) findViewById(R.id.avatar_image);
        time = (TextView) findViewById(R.id.time);
        articleTitleTextView = (TextView) findViewById(R.id.article_title);
        talentLay = (ForumTalentView) findViewById(R.id.talent_lay);
        userName = (TextView) findViewById(R.id.user_name);
        userName.setMaxWidth(snappyLength);
    }

    @Override
    public void bindTo(ThreadInfo data, int position) {
        if (data != threadInfo) {
            this.threadInfo = data;
            // One listener instance serves both the avatar and the name, so both taps go to the
            // same handler with the same data.
            AvatarClickListener avatarClickListener = new AvatarClickListener(this, data);
            ImageLoadUtils.loadImage(data.avatar, avatarImage);
            avatarImage.setOnClickListener(avatarClickListener);
            userName.setText(data.username);
            articleTitleTextView.setText(data.title);
            userName.setOnClickListener(avatarClickListener);
            time.setText(DateUtils.formatRelativeDays(DateUtils.millisToDate(data.time)));
            // Null or empty talents hide the badge row; otherwise at most three are passed, e.g.
            // five talents yield a subList view of indices 0 to 2.
            if (data.talents == null || data.talents.isEmpty()) {
                talentLay.setVisibility(View.GONE);
            } else {
                talentLay.setVisibility(View.VISIBLE);
                talentLay.setTalents(data.talents.size() > 3 ? data.talents.subList(0, 3) : data.talents);
            }
        }
    }

}
