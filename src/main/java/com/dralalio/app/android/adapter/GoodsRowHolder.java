/*
 * Pairs the left and right GoodsCellHolder of one two-product row. Both are created with the row,
 * so initRow can fill them directly.
 */
package com.dralalio.app.android.adapter;

class GoodsRowHolder {
    final GoodsGridAdapter adapter;

    GoodsCellHolder leftCell;
    GoodsCellHolder rightCell;

    GoodsRowHolder( GoodsGridAdapter gridAdapter ) {
        adapter = gridAdapter;
        leftCell = new GoodsCellHolder( adapter );
        rightCell = new GoodsCellHolder( adapter );
    }

}
