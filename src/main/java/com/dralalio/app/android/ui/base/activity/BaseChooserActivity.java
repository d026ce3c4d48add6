/*
 * Base activity for chooser screens: it turns the status bar off before the parent onCreate runs,
 * and closes the screen on any touch that reaches the activity or on a cancel click.
 */
package com.dralalio.app.android.ui.base.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * Description : 选择器的Activity的基类
 */
public class BaseChooserActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    public void cancel(View view) {
        finish();
    }
}
