/*
 * Handles a loaded picture group by building one AtlasDetailModel per image. Each model is written
 * into the fragment's details array at the group's offset. The models are added to the end of
 * detailList when appending, or to the front otherwise. The pager and its item fragments are then
 * refreshed.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.atlas.fullscreen.model.AtlasDetailModel;
import com.dralalio.app.android.ui.page.atlas.fullscreen.model.ImageGroupModel;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;

import java.util.ArrayList;
import java.util.List;

class ImageGroupLoadAction implements rx.functions.Action1<ImageGroupModel> {

    final FashionPictureGroupModel model;
    final AtlasNewFragment fragment;
    final boolean append;

    ImageGroupLoadAction(AtlasNewFragment fragment, FashionPictureGroupModel model, boolean append) {
        this.fragment = fragment;
        this.model = model;
        this.append = append;
    }

    @Override
    public void call(ImageGroupModel result) {

        // Captured before any models are added, so the first successful load can be detected.
        boolean wasEmpty = fragment.detailList.size() == 0;

        List<AtlasDetailModel> details = new ArrayList<>();

        for (int i = 0; i < result.getList().size(); i++) {
            AtlasDetailModel model = new AtlasDetailModel();
            model.setUrl(result.getList().get(i).getImage());
            model.setContent(result.getContent());
            // groupOffsets maps a group id to its first index in details; for example, offset 10
            // and i 2 write slot 12.
            fragment.details[fragment.groupOffsets.get(this.model.pictureGroupId) + i] = model;
            details.add(model);
        }

        if (append) {
            fragment.detailList.addAll(details);
            // Only an appended group refreshes the displayed content.
            fragment.updateContent(fragment.currentPosition);
        } else {
            fragment.detailList.addAll(0, details);
        }

        // The adapter is notified before the item fragments refresh, so the pager knows about new
        // slots first.
        fragment.adapter.notifyDataSetChanged();

        fragment.refreshItemFragments();

        // After the first load, also fetch the group before the current one
        if (wasEmpty && fragment.currentPosition > 0 && fragment.indexOfGroup(fragment.currentGroup.pictureGroupId) > 0) {
            // The previous group is loaded with append false, so its images are added to the front
            // of detailList.
            FashionPictureGroupModel lastModel = fragment.groups.get(fragment.indexOfGroup(fragment.currentGroup.pictureGroupId) - 1);
            fragment.loadGroup(lastModel, false);
        }
    }
}
