/*
 * Runnable that refocuses the comment widget's input, opens the soft keyboard for it, and then
 * marks the widget's views as shown.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.utils.ImageLoadUtils;

class ShowKeyboardRunnable implements Runnable {

    final BottomSmileyCommentWidget commentWidget;


    ShowKeyboardRunnable(BottomSmileyCommentWidget widget) {
        commentWidget = widget;
    }


    @Override
    public void run() {
        //先恢复输入框焦点，再弹出键盘
        commentWidget.contentInput.requestFocus();
        ImageLoadUtils.showSoftInput(commentWidget.context, commentWidget.contentInput);

        commentWidget.updateViewsVisibility(true);
    }
}
