/*
 * Shows a practice test as a single-page recycler list, with a bar pinned to the bottom and a
 * button in the top bar, each with its own click listener. start puts the practice id in the
 * intent, and createDataModel reads it back to build the presenter. The scroll listener keeps
 * currentPage as a scroll offset, and each load result resets it to 0. The layout binding and
 * scroll requests arrive through SuitTestViewCallback. onBlogPageShown advances the presenter to
 * the next practice and then refreshes.
 */
package com.dralalio.app.android.ui.page.suit.test

import android.content.Intent
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.data.DataMessage
import com.dralalio.app.android.data.ResultHandler
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter
import com.dralalio.app.android.ui.base.activity.more.BaseRecyclerActivity
import com.dralalio.app.android.ui.page.chooser.ShareActivity
import com.dralalio.app.android.ui.page.suit.test.adapter.SuitTestAdapter
import com.dralalio.app.android.ui.page.suit.test.practice.SuitTestPresenter
import com.dralalio.app.android.ui.page.suit.test.view.SuitTestLayout
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView
import java.util.HashMap

class SuitTestActivity : BaseRecyclerActivity<SuitTestPresenter, SuitTestAdapter>(), SuitTestViewCallback {
    companion object {
        /** Extra key of the practice id (SuitTestLauncher reads it). */
        @JvmStatic
        val practiceIdKey: String = "extra_practice_id"

        /** Opens the style test with the given practice id (cyzs://practice). */
        fun start(context: Context, practiceId: Int) {
            val intent = Intent(context, SuitTestActivity::class.java)
            intent.putExtra(practiceIdKey, practiceId)
            context.startActivity(intent)
        }
    }

    /** Read by the Java scroll listener and runnable. */
    fun getRecyclerView() = recyclerView

    /** Lets the retry click listener call the private share(). */
    fun shareFromActivity() {
        share()
    }

    /**
     * Created in configureRecyclerView.
     */
    private var layoutManager: LinearLayoutManager? = null

    /** Running vertical scroll offset, kept by SuitTestScrollListener. */
    var currentPage: Int = 0

    /**
     * Created lazily by findCachedView; maps a view id to its looked-up view.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun createAdapter(): SuitTestAdapter {
        return SuitTestAdapter(this@SuitTestActivity)
    }

    /**
     * Missing extras or a missing key both give practice id 0.
     */
    override fun createDataModel(): SuitTestPresenter = SuitTestPresenter(if (intent.extras == null) 0 else intent.extras!!.getInt(practiceIdKey, 0))

    override fun configureRecyclerView(recyclerView: CYZSHeaderAndFooterRecyclerView?) {
        // A null recyclerView argument throws here.
        layoutManager = recyclerView!!.createVerticalLayoutManager()
        recyclerView.setClipToPadding(false)
        recyclerView.setBackgroundColor(Color.WHITE)

        recyclerView.setSuppressLayout(true)
        recyclerView.addOnScrollListener(SuitTestScrollListener(this@SuitTestActivity))

        // Inflated against rl_body only for its layout params and not attached yet, so the next
        // lines can add it at child index 1 with bottom-aligned params.
        val itemView = LayoutInflater.from(this@SuitTestActivity).inflate(R.layout.view_test_share_navigator, findCachedView(R.id.rl_body) as RelativeLayout, false)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        (findCachedView(R.id.rl_body) as RelativeLayout).addView(itemView, 1, params)
        itemView.findViewById<View>(R.id.shareTextView)!!.setOnClickListener(SuitTestReloadClickListener(this@SuitTestActivity))
    }

    /**
     * Always false, so the base activity treats each load as the only page.
     */
    override fun hasNextPage(model: DataMessage<*>?): Boolean {
        return false
    }

    override fun setupTopLayout(topLayout: RelativeLayout?) {
        super.setupTopLayout(topLayout)
        // The header's cart layout and second right button are forced visible before it is added
        // to the top layout.
        val headerView = LayoutInflater.from(this@SuitTestActivity).inflate(R.layout.view_cart_shortcut, topLayout, false)
        headerView.findViewById<View>(R.id.cartLayout)!!.visibility = View.VISIBLE
        headerView.findViewById<View>(R.id.rightButton2)!!.visibility = View.VISIBLE
        topLayout?.addView(headerView)
        headerView.findViewById<View>(R.id.rightButton2)!!.setOnClickListener(SuitTestRetryClickListener(this@SuitTestActivity))
    }

    /**
     * 分享
     */
    private fun share() {
        // When the presenter, its model or the share info is null, nothing is shared.
        val shareInfo = (dataModel as SuitTestPresenter?)?.model?.getShareInfo()
        shareInfo?.let { ShareActivity.startShare(this@SuitTestActivity, 0, it.getLink(), it.getContent(), it.getTitle(), it.getImage()) }
    }

    override fun setupEmptyLayout(emptyLayout: RelativeLayout?) {
        val emptyView = layoutInflater.inflate(R.layout.view_loading_empty, emptyLayout, false)
        emptyView.findViewById<TextView>(R.id.text)!!.text = getString(R.string.empty_view_write_blog)
        emptyLayout?.addView(emptyView)
    }

    override fun onBlogPageShown() {
        (dataModel as SuitTestPresenter?)?.updateNextPracticeId()
        onRefreshRequested()
    }

    override fun onLoadResult(isRefresh: Boolean, dataMessage: DataMessage<*>?) {
        // The scroll offset restarts at 0 before the base class applies the new data.
        currentPage = 0
        super.onLoadResult(isRefresh, dataMessage)
    }

    override fun bindLayout(view: SuitTestLayout) {
        (dataModel as SuitTestPresenter?)?.loadTest(view)
    }

    override fun scrollToPosition(position: Int) {
        // Position 0 needs no scroll; any other position is posted to the recycler view 200 ms
        // later, and nothing happens if recyclerView is null.
        if (position != 0) recyclerView?.postDelayed(SuitTestScrollRunnable(this@SuitTestActivity, position), 200)
    }

    fun findCachedView(id: Int): View? {
        // 缓存findViewById的结果,避免重复查找
        if (viewCache == null) viewCache = hashMapOf()

        // A null lookup is cached as null too, and since get then returns null, that id is
        // searched again on the next call.
        var itemView = viewCache?.get(id)
        if (itemView == null) {
            itemView = findViewById<View>(id)
            viewCache?.put(id, itemView)
        }

        return itemView
    }
}
