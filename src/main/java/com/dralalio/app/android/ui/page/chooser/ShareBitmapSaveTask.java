/*
 * Background task that writes a generated share bitmap into the edit-photo cache directory, then
 * posts the outcome to the chooser's UI thread. On success a post draft is opened with the saved
 * file; on failure only the loading indicator is hidden.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.graphics.Bitmap;

import com.dralalio.app.android.ui.page.forum.post.filter.StickerCache;
import com.dralalio.app.android.utils.DraftStoreUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.io.File;
import java.io.IOException;

//保存生成的图片
class ShareBitmapSaveTask implements Runnable {
    final CYZSShareViewChooser chooser;
    final Bitmap bitmap;

    ShareBitmapSaveTask(CYZSShareViewChooser chooser, Bitmap bitmap) {
        this.chooser = chooser;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        String dir = DraftStoreUtils.getEditPhotoCacheDir(null);
        // The millisecond timestamp gives each save its own file name.
        File file = StickerCache.getInstance().getStickerFile("share_" + System.currentTimeMillis(), dir);
        try {
            StickerCache.getInstance().saveBitmap(file.getAbsolutePath(), this.bitmap, 100, true);
            this.chooser.runOnUiThread(new ShareSaveSuccessTask(this, file));
        } catch (IOException e) {
            e.printStackTrace();
            // The failure toast is raised here, before the failure task is posted.
            ImageLoadUtils.showToast("图片保存失败");
            this.chooser.runOnUiThread(new ShareSaveFailureTask(this));
        }
    }
}
