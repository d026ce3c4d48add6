/*
 * Tile for a similar work: an image, a praise button with its icon, and a praise count. bind
 * stores the model and wires a SimilarPraiseClickListener to the button and a
 * SimilarItemClickListener to the tile. togglePraise plays an icon animation and sends a praise
 * request. PraiseResponseCallback then updates the model, the button and the count on success. The
 * pending request is cancelled when the view is detached.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.app.android.widget.CYZSDraweeView;

import rx.Subscription;

public class WorkDetailSimilarItemView extends LinearLayout {

    private CYZSDraweeView image;
    /**
     * Holds only the latest praise request, which is the one cancelled on detach.
     */
    private Subscription subscription;

    View praiseButton;

    TextView praiseCountText;

    private ImageView praiseIcon;

    /**
     * Shared with PraiseResponseCallback, which changes isPraise and praiseCount in place.
     */
    WorkDetailViewModel model;

    public WorkDetailSimilarItemView(Context context) {
        super(context);
    }

    public WorkDetailSimilarItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.praiseButton = findViewById(R.id.praiseButton);
        this.praiseIcon = (ImageView) findViewById(2131758535);
        this.praiseCountText = (TextView) findViewById(R.id.praiseCountText);
        this.image = (CYZSDraweeView) findViewById(2131758800);
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending praise request through RequestUtils when the tile leaves the window.
        RequestUtils.cancelRequest(this.subscription);
    }

    public void bind(WorkDetailViewModel workDetailViewModel) {
        // Stored first, because togglePraise and PraiseResponseCallback read it later.
        this.model = workDetailViewModel;
        ImageLoadUtils.loadImageSized(workDetailViewModel.image, this.image, 300);
        this.praiseCountText.setText(String.valueOf(workDetailViewModel.praiseCount));
        this.praiseButton.setOnClickListener(new SimilarPraiseClickListener(this));
        setOnClickListener(new SimilarItemClickListener(this, workDetailViewModel));
        // Only isPraise 1 counts as praised here, while togglePraise tests for 0.
        if (workDetailViewModel.isPraise == 1) {
            this.praiseButton.setSelected(true);
        } else {
            this.praiseButton.setSelected(false);
        }
    }

    final void togglePraise() {
        // The animation is chosen from the state before the request: isPraise 0 plays one
        // animation and any other value plays the other.
        if (this.model.isPraise == 0) {
            SuitCollectHelper.playImageAnimation(this.praiseIcon, 2130838322);
        } else {
            SuitCollectHelper.playImageAnimation(this.praiseIcon, 2130838323);
        }
        // The requested value is the opposite of the current state: isPraise 0 sends 1, and
        // anything else sends 0. The model is not changed here; it changes when the callback sees
        // success.
        this.subscription = StylistApi.praiseWork(String.valueOf(this.model.userId), String.valueOf(this.model.workId), this.model.isPraise == 0 ? 1 : 0).subscribe(new PraiseResponseCallback(this));
    }
}
