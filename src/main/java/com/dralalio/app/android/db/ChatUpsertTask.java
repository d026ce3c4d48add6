/*
 * Batch callable for ChatDb.saveChats: skips chats whose messageJson is null or empty, sets
 * viewUserId on the rest to the owner given at construction, then upserts them. For three chats
 * where one has an empty messageJson, two rows are written and the skipped object is left
 * unchanged.
 */
package com.dralalio.app.android.db;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSChat;

import java.util.List;
import java.util.concurrent.Callable;

final class ChatUpsertTask implements Callable<Object> {
    final List items;
    final String viewUserId;

    ChatUpsertTask(List list, String viewUserId) {
        this.items = list;
        this.viewUserId = viewUserId;
    }

    @Override
    public Object call() throws Exception {
        for (CYZSChat item : (List<CYZSChat>) items) {
            if (TextUtils.isEmpty(item.messageJson)) {
                continue;
            }
            // Overwrites whatever viewUserId the item carried, changing the caller's objects in
            // place.
            item.viewUserId = viewUserId;
            ChatDb.chatDao.createOrUpdate(item);
        }
        return null;
    }
}
