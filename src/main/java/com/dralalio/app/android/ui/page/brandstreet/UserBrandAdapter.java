/*
 * Lists one brand per row. getCustomView inflates the brand item layout when no view is recycled,
 * then binds the item through a UserBrandHolder cached in the view's tag, so the view lookups run
 * once per inflated view.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUserBrand;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;

import java.util.List;

public class UserBrandAdapter extends AbstractListAdapter {

  public UserBrandAdapter(Context context, List<?> items) {
    super(context, items);
  }

  @Override protected int getLayoutId() {
    return 0;
  }

  @Override protected void bindView(View view, int i) {

  }

  @Override protected void bindItem(Object o, Object o2, int i) {

  }

  @Override public View getCustomView(int i, View view, ViewGroup viewGroup) {
    if (view == null) {
      view = inflater.inflate(R.layout.brand_street_user_item, null);
    }
    // Every item must be a CYZSUserBrand; any other type fails this cast when its row is drawn.
    getHolder(view).bind((CYZSUserBrand) items.get(i));
    return view;
  }

  public UserBrandHolder getHolder(View view) {
    UserBrandHolder holder = (UserBrandHolder) view.getTag();
    if (holder == null) {
      holder = new UserBrandHolder(this, view);
      view.setTag(holder);
    }
    return holder;
  }

  @Override public int getDefaultCount() {
    return items.size();
  }
}
