/*
 * Binds a list of CYZSImage banners into rows for the TopBannersVH that owns them. Each row is
 * inflated from the top-banner layout as a TopBannerVH that keeps a reference back to that owner.
 * Binding hands the image at the row's position to the row.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.widget.InfiniteRecyclerView.InfiniteAdapter;

import java.util.List;

class TopBannersAdapter extends InfiniteAdapter {

    final TopBannersVH bannerOwner;

    public TopBannersAdapter(TopBannersVH owner, Context context, List<CYZSImage> models) {
        super(context, models);
        bannerOwner = owner;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // getItems() is cast element by element, so the list passed in must hold only CYZSImage
        // objects.
        CYZSImage data = (CYZSImage) getItems().get(position);
        ((TopBannerVH) viewHolder).bindBanner(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopBannerVH(bannerOwner, LayoutInflater.from(context)
                .inflate(R.layout.list_item_dress_manual_top_banner, parent, false));
    }
}
