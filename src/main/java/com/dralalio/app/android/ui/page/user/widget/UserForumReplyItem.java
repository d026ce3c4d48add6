/*
 * Row view for one reply a user posted in the forum. Each constructor inflates the reply layout
 * and caches its views, and bind fills them from a CYZSReply. The title comes from a string
 * resource wrapping the thread title, the content gets smiley spans, and the time is shown as
 * relative days. While clickable is true, the row opens the reply's post through
 * ReplyClickListener.
 */
package com.dralalio.app.android.ui.page.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.widget.smiley.SmileyParser;

/**
 * UserForumReplyItem
 */
public class UserForumReplyItem extends FrameLayout {
    private TextView titleView;

    private TextView contentView;

    private TextView timeView;

    private View dividerView;

    private View bottomView;

    private View rootView;
    private boolean clickable = true;

    public UserForumReplyItem(Context context) {
        super(context);
        init();
    }

    public UserForumReplyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserForumReplyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        addView(createContentView());
    }
    private View createContentView() {
        // Inflated with no parent, so the root's own layout attributes are dropped in favour of
        // FrameLayout's default layout params.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.person_page_reply_item_lay, null);
        titleView = (TextView) rootView.findViewById(R.id.title);
        contentView = (TextView) rootView.findViewById(R.id.content);
        timeView = (TextView) rootView.findViewById(R.id.time);
        dividerView = rootView.findViewById(R.id.replyDivider);
        bottomView = rootView.findViewById(R.id.replyBottom);
        return rootView;
    }

    public void setItemClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void bind(final CYZSReply reply,boolean isLast) {
        // reply.thread must be non-null; its title fills the my_reply_title format string.
        titleView.setText(getResources().getString(R.string.my_reply_title,reply.thread.title));

        // Smiley spans are sized to the content view's current text size, truncated to whole
        // pixels.
        contentView.setText(SmileyParser.replaceWithSpans(reply.content,(int) contentView.getTextSize()));

        // createTime is first turned into a date by DateUtils.toDate, then formatted by
        // formatRelativeDays.
        timeView.setText(DateUtils.formatRelativeDays(DateUtils.toDate(reply.createTime)));

        // For the last row the divider is hidden and the bottom view shown; other rows leave both
        // views as they are.
        if (isLast) {
            dividerView.setVisibility(GONE);
            bottomView.setVisibility(VISIBLE);
        }

        // The row handler is attached only while clickable is true at bind time, so
        // setItemClickable must come before bind.
        if (clickable) {
            rootView.setOnClickListener(new ReplyClickListener(this,reply));
        }
    }



}
