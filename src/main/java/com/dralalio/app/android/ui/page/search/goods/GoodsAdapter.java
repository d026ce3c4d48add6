/*
 * Adapter for the search result grid: row 0 is always a header holding the shop info and the
 * advertisement, and each later row shows one goods item, as a banner cell when its type is 1 or a
 * normal goods cell otherwise. The header holder is kept so bindAdvertise can update the ad in
 * place, and holders read itemWidth, imageRatio and the source values from this adapter.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class GoodsAdapter extends AbstractRecyclerAdapter<CYZSGoods> {
    private CYZSImage advertise;
    BrandInfo shopInfo;
    /**
     * Half the screen width less 5dp, with integer division; for example a 1080 px screen at 3x
     * density gives (1080 - 15) / 2 = 532.
     */
    int itemWidth = ((AppContext.getScreenWidth() - ScreenUtils.dpToPx(5.0F)) / 2);
    CYZSImageRatio imageRatio;
    public ShopHeaderHolder headerHolder;
    int sourceType;
    String sourceName;

    public GoodsAdapter(Context context, List<CYZSGoods> items) {
        super(context, items);
    }

    public void setImageRatio(CYZSImageRatio imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setSource(int type, String name) {
        this.sourceType = type;
        this.sourceName = name;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows row 0.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 100;
        }
        // Rows after the header map to items shifted by one: row 3 shows items.get(2).
        CYZSGoods goods = this.items.get(position - 1);
        if (goods.type == 1) {
            return 102;
        }
        return 101;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 100:
                this.headerHolder = new ShopHeaderHolder(this, this.context, parent);
                // Replays an ad that arrived before the header existed; bindAdvertise only stores
                // it then.
                bindAdvertise(this.advertise);
                return this.headerHolder;
            case 101:
                return new GoodsHolder(this, this.context, parent);
            case 102:
                return new BannerHolder(this, this.context, parent);
            default:
                return holder;
        }
    }

    public void bindAdvertise(CYZSImage image) {
        this.advertise = image;
        if (this.headerHolder != null) {
            View advertisementLay = this.headerHolder.findViewById(R.id.rl_advertisement_lay);
            if (advertisementLay != null) {
                // A null image, or one with an empty image string, hides the ad layout.
                if (image == null || TextUtils.isEmpty(image.image)) {
                    advertisementLay.setVisibility(View.GONE);
                    return;
                }
                advertisementLay.setVisibility(View.VISIBLE);
                // Casts the adapter's context to SearchGoodsActivity, so this adapter must be
                // built with that activity.
                new AdvertisementImageVH(this.context, (ViewGroup) this.headerHolder.itemView, advertisementLay, true, (SearchGoodsActivity) this.context).bindTo(this.advertise, 0);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header gets the whole list rather than one item, so it can tell whether any goods
        // exist; the other rows use position - 1.
        if (holder instanceof GoodsHolder) {
            ((GoodsHolder) holder).bindTo(this.items.get(position - 1), position);
        } else if (holder instanceof ShopHeaderHolder) {
            ((ShopHeaderHolder) holder).bindTo(this.items, position);
        } else if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bindTo(this.items.get(position - 1).goodsBanner, position);
        }
    }

    protected void setShopInfo(BrandInfo shopInfo) {
        this.shopInfo = shopInfo;
    }
}
