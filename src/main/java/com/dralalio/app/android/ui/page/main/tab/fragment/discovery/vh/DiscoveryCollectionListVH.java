/*
 * Builds one collection card in the discovery feed. It shows an optional divider, a banner sized
 * from its own aspect ratio, a title, and a horizontal list of the card's goods with one trailing
 * "more" entry. Every bind creates a new adapter from the model, so a recycled holder keeps no
 * list items from its previous model.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.adapter.DiscoveryCollectionAdapter;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionGoodsMoreModel;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionItemModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSHorizontalRecyclerView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

public final class DiscoveryCollectionListVH extends BaseViewHolder<DiscoveryCollectionItemModel> {

    /**
     * Nothing is cached here: bindTo looks up every view by id on each bind.
     */
    @Override
    public void findView(View itemView) {
    }

    public DiscoveryCollectionListVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.discovery_collection_list_layout);
    }

    @Override
    public void bindTo(DiscoveryCollectionItemModel value, int index) {
        View itemView = this.itemView;
        // GONE, so the divider takes no space when hidden.
        itemView.findViewById(R.id.line).setVisibility(value.getHideLine() ? View.GONE : View.VISIBLE);
        CYZSDraweeView cYZSDraweeView = (CYZSDraweeView) itemView.findViewById(R.id.bannerImageView);
        // The banner fills the screen width minus 16dp of padding on each side, for example 1080 -
        // 2 × 48 = 984px at a 3x density, and its height follows the banner's width:height. With
        // no banner, both ratio values are passed as 0.
        cYZSDraweeView.setWidthFromRatio(AppContext.mScreenWidth - (ScreenUtils.dpToPx(16.0f) * 2), value.getBanner() != null ? value.getBanner().width : 0, value.getBanner() != null ? value.getBanner().height : 0);
        // A missing banner passes a null image, with the same fixed size argument 600 that other
        // holders use for large images.
        ImageLoadUtils.loadImageSized(value.getBanner() != null ? value.getBanner().getImage() : null, (CYZSDraweeView) itemView.findViewById(R.id.bannerImageView), 600);
        ((CYZSDraweeView) itemView.findViewById(R.id.bannerImageView)).setOnClickListener(new DiscoveryBannerClickListener(this, value));
        ((ShapeTextView) itemView.findViewById(R.id.title)).setText(value.getTitle());
        ((CYZSHorizontalRecyclerView) itemView.findViewById(R.id.recyclerView)).setClipToPadding(false);
        ((CYZSHorizontalRecyclerView) itemView.findViewById(R.id.recyclerView)).createLinearLayoutManager(0, false);
        ((CYZSHorizontalRecyclerView) itemView.findViewById(R.id.recyclerView)).setDividerSpacing(ScreenUtils.dpToPx(12.0f));
        // The card id and title go to the adapter along with the context, so the list's entries
        // can use them.
        DiscoveryCollectionAdapter adapter = new DiscoveryCollectionAdapter(itemView.getContext(), value.getCardId(), value.getTitle());
        adapter.addAllItems(value.getGoodsList());
        // The "more" entry is appended after all goods, so it is always the last item, and it is
        // added even when there are no goods.
        adapter.addItem(new DiscoveryCollectionGoodsMoreModel(value.getMoreLink()));
        ((CYZSHorizontalRecyclerView) itemView.findViewById(R.id.recyclerView)).setAdapter(adapter);
    }
}
