/*
 * Lists goods two to a row. Each row view holds a GoodsRowHolder, cached in the view's tag, that
 * binds the goods at 2 * row and 2 * row + 1. The adapter also carries the layout mode and the
 * source type and id that the goods click handlers read at tap time, so setSource and
 * setLayoutMode apply to every tap made after the call.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class GoodsPairAdapter extends AbstractListAdapter {

  /**
   * Half the screen width after 16dp on each side; e.g. 1080px at 3px per dp gives (1080 - 96) / 2
   * = 492. This initializer runs after the super constructor returns and before the params below
   * are built.
   */
  private int itemSize = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(16f * 2)) / 2;
  RelativeLayout.LayoutParams itemLayoutParams;
  int layoutMode;
  String sourceId;
  int sourceType;

  public GoodsPairAdapter(Context context, List<?> datas) {
    super(context, datas);
    // Each goods image this adapter binds gets a copy of these params.
    itemLayoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
  }

  public void setSource(int type, String sourceId) {
    sourceType = type;
    this.sourceId = sourceId;
  }

  public void setLayoutMode(int layoutMode) {
    this.layoutMode = layoutMode;
  }

  @Override protected int getLayoutId() {
    return 0;
  }

  @Override public View getCustomView(int i, View view, ViewGroup viewGroup) {
    if (view == null) {
      view = inflater.inflate(R.layout.brand_street_goods_item, null);
    }
    getHolder(view).bind(i);
    return view;
  }

  public GoodsRowHolder getHolder(View view) {
    GoodsRowHolder holder = (GoodsRowHolder) view.getTag();
    if (holder == null) {
      holder = new GoodsRowHolder(this, view);
      view.setTag(holder);
    }
    return holder;
  }

  @Override public int getDefaultCount() {
    int count = items.size() / 2;
    // Rounds up so that an odd goods count gets a last row with one cell: 5 goods give 2 + 1 = 3
    // rows.
    count += items.size() % 2 == 1 ? 1 : 0;
    return count;
  }

  @Override protected void bindView(View view, int i) {

  }

  @Override protected void bindItem(Object o, Object o2, int i) {

  }
}
