package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.data.IndexListener;

class ListLoadCallback implements IndexListener {
    final BaseListActivity activity;

    ListLoadCallback(BaseListActivity baseListActivity) {
        this.activity = baseListActivity;
    }

    @Override
    public void onIndexChanged(int index) {
        // Passes the index to the activity unchanged.
        activity.handleIndexChanged(index);
    }
}
