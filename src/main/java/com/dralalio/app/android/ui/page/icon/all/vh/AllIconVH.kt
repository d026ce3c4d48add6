/*
 * Shows one category entry of the all-icons list: the category name, a "more" link and a nested
 * InterceptRecyclerView whose IconInfoAdapter lists that category's entries. bindTo remembers the
 * last model in iconListModel and uses it to choose between a cheap refresh and a full rebuild.
 */
package com.dralalio.app.android.ui.page.icon.all.vh

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dralalio.app.android.R
import com.dralalio.app.android.ui.page.icon.all.follow.IconInfoAdapter
import com.dralalio.app.android.ui.page.icon.all.model.IconListModel
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder
import com.dralalio.app.android.widget.recyclerviewpager.InterceptRecyclerView
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 *  全部达人列表中的分类条目
 */
open class AllIconVH(context: Context, parent: ViewGroup) : BaseViewHolder<IconListModel>(context, parent,R.layout.vh_all_icon) {

    var recyclerView: InterceptRecyclerView
    var moreTextView: TextView
    var categoryTextView: TextView
    var iconListModel: IconListModel? = null
    init {
        // The views are looked up in init, so the three non-null properties are set before any
        // bindTo call.
        recyclerView = itemView.findViewById<InterceptRecyclerView>(R.id.recyclerView)!!
        moreTextView = itemView.findViewById<View>(R.id.more_tv) as TextView
        categoryTextView = itemView.findViewById<View>(R.id.category_name_tv) as TextView
    }
    override fun findView(view: View?) {

    }
    override fun bindTo(model: IconListModel?, enumPageType: Int) {
        // A null model leaves the previous binding in place.
        model?.let {
            if(it == iconListModel){
                // The same model was bound before, so an adapter is already set and the !! holds;
                // its items are only redrawn.
                recyclerView.adapter!!.notifyDataSetChanged()
            }else{
                iconListModel = it
                categoryTextView.setText(iconListModel!!.categoryName)
                // For a new model, scrolling back to the start comes before swapping in the new
                // adapter. This keeps the nested list from opening at the old category's offset.
                recyclerView.moveToPosition(0,false)
                recyclerView.setAdapter(IconInfoAdapter(mContext,iconListModel!!.list, true))
                moreTextView.setOnClickListener(AllIconClickListener(this))
                OverScrollDecoratorHelper.setUpOverScroll(recyclerView,1)
            }
        }
    }
}
