/*
 * Shows one sub-group row: its name, a selected mark, and a darker text colour when it is the
 * selected group's current sub-group. One fixed name is drawn in bold. bind remembers the last
 * sub-group it drew and redraws only for a different one or when its changed flag is set, clearing
 * the flag as it draws. Clicks go to a SubGroupClickListener created once per holder.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.MaterialGroup;
import com.dralalio.app.android.bean.stylist.MaterialGroup.MaterialSubGroup;

class SubGroupViewHolder extends RecyclerView.ViewHolder {

    final MaterialPickerDialog owner;

    TextView nameView;
    View selectedMark;

    /**
     * The last sub-group drawn into this row, compared by identity in bind.
     */
    private MaterialSubGroup subGroup;

    public SubGroupViewHolder(MaterialPickerDialog owner, View itemView) {
        super(itemView);
        this.owner = owner;
        nameView = (TextView) itemView.findViewById(R.id.item_name);
        selectedMark = itemView.findViewById(R.id.selected_mark);
        // The listener reads getAdapterPosition when the click happens, so a recycled holder
        // reports the row it shows at that moment.
        itemView.setOnClickListener(new SubGroupClickListener(this, owner, this));
    }

    public void bind(MaterialSubGroup subGroup) {
        // For example, after notifyDataSetChanged a row rebound to the same unchanged sub-group is
        // left as it is.
        if (this.subGroup != subGroup || subGroup.changed) {
            this.subGroup = subGroup;
            subGroup.changed = false;
            nameView.setText(subGroup.getName());
            if (owner.groups.get(owner.selectedGroup).currentSubGroup() == subGroup) {
                selectedMark.setVisibility(View.VISIBLE);
                nameView.setTextColor(owner.context.getResources().getColor(R.color.text_80));
            } else {
                selectedMark.setVisibility(View.GONE);
                nameView.setTextColor(owner.context.getResources().getColor(R.color.text_50));
            }
            String name = subGroup.getName();
            // Every other name is reset to the default face because holders are recycled across
            // rows.
            if ("最新".equals(name)) {
                nameView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                nameView.setTypeface(Typeface.DEFAULT);
            }
        }
    }
}
