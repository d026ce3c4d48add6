/*
 * Handles a debounced tap on a search category chip. A non-empty link is opened through
 * DeepLinkRouter; otherwise a non-empty name is searched in SearchActivity. When both are empty
 * the tap does nothing.
 */
package com.dralalio.app.android.ui.page.search.topics.vh

import android.text.TextUtils
import android.view.View
import com.dralalio.app.android.listener.DebouncedClickListener
import com.dralalio.app.android.ui.page.search.index.SearchActivity
import com.dralalio.app.android.ui.page.search.topics.model.CategoryModel
import com.dralalio.app.android.utils.DeepLinkRouter

class CategoryClickListener(model: CategoryModel, vh: HistoryListVH) : DebouncedClickListener() {
    private var model: CategoryModel
    private var holder: HistoryListVH

    init {
        this.model = model
        this.holder = vh
    }

    override fun onDebouncedClick(v: View?) {
        if (!TextUtils.isEmpty(model.getLink()))
            // The link wins when both link and name are set; the name path casts the holder's
            // context to SearchActivity.
            DeepLinkRouter.openUri(model.getLink(), holder.mContext, true)
        else if (!TextUtils.isEmpty(model.getName()))
            (holder.mContext as SearchActivity).searchWithKeyword(model.getName())
    }
}
