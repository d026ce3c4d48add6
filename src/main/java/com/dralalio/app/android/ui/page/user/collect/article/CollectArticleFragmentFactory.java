/*
 * Creates CollectArticleFragment instances with their tab arguments set. It also adds an optional
 * user id under "extra_user_id", which the fragment later passes to its presenter.
 */
package com.dralalio.app.android.ui.page.user.collect.article;

import android.text.TextUtils;

import com.dralalio.app.android.ui.page.blogger.fragment.BloggerTabFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TuplesKt;

import org.jetbrains.anko.BundleKt;

public final class CollectArticleFragmentFactory {

    private CollectArticleFragmentFactory() {
    }

    /**
     * The marker argument is ignored; this just delegates to the private constructor so the
     * fragment's static FACTORY can be built.
     */
    public CollectArticleFragmentFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final CollectArticleFragment newInstance(String userId) {
        CollectArticleFragment fragment = new CollectArticleFragment();
        fragment.setArguments(BundleKt.bundleOf( //Set default arguments
                TuplesKt.to(BloggerTabFragment.getExtraTabTypeKey(), 1),
                TuplesKt.to(BloggerTabFragment.getExtraBloggerIdKey(), BloggerTabFragment.getTabTypeFirst())));
        // A null or empty id leaves the key out entirely, so later reads of it return null.
        if (!TextUtils.isEmpty(userId)) {
            fragment.getArguments().putString("extra_user_id", userId);
        }
        return fragment;
    }

}
