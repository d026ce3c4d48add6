/*
 * Adapter for the shopkeeper home page, where each CYZSModel carries an adapterItemType and that
 * number picks the holder. ShopKeeperResponseMapper sets those numbers when it flattens a
 * response, so the cases in buildViewHolder must stay in step with the values set there. Binding
 * is generic except for two holders that need adapter state: the coupon row gets couponSelected
 * and the store banner gets storeName.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.ShopKeeperBannerContentViewHolder;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.ShopKeeperBannerSingleViewHolder;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.ShopKeeperBannerThreeViewHolder;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.ShopKeeperBannerTitleViewHolder;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.ShopKeeperBannerTwoViewHolder;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.ShopKeeperBannerVideoViewHolder;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.ShopKeeperBroadCastViewHolder;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.ShopKeeperCouponViewHolder;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.ShopKeeperEmptyViewHolder;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.ShopKeeperStoreBannerViewHolder;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.suit.ShopKeeperBannerSuitViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSDefaultViewHolder;

import java.util.List;

public class ShopKeeperAdapter extends AbstractRecyclerAdapter<CYZSModel> {
    private boolean couponSelected;
    private String storeName;

    public ShopKeeperAdapter(Context context, List<CYZSModel> items) {
        super(context, items);
    }

    /**
     * The view type is the item's adapterItemType, so an item whose number has no case still
     * renders, through CYZSDefaultViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).adapterItemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return buildViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        // The two special holders are checked first because their bindTo takes an extra argument;
        // everything else is bound as the BaseViewHolder that buildViewHolder returns. A
        // store-banner item must be a CYZSImage or the cast throws ClassCastException. A null or
        // empty storeName is passed as an empty string.
        if (baseViewHolder instanceof ShopKeeperCouponViewHolder) {
            ((ShopKeeperCouponViewHolder) baseViewHolder).bindTo(items.get(i), i, couponSelected);
        } else if (baseViewHolder instanceof ShopKeeperStoreBannerViewHolder) {
            ((ShopKeeperStoreBannerViewHolder) baseViewHolder).bindTo((CYZSImage) items.get(i), i, TextUtils.isEmpty(storeName) ? "" : storeName);
        } else {
            ((BaseViewHolder) baseViewHolder).bindTo(items.get(i), i);
        }
    }

    /**
     * 根据不同的类型 ，创建不同的 VH
     */
    private BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;

        // 这里利用 CYZSModel 中的 item 类型做处理
        // 不支持的类型使用 CYZSDefaultViewHolder
        switch (viewType) {
            // Type 100 is the coupon wrapper, which the mapper adds only when the coupon list is
            // non-empty.
            case 100: {
                holder = new ShopKeeperCouponViewHolder(context, parent);
                break;
            }
            case 101: {
                holder = new ShopKeeperBroadCastViewHolder(context, parent);
                break;
            }
            // Types 102 to 104 are banner groups of type 1, 2 and 3, which the mapper only emits
            // when they have at least 1, 2 and 3 entries respectively.
            case 102: {
                holder = new ShopKeeperBannerSingleViewHolder(context, parent);
                break;
            }
            case 103: {
                holder = new ShopKeeperBannerTwoViewHolder(context, parent);
                break;
            }
            case 104: {
                holder = new ShopKeeperBannerThreeViewHolder(context, parent);
                break;
            }
            // Type 105 is the optional title row and 106 a row of at most two goods; both come
            // from banner types 4, 16 and 17.
            case 105: {
                holder = new ShopKeeperBannerTitleViewHolder(context, parent);
                break;
            }
            case 106: {
                holder = new ShopKeeperBannerContentViewHolder(context, parent);
                break;
            }
            // Each 107 row holds a single video entry.
            case 107: {
                holder = new ShopKeeperBannerVideoViewHolder(context, parent);
                break;
            }
            // Type 109 is the store banner the mapper appends last.
            case 109: {
                holder = new ShopKeeperStoreBannerViewHolder(context, parent);
                break;
            }
            case 110: {
                holder = new ShopKeeperBannerSuitViewHolder(context, parent);
                break;
            }
            case 111: {
                holder = new ShopKeeperEmptyViewHolder(context, parent);
                break;
            }
            // Any number without a case, including 108, falls through to the default holder.
            default: {
                holder = new CYZSDefaultViewHolder(context, parent);
                break;
            }
        }
        return holder;
    }

    /**
     * This only stores the flag. Rows already on screen keep the old state until they are bound
     * again, and nothing here triggers a rebind.
     */
    public void setCouponSelected(boolean couponSelected) {
        this.couponSelected = couponSelected;
    }
}
