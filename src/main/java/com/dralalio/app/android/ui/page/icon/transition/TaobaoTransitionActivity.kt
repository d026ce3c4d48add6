/*
 * Displays a grid of goods related to an image in an article; TaobaoTransitionLoader loads them
 * and TaobaoTransitionAdapter shows them through the base grid activity. start packs the image,
 * goods id, tag name and article id into extras. parseIntent reads them back, and createDataModel
 * passes them to the loader. A lazily built navibar is configured in setupBottomLayout and follows
 * the recycler's scroll. BloggerHelper binds the recycler and stops the navibar's refresh spin
 * after each load or error, and companion accessors expose private sizes, views and state as
 * static methods.
 */
package com.dralalio.app.android.ui.page.icon.transition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.dralalio.app.android.R
import com.dralalio.app.android.data.DataMessage
import com.dralalio.app.android.kotlin.banner.BloggerActivityHost
import com.dralalio.app.android.kotlin.banner.BloggerBackHandler
import com.dralalio.app.android.kotlin.banner.BloggerContainer
import com.dralalio.app.android.kotlin.banner.BloggerHelper
import com.dralalio.app.android.kotlin.banner.BloggerScrollable
import com.dralalio.app.android.kotlin.custom.BloggerNavibarView
import com.dralalio.app.android.ui.base.activity.more.BaseGridRecyclerActivity
import com.dralalio.app.android.ui.page.icon.transition.adapter.TaobaoTransitionAdapter
import com.dralalio.app.android.ui.page.icon.transition.loader.TaobaoTransitionLoader
import com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionAdapterModel
import com.dralalio.app.android.utils.analytics.Analytics
import com.dralalio.app.android.utils.analytics.EventParams
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView
import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView
import com.dralalio.common.util.ScreenUtils

class TaobaoTransitionActivity : BaseGridRecyclerActivity<TaobaoTransitionLoader, TaobaoTransitionAdapter>(),
        BloggerContainer, BloggerActivityHost {

    /**
     * Filled by parseIntent; these stay null, and articleId stays 0, if no intent arrives.
     */
    private var imageUrl: String? = null
    private var goodsId: String? = null
    private var tagName: String? = null
    private var articleId: Int = 0
    /**
     * Written by setRefreshing and returned by isRefreshing.
     */
    private var loadMoreEnabled: Boolean = false

    /**
     * Created on first access, so getNavibarView, setupBottomLayout and onRefreshRequested all
     * work on the same instance.
     */
    private val navibar: BloggerNavibarView by lazy { BloggerNavibarView(this) }

    override fun getNavibarView(): BloggerNavibarView = navibar

    override fun getActivity(): TaobaoTransitionActivity = this

    /**
     * Converted from dp once, when the activity object is constructed, and read through the
     * companion accessors.
     */
    private val horizontalPadding = ScreenUtils.dpToPx(16f)
    private val topOffset = ScreenUtils.dpToPx(32f)
    private val goodsSpacing = ScreenUtils.dpToPx(18f)

    companion object{

        /** Opens the transition page for a Taobao goods item seen in an article. */
        fun start(context: Context, image: String?, goodsId: String?, tagName: String?, articleId: Int) {
            val intent = Intent(context, TaobaoTransitionActivity::class.java)
            intent.putExtra("extra_image", image)
            intent.putExtra("extra_goods_id", goodsId)
            intent.putExtra("extra_tag_name", tagName)
            intent.putExtra("extra_article_id", articleId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getRecyclerView(c:TaobaoTransitionActivity): CYZSLoadMoreRecyclerView = c.recyclerView

        @JvmStatic
        fun getTopOffset(c:TaobaoTransitionActivity): Int = c.topOffset

        @JvmStatic
        fun getHorizontalPadding(c:TaobaoTransitionActivity): Int = c.horizontalPadding

        @JvmStatic
        fun getItemSpacing(c:TaobaoTransitionActivity): Int = c.goodsSpacing

        @JvmStatic
        fun getAdapter(c:TaobaoTransitionActivity): TaobaoTransitionLoader = c.dataModel

        @JvmStatic
        fun getGoodsId(c: TaobaoTransitionActivity): String? = c.goodsId
    }

    fun bindView(view: BloggerScrollable) {
        BloggerHelper.bindView(this, view)
    }

    /** Stops the navibar icon's refresh spin once a load has ended. */
    fun refreshViews() {
        BloggerHelper.stopRefresh(this)
    }

    override fun onBlogPageShown() {
        BloggerBackHandler.handleBackPressed(this)
    }

    override fun onBlogPageHidden() {
        BloggerBackHandler.onPageClose(this)
    }

    override fun setRefreshing(refreshing: Boolean) {
        loadMoreEnabled = refreshing
    }

    override fun isRefreshing(): Boolean {
        return loadMoreEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar flags are set before super.onCreate so they are already in place while it
        // runs; the pull-to-refresh layout is disabled after it returns.
        setStatusBarEnabled(true)
        setDarkStatusBar(false)
        super.onCreate(savedInstanceState)
        ptrLayout.isEnabled = false
    }

    override fun configureRecyclerView(recyclerView: CYZSHeaderAndFooterRecyclerView?) {
        // The layout manager set up by the base class must be a GridLayoutManager for the cast
        // below. The span lookup and item decoration are installed here, and the recycler is then
        // handed to BloggerHelper.
        super.configureRecyclerView(recyclerView)
        (recyclerView!!.layoutManager as GridLayoutManager).spanSizeLookup = GoodsSpanSizeLookup(recyclerView)
        recyclerView.addItemDecoration(GoodsItemDecoration(this))
        bindView(recyclerView)
    }

    override fun createAdapter(): TaobaoTransitionAdapter {
        return TaobaoTransitionAdapter(this)
    }

    override fun createDataModel(): TaobaoTransitionLoader {
        // The !! calls rely on parseIntent having run with extras; getString with a default gives
        // "" rather than null when a key is missing.
        return TaobaoTransitionLoader(imageUrl!!, articleId, goodsId!!, tagName!!)
    }

    override fun getItemSpacing(): Int {
        // Zero here; the goods spacing is exposed separately through the companion's
        // getItemSpacing(c).
        return 0
    }

    override fun parseIntent(intent: Intent?) {
        if (intent != null) {
            // The !! requires the intent to carry extras.
            imageUrl = intent.extras!!.getString("extra_image", "")
            goodsId = intent.extras!!.getString("extra_goods_id", "")
            tagName = intent.extras!!.getString("extra_tag_name", "")
            articleId = intent.extras!!.getInt("extra_article_id", 0)
        }
    }

    fun trackGoodsClick(trackingLabel: String?) {
        // Nothing is tracked for a null label, and the label itself is not sent; the event carries
        // only this page's goods id, image and article id.
        if (trackingLabel != null) {
            val params = EventParams.create()
            params.put("goods_id", goodsId).put("image_id", imageUrl).put("dynamics_id", articleId)
            Analytics.getInstance().trackEvent("relatedgoods_gotobuy", params)
        }
    }

    override fun setupBottomLayout(bottomLayout: FrameLayout?) {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        with (navibar) {
            fitsSystemWindows = true
            callback = this@TaobaoTransitionActivity
            immersive = true
            setFollowVisible(false)
            setCartLayoutVisible(false)
            setCartImageVisible(true)
            setShareVisible(false)
            setTitle(getString(R.string.more_goods))
            // The navibar fades over the nibstrip height, starting 376 dp into the scroll.
            fadeDistance = this@TaobaoTransitionActivity.resources.getDimension(R.dimen.nibstrip_height).toInt()
            fadeStartOffset = ScreenUtils.dpToPx(376f)
            attachScrollListener(this@TaobaoTransitionActivity.recyclerView)
        }
        bottomLayout?.addView(navibar, params)
    }

    override fun setupSideLayout(sideLayout: RelativeLayout?) {
        // Inflated against sideLayout to get its layout params but not attached, so the addView
        // call below adds it once.
        val btn = LayoutInflater.from(this).inflate(R.layout.btn_back_to_top, sideLayout, false)
        btn.setOnClickListener(TaobaoTransitionClickListener(this))
        sideLayout?.addView(btn)
    }

    override fun onRefreshRequested() {
        // The cart is disabled before the base refresh starts.
        navibar.cartEnabled = false
        super.onRefreshRequested()
    }

    override fun onLoadResult(isLoadMore: Boolean, msg: DataMessage<*>?) {
        // Too few goods on the first page: hide the load-more footer
        if (!isLoadMore && (dataModel.dataModel as TaobaoTransitionAdapterModel).findList().size < 3) {
            recyclerView.setFooterVisible(false)
            recyclerView.onLoadComplete(false, false)
        } else {
            recyclerView.setFooterVisible(true)
        }
        refreshViews()
        // Only a first-page load scrolls back to the top.
        if (!isLoadMore) recyclerView.smoothScrollToPosition(0)
    }

    override fun onLoadError() {
        // Errors also stop the refresh spin.
        refreshViews()
    }

}
