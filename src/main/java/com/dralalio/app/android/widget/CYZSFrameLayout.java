/*
 * A FrameLayout that can receive lifecycle callbacks through LifecycleListener, with each callback
 * left empty. Subclasses override only the ones they need. @CallSuper marks that each override is
 * expected to call the super method.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dralalio.app.android.utils.lifecycle.LifecycleListener;

public class CYZSFrameLayout extends FrameLayout implements LifecycleListener {

    public CYZSFrameLayout(Context context) {
        super(context);
    }

    public CYZSFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CYZSFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    @CallSuper
    public void onStart() {

    }

    @Override
    @CallSuper
    public void onPause() {

    }

    @Override
    @CallSuper
    public void onResume() {

    }

    @Override
    @CallSuper
    public void onStop() {

    }

    @Override
    @CallSuper
    public void onDestroy() {

    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {

    }
}
