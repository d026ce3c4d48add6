/*
 * Shows a swipeable, zoomable pager of images and layers the close, download, mark-toggle and
 * recognition controls over it. Arguments are read into fields, and an adapter is built that
 * shares the page-indexed fragment and suit arrays with this class. Those arrays are then read
 * back on clicks and callbacks for the page at currentPosition. Item fragments report loading,
 * completion, binding and mark-state changes through ImageDetectCallback, and this class shows,
 * hides or animates the overlay in response. Two flags kept in shared preferences decide whether
 * marks are shown and whether the timed recognition guide plays.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.bean.CYZSSuit
import com.dralalio.app.android.kotlin.ContextExtensions
import com.dralalio.app.android.kotlin.PreferenceDelegates
import com.dralalio.app.android.kotlin.SharedPreferenceDelegate
import com.dralalio.app.android.ui.base.fragment.BaseFragment
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCallback
import com.dralalio.app.android.ui.page.image.show.detect.adapter.ImageDetectPagerAdapter
import com.dralalio.app.android.utils.FileUtils
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.TouchImageView
import com.dralalio.app.android.widget.ZoomViewPager
import com.dralalio.common.util.ScreenUtils
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Runs itself as the Runnable that ends the recognition guide, whether posted with a delay or
 * triggered by a tap.
 */
class ImageDetectViewPagerFragment : BaseFragment(), View.OnClickListener, ImageDetectCallback, Runnable {

    /**
     * Starting page index from the arguments; it is passed to the adapter and never changes after
     * readArguments.
     */
    private var position: Int = 0
    /**
     * Defaults to -2 when the argument is absent and is only forwarded to the adapter.
     */
    private var viewPosition: Int = 0
    /**
     * Index of the visible page; it starts equal to position and afterwards is changed only
     * through setCurrentPosition by the page-change listener.
     */
    private var currentPosition: Int = 0
    private var imagePaths: List<String>? = null
    private var centerExit: Boolean = false
    private var articleId: Int = 0
    private var tabName = ""
    private var topicName = ""
    /**
     * The same instance is filled by the adapter, keyed by page index, so entries exist only for
     * pages the adapter has created.
     */
    private val mFragments: SparseArray<ImageDetectItemFragment> by lazy { SparseArray<ImageDetectItemFragment>() }
    /**
     * Detection results keyed by page index; an entry may be missing or have a null markList until
     * its page has loaded.
     */
    private val mImageDetectList: SparseArray<CYZSSuit> by lazy { SparseArray<CYZSSuit>() }
    private var animatorSet: AnimatorSet? = null
    private var pagerState: Int = 0
    /**
     * Persisted mark-visibility flag, default true; it survives across screens because it is
     * stored in preferences.
     */
    private var mRef: Boolean by PreferenceDelegates.INSTANCE.preferenceDelegate(AppContext.baseContext, SharedPreferenceDelegate.getImageMarksKey(), true)
    /**
     * Persisted guide flag, default true; stopAnimations sets it to false, so the guide plays
     * until it has finished once.
     */
    private var mGuideRef: Boolean by PreferenceDelegates.INSTANCE.preferenceDelegate(AppContext.baseContext, SharedPreferenceDelegate.getImageGuideKey(), true)
    /** Handles the show-marks, show-switch and hide-loading codes (sizeSmall, sizeMedium, sizeLarge). */
    private val mHandler: ImageDetectPagerHandler by lazy { HandlerFactory(this).createHandler() }

    /**
     * Created lazily by findCachedViewById and emptied when the view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    companion object {

        @JvmStatic val sizeSmall: Int = 150
        @JvmStatic val sizeMedium: Int = 160
        @JvmStatic val sizeLarge: Int = 170

        /** Creates pager fragments; also reads the three message codes above. */
        @JvmField val factory = ImageDetectViewPagerFactory(null)

        // Access for the Java listeners and handler beside this class.
        @JvmStatic fun getCurrentPositionOf(f: ImageDetectViewPagerFragment): Int = f.currentPosition
        @JvmStatic fun setCurrentPosition(f: ImageDetectViewPagerFragment, position: Int) { f.currentPosition = position }
        @JvmStatic fun getPositionOf(f: ImageDetectViewPagerFragment): Int = f.position
        @JvmStatic fun setPagerState(f: ImageDetectViewPagerFragment, state: Int) { f.pagerState = state }
        @JvmStatic fun isRefShownOf(f: ImageDetectViewPagerFragment): Boolean = f.mRef
        @JvmStatic fun isGuideShownOf(f: ImageDetectViewPagerFragment): Boolean = f.mGuideRef
        @JvmStatic fun getSuitList(f: ImageDetectViewPagerFragment): SparseArray<CYZSSuit> = f.mImageDetectList
        @JvmStatic fun peekImageFragments(f: ImageDetectViewPagerFragment): SparseArray<ImageDetectItemFragment> = f.mFragments
        @JvmStatic fun getHandlerOf(f: ImageDetectViewPagerFragment): Handler = f.mHandler
        @JvmStatic fun getAnimatorSetOf(f: ImageDetectViewPagerFragment): AnimatorSet? = f.animatorSet
        @JvmStatic fun getImagePathsOf(f: ImageDetectViewPagerFragment): List<String>? = f.imagePaths
        @JvmStatic fun stopAnimationsOf(f: ImageDetectViewPagerFragment) { f.stopAnimations() }

        // Holds the fragment weakly so pending messages do not keep it alive
        class InternalHandler(fragment: ImageDetectViewPagerFragment) : Handler() {

            /**
             * The weak reference lets a queued message find the fragment gone, in which case it is
             * dropped.
             */
            private val fragmentReference = WeakReference(fragment)

            override fun handleMessage(msg: Message) {
                val fragment = fragmentReference.get() ?: return
                // Only sizeLarge reaches run(); every other code is ignored here.
                if (msg.what == sizeLarge) {
                    fragment.run()
                }
            }
        }
    }

    /**
     * Public read of the visible page index.
     */
    fun getCurrentIndex(): Int = currentPosition

    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return inflater!!.inflate(R.layout.fragment_image_detect_view_pager, container, false)
    }

    /**
     * Arguments are read before super and the pager setup because setupViewPager needs imagePaths
     * and currentPosition; the switch icon then reflects the persisted flag.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readArguments()
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        bindClickListeners()
        updateSwitchIcon(mRef)
    }

    /**
     * The !! calls throw if the fragment was created without arguments.
     */
    private fun readArguments() {
        position = arguments!!.getInt("extra_position", 0)
        viewPosition = arguments!!.getInt("extra_view_position", -2)
        imagePaths = arguments!!.getStringArrayList("extra_images_paths")
        centerExit = arguments!!.getBoolean("extra_center_exit", false)
        currentPosition = position
        articleId = arguments!!.getInt("extra_article_id", 0)
        tabName = arguments!!.getString("extra_tab_name", "")
        topicName = arguments!!.getString("extra_topic_name", "")
    }

    /**
     * Three offscreen pages on each side stay created, so neighbouring entries in mFragments stay
     * populated while swiping.
     */
    private fun setupViewPager() {
        (findCachedViewById(R.id.detect_viewpager) as ZoomViewPager).offscreenPageLimit = 3

        (findCachedViewById(R.id.detect_viewpager) as ZoomViewPager).apply {
            // The adapter writes into mFragments and mImageDetectList, and page loading is routed
            // back through PageLoadAction.loadFragmentAt.
            adapter = ImageDetectPagerAdapter(childFragmentManager,
                    position,
                    viewPosition,
                    imagePaths!!,
                    mFragments,
                    mImageDetectList,
                    centerExit,
                    articleId,
                    tabName,
                    topicName,
                    PageLoadAction(this@ImageDetectViewPagerFragment)::loadFragmentAt)

            // The listener keeps currentPosition in step with the visible page.
            addOnPageChangeListener(ImageDetectPageChangeListener(this@ImageDetectViewPagerFragment))

            // Jumps straight to the requested page instead of opening at page zero.
            currentItem = currentPosition
        }

        (findCachedViewById(R.id.page_txt) as TextView).text = String.format("%d/%d", currentPosition + 1, imagePaths!!.size)
    }

    private fun bindClickListeners() {
        (findCachedViewById(R.id.close_image) as ImageView).setOnClickListener(this)
        (findCachedViewById(R.id.switchImageView) as ImageView).setOnClickListener(this)
        (findCachedViewById(R.id.recognition_layout) as RelativeLayout).setOnClickListener(this)
        (findCachedViewById(R.id.download_image) as ImageView).setOnClickListener(this)
        (findCachedViewById(R.id.recognition_loading_lay) as RelativeLayout).setOnClickListener(this)
    }

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)

        when (v.id) {
            R.id.download_image -> {

                // A null path list gives a null url, and the download is then skipped.
                val url = imagePaths?.get(currentPosition)
                if (!url.isNullOrEmpty()) {
                    // The result goes to the host activity's handler, so this cast requires the
                    // host to be an ImageDetectActivity.
                    FileUtils.loadImageAsync(context, 600, url, (activity as ImageDetectActivity).getMHandler())
                }
            }

            R.id.switchImageView -> {
                // The chain is non-null only once the current page's fragment has a view whose
                // image has a drawable, so taps before the image loads do nothing.
                val bounds = mFragments[currentPosition]?.view?.findViewById<TouchImageView>(R.id.detect_image)?.drawable?.bounds

                if (bounds != null) {
                    // Flipping the delegate writes the new value to preferences immediately.
                    mRef = !mRef

                    // Animates the recognition bar in or out before the marks layer is switched.
                    onStateChanged(mRef, currentPosition)
                    mFragments[currentPosition].view!!.findViewById<RelativeLayout>(R.id.detect_marks)!!.visibility = if (mRef) View.VISIBLE else View.GONE

                    updateSwitchIcon(mRef)

                    // Marks are redrawn when shown and cleared when hidden, so the layer's content
                    // matches its visibility.
                    if (mRef) {
                        mFragments[currentPosition].drawMarks()
                    } else {
                        mFragments[currentPosition].clearMarks(true)
                    }
                }
            }

            // An empty result covers three cases: no suit for the page, a null mark list, or a
            // list of size zero.
            R.id.recognition_layout ->
                if (mImageDetectList[currentPosition] == null || mImageDetectList[currentPosition].markList == null || mImageDetectList[currentPosition].markList.isEmpty()) {
                    ImageLoadUtils.showToast(getString(R.string.cyzs_get_empty_hint))
                } else {
                    mFragments[currentPosition].openLink()
                }

            // Tapping the guide overlay queues sizeLarge on mHandler instead of waiting out the
            // delayed run().
            R.id.recognition_loading_lay ->
                mHandler.sendEmptyMessage(sizeLarge)

            R.id.close_image -> activity!!.onBackPressed()
        }
    }

    /**
     * A null context means the fragment is detached, and a missing top_layout means the view is
     * gone; either way the callback has nothing to update.
     */
    override fun onDone() {
        if (context == null) {
            return
        }

        if (findCachedViewById(R.id.top_layout) == null) {
            return
        }

        (findCachedViewById(R.id.top_layout) as RelativeLayout).visibility = View.VISIBLE
        (findCachedViewById(R.id.bottom_layout) as RelativeLayout).visibility = View.VISIBLE
        (findCachedViewById(R.id.switchImageView) as ImageView).visibility = View.VISIBLE

        // While the guide flag is set, the overlay replaces the marks, both animations start, and
        // run() is posted to end the guide after 5000 ms.
        if (mGuideRef) {
            (findCachedViewById(R.id.recognition_loading_lay) as RelativeLayout).visibility = View.VISIBLE
            mFragments[currentPosition].view!!.findViewById<RelativeLayout>(R.id.detect_marks)!!.visibility = View.GONE

            startScanAnimation()
            startPulseAnimation()

            (findCachedViewById(R.id.recognition_loading_lay) as RelativeLayout).postDelayed(this, 5000)
        }
    }

    private fun startScanAnimation() {

        // The line travels the screen height minus 160 dp, then reverses, for a 2500 ms sweep each
        // way that repeats without end.
        val scanAnimation = TranslateAnimation(0F, 0F, 0F, (AppContext.mScreenHeight - ScreenUtils.dpToPx(160F)).toFloat())
        scanAnimation.duration = 2500L
        scanAnimation.interpolator = AccelerateDecelerateInterpolator()
        scanAnimation.repeatCount = Animation.INFINITE
        scanAnimation.repeatMode = Animation.REVERSE

        (findCachedViewById(R.id.recognition_line) as ImageView).startAnimation(scanAnimation)
    }

    private fun startPulseAnimation() {

        // Grows to 108% around the view's centre over 300 ms; together with the reversing repeat
        // this gives a steady pulse.
        val growAnima = ScaleAnimation(1F, 1.08F, 1F, 1.08F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        growAnima.duration = 300
        growAnima.repeatCount = Animation.INFINITE
        growAnima.repeatMode = Animation.REVERSE

        val narrowAnima = ScaleAnimation(1.08F, 1F, 1.08F, 1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        narrowAnima.duration = 300
        // The 300 ms offset makes the shrink start as the grow finishes.
        narrowAnima.startOffset = 300
        narrowAnima.repeatCount = Animation.INFINITE
        narrowAnima.repeatMode = Animation.REVERSE

        // The set shares its interpolator, so the linear one replaces any per-animation timing,
        // and this one set instance drives all four views.
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(growAnima)
        animationSet.addAnimation(narrowAnima)
        animationSet.interpolator = LinearInterpolator()

        (findCachedViewById(R.id.recognition_below_first) as ImageView).startAnimation(animationSet)
        (findCachedViewById(R.id.recognition_below_second) as ImageView).startAnimation(animationSet)
        (findCachedViewById(R.id.recognition_below_third) as ImageView).startAnimation(animationSet)
        (findCachedViewById(R.id.recognition_loading) as ImageView).startAnimation(animationSet)
    }

    /**
     * Pages other than the visible one are ignored, so off-screen fragments cannot move the bar.
     */
    override fun onStateChanged(show: Boolean, position: Int) {

        if (currentPosition == position) {

            if (findCachedViewById(R.id.recognition_layout) != null) {

                // The previous set is cancelled first so two animations never fight over the same
                // view.
                animatorSet?.cancel()
                animatorSet = AnimatorSet()

                val v = findCachedViewById(R.id.recognition_layout) as RelativeLayout
                // Alpha starts from its current value, so a reversal partway through continues
                // smoothly instead of jumping.
                val alphaAnimator = ObjectAnimator.ofFloat(v, "alpha", v.alpha, if (show) 1f else 0f)

                // Hiding slides the bar down 40 dp and showing slides it back up to 0, both within
                // 200 ms alongside the fade.
                val translateAnimatorRecover = ObjectAnimator.ofFloat(v, "translationY", 0f, ScreenUtils.dpToPx(40F).toFloat())
                val translateAnimatorShow = ObjectAnimator.ofFloat(v, "translationY", ScreenUtils.dpToPx(40F).toFloat(), 0f)

                alphaAnimator.addUpdateListener(ImageDetectAnimationUpdateListener(this))

                animatorSet?.playTogether(alphaAnimator, if (show) translateAnimatorShow else translateAnimatorRecover)
                animatorSet?.duration = 200
                animatorSet?.addListener(RecognitionLayoutListener(this))
                animatorSet?.start()
            }
        }
    }

    /**
     * The shop drawable is used when marks are shown and the tag drawable when they are hidden.
     */
    fun updateSwitchIcon(pIsRefShown: Boolean) {
        (findCachedViewById(R.id.switchImageView) as ImageView).background =
                ContextExtensions.getDrawable(context, if (pIsRefShown) R.drawable.img_shop else R.drawable.img_tag)
    }

    /**
     * Returns null when the current page has no fragment, no view or no detect_image.
     */
    fun getCurrentImageView(): TouchImageView? = mFragments[currentPosition]?.view?.findViewById<TouchImageView>(R.id.detect_image)

    /**
     * While loading, all chrome and the current page's marks are hidden; bottom_layout goes
     * INVISIBLE rather than GONE, so it keeps its space.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            (findCachedViewById(R.id.top_layout) as RelativeLayout).visibility = View.GONE
            (findCachedViewById(R.id.bottom_layout) as RelativeLayout).visibility = View.INVISIBLE
            (findCachedViewById(R.id.switchImageView) as ImageView).visibility = View.GONE
            (findCachedViewById(R.id.recognition_layout) as RelativeLayout).visibility = View.GONE
            mFragments[currentPosition].view!!.findViewById<RelativeLayout>(R.id.detect_marks)!!.visibility = View.GONE

        } else {
            (findCachedViewById(R.id.top_layout) as RelativeLayout).visibility = View.VISIBLE
            (findCachedViewById(R.id.bottom_layout) as RelativeLayout).visibility = View.VISIBLE
            (findCachedViewById(R.id.switchImageView) as ImageView).visibility = View.VISIBLE
            (findCachedViewById(R.id.recognition_layout) as RelativeLayout).visibility = View.VISIBLE
            mFragments[currentPosition].view!!.findViewById<RelativeLayout>(R.id.detect_marks)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Only the visible page's image is handed to the pager, so zoom gestures act on the image the
     * user sees.
     */
    override fun onImageBound(image: TouchImageView, position: Int) {
        if (currentPosition == position) {
            (findCachedViewById(R.id.detect_viewpager) as ZoomViewPager).setCurrentImageView(image)
        }
    }

    /**
     * Clearing the flag is persisted, so later onDone calls skip the guide; the nullable casts let
     * this run after the view is gone.
     */
    private fun stopAnimations() {
        mGuideRef = false
        (findCachedViewById(R.id.recognition_line) as ImageView?)?.animation?.cancel()
        (findCachedViewById(R.id.recognition_below_first) as ImageView?)?.animation?.cancel()
        (findCachedViewById(R.id.recognition_below_second) as ImageView?)?.animation?.cancel()
        (findCachedViewById(R.id.recognition_below_third) as ImageView?)?.animation?.cancel()
        (findCachedViewById(R.id.recognition_loading) as ImageView?)?.animation?.cancel()
    }

    /**
     * Ends the guide, whether posted from onDone or run through the handler.
     */
    override fun run() {
        (findCachedViewById(R.id.recognition_loading_lay) as RelativeLayout?)?.visibility = View.GONE

        stopAnimations()

        mFragments[currentPosition]?.view?.findViewById<RelativeLayout>(R.id.detect_marks)?.visibility = View.VISIBLE

        // The recognition bar is shown only when marks exist; for example, a markList of size 0
        // fails the second check and the bar stays hidden.
        if (mImageDetectList[currentPosition]?.markList?.size != null && mImageDetectList[currentPosition].markList.size > 0) {
            onStateChanged(true, currentPosition)
        }
    }

    /**
     * The arrays are cleared in place, so the adapter holding the same instances also sees them
     * emptied; pending runs and messages are removed too.
     */
    override fun onDestroy() {
        super.onDestroy()
        mFragments.clear()
        mImageDetectList.clear()
        animatorSet?.cancel()
        (findCachedViewById(R.id.recognition_loading_lay) as RelativeLayout?)?.removeCallbacks(this)
        stopAnimations()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Looks up each id once per view; when the fragment has no view it returns null without
     * caching.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A lookup that found nothing is stored as null and is retried on the next call, because
        // null counts as a cache miss.
        var cached = viewCache!![id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById(id)
            viewCache!!.put(id, cached)
        }
        return cached
    }

    /**
     * The pending run() is removed while the view still exists, and the cache is emptied
     * afterwards so a recreated view never receives stale references.
     */
    override fun onDestroyView() {
        (findCachedViewById(R.id.recognition_loading_lay) as RelativeLayout?)?.removeCallbacks(this)
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Safe to call before the cache exists, since a null map is skipped.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }
}
