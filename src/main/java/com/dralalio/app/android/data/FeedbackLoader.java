/*
 * Keeps the feedback conversation for one feedback type in the loader's list and marks which
 * messages get a time label. hasLocalData parses cached FeedbackDb rows and merges them; network
 * pages come through FeedbackResponseHandler into mergeResults with cache type 1. A merge with
 * resetCache true prepends only unseen items, otherwise it replaces the list; both sort by time
 * and run markShowTimes first. Network merges write the list back to FeedbackDb through onPreLoad
 * or onPostLoad.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.controller.FeedbackController;
import com.dralalio.app.android.db.FeedbackDb;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈加载器
 */
public class FeedbackLoader extends BaseDataLoader<CYZSFeedback> {

    public BaseActivity activity;
    private final int feedbackType;
    private FeedbackController feedbackController = FeedbackController.getInstance(AppContext.baseContext);

    /**
     * Time of the last item given a label; the doMark pass continues from it.
     */
    public int lastShowTime;
    /**
     * Time of the first item in the latest fresh-list or isTop pass; the isTop pass compares
     * against the previous value.
     */
    public int lastItemTime;
    public boolean hasMore;
    /**
     * Set once a reply of the service (type 6) has been loaded; no automatic reply is asked for after that.
     */
    public boolean hasServiceFeedback;

    public FeedbackLoader(BaseActivity activity, int feedbackType) {
        super();
        this.activity = activity;
        this.feedbackType = feedbackType;
    }

    @Override
    protected void loadData(ResultCallback<CYZSFeedback> callback, boolean isRefresh) {
        feedbackController.getFeedbackList(getPage(isRefresh), getPageSize(), feedbackType, new FeedbackResponseHandler(this, isRefresh, callback));
    }

    /**
     * Returns the count reported as new. With resetCache true only cache type 1 moves currentPage
     * and adds the batch size to totalNum; otherwise currentPage moves and totalNum becomes the
     * batch size. Example: totalNum 20 plus a network batch of 5 gives 25, duplicates included.
     */
    public int mergeResults(boolean resetCache, List<CYZSFeedback> items, int cacheType) {
        int result;
        if (resetCache) {
            if (cacheType == 1) {
                currentPage++;
                totalNum += items.size();
                LogUtil.debug("-------- now add  mLoadNum = " + totalNum);
            }
            result = addNewItems(items, cacheType);
        } else {
            currentPage++;
            totalNum = items.size();
            LogUtil.debug("-------- now mLoadNum = " + totalNum);
            result = replaceList(items, cacheType);
        }

        return result;
    }

    private int replaceList(List<CYZSFeedback> items, int cacheType) {

        if (items != null) {
            removeRepeats(items);
            // Clearing first leaves dataList empty, so markShowTimes takes its fresh-list branch
            // and recomputes every label.
            this.dataList.clear();
            Comparator comparator = createComparator();
            if (comparator != null) {
                Collections.sort(items, comparator);
            }
            markShowTimes(items, false, false);

            this.dataList.addAll(items);
        }
        // Runs even when items is null, so cache type 1 still writes the existing list to
        // FeedbackDb.
        onPostLoad(this.dataList, cacheType);

        return this.dataList.size();
    }

    private int addNewItems(List<CYZSFeedback> items, int cacheType) {

        List<CYZSFeedback> newItems = new ArrayList<CYZSFeedback>();

        int count = 0;
        for (CYZSFeedback item : items) {
            // Membership is by equals against the whole list; repeats inside the batch itself are
            // not filtered here.
            if (!this.dataList.contains(item)) {
                newItems.add(item);
                count++;
            }
        }

        Comparator comparator = createComparator();

        if (comparator != null) {
            Collections.sort(newItems, comparator);
        }

        markShowTimes(newItems, true, false);

        this.dataList.addAll(0, newItems);

        items.clear();

        items.addAll(newItems);

        // For cache type 1 this saves the whole list, but only when currentPage is 2 after the
        // increment in mergeResults.
        onPreLoad(this.dataList, cacheType);

        return count;
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSFeedback> callback) {
        List<CYZSFeedback> cachedItems = FeedbackDb.queryAll();

        if (cachedItems.isEmpty()) return false;


        List<CYZSFeedback> cyzsFeedbackList = new ArrayList<CYZSFeedback>();
        for (CYZSFeedback cyzsFeedback : cachedItems) {
            // Rows with empty JSON are skipped, and a row whose JSON fails to parse is logged and
            // skipped.
            if (cyzsFeedback != null && !TextUtils.isEmpty(cyzsFeedback.messageJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(cyzsFeedback.messageJson);
                    List<CYZSFeedback> cyzsFeedbackGroupList = CYZSFeedback.parseToObject(jsonObject);
                    if (cyzsFeedbackGroupList != null && cyzsFeedbackGroupList.size() > 0) {
                        cyzsFeedbackList.addAll(cyzsFeedbackGroupList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Cache type 0 leaves currentPage and totalNum unchanged and writes nothing back to the
        // database.
        int count = mergeResults(true, cyzsFeedbackList, 0);
        // The first count is the number of database rows, not of parsed items.
        callback.onResult(DataMessage.ofList(cachedItems.size(), count, getTotalNum(), this.dataList));

        return true;
    }


    @Override
    protected void onPreLoad(List<CYZSFeedback> items, int cacheType) {
        if (1 == cacheType && currentPage == 2) {
            FeedbackDb.replaceAll(items);
        }
    }

    @Override
    protected void onPostLoad(List<CYZSFeedback> items, int cacheType) {
        if (1 == cacheType) {
            FeedbackDb.replaceAll(items);
        }
    }

    @Override
    protected boolean isPaged() {
        return true;
    }

    @Override
    protected boolean isDbFirst() {
        return false;
    }

    /**
     * Sets showTime on items that get a time label, needing a gap of at least 600 between labels;
     * items with time 0 are never labelled. On an empty list it starts fresh: times 100, 400, 700,
     * 1400 label 100, 700 and 1400, leaving lastShowTime 1400 and lastItemTime 100.
     */
    public void markShowTimes(List<CYZSFeedback> items, boolean isTop, boolean doMark) {
        if (items == null || items.size() == 0) return;

        if (this.dataList == null || this.dataList.size() == 0) {
            resetShowTimes();

            int timeThreshold = 600;

            int lastShowTime = 0;

            for (int i = 0; i < items.size(); i++) {
                CYZSFeedback item = items.get(i);
                if (item.time != 0) {
                    if (lastShowTime == 0) {
                        item.showTime = item.time;
                        lastShowTime = item.time;
                    } else if (item.time - lastShowTime >= timeThreshold) {
                        item.showTime = item.time;
                        lastShowTime = item.time;
                    }
                }
            }

            this.lastShowTime = lastShowTime;

            lastItemTime = items.get(0).time;
        } else {
            if (doMark) {

                int timeThreshold = 600;

                int lastShowTime = this.lastShowTime;

                for (int i = 0; i < items.size(); i++) {
                    CYZSFeedback item = items.get(i);
                    if (item.time != 0) {
                        if (item.time - lastShowTime >= timeThreshold) {
                            item.showTime = item.time;
                            lastShowTime = item.time;
                        }
                    }
                }

                this.lastShowTime = lastShowTime;
            } else if (isTop) {

                // Labels the batch from zero, so the first item with a time of at least 600 is
                // labelled; index tracks the last labelled item, or the last item when none is.
                final int timeThreshold = 600;
                int lastShowTime = 0;
                int index = items.size() - 1;

                for (int i = 0; i < items.size(); i++) {
                    CYZSFeedback item = items.get(i);
                    if (item.time != 0) {
                        if (item.time - lastShowTime >= timeThreshold) {
                            item.showTime = item.time;
                            lastShowTime = item.time;
                            index = i;
                        }
                    }
                }

                if (items.size() > 1) {

                    CYZSFeedback item = items.get(index);
                    // Drops that label when it falls within 90 of the previous lastItemTime: with
                    // lastItemTime 1950 and batch 1200, 2000, both are labelled, then 2000 is
                    // cleared since 2000 - 1950 = 50.
                    if (item.showTime - this.lastItemTime <= 90) {
                        item.showTime = 0;
                    }
                }

                lastItemTime = items.get(0).time;
            }
        }
    }

    /**
     * Drops repeated entries (by equals) from a freshly loaded batch, keeping the first of each.
     */
    private static void removeRepeats(List<CYZSFeedback> items) {
        List<CYZSFeedback> unique = new ArrayList<CYZSFeedback>();
        for (CYZSFeedback item : items) {
            if (!unique.contains(item)) {
                unique.add(item);
            }
        }
        items.clear();
        items.addAll(unique);
    }

    public void resetShowTimes() {
        lastShowTime = 0;
        lastItemTime = 0;
    }


    @Override
    protected Comparator<CYZSFeedback> createComparator() {
        return new FeedbackTimeComparator(this);
    }

    /**
     * Returns the time of the earliest message in the trailing run sent by the current user, or 0
     * when the last message is someone else's; other 100, me 200, me 300 gives 200.
     */
    public int getLastOwnTime() {
        int t = 0;
        for (int i = dataList.size() - 1; i >= 0; i--) {
            CYZSFeedback item = dataList.get(i);
            if (TextUtils.equals(item.userId, AppContext.userId)) {
                t = item.time;
            } else {
                break;
            }
        }

        return t;
    }


}
