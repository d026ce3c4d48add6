/*
 * When the sticker widget reports it is finished, the selected photo's stored price range is set
 * to null. With no selection (index -1) nothing changes.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import com.dralalio.app.android.ui.page.forum.post.filter.model.PriceRange;
import com.dralalio.app.android.widget.OnFinishListener;

class ClearStickerListener implements OnFinishListener {
    final EditPhotoActivity activity;

    ClearStickerListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity.titleLayout.getSelectedIndex() != -1) {
            activity.photos.get(activity.titleLayout.getSelectedIndex()).getDefaults().setRange((PriceRange) null);
        }
    }

}
