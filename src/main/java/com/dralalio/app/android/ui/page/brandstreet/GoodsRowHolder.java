/*
 * Binds one row of the goods pair list, splitting it between a left and a right GoodsItemHolder
 * over the adapter's shared item list.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;

class GoodsRowHolder {

  final GoodsPairAdapter adapter;
  View leftItem;
  View rightItem;
  View divider;
  GoodsItemHolder leftHolder;
  GoodsItemHolder rightHolder;

  public GoodsRowHolder(GoodsPairAdapter adapter, View view) {
    this.adapter = adapter;
    this.leftItem = view.findViewById(R.id.left_item);
    this.rightItem = view.findViewById(R.id.right_item);
    this.divider = view.findViewById(R.id.row_divider);
    leftHolder = new GoodsItemHolder(adapter, leftItem);
    rightHolder = new GoodsItemHolder(adapter, rightItem);
  }

  public void bind(int position) {
    CYZSGoods left = (CYZSGoods) adapter.items.get(position * 2);
    leftHolder.bind(left, position * 2);
    // Row p covers items 2p and 2p+1. With 5 goods, row 2 has left index 4 and right index 5,
    // which is past the last index, so the right cell is made INVISIBLE and keeps its space in the
    // row.
    boolean rightNull = position * 2 + 1 > adapter.items.size() - 1;
    if (!rightNull) {
      CYZSGoods right = (CYZSGoods) adapter.items.get(position * 2 + 1);
      rightItem.setVisibility(View.VISIBLE);
      rightHolder.bind(right, position * 2 + 1);
    } else {
      rightItem.setVisibility(View.INVISIBLE);
    }
  }
}
