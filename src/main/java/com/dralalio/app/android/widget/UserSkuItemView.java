/*
 * Shows one user's cart items as a vertical stack: a SkuUserItemView header at child 0, then one
 * SkuItemView per OrderSKU, so the item at list index i is child i + 1. The view keeps a running
 * total of price × count for buyable, selected items and shows it in the header. It also
 * recomputes the header's all-checked box and asks the owning CYZSCartActivity to refresh.
 * setAllSelected, refreshTotal and removeSku cast the Context to that activity, so those calls
 * need a view created from it.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.UserSku;
import com.dralalio.app.android.ui.activity.CYZSCartActivity;

/**
 * Function: 以某个用户组织起来的单品列表
 * 
 */
public class UserSkuItemView extends LinearLayout {
    Context context;
    private SkuUserItemView userItemView;
    private LayoutInflater inflater;
    /**
     * Sum of price × count over selected buyable items, changed by bind, setAllSelected, addTotal
     * and removeSku.
     */
    private double total;
    private Resources resources;
    private boolean hasBuyable;
    private UserSku userSku;

    public UserSkuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public UserSkuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public UserSkuItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        setOrientation(LinearLayout.VERTICAL);
        total = 0.00d;
    }

    /**
     * Rebuilds from scratch: the children, total and flag are reset first. userSku must not be
     * null; an empty one leaves no children and keeps the previously stored userSku.
     */
    public final void bind(UserSku userSku) {
        removeAllViews();
        total = 0.00d;
        hasBuyable = false;
        if (!userSku.isEmpty()) {
            this.userSku = userSku;
            userItemView = new SkuUserItemView(context);
            userItemView.setUser(userSku.username, userSku.avatar, userSku.userId, userSku.userType);
            userItemView.setParentView(this);
            userItemView.refreshView();
            this.addView(userItemView);

            int count = userSku.SkuList.size();
            for (int i = 0; i < count; i++) {
                OrderSKU sku = userSku.SkuList.get(i);
                SkuItemView skuItemView = new SkuItemView(context);
                skuItemView.bind(sku, true);
                // Only the last item gets the goods_detail_line divider; all others get
                // diary_content_line.
                if (i == count - 1) {
                    skuItemView.setLineResource(R.drawable.goods_detail_line);
                } else {
                    skuItemView.setLineResource(R.drawable.diary_content_line);
                }
                skuItemView.setOnClickListener(new SkuClickListener(this,sku));
                this.addView(skuItemView);

                skuItemView.refreshView();

                // Items that cannot be bought are shown as unavailable and never counted; buyable
                // ones get this view as their parent.
                if (!sku.canBuy) {
                    skuItemView.setUnavailable();
                } else {
                    hasBuyable = true;
                    skuItemView.setParentView(this);
                    if (sku.mHasSelected) {
                        // Example: a selected item priced 12.5 with count 2 adds 25.0.
                        total += sku.price * sku.count;
                    }
                }
            }

            userItemView.setAllChecked(isAllSelected());
            userItemView.setTotal(total);
        }
    }


    /**
     * 点击全部，使得全部全部不选，或者全部选
     */
    public final void setAllSelected(final boolean check) {
        int count = this.getChildCount();
        total = 0.00d;
        for (int i = 0; i < count; i++) {
            View view = this.getChildAt(i);
            if (view instanceof SkuItemView) {
                // Sums what each item's applySelection returns; when clearing, the total is forced
                // to 0 below whatever the items returned.
                total += ((SkuItemView) view).applySelection(check);
            }
        }
        total = check ? total : 0.00d;
        userItemView.setTotal(total);

        CYZSCartActivity activity = (CYZSCartActivity) context;
        activity.refreshCart();
    }

    /**
     * Adjusts the total by a signed amount, so a negative value subtracts; the header is updated
     * each time.
     */
    public final void addTotal(double sub) {
        total += sub;
        userItemView.setTotal(total);
    }

    /**
     * 刷新状态
     */
    public final void refreshTotal() {
        userItemView.setAllChecked(isAllSelected());
        CYZSCartActivity activity = (CYZSCartActivity) context;
        activity.refreshCart();
    }

    /**
     * 是否已全部选中
     */
    private boolean isAllSelected() {
        // True only when at least one item is buyable and every buyable item is selected:
        // buyable-selected, unbuyable, buyable-unselected gives false at the third item, and a
        // list with no buyable item gives false. hasBuyable is recomputed along the way.
        boolean allSelected = false;
        hasBuyable = false;
        for (OrderSKU sku : userSku.SkuList) {
            if (sku.canBuy) {
                hasBuyable = true;
                allSelected = sku.mHasSelected;
                if (!allSelected) {
                    break;
                }
            }
        }
        return allSelected;
    }

    /**
     * 真删除,数据,同时需要重新编排
     */
    public final void removeSku(OrderSKU sku) {
        // Found with indexOf, so equality follows OrderSKU's equals; an item not found only shows
        // a toast.
        int index = userSku.SkuList.indexOf(sku);
        int count = userSku.SkuList.size();
        if (index < 0) {
            ImageLoadUtils.showToast("抱歉，无此商品哦");
        } else {
            if (count - 1 == index) {
                //倒数         
                if (count == 1) {
                    // Removing the only item clears the list and children and detaches this whole
                    // view from its parent.
                    userSku.SkuList.clear();
                    //只有一个删除后，包含当前视图删除
                    this.removeAllViews();
                    if (getParent() != null) {
                        ((ViewGroup) getParent()).removeView(this);
                    }
                } else {
                    //多个，需要修改背景
                    View view = this.getChildAt(index);
                    if (view != null && view instanceof SkuItemView) {
                        ((SkuItemView) view).setLineResource(R.drawable.goods_detail_line);
                    }
                    // The removed item's view is child index + 1.
                    this.removeViewAt(index + 1);
                    userSku.SkuList.remove(index);
                }
            } else {
                //删除，最后一个不用考虑(最少剩余一个)
                this.removeViewAt(index + 1);
                userSku.SkuList.remove(index);
            }
            if (sku.mHasSelected) {
                // Subtracts what the item added to the total, for example 25.0 for price 12.5 × 2.
                addTotal(0 - sku.price * sku.count);
            }
            // Runs after the list change so the all-checked state is computed from the remaining
            // items before the activity hears of the removal.
            refreshTotal();

            CYZSCartActivity cartActivity = (CYZSCartActivity) context;
            cartActivity.onSkuRemoved(sku);
        }


    }

    /**
     * Returns the flag as last computed by bind or isAllSelected.
     */
    public final boolean hasBuyableSku() {
        return hasBuyable;
    }
    
}
