/*
 * Shows one followed blogger row, with avatar, name, identity and a follow toggle, and wires its
 * toggle and row clicks to listeners that get this holder and the item. The bound item is kept in
 * iconInfo. postFollowEvent, reachable only through triggerFollow, posts that item's id and follow
 * flag on the EventBus as a FOLLOW_FASHION event, which IconAllActivity reads under the same keys.
 */
package com.dralalio.app.android.ui.page.followed.listener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import com.dralalio.app.android.R
import com.dralalio.app.android.event.AppEventK
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo
import com.dralalio.app.android.widget.CYZSUserAvatarLay
import com.dralalio.app.android.widget.contacts.ChildViewHolder
import org.greenrobot.eventbus.EventBus

class FollowedIconViewHolder(context: Context, parent: ViewGroup) : ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_icon_list_item, parent, false)) {

    companion object {
        /** Posts the follow change of the bound icon (FollowCheckedChangeListener calls it). */
        @JvmStatic
        fun triggerFollow(holder: FollowedIconViewHolder) {
            holder.postFollowEvent()
        }
    }

    private val avatarView: CYZSUserAvatarLay
    private val nameView: TextView
    private val identityView: TextView
    private val followToggle: ToggleButton
    /**
     * Null until the first bind with a non-null item, and postFollowEvent relies on it being set.
     */
    private var iconInfo: IconListInfo? = null
    val context: Context

    init {
        this.context = context
        this.avatarView = itemView.findViewById<CYZSUserAvatarLay>(R.id.avatar)!!
        this.nameView = itemView.findViewById<TextView>(R.id.name)!!
        this.identityView = itemView.findViewById<TextView>(R.id.identity)!!
        this.followToggle = itemView.findViewById<ToggleButton>(R.id.follow)!!
    }

    fun bind(item: IconListInfo?) {
        // An item equal to the one already bound, or null, leaves the row untouched.
        if(iconInfo != item && null != item) {
            iconInfo = item
            avatarView.setAvatar(item.avatar?.image)
            nameView.text = item.name
            identityView.text = item.identity

            // The listener is removed first so that setting isChecked from data doesn't fire
            // FollowCheckedChangeListener.
            followToggle.setOnCheckedChangeListener(null)
            followToggle.isChecked = item.isFollowed() == 1
            followToggle.setOnCheckedChangeListener(FollowCheckedChangeListener(this, item))
            itemView.setOnClickListener(IconClickListener(this, item))
        }
    }

    private fun postFollowEvent() {
        val appEventK = AppEventK(EventType.FOLLOW_FASHION, Bundle().apply {
            putInt("key_id", iconInfo!!.bloggerId)
            // Reads the follow flag at posting time, so the event carries whatever isFollowed()
            // returns at that moment.
            putBoolean("key_follow", (iconInfo!!.isFollowed() == 1))
        })
        EventBus.getDefault().post(appEventK)
    }
}
