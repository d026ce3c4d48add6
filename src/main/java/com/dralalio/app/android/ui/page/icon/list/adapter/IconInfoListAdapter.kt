/*
 * Adapts a list of IconInfoListModel groups to a grouped, contacts-style list: each group becomes
 * a title row and each entry in its list becomes a child row. ContactsAdapter asks for holders
 * through the create methods, then calls the bind methods with group and child positions, which
 * index items and the group's list directly. findPositionByLetter turns a letter into a group's
 * adapter position so a caller can jump to that section.
 */
package com.dralalio.app.android.ui.page.icon.list.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.dralalio.app.android.ui.page.icon.list.holder.IconInfoTitleViewHolder
import com.dralalio.app.android.ui.page.icon.list.holder.IconInfoViewHolder
import com.dralalio.app.android.ui.page.icon.list.model.IconInfoListModel
import com.dralalio.app.android.widget.contacts.ChildViewHolder
import com.dralalio.app.android.widget.contacts.ContactsAdapter
import com.dralalio.app.android.widget.contacts.GroupViewHolder

class IconInfoListAdapter(context: Context, list: MutableList<IconInfoListModel>) : ContactsAdapter<IconInfoListModel>(context, list) {

    override fun createChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder = IconInfoViewHolder(mContext, parent)

    override fun createGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder = IconInfoTitleViewHolder(mContext, parent)

    @SuppressLint("SetTextI18n")
    override fun bindChildViewHolder(viewHolder: ChildViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) {
        (viewHolder as IconInfoViewHolder).bind((items[groupPosition] as IconInfoListModel).list[childPosition])
    }

    @SuppressLint("SetTextI18n")
    override fun bindGroupViewHolder(viewHolder: GroupViewHolder, groupPosition: Int, viewType: Int) {
        (viewHolder as IconInfoTitleViewHolder).bindTitle(items[groupPosition] as IconInfoListModel)
    }

    /** Returns the adapter position of the first group whose title starts with [str], or -1. */
    fun findPositionByLetter(str: String): Int {
        if ("#" == str) {
            return -1
        }
        for (i in items.indices) {
            // Compares str with only the first character of each title, ignoring case, so a str
            // longer than one character never matches; every title checked must be non-null and
            // non-empty. Example: titles "A", "B" and str "b" match at i = 1.
            if (str.equals((items[i] as IconInfoListModel).title!![0].toString(), ignoreCase = true)) {
                return super.getGroupAdapterPosition(i)
            }
        }
        return -1
    }

    override fun getGroupCount(): Int = items.size

    override fun getChildCount(groupPosition: Int): Int = (items[groupPosition] as IconInfoListModel).list.size

    override fun isGroupSelectable(groupPosition: Int): Boolean = true

    override fun isChildSelectable(childPosition: Int): Boolean = false

}
