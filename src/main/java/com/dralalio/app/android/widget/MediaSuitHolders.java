package com.dralalio.app.android.widget;

/**
 * The left and right goods cells of one MediaGoodsListItemView row.
 */
class MediaSuitHolders {

    final MediaGoodsListItemView owner;

    final GoodsItemHolder left = new GoodsItemHolder();
    final GoodsItemHolder right = new GoodsItemHolder();

    MediaSuitHolders(MediaGoodsListItemView owner) {
        this.owner = owner;
    }
}
