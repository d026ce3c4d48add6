/*
 * Builds each swipe menu with one delete item: a purple background, a width of 70dp converted to
 * pixels, and a white title color read from the adapter's resources.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import android.content.Context;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

class CartSwipeMenuCreator implements SwipeMenuCreator {

    final CartSkuAdapter adapter;
    final Context context;

    CartSwipeMenuCreator(CartSkuAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(context);
        deleteItem.setBackground(R.color.cyzs_purple_C79AF2);
        // Converting dp to pixels keeps the button the same physical width on screens of different
        // density.
        deleteItem.setWidth(ScreenUtils.dpToPx(70.0F));
        deleteItem.setTitleColor(adapter.resources.getColor(R.color.white));
        deleteItem.setTitle(2131231109);
        menu.addMenuItem(deleteItem);
    }
}
