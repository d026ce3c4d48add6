/*
 * Creates BloggerTabFragment instances with their arguments already bundled. It also exposes the
 * fragment's argument keys and tab-type constants through instance getters.
 */
package com.dralalio.app.android.ui.page.blogger.fragment;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.BundleKt;

public final class BloggerTabFragmentFactory {

    private BloggerTabFragmentFactory() {
    }

    public BloggerTabFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final String getTabTypeKey() {
        return BloggerTabFragment.getExtraTabTypeKey();
    }

    public final String getBloggerIdKey() {
        return BloggerTabFragment.getExtraBloggerIdKey();
    }

    public final String getTopicNameKey() {
        return BloggerTabFragment.getExtraTopicNameKey();
    }

    public final int getDefaultTabType() {
        return BloggerTabFragment.getTabTypeFirst();
    }

    /**
     * Returns the second tab-type constant of BloggerTabFragment, not a separate page number.
     */
    public final int getDefaultPage() {
        return BloggerTabFragment.getTabTypeSecond();
    }

    /**
     * Returns the third tab-type constant of BloggerTabFragment.
     */
    public final int getDefaultPageSize() {
        return BloggerTabFragment.getTabTypeThird();
    }

    /**
     * Stores bloggerId, tabType and topicName under the fragment's extra keys, so the fragment can
     * read them back from its arguments. A null topicName throws before the fragment is built.
     */
    public final BloggerTabFragment newInstance(int bloggerId, int tabType, StringBuffer // for topic
            topicName) {
        Intrinsics.checkParameterIsNotNull(topicName, "topicName");
        BloggerTabFragment fragment = new BloggerTabFragment();
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to(getBloggerIdKey(), bloggerId), TuplesKt.to(getTabTypeKey(), tabType), TuplesKt.to(getTopicNameKey(), topicName)));
        return fragment;
    }
}
