/*
 * Shows a single promotional banner image with a close button that slides up from below the
 * screen. setPopupBanner must run before onActivityCreated, which reads the model's size and image
 * without a null check. onActivityCreated sets the collapsed start state, binds the click
 * listeners, sizes the banner from the model and loads its image. showAnimation and hideAnimation
 * scale the background in and out, and dismiss then runs the dismiss callback.
 */
package com.dralalio.app.android.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.PopupBannerModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

import java.util.HashMap;

public final class PopupBannerDialog extends BaseDialogStub {
    public PopupBannerModel mPopupBanner;
    private SimpleCallback dismissListener;

    private ImageView closeButton;
    private CYZSDraweeView bannerImage;
    private HashMap viewCache;

    public final PopupBannerModel getPopupBanner() {
        return mPopupBanner;
    }

    public final void setDismissListener(SimpleCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_popup_banner;
    }

    @Override
    protected void initViews(@Nullable View content) {
        bannerImage = (CYZSDraweeView) (content != null ? content.findViewById(R.id.banner_image) : null);
        closeButton = (ImageView) (content != null ? content.findViewById(R.id.btn_close) : null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewHelper.setAlpha(backgroundView, 1);
        ViewHelper.setScaleX(backgroundView, 0);
        ViewHelper.setScaleY(backgroundView, 0);
        // Pushing the close button down by a full screen height keeps it off-screen until
        // animClose moves it back to 0.
        ViewHelper.setTranslationY(closeButton, AppContext.getScreenHeight());
        bindListeners();
        if (bannerImage != null) {
            CYZSDraweeView bannerImage = this.bannerImage;
            int maxWidth = ScreenUtils.dpToPx(290f);
            PopupBannerModel popupBanner = this.mPopupBanner;
            int width = popupBanner.getWidth();
            PopupBannerModel popupBanner2 = this.mPopupBanner;
            // Passes 290 dp as the limit together with the model's width and height, so the banner
            // is sized from the image's ratio.
            bannerImage.setWidthFromRatio(maxWidth, width, popupBanner2.getHeight());
        }
        PopupBannerModel popupBanner = this.mPopupBanner;
        ImageLoadUtils.loadImageSized(popupBanner.getImage(), this.bannerImage, 500);
    }

    private void bindListeners() {
        if (backgroundView != null) {
            // Background tap, close button and banner tap each get their own listener, and a view
            // that is missing gets none.
            backgroundView.setOnClickListener(new PopupBannerCloseClickListener(this));
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new PopupBannerCancelClickListener(this));
        }
        if (bannerImage != null) {
            bannerImage.setOnClickListener(new PopupBannerLinkClickListener(this));
        }
    }

    public final void setPopupBanner(@NonNull PopupBannerModel popupBanner) {
        mPopupBanner = popupBanner;
    }

    @Override
    protected void showAnimation() {
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(backgroundView, "scaleX", 0, 1);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(backgroundView, "scaleY", 0, 1);
        AnimatorSet enterAnimSet = new AnimatorSet();
        enterAnimSet.playTogether(animScaleX, animScaleY);
        enterAnimSet.setDuration(300);

        // animClose is not part of the set; it is handed to the enter set's listener. Once
        // started, it waits 1000 ms and then eases the close button up from one screen height
        // below over 600 ms.
        ObjectAnimator animClose = ObjectAnimator.ofFloat(closeButton, "translationY", AppContext.getScreenHeight(), 0);
        animClose.setStartDelay(1000);
        animClose.setDuration(600);
        animClose.setInterpolator(new AccelerateDecelerateInterpolator());
        enterAnimSet.addListener(new RestartAnimatorListener(animClose));
        enterAnimSet.start();
    }

    @Override
    public void hideAnimation() {
        ObjectAnimator animX = ObjectAnimator.ofFloat(backgroundView, "scaleX", 1, 0);
        ObjectAnimator animY = ObjectAnimator.ofFloat(backgroundView, "scaleY", 1, 0);
        AnimatorSet hideAnimSet = new AnimatorSet();
        hideAnimSet.playTogether(animX, animY);
        hideAnimSet.setDuration(300);
        hideAnimSet.addListener(new PopupBannerDismissAnimatorListener(this));
        hideAnimSet.start();
    }

    @Override
    public void dismiss() {
        // The callback runs after the base dismiss, on every call to dismiss.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.run();
        }
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
