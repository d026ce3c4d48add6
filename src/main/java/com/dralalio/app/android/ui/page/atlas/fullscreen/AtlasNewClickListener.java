/*
 * Handles debounced clicks on the new atlas screen's controls. These close the activity, save the
 * current image through the activity's save handler, expand or collapse the description, and open
 * the same-goods search for the current image.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.antuso.AntusoActivity;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.widget.TouchImageView;

class AtlasNewClickListener extends DebouncedClickListener {

    final AtlasNewFragment fragment;

    AtlasNewClickListener(AtlasNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        switch (v.getId()) {
            case R.id.previous_button:
                fragment.getActivity().finish();
                break;
            case R.id.next_button:
                // Entries in details stay null until their group loads, so saving is skipped for
                // unloaded pages.
                if (fragment.details[fragment.currentPosition] != null) {
                    // The image loads asynchronously and the result goes to AtlasActivity's
                    // saveHandler, so the fragment's context must be an AtlasActivity.
                    FileUtils.loadImageAsync(fragment.getContext(), 600, fragment.details[fragment.currentPosition].getUrl(), ((AtlasActivity) fragment.getContext()).saveHandler);
                }
                break;
            case R.id.atlas_desc:
                // loadingFlag false means the description is collapsed before this click, so it
                // expands to 100 lines; true collapses it back to 2 lines.
                if (!fragment.loadingFlag) {
                    fragment.contentText.setMaxLines(100);
                } else {
                    fragment.contentText.setMaxLines(2);
                }
                fragment.loadingFlag = !fragment.loadingFlag;
                break;
            case R.id.atlas_tao_bao_same_btn:
                TouchImageView imageView = fragment.getCurrentItemView();
                if (fragment.details[fragment.currentPosition] == null || imageView.getDrawable() == null) {
                    break;
                }
                // Receives the nine matrix entries; index 4 is the y scale used by the fallback
                // below.
                float[] values = new float[9];
                imageView.getImageMatrix().getValues(values);
                Context context = fragment.getContext();
                String url = fragment.details[fragment.currentPosition].getUrl();
                float height;
                // Fall back to the drawable height scaled by the matrix's y scale
                if (imageView.getImageHeight() == 0.0f) {
                    height = imageView.getDrawable().getBounds().height() * values[4];
                } else {
                    height = imageView.getImageHeight();
                }
                // The height is truncated to int; for example, a bounds height of 800 with a y
                // scale of 0.5 gives 400.
                AntusoActivity.start(context, imageView, url, (int) height);
                break;
        }

    }
}
