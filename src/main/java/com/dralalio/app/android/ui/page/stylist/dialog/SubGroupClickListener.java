/*
 * Moves the selected group's current sub-group to the tapped row. Both the old and the new
 * sub-group are flagged changed so their holders redraw. The sub-group list is then refreshed and
 * the dialog reloads the group's materials. A tap on the row that is already current does nothing,
 * and debouncing comes from the base class.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;

import com.dralalio.app.android.bean.stylist.MaterialGroup;
import com.dralalio.app.android.listener.DebouncedClickListener;

class SubGroupClickListener extends DebouncedClickListener {

    final SubGroupViewHolder holder;
    final MaterialPickerDialog owner;
    final SubGroupViewHolder boundHolder;

    SubGroupClickListener(SubGroupViewHolder holder, MaterialPickerDialog owner, SubGroupViewHolder boundHolder) {
        this.holder = holder;
        this.owner = owner;
        this.boundHolder = boundHolder;
    }

    @Override
    public void onDebouncedClick(View v) {
        MaterialGroup selectedGroup = holder.owner.groups.get(holder.owner.selectedGroup);
        if (selectedGroup.currentSubGroupIndex != boundHolder.getAdapterPosition()) {
            // The old sub-group is flagged before the index moves and the new one after. Without
            // either flag, that row's bind would keep a stale highlight.
            selectedGroup.currentSubGroup().changed = true;
            selectedGroup.currentSubGroupIndex = boundHolder.getAdapterPosition();
            selectedGroup.currentSubGroup().changed = true;
            holder.owner.subGroupAdapter.notifyDataSetChanged();
            holder.owner.reloadSelectedGroup();
        }
    }
}
