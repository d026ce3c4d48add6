/*
 * Handles the card page's navigation bar. Back finishes the activity. More opens the share chooser
 * with the link, content, title and image from the loader's current PictureGroupsCardAdapterModel,
 * plus the activity's card id. More does nothing while that model's shareInfo is null.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card;

import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.data.PictureGroupsCardLoader;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.model.PictureGroupsCardAdapterModel;
import com.dralalio.app.android.widget.navibar.NavibarCallback;

class PictureGroupsCardNavListener extends NavibarCallback {
    final PictureGroupsCardActivity activity;

    PictureGroupsCardNavListener(PictureGroupsCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        if(((PictureGroupsCardAdapterModel)((PictureGroupsCardLoader) activity.dataModel).dataModel).shareInfo!=null){
            // The arguments go in the order link, content, title, image, cardId, all read from the
            // same shareInfo checked above.
            CYZSShareViewChooser.startType40Share(activity, ((PictureGroupsCardAdapterModel)((PictureGroupsCardLoader) activity.dataModel).dataModel).shareInfo.link, ((PictureGroupsCardAdapterModel) ((PictureGroupsCardLoader) activity.dataModel).dataModel).shareInfo.content, ((PictureGroupsCardAdapterModel) ((PictureGroupsCardLoader)activity.dataModel).dataModel).shareInfo.title, ((PictureGroupsCardAdapterModel) ((PictureGroupsCardLoader) activity.dataModel).dataModel).shareInfo.image, activity.cardId);
        }
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }
}
