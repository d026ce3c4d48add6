/*
 * Finishes the image chooser with the tapped grid image's sdcard path as the result. If the item
 * has no usable path, it shows a toast and the chooser stays open.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.ImageInfo;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ImageChooserItemClickListener implements AdapterView.OnItemClickListener {
    final SingleImageChooser chooser;

    ImageChooserItemClickListener(SingleImageChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click is reported to the GrowingIO agent before any handling.
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Taps that arrive before the adapter is created do nothing.
        if (chooser.imageAdapter != null) {
            ImageInfo image = (ImageInfo) chooser.imageAdapter.getItem(position);
            // A null item or an empty or null path takes the toast branch.
            if (image != null && !TextUtils.isEmpty(image.mSdcardPath)) {
                Intent intent = new Intent();
                // The caller gets RESULT_OK and reads the path from the "image" extra.
                intent.putExtra("image", image.mSdcardPath);
                chooser.setResult(Activity.RESULT_OK, intent);
                chooser.finish();
            } else {
                ImageLoadUtils.showToast("无效图片，请选择另一张");
            }
        }
    }
}
