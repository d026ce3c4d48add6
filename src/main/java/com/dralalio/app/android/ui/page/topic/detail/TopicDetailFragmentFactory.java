/*
 * Creates TopicDetailTabFragment instances with their arguments bundle, holding the blogger tab
 * type, blogger id and topic name under the key names that BloggerTabFragment's companion
 * supplies. Only one instance is expected, the Companion field of TopicDetailTabFragment.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import com.dralalio.app.android.ui.page.blogger.fragment.BloggerTabFragment;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.BundleKt;

public final class TopicDetailFragmentFactory {
    private TopicDetailFragmentFactory() {
    }

    /**
     * Public only through this marker overload, which lets TopicDetailTabFragment build its
     * Companion while the no-argument constructor stays private.
     */
    public TopicDetailFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final TopicDetailTabFragment newInstance(int type, int bloggerId, StringBuffer topicName) {
        // Fails with an exception at once when topicName is null.
        Intrinsics.checkParameterIsNotNull(topicName, "topicName");
        TopicDetailTabFragment fragment = new TopicDetailTabFragment();
        // Stored as fragment arguments so the values survive the fragment being recreated by the
        // system.
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to(BloggerTabFragment.Companion.getExtraTabTypeKey(), type), TuplesKt.to(BloggerTabFragment.Companion.getExtraBloggerIdKey(), bloggerId), TuplesKt.to(BloggerTabFragment.Companion.getExtraTopicNameKey(), topicName)));
        return fragment;
    }

}
