/*
 * Navibar callback that finishes the activity on a back click, closing the page directly rather
 * than going through onBackPressed.
 */
package com.dralalio.app.android.ui.page.image.show.antuso;

import com.dralalio.app.android.widget.navibar.NavibarCallback;

class NavBackListener extends NavibarCallback {
    final AntusoGoodsActivity activity;

    NavBackListener(AntusoGoodsActivity antusoGoodsActivity) {
        this.activity = antusoGoodsActivity;
    }

    @Override
    public void onBackClick() {
        this.activity.finish();
    }
}
