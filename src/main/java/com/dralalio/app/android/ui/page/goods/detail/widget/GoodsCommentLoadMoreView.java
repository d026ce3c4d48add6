/*
 * Footer for the goods comment list that shows a status message and, once a usable
 * CommentMoreModel is bound, a tappable "more comments" line. The load-more framework calls reset,
 * showLoading, showResult, showNoMore and showError, and each of them rewrites messageText. All
 * but showResult hide moreText; showResult shows it again only if the last accepted model is
 * usable. bind turns the model's text into a span with the part inside braces highlighted and an
 * arrow icon appended, then attaches the click listener. setState has to be called before
 * showResult, because isIdle decides which message showResult picks.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.CommentMoreModel;
import com.dralalio.app.android.widget.CenteredImageSpan;
import com.dralalio.app.android.widget.loadmore.CYZSLoadMoreAbstractView;
import com.dralalio.app.android.widget.loadmore.LoadMoreState;
import com.dralalio.common.util.ScreenUtils;

/**
 * 评论加载更多视图
 */
public class GoodsCommentLoadMoreView extends CYZSLoadMoreAbstractView {

    private TextView messageText;
    private TextView moreText;
    /**
     * Holds the last model accepted by bind and is read by hasMoreComments. A null or unusable
     * model passed to bind does not overwrite it.
     */
    private CommentMoreModel model;
    /**
     * Set from outside through setState. A value of 0 means idle, which is what isIdle reports to
     * showResult.
     */
    private int state;
    Context context;

    public GoodsCommentLoadMoreView(Context context) {
        this(context, null);
    }

    public GoodsCommentLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsCommentLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_detail_comment_load_more_view, this);
        messageText = (TextView) findViewById(R.id.message);
        moreText = (TextView) findViewById(R.id.more);
    }

    @Override
    public void reset(LoadMoreState state) {
        messageText.setText("");
        moreText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoading(LoadMoreState state) {
        messageText.setText(R.string.cyzs_comment_more_loading);
        // This is the only state method that forces the footer itself to be visible.
        setVisibility(View.VISIBLE);
        moreText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showResult(LoadMoreState state, boolean hasContent, boolean hasError) {
        if (hasError) {
            messageText.setText(R.string.cyzs_comment_more_loading);
            moreText.setVisibility(View.INVISIBLE);
        } else {
            if (hasContent) {
                if (isIdle()) {
                    messageText.setText(R.string.cyzs_comment_more_pull);
                } else {
                    messageText.setText("");
                }
            } else {
                if (isIdle()) {
                    messageText.setText(R.string.cyzs_comment_more_pull);
                } else {
                    messageText.setText("");
                }
            }
            moreText.setVisibility(hasMoreComments() ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void showNoMore(LoadMoreState state) {
        messageText.setText(R.string.cyzs_comment_more_none);
        moreText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(LoadMoreState state, String errorText, String message) {
        messageText.setText(R.string.cyzs_comment_more_loading_error);
        moreText.setVisibility(View.INVISIBLE);
    }

    public void bind(CommentMoreModel model) {
        if (model == null || !model.dataCanUse()) {
            // An unusable model hides the more line but leaves any earlier model, and its click
            // listener, in place. A later showResult can therefore make the line visible again.
            moreText.setVisibility(INVISIBLE);
            return;
        }

        this.model = model;

        int from = model.moreCommentContent.indexOf("{");
        int to = model.moreCommentContent.indexOf("}");
        String str = model.moreCommentContent.replaceAll("\\{", "").replaceAll("\\}", "");
        // Removing "{" shifts every later character left by one, so the "}" index minus one marks
        // the end of the highlight in the stripped text. Example: "Read {12} more" gives from 5
        // and raw to 8, so to becomes 7; str is "Read 12 more", and the span from 5 to 7 covers
        // "12".
        to--;

        // A missing brace falls back to the raw text with the braces kept.
        if (from >= 0 && to > 0 && to > from && from < str.length() && to <= str.length()) {
            // 高亮 {} 之间的文字
            String temp = str + "arrow";
            SpannableStringBuilder spanStr = new SpannableStringBuilder(temp);
            spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cyzs_red_hlj)),
                    from,
                    to,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 加箭头
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.cyzs_duty_arrow_right);
            Drawable mBitmapDrawable = new BitmapDrawable(bmp);
            // Explicit bounds of 6dp by 10.5dp keep the arrow at a fixed size instead of the
            // bitmap's pixel size.
            mBitmapDrawable.setBounds(0, 0, ScreenUtils.dpToPx(6), ScreenUtils.dpToPx(10.5f));
            spanStr.setSpan(new CenteredImageSpan(mBitmapDrawable),
                    temp.length() - "arrow".length(),
                    temp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            moreText.setText(spanStr);
        } else {
            moreText.setText(model.moreCommentContent);
        }

        // Each bind with a usable model attaches a new listener holding that model, whether or not
        // the highlight was applied.
        moreText.setOnClickListener(new MoreCommentClickListener(this, model));
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isIdle() {
        // Any state other than 0 counts as not idle.
        return this.state == 0;
    }

    private boolean hasMoreComments() {
        return model != null && model.dataCanUse();
    }
}
