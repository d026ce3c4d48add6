/*
 * Same empty LifecycleListener callbacks as CYZSLinearLayout, built on ResizeRelativeLayout, whose
 * behaviour all three constructors inherit. The layout does nothing on lifecycle events until a
 * subclass overrides them.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.dralalio.app.android.utils.lifecycle.LifecycleListener;

/**
 * a RelativeLayout with Lifecycle callback(empty implementation)
 *
 */
public class CYZSRelativeLayout extends ResizeRelativeLayout implements LifecycleListener {
    public CYZSRelativeLayout(Context context) {
        super(context);
    }

    public CYZSRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CYZSRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Nothing is written to outState, so a subclass must save any state it needs itself.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
