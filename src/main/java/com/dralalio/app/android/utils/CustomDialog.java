/*
 * Dialog that inflates a layout chosen by the caller and wires up to two buttons by view id: a
 * click on the right or left button calls the matching CustomDialogListener with this dialog, or
 * dismisses it when no listener is set. Layout and button ids come from the five-argument
 * constructor and are applied in onCreate, so listeners can be set any time before the click. A
 * layout id of 0 skips inflation and a button id of -1 skips that button.
 */
package com.dralalio.app.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 自定义一个对话框类继承自Dialog，使用户能使用自己布局，同时具备基本的左右按钮及点击监听事件
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept to obtain the LayoutInflater in onCreate.
     */
    private Context context;
    private CustomDialogListener leftClickListener;
    private CustomDialogListener rightClickListener;
    private View leftButton;
    private View rightButton;
    private int layoutId;
    /**
     * -1 means no button; the one-argument constructor keeps this default, so no buttons are wired
     * there.
     */
    private int leftButtonId = -1;
    private int rightButtonId = -1;

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialog(Context context, int theme, int layoutId, int leftButtonId,
                        int rightButtonId) {
        super(context, theme);
        this.context = context;
        this.layoutId = layoutId;
        this.rightButtonId = rightButtonId;
        this.leftButtonId = leftButtonId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutId != 0) {
            // Inflated without a parent, so the root view's layout params are not taken from a
            // container.
            View view = inflater.inflate(layoutId, null);
            setContentView(view);
        }
        if (leftButtonId != -1) {
            // The id must exist in the inflated layout, since setOnClickListener is called on the
            // result directly.
            leftButton = findView(leftButtonId);
            leftButton.setOnClickListener(this);
        }
        if (rightButtonId != -1) {
            rightButton = findView(rightButtonId);
            rightButton.setOnClickListener(this);
        }
    }

    /**
     * The unchecked cast lets callers assign without casting; a wrong view type fails with
     * ClassCastException at the caller's assignment.
     */
    public <E extends View> E findView(int resViewId) {
        return (E) super.findViewById(resViewId);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO analytics agent before any handling.
        VdsAgent.onClick(this, v);
        // Clicks that arrive after the dialog is gone are dropped.
        if (!isShowing()) {
            return;
        }
        // Right is checked first, so if both ids were the same only the right action would run.
        if (v.getId() == rightButtonId) {
            if (rightClickListener != null) {
                // With a listener set, closing the dialog is up to the listener.
                rightClickListener.onDialogAction(this);
            } else {
                dismiss();
            }
        } else if (v.getId() == leftButtonId) {
            if (leftClickListener != null) {
                leftClickListener.onDialogAction(this);
            } else {
                dismiss();
            }
        }
    }

    public void setGravity(int gravity) {
        Window dialogWindow = getWindow();
        // The same attributes object is written back, so only the gravity changes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(gravity);
        dialogWindow.setAttributes(lp);
    }

    public void setCancelOnTouchOutside(boolean bool) {
        setCanceledOnTouchOutside(bool);
    }

    public void setRightClickListener(CustomDialogListener rightListener) {
        this.rightClickListener = rightListener;
    }

    public void setLeftClickListener(CustomDialogListener leftListener) {
        this.leftClickListener = leftListener;
    }

    @Override
    public void dismiss() {
        // Guarded so dismissing a dialog that is not showing does nothing.
        if (isShowing())
            super.dismiss();
    }
}
