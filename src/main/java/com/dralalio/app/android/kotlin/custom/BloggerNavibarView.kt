/*
 * A navigation bar overlay that fades in as the page scrolls. Setting scrollOffset runs
 * updateAlpha, which maps the offset to an opacity between 0 and 1. That opacity fades the
 * background, avatar, title and follow buttons, switches the back, share and cart icons at the
 * halfway point, and can tint the status bar. attachScrollListener connects a StickyNavLayout or
 * RecyclerView so that scrolling feeds the offset. Follow state lives in profile. Setting profile
 * or tapping a follow button refreshes the buttons, and a tap also flips the state, calls the
 * follow API and posts an event.
 */
package com.dralalio.app.android.kotlin.custom

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.JsonElement
import com.growingio.android.sdk.agent.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.dralalio.app.android.R
import com.dralalio.app.android.event.AppEventK
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.subscriber.BaseSubscriber
import com.dralalio.app.android.kotlin.banner.BloggerActivityHost
import com.dralalio.app.android.ui.page.blogger.BloggerTopLayout
import com.dralalio.app.android.ui.page.blogger.model.BloggerProfileModel
import com.dralalio.app.android.ui.page.icon.BloggerApiCompanion
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.CYZSImageView
import com.dralalio.app.android.widget.CartImageView
import com.dralalio.app.android.widget.StickyNavLayout
import com.dralalio.common.util.ScreenUtils
import com.dralalio.common.util.StatusBarUtils
import com.dralalio.videoplayer.utils.CommonUtil
import org.greenrobot.eventbus.EventBus

class BloggerNavibarView : FrameLayout, View.OnClickListener {
    var scrollOffset: Int = 0
        set(value) {
            field = value
            updateAlpha()
        }
    var fadeDistance: Int = 0
    var fadeStartOffset: Int = 0
    var callback: BloggerActivityHost? = null
    var profile: BloggerProfileModel? = null
        set(value) {
            field = value
            updateFollowButtons()
        }
    /**
     * Last opacity from updateAlpha; updateFollowButtons reads it, so the follow buttons stay GONE
     * while the bar is fully transparent.
     */
    private var alphaRatio = 0f
    /**
     * When false, updateAlpha stops refreshing the follow buttons, so once hidden they stay hidden
     * through scrolling.
     */
    private var followVisible: Boolean = true
    var bloggerId: Int = 0
    /**
     * When false, updateAlpha changes only the cart's alpha; it leaves the cart image and the
     * cartLayout visibility alone.
     */
    var cartEnabled: Boolean = true
    var immersive: Boolean = false
    var topLayout: BloggerTopLayout? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Scroll distance over which the bar goes from transparent to opaque: 110dp in pixels,
        // minus the dp45 dimension, minus the status bar height.
        fadeDistance = (ScreenUtils.dpToPx(110f) - resources.getDimension(R.dimen.dp45) - CommonUtil.getStatusBarHeight(context)).toInt()
        followVisible = true
        cartEnabled = true
        // The layout must be inflated before any findViewById below, since every lookup uses !!.
        LayoutInflater.from(context).inflate(R.layout.blogger_navibar_layout, this)
        // Starts transparent; the alpha only changes when scrollOffset is set.
        findViewById<View>(R.id.navibarBg)!!.alpha = 0f
        findViewById<View>(R.id.avatar)!!.alpha = 0f
        findViewById<View>(R.id.titleTextView)!!.alpha = 0f

        bindClickListeners()
        // alphaRatio is still 0 here, so both follow buttons start GONE.
        updateFollowButtons()
    }

    fun getCartImageView(): View {
        return findViewById<View>(R.id.cartImageView)!!
    }

    fun setCartImageVisible(visible: Boolean) {
        findViewById<CartImageView>(R.id.cartImageView)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCartLayoutVisible(visible: Boolean) {
        findViewById<RelativeLayout>(R.id.cartLayout)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFollowVisible(visible: Boolean) {
        // Passing true only re-enables updates; the buttons reappear on the next updateAlpha or
        // profile change.
        this.followVisible = visible
        if (!visible) {
            findViewById<TextView>(R.id.followImage)!!.visibility = View.GONE
            findViewById<View>(R.id.followedImage)!!.visibility = View.GONE
        }
    }

    fun setShareVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.share)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateAlpha() {
        // Offset before fadeStartOffset counts as 0. Example: start 20, distance 80 and offset 60
        // give 40/80 = 0.5; offset 10 gives 0; offset 200 gives 2.25, which is capped to 1.
        var alpha = (if (scrollOffset - fadeStartOffset < 0) 0 else (scrollOffset - fadeStartOffset)).toFloat() / fadeDistance
        if (alpha >= 1) {
            alpha = 1f
        }
        alphaRatio = alpha
        findViewById<View>(R.id.navibarBg)!!.alpha = alpha
        findViewById<View>(R.id.avatar)!!.alpha = alpha
        findViewById<View>(R.id.titleTextView)!!.alpha = alpha
        findViewById<View>(R.id.followImageLay)!!.alpha = alpha
        findViewById<View>(R.id.followedImage)!!.alpha = alpha
        if (followVisible) {
            updateFollowButtons()
        }
        if (immersive && context is Activity) {
            // White, with the bar's own opacity (alpha × 255); light status bar mode applies only
            // once fully opaque.
            val argb = Color.argb((alpha * 0xff).toInt(), 0xff, 0xff, 0xff)
            StatusBarUtils.setStatusBarColor(argb, context as Activity)
            if (alpha >= 1)
                StatusBarUtils.setStatusBarLightMode(context as Activity)
            else
                StatusBarUtils.setStatusBarDarkMode(context as Activity)
        }
        if (alpha < .5f) {
            // Below the midpoint the first icon set fades out from 1 toward 0.5 (alpha 0.2 gives
            // icon alpha 0.8); from 0.5 upward the second set fades in to 1.
            alpha = 1 - alpha
            findViewById<ImageView>(R.id.back)!!.setImageResource(R.drawable.nav_back)
            findViewById<ImageView>(R.id.share)!!.setImageResource(R.drawable.web_share)
            if (cartEnabled) {
                findViewById<CartImageView>(R.id.cartImageView)!!.setImageResource(R.drawable.cart_img)
                // Cancels any running animation on the cart icon whenever the icon set is
                // reapplied.
                findViewById<CartImageView>(R.id.cartImageView)!!.animation?.cancel()
                findViewById<RelativeLayout>(R.id.cartLayout)!!.visibility = View.VISIBLE
            }
        } else {
            findViewById<ImageView>(R.id.back)!!.setImageResource(R.drawable.back)
            findViewById<ImageView>(R.id.share)!!.setImageResource(R.drawable.post_share)
            if (cartEnabled) {
                findViewById<CartImageView>(R.id.cartImageView)!!.setImageResource(R.drawable.shopcart)
                findViewById<CartImageView>(R.id.cartImageView)!!.animation?.cancel()
                findViewById<RelativeLayout>(R.id.cartLayout)!!.visibility = View.VISIBLE
            }
        }
        findViewById<View>(R.id.back)!!.alpha = alpha
        findViewById<View>(R.id.share)!!.alpha = alpha
        findViewById<View>(R.id.cartImageView)!!.alpha = alpha
    }

    private fun updateFollowButtons() {
        // A null profile counts as not followed, so the follow button shows.
        if (profile != null && profile!!.isFollowed == 1) {
            findViewById<View>(R.id.followImage)!!.visibility = GONE
            findViewById<View>(R.id.followedImage)!!.visibility = if (alphaRatio > 0) VISIBLE else GONE
        } else {
            findViewById<View>(R.id.followImage)!!.visibility = if (alphaRatio > 0) VISIBLE else GONE
            findViewById<View>(R.id.followedImage)!!.visibility = GONE
        }
    }

    private fun bindClickListeners() {
        // Back and share go to separate listener objects; only the two follow buttons route to
        // onClick below.
        findViewById<View>(R.id.back)!!.setOnClickListener(NavibarClickListener(this))
        findViewById<View>(R.id.share)!!.setOnClickListener(BloggerNavibarClickListener(this))
        findViewById<View>(R.id.followedImage)!!.setOnClickListener(this)
        findViewById<View>(R.id.followImage)!!.setOnClickListener(this)
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        when (v?.id) {
            R.id.followImage, R.id.followedImage -> {
                if (profile != null) {
                    // toggles isFollowed between 0 and 1
                    profile?.isFollowed = (profile?.isFollowed!! shl 1 xor 2) shr 1
                    topLayout?.updateFollowState(profile?.isFollowed == 1)
                    // The subscription result is discarded; this method does not change the local
                    // state again after the request.
                    BloggerApiCompanion.Companion.followBlogger(profile?.isFollowed == 1, bloggerId, JsonElement::class.java).subscribe(BaseSubscriber())
                    updateFollowButtons()
                    postFollowEvent()
                }
            }
        }
    }

    private fun postFollowEvent() {
        if (profile != null) {
            val bundle = Bundle()
            // Takes the id from profile, not from the bloggerId field that the API call above
            // uses.
            bundle.putInt("key_id", profile!!.bloggerId)
            bundle.putBoolean("key_follow", profile!!.isFollowed == 1)
            val k = AppEventK(EventType.FOLLOW_FASHION, bundle)
            EventBus.getDefault().post(k)
        }
    }

    fun attachScrollListener(parent: View) {
        // Views of any other type get no listener, so scrollOffset is never updated for them.
        when (parent) {
            is StickyNavLayout -> parent.setOnOffsetChangedListener(NavibarOffsetAdapter(this))
            is RecyclerView -> parent.addOnScrollListener(NavibarScrollListener(this, parent))
        }
    }

    fun setAvatar(avatarUrl: String?) {
        ImageLoadUtils.loadImageThumb(avatarUrl, findViewById<CYZSImageView>(R.id.avatar))
    }

    fun setTitle(title: String?) {
        // Null or empty titles hide the view, but the text is still set.
        if (!TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.titleTextView)!!.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.titleTextView)!!.visibility = View.GONE
        }
        findViewById<TextView>(R.id.titleTextView)!!.setText(title)
    }

    fun setCartState(clearCart: Boolean = false, update:Boolean = true) {
        if (clearCart) {
            findViewById<CartImageView>(R.id.cartImageView)!!.setImageResource(R.drawable.empty_cart)
            // INVISIBLE keeps the layout's space. With update true and cartEnabled true, the
            // updateAlpha call below resets the image and makes cartLayout VISIBLE again, so the
            // cleared look lasts only with update false.
            findViewById<RelativeLayout>(R.id.cartLayout)!!.visibility = View.INVISIBLE
        } else {
            findViewById<CartImageView>(R.id.cartImageView)!!.setImageResource(R.drawable.cart_img)
            findViewById<RelativeLayout>(R.id.cartLayout)!!.visibility = View.VISIBLE
        }
        if (update) updateAlpha()
    }
}
