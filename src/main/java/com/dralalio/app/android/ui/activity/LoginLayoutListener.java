/*
 * Scrolls the login form so the input view stays above the soft keyboard. On each global layout it
 * compares the root view's height with the bottom of the visible window frame, and a gap of more
 * than 150 pixels counts as the keyboard being shown.
 */
package com.dralalio.app.android.ui.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dralalio.app.android.utils.LogUtil;

class LoginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginRegistActivity activity;
    final View scrollView;
    final View inputView;

    LoginLayoutListener(LoginRegistActivity activity, View scrollView, View inputView) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.inputView = inputView;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r将会被赋值成整个可见区域的大小
        scrollView.getWindowVisibleDisplayFrame(r);
        int heightDiff = scrollView.getRootView().getHeight() - r.bottom;

        //高度差超过150时视为软键盘已弹出，滚动使输入框露出
        if (heightDiff > 150) {

            /**
             * position[0]代表该元素在窗口中的横坐标;
             * position[1]代表该元素在窗口中的纵坐标;
             */

            int[] position = new int[2];
            try {
                //获取元素inputView在窗口中的位置
                inputView.getLocationInWindow(position);

                int ivBottom = position[1] + inputView.getHeight();

                // Scrolling by how far the input's bottom lies below the visible bottom brings it
                // into view; for example, an input bottom of 1800 with a visible bottom of 1200
                // scrolls to 600.
                int offset = ivBottom - r.bottom;
                scrollView.scrollTo(0, offset);
            } catch (Exception e) {
                LogUtil.debug("888——异常信息" + e.toString());
                // Any failure while measuring puts the scroll back at the top.
                scrollView.scrollTo(0, 0);
            }
        } else {
            // With no keyboard showing, the form returns to the top.
            scrollView.scrollTo(0, 0);
        }
    }
}
