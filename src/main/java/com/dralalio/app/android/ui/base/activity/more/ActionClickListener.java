package com.dralalio.app.android.ui.base.activity.more;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

class ActionClickListener extends SafeClickListener {

    final BaseRecyclerActivity activity;

    ActionClickListener(BaseRecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.scrollToTop();
    }

}
