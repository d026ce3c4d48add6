/*
 * Callback for a tapped banner page, given the view and its virtual adapter position.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.suit;

import android.view.View;

public interface OnBannerItemClickListener {
    void onItemClick(View view,int position);
}
