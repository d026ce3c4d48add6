/*
 * Watches the list's height to infer the keyboard. A shrink posts UpdateHeightRunnable and any
 * other change posts HideInputRunnable, each 100 ms later on listContainer.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.RectCallback;

class LayoutChangeListener implements RectCallback {

    MessageBoardActivity boardActivity;
    LayoutChangeListener(MessageBoardActivity boardActivity){
        this.boardActivity = boardActivity;
    }
    @Override
    public void onLayoutChanged(int currentLeft, int currentHeight, int oldLeft, int oldHeight) {
        LogUtil.debugFormat("feedback list current height is %d,old height is %d", currentHeight, oldHeight);
        //软键盘弹出的时候处理一次。弹出软键盘之后，第一次判断成功会去掉高度之后显示。
        if(boardActivity.unreadCount == 0 && oldHeight > currentHeight){
            boardActivity.unreadCount  = oldHeight - currentHeight;
            boardActivity.commentWidget.setKeyboardHeight(boardActivity.unreadCount);
        }
        if(oldHeight > currentHeight){
            //修正一些列表位置状态。
            boardActivity.listContainer.postDelayed(new UpdateHeightRunnable(this),100);
        }else{
            boardActivity.listContainer.postDelayed(new HideInputRunnable(this),100);
        }
    }
}
