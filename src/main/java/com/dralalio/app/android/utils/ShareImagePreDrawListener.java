package com.dralalio.app.android.utils;

import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.videoplayer.utils.CommonUtil;

final class ShareImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final AnimatedImageHolder holder;

    ShareImagePreDrawListener(AnimatedImageHolder animatedImageHolder) {
        this.holder = animatedImageHolder;
    }

    @Override
    public boolean onPreDraw() {
        float scaleX = 0.0f;
        // The listener removes itself first, so it fires once even when no animation starts.
        this.holder.getImageView().getViewTreeObserver().removeOnPreDrawListener(this);
        boolean needDraw = false;
        // With no drawable or no shared views, this returns false, which cancels this draw pass
        // only; later frames draw normally because the listener is already gone.
        if (!(this.holder.getImageView().getDrawable() == null || TransitionUtils.sharedViews == null || TransitionUtils.sharedViews.size() <= 0)) {
            float[] afterhValues = new float[9];
            this.holder.getImageView().getImageMatrix().getValues(afterhValues);
            // Displayed size is the drawable bounds times the matrix scale entries (index 0 for X,
            // 4 for Y). For example, a 400x300 drawable at scale 0.5 shows as 200x150.
            int afterwidth = (int) (((float) this.holder.getImageView().getDrawable().getBounds().width()) * afterhValues[0]);
            int afterheight = (int) (((float) this.holder.getImageView().getDrawable().getBounds().height()) * afterhValues[4]);
            PointOffset offset = new PointOffset(0, 0, 0, 0);
            float[] beforeValues = new float[9];
            // The screen size stands in for the source when no usable source view exists. scaleX
            // and scaleY then stay 0.
            int beforewidth = AppContext.getScreenWidth();
            int beforeheight = AppContext.getScreenHeight();
            ImageView beforeView = null;
            float scaleY = 0.0f;
            // A source qualifies only if the index is in range, the entry is an ImageView, and
            // that view has a drawable.
            if (this.holder.getIndex() >= 0 && this.holder.getIndex() < TransitionUtils.sharedViews.size() && (TransitionUtils.sharedViews.get(this.holder.getIndex()) instanceof ImageView)
                    && ((ImageView) TransitionUtils.sharedViews.get(this.holder.getIndex())).getDrawable() != null) {
                beforeView = (ImageView) TransitionUtils.sharedViews.get(this.holder.getIndex());
            }
            if (beforeView != null) {
                offset = TransitionUtils.getViewBounds(beforeView);
                beforeView.getImageMatrix().getValues(beforeValues);
                beforewidth = (int) (((float) beforeView.getDrawable().getBounds().width()) * beforeValues[0]);
                beforeheight = (int) (((float) beforeView.getDrawable().getBounds().height()) * beforeValues[4]);
                // Each scale is the source size over the target size; for example, 100 over 200
                // gives 0.5.
                scaleX = ((float) beforewidth) / ((float) afterwidth);
                scaleY = ((float) beforeheight) / ((float) afterheight);
            }
            float offsetX = offset.x + beforeValues[2];
            // Moves the target image's centre to the source's centre. Source left is the view
            // offset plus matrix translate (index 2). Example: width 100, offset 60, target
            // translate 0 and width 200 gives 50+60-0-100=10.
            int translateX = (int) (beforewidth / 2 + offsetX - afterhValues[2] - afterwidth / 2);
            float offsetY = offset.y + beforeValues[5];
            // The vertical shift also subtracts the status bar height. Integer halving truncates,
            // so odd sizes lose half a pixel.
            int translateY = (int) (beforeheight / 2 + offsetY - afterhValues[5] - CommonUtil.getStatusBarHeight(AppContext.baseContext) - afterheight / 2);
            // The pivot sits at the centre of the displayed image, not the view, so scaling
            // happens about the same point the translation aims at.
            this.holder.getImageView().setPivotX(afterhValues[2] + ((float) (afterwidth / 2)));
            this.holder.getImageView().setPivotY(afterhValues[5] + ((float) (afterheight / 2)));
            ViewPropertyAnimator pAnim = this.holder.getImageView().animate();
            pAnim.setDuration(TransitionUtils.animDuration).translationX((float) translateX).translationY((float) translateY).scaleX(scaleX).scaleY(scaleY);
            if (this.holder.getListener() != null) {
                pAnim.setListener(this.holder.getListener());
            }
            pAnim.start();
            // Clearing the list makes later pre-draw passes skip the animation.
            TransitionUtils.sharedViews = null;
            needDraw = true;
        }
        return needDraw;
    }
}
