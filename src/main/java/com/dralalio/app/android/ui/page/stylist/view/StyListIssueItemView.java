/*
 * Card item that inflates its own layout in both constructors and fills it from a StyListIssue in
 * bind. bind sets every text field each time, using an empty string when the source is empty, so a
 * reused view never keeps text from an earlier issue. The image is loaded through ImageLoadUtils,
 * and a new click listener tied to the issue replaces the previous one.
 */
package com.dralalio.app.android.ui.page.stylist.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.StyListIssue;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSCardView;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChanceryTextView;

/**
 * 期刊条目视图
 */
public class StyListIssueItemView extends CYZSCardView {
    private CYZSDraweeView imageView;
    private TextView titleView;
    private TextView subTitleView;
    private ChanceryTextView issueNumberView;

    public StyListIssueItemView(Context context) {
        super(context);
        initView();
    }

    public StyListIssueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Sets full width and wrapped height before inflating. The layout is attached to this
        // view, so findViewById below searches the inflated children.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.sty_list_view_issue_item, this);

        titleView = (TextView) findViewById(R.id.title);
        subTitleView = (TextView) findViewById(R.id.subTitle);
        imageView = (CYZSDraweeView) findViewById(R.id.image);
        issueNumberView = (ChanceryTextView) findViewById(R.id.issue_number);
    }


    public void bind(StyListIssue issue) {
        if (!TextUtils.isEmpty(issue.issueNumber)) {
            // The number gets a "NO." prefix, e.g. issueNumber "12" becomes "NO.12".
            issueNumberView.setText("NO." + issue.issueNumber);
        } else {
            issueNumberView.setText("");
        }
        if (!TextUtils.isEmpty(issue.title)) {
            titleView.setText(issue.title);
        } else {
            titleView.setText("");
        }
        if (!TextUtils.isEmpty(issue.subTitle)) {
            subTitleView.setText(issue.subTitle);
        } else {
            subTitleView.setText("");
        }
        ImageLoadUtils.loadImageSized(issue.image, imageView, 600);

        setOnClickListener(new IssueLinkClickListener(this, issue));
    }

}
