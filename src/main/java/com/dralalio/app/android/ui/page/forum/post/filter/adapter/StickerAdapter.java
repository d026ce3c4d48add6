/*
 * Shows a sticker list supplied by the caller in a RecyclerView, one cell per entry with no extra
 * cells. Each bind picks the image source, sets the new badge and attaches a fresh
 * StickerClickListener that holds the position and the sticker. The list field is the caller's own
 * list object, so later changes to it show up once the adapter is notified.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSSticker;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private List<CYZSSticker> stickers;

    public StickerAdapter(Context context, List<CYZSSticker> stickers) {
        this.context = context;
        this.stickers = stickers;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.edit_photo_add_delete_item, null);
        StickerViewHolder holder = new StickerViewHolder(this, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sticker, int position) {
        StickerViewHolder holder = (StickerViewHolder) sticker;
        CYZSSticker cyzsSticker = stickers.get(position);
        // Entries flagged isEmpty show the local clear drawable; all others load sticker.image
        // through ImageLoadUtils.
        if (cyzsSticker.isEmpty) {
            ImageLoadUtils.setPlaceholder(holder.image,R.drawable.edit_picture_clear);
        } else {
            ImageLoadUtils.loadImageFormatListener(cyzsSticker.image, holder.image, 200, null,"png",null);
        }

        holder.newBadge.setVisibility(cyzsSticker.isNew ? View.VISIBLE : View.GONE);
        // A new listener per bind keeps the position and sticker in step with whatever the
        // recycled holder now shows.
        holder.itemRoot.setOnClickListener(new StickerClickListener(this, position, cyzsSticker));
    }

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }

}
