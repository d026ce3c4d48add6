/*
 * Base class for full-screen animated dialogs. onCreateDialog inflates the subclass layout, lets
 * setupViews bind it, then finds the backdrop view dialog_bg and the content view dialog_main_lay.
 * It wraps them in a transparent DismissAnimDialog that fills the window and registers a layout
 * observer. Entry fades the backdrop to a translucent black while fading in the content. Exit
 * reverses both and dismisses when the animation ends, and back presses also go through the exit
 * animation.
 */
package com.dralalio.app.android.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * dialog 基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Captured in onCreateDialog from getActivity().
     */
    protected FragmentActivity activity;

    /**
     * Handed to the dialog through setCancelListener when the dialog is created.
     */
    protected DialogCancelListener cancelCallback = new DialogFragmentCancelListener(this);

    /**
     * 主Layout 用来做动画(进入动画，退出动画)
     */
    protected View mainView;

    /**
     * 背景View
     */
    protected View bgView;

    /**
     * 根布局
     */
    protected ViewGroup rootView;

    /**
     * 初始化View 所用布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     *
     * @param view 根布局
     */
    protected abstract void setupViews(View view);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // rootView is assigned before setupViews runs, so subclasses may use either rootView or
        // the view argument.
        LogUtil.debug("BaseDialogStub 周期 onCreate -> this = " + this);
        activity = getActivity();
        // Inflated with a null parent, so layout params on the layout's root element are not
        // applied.
        rootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        setupViews(rootView);
        bgView = rootView.findViewById(R.id.dialog_bg);
        mainView = rootView.findViewById(R.id.dialog_main_lay);

        // Both ids are required; when either is missing, a toast is shown and creation continues.
        if (bgView == null || mainView == null) {
            ImageLoadUtils.showToast("请在layout中设置id为dialog_bg和dialog_main_lay的布局");
        }

        //初始透明为0, 方便弹出动画
        ViewHelper.setAlpha(mainView, 0.0F);
        //创建dialog
        CancelHandlerDialog dialog = new DismissAnimDialog(this, getActivity(), R.style.AppThemeDialog_Transparent);
        //获取窗口属性
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //写回窗口属性
        dialog.getWindow().setAttributes(params);
        //取消时的回调
        dialog.setCancelListener(cancelCallback);
        //设置根布局
        dialog.setContentView(rootView);

        //clear out the default chrome of the dialog
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Padding, background and MATCH_PARENT size are cleared or set so that rootView covers the
        // whole window and bgView can act as a full-screen dimmer.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Subclasses choose keyboard behaviour by overriding getSoftInputMode.
        dialog.getWindow().setSoftInputMode(getSoftInputMode());

        //观察根布局的变化
        observeLayout();
        return dialog;
    }

    /**
     * 获取键盘弹出模式的值, 默认为 SOFT_INPUT_STATE_ALWAYS_HIDDEN
     */
    protected int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }

    /**
     * 设置根布局大小观察者
     */
    protected void observeLayout() {
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        // addOnGlobalLayoutListener throws on a dead ViewTreeObserver, so registration is skipped
        // in that case.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new LayoutObserver(this));
        }
    }

    /**
     * 显示进入动画
     */
    protected void showEnterAnimation() {
        //背景颜色渐变器
        final ValueAnimator colorAnimator = createBackgroundAnimator(bgView, 0, 153);
        //主布局透明度渐变器
        final ValueAnimator alphaAnimator = createAlphaAnimator(mainView, 0f, 1f);
        //建立动画集合器
        AnimatorSet set = new AnimatorSet();
        // Backdrop alpha goes from 0 to 153 of 255 while content alpha goes from 0 to 1, starting
        // from the alpha set in onCreateDialog.
        set.playTogether(colorAnimator, alphaAnimator);
        //动画时间
        set.setDuration(300L);
        set.start();
    }

    /**
     * 显示退出动画
     */
    public void showExitAnimation() {
        // No duration is set here, so each animator's own default applies; DismissAnimatorListener
        // dismisses the fragment once the set ends.
        final ValueAnimator colorAnimator = createBackgroundAnimator(bgView, 153, 0);
        final ValueAnimator alphaAnimator = createAlphaAnimator(mainView, 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnimator, colorAnimator);
        set.addListener(new DismissAnimatorListener(this));
        set.start();
    }

    /**
     * Each int in colors is a backdrop alpha, 0 to 255, applied per frame by AlphaUpdateListener.
     */
    public ValueAnimator createBackgroundAnimator(View view, int... colors) {
        ValueAnimator colorAnimator = ValueAnimator.ofInt(colors);
        colorAnimator.addUpdateListener(new AlphaUpdateListener(this, view));
        return colorAnimator;
    }

    public ValueAnimator createAlphaAnimator(View view, float... values) {
        // Animates the view's "alpha" property through the given float values, such as 0 to 1.
        return ObjectAnimator.ofFloat(view, "alpha", values);
    }

}
