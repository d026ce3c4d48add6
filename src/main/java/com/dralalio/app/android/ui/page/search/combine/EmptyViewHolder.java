/*
 * Holder for empty rows (display type 7): the adapter builds it around a SearchCombineEmptyView,
 * which the constructor casts and exposes for binding.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineEmptyView;

class EmptyViewHolder extends RecyclerView.ViewHolder {
	final SearchCombineAdapter owner;
	
	public SearchCombineEmptyView emptyView;

	public EmptyViewHolder(SearchCombineAdapter owner, View itemView) {
		super(itemView);
		this.owner = owner;
		this.emptyView = (SearchCombineEmptyView) itemView;
	}
}
