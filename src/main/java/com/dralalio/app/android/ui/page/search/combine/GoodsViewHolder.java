/*
 * Holder for goods rows (display type 2): the adapter builds it around a SearchCombineGoodsView,
 * which the constructor casts and exposes for binding.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineGoodsView;

class GoodsViewHolder extends RecyclerView.ViewHolder {
	
	final SearchCombineAdapter owner;
	public SearchCombineGoodsView goodsView;

	public GoodsViewHolder(SearchCombineAdapter owner, View itemView) {
		super(itemView);
		this.owner = owner;
		this.goodsView = (SearchCombineGoodsView) itemView;
	}
}
