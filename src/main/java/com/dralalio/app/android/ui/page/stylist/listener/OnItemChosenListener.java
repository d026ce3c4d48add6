/*
 * Callback that receives a chosen item's image string and its position.
 */
package com.dralalio.app.android.ui.page.stylist.listener;

public interface OnItemChosenListener {

    void onItemChosen(String image, int position);
}
