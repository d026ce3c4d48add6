/*
 * Opens the image viewer from an image in a group of article images, starting at the tapped index
 * and tagged with the article id.
 */
package com.dralalio.app.android.ui.page.original.article.vh;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCompanion;
import com.dralalio.app.android.ui.page.original.article.model.ArticleContentModel;

import java.util.ArrayList;
import java.util.List;

public final class ImageGroupClickListener extends DebouncedClickListener {
    final int index;
    final List images;
    final ArrayList imageUrls;
    final ArrayList paths;

    final ArticleContentViewHolder holder;
    final View view;
    final ArticleContentModel model;

    ImageGroupClickListener(int index, List images, ArrayList imageUrls, ArrayList paths, ArticleContentViewHolder holder, View view, ArticleContentModel model) {
        this.index = index;
        this.images = images;
        this.imageUrls = imageUrls;
        this.paths = paths;
        this.holder = holder;
        this.view = view;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View view) {
        ImageDetectCompanion companion = ImageDetectActivity.companion;
        // imageUrls is the list the viewer pages through, and paths goes in the slot where
        // DynamicImageClickListener passes recognition views; both are held by reference, so
        // changes made to them after construction show up on the next tap.
        Context context = holder.itemView.getContext();
        // 96 marks the two trailing arguments as left at their defaults
        companion.launchFromViews(context, index, (List) imageUrls, paths, model.getArticleId(), "", "");
    }
}
