package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.CYZSBaseListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Paged loader for the RxJava list screens. Pages are 1-based. A load or refresh asks for page 1
 * and its items replace those of dataModel; loadMore asks for currentPage and appends to it.
 * <p/>
 * Subclasses subscribe the observer (a ListSubscriber) to the request for one page in loadData;
 * the subscriber hands each page model to appendList, which merges its list into dataModel. The
 * boolean handed to loadData and appendList is true for an append (load more) and false for a
 * replace.
 */
public abstract class BaseListLoader extends ResultHandler<Observer> {

    /**
     * Items loaded so far: the model of the last page-1 load (header data besides the list), with
     * the items of later pages appended to its findList(). Before any load, an empty model from
     * createListModel.
     */
    public CYZSBaseListModel dataModel;

    /**
     * The model of the last page-1 load, set by the subscriber before it calls appendList.
     */
    public CYZSBaseListModel lastModel;

    /**
     * The page the next append asks for. 1 before any page; 2 right after page 1 was stored.
     */
    public int currentPage = 1;

    /**
     * Number of items received: set by a replace, grown by appends. Offset-paged loaders ask for
     * the items from here.
     */
    protected int totalNum;

    protected int pageSize = 20;

    public BaseListLoader() {
        dataModel = createListModel();
    }

    /**
     * The empty model that dataModel starts as.
     */
    protected abstract CYZSBaseListModel createListModel();

    /**
     * Requests one page and subscribes the observer to it: page 1 when append is false, else
     * getPage(true).
     */
    protected abstract void loadData(Observer observer, boolean append);

    /**
     * Delivers stored data to the observer and returns true, or returns false when there is none.
     */
    protected abstract boolean loadFromCache(Observer observer);

    /**
     * Called with the new items of an append.
     */
    protected abstract void onItemsAdded(List list, int status);

    /**
     * Called with the whole list after a replace.
     */
    protected abstract void onItemsChanged(List list, int status);

    /**
     * Stops the request in flight, if any.
     */
    public abstract void cancel();

    /**
     * First load: the stored data when there is some, else network page 1.
     */
    public void load(Observer observer) {
        currentPage = 1;
        totalNum = 0;
        if (!loadFromCache(observer)) {
            loadData(observer, false);
        }
    }

    /**
     * Reloads page 1 from the network; the result replaces the list.
     */
    public void refresh(Observer observer) {
        currentPage = 1;
        totalNum = 0;
        loadData(observer, false);
    }

    /**
     * Asks for the next page; the result is appended.
     */
    public void loadMore(Observer observer) {
        loadData(observer, true);
    }

    /**
     * Load more; lets the recycler screens drive this loader as their data model.
     */
    @Override
    public void onSuccess(Observer observer) {
        loadMore(observer);
    }

    /**
     * Refresh; lets the recycler screens drive this loader as their data model.
     */
    @Override
    public void onFailure(Observer observer) {
        refresh(observer);
    }

    /**
     * The page to request: 1 for a replace, currentPage for an append.
     */
    public int getPage(boolean append) {
        return append ? currentPage : 1;
    }

    /**
     * The offset of the first item to request: 0 for a replace, the items held for an append.
     */
    public int getPageStart(boolean append) {
        return append ? totalNum : 0;
    }

    /**
     * Request fields "page" and "pageSize" for the page getPage(append) names.
     */
    public Map<String, String> getRequestParams(boolean append) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(getPage(append)));
        params.put("pageSize", String.valueOf(getPageSize()));
        return params;
    }

    /**
     * Sets the page the next append asks for.
     */
    public void setPage(int page) {
        this.currentPage = page;
    }

    /**
     * The page the next append asks for.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * Merges a page into dataModel and returns how many items were added at its end (for an
     * append) or the size of the new list (for a replace). A replace makes lastModel (else a new
     * model) dataModel, holding just this page. Status 1 (network) appends advance currentPage and
     * totalNum; status 0 (stored) appends do not.
     */
    public int appendList(boolean append, List list, int status) {
        if (list == null) {
            list = new ArrayList();
        }
        if (!append || dataModel == null || dataModel.findList() == null) {
            dataModel = lastModel != null && lastModel.findList() != null ? lastModel : createListModel();
        }
        List items = dataModel.findList();
        if (append) {
            if (status == 1) {
                currentPage++;
                totalNum += list.size();
            }
            List newItems = new ArrayList();
            for (Object item : list) {
                if (!items.contains(item) && !newItems.contains(item)) {
                    newItems.add(item);
                }
            }
            items.addAll(newItems);
            onItemsAdded(newItems, status);
            return newItems.size();
        }
        currentPage++;
        totalNum = list.size();
        list = new ArrayList(list);
        items.clear();
        items.addAll(list);
        onItemsChanged(items, status);
        return items.size();
    }
}
