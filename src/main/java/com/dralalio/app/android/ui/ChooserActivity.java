/*
 * Base for chooser screens: any touch no view consumes, or the cancel handler, simply finishes the
 * activity.
 */
package com.dralalio.app.android.ui;

import android.view.MotionEvent;
import android.view.View;

import com.dralalio.app.android.ui.activity.BaseActivity;

/**
 * 点击任意位置或取消即关闭的选择界面
 */
public class ChooserActivity extends BaseActivity {

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
    
    public void cancel(View view) {
        finish();
    }
}
