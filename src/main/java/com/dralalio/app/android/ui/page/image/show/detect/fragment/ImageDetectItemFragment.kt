/*
 * Shows one page of a detect image gallery: the full image plus a layer of marks drawn over it.
 * When the view is created, the fragment reads its arguments, wires the TouchImageView, shows a
 * snapshot of the source view from ImageDetectActivity's viewStack as a placeholder, and then
 * loads the full image asynchronously with mHandler. Marks come from the suits array, which is
 * keyed by position. When no suit is cached, a pre-draw listener waits for layout before the
 * detect request is sent. That request's subscription is cancelled by clearMarks(true) and by
 * onDestroy. The stored marks switch (mRef) decides whether marks are drawn when the page becomes
 * visible.
 */
package com.dralalio.app.android.ui.page.image.show.detect.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.dralalio.app.android.AppContext
import com.dralalio.app.android.R
import com.dralalio.app.android.bean.CYZSSuit
import com.dralalio.app.android.kotlin.PreferenceDelegates
import com.dralalio.app.android.kotlin.SharedPreferenceDelegate
import com.dralalio.app.android.ui.base.activity.BaseActivity
import com.dralalio.app.android.ui.base.fragment.BaseFragment
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCallback
import com.dralalio.app.android.ui.page.image.show.detect.api.ImageDetectApiHolder
import com.dralalio.app.android.ui.page.image.show.detect.model.ImageDetectModel
import com.dralalio.app.android.utils.DeepLinkRouter
import com.dralalio.app.android.utils.ImageAnimatorBuilder
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.utils.RequestUtils
import com.dralalio.app.android.utils.SuitUtils
import com.dralalio.app.android.utils.TransitionUtils
import com.dralalio.common.util.ScreenUtils
import com.dralalio.app.android.widget.TouchImageView

class ImageDetectItemFragment : BaseFragment() {

    // Views of fragment_image_detect_item, looked up in the fragment's view.
    private val detect_image get() = view!!.findViewById<TouchImageView>(R.id.detect_image)!!
    /**
     * Each access runs findViewById again and uses !!, so reading any of these views before
     * onViewCreated or after the view is destroyed throws.
     */
    private val detect_loading_image get() = view!!.findViewById<View>(R.id.detect_loading_image)!!
    private val detect_marks get() = view!!.findViewById<RelativeLayout>(R.id.detect_marks)!!
    private var imagePath: String? = null
    private var position: Int = 0
    /**
     * Defaults to -2 when the argument is absent; it indexes the snapshot list for centre-exit
     * pages and is passed to the animator as its height.
     */
    private var viewPosition: Int = 0
    /**
     * The pending detect request, kept so that clearMarks(true) and onDestroy can cancel it.
     */
    private var subscription: rx.Subscription? = null
    /**
     * Filled from outside through setSuits; looked up with this page's position.
     */
    private var suits: SparseArray<CYZSSuit>? = null
    /**
     * Set by loadImage; while it is true, setUserVisibleHint does not draw marks.
     */
    var isGif = false
    private var centerExit: Boolean = false
    private var isFirst: Boolean = false
    private var articleId: Int = 0
    private var marksLoaded: Boolean = false
    /** Set once the full image is shown (ImageDetectHandler), cleared when loading fails. */
    var isReady: Boolean = false
    var listener: ImageDetectCallback? = null
    private var tabName = ""
    private var topicName: String = ""

    /**
     * One handler per fragment, created on first use and passed to both image loader calls.
     */
    private val mHandler: ImageDetectHandler by lazy { ImageDetectHandler(this) }
    private val mCYZSSuit: CYZSSuit by lazy { CYZSSuit() }

    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?): View {
        val v = inflater!!.inflate(R.layout.fragment_image_detect_item, container, false)
        return v
    }

    /**
     * readArguments must run first, because showImage and loadImage read centerExit, position,
     * isFirst and imagePath.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        bindListeners()
        showImage()
    }

    /**
     * This can be called before the view exists, hence the null-safe lookup. On becoming visible
     * with the switch off, marks are cleared and the request cancelled. With the switch on, marks
     * are drawn only if none exist and a ready, non-GIF image is shown. Loading is retried when
     * the image is not ready.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view?.findViewById<View>(R.id.detect_marks) != null) {
            if (!mRef) clearMarks(true)
            else {
                if (detect_marks.childCount <= 0 && detect_image.drawable != null && !isGif && isReady) drawMarks()
            }
            listener?.onImageBound(detect_image, position)
            if (!isReady) loadImage()
        }
    }

    /**
     * retrieve arguments
     */
    private fun readArguments() {
        // arguments!! throws if the fragment was created without a bundle; the image path itself
        // may still be null.
        imagePath = arguments!!.getString("extra_image_path")
        position = arguments!!.getInt("extra_position")
        viewPosition = arguments!!.getInt("extra_view_position", -2)
        centerExit = arguments!!.getBoolean("extra_center_exit", false)
        isFirst = arguments!!.getBoolean("extra_is_first", false)
        articleId = arguments!!.getInt("extra_article_id", 0)
        tabName = arguments!!.getString("extra_tab_name", "")
        topicName = arguments!!.getString("extra_topic_name", "")
    }

    /**
     * bind listeners
     */
    private fun bindListeners() {
        // listener may still be null here; it is notified again each time the page becomes
        // visible.
        listener?.onImageBound(detect_image, position)
        detect_image.setZoomEnabled(false)
        detect_image.setSwipeEnabled(false)
        // The marks layer follows the zoom toggle: it is visible when the flag is true and gone
        // otherwise.
        detect_image.setOnZoomToggleListener { visible -> detect_marks?.visibility = if (visible) View.VISIBLE else View.GONE }
        detect_image.setZoomStateListener(ImageDetectTouchListener(this))
        detect_image.setOnClickListener { activity.onBackPressed() }
    }

    /**
    * show image
    */
    private fun showImage() {

        // Centre-exit pages index the snapshot list by viewPosition instead of position; for
        // example, centerExit true with viewPosition 3 reads element 3 of the top list.
        val pos = if (!centerExit) position else viewPosition

        // Pages that are not centre-exit always try the snapshot, while centre-exit pages try it
        // only when first; the size check keeps pos below the list size.
        if ((!centerExit || centerExit && isFirst) && ImageDetectActivity.companion.viewStack.size > 0 && ImageDetectActivity.companion.viewStack.peek().size > pos) {
            val v = ImageDetectActivity.companion.viewStack.peek()[pos]
            // The drawing cache must be enabled for drawingCache to return the source view's
            // bitmap, which is shown until the full image arrives.
            v.isDrawingCacheEnabled = true
            detect_image.setImageBitmap(v.drawingCache)

            // hide loading
            detect_loading_image.visibility = View.GONE

            // run enter animation
            if (isFirst) animateReveal()
        }
        // Runs whether or not a snapshot was shown, so the full image replaces the placeholder.
        loadImage()
    }

    private fun loadImage() {
        // load image

        val loadUrl = ImageLoadUtils.getWebpUrl(imagePath, ScreenUtils.getScreenWidth(activity))

        // With a null or empty URL nothing is loaded, no loading indicator appears and isReady is
        // left unchanged.
        if (!loadUrl.isNullOrEmpty()) {

            (activity as BaseActivity).showLoading()

            // Any URL containing "gif", not only one ending in it, takes the GIF loader.
            if (loadUrl!!.contains("gif")) {
                isGif = true
                ImageLoadUtils.loadImageGifAsync(loadUrl, detect_image, 600, null, activity, mHandler)
            } else {
                isGif = false
                ImageLoadUtils.loadImageAsync(loadUrl, detect_image, 600, null, activity, mHandler)
            }
        }

    }

    /**
    * draw marks on image
    */
    fun drawMarks() {
        // clear previous marks
        clearMarks(false)

        // show new marks
        if (suits?.get(position) == null)
            // A new pre-draw listener is added on every call that finds no cached suit for this
            // position.
            detect_image?.viewTreeObserver?.addOnPreDrawListener(ImageDetectLayoutListener(this))
        else
            SuitUtils.showSuitMarks(activity, suits?.get(position), detect_marks)
    }

    /**
    * clear marks on image
    */
    fun clearMarks(cancel: Boolean) {
        // cancel is true only when the marks switch is off, so a pending request is dropped
        // together with the drawn marks.
        if (detect_marks.childCount > 0) detect_marks.removeAllViews()
        if (cancel) RequestUtils.cancelRequest(subscription)
    }

    /**
    * request detection results for the image
    */
    private fun subscribe() {
        // imagePath!! throws when no path was passed; ImageDetectModelCallback receives the result
        // with a reference to this fragment.
        subscription = ImageDetectApiHolder.api.getDetect(imagePath!!, articleId, tabName, topicName, ImageDetectModel::class.java).subscribe(ImageDetectModelCallback(this))
    }


    private fun animateReveal() {
        // The builder is given position as its index and viewPosition as its height, and
        // ImageDetectShowAnimatorListener is notified of the animation.
        val anim = ImageAnimatorBuilder(detect_image).setIndex(position).setHeight(viewPosition).setListener(ImageDetectShowAnimatorListener(this)).build()

        TransitionUtils.registerEnterAnimation(anim)
        // Fades the root view's trans_black background from alpha 0 to 255 together with the enter
        // animation.
        TransitionUtils.animateAlpha(detect_image.rootView, ColorDrawable(ContextCompat.getColor(context!!, R.color.trans_black)), 0, 255)
    }

    fun openLink() {
        // The link is null when no suit is cached for this position.
        DeepLinkRouter.openUri(suits?.get(position)?.link, activity, true)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps a late detect result from reaching a destroyed fragment.
        RequestUtils.cancelRequest(subscription)
    }

    /**
     * Stored in shared preferences under the image marks key, defaulting to true, so the switch
     * persists across pages and launches.
     */
    private var mRef: Boolean by PreferenceDelegates.INSTANCE.preferenceDelegate(AppContext.baseContext, SharedPreferenceDelegate.getImageMarksKey(), true)
    private var mGuideRef: Boolean by PreferenceDelegates.INSTANCE.preferenceDelegate(AppContext.baseContext, SharedPreferenceDelegate.getImageGuideKey(), true)

    /** Whether marks are to be shown (the stored switch state). */
    fun readRef(): Boolean = mRef

    /** A view of this page's layout, or null before the view exists. */
    fun findView(id: Int): View? = view?.findViewById(id)

    /** Access for the Java listeners beside this class. */
    companion object {
        // These static accessors let Java classes read and write the fragment's private state.
        @JvmStatic fun setSuits(f: ImageDetectItemFragment, suits: SparseArray<CYZSSuit>?) { f.suits = suits }
        @JvmStatic fun getSuits(f: ImageDetectItemFragment): SparseArray<CYZSSuit>? = f.suits
        @JvmStatic fun getSuitOf(f: ImageDetectItemFragment): CYZSSuit = f.mCYZSSuit
        @JvmStatic fun getMarksLoaded(f: ImageDetectItemFragment): Boolean = f.marksLoaded
        @JvmStatic fun setMarksLoaded(f: ImageDetectItemFragment, loaded: Boolean) { f.marksLoaded = loaded }
        @JvmStatic fun getCenterExit(f: ImageDetectItemFragment): Boolean = f.centerExit
        @JvmStatic fun getViewPosition(f: ImageDetectItemFragment): Int = f.viewPosition
        @JvmStatic fun getPosition(f: ImageDetectItemFragment): Int = f.position
        @JvmStatic fun getFirst(f: ImageDetectItemFragment): Boolean = f.isFirst
        @JvmStatic fun getImagePath(f: ImageDetectItemFragment): String? = f.imagePath
        @JvmStatic fun getTabName(f: ImageDetectItemFragment): String = f.tabName
        @JvmStatic fun getTopicName(f: ImageDetectItemFragment): String = f.topicName
        @JvmStatic fun readRef(f: ImageDetectItemFragment): Boolean = f.mRef
        @JvmStatic fun readGuideRef(f: ImageDetectItemFragment): Boolean = f.mGuideRef
        /** Requests the detection marks for the page (ImageDetectLayoutListener, once measured). */
        @JvmStatic fun loadDetail(f: ImageDetectItemFragment) { f.subscribe() }
    }
}
