/*
 * Lifecycle base for a fragment inside a pager that turns visibility hints and resumes into simple
 * hooks. onActivityCreated and the first visible hint both call loadOnce; the first arrival only
 * sets loaded, and the second calls onReload. Later visible hints call onVisible, as does every
 * resume after the first while the page is visible. The first hide goes to onFirstHidden and later
 * hides go to onHidden.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.os.Bundle;

import com.dralalio.app.android.ui.base.activity.RefreshCallback;
import com.dralalio.app.android.utils.LogUtil;

public class BaseWithViewPagerFragment extends BaseFragment implements RefreshCallback {
    private boolean firstVisibleHint = true;
    private boolean firstHiddenHint = true;
    private boolean loaded;
    private boolean skipFirstResume = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debug("BaseFragment lifeCycle onActivityCreated! this = " + this);
        onActivityReady();
        loadOnce();
    }

    protected void onActivityReady() {

    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisibleHint) {
                firstVisibleHint = false;
                loadOnce();
            } else {
                onVisible();
            }
        } else {
            if (firstHiddenHint) {
                firstHiddenHint = false;
                onFirstHidden();
            } else {
                onHidden();
            }
        }
    }

    protected void onReload() {
    }

    protected void onVisible() {
    }

    protected void onFirstHidden() {
    }

    protected void onHidden() {
    }

    /**
     * Synchronized so the two first callers cannot both see loaded as false.
     */
    protected synchronized void loadOnce() {
        if (loaded) {
            onReload();
        } else {
            loaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (skipFirstResume) {
            skipFirstResume = false;
        } else if (getUserVisibleHint()) {
            onVisible();
        }
    }


}
