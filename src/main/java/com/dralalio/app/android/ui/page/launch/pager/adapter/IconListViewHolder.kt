/*
 * Binds one IconListInfo into a list row inflated from item_fortune_icon, showing its avatar, name
 * and identity and a follow toggle. The four child views are looked up once when the holder is
 * built, and the bound info is kept so that getIconInfo can return it and a repeated bind of an
 * equal value returns early.
 */
package com.dralalio.app.android.ui.page.launch.pager.adapter

import android.view.View
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton

import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo
import com.dralalio.app.android.widget.CYZSUserAvatarLay

internal class IconListViewHolder(val adapter: IconListAdapter, parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(adapter.context).inflate(R.layout.item_fortune_icon, parent, false)) {

  private val avatarView: CYZSUserAvatarLay = itemView.findViewById<View>(R.id.csdv_icon_list_user_avatar) as CYZSUserAvatarLay
  private val nameView: TextView = itemView.findViewById<View>(R.id.tv_icon_list_name) as TextView
  private val identityView: TextView = itemView.findViewById<View>(R.id.tv_icon_list_identity) as TextView
  private val attentionBtn: ToggleButton = itemView.findViewById<View>(R.id.pdl_icon_list_attention) as ToggleButton
  private var iconInfo: IconListInfo? = null

  fun getIconInfo(): IconListInfo? {
    return iconInfo
  }

  // Binding is skipped when the same info is already shown
  fun bind(iconInfo: IconListInfo?) {
    if (iconInfo == this.iconInfo) {
      return
    }
    // A null value returns here, so the row keeps whatever it showed before.
    if (iconInfo == null) {
      return
    }
    this.iconInfo = iconInfo
    avatarView.setAvatar(iconInfo.avatar?.image)
    nameView.text = iconInfo.name
    identityView.text = iconInfo.getIdentity()

    // The listener is removed before isChecked is set, so restoring the followed state (isFollowed
    // == 1) does not fire a listener. A fresh FollowCheckListener for this info is attached only
    // afterwards.
    attentionBtn.setOnCheckedChangeListener(null)
    attentionBtn.isChecked = iconInfo.isFollowed == 1

    attentionBtn.setOnCheckedChangeListener(FollowCheckListener(this,iconInfo))

    avatarView.setOnClickListener(null)
  }
}
