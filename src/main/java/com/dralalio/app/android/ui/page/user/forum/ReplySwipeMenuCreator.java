/*
 * Builds the swipe menu for each reply row: one item, 70 dp wide (converted to pixels by dpToPx),
 * with the delete background, the striking title color from the adapter's resources and the
 * sure_button text. Because it is the only item, it reaches ReplySwipeMenuListener as index 0.
 */
package com.dralalio.app.android.ui.page.user.forum;

import android.content.Context;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

class ReplySwipeMenuCreator implements SwipeMenuCreator {

    final ReplyListAdapter adapter;
    final Context context;

    ReplySwipeMenuCreator(ReplyListAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(context);
        deleteItem.setBackground(R.color.color_bg_delete);
        deleteItem.setWidth(ScreenUtils.dpToPx(70.0F));
        deleteItem.setTitleColor(adapter.resources.getColor(R.color.color_bg_striking));
        deleteItem.setTitle(R.string.sure_button);
        menu.addMenuItem(deleteItem);
    }
}
