/*
 * Inflates one post row, keeps references to its views, and bindPost fills them from a post:
 * title, status labels, counts, board name, dividers and click listeners. The title's maximum
 * width shrinks by a fixed step for each icon shown beside it, so the icons keep their room. Rows
 * can be rebound, because every visibility is set on every bind.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.common.util.ScreenUtils;

/**
 * 个人的帖子列表
 */

public class UserForumPostItem extends FrameLayout {

    private View rootView;

    private TextView titleView;

    private View refinedLabel;

    private View lockedLabel;

    private View hotLabel;

    private View topLabel;

    private View videoIcon;

    private View replyIcon;

    private View secretIcon;

    private TextView readCountView;

    private TextView replyCountView;

    private TextView likeCountView;

    private View boardLayout;

    private TextView boardNameView;

    private View line1;

    private View line2;

    /**
     * bindPost reads this flag, so it must be set before binding to take effect.
     */
    private boolean clickEnabled = true;

    public UserForumPostItem(Context context) {
        super(context);
        setupView();
    }

    public UserForumPostItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public UserForumPostItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        addView(inflateAndBind());
    }

    private View inflateAndBind() {

        // With a null parent, the root's layout_* attributes are not applied, and addView gives it
        // default FrameLayout params.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.person_page_post_item_lay, null);

        titleView = (TextView) rootView.findViewById(R.id.post_title);
        refinedLabel = rootView.findViewById(R.id.post_refined_lable);
        lockedLabel = rootView.findViewById(R.id.post_locked_lable);
        hotLabel = rootView.findViewById(R.id.post_hot_lable);
        topLabel = rootView.findViewById(R.id.post_top_lable);
        videoIcon = rootView.findViewById(R.id.post_video_camera);
        replyIcon = rootView.findViewById(R.id.post_reply_see);
        secretIcon = rootView.findViewById(R.id.post_secret);

        readCountView = (TextView) rootView.findViewById(R.id.post_read_count);

        replyCountView = (TextView) rootView.findViewById(R.id.post_reply_count);
        likeCountView = (TextView) rootView.findViewById(R.id.post_like_count);

        boardLayout = rootView.findViewById(R.id.board_name_lay);
        boardNameView = (TextView) rootView.findViewById(R.id.detail_head_name);

        line1 = rootView.findViewById(R.id.post_line1);
        line2 = rootView.findViewById(R.id.post_line2);
        return rootView;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public void bindPost(CYZSPost post, boolean isLast) {

        titleView.setText(post.title);

        //  判断可用的最大Item 的数量
        int itemSize = 0;
        if (post.isRefined) {
            ++itemSize;
        }

        if (post.isLocked) {
            ++itemSize;
        }

        if (post.isHot) {
            ++itemSize;
        }

        if (post.hasVideo) {
            ++itemSize;
        }

        //  如果是带回复或者偷看的，也需要 +1 来保证
        if (post.threadType == 1 || post.threadType == 2) {
            ++itemSize;
        }

        int width = AppContext.getScreenWidth();
        //  20 是左右的 padding
        itemSize = ScreenUtils.dpToPx(20f) + ScreenUtils.dpToPx(25f) * itemSize;

        // 如果置顶过的话，间距要大一点
        if (post.isOnTop) {
            itemSize += ScreenUtils.dpToPx(38f);
        }

        width -= itemSize;
        titleView.setMaxWidth(width);

        refinedLabel.setVisibility(post.isRefined ? VISIBLE : GONE);
        lockedLabel.setVisibility(post.isLocked ? VISIBLE : GONE);
        hotLabel.setVisibility(post.isHot ? VISIBLE : GONE);
        topLabel.setVisibility(post.isOnTop ? VISIBLE : GONE);
        videoIcon.setVisibility(post.hasVideo ? VISIBLE : GONE);
        // threadType 1 shows only the reply icon, 2 shows only the secret icon, and any other
        // value hides both.
        if (post.threadType == 1) {
            secretIcon.setVisibility(GONE);
            replyIcon.setVisibility(VISIBLE);
        } else if (post.threadType == 2) {
            replyIcon.setVisibility(GONE);
            secretIcon.setVisibility(VISIBLE);
        } else {
            replyIcon.setVisibility(GONE);
            secretIcon.setVisibility(GONE);
        }

        readCountView.setText(String.valueOf(post.clickCount));

        replyCountView.setText(String.valueOf(post.replyCount));
        likeCountView.setText(String.valueOf(post.likeCount));

        // The board row is hidden when the post has no board, and its listener is replaced on each
        // bind.
        if (post.board != null) {
            boardLayout.setVisibility(VISIBLE);
            boardNameView.setText(post.board.name);

            boardLayout.setOnClickListener(new BoardClickListener(this, post));
        } else {
            boardLayout.setVisibility(GONE);
        }

        // Dividers are switched for the last row and restored for every other row.
        if (isLast) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }

        // With clicks disabled nothing is set here, so any listener from an earlier bind remains.
        if (clickEnabled)
            rootView.setOnClickListener(new PostClickListener(this, post));
    }

}
