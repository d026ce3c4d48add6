/*
 * Card for another issue linked from a work: a small image, a fixed label and the issue title.
 * onFinishInflate finds the views. bind fills them from a WorkDetailViewModel and makes the whole
 * card open the model's link through OtherIssueClickListener.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSCardView;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class WorkDetailOtherIssueItemView extends CYZSCardView {
    private CYZSDraweeView image;

    private TextView titleLabelText;

    private TextView titleText;

    public WorkDetailOtherIssueItemView(Context context) {
        super(context);
    }

    public WorkDetailOtherIssueItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.image = (CYZSDraweeView) findViewById(2131758798);
        this.titleLabelText = (TextView) findViewById(R.id.issueTitleTxtView);
        this.titleText = (TextView) findViewById(R.id.titleTextView);
    }

    public void bind(WorkDetailViewModel workDetailViewModel) {
        ImageLoadUtils.loadImageSized(workDetailViewModel.image, this.image, 100);
        // The label is the same resource on every bind; only the image and the title change.
        this.titleLabelText.setText(getResources().getString(R.string.stylist_work_detail_other_issue_title));
        // An empty title keeps whatever text was set before, so an earlier model's title stays.
        if (!TextUtils.isEmpty(workDetailViewModel.title)) {
            this.titleText.setText(workDetailViewModel.title);
        }
        // The listener holds this model, so binding again replaces the link that a tap opens.
        setOnClickListener(new OtherIssueClickListener(this, workDetailViewModel));
    }
}
