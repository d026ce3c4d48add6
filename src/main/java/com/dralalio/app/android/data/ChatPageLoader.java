/*
 * Pages through the chat with targetId. It requests pages from ChatController, and
 * ChatResponseCallback feeds each reply back into addLoadedChats. addLoadedChats drops chats
 * already in dataList, sorts the rest by time and chat id, and sets showTime marks through
 * markShowTimes. It then replaces the list, inserts the batch at its head or appends it at its
 * tail. Chats cached in ChatDb are parsed back by hasLocalData and take the same path with status
 * 0, while onPreLoad and onPostLoad write only status 1 (server) data to ChatDb. firstTime and
 * lastGroupTime carry marking state between batches, so the order in which batches reach
 * addLoadedChats decides the marks.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSChat;
import com.dralalio.app.android.controller.ChatController;
import com.dralalio.app.android.db.ChatDb;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPageLoader extends BaseDataLoader {

    /**
     * When set, ChatResponseCallback merges replies on this activity's UI thread; when null, it
     * merges them on the thread that delivers the reply.
     */
    public BaseActivity activity;
    /**
     * 获取聊天数据的Id
     */
    String targetId;
    /**
     * 获取聊天数据的标题
     */
    public String title;

    private ChatController chatController;
    /**
     * Time of the first chat in the latest first batch or head-inserted batch; markShowTimes
     * compares a new head batch's last mark against it.
     */
    public int firstTime;
    /**
     * Time of the last showTime mark set so far; tail-appended batches keep spacing their marks
     * from it.
     */
    public int lastGroupTime;

    @Override
    public void onSuccess(ResultCallback resultCallback) {
        // Starts a load through the same cache-or-server choice as loadMore.
        loadMore(resultCallback);
    }

    /**
     * 构造函数
     */
    public ChatPageLoader(BaseActivity activity, String targetId) {
        this.chatController = ChatController.getInstance(AppContext.baseContext);
        this.activity = activity;
        this.targetId = targetId;
    }

    /**
     * 加载更多聊天数据
     */
    @Override
    public void loadData(ResultCallback resultCallback, boolean refresh) {
        // With refresh true and chats loaded, sends the id of dataList[0] and the reply is
        // inserted at the head. With refresh true on an empty list the id is empty and the reply
        // is appended. With refresh false the reply replaces the list.
        loadChats(resultCallback, refresh, getLastChatId(refresh));
    }

    /**
     * 加载更早的聊天数据
     */
    public void loadOlder(ResultCallback<CYZSChat> result) {
        // An empty chat id with refresh true makes addLoadedChats take the appendOlderChats path,
        // adding the reply at the tail.
        loadChats(result, true, "");
    }

    /**
     * 具体加载聊天数据
     */
    private void loadChats(ResultCallback<CYZSChat> result, boolean refresh, String chatId) {
        // refresh and chatId travel with the callback and come back as newLoad and lastChatId in
        // addLoadedChats.
        chatController.getChatList(targetId, chatId, getPageSize(), new ChatResponseCallback(this, refresh, chatId, result));
    }

    /**
     * 获取最后一条聊天数据
     */
    private String getLastChatId(boolean refresh) {
        String lastChatId = "";
        if (refresh) {
            if (!dataList.isEmpty()) {
                lastChatId = ((CYZSChat) dataList.get(0)).chatId;
            }
        }
        return lastChatId;
    }

    /**
     * 设置获取聊天数据的Id
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * 刷新聊天列表
     *
     * @param newLoad        true:追加到已有的聊天数据 false:替换已有的聊天数据
     * @param lastChatId     最后一条聊天数据的Id
     * @param chats          数据列表
     * @param dataLoadStatus 数据加载状态
     */
    public int addLoadedChats(boolean newLoad, String lastChatId, List<CYZSChat> chats, int dataLoadStatus) {
        int appendCount;
        // newLoad true keeps existing chats; false discards them and rebuilds the list from this
        // batch.
        if (newLoad) {
            // Only server batches (status 1) advance currentPage and totalNum; cached batches from
            // hasLocalData pass status 0 and leave both unchanged. currentPage is raised before
            // onPreLoad, which checks it.
            if (dataLoadStatus == 1) {
                currentPage++;
                totalNum += chats.size();
                LogUtil.debug("-------- now add  mLoadNum = " + totalNum);
            }
            // An empty id sends the batch to the tail, a non-empty one to the head; either path
            // counts only chats not already in dataList.
            if (TextUtils.isEmpty(lastChatId)) {
                appendCount = appendOlderChats(chats, dataLoadStatus);
            } else {
                appendCount = prependNewChats(chats, dataLoadStatus);
            }
        } else {
            currentPage++;
            // totalNum restarts at the raw batch size, counted before removeRepeats drops repeats.
            totalNum = chats.size();
            LogUtil.debug("-------- now mLoadNum = " + totalNum);
            appendCount = replaceChats(chats, dataLoadStatus);
        }
        // The head and tail paths return how many chats were new; the replace path returns the
        // list size after replacement.
        return appendCount;
    }

    /**
     * 覆盖缓存的聊天数据
     */
    private int replaceChats(List<CYZSChat> chats, int dataLoadStatus) {
        // A null batch leaves dataList untouched but still runs onPostLoad and returns the current
        // size.
        if (chats != null) {
            removeRepeats(chats);
            // Clearing before markShowTimes makes it take its empty-list branch, which resets both
            // time marks and marks this batch from scratch.
            dataList.clear();
            Comparator<CYZSChat> comparator = createComparator();
            if (comparator != null) {
                Collections.sort(chats, createComparator());
            }
            markShowTimes(chats, false, false);
            dataList.addAll(chats);
        }
        // Passes the whole dataList, so a server batch overwrites the stored chats for targetId.
        onPostLoad(dataList, dataLoadStatus);
        return dataList.size();
    }

    /**
     * 添加新刷新的数据，并从头开始显示
     */
    private int prependNewChats(List<CYZSChat> chats, int dataLoadStatus) {
        List<CYZSChat> toShowList = new ArrayList<>();
        int appendCount = 0;
        for (CYZSChat chat : chats) {
            // Uses CYZSChat.equals and checks only against dataList, not against other chats in
            // the same batch.
            if (!dataList.contains(chat)) {
                toShowList.add(chat);
                appendCount++;
            }
        }
        Comparator<CYZSChat> comparator = createComparator();
        if (comparator != null) {
            Collections.sort(toShowList, createComparator());
        }
        // Marks are set before the insert, while dataList still holds only the older chats; if
        // dataList is empty, markShowTimes takes its first-batch branch instead.
        markShowTimes(toShowList, true, false);
        dataList.addAll(0, toShowList);
        // The caller's list is rewritten to the filtered chats, so sizes read from it afterwards
        // count only new chats.
        chats.clear();
        chats.addAll(toShowList);
        onPreLoad(toShowList, dataLoadStatus);
        return appendCount;
    }

    /**
     * 在聊天数据的尾部按顺序显示更早的数据
     */
    private int appendOlderChats(List<CYZSChat> chats, int dataLoadStatus) {
        List<CYZSChat> filter = new ArrayList<>();
        int appendCount = 0;
        for (CYZSChat chat : chats) {
            if (!dataList.contains(chat)) {
                filter.add(chat);
                appendCount++;
            }
        }
        Comparator<CYZSChat> comparator = createComparator();
        if (comparator != null) {
            Collections.sort(filter, createComparator());
        }
        // lastNew continues from lastGroupTime, so marks stay at least 600 apart across batches.
        markShowTimes(filter, false, true);
        dataList.addAll(filter);
        chats.clear();
        chats.addAll(filter);
        onPreLoad(filter, dataLoadStatus);
        return appendCount;
    }

    @Override
    protected boolean shouldUpdate() {
        // Because this returns true and isDbFirst returns false, a connected loadMore goes
        // straight to the server without showing cached chats first.
        return true;
    }

    @Override
    protected boolean isDbFirst() {
        return false;
    }

    @Override
    protected boolean hasLocalData(ResultCallback resultCallback) {
        List<CYZSChat> chats;
        List<CYZSChat> dbChats = ChatDb.getChats(targetId);
        // Returns true whenever ChatDb has rows for targetId, even if none of their messageJson
        // parses.
        if (!dbChats.isEmpty()) {
            chats = new ArrayList<>();
            for (CYZSChat chat : dbChats) {
                if (chat != null && !TextUtils.isEmpty(chat.messageJson)) {
                    try {
                        //解析成对应的数据类型
                        List<CYZSChat> parseToChatList = CYZSChat.parseToObject(new JSONObject(chat.messageJson));
                        if (parseToChatList != null) {
                            if (parseToChatList.size() > 0) {
                                chats.addAll(parseToChatList);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Status 0 with an empty id appends the cached chats at the tail without counting
            // pages or writing back to ChatDb.
            int appendNum = addLoadedChats(true, "", chats, 0);
            // The first count is the number of stored rows, not the number of parsed chats.
            resultCallback.onResult(DataMessage.ofList(dbChats.size(), appendNum, getTotalNum(), dataList));
            return true;
        }
        return false;
    }

    @Override
    protected void onPreLoad(List chats, int status) {
        if (1 == status) {
            // Only when currentPage is 2 after the increment does the stored chat set for targetId
            // get replaced, and then by this filtered batch alone.
            if (2 == currentPage) {
                ChatDb.replaceChats(chats, targetId);
            }
        }
    }

    @Override
    protected void onPostLoad(List chats, int status) {
        if (1 == status) {
            ChatDb.replaceChats(chats, targetId);
        }
    }

    @Override
    public void loadMore(ResultCallback resultCallback) {
        // Every branch ends in loadData(resultCallback, true) except those where hasLocalData
        // finds cached chats.
        if (loadedFromDb) {
            cacheFirst = true;
            if (AppContext.isNetworkConnected()) {
                if (shouldUpdate()) {
                    LogUtil.debug("should update data,so get data from server");
                    cacheFirst = false;
                    if (isDbFirst()) {
                        hasLocalData(resultCallback);
                    }
                    loadData(resultCallback, true);
                } else {
                    LogUtil.debug("should not update data,so get data from db");
                    loadedFromDb = hasLocalData(resultCallback);
                    if (!loadedFromDb) {
                        LogUtil.debug("load db failed,so get data from server");
                        loadData(resultCallback, true);
                    }
                }
            } else {
                LogUtil.debug("no network,so get data from db");
                loadedFromDb = hasLocalData(resultCallback);
                if (!loadedFromDb) {
                    loadData(resultCallback, true);
                }
            }
        } else {
            LogUtil.debug("getNextData,get data from db failed,so get next data from server");
            loadData(resultCallback, true);
        }
    }

    /**
     * Walks dataList from the end toward the start and stops at the first chat with userType 16.
     * Of the userType 1 chats passed on the way, the one nearest that stop wins. Example:
     * userTypes 1(t=100), 16, 1(t=200), 2, 1(t=300) give 200. With no userType 1 after the last 16
     * it returns 0.
     */
    public int findLastIncomingTime() {
        int lastIncomingTime = 0;
        // 从尾部向前查找，遇到userType为16的数据时停止
        for (int i = dataList.size() - 1; i >= 0; i--) {
            CYZSChat next = (CYZSChat) dataList.get(i);
            if (next.userType == 16) {
                break;
            } else if (next.userType == 1) {
                lastIncomingTime = next.time;
            }
        }
        return lastIncomingTime;
    }

    /**
     * 添加数据显示时间
     *
     * @param chats   要显示的聊天数据
     * @param addNew  true:新的数据从数据列表中的第一条数据开始添加 false:不从头添加
     * @param lastNew true:更早的数据从数据列表的尾部添加 false:不从尾部添加
     */
    public void markShowTimes(List<CYZSChat> chats, boolean addNew, boolean lastNew) {
        if (chats != null) {
            if (0 != chats.size()) {
                // First-batch branch: the first chat with a non-zero time is marked, then each
                // chat at least 600 after the previous mark. Example: times 1000, 1300, 1700, 1800
                // mark 1000 and 1700, leaving lastGroupTime 1700.
                if (dataList == null || dataList.size() == 0) {
                    int lastMarkTime = 0;
                    int interval = 600;
                    resetTimeMarks();
                    for (int i = 0; i < chats.size(); i++) {
                        CYZSChat chat = chats.get(i);
                        if (chat.time != 0) {
                            if (lastMarkTime == 0) {
                                lastMarkTime = chat.time;
                                chat.showTime = chat.time;
                            } else if (chat.time - lastMarkTime >= interval) {
                                lastMarkTime = chat.time;
                                chat.showTime = chat.time;
                            }
                        }
                    }
                    lastGroupTime = lastMarkTime;
                    // Taken from the first chat even if its time is 0.
                    firstTime = chats.get(0).time;
                } else {
                    // lastNew is checked first, so with both flags true only the tail rule runs;
                    // with neither flag and a non-empty list, no marks are set.
                    if (lastNew) {
                        int lastMarkTime = lastGroupTime;
                        int interval = 600;
                        for (int i = 0; i < chats.size(); i++) {
                            CYZSChat chat = chats.get(i);
                            if (chat.time != 0 && chat.time - lastMarkTime >= interval) {
                                lastMarkTime = chat.time;
                                chat.showTime = chat.time;
                            }
                        }
                        lastGroupTime = lastMarkTime;
                    } else if (addNew) {
                        int interval = 600;
                        int firstMarkTime = 0;
                        // Starts at the last index and ends as the index of the last chat marked
                        // in the loop below.
                        int indexOfFirstMarkChat = chats.size() - 1;
                        for (int i = 0; i < chats.size(); i++) {
                            CYZSChat chat = chats.get(i);
                            // firstMarkTime starts at 0, so the first chat with a time of at least
                            // 600 is marked.
                            if (chat.time != 0 && chat.time - firstMarkTime >= interval) {
                                firstMarkTime = chat.time;
                                chat.showTime = chat.time;
                                indexOfFirstMarkChat = i;
                            }
                        }
                        if (chats.size() > 1) {
                            CYZSChat nextMarkedChat = chats.get(indexOfFirstMarkChat);
                            // 1.5 * interval / 10 is 90.0, so a last mark within 90 after the
                            // previous firstTime, or before it, is cleared. Example: firstTime
                            // 5000 and times 4000, 4700, 4950 mark 4000 and 4700; 4700 - 5000 =
                            // -300 clears 4700's mark.
                            if (nextMarkedChat.showTime - firstTime <= 1.5 * interval / 10) {
                                nextMarkedChat.showTime = 0;
                            }
                        }
                        // The batch's first chat becomes the head time for the next head insert.
                        firstTime = chats.get(0).time;
                    }
                }
            }
        }
    }

    /**
     * Drops repeated chats (by equals) from a freshly loaded batch, keeping the first of each.
     */
    private static void removeRepeats(List<CYZSChat> chats) {
        List<CYZSChat> unique = new ArrayList<>();
        for (CYZSChat chat : chats) {
            if (!unique.contains(chat)) {
                unique.add(chat);
            }
        }
        chats.clear();
        chats.addAll(unique);
    }

    /**
     * Called by the first-batch branch of markShowTimes, which then sets both values again from
     * the new batch.
     */
    public void resetTimeMarks() {
        lastGroupTime = 0;
        firstTime = 0;
    }

    /**
     * 排序
     */
    @Override
    protected Comparator<CYZSChat> createComparator() {
        // Returns a new comparator on each call; it sorts by ascending time and breaks ties by
        // chatId.
        return new ChatTimeComparator(this);
    }
}
