/*
 * Inflates the loading layout into itself and animates a PathView so its path draws in a loop.
 * Each show() gives the background view a default drawable, then posts LoadingDialogBgRunnable to
 * swap in another drawable 50 ms later. It also starts an 800 ms animator that repeats without end
 * and moves the path's "percentage" from 0 to 1. hide() ends that animator.
 */
package com.dralalio.app.android.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.eftimoff.androipathview.PathView;
import com.dralalio.app.android.R;

public class LoadingDialog extends FrameLayout {

    private PathView pathView;
    public View backgroundView;
    private ObjectAnimator animator;

    public LoadingDialog(Context context) {
        super(context);
        init(context);
    }

    public LoadingDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, this);
        backgroundView = view.findViewById(R.id.anim_def_bg);
        pathView = (PathView) view.findViewById(R.id.anim_path_view);
        // ObjectAnimator sets "percentage" by reflection, so PathView needs a matching setter that
        // takes a float.
        animator = ObjectAnimator.ofFloat(pathView, "percentage", 0.0f, 1.0f);
        animator.setDuration(800);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    public void show() {
        backgroundView.setBackgroundResource(R.drawable.loading_def_bg);
        backgroundView.postDelayed(new LoadingDialogBgRunnable(this), 50);
        animator.start();
    }

    public void hide() {
        animator.end();
    }
}
