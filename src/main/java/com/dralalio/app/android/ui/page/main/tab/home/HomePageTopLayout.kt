/*
 * Header view for the home page that inflates homepage_sticky_top into itself and fills it from a
 * HomePageModel. bindData is the entry point: it stores the model and attaches click listeners. It
 * then binds the topic carousel, the advertisement list and the notification prompt, each of which
 * can hide its own section. The topic carousel is a RecyclerViewPager whose side cards are scaled
 * by HomePageTopScrollListener and HomePageTopLayoutChangeListener, which read minScale and
 * minAlpha from this view. Child lookups go through findCachedView, which memoises findViewById
 * per id.
 */
package com.dralalio.app.android.ui.page.main.tab.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.AppSettings
import com.dralalio.app.android.R
import com.dralalio.app.android.kotlin.custom.CYZSShadowLayout
import com.dralalio.app.android.service.NotificationChecker
import com.dralalio.app.android.ui.page.main.tab.home.adapter.HomePageTopicAdapter
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageADModule
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageModel
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageTopicModule
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.CYZSImageView
import com.dralalio.app.android.widget.MediumTextView
import com.dralalio.app.android.widget.UnSpecifiedLinearLayout
import com.dralalio.app.android.widget.recyclerviewpager.RecyclerViewPager
import com.dralalio.common.util.ScreenUtils

class HomePageTopLayout @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : UnSpecifiedLinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * 30 dp in pixels, shared by all instances; base of the carousel's side padding and the
         * bottom shadow's side margins.
         */
        val shadowOffset = ScreenUtils.dpToPx(30f)
    }

    private var model: HomePageModel? = null

    /**
     * Kept so setupTopRecycler can remove the previous listeners before adding new ones; without
     * that each bindData would stack another pair on the carousel.
     */
    private var topScrollListener: HomePageTopScrollListener? = null
    private var topLayoutChangeListener: HomePageTopLayoutChangeListener? = null

    /**
     * Scale the listeners give cards away from the centre: a side card ends at 90% of its height.
     */
    internal val minScale = 0.9f
    /**
     * At 1.0 the listeners' alpha formulas reduce to 1, so cards keep full opacity at every
     * position.
     */
    internal val minAlpha = 1.0f

    /**
     * Inflating with this as root attaches the layout directly, so every id passed to
     * findCachedView must exist in it or the lookup throws.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.homepage_sticky_top, this)
    }

    /**
     * 绑定顶部数据和点击事件
     *
     * @param data HomePageModel
     */
    fun bindData(data: HomePageModel) {
        this.model = data
        // click
        bindClicks()
        bindTopicModule(data.topicModule)
        bindAdModule(data.adModule)
        bindNotification()
    }

    // region 绑定UI数据&点击方法

    private fun bindClicks() {
        findCachedView(R.id.homeSearch).setOnClickListener(DynamicClickListener(this))
        findCachedView(R.id.allIconLay).setOnClickListener(IconAllClickListener(this))
    }

    /**
     * 绑定Top数据
     */
    private fun bindTopicModule(topicModule: HomePageTopicModule?) {
        // Both sections are hidden first, so a model without a topic module clears what an earlier
        // bind showed.
        findCachedView(R.id.topicTitleLay).visibility = View.GONE
        findCachedView(R.id.homeTopRecycler).visibility = View.GONE
        if (topicModule == null) {
            return
        }

        findCachedView(R.id.topicTitleLay).visibility = View.VISIBLE
        findCachedView(R.id.homeTopRecycler).visibility = View.VISIBLE

        run {
            val rlp = findCachedView(R.id.topicTitleLay).layoutParams as RelativeLayout.LayoutParams
            // marginTop and marginLeft come from the model as dp and are converted to pixels here.
            rlp.topMargin = ScreenUtils.dpToPx(topicModule.marginTop.toFloat())
            findCachedView(R.id.topicTitleLay).layoutParams = rlp
        }
        (findCachedView(R.id.topicTitle) as MediumTextView).text = topicModule.title

        val strTitle = topicModule.moreTitle
        // A null or empty moreTitle hides both the text and its arrow; the click listener below is
        // attached either way.
        if (strTitle.isNullOrEmpty()) {
            (findCachedView(R.id.allTopic) as TextView).visibility = View.GONE
            (findCachedView(R.id.allTopicArrow) as ImageView).visibility = View.GONE
        } else {
            (findCachedView(R.id.allTopicArrow) as ImageView).visibility = View.VISIBLE
            (findCachedView(R.id.allTopic) as TextView).visibility = View.VISIBLE
            (findCachedView(R.id.allTopic) as TextView).text = topicModule.moreTitle
        }

        (findCachedView(R.id.allTopic) as TextView).setOnClickListener(TopicMoreClickListener(this, topicModule))

        // Half of the module's left margin, e.g. marginLeft 20 gives 10 dp in pixels;
        // setupTopRecycler subtracts it from shadowOffset for the carousel padding.
        val sideMargin: Int = ScreenUtils.dpToPx(topicModule.marginLeft.toFloat() / 2)

        // init recyclerview
        setupTopRecycler(sideMargin)

        run {
            val layoutParam = findCachedView(R.id.topicBottomShadow).layoutParams as RelativeLayout.LayoutParams
            layoutParam.leftMargin = shadowOffset
            layoutParam.rightMargin = shadowOffset
            // The shadow is pulled 30 dp upward so it overlaps the carousel's bottom, inset by
            // shadowOffset on both sides.
            layoutParam.topMargin = -ScreenUtils.dpToPx(30f)
            findCachedView(R.id.topicBottomShadow).layoutParams = layoutParam
        }

        // The adapter receives half the margin less 10 dp, e.g. marginLeft 20 gives dpToPx(0).
        val adapter = HomePageTopicAdapter(context, ScreenUtils.dpToPx(topicModule.marginLeft.toFloat() / 2 - 10))
        adapter.addAllItems(topicModule.list)

        (findCachedView(R.id.homeTopRecycler) as RecyclerViewPager).also {
            it.adapter = adapter
            // The carousel starts at the adapter's startPosition instead of position 0.
            it.scrollToPosition(adapter.startPosition)
        }
    }

    /**
     * Configures the carousel before its adapter is set. Side padding of shadowOffset minus
     * sideMargin with clipToPadding false lets neighbouring cards show inside the padding; e.g.
     * sideMargin of 10 dp leaves about 20 dp on each side.
     */
    private fun setupTopRecycler(sideMargin: Int) {
        (findCachedView(R.id.homeTopRecycler) as RecyclerViewPager).setCurrentItem(0, false)
        (findCachedView(R.id.homeTopRecycler) as RecyclerViewPager).overScrollMode = View.OVER_SCROLL_NEVER
        (findCachedView(R.id.homeTopRecycler) as RecyclerViewPager).setPadding(shadowOffset - sideMargin, 0, shadowOffset - sideMargin, 0)
        (findCachedView(R.id.homeTopRecycler) as RecyclerViewPager).clipToPadding = false
        (findCachedView(R.id.homeTopRecycler) as RecyclerViewPager).setHasFixedSize(true)
        // Old listeners are removed and fresh ones created on each call, so one scroll listener
        // and one layout-change listener stay attached.
        topScrollListener?.let { (findCachedView(R.id.homeTopRecycler) as RecyclerViewPager).removeOnScrollListener(it) }
        topLayoutChangeListener?.let { (findCachedView(R.id.homeTopRecycler) as RecyclerViewPager).removeOnLayoutChangeListener(it) }
        topScrollListener = HomePageTopScrollListener(this)
        topLayoutChangeListener = HomePageTopLayoutChangeListener(this)
        (findCachedView(R.id.homeTopRecycler) as RecyclerViewPager).addOnScrollListener(topScrollListener!!)
        (findCachedView(R.id.homeTopRecycler) as RecyclerViewPager).addOnLayoutChangeListener(topLayoutChangeListener!!)
    }

    /**
     * 广告列表
     */
    private fun bindAdModule(adModule: HomePageADModule?) {
        if (adModule == null) {
            // A null module returns without touching homeAdLay, so the container keeps whatever
            // visibility an earlier bind gave it.
            return
        }
        if (adModule.list.isNullOrEmpty()) {
            (findCachedView(R.id.homeAdLay) as LinearLayout).visibility = View.GONE
            return
        }
        (findCachedView(R.id.homeAdLay) as LinearLayout).visibility = View.VISIBLE
        (findCachedView(R.id.homeAdLay) as LinearLayout).removeAllViews()

        val rlp: RelativeLayout.LayoutParams = (findCachedView(R.id.homeAdLay) as LinearLayout).layoutParams as RelativeLayout.LayoutParams

        // Both side margins use marginLeft, so the ad block is inset equally on both sides.
        rlp.leftMargin = ScreenUtils.dpToPx(adModule.marginLeft.toFloat())
        rlp.rightMargin = ScreenUtils.dpToPx(adModule.marginLeft.toFloat())
        rlp.topMargin = ScreenUtils.dpToPx(adModule.marginTop.toFloat())
        (findCachedView(R.id.homeAdLay) as LinearLayout).layoutParams = rlp

        (0 until adModule.getSize())
                .filter { adModule[it].image != null }
                .forEach {
                    // One image view with 4 dp rounded corners is built per ad that has an image;
                    // removeAllViews above keeps rebinding from duplicating them.
                    val view = CYZSImageView(context)
                    val roundingParams = RoundingParams.fromCornersRadius(ScreenUtils.dpToPx(4f).toFloat())
                    view.hierarchy.roundingParams = roundingParams
                    val llp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // Each index other than 0 gets marginTop as a gap above its view.
                    if (it != 0) {
                        llp.topMargin = ScreenUtils.dpToPx(adModule.marginTop.toFloat())
                    }
                    (findCachedView(R.id.homeAdLay) as LinearLayout).addView(view, llp)
                    // Width is the screen width less both side margins, e.g. 1080 with a 30 px
                    // margin gives 1020; setWidthFromRatio takes it with the image's own width and
                    // height.
                    val width = AppContext.mScreenWidth - rlp.leftMargin * 2
                    view.setWidthFromRatio(width, adModule[it].image!!.width, adModule[it].image!!.height)
                    ImageLoadUtils.loadImageSized(adModule[it].image?.image, view, 600)

                    // The listener is given the ad index, the container's layout params and this
                    // view.
                    view.setOnClickListener(AdItemClickListener(it, rlp, this, adModule))
                }
    }

    /**
     * 绑定通知提示
     */
    private fun bindNotification() {
        // The prompt shows only when notifications are disabled for the app and the stored
        // dismissNotification value, read with an empty default, is not the current user id.
        val isOpened = NotificationChecker.AppSettingsNavigator.isNotificationEnabled(context)
        val dismissedNotification = AppSettings.getInstance().getStringWithDefault("dismissNotification", "")
        if (!isOpened && dismissedNotification != AppContext.userId) {
            findCachedView(R.id.notificationLayout).visibility = View.VISIBLE
            (findCachedView(R.id.shadowLayout) as CYZSShadowLayout).setOnClickListener(LoginClickListener(this))
            (findCachedView(R.id.closeImageView) as ImageView).setOnClickListener(DismissNotificationListener(this))
        } else {
            findCachedView(R.id.notificationLayout).visibility = View.GONE
        }
    }

    // endregion 绑定UI数据&点击方法

    private var viewCache: HashMap<Int, View>? = null

    /**
     * The map is created on the first lookup. A miss calls findViewById and caches the result, and
     * the !! throws if the id is not in this view's hierarchy. A hit never queries again, so a
     * replaced child would keep returning the old view.
     */
    fun findCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view = viewCache!!.get(id)
        return view ?: findViewById<View>(id)!!.apply {
            viewCache!!.put(id, this)
        }
    }
}
