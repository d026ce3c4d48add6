/*
 * Opens a user's personal page from a category user row, passing the user's avatar link, id and
 * type.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CategoryUser;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ProfileNavigator;

class UserClickListener extends DebouncedClickListener {

    final CategoryUserAdapter adapter;
    final CategoryUser user;

    UserClickListener(CategoryUserAdapter adapter, CategoryUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Nothing happens unless the adapter's context is a BaseActivity.
        if (adapter.context instanceof BaseActivity) {
            ProfileNavigator.openPersonalPage(adapter.context, user.avatarLink,
                    user.userId, 0, false, user.userType);
            // Only users of type 16 also send an extra click statistic, which goes through the
            // application-wide context.
            if (user.userType == 16) {
                StatisticsController.getInstance(AppContext.baseContext).statClickDefault(217, "9", "");
            }
        }
    }
}
