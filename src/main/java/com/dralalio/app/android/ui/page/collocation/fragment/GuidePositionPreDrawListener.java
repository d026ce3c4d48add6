/*
 * Waits for a draw pass in which the guide trigger has been laid out. It then asks the host
 * CollocationActivity to show the guide at a vertical offset and removes itself. Passes where the
 * activity is not a CollocationActivity, or the trigger's top is still 0, leave the listener in
 * place.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.view.ViewTreeObserver;

import com.dralalio.app.android.ui.page.collocation.CollocationActivity;
import com.dralalio.common.util.ScreenUtils;

class GuidePositionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CollocationSuitStub stub;

    GuidePositionPreDrawListener(CollocationSuitStub stub) {
        this.stub = stub;
    }

    @Override
    public boolean onPreDraw() {
        if (stub.activity != null && stub.activity instanceof CollocationActivity) {
            // The offset is tabContainer's bottom plus the trigger's top plus a net 40dp. For
            // example, 200px + 300px + 120px at 3x density gives 620px.
            if (stub.guideTrigger.getTop() != 0) {
                int[] mGuideChildRectInWindow = new int[2];
                stub.guideTrigger.getLocationInWindow(mGuideChildRectInWindow);// 获取在当前窗口内的绝对坐标
                int[] mGuideChildRectInScreen = new int[2];
                stub.rootView.getLocationOnScreen(mGuideChildRectInScreen);
                ((CollocationActivity) stub.activity).showGuide(stub.tabContainer.getBottom() + stub.guideTrigger
                        .getTop() + ScreenUtils.dpToPx(50.0F) - ScreenUtils.dpToPx(10.0F));
                stub.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }
        // Returns true, so the current frame is drawn whether or not the guide was shown.
        return true;
    }
}
