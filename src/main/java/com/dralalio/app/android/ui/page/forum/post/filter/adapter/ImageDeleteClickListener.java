/*
 * Opens a delete confirmation dialog for one mark when its row is tapped, using resource strings
 * for the title and both buttons. The removal itself happens in the ImageDeleteConfirmListener
 * passed in, which reaches the adapter and the item through this listener's fields.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.adapter;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterSubItem;
import com.dralalio.app.android.utils.ImageLoadUtils;

//删除文字
class ImageDeleteClickListener extends DebouncedClickListener {
    final ImageDeleteAdapter adapter;
    final FilterSubItem item;

    ImageDeleteClickListener(ImageDeleteAdapter adapter, FilterSubItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View v) {
        ImageLoadUtils.createDialogResIdsShort(adapter.context, R.string.delete, null, R.string.cyzs_dialog_button1, R.string.cyzs_dialog_button2, null, new ImageDeleteConfirmListener(this));
    }
}
