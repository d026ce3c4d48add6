/*
 * Preloads the image of each tag model handed to onLoaded, and reports how many tags the last
 * non-null list held.
 */
package com.dralalio.app.android;

import com.dralalio.app.android.bean.TagListModel;

import java.util.List;

public class TagListImagePreloader extends ImagePreloader<TagListModel> {
    private List<TagListModel> tags;

    @Override
    public void onLoaded(List<TagListModel> consultList) {
        // A null list is ignored, so the previous list and its count stay in place.
        if (consultList != null) {
            tags = consultList;
            for (TagListModel model : tags) {
                preload(model.getImage());
            }
        }
    }

    @Override
    public int getTotalCount() {
        return tags.size();
    }
}
