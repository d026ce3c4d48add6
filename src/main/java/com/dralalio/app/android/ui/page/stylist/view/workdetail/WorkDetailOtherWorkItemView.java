/*
 * Image-only card for another work. onFinishInflate finds the image view. bind loads the model's
 * image at size 100 and sets an OtherWorkClickListener, so a tap opens the model's link.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.content.Context;
import android.util.AttributeSet;

import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSCardView;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class WorkDetailOtherWorkItemView extends CYZSCardView {
    private CYZSDraweeView image;

    public WorkDetailOtherWorkItemView(Context context) {
        super(context);
    }

    public WorkDetailOtherWorkItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.image = (CYZSDraweeView) findViewById(2131758799);
    }

    public void bind(WorkDetailViewModel workDetailViewModel) {
        // No text is filled here; the image is the card's only bound content.
        ImageLoadUtils.loadImageSized(workDetailViewModel.image, this.image, 100);
        setOnClickListener(new OtherWorkClickListener(this, workDetailViewModel));
    }
}
