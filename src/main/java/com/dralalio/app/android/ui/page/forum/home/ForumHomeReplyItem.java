/*
 * Builds a reply row entirely in code: a circular 25dp avatar centred in a circle-background
 * frame, followed by grey text of up to two lines that fills the rest of the row. setReply binds
 * one reply and makes the row clickable for its thread.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.forumhome.ForumHomeThread;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 论坛首页帖子回复item
 */
public class ForumHomeReplyItem extends LinearLayout {
    private CYZSDraweeView avatarView;
    private TextView contentView;

    public ForumHomeReplyItem(Context context) {
        // Passes null attributes so both constructors share initView.
        this(context, null);
    }

    public ForumHomeReplyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // 10dp of horizontal padding on each side; the row's height comes from its parent.
        final int padding = ScreenUtils.dpToPx(10);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setPadding(padding, 0, padding, 0);

        avatarView = new CYZSDraweeView(getContext());
        //apply rounding params and placeholder drawable
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPlaceholderImage(getResources().getDrawable(R.drawable.default_head), ScalingUtils.ScaleType.FIT_CENTER)
                .setRoundingParams(RoundingParams.asCircle())
                .build();
        avatarView.setHierarchy(hierarchy);
        FrameLayout imageFrame = new FrameLayout(getContext());
        imageFrame.setBackgroundResource(R.drawable.bg_circle_item);
        // A fixed 25dp square, centred inside a frame that keeps the LinearLayout default size, so
        // the circle background surrounds the avatar.
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ScreenUtils.dpToPx(25),
                ScreenUtils.dpToPx(25));
        lp2.gravity = Gravity.CENTER;
        imageFrame.addView(avatarView, lp2);
        addView(imageFrame);

        contentView = new TextView(getContext());
        contentView.setTextColor(getResources().getColor(R.color.cl_9));
        contentView.setTextSize(12);
        contentView.setMaxLines(2);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setPadding(ScreenUtils.dpToPx(13.6f), 0, 0, 0);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentView.setBackgroundColor(getResources().getColor(R.color.bg_card));
        // Added after the avatar frame, so MATCH_PARENT takes the width left over in the
        // horizontal row.
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(contentView, lp);
    }

    public void setReply(ForumHomeThread.Reply rr, String threadId) {
        ImageLoadUtils.loadImageHolder(rr.avatar, avatarView, 100, R.drawable.default_head);
        contentView.setText(rr.content);
        // A new listener is installed on each call, so a reused row always opens the thread from
        // its latest bind.
        setOnClickListener(new ReplyClickListener(this, threadId));
    }
}
