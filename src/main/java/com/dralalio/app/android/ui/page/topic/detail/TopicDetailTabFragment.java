/*
 * Tab fragment for the topic detail page, built on BloggerTabFragment. Its data accessor is a
 * TopicDetailLoader made from the fragment's blogger id, tab type and topic name. setSortType
 * forwards to that loader only when the current accessor is one. New instances come from the
 * Companion factory, which fills in the arguments those getters read.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import com.dralalio.app.android.ui.page.blogger.fragment.BloggerTabFragment;
import com.dralalio.app.android.ui.page.blogger.tab.BloggerTabLoader;
import com.dralalio.app.android.ui.page.topic.detail.request.TopicDetailLoader;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 话题详情Tab Fragment
 */

public final class TopicDetailTabFragment extends BloggerTabFragment {
    /**
     * A single factory shared by all callers.
     */
    public static final TopicDetailFragmentFactory Companion = new TopicDetailFragmentFactory((DefaultConstructorMarker) null);
    private HashMap viewCache;

    @Override
    public BloggerTabLoader createDataAccessor() {
        // Both base hooks build a TopicDetailLoader, and each call creates a new one.
        return this.createTabLoader();
    }

    @Override
    protected BloggerTabLoader createTabLoader() {
        return (BloggerTabLoader) (new TopicDetailLoader(this.getBloggerId(), this.getTabType(), this.getTopicName()));
    }

    public final void setSortType(int type) {
        BloggerTabLoader current = this.dataAccessor;
        // A null accessor or one of another type makes the call a no-op.
        TopicDetailLoader loader = (TopicDetailLoader) ((current instanceof TopicDetailLoader ? current : null));
        if (loader != null) {
            loader.setSortType(type);
        }

    }

    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, so the cache is emptied once the view is gone.
        this.clearCachedViews();
    }
}
