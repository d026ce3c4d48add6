/*
 * Loads a blogger tab's content page by page for one topic and tab type, using the given cursor
 * buffer. Each response passes through BloggerTabConverter, which builds the adapter model and, on
 * the first tab type, drops articles whose id was already recorded in shownArticleIds. Those ids
 * accumulate across responses and are cleared only when a load runs with the refresh flag false.
 * Nothing is served from cache, the item hooks do nothing, and cancel targets only the latest
 * request.
 */
package com.dralalio.app.android.ui.page.blogger.tab;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.blogger.api.BloggerApiHolder;
import com.dralalio.app.android.ui.page.blogger.fragment.BloggerTabFragment;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabInfoModel;
import com.dralalio.app.android.utils.RequestUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import rx.Observer;
import rx.Subscription;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 标题:          博主详情标签页加载器
 */
public class BloggerTabLoader extends BaseListLoader {
    /**
     * Replaced by every loadData call, so cancel reaches only the most recent request.
     */
    private Subscription subscription;
    private final int topicId;
    private final int tabType;
    /**
     * 文章id去重
     */
    private final List<Integer> shownArticleIds;
    /**
     * The same buffer object goes into every getTab request.
     */
    private StringBuffer cursor;

    public BloggerTabLoader(int topicId, int tabType, StringBuffer cursor) {
        this.topicId = topicId;
        this.tabType = tabType;
        this.cursor = cursor;
        List arrayList = new ArrayList();
        this.shownArticleIds = arrayList;
    }

    /**
     * Mask bit 4 replaces the cursor with a new empty StringBuffer; the marker argument is unused.
     */
    public BloggerTabLoader(int topicId, int tabType, StringBuffer stringBuffer, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(topicId, tabType, (i & 4) != 0 ? new StringBuffer("") : stringBuffer);
    }

    @Override
    protected boolean loadFromCache(Observer observer) {
        // Returning false means no cached data is shown and loading always goes to the network.
        return false;
    }

    @Override
    protected void onItemsAdded(List list, int from) {
    }

    @Override
    protected void onItemsChanged(List list, int from) {
    }

    @Override
    public CYZSBaseListModel createListModel() {
        // BloggerTabAdapterModel must be a CYZSBaseListModel, or this cast throws
        // ClassCastException.
        return (CYZSBaseListModel) createAdapterModel();
    }

    public final int getTopicId() {
        return this.topicId;
    }

    public final int getTabType() {
        return this.tabType;
    }

    public final StringBuffer getCursor() {
        return this.cursor;
    }

    public final void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public BloggerTabAdapterModel createAdapterModel() {
        return new BloggerTabAdapterModel(this.topicId, new ArrayList<>());
    }

    /**
     * The request runs on the IO scheduler. The converter also runs off the main thread, so
     * shownArticleIds is changed there, and the observer is called on the Android main thread.
     */
    @Override
    protected void loadData(Observer observer, boolean isRefresh) {
        // 每页 20 条
        this.subscription = BloggerApiHolder.api.getTab(this.topicId, this.tabType, getPage(isRefresh), 20, this.cursor, BloggerTabInfoModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io()).map((Func1) new BloggerTabConverter(this, isRefresh)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 为 false 时清空已记录的文章id
     */
    public final void resetShownArticles(boolean isRefresh) {
        // With isRefresh true the ids are kept, so articles seen in earlier responses go on being
        // dropped by filterDuplicateArticles.
        if (!isRefresh) {
            this.shownArticleIds.clear();
        }
    }

    /**
     * 过滤重复的文章
     */
    public final void filterDuplicateArticles(BloggerTabAdapterModel adapterModel) {
        // Only the first tab type is filtered; on other tabs the list is left untouched.
        if (this.tabType == BloggerTabFragment.getTabTypeFirst()) {
            Iterable articles = adapterModel.findList();
            Collection filtered = new ArrayList();
            for (Object element : articles) {
                BloggerContentModel model = (BloggerContentModel) element;
                // An item is kept only if its own tab type is also the first one and its id is
                // unrecorded. Its id is recorded at once, so duplicates within one page go too.
                // For example, ids 5, 7, 5 keep 5 and 7 and drop the second 5.
                boolean keep = model.getTabType() == BloggerTabFragment.getTabTypeFirst()
                        && !this.shownArticleIds.contains(model.getArticleId());
                if (keep) {
                    this.shownArticleIds.add(Integer.valueOf(model.getArticleId()));
                }
                if (keep) {
                    filtered.add(element);
                }
            }
            List filteredList = (List) filtered;
            // The model's own list is cleared and refilled, so the returned model holds only the
            // kept items.
            adapterModel.findList().clear();
            adapterModel.findList().addAll((Collection) filteredList);
        }
    }

    @Override
    public void cancel() {
        // Cancels only the subscription stored by the latest loadData or setSubscription call.
        RequestUtils.cancelRequest(this.subscription);
    }
}
