/*
 * Opens the share-shopkeeper screen with the bound user's id; nothing happens when no user is
 * bound, and no event is logged.
 */
package com.dralalio.app.android.ui.page.user.mypage;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.ShareShopkeeperActivity;

class ShareShopkeeperClickListener extends DebouncedClickListener {
    final MyPageFragment page;

    ShareShopkeeperClickListener(MyPageFragment page) { this.page = page; }

    @Override
    public void onDebouncedClick(View v) {
        if (page.user != null) {
            ShareShopkeeperActivity.start(page.activity, page.user.userId);
        }
    }
}
