/*
 * Holder for community rows (display type 6): the adapter builds it around a
 * SearchCombineCommunityView, which the constructor casts and exposes for binding.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineCommunityView;

class CommunityViewHolder extends RecyclerView.ViewHolder {
	final SearchCombineAdapter owner;
	public SearchCombineCommunityView communityView;

	public CommunityViewHolder(SearchCombineAdapter owner, View itemView) {
		super(itemView);
		this.owner = owner;
		this.communityView = (SearchCombineCommunityView) itemView;
	}
}
