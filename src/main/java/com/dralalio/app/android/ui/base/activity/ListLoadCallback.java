package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.data.IndexListener;

class ListLoadCallback implements IndexListener {
    final BaseListActivity activity;

    ListLoadCallback(BaseListActivity baseListActivity) {
        this.activity = baseListActivity;
    }

    @Override
    public void onIndexChanged(int index) {
        // The index is the number of new items; the activity shows it as the update count.
        activity.postStatus(index);
    }
}
