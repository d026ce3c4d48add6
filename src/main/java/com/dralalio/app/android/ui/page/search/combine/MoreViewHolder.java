/*
 * Holder for "more" rows (display type 1): the adapter builds it around a SearchCombineMoreView,
 * which the constructor casts and exposes for binding.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineMoreView;

class MoreViewHolder extends RecyclerView.ViewHolder {
	final SearchCombineAdapter owner;
	
	public SearchCombineMoreView moreView;

	public MoreViewHolder(SearchCombineAdapter owner, View itemView) {
		super(itemView);
		this.owner = owner;
		this.moreView = (SearchCombineMoreView) itemView;
	}
}
