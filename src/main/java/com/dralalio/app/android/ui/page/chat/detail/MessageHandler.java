/*
 * Applies the results of message requests on the handler's thread. Every message dismisses the
 * loading state and ends the pull-to-refresh; code 2 shows an error toast, and codes 1 and 3
 * append a list of chats, redraw the list and scroll to the end. The activity is held through a
 * WeakReference, so messages that arrive after it has been collected are dropped.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.lang.ref.WeakReference;
import java.util.List;

class MessageHandler extends Handler {
    private final WeakReference<MessageBoardActivity> activityRef;

   MessageHandler(MessageBoardActivity finter) {
        super();
        activityRef = new WeakReference<MessageBoardActivity>(finter);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        MessageBoardActivity boardActivity= activityRef.get();
        if (boardActivity != null){
            boardActivity.hideLoading();
            boardActivity.refreshListView.onRefreshComplete();


            // Case 1 (a sent text) clears the input, then goes on to list handling; case 3 goes
            // there directly.
            switch (message.what) {
                case 1:
                    //处理分页数据
                    boardActivity.commentWidget.clearInput();
                    break;
                case 2:
                    //处理网络连接错误请求
                    if (null != message.obj) {
                        // When present, the text is the failed request's exception message;
                        // otherwise the generic network error string is shown.
                        ImageLoadUtils.showToast(message.obj.toString());
                    } else {
                        ImageLoadUtils.showResToast(R.string.network_error);
                    }
                    return;
                case 3:
                    break;
                default:
                    return;
            }

            // A message without a list, or with an empty one, stops here, and clearSubject is not
            // called.
            if(message.obj == null || !(message.obj instanceof List)){
                return;
            }
            List<CYZSChat> chatVector = (List<CYZSChat>) message.obj;
            if (chatVector == null || chatVector.size() == 0) {
                return;
            }
            //添加新数据到这里
            boardActivity.chatDataManager.dataList.addAll(chatVector);
            boardActivity.commentWidget.setPanelMode(true, false);
            boardActivity.lastScrollPosition = boardActivity.chatDataManager.dataList.size();
            boardActivity.adapter.notifyDataSetChanged();
            boardActivity.scrollToBottom(50);

            //查询成功之后清空留言
            boardActivity.clearSubject();
        }

    }
}
