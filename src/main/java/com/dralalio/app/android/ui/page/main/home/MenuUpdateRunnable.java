/*
 * Applies a parsed menu on the UI thread: it sets the fragment's state to 1, applies the menu to
 * the fragment, and then notifies the main activity. The menu may be null when parsing failed.
 */
package com.dralalio.app.android.ui.page.main.home;

import com.dralalio.app.android.bean.CYZSMenu;
import com.dralalio.app.android.ui.page.main.MainActivity;

/**
 * 更新菜单数据Runnable
 */
class MenuUpdateRunnable implements Runnable {

    final MenuCallback outer;

    final CYZSMenu menu;

    MenuUpdateRunnable(final MenuCallback outer, final CYZSMenu menu) {
        this.outer = outer;
        this.menu = menu;
    }

    @Override
    public void run() {
        outer.fragment.setState(1);
        outer.fragment.applyMenu(menu);
        ((MainActivity) outer.fragment.activity).onMenuUpdated(menu);
    }

}
