/*
 * Binds one blogger row of icon search results: avatar, name, identity, a follow toggle and a tap
 * that opens BloggerActivity. The views are looked up once in property initializers, so findView
 * is left empty. postFollowEvent broadcasts the row's current follow state on EventBus and depends
 * on bindTo having stored a model.
 */
package com.dralalio.app.android.ui.page.search.icon.vh

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import com.dralalio.app.android.R
import com.dralalio.app.android.event.AppEventK
import com.dralalio.app.android.event.EventType
import com.dralalio.app.android.ui.page.blogger.BloggerActivity
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoModel
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder
import com.dralalio.app.android.widget.CYZSUserAvatarLay
import org.greenrobot.eventbus.EventBus

class IconItemVH(context: Context, parent: ViewGroup) : BaseViewHolder<IconInfoModel>(context, parent, R.layout.layout_icon_rank_item) {

    private var model: IconInfoModel? = null
    private val avatarLayout: CYZSUserAvatarLay = itemView.findViewById<View>(R.id.avatar_layout) as CYZSUserAvatarLay
    private val nameTextView: TextView = itemView.findViewById<View>(R.id.name_text_view) as TextView
    private val identityTextView: TextView = itemView.findViewById<View>(R.id.identity_text_view) as TextView

    private val toggleButton: ToggleButton = itemView.findViewById<View>(R.id.toggle_button) as ToggleButton

    override fun findView(itemView: View?) {
    }

    override fun bindTo(model: IconInfoModel?, position: Int) {
        // Binding the same instance again, or a null model, is skipped, so changes made to an
        // already bound model are not redrawn by bindTo.
        if (this.model == model || model == null) {
            return
        }
        this.model = model
        model.avatar?.let {
            avatarLayout.setAvatar(it.image)
        } ?: let {
            avatarLayout.setAvatar(null)
        }
        nameTextView.text = model.name
        identityTextView.text = model.identity

        // The listener is removed before isChecked is set, so restoring the stored state on a
        // recycled row does not fire the follow logic.
        toggleButton.setOnCheckedChangeListener(null)
        toggleButton.isChecked = model.isFollowed == 1
        // Stores the new state, sends the follow request and posts the follow event.
        toggleButton.setOnCheckedChangeListener(FollowCheckListener(this, model))
        itemView.setOnClickListener { v ->
            model.let {
                BloggerActivity.Companion.start(v!!.context, it.bloggerId)
            }
        }
    }

    fun postFollowEvent() {
        val bundle = Bundle()
        // Throws if called before a non-null bindTo; the follow flag is sent as true only when
        // isFollowed is 1.
        bundle.putInt("key_id", model!!.bloggerId)
        bundle.putBoolean("key_follow", model!!.isFollowed == 1)
        val event = AppEventK(EventType.FOLLOW_FASHION, bundle)
        EventBus.getDefault().post(event)
    }
}
