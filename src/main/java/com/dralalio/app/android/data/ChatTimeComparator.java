/*
 * Orders chats by ascending time and, for equal times, by chatId string order. compareChats
 * returns the time difference itself, so 100 against 90 gives 10 and the first chat sorts after
 * the second.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSChat;

import java.util.Comparator;

class ChatTimeComparator implements Comparator {
    final ChatPageLoader loader;

    ChatTimeComparator(ChatPageLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareChats((CYZSChat) first, (CYZSChat) second);
    }

    /**
     * 根据聊天数据的发送时间进行排序
     *
     * @param chatBefore 要进行的比较的数据1
     * @param chatAfter  要进行的比较的数据2
     */
    public int compareChats(CYZSChat chatBefore, CYZSChat chatAfter) {
        if (chatBefore.time - chatAfter.time == 0) {
            return (chatBefore.chatId.compareTo(chatAfter.chatId));
        } else {
            return (chatBefore.time - chatAfter.time);
        }
    }
}
