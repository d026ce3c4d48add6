/*
 * Refills the activity's sticker list from a loaded result and hands the loaded items to
 * StickerCache.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import com.dralalio.app.android.bean.CYZSSticker;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.page.forum.post.filter.adapter.StickerAdapter;

class StickerListLoadCallback implements ResultCallback<CYZSSticker> {

    final EditPhotoActivity activity;

    StickerListLoadCallback(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DataMessage<CYZSSticker> result) {
        // A result without dataList leaves the current list and adapter as they are.
        if (result.dataList != null) {
            activity.stickers.clear();
            // An empty placeholder sticker always goes first, so adapter position 1 holds the
            // first loaded sticker.
            CYZSSticker item = new CYZSSticker();
            item.isEmpty = true;
            activity.stickers.add(item);
            activity.stickers.addAll(result.dataList);
            // The adapter is created on the first result; later results only notify it that the
            // list changed.
            if (activity.stickerAdapter == null) {
                activity.stickerAdapter = new StickerAdapter(activity, activity.stickers);
                activity.stickerList.setAdapter(activity.stickerAdapter);
            } else {
                activity.stickerAdapter.notifyDataSetChanged();
            }
            // The cache gets only the loaded items, without the placeholder.
            StickerCache.getInstance().cacheStickers(result.dataList);
        }
    }

}
