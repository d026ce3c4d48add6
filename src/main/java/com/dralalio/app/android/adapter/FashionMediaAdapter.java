/*
 * Feeds a RecyclerView with fashion media cards, optionally followed by one extra tile that opens
 * the adapter's link. getItemCount decides whether that tile exists and getItemViewType marks it
 * as type 1. onCreateViewHolder and onBindViewHolder dispatch on that type to paired create and
 * bind helpers. Card and tile sizes come from the shared imageWidth and imageHeight fields, which
 * are computed once per adapter instance.
 */
package com.dralalio.app.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class FashionMediaAdapter extends RecyclerView.Adapter {

    public ArrayList<FashionMediaModel> items;

    public Context context;

    /**
     * Fits about 2.3 cards across the screen after 30 dp of padding. On a 1080 px screen where 30
     * dp is 90 px, (990 / 2.3) truncates to 430.
     */
    public int imageWidth = (int) ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(30.0F)) / 2.300);
    /**
     * Half the width, so a width of 430 gives 215. The link tile also uses this value for both of
     * its sides.
     */
    public int imageHeight = imageWidth * 150 / 300;
    public LayoutInflater inflater;
    String link;
    /**
     * Read only by the columns > 5 check in getItemCount, which adds the trailing link tile.
     */
    private int columns;

    public FashionMediaAdapter(ArrayList<FashionMediaModel> items, Context context, String link, int columns) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.link = link;
        this.columns = columns;
    }

    @Override
    public int getItemViewType(int position) {
        // type 1 is the extra trailing item that opens the link
        int itemCount = getItemCount();
        // With columns <= 5 the count equals items.size(), so every position is type 0. Otherwise
        // only the last position is type 1, for example position 8 when the count is 9.
        if (itemCount == items.size() || position != (itemCount - 1)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                holder = createMediaHolder(parent);
                break;
            case 1:
                holder = createAddHolder(parent);
                break;
            // No type returned by getItemViewType reaches this branch, and it yields a bare
            // placeholder holder.
            default:
                holder = createEmptyHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position, so the cast inside each bind helper matches the
        // holder that was created for that type.
        switch (getItemViewType(position)) {
            case 0:
                bindMediaHolder(holder, position);
                break;
            case 1:
                bindAddHolder(holder, position);
                break;
            default:
                break;
        }
    }

    private RecyclerView.ViewHolder createAddHolder(ViewGroup parent) {
        return new AddHolder(this, inflater.inflate(R.layout.fashion_add_item, parent, false));
    }

    private void bindAddHolder(RecyclerView.ViewHolder holder, int position) {
        AddHolder holder2 = (AddHolder) holder;
        ViewGroup.LayoutParams params = holder2.addView.getLayoutParams();
        // The tile is square and sized to imageHeight, not imageWidth.
        params.width = imageHeight;
        params.height = imageHeight;
        holder2.addView.setLayoutParams(params);
        // A new listener is attached on every bind.
        holder2.addView.setOnClickListener(new FashionLinkClickListener(this));
    }

    private RecyclerView.ViewHolder createMediaHolder(ViewGroup parent) {
        return new FashionMediaHolder(this, inflater.inflate(R.layout.fashion_media_item, parent, false));
    }

    private void bindMediaHolder(RecyclerView.ViewHolder holder, int position) {
        FashionMediaModel model = getMedia(position);
        // A position outside items gives null, and the holder keeps whatever it was last bound
        // with.
        if (model != null) {
            FashionMediaHolder holder2 = (FashionMediaHolder) holder;
            if (model.hasVideo) {
                holder2.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holder2.videoIcon.setVisibility(View.GONE);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder2.image.getLayoutParams();
            params.width = imageWidth;
            params.height = imageHeight;
            holder2.image.setLayoutParams(params);
            // An empty image string skips loading, so a recycled view keeps its previous image.
            if (!TextUtils.isEmpty(model.image)) {
                ImageLoadUtils.loadImageHolder(model.image, holder2.image, 400, R.drawable.default_cover_homepage);
            }
            holder2.titleText.setText(model.subject);
            // The title is constrained to the image width, so a long subject wraps within the
            // card's column.
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder2.titleText.getLayoutParams();
            params1.width = imageWidth;
            holder2.titleText.setLayoutParams(params1);
            holder2.container.setOnClickListener(new FashionMediaClickListener(this, model));
        }
    }

    @Override
    public int getItemCount() {
        int mediaCount = items.size();
        // For example, 4 items with columns 6 give 5 positions, and the last one is the link tile.
        return columns > 5 ? mediaCount + 1 : mediaCount;
    }

    private FashionMediaModel getMedia(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }


    private RecyclerView.ViewHolder createEmptyHolder(ViewGroup parent) {
        return new FashionMediaEmptyHolder(new View(context));
    }
}
