/*
 * Main-thread dispatcher for the photo editor's messages, each acting on the activity's views and
 * photo list. 1000 starts a background capture of the selected photo, whose result comes back as
 * 1002. 1002 passes a real capture to SaveEditPhotoTask and sends 1004 itself when there is none.
 * 1004 either returns the photo list to the caller or shows the photo at newPosition. 1001 runs
 * setupFilters, 1003 hides the preview and refreshes one title thumbnail, 1005 reports failure,
 * and 103 applies a loaded sticker.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.ui.page.forum.post.filter.model.PriceRange;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.lang.ref.WeakReference;

class EditPhotoHandler extends Handler {
    final EditPhotoActivity activity;

    private final WeakReference<EditPhotoActivity> activityRef;

    EditPhotoHandler(EditPhotoActivity activity, EditPhotoActivity activity2) {
        this.activity = activity;
        this.activityRef = new WeakReference<>(activity2);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // getData never returns null. Messages sent without data, such as the empty 1001, read 0
        // and false here, and their cases ignore those values.
        Bundle bundle = msg.getData();
        int srcPosition = bundle.getInt("srcPosition");
        int newPosition = bundle.getInt("newPosition");
        boolean isFinish = bundle.getBoolean("isFinish");
        switch (msg.what) {
            case 1000:
                // The next photo (srcPosition) is prepared: the edits of the photo still selected
                // are captured, saved through 1002, and 1004 then shows srcPosition or returns.
                AppContext.threadPoolExecutor.execute(new BitmapLoadRunnable(activity,
                        activity.titleLayout.getSelectedIndex(), isFinish, srcPosition));
                break;
            case 1001:
                activity.setupFilters();
                break;
            case 1002:
                // A null bitmap means nothing was selected, the photo had no changes, or the
                // capture was interrupted.
                Bitmap bitmap = (Bitmap) msg.obj;
                if (bitmap != null) {
                    // Here srcPosition is the photo just captured. The preview shows the capture
                    // while the sticker and tag containers are grabbed as separate bitmaps. The
                    // save task receives those bitmaps plus the bundle holding isFinish and
                    // newPosition.
                    activity.restoreDefaults(activity.photos.get(srcPosition));
                    activity.previewImage.setImageBitmap(bitmap);
                    activity.previewImage.setVisibility(View.VISIBLE);
                    Bitmap sticker = ImageLoadUtils.captureView(activity.stickerContainer);
                    Bitmap tag = ImageLoadUtils.captureView(activity.imageContainer);
                    SaveEditPhotoTask task = new SaveEditPhotoTask(this, sticker, tag, srcPosition, bundle);
                    AppContext.threadPoolExecutor.execute(task);
                } else {
                    // A fresh message carries the same bundle, so 1004 still knows isFinish and
                    // newPosition.
                    Message fail = Message.obtain();
                    fail.setData(bundle);
                    fail.what = 1004;
                    sendMessage(fail);
                }
                break;
            case 1003:
                activity.previewImage.setVisibility(View.INVISIBLE);
                activity.titleLayout.getItem(srcPosition).setPhoto(activity.photos.get(srcPosition));
                break;
            case 1004:
                if (isFinish) {
                    Intent intent = new Intent();
                    intent.putExtra("image_list_back", activity.photos);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    // The photo chosen when the switch began is shown and selected in the title
                    // bar.
                    FilterItem selectedItem = activity.photos.get(newPosition);
                    activity.displayPhoto(selectedItem);
                    activity.titleLayout.setSelectedIndex(newPosition);
                }
                activity.hideLoading();
                break;
            case 1005:
                ImageLoadUtils.showToast("失败,请重试!");
                activity.hideLoading();
                break;
            case 103:
                PriceRange range = (PriceRange) bundle.getSerializable("sticker");
                // The result is applied only if the sticker view still holds this range. A late
                // result for another sticker is dropped, but loading is hidden either way.
                if (activity.stickerView.getStickerData().equals(range)) {
                    Bitmap result = (Bitmap) msg.obj;
                    if (result != null) {
                        activity.stickerView.setSticker(result, range);
                        // With no selection (-1) the sticker is shown but its range is stored on
                        // no photo.
                        if (activity.titleLayout.getSelectedIndex() != -1) {
                            activity.photos.get(activity.titleLayout.getSelectedIndex()).getDefaults().setRange(range);
                        }
                    } else {
                        ImageLoadUtils.showToast("添加贴纸失败,请重试!");
                    }
                }
                activity.hideLoading();
                break;
            default:
                break;
        }
    }
}
