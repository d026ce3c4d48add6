/*
 * Shows forum notices one at a time in two stacked TextViews, sliding the current one up and out
 * while the other slides in from below. setNotices binds the first two notices and resets the
 * views, startAutoScroll schedules a delayed handler message, and switchNotice runs the paired
 * slide, with currentIndex choosing which view is leaving. The slide distance is noticeHeight, so
 * setNoticeHeight must be called before switching.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSForumNotice;

import java.util.List;

/**
 * 自动轮播的公告，两个TextView交替上移切换。
 */
public class AutoNoticeLay extends RelativeLayout {

    TextView frontView;
    TextView backView;
    /**
     * currentIndex is reset to 1 by setNotices and is only read here, in switchNotice.
     */
    int currentIndex = 1;//1:使用FrontView为当前展示视图，反之，
    int nextIndex = 1;

    List<CYZSForumNotice> notices;

    int noticeHeight;

    AutoNoticeHandler switchHandler;

    public AutoNoticeLay(Context context) {
        super(context);
        initViews();
    }

    public AutoNoticeLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AutoNoticeLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frontView = createNoticeView();
        backView = createNoticeView();
        // backView is added first so that frontView draws on top of it.
        addView(backView, params);
        addView(frontView, params);
        switchHandler = new AutoNoticeHandler(this);
    }

    private TextView createNoticeView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(getResources().getColor(R.color.cyzs_gray_999999));

        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    public void setNotices(List<CYZSForumNotice> notices) {
        // A null or empty list is ignored, and any previously bound notices stay in place.
        if (null == notices || 0 == notices.size()) return;
        this.notices = notices;
        bindNotice(frontView, notices.get(0));
        frontView.setBackgroundColor(Color.WHITE);
        // Cancels any running slide, puts frontView back at offset zero and hides backView.
        resetViews();
        currentIndex = 1;
        //只有一个的时候，不需要backView;
        if (1 != notices.size()) {
            // The second notice is bound ahead of time, but backView stays GONE after resetViews.
            bindNotice(backView, notices.get(1));
            backView.setBackgroundColor(Color.WHITE);
        }

    }

    final void bindNotice(TextView textView, CYZSForumNotice notice) {
        textView.setText(notice.title);
        // The link is kept as the view's tag, and the listener is given this layout rather than
        // the notice.
        textView.setTag(notice.link);
        textView.setOnClickListener(new NoticeClickListener(this));
    }


    public void setNoticeHeight(int noticeHeight) {
        this.noticeHeight = noticeHeight;
        // The layout params exist because initViews already added both views.
        frontView.getLayoutParams().height = this.noticeHeight;
        backView.getLayoutParams().height = this.noticeHeight;
    }

    //开始播放;
    public void startAutoScroll() {
        // Clears any pending message so that repeated calls do not queue extra switches.
        switchHandler.removeMessages(1001);
        // With one notice nothing is scheduled, so that notice stays static.
        if (null != notices && notices.size() > 1) {
            switchHandler.sendEmptyMessageDelayed(1001, 5000);
        }
    }

    //暂停播放;
    public void stopAutoScroll() {
        switchHandler.removeMessages(1001);
    }

    public void resetViews() {
        if (null != switchAnimator) {
            switchAnimator.cancel();
        }
        frontView.setVisibility(VISIBLE);
        frontView.setTranslationY(0);
        backView.setVisibility(GONE);

    }

    private AnimatorSet switchAnimator;

    final void switchNotice() {
        // Cancels any earlier set so that two animations never drive the same views at once.
        if (null != switchAnimator) {
            switchAnimator.cancel();
        }
        // With noticeHeight 40, the current view moves from 0 to -40 while the other moves from 40
        // to 0, both over 500 ms.
        ObjectAnimator front = ObjectAnimator.ofFloat((1 == currentIndex ? frontView : backView), "translationY", 0, -noticeHeight);
        ObjectAnimator back = ObjectAnimator.ofFloat((1 == currentIndex ? backView : frontView), "translationY", noticeHeight, 0);
        switchAnimator = new AnimatorSet();
        switchAnimator.play(front).with(back);
        switchAnimator.setDuration(500);
        switchAnimator.addListener(new NoticeAnimatorListener(this));
        switchAnimator.start();
    }

}
