/*
 * Contract a suit test screen implements so other code can notify it that onBlogPageShown
 * happened, ask it to scroll, and give it its layout.
 */
package com.dralalio.app.android.ui.page.suit.test;

import com.dralalio.app.android.ui.page.suit.test.view.SuitTestLayout;

/**
 * 说明 搭配测试界面关联协议
 */
public interface SuitTestViewCallback {
    public abstract void onBlogPageShown();

    public abstract void scrollToPosition(int position);

    public abstract void bindLayout(SuitTestLayout layout);
}
