/*
 * Builds the blogger profile header as a FrameLayout that inflates view_fanlab_top_v2 and fills it
 * from a BloggerProfileModel in bindProfile. It implements BloggerHeader so BloggerHandler and
 * TopBannerHelper can stretch and reset the banner image when it is pulled; the pulled distance
 * and a request flag are kept here. Name and identity clicks open BloggerInfoActivity, and the
 * follow buttons flip the follow state, call the follow API and post an EventBus event. Attitude
 * and avatar clicks go to their own listeners, and the attitude record is kept in preferences as
 * JSON.
 */
package com.dralalio.app.android.ui.page.blogger

import android.content.Context
import android.graphics.Matrix
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.dralalio.app.android.R
import com.dralalio.app.android.event.AppEventK
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.kotlin.PreferenceDelegates
import com.dralalio.app.android.kotlin.SharedPreferenceDelegate
import com.dralalio.app.android.kotlin.custom.CYZSScaleImageView
import com.dralalio.app.android.kotlin.banner.BloggerHandler
import com.dralalio.app.android.kotlin.banner.BloggerHeader
import com.dralalio.app.android.kotlin.banner.TopBannerHelper
import com.dralalio.app.android.kotlin.model.AttitudeRecord
import com.dralalio.app.android.subscriber.BaseSubscriber
import com.dralalio.app.android.ui.page.blogger.model.BloggerProfileModel
import com.dralalio.app.android.ui.page.icon.BloggerApiCompanion
import com.dralalio.app.android.utils.DateUtils
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.common.util.ScreenUtils
import com.dralalio.common.util.StringUtils
import android.widget.TextView
import com.dralalio.app.android.widget.CYZSDraweeView

// Views of view_fanlab_top_v2, looked up under the receiver view.
private val View.bannerImage get() = findViewById<CYZSScaleImageView>(R.id.bannerImage)!!
/**
 * Each of these getters calls findViewById on every access, so nothing is cached, and the !!
 * throws if the id is absent from the receiver's layout.
 */
private val View.avatarImage get() = findViewById<CYZSDraweeView>(R.id.avatarImage)!!
private val View.name get() = findViewById<TextView>(R.id.name)!!
private val View.identity get() = findViewById<TextView>(R.id.identity)!!
private val View.attitudeCount get() = findViewById<TextView>(R.id.attitudeCount)!!
private val View.attitudeImage get() = findViewById<View>(R.id.attitudeImage)!!
private val View.followImage get() = findViewById<View>(R.id.followImage)!!
private val View.followedImage get() = findViewById<View>(R.id.followedImage)!!
private val View.gradientImage get() = findViewById<View>(R.id.gradientImage)!!
private val View.back get() = findViewById<View>(R.id.back)!!

class BloggerTopLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle), View.OnClickListener, BloggerHeader {

    private val bannerHandler: BloggerHandler by lazy { BloggerHandler(this) }
    /**
     * Unlike the getters above, the banner view is looked up only once, on first use.
     */
    private val topImage: CYZSScaleImageView by lazy { bannerImage }
    val gson: Gson by lazy { Gson() }
    private var pulledDiff : Int = 0
    private var requesting: Boolean = false
    private var imageMatrix: Matrix? = null

    /**
     * The default handed to the delegate is the JSON of an AttitudeRecord stamped with the time
     * this view was built and an empty list.
     */
    private val recordDelegate = PreferenceDelegates.INSTANCE.preferenceDelegate(context,
            SharedPreferenceDelegate.getAttitudeCountKey(),
            Gson().toJson(AttitudeRecord(DateUtils.currentSeconds(), arrayListOf())))
    // stored attitude record as JSON, read through the preference delegate
    private var attitudeRecordJson: String by recordDelegate

    /**
     * These overrides expose the banner state through the BloggerHeader interface; pulledDiff and
     * requesting are only stored here and change only through the setters.
     */
    override fun getMHandler(): BloggerHandler = bannerHandler
    override fun getSContext(): Context = context
    override fun getTopImageView(): CYZSScaleImageView = topImage
    override fun getTotalDiff(): Int = pulledDiff
    override fun setTotalDiff(totalDiff: Int) {
        pulledDiff = totalDiff
    }
    override fun getRequest(): Boolean = requesting
    override fun setRequest(request: Boolean) {
        requesting = request
    }

    /**
     * 180 dp converted to pixels; performResetTopExtraOperation also uses it as the gradient's
     * reset height.
     */
    override fun getBannerHeight(): Int = ScreenUtils.dpToPx(180f)

    override fun getTopImageHeight(): Int = TopBannerHelper.getTopImageHeight(this)

    override fun changeTopImageHeight(diff: Float) {
        TopBannerHelper.scrollTopImage(this, diff)
    }

    override fun performRelease() {
        TopBannerHelper.sendScrollMessage(this)
    }

    override fun resetTopImageStatus() {
        TopBannerHelper.resetTopImage(this)
    }

    private var profileModel: BloggerProfileModel? = null

    /** Banner image URLs of the profile shown; the avatar click opens them in the viewer. */
    val imageUrls: ArrayList<String> = arrayListOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_fanlab_top_v2, this)
    }

    /**
     * Listeners are created anew on every call. The attitude listener gets the record parsed from
     * preferences at this moment, together with the delegate and a reference to
     * attitudeRecordJson.
     */
    fun bindProfile(profile: BloggerProfileModel, bloggerId: Int) {
        profileModel = profile
        bannerImage.imageMatrix = imageMatrix
        // Refilled with only the avatar URL, when present, so the list holds zero or one entry.
        imageUrls.clear()
        profile?.avatar?.image?.let {
            imageUrls?.add(it)
        }
        ImageLoadUtils.loadImageSized(profile.banner?.image, bannerImage, 600)
        ImageLoadUtils.loadImage(profile?.avatar?.image, avatarImage)
        if (profile.name.isNullOrEmpty()) {
            name.visibility = View.GONE
        } else {
            name.text = profile.name
        }
        if (profile.identity.isNullOrEmpty()) {
            identity.visibility = View.GONE
        } else {
            identity.text = profile.identity
        }
        // Counts above 10000 are divided by 10000.0 and passed to StringUtils.truncateDecimal with
        // 1 before the unit suffix; a count of exactly 10000 or less is shown as a plain decimal
        // number.
        attitudeCount.text = if (profile.attitudeCount > 10000) {
            (StringUtils.truncateDecimal(profile.attitudeCount / 10000.0, 1) + "万")
        } else {
            "${Integer.toString(profile.attitudeCount, 10)}"
        }

        updateFollowState(profile.isFollowed == 1)
        followedImage.setOnClickListener(this)
        followImage.setOnClickListener(this)
        var attitudeRecord = gson.fromJson<AttitudeRecord>(attitudeRecordJson, AttitudeRecord::class.java)
        // A count of 0 or less hides the count text.
        attitudeCount.visibility = if (profile.attitudeCount <= 0) View.GONE else View.VISIBLE
        attitudeImage.setOnClickListener(AttitudeClickListener(this, attitudeRecord, bloggerId, recordDelegate, this::attitudeRecordJson, profile))

        name.setOnClickListener(this)
        identity.setOnClickListener(this)

        back.setOnClickListener(this)
        avatarImage.setOnClickListener(AvatarClickListener(this, profile))
    }

    /**
     * Posts FOLLOW_FASHION on the default EventBus with the blogger id and the state after the
     * toggle in onClick; nothing is posted when no profile is bound.
     */
    private fun sendFollowEvent() {
        profileModel?.let {
            val data = Bundle()
            data.putInt("key_id", it.bloggerId)
            data.putBoolean("key_follow", it.isFollowed == 1)
            val event = AppEventK(EventType.FOLLOW_FASHION, data)
            org.greenrobot.eventbus.EventBus.getDefault().post(event)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.name, R.id.identity, R.id.infoButton -> {
                // The Int id is turned into the string extra that BloggerInfoActivity reads.
                BloggerInfoActivity.start(context, profileModel?.bloggerId.toString())
            }
            R.id.followImage, R.id.followedImage -> {
                // Infix calls group left to right: for 0, ((0 xor 1) shl 1) shr 1 = 1, and for 1
                // the result is 0. The local flag and the views change before the API call, whose
                // result is not awaited. The host context must be a BloggerActivity, or the cast
                // throws.
                profileModel?.let {
                    // toggles isFollowed between 0 and 1
                    it.isFollowed = (it.isFollowed xor 1 shl 1) shr 1
                    (context as BloggerActivity).navibarView?.also { it.profile = profileModel }
                    (context as BloggerActivity).navibarView?.bloggerId = profileModel!!.bloggerId
                    updateFollowState(it.isFollowed == 1)
                    // 关注 取消关注
                    BloggerApiCompanion.Companion.followBlogger(it.isFollowed == 1, profileModel!!.bloggerId,
                            JsonElement::class.java).subscribe(BaseSubscriber())
                    sendFollowEvent()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Keeps exactly one of the two follow images visible.
     */
    fun updateFollowState(isFollow: Boolean) {
        if (isFollow) {
            followImage.visibility = View.GONE
            followedImage.visibility = View.VISIBLE
        } else {
            followedImage.visibility = View.GONE
            followImage.visibility = View.VISIBLE
        }
    }

    /**
     * Grows the gradient by the passed height minus diff: with layoutParams.height 300 and diff
     * 40, it gets 260 px taller.
     */
    override fun performChangeTopExtraOperation(layoutParams: ViewGroup.LayoutParams, diff: Int) {
        gradientImage.layoutParams = gradientImage.layoutParams.apply {
            height += layoutParams.height - diff
        }
    }

    /**
     * Restores the gradient to the 180 dp banner height.
     */
    override fun performResetTopExtraOperation() {
        gradientImage.layoutParams = gradientImage.layoutParams.apply {
            height = bannerHeight
        }
    }

}
