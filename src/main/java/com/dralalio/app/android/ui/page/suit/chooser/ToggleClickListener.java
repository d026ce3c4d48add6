package com.dralalio.app.android.ui.page.suit.chooser;

import android.view.View;
import android.widget.ImageView;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ToggleClickListener extends DebouncedClickListener {
    final int position;
    final ImageView imageView;
    final GoodsSizeChooserActivity activity;

    ToggleClickListener(GoodsSizeChooserActivity activity, int position, ImageView imageView) {
        this.activity = activity;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Flips this row's checked flag and keeps the icon in step, then calls recalculateSummary,
        // as SkuSelectListener does after auto-checking.
        boolean checked = activity.checked.get(position);
        activity.checked.set(position, !checked);
        activity.updateCheckIcon(imageView, !checked);
        activity.recalculateSummary();
    }
}
