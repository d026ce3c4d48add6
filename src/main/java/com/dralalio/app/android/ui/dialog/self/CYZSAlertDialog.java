/*
 * Provides a two-button alert dialog. Its builder-style setters store the title, message, button
 * texts, visibility flags and widths in fields, and they push each value into the views once the
 * views exist. onCreate inflates the layout, finds the views and replays every stored value
 * through applyState, so setters work before and after show. onStart plays the enter animation on
 * the content view. Cancelling or dismissing first runs the exit animation together with a window
 * fade; AnimationEndListener and DismissRunnable then perform the real cancel or dismiss, chosen
 * by the cancelling flag.
 */
package com.dralalio.app.android.ui.dialog.self;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

public class CYZSAlertDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView messageView;
    private TextView positiveButton;
    private TextView negativeButton;

    private String titleText;
    private String messageText;
    private String positiveText;
    private String negativeText;

    private boolean positiveVisible;
    private boolean messageVisible;
    private boolean titleVisible;
    private Integer extraId;

    /**
     * A width of zero or less leaves the button's layout width untouched, so the default 0 keeps
     * the size from the layout file.
     */
    private int positiveWidth;
    private int negativeWidth;

    private DialogClickListener positiveListener;
    private DialogClickListener negativeListener;

    private AnimationSet enterAnimation;
    private AnimationSet exitAnimation;
    /**
     * Holds the window's android.R.id.content view; it stays null until onCreate runs, and it is
     * package-visible so AnimationEndListener can hide it and post on it.
     */
    View contentView;

    private Animation fadeAnimation;

    /**
     * Is true when the pending exit came from cancel() and false when it came from
     * dismissDialog(); DismissRunnable reads it to pick the final call.
     */
    boolean cancelling;

    private int type;

    public CYZSAlertDialog(Context context) {
        this(context, 0);
    }

    /**
     * Both animations are loaded before any view exists, so the exit listener is attached once for
     * the dialog's lifetime; the casts throw unless each resource's root is an animation set.
     */
    public CYZSAlertDialog(Context context, int type) {
        super(context, R.style.MyAlertDialog);
        // Back presses and touches outside the dialog go through cancel(), which this class
        // overrides so that they animate first.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.type = type;
        enterAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.scale_alpha_enter);
        exitAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.scale_alpha_exit);
        exitAnimation.setAnimationListener(new AnimationEndListener(this));

        fadeAnimation = new WindowFadeAnimation(this);
        fadeAnimation.setDuration(120);
    }

    @Override
    protected void onStart() {
        // contentView is set in onCreate, which the platform runs before onStart, so it is
        // non-null here.
        contentView.startAnimation(enterAnimation);
        onEnterFinished();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jump);
        // Animating the content frame rather than a single child makes the whole inflated layout
        // scale and fade as one.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        titleView = (TextView) findViewById(R.id.dialog_title);
        messageView = (TextView) findViewById(R.id.dialog_message);

        negativeButton = (TextView) findViewById(R.id.negative);
        positiveButton = (TextView) findViewById(R.id.positive);

        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        // Must run after the findViewById calls, because every setter skips the view while it is
        // null and only records the value.
        applyState();
        applyType(type, true);
    }

    /**
     * Each text setter recomputes its view's visibility and rewrites the matching flag, so the
     * visibility calls that follow re-apply those flags. For example, with titleText "A",
     * setTitleText shows the title and stores true, and setTitleVisible(true) keeps it shown.
     */
    private void applyState() {
        setTitleText(titleText);
        setMessageText(messageText);
        setPositiveText(positiveText);
        setExtraId(extraId);
        setNegativeText(negativeText);

        setPositiveVisible(positiveVisible);
        setMessageVisible(messageVisible);
        setTitleVisible(titleVisible);

        setNegativeWidth(negativeWidth);
        setPositiveWidth(positiveWidth);
    }

    private void showNegativeButton() {
        negativeButton.setVisibility(View.VISIBLE);
    }

    /**
     * With isFirg true, as called from onCreate, only the type is recorded; with false the method
     * also shows the negative button and calls onEnterFinished.
     */
    private void applyType(int type, boolean isFirg) {
        this.type = type;
        if (contentView != null) {
            if (!isFirg) {
                showNegativeButton();
            }

            switch (this.type) {
                default:
                    break;
            }
        }
        if (!isFirg) {
            onEnterFinished();
        }
    }

    private void onEnterFinished() {
    }

    public CYZSAlertDialog setTitleText(String titleText) {
        this.titleText = titleText;
        // Visibility follows the text: a null text, or any call made before onCreate while
        // titleView is null, hides the title and stores false.
        if (titleView != null && this.titleText != null) {
            setTitleVisible(true);
            titleView.setText(this.titleText);
        } else {
            setTitleVisible(false);
        }
        return this;
    }

    public CYZSAlertDialog setMessageText(String messageText) {
        this.messageText = messageText;
        if (messageView != null && this.messageText != null) {
            setMessageVisible(true);
            // The 30 dp side padding relies on titleText already being final, which applyState
            // ensures by setting the title before the message.
            if (titleText == null)
                messageView.setPadding(ScreenUtils.dpToPx(30), 0, ScreenUtils.dpToPx(30), 0);
            messageView.setText(this.messageText);
        } else {
            setMessageVisible(false);
        }
        return this;
    }

    public CYZSAlertDialog setPositiveVisible(boolean visible) {
        this.positiveVisible = visible;
        if (positiveButton != null) {
            positiveButton.setVisibility(this.positiveVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CYZSAlertDialog setTitleVisible(boolean visible) {
        this.titleVisible = visible;
        if (titleView != null) {
            titleView.setVisibility(this.titleVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CYZSAlertDialog setMessageVisible(boolean visible) {
        this.messageVisible = visible;
        if (messageView != null) {
            messageView.setVisibility(this.messageVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CYZSAlertDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        // As with the title, a null text or a missing view hides the positive button.
        if (positiveButton != null && this.positiveText != null) {
            setPositiveVisible(true);
            positiveButton.setText(this.positiveText);
        } else {
            setPositiveVisible(false);
        }
        return this;
    }

    public CYZSAlertDialog setExtraId(Integer id) {
        this.extraId = id;
        return this;
    }

    public CYZSAlertDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        // This setter never changes the negative button's visibility; a null text leaves the
        // previous label in place.
        if (negativeButton != null && this.negativeText != null) {
            negativeButton.setText(this.negativeText);
        }
        return this;
    }

    /**
     * 设置按钮的宽度，width 不大于 0 时忽略
     */
    public CYZSAlertDialog setNegativeWidth(int width) {
        // The stored width is replayed by applyState, so a width set before show reaches the
        // button once it is inflated.
        this.negativeWidth = width;
        if (negativeButton != null) {
            if (width > 0)
                negativeButton.getLayoutParams().width = width;
        }
        return this;
    }

    /**
     * 设置按钮的宽度，width 不大于 0 时忽略
     */
    public CYZSAlertDialog setPositiveWidth(int width) {
        this.positiveWidth = width;
        if (positiveButton != null) {
            if (width > 0)
                positiveButton.getLayoutParams().width = width;
        }
        return this;
    }

    public CYZSAlertDialog setPositiveListener(DialogClickListener l) {
        this.positiveListener = l;
        return this;
    }

    public CYZSAlertDialog setNegativeListener(DialogClickListener l) {
        this.negativeListener = l;
        return this;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Without a listener, either button runs the animated dismiss; with a listener, the dialog
        // stays open unless the listener closes it, for example by calling dismissDialog.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.positive) {
            if (positiveListener != null) positiveListener.onClick(this);
            else dismissDialog();
        } else if (v.getId() == R.id.negative) {
            if (negativeListener != null) negativeListener.onClick(this);
            else dismissDialog();
        }
    }

    @Override
    public void cancel() {
        // The real Dialog.cancel runs only after the exit animation, through
        // cancelWithoutAnimation.
        startExitAnimation(true);
    }

    public void dismissDialog() {
        startExitAnimation(false);
    }

    private void startExitAnimation(boolean isCanceled) {
        cancelling = isCanceled;
        // Call only after onCreate, since both views are null before it. The 120 ms fade on the
        // negative button drives the window alpha while the content plays the exit set, and only
        // the end of the exit set triggers the close.
        negativeButton.startAnimation(fadeAnimation);
        contentView.startAnimation(exitAnimation);
    }

    // 退出动画结束后真正取消对话框
    void cancelWithoutAnimation() {
        // Calling super bypasses the cancel() override above, so no second exit animation starts.
        super.cancel();
    }
}
