/*
 * Callback given the clicked INeedVH; the holder's getModel returns its NameModel.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

public interface INeedClickListener {
    void onNeedClick(INeedVH needVH);
}
