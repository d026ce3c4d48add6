/*
 * Shows the article list for one tag inside the blogger tab framework. The base fragment drives
 * loading, while this class supplies a tag-specific adapter and page loader and customizes the
 * header and empty views. The tag name comes from the arguments under TagListActivity's extra key,
 * so arguments must be set before createDataSource or the header callback runs.
 */
package com.dralalio.app.android.ui.page.original.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.data.ResultHandler
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.ui.page.blogger.adapter.BloggerContentAdapter
import com.dralalio.app.android.ui.page.blogger.fragment.BloggerTabFragment
import com.dralalio.app.android.ui.page.blogger.tab.BloggerTabLoader
import com.dralalio.app.android.ui.page.original.tag.data.TagListAdapter
import com.dralalio.app.android.ui.page.original.tag.data.TagListPageLoader

/**
 * 搜索标签列表
 */
class TagListFragment : BloggerTabFragment() {

    companion object {
        /** A tag's article list (TagListActivity's content). */
        fun newInstance(tagName: String?): TagListFragment = TagListFragmentFactory().newInstance(tagName)
    }

    /**
     * Open factory hooks that createAdapter and createDataAccessor call, so a subclass can swap in
     * its own adapter or loader.
     */
    protected open fun createTagListAdapter(): TagListAdapter {
        return TagListAdapter(context)
    }

    protected open fun createDataSource(): TagListPageLoader {
        // Throws if the fragment has no arguments bundle; a missing tag key passes null to the
        // loader.
        return TagListPageLoader(bloggerId, tabType, arguments!!.getString(TagListActivity.getTagExtraKey()))
    }

    /**
     * Left empty, so nothing is read here; the tag is read from arguments where it is used.
     */
    override fun readArguments() {
    }

    override fun isPullRefreshEnabled(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshLayout.setEnabled(true)
    }

    override fun createAdapter(): BloggerContentAdapter {
        return createTagListAdapter()
    }

    override fun createDataAccessor(): BloggerTabLoader {
        return createDataSource()
    }

    override fun loadOnStart() {
        // The first start triggers a fetch; later starts reuse the loaded data instead of fetching
        // again.
        if (!initialized) {
            setState(2)
            startGetData()
        } else {
            onDataAlreadyLoaded()
        }
    }

    override fun onHeaderLayoutReady(layoutHeader: RelativeLayout?) {
        super.onHeaderLayoutReady(layoutHeader)
        val inflater = LayoutInflater.from(context)
        val title = inflater.inflate(R.layout.blogger_content_header_title, layoutHeader, false)
        // The title formats the tag name into a string resource, falling back to the fragment's
        // tag when the key is absent.
        title.findViewById<TextView>(R.id.tvTitle)!!.text = getString(R.string.search_num_with_posts_less,
                arguments!!.getString(TagListActivity.getTagExtraKey(), tag))
        layoutHeader?.addView(title)
        val activity = activity
        if (activity is BaseActivity) {
            // The loading indicator is shown as soon as the header is built.
            activity.showLoading()
        }
    }

    /**
     * 修改空布局
     */
    override fun onEmptyLayoutReady(layout: RelativeLayout?) {
        val empty = layoutInflater.inflate(R.layout.layout_empty_collection, layout, false)
        empty.findViewById<TextView>(R.id.tvEmptyText)!!.text = getString(R.string.empty_search_result)
        layout?.addView(empty)
    }


}
