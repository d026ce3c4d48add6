/*
 * Runnable that puts the search image back at its resting offset, reaching the image through the
 * animation listener that posted it.
 */
package com.dralalio.app.android.ui.page.icy.home.widget;

/**
 * ICY - 首页 - search小图恢复原位操作
 */
class ICYSearchImageRestoreTask implements Runnable {

    final ICYSearchImageAnimListener restoreTarget;

    ICYSearchImageRestoreTask(ICYSearchImageAnimListener restoreTarget) {
        this.restoreTarget = restoreTarget;
    }

    @Override
    public void run() {
        restoreTarget.searchImage.resetPosition();
    }

}
