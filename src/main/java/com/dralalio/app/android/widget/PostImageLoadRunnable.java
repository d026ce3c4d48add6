/*
 * Prepares the photos chosen for a post before upload. It rebuilds the layout's selectedPhotos
 * from the given FilterItem list, keeping only items whose file exists. Each kept item gets an
 * upload-ready path as its label and has its pixel size recorded. It then sends what 104 with arg1
 * -1 to the layout handler, which starts the upload chain.
 */
package com.dralalio.app.android.widget;

import android.graphics.BitmapFactory;
import android.os.Message;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.ui.page.forum.post.filter.FilterTextUtils;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.io.File;
import java.util.ArrayList;

class PostImageLoadRunnable implements Runnable {

    final PostProgressLayout layout;
    final ArrayList list;

    PostImageLoadRunnable(PostProgressLayout layout, ArrayList list) {
        this.layout = layout;
        this.list = list;
    }

    @Override
    public void run() {
        // The list is cleared first, so a rerun does not duplicate entries.
        layout.selectedPhotos.clear();
        FilterItem item;
        for (int i = 0; i < list.size(); i++) {
            item = (FilterItem) list.get(i);
            String key = FilterTextUtils.getAltName(item);
            File file = new File(key);
            if (file.exists()) {
                // Files already under the app's images directory are used as they are; other files
                // go through compressPicForUpload, whose returned path becomes the label.
                if (key.startsWith(AppSettings.imagesDir)) {
                    item.setLabel(key);
                } else {
                    item.setLabel(ImageUtils.compressPicForUpload(key));
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode reads width and height without loading pixels. Width is
                // stored as the min value and height as the max value, which PostImageSizeCallback
                // reads back.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(item.getLabel(), options);
                item.setMinValue(options.outWidth);
                item.setMaxValue(options.outHeight);
                layout.selectedPhotos.add(item);
            }
        }
        // Missing files shrink the result; for example, 3 chosen with 1 deleted gives 2 < 3 and
        // shows the toast.
        if (layout.selectedPhotos.size() < list.size()) {
            ImageLoadUtils.showToast("读取图片异常,已清除不存在的发帖图片");
        }

        Message m = Message.obtain();
        m.what = 104;
        // With -1, case 104 in PostProgressHandler computes the next index as 0. It uploads photo
        // 0, or, when no photos remain, 0 >= 0 sends the content directly.
        m.arg1 = -1;
        layout.handler.sendMessage(m);
    }
}
