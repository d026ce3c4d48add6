/*
 * Loads the paged chat conversation list over the network through ChatController and caches it in
 * ChatGroupDb. ChatGroupCallback parses each reply back into this accessor, and hasLocalData can
 * answer from the database page that starts at getTotalNum().
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSChatGroup;
import com.dralalio.app.android.controller.ChatController;
import com.dralalio.app.android.db.ChatGroupDb;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

/**
 * 聊天会话列表加载数据
 */
public class ChatGroupDataAccessor extends BaseDataLoader<CYZSChatGroup> {
    /**
     * Obtained once per accessor from the app-wide base context.
     */
    private ChatController chatGroupController = ChatController.getInstance(AppContext.baseContext);
    public int unreadCount;
    /**
     * Left null by the no-arg constructor, in which case ChatGroupCallback delivers results on the
     * network callback's thread.
     */
    public BaseActivity activity;

    public ChatGroupDataAccessor(BaseActivity activity) {
        this.activity = activity;
    }
    public ChatGroupDataAccessor() {

    }

    @Override
    protected boolean isPaged() {
        return true;
    }

    @Override
    protected boolean isDbFirst() {
        return false;
    }

    @Override
    public void loadData(ResultCallback<CYZSChatGroup> callback, boolean isLoadMore) {
        // The page size here is a fixed 20, while hasLocalData reads its page size from
        // getPageSize().
        chatGroupController.getUserList(getPage(isLoadMore), 20, new ChatGroupCallback(this, callback, isLoadMore));
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        // The offset is the number of items already loaded, so each call reads the next database
        // page.
        List<CYZSChatGroup> chatGroups = ChatGroupDb.queryPage(getTotalNum(), getPageSize());
        if (chatGroups.isEmpty()) {
            return false;
        }
        // The local path passes 0 as the last getAppendNum argument, and the network path passes
        // 1.
        callback.onResult(DataMessage.ofList(chatGroups.size(), getAppendNum(true, chatGroups, 0),
                getTotalNum(), dataList));
        return true;
    }

    @Override
    protected void onPreLoad(List models, int type) {
        if (1 == type) {
            // A type-1 batch when currentPage is 2 replaces every stored group. Any other page is
            // written with saveAll.
            if (2 == currentPage) {
                ChatGroupDb.replaceAll(models);
            } else {
                ChatGroupDb.saveAll(models);
            }
        }
    }

    @Override
    protected void onPostLoad(List models, int type) {
        if (1 == type) {
            ChatGroupDb.replaceAll(models);
        }
    }
}
