/*
 * Fills the material picker list with one row per Material. Row height and image padding come from
 * the owning MaterialPickerDialog. Binding loads the material image, or a bundled placeholder for
 * one fixed value. It also shows an overlay marking the current filter for group type 1 materials
 * and a hot or new badge. It then attaches a MaterialClickListener that records the choice on the
 * dialog.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.Material;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.stylist.view.MaterialGroupImageLay;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

class MaterialAdapter extends AbstractRecyclerAdapter<Material> {

    final MaterialPickerDialog owner;

    public MaterialAdapter(MaterialPickerDialog owner, Context context, List<Material> items) {
        super(context, items);
        this.owner = owner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.material_picker_list_item_lay, parent, false);
        // The row height is owner.centerWidth, and the image is inset by sideWidth on each side
        // and by centerMargin above and below. The dialog must compute these values before the
        // first row is created.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, owner.centerWidth);
        ((MaterialGroupImageLay) view).materialImage.setPadding(owner.sideWidth, owner.centerMargin, owner.sideWidth, owner.centerMargin);
        view.setLayoutParams(params);
        return new MaterialViewHolder(owner, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaterialGroupImageLay itemView =  (MaterialGroupImageLay) holder.itemView;
        Material material = items.get(position);
        // Initialises the shared image loader on first use, so the displayImage call below finds
        // it ready.
        if (!ImageLoader.getInstance().isInited()) ImageLoadUtils.initImageLoader(context);
        // One fixed image value is drawn with the local empty drawable instead of being requested
        // as a URL.
        if ("无背景".equals(material.image)) {
            itemView.materialImage.setImageResource(R.drawable.material_empty);
        } else {
            ImageLoader.getInstance().displayImage(ImageLoadUtils.buildWebpUrlSized(material.image, 0), itemView.materialImage,
                    owner.imageOptions);
        }
        // Only group type 1 materials can show overlayThree, and only when their materialId equals
        // the dialog's filterKey. An empty filterKey hides it on every row.
        if (material.groupType == 1) {
            if (TextUtils.isEmpty(owner.filterKey)) {
                itemView.overlayThree.setVisibility(View.GONE);
            } else {
                if (owner.filterKey.equals(material.materialId)) {
                    itemView.overlayThree.setVisibility(View.VISIBLE);
                } else{
                    itemView.overlayThree.setVisibility(View.GONE);
                }
            }
        } else {
            itemView.overlayThree.setVisibility(View.GONE);
        }
        // Both badges are hidden first because a recycled view keeps the previous row's
        // visibility. When isHot and isNew are both 1, only the hot badge shows.
        itemView.overlayOne.setVisibility(View.GONE);
        itemView.overlayTwo.setVisibility(View.GONE);
        if (material.isHot == 1) {
            itemView.overlayOne.setVisibility(View.VISIBLE);
        } else if (material.isNew == 1) {
            itemView.overlayTwo.setVisibility(View.VISIBLE);
        }
        // A new listener is made on each bind and captures this row's material, so a recycled view
        // never reports the material it showed before.
        itemView.setOnClickListener(new MaterialClickListener(this, material));
    }
}
