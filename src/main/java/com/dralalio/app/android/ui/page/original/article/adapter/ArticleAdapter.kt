/*
 * Turns a flat list of CYZSModel items into article rows, choosing the row layout from each item's
 * adapterItemType. onCreateViewHolder builds the holder class for that type code. onBindViewHolder
 * reads the same code again and casts both the holder and the item to the matching pair. The
 * shared items list is the only state, so each item's type code and its model class must agree, or
 * the cast fails at bind time.
 */
package com.dralalio.app.android.ui.page.original.article.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.dralalio.app.android.bean.CYZSModel
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter
import com.dralalio.app.android.ui.page.original.article.model.ArticleContentModel
import com.dralalio.app.android.ui.page.original.article.model.GoodsAdapterModel
import com.dralalio.app.android.ui.page.original.article.model.TitleAdapterModel
import com.dralalio.app.android.ui.page.original.article.vh.ArticleContentViewHolder
import com.dralalio.app.android.ui.page.original.article.vh.ArticleExtraViewHolder
import com.dralalio.app.android.ui.page.original.article.vh.SameGoodsViewHolder
import com.dralalio.app.android.ui.page.original.article.vh.TitleViewHolder
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder

class ArticleAdapter(context: Context, list: List<CYZSModel>) : AbstractRecyclerAdapter<CYZSModel>(context, list) {

    /**
     * Type codes that items report through adapterItemType. Both the create and bind switches rely
     * on them, so a new row kind needs a code here and a branch in each method.
     */
    companion object {

        //内容块
        @JvmStatic val typeArticle = 1

        //搭配块标题
        @JvmStatic val typeTitle = 2

        //搭配块商品
        @JvmStatic val typeGoods = 3

        @JvmStatic val typeImage = 4
    }

    override fun getItemViewType(position: Int): Int = items[position].adapterItemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any code outside 1 to 4 falls back to CYZSDefaultViewHolder. onBindViewHolder has no
        // branch for it, so that row is never filled.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            typeArticle -> ArticleContentViewHolder(context, parent)

            typeTitle -> TitleViewHolder(context, parent)

            typeGoods -> SameGoodsViewHolder(context, parent)

            typeImage -> ArticleExtraViewHolder(context, parent)

            else -> CYZSDefaultViewHolder(context, parent)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Each cast assumes the item's class matches its code. For example, an item that reports 2
        // must be a TitleAdapterModel, or a ClassCastException is thrown. typeImage rows get an
        // ArticleExtraViewHolder, but nothing is bound to it here.
        when (viewType) {

            typeArticle -> {
                (holder as ArticleContentViewHolder).bindArticle(items[position] as ArticleContentModel)
            }

            typeTitle -> {
                (holder as TitleViewHolder).bindTitle(items[position] as TitleAdapterModel)
            }

            typeGoods -> {
                (holder as SameGoodsViewHolder).bind(items[position] as GoodsAdapterModel)
            }

            typeImage -> {

            }

        }
    }


}
