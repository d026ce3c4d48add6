package com.dralalio.app.android.widget.guide;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * One guide step: a dim mask over the activity with a hole around the target view and the
 * highlight views beside it. A tap on the mask reports to the callback and dismisses the step.
 */
public class GuideStep {

    final GuideBuilder config;
    private boolean checkLocation = true;
    View.OnClickListener callback;
    private GuideMaskView maskView;

    GuideStep(GuideBuilder config) {
        this.config = config;
    }

    /** True (default): the step is shown only when the target lies in the window. */
    public void setCheckLocation(boolean checkLocation) {
        this.checkLocation = checkLocation;
    }

    /** Told when the mask is tapped, before the step goes away. */
    public void setCallback(View.OnClickListener callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (maskView != null || activity == null || activity.isFinishing()) {
            return;
        }
        if (checkLocation && !isTargetInWindow()) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        maskView = new GuideMaskView(activity, this);
        for (GuideHighlight highlight : config.highlights) {
            if (highlight.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) highlight.view.getParent()).removeView(highlight.view);
            }
            maskView.addView(highlight.view);
        }
        content.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.visibilityListener != null) {
            config.visibilityListener.onShow();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView.removeAllViews();
        maskView = null;
        if (config.visibilityListener != null) {
            config.visibilityListener.onHide();
        }
    }

    /** Whether the step is on screen. */
    public boolean isShowing() {
        return maskView != null;
    }

    private boolean isTargetInWindow() {
        View target = config.targetView;
        if (target == null) {
            return true;
        }
        if (target.getWindowToken() == null || target.getWidth() == 0 || target.getHeight() == 0) {
            return false;
        }
        Rect visible = new Rect();
        return target.getGlobalVisibleRect(visible);
    }
}
