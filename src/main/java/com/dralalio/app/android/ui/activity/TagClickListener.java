package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

class TagClickListener extends SafeClickListener {

    final GoodsSortActivity activity;

    TagClickListener(GoodsSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        // The view's tag holds the category name, and views without a tag are ignored.
        if (v.getTag() != null) {
            String mTag = v.getTag().toString();
            activity.selectCategory(mTag);
        }
    }
}
