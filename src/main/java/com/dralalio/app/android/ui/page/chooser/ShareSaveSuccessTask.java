/*
 * Runs on the UI thread after ShareBitmapSaveTask saves the image. It opens a post draft with two
 * empty strings and the saved file's absolute path as the only list entry, then hides loading.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.ui.page.forum.post.PostActivity;

import java.io.File;
import java.util.ArrayList;

class ShareSaveSuccessTask implements Runnable {
    final ShareBitmapSaveTask saveTask;
    final File file;

    ShareSaveSuccessTask(ShareBitmapSaveTask shareBitmapSaveTask, File file) {
        this.saveTask = shareBitmapSaveTask;
        this.file = file;
    }

    @Override
    public void run() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(this.file.getAbsolutePath());
        PostActivity.startWithDraft(this.saveTask.chooser, "", "", arrayList);
        this.saveTask.chooser.hideLoading();
    }
}
