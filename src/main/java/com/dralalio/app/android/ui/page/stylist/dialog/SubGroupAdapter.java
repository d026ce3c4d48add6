/*
 * Lists the sub-groups of the picker's selected material group, one row per MaterialSubGroup. The
 * adapter only inflates rows and passes the item at each position to the holder. Each
 * SubGroupViewHolder binds itself and handles its own clicks.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.MaterialGroup.MaterialSubGroup;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;

import java.util.List;

class SubGroupAdapter extends AbstractRecyclerAdapter<MaterialSubGroup> {

    final MaterialPickerDialog owner;

    public SubGroupAdapter(MaterialPickerDialog owner, Context context, List<MaterialSubGroup> items) {
        super(context, items);
        this.owner = owner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.material_sub_group_list_item, parent, false);
        return new SubGroupViewHolder(owner, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubGroupViewHolder subGroupHolder = (SubGroupViewHolder) holder;
        MaterialSubGroup subGroup = getItems().get(position);
        // bind redraws only when the holder shows a different sub-group or the changed flag is
        // set. Code that changes the selection must therefore set changed before notifying the
        // adapter.
        subGroupHolder.bind(subGroup);
    }
}
