/*
 * Runnable that first checks whether the widget has a callback. If it does, it reports the panel
 * as toggled open and then shows the anchor view; if not, it does nothing.
 */
package com.dralalio.app.android.widget;

/**
 *
 * 延后执行pannel弹起
 *
 */
class DelayedPanelRunnable implements Runnable {

    final BottomSmileyCommentWidget commentWidget;

    DelayedPanelRunnable(BottomSmileyCommentWidget parent) {
        commentWidget = parent;
    }


    @Override
    public void run() {
        if(commentWidget.callback != null) {
            commentWidget.callback.onToggle(true);

            //显示elem坐标
            commentWidget.showAnchorView();
        }
    }
}
