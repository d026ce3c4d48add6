/*
 * Lists MaterialGroup entries, each row showing the group's name and image from the
 * material_group_item layout. Every bind attaches a fresh MaterialClickListener, which forwards
 * clicks to the OnItemClickListener held in clickListener.
 */
package com.dralalio.app.android.ui.page.stylist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.MaterialGroup;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

public class MaterialGroupAdapter extends AbstractRecyclerAdapter<MaterialGroup> {

    /**
     * Package-private so MaterialClickListener can read it at click time; it stays null until
     * setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    OnItemClickListener clickListener;

    public MaterialGroupAdapter(Context context, List<MaterialGroup> items) {
        super(context, items);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.material_group_item, parent, false);
        return new MaterialViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaterialGroup group = items.get(position);
        // The position given to the click listener is the holder's adapter position read now, at
        // bind time, not when the click happens.
        int adapterPos = holder.getAdapterPosition();

        MaterialViewHolder viewHolder = (MaterialViewHolder) holder;
        viewHolder.titleView.setText(group.name);
        ImageLoadUtils.loadImageNoHolder(group.image, viewHolder.imageView, 0);
        viewHolder.itemView.setOnClickListener(new MaterialClickListener(this,adapterPos));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        clickListener = onItemClickListener;
    }
}
