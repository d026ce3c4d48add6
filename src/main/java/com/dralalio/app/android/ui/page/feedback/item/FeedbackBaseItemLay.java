/*
 * Base for one row of the feedback chat. It inflates a shared row layout with avatar, time,
 * bubble, hint and a content area, then lets subclasses add their own content into that area. Each
 * constructor runs initViews, which finds the shared views, calls onInit, computes contentWidth,
 * calls inflateContent and then sizes the content area, so subclasses can read contentWidth while
 * inflating. setFeedback later binds time, avatar and side through bindFeedback, which subclasses
 * extend. setDirection mirrors the row for the left side (1) or the right side (2).
 */
package com.dralalio.app.android.ui.page.feedback.item;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

/**
 * 聊天记录单行视图容器
 */
public abstract class FeedbackBaseItemLay extends FrameLayout {

    // 1: 左侧（对方），2: 右侧（自己）
    int direction;


    protected LayoutInflater inflater;


    protected Context context;


    protected Resources resources;


    /**
     * Last feedback passed to setFeedback; a null argument leaves it unchanged.
     */
    protected CYZSFeedback feedback;


    protected LinearLayout contentLayout;


    protected TextView timeView;

    protected CYZSDraweeView avatar;

    protected View bubble;

    /**
     * Default content width cap of 300dp in pixels, computed once at class load. It applies when
     * getPreferredWidth returns WRAP_CONTENT; a subclass may also return it as a fixed width.
     */
    public static final int maxWidth = ScreenUtils.dpToPx(300.0F);


    /**
     * Pixel width for content, set by calculateWidth before inflateContent runs. Subclasses size
     * text and images from it.
     */
    public int contentWidth;

    private View hintView;

    /**
     * All three constructors call initViews, so the row is inflated however it is created.
     */
    public FeedbackBaseItemLay(Context context) {
        super(context);
        initViews();
    }

    public FeedbackBaseItemLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FeedbackBaseItemLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Runs inside the superclass constructor, before subclass field initializers. A subclass field
     * assigned in onInit or inflateContent must have no initializer, or that assignment is
     * overwritten when the subclass constructor continues.
     */
    protected void initViews() {
        this.context = getContext();
        this.resources = context.getResources();
        this.inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the row layout to this FrameLayout and returns
        // this, so the lookups below search the whole row.
        View viewRoot = inflater.inflate(R.layout.my_feedback_item, this);
        bubble = viewRoot.findViewById(R.id.bubble);
        contentLayout = (LinearLayout) viewRoot.findViewById(R.id.contentLayout);
        avatar = (CYZSDraweeView) viewRoot.findViewById(R.id.feedback_item_avatar);
        timeView = (TextView) viewRoot.findViewById(R.id.time);
        hintView = viewRoot.findViewById(R.id.feedback_item_hint);

        // Order matters. onInit runs first, then calculateWidth, so inflateContent can read
        // contentWidth. applyWidth runs last, once the content exists.
        onInit();
        calculateWidth();
        inflateContent(contentLayout);
        applyWidth();
    }


    protected void onInit() {
    }


    abstract public void inflateContent(ViewGroup parent);

    /**
     * The available width is the screen width minus 115dp. At 3 px per dp on a 1080px screen that
     * is 1080-240-90-15 = 735. With the default WRAP_CONTENT preference the limit is maxWidth (900
     * at that density), so contentWidth becomes 735. A larger preferred width or a wider screen
     * makes the limit win instead.
     */
    protected void calculateWidth() {
        final int horizontalPadding = ScreenUtils.dpToPx(40.0F);
        final int avatarSize = ScreenUtils.dpToPx(15.0F) * 2;
        final int bubbleWidth = ScreenUtils.dpToPx(5.0F);
        int availableWidth = AppContext.mScreenWidth - horizontalPadding * 2 - avatarSize - bubbleWidth;
        int preferredWidth = getPreferredWidth();
        int limitWidth = preferredWidth == LayoutParams.WRAP_CONTENT ? maxWidth : preferredWidth;

        if (availableWidth > limitWidth) {
            contentWidth = limitWidth;
        } else {
            contentWidth = availableWidth;
        }
    }

    /**
     * A WRAP_CONTENT preference keeps the content area wrapping. Any fixed preference gives it
     * contentWidth. The cast expects contentLayout to sit in a RelativeLayout within
     * my_feedback_item.
     */
    private void applyWidth() {
        int preferredWidth = getPreferredWidth();
        int width = preferredWidth == LayoutParams.WRAP_CONTENT ? preferredWidth : contentWidth;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        if (lp != null) {
            lp.width = width;
        } else {
            lp = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(lp);
        }
    }

    /**
     * Each call sets the rules for one side and clears the other side's rule with 0, so a reused
     * row can switch sides. Any other value stores direction but leaves layout and colors
     * unchanged.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        RelativeLayout.LayoutParams lpAvatar = (RelativeLayout.LayoutParams) avatar.getLayoutParams();
        RelativeLayout.LayoutParams lpContent = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        if (direction == 1) {
            lpAvatar.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            lpContent.addRule(RelativeLayout.LEFT_OF, 0);
            lpContent.addRule(RelativeLayout.RIGHT_OF, R.id.feedback_item_avatar);
            lpContent.setMargins(ScreenUtils.dpToPx(5.0F), 0, 0, 0);
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_f5));
            bubble.setBackgroundResource(R.mipmap.my_feedback_bubble_left);
        } else if (direction == 2) {
            lpAvatar.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            lpContent.addRule(RelativeLayout.LEFT_OF, R.id.feedback_item_avatar);
            lpContent.addRule(RelativeLayout.RIGHT_OF, 0);
            lpContent.setMargins(0, 0, ScreenUtils.dpToPx(5.0F), 0);
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_ee));
            bubble.setBackgroundResource(R.mipmap.my_feedback_bubble_right);
        }
    }

    public void setFeedback(CYZSFeedback feedback) {
        if (feedback != null) {
            this.feedback = feedback;
            bindFeedback(feedback);
        }
    }


    /**
     * Subclasses override this and call super first, so time, avatar and side are set and the hint
     * is hidden before their own content is bound.
     */
    protected void bindFeedback(CYZSFeedback feedback) {
        setTime(feedback.showTime);
        loadAvatar(feedback.avatar);
        setDirection(feedback.direction);
        hintView.setVisibility(GONE);
    }


    public void loadAvatar(String url) {
        ImageLoadUtils.loadImage(url, avatar);
    }



    /**
     * A time of 0 hides the time label, though the text is still formatted from it.
     */
    public void setTime(int time) {
        timeView.setText(DateUtils.formatSmartDate(DateUtils.toDate(time)));
        timeView.setVisibility(time == 0 ? View.GONE : View.VISIBLE);
    }

    public int getDirection() {
        return direction;
    }


    public boolean isLeft() {
        return direction == 1;
    }

    /**
     * Subclasses override this to ask for a fixed content width. WRAP_CONTENT means the width is
     * capped at maxWidth while the content wraps.
     */
    protected int getPreferredWidth() {
        return LayoutParams.WRAP_CONTENT;
    }
}
