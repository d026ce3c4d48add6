/*
 * Header row for pull-to-refresh: as a PtrUIHandler it replaces the normal layout with a spinning
 * loading image while a refresh runs, and switches back when the refresh completes or resets. The
 * bound model is only stored for getModel.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class RefreshVH extends BaseVH<SmartYChatAdapterModel.RefreshModel> implements PtrUIHandler {

    private SmartYChatAdapterModel.BaseModel model;
    private LinearLayout normalLay;
    private ImageView loadingImageView;
    /**
     * Spinner animation for the current refresh; it is null before any refresh begins and after
     * one completes.
     */
    private ValueAnimator rotateAnimator;

    public RefreshVH(Context context, ViewGroup parentView) {
        super(context, parentView, R.layout.smarty_chat_refresh);
    }

    @Override
    public void findView(View convertView) {
        normalLay = (LinearLayout) convertView.findViewById(R.id.normal_lay);
        loadingImageView = (ImageView) convertView.findViewById(R.id.loading_image_view);

        // Starts in the idle state, so a new row shows the normal layout before any refresh
        // callback arrives.
        normalLay.setVisibility(View.VISIBLE);
        loadingImageView.setVisibility(View.GONE);
    }

    @Override
    public void bindTo(SmartYChatAdapterModel.RefreshModel model, int position) {
        this.model = model;
    }

    @Override
    public SmartYChatAdapterModel.BaseModel getModel() {
        return model;
    }

    @Override
    public void onUIReset(final PtrFrameLayout frame) {
        normalLay.setVisibility(View.VISIBLE);
        loadingImageView.setVisibility(View.GONE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        normalLay.setVisibility(View.VISIBLE);
        loadingImageView.setVisibility(View.GONE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        normalLay.setVisibility(View.GONE);
        loadingImageView.setVisibility(View.VISIBLE);

        // Cancelling the earlier animator first keeps two rotations from running on the same image
        // when a refresh begins again.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        rotateAnimator = ObjectAnimator.ofFloat(loadingImageView, "rotation", 0, 360);

        // One full turn every 900 ms at constant speed, repeating until onUIRefreshComplete
        // cancels it.
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setDuration(900);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            // Cleared so that the next begin finds nothing to cancel.
            rotateAnimator = null;
        }

        loadingImageView.setVisibility(View.GONE);
        normalLay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }
}
