/*
 * Inflates one reply row and fills it through bindReply: a title built from a string resource and
 * the thread's title, the reply content passed through the smiley parser, a formatted creation
 * time, dividers chosen by isLast, and an optional click listener. The view references are kept so
 * a row can be rebound.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.app.android.widget.smiley.SmileyParser;

public class UserForumReplyItem extends FrameLayout {

    private TextView titleView;
    private TextView contentView;
    private TextView timeView;
    private View line1, line2;

    private View rootView;
    /**
     * bindReply reads this flag, so it must be set before binding.
     */
    private boolean clickEnabled = true;

    public UserForumReplyItem(Context context) {
        super(context);
        setupView();
    }

    public UserForumReplyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public UserForumReplyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        addView(inflateAndBind());
    }

    private View inflateAndBind() {
        // With a null parent, the root's layout_* attributes are not applied.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.person_page_reply_item_lay, null);
        titleView = (TextView) rootView.findViewById(R.id.post_title); //帖子标题
        contentView = (TextView) rootView.findViewById(R.id.post_content); //回复内容及评论内容
        timeView = (TextView) rootView.findViewById(R.id.post_time);
        line1 = rootView.findViewById(R.id.reply_line1);
        line2 = rootView.findViewById(R.id.reply_line2);
        return rootView;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public void bindReply(CYZSReply reply, boolean isLast) {

        // reply.thread must be non-null, because its title is dereferenced here.
        titleView.setText(getResources().getString(R.string.my_reply_title, reply.thread.title));

        // The content view's current text size, in pixels and truncated to int, is passed to the
        // parser.
        contentView.setText(SmileyParser.parse(reply.content, (int) contentView.getTextSize()));
        // createTime is parsed and then formatted again for display.
        timeView.setText(DateFormatter.format(DateFormatter.parse(reply.createTime)));

        // Dividers are set on every bind according to isLast, and a click listener is
        // attached only if clicking is enabled at bind time.
        if (isLast) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }

        if (clickEnabled)
            rootView.setOnClickListener(new ReplyClickListener(this, reply));
    }
}
