/*
 * Base for full-width dialog fragments whose layout contains an overlay background view.
 * onCreateDialog inflates the subclass layout, lets initViews bind it, makes the overlay
 * transparent, and puts the view in a cancel-redirecting dialog with a transparent, padding-free
 * window. Subclasses supply the layout and may override the theme, the soft input mode and the
 * show and hide animations. hideAnimation fades the overlay out with
 * BaseDialogDismissAnimatorListener attached. Both show overrides catch IllegalStateException, so
 * a show after state has been saved logs the exception instead of crashing.
 */
package com.dralalio.app.android.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.LogUtil;

public abstract class BaseDialogStub extends DialogFragment {
    public View backgroundView;
    protected ViewGroup contentView;
    protected FragmentActivity hostActivity;
    /**
     * Handed to the dialog in onCreateDialog, so the dialog's cancel() calls this listener instead
     * of the default Dialog cancel.
     */
    protected DialogCancelListener cancelListener = new BaseDialogCancelListener(this);

    protected abstract int getLayoutResId();

    protected abstract void initViews(View view);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogUtil.debug("BaseDialogStub 周期 onCreate -> this = " + this);
        this.hostActivity = getActivity();
        this.contentView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(getLayoutResId(), null);
        // initViews runs before the overlay lookup, so backgroundView is not yet set while a
        // subclass binds its views.
        initViews(this.contentView);
        this.backgroundView = this.contentView.findViewById(R.id.overlay_background);
        // The overlay starts fully transparent; showAnimation fades it to 1.
        ViewHelper.setAlpha(this.backgroundView, 0.0f);
        CancelHandlerDialog dialog = new CancelBackStubDialog(this, getActivity(), getThemeResId());
        dialog.getWindow().setAttributes(dialog.getWindow().getAttributes());
        dialog.setCancelListener(this.cancelListener);
        dialog.setContentView(this.contentView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // -1 is MATCH_PARENT for both sides; the width and height are then written again directly
        // on the attributes object.
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().setSoftInputMode(getSoftInputMode());
        dialog.getWindow().getAttributes().width = AppContext.getScreenWidth();
        dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        addLayoutListener();
        return dialog;
    }

    protected int getThemeResId() {
        return R.style.MyDialogStyle;
    }

    protected int getSoftInputMode() {
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN in WindowManager.LayoutParams.
        return 3;
    }

    protected void addLayoutListener() {
        ViewTreeObserver treeObserver = this.contentView.getViewTreeObserver();
        // Methods on an observer that is no longer alive throw IllegalStateException, so the
        // listener is added only while it is alive.
        if (treeObserver.isAlive()) {
            treeObserver.addOnGlobalLayoutListener(new AutoScrollTask(this));
        }
    }

    protected void showAnimation() {
        ValueAnimator animator = createAlphaAnimator(this.backgroundView, 0.0f, 1.0f);
        // Fades the overlay in over 300 ms.
        animator.setDuration(300);
        animator.start();
    }

    public void hideAnimation() {
        ValueAnimator animator = createAlphaAnimator(this.backgroundView, 1.0f, 0.0f);
        animator.addListener(new BaseDialogDismissAnimatorListener(this));
        animator.start();
    }

    public ValueAnimator createAlphaAnimator(View target, float... values) {
        // Animates the view's alpha through the given values, for example 0 to 1 for a fade in.
        return ObjectAnimator.ofFloat(target, "alpha", values);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Committing after the host has saved its state throws IllegalStateException; here it is
        // logged and 0 is returned in place of the commit id.
        try {
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
