package com.dralalio.app.android.ui.page.cart.adapter;

import android.content.Context;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.b_2;
import com.dralalio.common.util.ScreenUtils;

/**
 * Builds the single swipe action for each row. CartSwipeItemClickListener reacts to it as index 0.
 */
class CartSwipeMenuCreator implements b_2 {

    final CartSkuAdapter adapter;
    final Context context;

    CartSwipeMenuCreator(CartSkuAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void a(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(context);
        deleteItem.c(2131558605);
        // The value passed is 70 dp converted to pixels for the current screen.
        deleteItem.d(ScreenUtils.dpToPx(70.0F));
        deleteItem.a(adapter.resources.getColor(2131558799));
        deleteItem.b(2131231109);
        menu.a(deleteItem);
    }
}
