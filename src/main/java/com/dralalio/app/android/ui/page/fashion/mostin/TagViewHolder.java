/*
 * Holds the tag header row and, when created, publishes its two layouts on the adapter so
 * renderTags() can fill them outside a bind. Each new tag holder overwrites those adapter fields,
 * so renderTags() targets the most recently created one.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;

class TagViewHolder extends RecyclerView.ViewHolder {
    final MostInAdapter adapter;
    LinearLayout tagContainer;
    LinearLayout pinnedTagContainer;

    public TagViewHolder(MostInAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.tagContainer = (LinearLayout)itemView.findViewById(R.id.container_simple_tags);
        this.pinnedTagContainer = (LinearLayout)itemView.findViewById(R.id.container_pinned_simple_tags);

        adapter.pinnedTagLayout = pinnedTagContainer;
        adapter.tagContainer = tagContainer;
    }
}
