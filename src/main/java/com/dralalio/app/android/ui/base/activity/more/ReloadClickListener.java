package com.dralalio.app.android.ui.base.activity.more;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

class ReloadClickListener extends SafeClickListener {

    final BaseRecyclerActivity activity;

    ReloadClickListener(BaseRecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.setViewState(2);
        activity.reload();
    }
}
