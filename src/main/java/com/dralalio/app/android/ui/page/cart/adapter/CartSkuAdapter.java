/*
 * Flattens a list of UserSku groups into a single row list for a swipe-menu ListView. An optional
 * ad row comes first, then each group's CartSkuGroup header followed by its OrderSKU rows. getView
 * creates or reuses a view per row type, caches a holder in the view's tag and calls bind. Holders
 * and listeners reach back into the adapter for the edit flag, the list view and the cart
 * callback. They use the index helpers to walk from a row to its group header or its bottom
 * summary.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.UserSku;
import com.dralalio.app.android.ui.adapter.base.SelectableBaseAdapter;
import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;
import com.dralalio.app.android.ui.page.cart.CartCallback;
import com.dralalio.app.android.ui.page.cart.custom.CartSkuItemView;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:购物车sku列表适配器
 */
public class CartSkuAdapter extends SelectableBaseAdapter {

    protected Context context;
    protected List<UserSku> skus;
    protected LayoutInflater inflater;
    protected Resources resources;
    /**
     * Used to install the swipe menu, to close open menus on refresh, and to find on-screen rows
     * by their tags.
     */
    SwipeMenuListView swipeListView;

    CartCallback cartPage;
    ImageClickListener topicsPage;

    /**
     * Rows in display order: CartAdViewHolder, CartSkuGroup, OrderSKU and CartSkuBottomInfo
     * objects, which are the types getItemViewType recognizes.
     */
    private List<Object> items;

    /**
     * Holders read this at bind time. Change it through setEditMode so the row objects stay in
     * step.
     */
    boolean editStatus = false;
    public CartAdViewHolder adItem = null;
    /**
     * Once removeAdItem clears this flag, later rebuilds add no ad row.
     */
    public boolean adVisible = true;

    public CartSkuAdapter(Context context, List<UserSku> skus, SwipeMenuListView swipeListView, CartCallback cartPage, ImageClickListener topicsPage) {
        this.context = context;
        this.skus = skus;
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
        this.swipeListView = swipeListView;
        this.cartPage = cartPage;
        this.topicsPage = topicsPage;

        swipeListView.setMenuCreator(new CartSwipeMenuCreator(this, context));

        swipeListView.setOnMenuItemClickListener(new CartSwipeItemClickListener(this));

        buildItems(skus);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Closing the swipe menu after each refresh keeps a revealed delete button from staying
        // over a row that may now be bound to other data.
        swipeListView.smoothCloseMenu();
    }

    /**
     * Copies the flag into every header and sku row, then redraws the list.
     */
    public void setEditMode(boolean b) {
        editStatus = b;
        applyEditMode();
        notifyDataSetChanged();
    }

    private void applyEditMode() {
        for (int i = 0; i < items.size(); i++) {
            Object obj = items.get(i);
            if (obj instanceof CartSkuGroup) {
                ((CartSkuGroup) obj).editStatus = editStatus;
            } else if (obj instanceof OrderSKU) {
                ((OrderSKU) obj).isEditStatus = editStatus;
            }
        }
    }

    /**
     * Rebuilds the rows without calling notifyDataSetChanged, so the caller must do that before
     * the list shows the change.
     */
    public void setSkus(List<UserSku> skus) {
        buildItems(skus);
    }

    /**
     * Removing index 0 relies on buildItems adding the ad only as the first row after clearing.
     * The list is notified only when an ad row was actually present.
     */
    public void removeAdItem() {
        adVisible = false;
        if (adItem != null) {
            items.remove(0);
            adItem = null;
            notifyDataSetChanged();
        }
    }


    /**
     * The same list object is cleared and refilled. Null or empty input leaves no rows at all, not
     * even the ad.
     */
    private void buildItems(List<UserSku> skus) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        if (skus == null || skus.isEmpty()) {
            adItem = null;
            return;
        }

        // Because of short-circuiting, the context cast and the image check run only when
        // shouldRefresh is true. At that point the context must be a CYZSCartActivity.
        if (CYZSCartActivity.shouldRefresh && !TextUtils.isEmpty(((CYZSCartActivity) context).image.image) && adVisible) {
            if (adItem == null) {
                adItem = new CartAdViewHolder(this, null);
            }
            items.add(adItem);
        } else if (adItem != null) {
            adItem = null;
        }

        for (int i = 0; i < skus.size(); i++) {
            UserSku sku = skus.get(i);
            CartSkuGroup group = new CartSkuGroup(this, sku);
            // New headers and skus take the current edit flag, so a rebuild during edit mode keeps
            // every row in edit state.
            group.editStatus = this.editStatus;
            items.add(group);
            for (int j = 0; j < sku.SkuList.size(); j++) {
                OrderSKU orderSKU = sku.SkuList.get(j);
                orderSKU.isEditStatus = this.editStatus;

                items.add(orderSKU);
                // A header becomes buyable if any of its skus can be bought, or in edit mode. For
                // example, with two skus, neither canBuy, and no edit mode, buyable stays false
                // and the header's select-all click is ignored.
                if (orderSKU.canBuy || this.editStatus) {
                    group.buyable = true;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, which is 0 to 3.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end is clamped to the last row.
        if (position >= items.size()) {
            position = items.size() - 1;
        }
        Object item = items.get(position);
        if (item instanceof CartSkuGroup) {
            return 0;
        } else if (item instanceof OrderSKU) {
            return 1;
        } else if (item instanceof CartSkuBottomInfo) {
            return 2;
        } else if (item instanceof CartAdViewHolder) {
            return 3;
        }
        // Any unrecognized object falls back to the sku row type.
        return 1;
    }

    /**
     * 取position之后、下一组之前的商品
     */
    public List<OrderSKU> getGroupSkus(int position) {
        List<OrderSKU> skus = new ArrayList<>();
        for (int i = position + 1; i < items.size(); i++) {
            Object obj = items.get(i);
            if (obj instanceof OrderSKU) {
                skus.add((OrderSKU) obj);
            }
            if (obj instanceof CartSkuGroup) {
                break;
            }
        }
        return skus;
    }

    /**
     * Scans forward from position itself to the first bottom summary, even past the next group
     * header, and returns null if none follows.
     */
    public CartSkuBottomInfo getBottomItem(int position) {
        for (int i = position; i < items.size(); i++) {
            Object obj = items.get(i);
            if (obj instanceof CartSkuBottomInfo) {
                return (CartSkuBottomInfo) obj;
            }
        }
        return null;
    }

    /**
     * 寻找对应组对象的位置
     *
     * @param position 组中任意元素的位置
     * @return 组对象位置, -1表示没有找到
     */
    public int findGroupIndex(int position) {
        for (int i = position - 1; i >= 0; i--) {
            Object obj = items.get(i);
            if (obj instanceof CartSkuGroup) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 寻找一个组对象最底部下单的位置
     *
     * @param position 组中任意元素的位置
     * @return 底部对象位置, -1表示没有找到
     */
    public int findBottomIndex(int position) {
        for (int i = position; i < items.size(); i++) {
            Object obj = items.get(i);
            if (obj instanceof CartSkuBottomInfo) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A view is built only when there is none to recycle. A recycled view has the same type,
        // so its cached holder still fits.
        if (convertView == null) {
            switch (type) {
                case 0:// group header
                    convertView = inflater.inflate(R.layout.view_cart_sku_user_item, parent, false);
                    break;
                case 1:// sku detail
                    convertView = new CartSkuItemView(context, cartPage);
                    break;
                case 2:// bottom order summary
                    convertView = inflater.inflate(R.layout.view_cart_sku_bottom_item, parent, false);
                    break;
                case 3:
                    convertView = inflater.inflate(R.layout.view_cart_advertisement, parent, false);
                    break;
            }
        }

        // getHolder creates at most one holder per view and keeps it in the view's tag.
        CartBaseViewHolder viewHolder = getHolder(convertView, type);
        viewHolder.bind(getItem(position), position);

        return convertView;
    }

    private CartBaseViewHolder getHolder(View view, int type) {
        CartBaseViewHolder holder = (CartBaseViewHolder) view.getTag();
        if (holder == null) {
            switch (type) {
                case 0:// group header
                    holder = new CartSkuTopViewHolder(this, view);
                    break;
                case 1:// sku detail
                    holder = new CartSkuViewHolder(this, view);
                    break;
                case 2:// bottom order summary
                    holder = new CartBottomViewHolder(this, view);
                    break;
                case 3:
                    holder = new CartAdViewHolder(this, view);
                    break;
            }
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public boolean isItemEnabled(int position) {
        // Header and bottom summary rows report not enabled, while sku and ad rows report enabled.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return true;
        }
        return false;
    }

    /**
     * The confirm listener carries the chosen sku, which is removed only once the user confirms in
     * the dialog.
     */
    void showDeleteDialog(final int position, final OrderSKU orderSKU) {
        ImageLoadUtils.createDialogResIdsShort(context, null, R.string.cart_dialog_del_goods_title, R.string.cart_dialog_del_goods_text
                , R.string.cart_dialog_delete_goods, null, new CartDeleteConfirmListener(this, orderSKU));
    }


}
