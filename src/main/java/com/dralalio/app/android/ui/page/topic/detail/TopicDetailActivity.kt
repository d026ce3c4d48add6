/*
 * Shows a topic's detail page and, when the opener passes the tapped banner's rect and image URL,
 * places that banner at the rect, moves it to the full header once the image is in, and animates
 * it back to the rect on back press. onCreate wires the views and starts the topic request, then
 * initLayout sets up the rect and blocks touches through touchClosed. When the image load ends,
 * postBannerReset expands the layout and setTopicInfo renders the model. The request and the image
 * load can finish in either order, so onTopicLoaded stores the model and renders it only if
 * touchClosed is already true; otherwise setTopicInfo picks it up later. The companion exposes
 * private fields and steps as static accessors.
 */
package com.dralalio.app.android.ui.page.topic.detail

import android.content.Intent
import android.content.Context
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.transitionseverywhere.ChangeBounds
import com.transitionseverywhere.ChangeImageTransform
import com.transitionseverywhere.Fade
import com.transitionseverywhere.TransitionSet
import com.transitionseverywhere.ChangeClipBounds
import com.transitionseverywhere.Transition
import com.transitionseverywhere.TransitionManager
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.bean.ShareInfo
import com.dralalio.app.android.kotlin.PreferenceDelegates
import com.dralalio.app.android.kotlin.SharedPreferenceDelegate
import com.dralalio.app.android.kotlin.banner.BloggerActivityHost
import com.dralalio.app.android.kotlin.banner.BloggerBackHandler
import com.dralalio.app.android.kotlin.banner.BloggerHelper
import com.dralalio.app.android.kotlin.banner.BloggerScrollable
import com.dralalio.app.android.kotlin.banner.BloggerContainer
import com.dralalio.app.android.kotlin.custom.BloggerNavibarView
import com.dralalio.app.android.kotlin.custom.CYZSScaleImageView
import com.dralalio.app.android.kotlin.custom.CYZSShadowLayout
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabModel
import com.dralalio.app.android.ui.page.blogger.tab.BloggerTabLoader
import com.dralalio.app.android.ui.page.chooser.ShareActivity
import com.dralalio.app.android.ui.page.topic.detail.model.TopicDetailModel
import com.dralalio.app.android.ui.page.topic.detail.request.TopicDetailApiHolder
import com.dralalio.app.android.ui.page.topic.detail.request.TopicDetailLoader
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.utils.RequestUtils
import com.dralalio.app.android.widget.CYZSScrollChangeListener
import com.dralalio.app.android.widget.LoopViewPager
import com.dralalio.app.android.widget.CartImageView
import com.dralalio.app.android.widget.StickyNavLayout
import com.dralalio.common.widget.tablayout.SlidingTabLayout
import com.dralalio.common.util.ScreenUtils
import com.dralalio.common.util.StatusBarUtils

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import java.util.ArrayList

/**
 * Serves as BloggerContainer and BloggerActivityHost for the blogger helpers by supplying the
 * title bar, the refreshing flag and the page shown and hidden callbacks.
 */
class TopicDetailActivity : BaseActivity(), BloggerContainer, BloggerActivityHost {

    companion object {
        val EXTRA_TOPIC_ID = "extra_topic_id"
        val EXTRA_RECT = "extra_rect"
        val EXTRA_IMAGE = "extra_image"

        /**
         * Opens a topic. rect ([left, top, width, height] of the tapped banner) and image are sent
         * only when given; with a four-value rect the window animation is dropped for the banner one.
         */
        fun start(context: Context, topicId: Int, rect: IntArray?, image: String?) {
            val intent = Intent(context, TopicDetailActivity::class.java)
            intent.putExtra(EXTRA_TOPIC_ID, topicId)
            if (rect != null) intent.putExtra(EXTRA_RECT, rect)
            if (image != null) intent.putExtra(EXTRA_IMAGE, image)
            context.startActivity(intent)
            // Only a four-value rect turns off the window animation. A rect of another length is
            // still sent, but hasNoImageRect then treats the page as having no banner animation.
            if (rect != null && rect.size == 4 && context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }

        // Accessors for the Java helpers of this screen (decompiled access$ methods).

        @JvmStatic
        fun getTopicIdExtraKey(): String = EXTRA_TOPIC_ID

        @JvmStatic
        fun getRectExtraKey(): String = EXTRA_RECT

        @JvmStatic
        fun getImageExtraKey(): String = EXTRA_IMAGE

        /** Starts the banner transition with [listener] on the next layout change. */
        @JvmStatic
        fun applyTransitionOf(activity: TopicDetailActivity, listener: Transition.TransitionListener) {
            activity.setTransition(listener)
        }

        @JvmStatic
        fun getTabModels(activity: TopicDetailActivity): MutableList<BloggerTabModel> = activity.tabModels

        @JvmStatic
        fun getTabFragments(activity: TopicDetailActivity): MutableList<TopicDetailTabFragment> = activity.mTabFragments

        @JvmStatic
        fun getTabIndex(activity: TopicDetailActivity): Int = activity.mTabIndex

        @JvmStatic
        fun getTopicIdOf(activity: TopicDetailActivity): Int = activity.topicId

        @JvmStatic
        fun getCollectStateOf(activity: TopicDetailActivity): Int = activity.mCollectType

        @JvmStatic
        fun setCollectState(activity: TopicDetailActivity, state: Int) {
            // Changes only the stored state. The collect icon is redrawn only by the click handler
            // in bindCollectButton and by onTopicLoaded.
            activity.mCollectType = state
        }

        @JvmStatic
        fun getTopicModel(activity: TopicDetailActivity): TopicDetailModel? = activity.mTopicModel

        @JvmStatic
        fun setTopicModel(activity: TopicDetailActivity, model: TopicDetailModel?) {
            // Stores the model without rendering it; setTopicInfo (refreshTopicInfo) renders
            // whatever is stored here.
            activity.mTopicModel = model
        }

        /** True once the banner animation is over (or there is none): touches pass and a model is shown at once. */
        @JvmStatic
        fun getTouchClosed(activity: TopicDetailActivity): Boolean = activity.touchClosed

        @JvmStatic
        fun renderTopic(activity: TopicDetailActivity, model: TopicDetailModel?) {
            activity.onTopicLoaded(model)
        }

        @JvmStatic
        fun refreshTopicInfo(activity: TopicDetailActivity) {
            activity.setTopicInfo()
        }

        @JvmStatic
        fun restoreBannerOf(activity: TopicDetailActivity) {
            activity.resetBannerImage()
        }

        @JvmStatic
        fun restoreAndShowOf(activity: TopicDetailActivity) {
            activity.resetBannerAndInfo()
        }

        @JvmStatic
        fun scheduleBannerRevealOf(activity: TopicDetailActivity) {
            activity.postBannerReset()
        }

        @JvmStatic
        fun showBannerPlaceholderOf(activity: TopicDetailActivity) {
            activity.setTopicInfoPlaceHolder()
        }

        @JvmStatic
        fun getBannerCallback(activity: TopicDetailActivity): BaseControllerListener<ImageInfo> = activity.cyzsImageListener

        @JvmStatic
        fun setShareInfo(activity: TopicDetailActivity, shareInfo: ShareInfo?) {
            activity.shareInfo = shareInfo
        }
    }

    /**
     * Looked up on first use, so it must not be read before setContentView runs in onCreate.
     */
    private val navibar: BloggerNavibarView by lazy {
        findViewById<BloggerNavibarView>(R.id.navibarView)!!
    }

    override fun getNavibarView(): BloggerNavibarView = navibar

    /**
     * Last value passed to selectTab, which uses it as the loader's sort type: 0 when the toggle
     * is unchecked and 1 when it is checked.
     */
    private var mTabIndex: Int = 0

    /**
     * Captured in initLayout and changed in place by setBannerRect, setTopicInfoPlaceHolder and
     * resetBannerImage. Each change takes effect only when the params are assigned back to the
     * view.
     */
    private var bannerLayoutParams: RelativeLayout.LayoutParams? = null

    private var backgroundLayoutParams: RelativeLayout.LayoutParams? = null

    private var mTopicModel: TopicDetailModel? = null

    /**
     * 1 shows the collected icon and any other value shows the normal one. It is set from the
     * model in onTopicLoaded and flipped between 0 and 1 by the collect button.
     */
    private var mCollectType = 0

    private var refreshing: Boolean = false

    override fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    override fun isRefreshing(): Boolean = refreshing

    /**
     * The same instance is handed to the pager adapter in setupViewPager and returned by
     * getPageTagBuffer.
     */
    private val pageTagBuffer = StringBuffer("")

    override fun getActivity(): TopicDetailActivity = this

    override fun onBlogPageShown() {
        // Delegates to BloggerBackHandler with this activity as the argument.
        BloggerBackHandler.handleBackPressed(this)
    }

    /** The view with [id] in this screen's layout. */
    fun getCachedView(id: Int): View = findViewById<View>(id)!!

    fun getPageTagBuffer(): StringBuffer {
        return pageTagBuffer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar flags are set before super.onCreate, and only on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            setStatusBarEnabled(false)
            setDarkStatusBar(false)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.classify_detail_activity)
        // Reads topicId, which setupViewPager and loadTopic read next, so this call has to stay
        // first.
        readTabIndex()
        setupViewPager()
        bindReloadButton()
        setupNavibar()
        bindCollectButton()
        // The result is observed on the main thread and cannot arrive until onCreate returns, so
        // initLayout has already set touchClosed by the time onTopicLoaded runs.
        loadTopic()
        initLayout()
    }

    //横幅过渡动画结束前拦截触摸事件
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        // While touchClosed is false, every touch is consumed here and never reaches the views, so
        // nothing can be tapped during the banner animation.
        return if (touchClosed) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }
    }

    private fun initLayout() {

        //img
        val bannerImage = findViewById<CYZSScaleImageView>(R.id.bannerImage)
        // Kept for later resizing. The cast assumes the banner's parent is a RelativeLayout.
        bannerLayoutParams = bannerImage!!.layoutParams as RelativeLayout.LayoutParams

        //background
        val backgroundView = findViewById<View>(R.id.backgroundView)
        backgroundLayoutParams = backgroundView!!.layoutParams as RelativeLayout.LayoutParams

        val bundle = intent.extras

        // intent.extras is present for pages opened through start, which always puts the topic id.
        // The rect is null when start got none.
        bannerRect = bundle!!.getIntArray(EXTRA_RECT)

        // A missing image extra reads as empty, which hasNoImageRect treats the same as a missing
        // rect.
        bannerImageUrl = bundle!!.getString(EXTRA_IMAGE, "")

        // With no usable rect, touchClosed stays true, the layout keeps its XML sizes and no
        // banner image is loaded here.
        if (!hasNoImageRect()) {
            touchClosed = false
            setBannerRect()
            // cyzsImageListener ends the blocked state whether this load succeeds or fails.
            ImageLoadUtils.loadImageSizedListener(bannerImageUrl, findViewById<CYZSScaleImageView>(R.id.bannerImage), 600, cyzsImageListener)

        }
    }

    /**
     * Main-thread handler that onTopicLoaded uses to defer storing and rendering the model to a
     * later loop pass.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Both callbacks end the blocked state the same way, so a failed banner load still reveals the
     * page.
     */
    private val cyzsImageListener = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            // The page is revealed once: the header's banner, loaded with this listener by
            // TopicDetailUpdater after setTopicInfo, must not run setTopicInfo (and the updater) again.
            if (!touchClosed) postBannerReset()
        }

        override fun onFailure(id: String?, throwable: Throwable?) {
            if (!touchClosed) postBannerReset()
        }
    }

    private fun postBannerReset() {
        // The expansion to full layout is applied 80 ms after the image load ends, not in the
        // listener itself.
        findViewById<CYZSScaleImageView>(R.id.bannerImage)!!.postDelayed({ resetBannerAndInfo() }, 80)
    }

    /**
     * Expands the layout first and then renders. setTopicInfo also reopens touches.
     */
    private fun resetBannerAndInfo() {
        resetBannerImage()
        setTopicInfo()
    }

    private fun setTopicInfo() {
        // Set before the model check, so touches reopen even when the model has not arrived yet;
        // onTopicLoaded then renders it itself.
        touchClosed = true
        if (mTopicModel != null) {
            TopicDetailUpdater(this, mTopicModel!!).run()
            if (findViewById<RelativeLayout>(R.id.topicInfoLayout) != null) {
                // preLoadingView is hidden 20 ms after the updater has run, and only when
                // topicInfoLayout exists in the layout.
                findViewById<RelativeLayout>(R.id.topicInfoLayout)!!.postDelayed({
                    findViewById<View>(R.id.preLoadingView)!!.visibility = View.GONE
                }, 20)
            }
        }
    }

    /**
     * Replaced in initLayout by the intent's rect, which can be null.
     */
    private var bannerRect: IntArray? = IntArray(4)
    private var bannerImageUrl = ""
    private fun hasNoImageRect(): Boolean {
        // Example: rect [0, 200, 1080, 540] with a non-empty URL gives false, so the banner is
        // animated. A three-value rect, a null rect or an empty URL gives true.
        return bannerRect == null || bannerRect!!.size != 4 || TextUtils.isEmpty(bannerImageUrl)
    }

    /**
     * 按传入的位置和尺寸摆放横幅图片和背景
     */
    private fun setBannerRect() {
        // Example: rect [24, 300, 1032, 500] puts the banner and the background 24 px from the
        // left and 300 px from the top, sized 1032 by 500 px.
        bannerLayoutParams!!.setMargins(bannerRect!![0], bannerRect!![1], 0, 0)
        bannerLayoutParams!!.width = bannerRect!![2]
        bannerLayoutParams!!.height = bannerRect!![3]
        findViewById<CYZSScaleImageView>(R.id.bannerImage)!!.layoutParams = bannerLayoutParams
        backgroundLayoutParams!!.setMargins(bannerRect!![0], bannerRect!![1], 0, 0)
        backgroundLayoutParams!!.width = bannerRect!![2]
        backgroundLayoutParams!!.height = bannerRect!![3]
        findViewById<View>(R.id.backgroundView)!!.layoutParams = backgroundLayoutParams
        // Every view but the banner is hidden, so only the image sits at the rect until
        // resetBannerImage shows the others again.
        findViewById<View>(R.id.backgroundView)!!.visibility = View.INVISIBLE
        findViewById<RelativeLayout>(R.id.topicInfoLayout)!!.visibility = View.INVISIBLE
        findViewById<View>(R.id.topicInfoPlaceHolder)!!.visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.gradientImage)!!.visibility = View.INVISIBLE
    }

    private fun setTopicInfoPlaceHolder() {

        findViewById<View>(R.id.topicInfoPlaceHolder)!!.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.topicInfoLayout)!!.visibility = View.INVISIBLE
        bannerLayoutParams = findViewById<CYZSScaleImageView>(R.id.bannerImage)!!.layoutParams as RelativeLayout.LayoutParams
        // bannerRect must hold four values here. restoreActivity is posted only after
        // hasNoImageRect has returned false.
        bannerLayoutParams?.setMargins(bannerRect!![0], bannerRect!![1], 0, 0)
        bannerLayoutParams?.width = bannerRect!![2]
        bannerLayoutParams?.height = bannerRect!![3]
        findViewById<CYZSScaleImageView>(R.id.bannerImage)!!.layoutParams = bannerLayoutParams
        findViewById<View>(R.id.backgroundView)!!.visibility = View.INVISIBLE

    }

    private fun resetBannerImage() {
        findViewById<View>(R.id.gradientImage)!!.visibility = View.VISIBLE
        findViewById<View>(R.id.topicInfoPlaceHolder)!!.visibility = View.GONE
        // Restores the full header: no margins, full width and 312.5 dp high. The background fills
        // its parent and the info layout is shown again.
        bannerLayoutParams?.setMargins(0, 0, 0, 0)
        bannerLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        bannerLayoutParams?.height = ScreenUtils.dpToPx(312.5f)
        findViewById<CYZSScaleImageView>(R.id.bannerImage)!!.layoutParams = bannerLayoutParams
        backgroundLayoutParams?.setMargins(0, 0, 0, 0)
        backgroundLayoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        backgroundLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        findViewById<View>(R.id.backgroundView)!!.layoutParams = backgroundLayoutParams
        findViewById<View>(R.id.backgroundView)!!.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.topicInfoLayout)!!.visibility = View.VISIBLE

    }

    override fun onBackPressed() {

        // The collect button and the tips are hidden in both branches before the page leaves.
        findViewById<CYZSShadowLayout>(R.id.topicCollectLay)!!.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.topicCollectTips)!!.visibility = View.GONE

        if (hasNoImageRect()) {
            super.onBackPressed()
        } else {
            // The banner is scrolled back to the top and the gradient is hidden before
            // restoreActivity shrinks the banner, 10 ms later.
            findViewById<StickyNavLayout>(R.id.sticky_nav_layout)!!.scrollToTop()
            findViewById<View>(R.id.gradientImage)!!.visibility = View.INVISIBLE
            findViewById<StickyNavLayout>(R.id.sticky_nav_layout)!!.postDelayed(restoreActivity, 10)
        }
    }

    //把横幅动画回原来的位置后关闭页面
    private val restoreActivity = Runnable {
        // beginDelayedTransition records the current layout, so it must run before
        // setTopicInfoPlaceHolder changes it; the change is then animated over 300 ms. The empty
        // adapter gives no callbacks.
        setTransition(object : Transition.TransitionListenerAdapter() {})
        setTopicInfoPlaceHolder()
        // finish is delayed by the transition's 300 ms duration so the shrink completes before the
        // page closes.
        findViewById<View>(R.id.rootView)!!.postDelayed({ finish() }, 300)
    }

    /**
     * 设置动画效果
     */
    private fun setTransition(listener: Transition.TransitionListener) {
        val changeBounds = ChangeBounds()
        changeBounds.setInterpolator(LinearInterpolator())
        // Fade modes 2 and 1 are OUT and IN, so views that leave fade out and views that appear
        // fade in.
        val exitFade = Fade(2)
        val enterFade = Fade(1)
        val set = TransitionSet()
        val bannerImageTransitione = ChangeClipBounds()
        val changeImageTransform = ChangeImageTransform()
        set.setDuration(300)
        // Ordering 0 runs all five transitions together rather than in sequence. Each lasts 300
        // ms, and the bounds change is linear.
        set.setOrdering(0)
        set.addTransition(exitFade).addTransition(changeBounds).addTransition(enterFade).addTransition(changeImageTransform).addTransition(bannerImageTransitione)
        set.addListener(listener)
        // Animates the next layout changes under rootView, so the edits a caller makes right after
        // this call are what get animated.
        TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.rootView)!!, set)

    }

    override fun finish() {
        super.finish()
        // With a banner animation the exit window animation is turned off too, as start does for
        // the enter animation.
        if (!hasNoImageRect()) {
            overridePendingTransition(0, 0)
        }
    }

    private fun readTabIndex(): Unit {
        // Reads only the topic id, which is 0 when the extra is absent.
        topicId = intent.getIntExtra(EXTRA_TOPIC_ID, 0)
    }

    private fun setupViewPager() {
        findViewById<LoopViewPager>(R.id.sticky_layout_viewpager)!!.setScrollEnabled(true)
        // The adapter gets the shared tabModels list and pageTagBuffer.
        findViewById<LoopViewPager>(R.id.sticky_layout_viewpager)!!.setAdapter(TopicDetailPagerAdapter(this, topicId, tabModels, supportFragmentManager, pageTagBuffer))
    }

    fun getTabFragment(position: Int): TopicDetailTabFragment? {
        // Returns null for any position at or beyond the size of the fragment list.
        return if (position >= mTabFragments.size) null else mTabFragments[position]
    }

    private var mTabFragments = ArrayList<TopicDetailTabFragment>()

    fun selectTab(position: Int) {
        // The fragment is taken at the pager's current item, not at position; position serves only
        // as the sort type.
        val fragment = getTabFragment(findViewById<LoopViewPager>(R.id.sticky_layout_viewpager)!!.currentItem)
        // A nullable cast, so a missing fragment or accessor gives null. Only a TopicDetailLoader
        // gets the sort type, but any fragment that is found is refreshed.
        val loader = fragment?.dataAccessor as BloggerTabLoader?
        val topicDetailLoader = loader as? TopicDetailLoader
        mTabIndex = position
        topicDetailLoader?.setSortType(mTabIndex)

        fragment?.refreshData()
    }

    private fun bindReloadButton() {
        // Retries the topic request after an error.
        findViewById<View>(R.id.reload)!!.setOnClickListener {
            loadTopic()
        }
    }

    private fun setupNavibar() {
        navibar.callback = this
        // Immersive mode follows the same API 23 threshold as the status bar setup in onCreate.
        navibar.immersive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        navibar.attachScrollListener(findViewById<StickyNavLayout>(R.id.sticky_nav_layout)!!)
        // The title bar fade spans 44 dp and starts after 253 dp of scroll.
        navibar.fadeDistance = ScreenUtils.dpToPx(44f)
        navibar.fadeStartOffset = ScreenUtils.dpToPx(253f)
        // The sticky offset is 44 dp plus the status bar height, negated. At 3x density with a 72
        // px status bar, that is -(132 + 72) = -204 px.
        findViewById<StickyNavLayout>(R.id.sticky_nav_layout)!!.setStickyOffset(-ScreenUtils.dpToPx(44f) - StatusBarUtils.getStatusBarHeight(this))
        // Content height is the screen height minus 105 dp.
        findViewById<StickyNavLayout>(R.id.sticky_nav_layout)!!.setContentHeight(AppContext.getScreenHeight() - ScreenUtils.dpToPx(105f))
        // The cast assumes StickyNavLayout implements BloggerScrollable.
        BloggerHelper.bindView(this, findViewById<StickyNavLayout>(R.id.sticky_nav_layout) as BloggerScrollable)
        findViewById<StickyNavLayout>(R.id.sticky_nav_layout)!!.setBackgroundColor(Color.TRANSPARENT)
        findViewById<StickyNavLayout>(R.id.sticky_nav_layout)!!.setScrollChangeListener(object : CYZSScrollChangeListener {
            override fun onScrollEnd() {
                findViewById<TextView>(R.id.topicCollectTips)!!.visibility = View.GONE
            }

            override fun onScrollStart() {
            }
        })
        // Checked selects sort 1 and unchecked selects sort 0, through selectTab.
        findViewById<ToggleButton>(R.id.softToggleButton)!!.setOnCheckedChangeListener { _, isChecked ->
            selectTab(if (isChecked) 1 else 0)
        }


    }

    private fun bindCollectButton() {
        findViewById<CYZSShadowLayout>(R.id.topicCollectLay)!!.setOnClickListener {
            // Flips the state and the icon locally only; no request is sent here.
            mCollectType = if (mCollectType == 1) 0 else 1
            findViewById<ImageView>(R.id.topicCollect)!!.setImageResource(if (mCollectType == 1) R.drawable.collect_selected else R.drawable.collect_normal)
        }
    }

    /**
     * Re-enables the cart icon in the title bar: stops its spin and refreshes its state.
     */
    fun initNavibar() {
        navibar.cartEnabled = true

        // Cancels any animation on the cart icon and resets its rotation before the state is
        // refreshed.
        navibar.findViewById<CartImageView>(R.id.cartImageView)?.animation?.cancel()
        navibar.findViewById<CartImageView>(R.id.cartImageView)!!.rotation = 0f
        navibar.setCartState()
    }

    private fun onTopicLoaded(model: TopicDetailModel?) {
        // Results that arrive after finish has been called are ignored.
        if (!isFinishing) {
            initNavibar()
            // Re-applies the tab that is already selected.
            findViewById<SlidingTabLayout>(R.id.sticky_layout_indicator)!!.setCurrentTab(findViewById<SlidingTabLayout>(R.id.sticky_layout_indicator)!!.getCurrentTab())

            findViewById<View>(R.id.requestBad)!!.visibility = View.GONE

            findViewById<RelativeLayout>(R.id.requestBadLay)!!.visibility = View.GONE

            hideLoading()

            // During the banner animation preLoadingView stays visible; setTopicInfo hides it once
            // the animation ends.
            if (touchClosed) {
                findViewById<View>(R.id.preLoadingView)!!.visibility = View.GONE
            }

            if (model != null) {
                // The collected state comes from the model and overrides any local toggles made
                // before the load.
                mCollectType = model.isCollected
                findViewById<CYZSShadowLayout>(R.id.topicCollectLay)!!.visibility = View.GONE
                // The tips view is hidden in both branches. The only difference is that a true
                // flag is cleared.
                if (mColloctGuide) {
                    findViewById<TextView>(R.id.topicCollectTips)!!.visibility = View.GONE
                    mColloctGuide = false
                } else {
                    findViewById<TextView>(R.id.topicCollectTips)!!.visibility = View.GONE
                }
                findViewById<ImageView>(R.id.topicCollect)!!.setImageResource(if (mCollectType == 1) R.drawable.collect_selected else R.drawable.collect_normal)

                // The model is stored on a later loop pass. If the banner animation is still
                // running, setTopicInfo from postBannerReset renders it; otherwise it is rendered
                // here, so either order shows it.
                mHandler.post {
                    mTopicModel = model
                    if (touchClosed) {
                        setTopicInfo()
                    }
                }
            }
        }
    }

    /**
     * Boolean read and written through the preference delegate, with a default of true.
     */
    private var mColloctGuide: Boolean by PreferenceDelegates.INSTANCE.preferenceDelegate(AppContext.baseContext, SharedPreferenceDelegate.getImageMarksKey(), true)

    private var loadSubscription: Subscription? = null

    private var shareInfo: ShareInfo? = null
    private var touchClosed = true

    /**
     * Set by readTabIndex in onCreate before any other code reads it.
     */
    private var topicId: Int by PreferenceDelegates.INSTANCE.notNullDelegate<Int>()
    private val tabModels: MutableList<BloggerTabModel> = ArrayList()

    fun loadTopic() {
        // The cart stays disabled until onTopicLoaded calls initNavibar. After an error it stays
        // disabled until a reload succeeds.
        navibar.cartEnabled = false
        loadSubscription = TopicDetailApiHolder.api.getTopic(topicId, TopicDetailModel::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<TopicDetailModel>() {
                    override fun onNext(model: TopicDetailModel?) {
                        onTopicLoaded(model)
                    }

                    // Shows the error views; onTopicLoaded hides them again after a successful
                    // reload.
                    override fun onError(e: Throwable?) {
                        findViewById<View>(R.id.requestBad)!!.visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.requestBadLay)!!.visibility = View.VISIBLE
                    }

                    override fun onCompleted() {
                    }
                })
    }

    /**
     * 打开分享页面
     */
    override fun onBlogPageHidden() {

        if (shareInfo != null) {
            // Runs only after setShareInfo has supplied data.
            ShareActivity.startShare(this, 41, shareInfo!!.link, shareInfo!!.content, shareInfo!!.title, shareInfo!!.image)
        }

    }

    override fun onDestroy() {
        // Passes the latest topic subscription to RequestUtils.cancelRequest before the base
        // teardown.
        RequestUtils.cancelRequest(loadSubscription)
        super.onDestroy()
    }
}
