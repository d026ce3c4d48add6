/*
 * Delays a view-pager page's first load until both the view exists and the page has first become
 * visible. onActivityCreated and the first visible setUserVisibleHint each call onPageReady, and
 * the second of those calls loads. loadOnStart is emptied so onStart does not fetch. A result that
 * arrives while the page is hidden sets needLoadOnShow, and the next show restores the content
 * state and finishes the refresh.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import android.os.Bundle;

import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;

public abstract class BaseRecyclerWithViewPagerFragment<K extends ResultHandler, T extends AbstractRecyclerAdapter>
        extends BaseRecyclerFragment<K, T> {


    /**
     * Cleared on the first visible hint, so later shows go to onPageVisibleAgain.
     */
    private boolean firstShow = true;


    /**
     * Cleared on the first hidden hint, so later hides go to onPageInvisible.
     */
    private boolean firstHide = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onPageReady();
    }

    private boolean pageReady;

    // Loads data on the second call, once both the view and the visibility are ready
    protected synchronized void onPageReady() {
        // The flag is never reset, so every later call, such as from a recreated view, goes
        // straight to initPageData.
        if (pageReady) {
            initPageData();
        } else {
            pageReady = true;
        }
    }

    protected void initPageData() {
        // Recomputes initialized from the adapter: an adapter that already has rows, for example
        // one kept across view recreation, is redisplayed without fetching.
        initialized = !isAdapterEmpty();
        if (!initialized) {
            setState(2);
            startGetData();
        } else {
            adapter.notifyDataSetChanged();
            setState(1);
            onDataAlreadyLoaded();
        }
    }

    @Override
    protected void loadOnStart() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstShow) {
                firstShow = false;
                onPageReady();
            } else {
                onPageVisibleAgain();
            }
        } else {
            if (firstHide) {
                firstHide = false;
                onFirstInvisible();
            } else {
                onPageInvisible();
            }
        }
    }

    protected void onPageVisibleAgain() {
        // Acts only when a result came while hidden and rows exist; the flag is cleared so this
        // runs once per hidden result.
        if (needLoadOnShow && !isAdapterEmpty()) {
            needLoadOnShow = false;
            setState(1);
            finishRefresh();
        }
    }

    protected void onFirstInvisible() {

    }

    protected void onPageInvisible() {

    }

    private boolean needLoadOnShow;

    @Override
    protected void onDataReceived(DataMessage dataMsg, BaseDataLoader accessor, boolean isMore, BooleanCallback onAfterLoad) {
        super.onDataReceived(dataMsg, accessor, isMore, onAfterLoad);
        // A false hint means the page is off screen, so the update is finished on the next show.
        if (!getUserVisibleHint()) {
            needLoadOnShow = true;
        }
    }
}
