/*
 * Holds a user row for the search adapter, keeping the adapter and exposing the item view as
 * SearchCombineUserView.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineUserView;

class UserViewHolder extends RecyclerView.ViewHolder {

    final SearchCombineAdapter adapter;

    public UserViewHolder(SearchCombineAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Throws ClassCastException unless the item view is a SearchCombineUserView.
        userView = (SearchCombineUserView) itemView;
    }

    public SearchCombineUserView userView;

}
