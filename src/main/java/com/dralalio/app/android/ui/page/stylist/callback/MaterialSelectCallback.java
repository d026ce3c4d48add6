/*
 * Callback interface that reports a chosen material image together with its group type.
 */
package com.dralalio.app.android.ui.page.stylist.callback;

public interface MaterialSelectCallback {
    void onSelect(String image,int groupType);
}
