package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Paged list loader behind the list screens. Pages are 1-based. A load or refresh asks for page 1
 * and replaces dataList; loadMore asks for currentPage and appends to it.
 * <p/>
 * Subclasses request a page in loadData, pass each parsed page to getAppendNum with status 1
 * (network) or 0 (local store), and report the result as a DataMessage. The boolean handed to
 * loadData and getAppendNum is true for an append (load more) and false for a replace.
 */
public abstract class BaseDataLoader<T> extends ResultHandler<ResultCallback<T>> {

    /**
     * Items loaded so far, in display order.
     */
    public List<T> dataList = new ArrayList<T>();

    /**
     * The page the next append asks for. 1 before any network page; 2 right after the first page
     * (from a load or refresh) was stored.
     */
    public int currentPage = 1;

    /**
     * Number of items received from the network: set by a replace, grown by appends. Local
     * pages leave it unchanged, so it is also the offset of the next local page.
     */
    protected int totalNum;

    protected int pageSize = 20;

    /**
     * Preferences key under which the time of the last network page is kept (see shouldUpdate of
     * the caching loaders); null when the screen names none.
     */
    protected String cacheKey;

    protected Map<String, String> loadParams;

    /**
     * True when the last load was served from the local store instead of the network.
     */
    protected boolean loadedFromDb;

    /**
     * True while the data shown comes from the local store and no network page followed.
     */
    protected boolean cacheFirst;

    /**
     * False once a network page came back shorter than the page size.
     */
    protected boolean hasMore = true;

    /**
     * The owning screen's view-state listener (see setDataListener); may be null.
     */
    protected IndexListener dataListener;

    /**
     * Requests one page: page 1 when append is false, else getPage(true).
     */
    protected abstract void loadData(ResultCallback<T> callback, boolean append);

    /**
     * Reports local data through the callback and returns true, or returns false when there is
     * none.
     */
    protected abstract boolean hasLocalData(ResultCallback<T> callback);

    /**
     * Called with the new items of an append.
     */
    protected abstract void onPreLoad(List<T> list, int status);

    /**
     * Called with the whole list after a replace.
     */
    protected abstract void onPostLoad(List<T> list, int status);

    /**
     * Order of the items within each page; null keeps the server order.
     */
    protected Comparator<T> createComparator() {
        return null;
    }

    protected boolean isPaged() {
        return true;
    }

    /**
     * Whether a connected device goes to the network instead of the local store.
     */
    protected boolean shouldUpdate() {
        return true;
    }

    /**
     * Whether local data is shown as a preview before the network page arrives.
     */
    protected boolean isDbFirst() {
        return false;
    }

    /**
     * First load: online (and shouldUpdate) the network page 1, after the local preview when
     * isDbFirst; otherwise the local store, falling back to the network.
     */
    public void load(ResultCallback<T> callback) {
        notifyLoading();
        currentPage = 1;
        totalNum = 0;
        hasMore = true;
        loadedFromDb = false;
        if (AppContext.isNetworkConnected() && shouldUpdate()) {
            cacheFirst = isDbFirst() && hasLocalData(callback);
            loadData(callback, false);
        } else {
            loadedFromDb = hasLocalData(callback);
            cacheFirst = loadedFromDb;
            if (!loadedFromDb) {
                loadData(callback, false);
            }
        }
    }

    /**
     * Reloads page 1 from the network; the result replaces dataList.
     */
    public void refresh(ResultCallback<T> callback) {
        notifyLoading();
        currentPage = 1;
        totalNum = 0;
        hasMore = true;
        loadedFromDb = false;
        cacheFirst = false;
        loadData(callback, false);
    }

    /**
     * Appends the next page. After a local load, the next local page is read unless the device
     * is online and shouldUpdate. An unpaged loader reports an empty result.
     */
    public void loadMore(ResultCallback<T> callback) {
        if (!isPaged()) {
            callback.onResult(DataMessage.ofList(0, 0, getTotalNum(), dataList));
            return;
        }
        if (loadedFromDb) {
            cacheFirst = true;
            if (AppContext.isNetworkConnected() && shouldUpdate()) {
                cacheFirst = false;
                loadedFromDb = false;
                if (isDbFirst()) {
                    hasLocalData(callback);
                }
                loadData(callback, true);
            } else {
                loadedFromDb = hasLocalData(callback);
                if (!loadedFromDb) {
                    loadData(callback, true);
                }
            }
        } else {
            loadData(callback, true);
        }
    }

    /**
     * Load more; lets BaseRecyclerActivity drive this loader as its data model.
     */
    @Override
    public void onSuccess(ResultCallback<T> callback) {
        loadMore(callback);
    }

    /**
     * Refresh; lets BaseRecyclerActivity drive this loader as its data model.
     */
    @Override
    public void onFailure(ResultCallback<T> callback) {
        refresh(callback);
    }

    /**
     * The page to request: 1 for a replace, currentPage for an append.
     */
    public int getPage(boolean append) {
        return append ? currentPage : 1;
    }

    /**
     * Sets the screen's view-state listener. A load or refresh that starts with nothing shown
     * reports state 2 (loading) to it, the code every list and waterfall screen uses for loading.
     */
    public void setDataListener(IndexListener dataListener) {
        this.dataListener = dataListener;
    }

    private void notifyLoading() {
        if (dataListener != null && dataList.isEmpty()) {
            dataListener.onIndexChanged(2);
        }
    }

    /**
     * Sets cacheKey, the preferences key of the last network page's time.
     */
    public void setPreferenceName(String preferenceName) {
        this.cacheKey = preferenceName;
    }

    /**
     * Extra request fields the owning screen adds to each page request (may be null).
     */
    public void setLoadParams(Map<String, String> loadParams) {
        this.loadParams = loadParams;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * 2 right after page 1 was stored, which screens take as "the list was replaced".
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public int getDataSize() {
        return dataList.size();
    }

    /**
     * True when the list shows stored data that the network can now replace: list screens then
     * reload page 1 after an automatic load.
     */
    public boolean needRefresh() {
        return loadedFromDb && AppContext.isNetworkConnected() && shouldUpdate();
    }

    /**
     * Order of an item of the page being parsed: its key in the page's keyed list ("0", "1", ...)
     * after the items already received (getTotalNum); a key that is no number counts as 0.
     */
    public int parseServerOrder(String key) {
        int index;
        try {
            index = Integer.parseInt(key);
        } catch (NumberFormatException e) {
            index = 0;
        }
        return getTotalNum() + index;
    }

    /**
     * True while paging is on and the last network page was full.
     */
    public boolean hasMore() {
        return isPaged() && hasMore;
    }

    /**
     * Stores a page and returns how many items were added at the end of dataList (for an append)
     * or the size of the new list (for a replace). Status 1 (network) pages advance currentPage
     * and totalNum; status 0 (local) appends do not.
     */
    public int getAppendNum(boolean append, List<T> list, int status) {
        if (list == null) {
            list = new ArrayList<T>();
        }
        if (status == 1) {
            hasMore = list.size() >= getPageSize();
            if (!TextUtils.isEmpty(cacheKey)) {
                PrefsUtils.putLong(cacheKey, System.currentTimeMillis());
            }
        }
        if (append) {
            if (status == 1) {
                currentPage++;
                totalNum += list.size();
            }
            return appendList(list, status);
        }
        currentPage = 2;
        totalNum = list.size();
        return replaceList(list, status);
    }

    private int appendList(List<T> list, int status) {
        List<T> newItems = new ArrayList<T>();
        for (T item : list) {
            if (!dataList.contains(item) && !newItems.contains(item)) {
                newItems.add(item);
            }
        }
        Comparator<T> comparator = createComparator();
        if (comparator != null) {
            Collections.sort(newItems, comparator);
        }
        dataList.addAll(newItems);
        onPreLoad(newItems, status);
        return newItems.size();
    }

    private int replaceList(List<T> list, int status) {
        List<T> items = new ArrayList<T>(list);
        Comparator<T> comparator = createComparator();
        if (comparator != null) {
            Collections.sort(items, comparator);
        }
        dataList.clear();
        dataList.addAll(items);
        onPostLoad(dataList, status);
        return dataList.size();
    }
}
