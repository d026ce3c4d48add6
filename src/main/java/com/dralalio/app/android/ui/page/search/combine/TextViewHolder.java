/*
 * Holds a text row for the search adapter, keeping the adapter and the title TextView found once
 * at creation.
 */
package com.dralalio.app.android.ui.page.search.combine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;

class TextViewHolder extends RecyclerView.ViewHolder {

    final SearchCombineAdapter adapter;

    public TextViewHolder(SearchCombineAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Looked up once so that binds skip findViewById; this is null when the layout lacks
        // list_title.
        titleView = (TextView) itemView.findViewById(R.id.list_title);
    }

    public TextView titleView;

}
