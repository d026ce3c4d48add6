/*
 * A debounced click handler that opens the personal page of the view's target. It passes the
 * target's name, id and type, with 0 and false as the remaining arguments.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class SkuUserClickListener extends DebouncedClickListener {

    final SkuUserItemView itemView;

    SkuUserClickListener(SkuUserItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onDebouncedClick(View v) {
        //尝试链到个人主页
        ProfileNavigator.openPersonalPage(itemView.context,
                itemView.targetName,
                itemView.targetId,
                0, false, itemView.targetType);
    }
}
