/*
 * Writes the share bitmap on a worker thread to a timestamped file under the draft save directory.
 * On the UI thread it then either shares the file through FileShareRunnable or, on an IOException,
 * shows a toast and runs ActivityFinishRunnable.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.graphics.Bitmap;

import com.dralalio.app.android.ui.page.forum.post.filter.StickerBitmapCache;
import com.dralalio.app.android.utils.DraftUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.io.File;
import java.io.IOException;

class ShareBitmapSaver implements Runnable {
    final CYZSShareViewChooser owner;
    final Bitmap bitmap;

    ShareBitmapSaver(CYZSShareViewChooser chooser, Bitmap bitmap) {
        this.owner = chooser;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        String path = DraftUtils.getSaveDir(null);
        // The millisecond timestamp gives each save its own name, so an earlier share file is not
        // overwritten.
        final File file = StickerBitmapCache.getInstance().getCacheFile("share_" + System.currentTimeMillis(), path);
        try {
            StickerBitmapCache.getInstance().saveBitmap(file.getAbsolutePath(), this.bitmap, 100, true);
            this.owner.runOnUiThread(new FileShareRunnable(this, file));
        } catch (IOException e) {
            e.printStackTrace();
            ImageLoadUtils.showToast("图片保存失败");
            this.owner.runOnUiThread(new ActivityFinishRunnable(this));
        }
    }
}
