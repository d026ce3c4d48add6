/*
 * Holds a section title row: it inflates item_iconman_contacts_tip for the parent without
 * attaching it, and bindTitle copies the group model's title into tv_title.
 */
package com.dralalio.app.android.ui.page.icon.list.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoListModel
import com.dralalio.app.android.widget.contacts.GroupViewHolder

class IconInfoTitleViewHolder(context: Context, parent: ViewGroup)
: GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_iconman_contacts_tip, parent, false)) {

    private val titleView: TextView = itemView.findViewById<View>(R.id.tv_title) as TextView

    fun bindTitle(model: IconInfoListModel) {
        titleView.text = model.title
    }

}
