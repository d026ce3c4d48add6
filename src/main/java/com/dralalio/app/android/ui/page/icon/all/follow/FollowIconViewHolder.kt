/*
 * Binds one IconListInfo to a row inflated from vh_follow_icon with the adapter's context, filling
 * the avatar, name, identity text and a follow toggle. bindData stores the bound bean in listInfo.
 * postFollowEvent reads that stored bean, so it needs an earlier bindData with a non-null bean.
 * FollowCheckListener and LinkClickListener get the holder itself, so they can reach the bean and
 * the adapter through it.
 */
package com.dralalio.app.android.ui.page.icon.all.follow

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import com.dralalio.app.android.R
import com.dralalio.app.android.event.AppEventK
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo
import com.dralalio.app.android.utils.ImageLoadUtils
import com.dralalio.app.android.widget.CYZSDraweeView
import com.dralalio.app.android.widget.CYZSImageView
import org.greenrobot.eventbus.EventBus

internal class FollowIconViewHolder(@JvmField val adapter: IconInfoAdapter,
                                    parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(adapter.context).inflate(R.layout.vh_follow_icon, parent, false)) {
    /**
     * Stays null until the first non-null bind. The private setter means only bindData changes it.
     */
    var listInfo: IconListInfo? = null
        private set
    private val avatarView: CYZSImageView = itemView.findViewById<View>(R.id.avatarView) as CYZSImageView
    private val nameView: TextView = itemView.findViewById<View>(R.id.nameView) as TextView
    private val identityView: TextView = itemView.findViewById<View>(R.id.identityView) as TextView
    private val followToggle: ToggleButton = itemView.findViewById<View>(R.id.followView) as ToggleButton

    fun bindData(bean: IconListInfo?) {
        // A null bean leaves the row exactly as it was last bound.
        if (bean != null) {
            // Rebinding the same bean only refreshes the follow state; the avatar, texts and
            // click listener stay as they are.
            if (bean == listInfo) {
                // Setting isChecked fires any attached OnCheckedChangeListener, so the listener is
                // removed first. Otherwise this refresh would be handled as if the user had tapped
                // the toggle.
                followToggle.setOnCheckedChangeListener(null)
                // Only an isFollowed() value of 1 checks the toggle; 0 or any other number
                // unchecks it.
                followToggle.isChecked = listInfo!!.isFollowed() == 1
                followToggle.setOnCheckedChangeListener(FollowCheckListener(this, bean))
            } else {
                listInfo = bean
                val url = listInfo?.avatar?.image
                ImageLoadUtils.loadImageThumb(url, avatarView as CYZSDraweeView)
                nameView.text = listInfo!!.name
                identityView.text = listInfo!!.identity
                followToggle.setOnCheckedChangeListener(null)
                followToggle.isChecked = listInfo!!.isFollowed() == 1
                // Visibility follows adapter.isShowFollow. It is read only when a different bean
                // is bound.
                followToggle.visibility = if (!adapter.isShowFollow) View.GONE else View.VISIBLE
                followToggle.setOnCheckedChangeListener(FollowCheckListener(this, bean))
                itemView.setOnClickListener(LinkClickListener(this))
            }
        }
    }

    /**
     * Puts the blogger id and the current follow flag (true only when isFollowed() is 1) under
     * "key_id" and "key_follow", then posts a FOLLOW_FASHION event on the default EventBus. It
     * throws if listInfo is still null.
     */
    fun postFollowEvent() {
        val bundle = Bundle()
        bundle.putInt("key_id", listInfo!!.bloggerId)
        bundle.putBoolean("key_follow", listInfo!!.isFollowed() == 1)
        val event = AppEventK(EventType.FOLLOW_FASHION, bundle)
        EventBus.getDefault().post(event)
    }
}
