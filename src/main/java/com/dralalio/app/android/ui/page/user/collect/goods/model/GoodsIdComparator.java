/*
 * Orders goods-map keys by their integer value, so "9" sorts before "10" where plain string order
 * would put "10" first. Any key that is not an integer string makes Integer.parseInt throw
 * NumberFormatException during sorting.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.model;

import java.util.Comparator;

class GoodsIdComparator implements Comparator<String> {
    final CollectGoodsAdapterModel adaptorModel;

    GoodsIdComparator(CollectGoodsAdapterModel adaptorModel) {
        this.adaptorModel = adaptorModel;
    }

    @Override
    public int compare(String key1, String key2) {
        return compareIds(key1, key2);
    }

    public int compareIds(String key1, String key2) {
        return Integer.parseInt(key1) - Integer.parseInt(key2);
    }
}
