/*
 * Shows forum notice titles in two stacked single-line TextViews, with frontView drawn over
 * backView. setNotices fills the front view with the first notice and the back view with the
 * second. startAutoScroll posts message 1001 to a NoticeHandler after 5 seconds. switchNotice
 * slides the view picked by currentIndex up by height while the other slides in from below, over
 * 500 ms. setHeight must set a nonzero height, or the slide covers no distance.
 */
package com.dralalio.app.android.ui.page.forum;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSForumNotice;

import java.util.List;

/**
 * @Description 滚动的文案
 */

public class AutoNoticeLay extends RelativeLayout {
    public AutoNoticeLay(Context context) {
        super(context);
        initViews();
    }

    public AutoNoticeLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AutoNoticeLay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // backView is added first, so frontView is drawn on top of it.
        frontView = createTextView();
        backView = createTextView();
        addView(backView, lp);
        addView(frontView, lp);
        handler = new NoticeHandler(this);

    }

    private TextView createTextView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(getResources().getColor(R.color.cyzs_gray_999999));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    private AnimatorSet animatorSet;
    /**
     * A value of 1 picks frontView as the showing view in switchNotice; any other value picks
     * backView.
     */
    int currentIndex = 1;
    int pendingIndex = 1;

    TextView frontView;
    TextView backView;

    List<CYZSForumNotice> notices;

    /**
     * A null or empty list is ignored. A single notice leaves backView GONE, so there is nothing
     * to switch to. The white backgrounds make the top view cover the one beneath it.
     */
    public void setNotices(List<CYZSForumNotice> notices) {
        if (notices == null || notices.size() == 0) {
            return;
        }
        this.notices = notices;
        bindNotice(frontView, notices.get(0));
        frontView.setBackgroundColor(Color.WHITE);
        resetViews();
        currentIndex = 1;
        if (notices.size() == 1) {
            return;
        }
        bindNotice(backView, notices.get(1));
        backView.setBackgroundColor(Color.WHITE);
        backView.setVisibility(View.VISIBLE);

    }

    /**
     * The notice link is stored as the view's tag, where the click listener can read it from the
     * view.
     */
    final void bindNotice(TextView textView, CYZSForumNotice notice) {
        textView.setText(notice.title);
        textView.setTag(notice.link);
        textView.setOnClickListener(new NoticeClickListener(this));
    }


    int height;

    /**
     * The layout params always exist here, because initViews added both views with params. The new
     * height takes effect on the next layout pass, and the same value is the slide distance.
     */
    public void setHeight(int height) {
        this.height = height;
        frontView.getLayoutParams().height = height;
        backView.getLayoutParams().height = height;
    }


    /**
     * Pending messages are cleared first, so repeated calls never queue two switches. Nothing is
     * scheduled with fewer than two notices.
     */
    public void startAutoScroll() {
        handler.removeMessages(1001);
        if (notices == null || notices.size() <= 1) {
            return;
        }
        handler.sendEmptyMessageDelayed(1001, 5000);
    }

    /**
     * For example, with height 40 the showing view moves from 0 to -40 while the other moves from
     * 40 to 0. Any running animation is cancelled before the new one starts.
     */
    final void switchNotice() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        View showView = currentIndex == 1 ? frontView : backView;
        View hideView = currentIndex == 1 ? backView : frontView;

        ObjectAnimator a1 = ObjectAnimator.ofFloat(showView, "translationY", 0, -height);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(hideView, "translationY", height, 0);

        animatorSet = new AnimatorSet();
        animatorSet.play(a1).with(a2);
        animatorSet.setDuration(500);
        animatorSet.addListener(new NoticeAnimationListener(this));
        animatorSet.start();
    }

    public void stopAutoScroll() {
        handler.removeMessages(1001);
    }

    public void resetViews() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        frontView.setVisibility(View.VISIBLE);
        frontView.setTranslationY(0);
        backView.setVisibility(View.GONE);
    }


    NoticeHandler handler;

}
