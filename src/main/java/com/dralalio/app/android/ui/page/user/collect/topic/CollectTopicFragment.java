/*
 * Shows the collected topics as a recycler list with no row spacing. The base list fragment's
 * factory methods pair CollectTopicAdapter with CollectTopicLoader. The static FACTORY creates new
 * instances. The overridable newTopicAdapter and newTopicLoader hooks let subclasses swap either
 * part.
 */
package com.dralalio.app.android.ui.page.user.collect.topic;

import android.content.Context;

import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseListRecyclerFragment;
import com.dralalio.app.android.ui.page.user.collect.topic.adapter.CollectTopicAdapter;
import com.dralalio.app.android.ui.page.user.collect.topic.loader.CollectTopicLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class CollectTopicFragment extends BaseListRecyclerFragment {
    public static final CollectTopicFactory FACTORY = new CollectTopicFactory((DefaultConstructorMarker) null);
    private HashMap cache;

    /**
     * No spacing between rows.
     */
    @Override
    protected int getDividerSpacing() {
        return 0;
    }

    public void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, and clearCache accepts a null map.
        clearCache();
    }

    @Override
    public AbstractRecyclerAdapter createAdapter() {
        return newTopicAdapter();
    }

    @Override
    public ResultHandler createDataAccessor() {
        return newTopicLoader();
    }

    protected CollectTopicAdapter newTopicAdapter() {
        // getContext() returns null once the fragment is detached, so the adapter must be built
        // while it is attached.
        Context context = getContext();
        return new CollectTopicAdapter(context);
    }

    protected CollectTopicLoader newTopicLoader() {
        return new CollectTopicLoader();
    }
}
