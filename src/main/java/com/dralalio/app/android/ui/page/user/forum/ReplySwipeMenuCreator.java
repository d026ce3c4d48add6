package com.dralalio.app.android.ui.page.user.forum;

import android.content.Context;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.b_2;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

/**
 * Builds the one swipe action behind each reply row. ReplySwipeMenuListener treats index 0 as
 * delete.
 */
class ReplySwipeMenuCreator implements b_2 {

    final ReplyListAdapter adapter;
    final Context context;

    ReplySwipeMenuCreator(ReplyListAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void a(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(context);
        deleteItem.c(R.color.color_bg_delete);
        // Width is 70 dp, converted to pixels for the screen's density.
        deleteItem.d(ScreenUtils.dpToPx(70.0F));
        deleteItem.a(adapter.resources.getColor(R.color.color_bg_striking));
        deleteItem.b(R.string.sure_button);
        menu.a(deleteItem);
    }
}
