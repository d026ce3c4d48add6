/*
 * LinearLayout that can be registered as a LifecycleListener. Every lifecycle callback is empty,
 * so the layout does nothing on lifecycle events until a subclass overrides them.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dralalio.app.android.utils.lifecycle.LifecycleListener;

/**
 * a LinearLayout with Lifecycle callback(empty implementation)
 *
 */
public class CYZSLinearLayout extends LinearLayout implements LifecycleListener {
    public CYZSLinearLayout(Context context) {
        super(context);
    }

    public CYZSLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CYZSLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each callback here is a no-op. A subclass that needs one overrides it, and no saved state is
     * written or restored by this class.
     */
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

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
