/*
 * Routes taps on the photo grid: an entry with empty text at the tapped position opens the photo
 * chooser, and any other entry opens the photo editor at that same index.
 */
package com.dralalio.app.android.ui.page.forum.post;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final PostActivity activity;

    GridItemClickListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // TextUtils.isEmpty treats null and "" alike, so both lead to the chooser.
        if (TextUtils.isEmpty(activity.dragAdapter.getItemAt(position))) {
            activity.openPhotoChooser();
        } else {
            activity.editPhoto(position);
        }
    }
}
