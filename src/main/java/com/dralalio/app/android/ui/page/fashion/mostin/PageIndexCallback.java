/*
 * Relays each index change to the activity's positionListener when one is set; while none is set,
 * the change is dropped.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import com.dralalio.app.android.data.IndexListener;

class PageIndexCallback implements IndexListener {
    final SingleCategoryDpActivity activity;
    PageIndexCallback(SingleCategoryDpActivity activity) {this.activity = activity;}

    @Override
    public void onIndexChanged(int index) {
        if(activity.positionListener != null){
            activity.positionListener.onIndexChanged(index);
        }
    }
}
