/*
 * Opens the image viewer from one image view in the article's image list, handing the viewer that
 * view together with the image paths and the article id.
 */
package com.dralalio.app.android.ui.page.original.article.vh;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCompanion;
import com.dralalio.app.android.ui.page.original.article.model.ArticleContentModel;
import com.dralalio.app.android.widget.CYZSImageView;

import java.util.ArrayList;
import java.util.List;

public final class ImageListClickListener extends DebouncedClickListener {
    final ArrayList imagePaths;
    final int index;
    final ArticleContentViewHolder holder;
    final View view;
    final ArticleContentModel model;

    ImageListClickListener(ArrayList imagePaths, int index, ArticleContentViewHolder holder, View view, ArticleContentModel model) {
        this.imagePaths = imagePaths;
        this.index = index;
        this.holder = holder;
        this.view = view;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        ImageDetectCompanion companion = ImageDetectActivity.companion;
        Context context = holder.itemView.getContext();
        List paths = imagePaths;
        // The view list is read at tap time, so index must still be within holder.getImageViews();
        // index 2 picks the third view. The viewer starts at position 0 of imagePaths, and index
        // only selects the view.
        List<CYZSImageView> imageViews = holder.getImageViews();
        // 96 marks the two trailing arguments as left at their defaults
        companion.launchFromView(context, 0, paths, imageViews.get(index), model.getArticleId(), "", "");
    }
}
