/*
 * Holds a suit row for the search adapter: it keeps the adapter and exposes the item view as
 * SearchCombineSuitsView.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.ui.page.search.combine.views.SearchCombineSuitsView;

class SuitViewHolder extends RecyclerView.ViewHolder {

    final SearchCombineAdapter adapter;

    public SuitViewHolder(SearchCombineAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The cast throws ClassCastException unless the item view is a SearchCombineSuitsView.
        suitView = (SearchCombineSuitsView) itemView;
    }

    public SearchCombineSuitsView suitView;

}
