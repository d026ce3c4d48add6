/*
 * Shows one of a user's forum replies as a white list row: the replied thread's title, the reply
 * text and a relative creation time. bind sets every view from the model and installs a fresh
 * ReplyItemClickListener holding that model, so a tap opens the thread at this reply.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.personal.PersonalContentDetailModel;
import com.dralalio.app.android.utils.DateUtils;

public class ContentReplyItemView extends FrameLayout {

    private TextView contentView;
    private TextView titleView;
    private TextView timeView;
    private View dividerView;

    public ContentReplyItemView(Context context) {
        super(context);
        initView();
    }

    public ContentReplyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.person_page_data_new_reply, this);
        titleView = (TextView) findViewById(R.id.title_view);
        contentView = (TextView) findViewById(R.id.content_view);
        timeView = (TextView) findViewById(R.id.time_view);
        dividerView = findViewById(R.id.item_divider_view);
    }


    public void bind(PersonalContentDetailModel model, boolean showDivider) {
        if (showDivider) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }
        // A null or empty title or content is written as "" so a reused row never keeps text from
        // a previous reply; model.thread itself is dereferenced and must be non-null.
        if (!TextUtils.isEmpty(model.thread.title)) {
            titleView.setText(model.thread.title);
        } else {
            titleView.setText("");
        }
        if (!TextUtils.isEmpty(model.content)) {
            contentView.setText(model.content);
        } else {
            contentView.setText("");
        }
        // createTime is treated as milliseconds, turned into a date and shown as a relative day
        // count.
        timeView.setText(DateUtils.formatRelativeDays(DateUtils.millisToDate(model.createTime)));
        // The click listener is replaced on every bind because it captures the model directly
        // rather than reading a field.
        setOnClickListener(new ReplyItemClickListener(this, model));
    }
}
