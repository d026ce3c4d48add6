/*
 * Instance wrapper over RelatedGoodsAdapter's static view-type ids, exposed as the adapter's
 * typeIds. Each getter returns the matching static value, and the package-private constructor
 * keeps creation inside this package.
 */
package com.dralalio.app.android.ui.page.icon.goods.adapter;

public final class ViewTypes {
    
    ViewTypes() {}

    public final int getTypeTitle() {
        return RelatedGoodsAdapter.getTypeTitle();
    }

    public final int getTypeTag() {
        return RelatedGoodsAdapter.getTypeTag();
    }

    public final int getTypeChild() {
        return RelatedGoodsAdapter.getTypeChild();
    }

    public final int getTypeGoods() {
        return RelatedGoodsAdapter.getTypeGoods();
    }

    public final int getTypeFooter() {
        return RelatedGoodsAdapter.getTypeFooter();
    }
}
