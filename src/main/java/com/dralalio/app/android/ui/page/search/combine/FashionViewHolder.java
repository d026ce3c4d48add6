/*
 * Holder for fashion rows (display type 4): the adapter builds it around a
 * SearchCombineFashionView, which the constructor casts and exposes for binding.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineFashionView;

class FashionViewHolder extends RecyclerView.ViewHolder {

	final SearchCombineAdapter owner;
	
	public SearchCombineFashionView fashionView;

	public FashionViewHolder(SearchCombineAdapter owner, View itemView) {
		super(itemView);
		this.owner = owner;
		this.fashionView = (SearchCombineFashionView) itemView;
	}
}
