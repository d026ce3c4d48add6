/*
 * Turns a horizontal fling into a single step of the gallery, for a carousel of adverts. The drag
 * direction is taken from the x coordinates of the two touch events and sent to onKeyDown as a
 * D-pad key, so each fling moves by one item, whatever its speed.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.dralalio.app.android.utils.LogUtil;

/**
 * 功能描述：覆写gallery部分手势，使其完成轮播手势效果
 */
public class AdvertGallery extends Gallery {

    public AdvertGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdvertGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertGallery(Context context) {
        super(context);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A rightward drag (endX > startX) becomes KEYCODE_DPAD_LEFT, the previous item. Velocity
        // is ignored, and Gallery's own momentum scroll never runs because super.onFling is not
        // called.
        boolean isForwardFling = isFlingForward(e1, e2);
        int keyCode = isForwardFling ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        LogUtil.debug("幻灯滑动 onFling = " + keyCode);
        onKeyDown(keyCode, null);
        return true;
    }

    /**
     * 判断是否向右滑动
     *
     * @return true 向右   false 向左
     */
    private boolean isFlingForward(MotionEvent e1, MotionEvent e2) {
        float startX = e1.getX();
        float endX = e2.getX();
        return endX > startX;
    }
}
