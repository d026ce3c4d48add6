/*
 * Shows one person row, inflated from item_iconman_contacts, with an avatar, name, identity and
 * follow toggle. bind stores the model and refreshes the views. It then installs new toggle and
 * item click listeners built from this holder and the model. sendFollowEventFor lets other classes
 * trigger postFollowEvent, which posts a FOLLOW_FASHION event on the default EventBus with the
 * blogger id and the current follow flag.
 */
package com.dralalio.app.android.ui.page.icon.list.holder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import com.dralalio.app.android.R
import com.dralalio.app.android.event.AppEventK
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoModel
import com.dralalio.app.android.widget.CYZSUserAvatarLay
import com.dralalio.app.android.widget.contacts.ChildViewHolder
import org.greenrobot.eventbus.EventBus

class IconInfoViewHolder(context: Context, parent: ViewGroup)
: ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_iconman_contacts, parent, false)) {

    private val avatarView: CYZSUserAvatarLay = itemView.findViewById<View>(R.id.civ) as CYZSUserAvatarLay
    private val nameView: TextView = itemView.findViewById<View>(R.id.tv_name) as TextView
    private val identityView: TextView = itemView.findViewById<View>(R.id.tv_tag) as TextView
    private val followToggle: ToggleButton = itemView.findViewById<View>(R.id.toggle) as ToggleButton

    private var model: IconInfoModel? = null

    fun bind(model: IconInfoModel?) {
        // Compares with equals against the bound model; a null model, or one equal to the bound
        // model, leaves the views and listeners unchanged.
        if (model != this.model && model != null) {
            this.model = model
            model.avatar?.let { avatarView.setAvatar(it.image) } ?: avatarView.setAvatar(null)
            nameView.text = model.name
            identityView.text = model.identity

            // Detach the listener so restoring the checked state does not fire a follow event
            followToggle.setOnCheckedChangeListener(null)
            followToggle.isChecked = model.isFollowed == 1
            followToggle.setOnCheckedChangeListener(FollowCheckListener(this, model))

            itemView.setOnClickListener(LinkClickListener(this, model))
        }
    }

    private fun postFollowEvent() {
        // Requires bind to have stored a model first; otherwise !! throws. isFollowed is read when
        // the event is posted, so the event carries whatever value it holds at that moment.
        val model = model!!
        val bundle = Bundle()
        bundle.putInt("key_id", model.bloggerId)
        bundle.putBoolean("key_follow", model.isFollowed == 1)
        EventBus.getDefault().post(AppEventK(EventType.FOLLOW_FASHION, bundle))
    }

    companion object {
        @JvmStatic
        fun sendFollowEventFor(holder: IconInfoViewHolder) {
            holder.postFollowEvent()
        }
    }
}
