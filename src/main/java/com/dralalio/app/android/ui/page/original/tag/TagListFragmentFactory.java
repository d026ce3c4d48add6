/*
 * Builds a TagListFragment whose arguments reuse the blogger tab keys, and adds the tag under the
 * activity's extra key when one is given.
 */
package com.dralalio.app.android.ui.page.original.tag;

import android.text.TextUtils;

import com.dralalio.app.android.ui.page.blogger.fragment.BloggerTabFragment;

import kotlin.TuplesKt;

import org.jetbrains.anko.BundleKt;

public final class TagListFragmentFactory {
    TagListFragmentFactory() {
    }

    public final TagListFragment newInstance(String tagName) {
        TagListFragment fragment = new TagListFragment();
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to(BloggerTabFragment.getExtraTabTypeKey(), 1),
                TuplesKt.to(BloggerTabFragment.getExtraBloggerIdKey(), BloggerTabFragment.getTabTypeSecond())));
        // getArguments is non-null here because setArguments ran just before; a null or empty tag
        // leaves the key out of the arguments.
        if (!TextUtils.isEmpty(tagName)) {
            fragment.getArguments().putString(TagListActivity.launcher.getExtrasTagKey(), tagName);
        }
        return fragment;
    }
}
