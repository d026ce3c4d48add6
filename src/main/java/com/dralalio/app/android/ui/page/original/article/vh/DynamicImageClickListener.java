/*
 * Opens the image viewer from a cell of the article image list, starting at the tapped position
 * and passing the article id.
 */
package com.dralalio.app.android.ui.page.original.article.vh;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerDynamicImageModel;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectActivity;
import com.dralalio.app.android.ui.page.image.show.detect.ImageDetectCompanion;

import java.util.List;

public final class DynamicImageClickListener extends DebouncedClickListener {
    final ArticleDynamicImageVH imageHolder;
    final BloggerDynamicImageModel model;
    final int position;

    DynamicImageClickListener(ArticleDynamicImageVH imageHolder, BloggerDynamicImageModel model, int position) {
        this.imageHolder = imageHolder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {
        ImageDetectCompanion companion = ImageDetectActivity.companion;
        Context context = imageHolder.mContext;
        // paths is taken from the holder at tap time, and the recognition views are built anew by
        // the holder's listener for each tap rather than cached here.
        List images = imageHolder.getPaths();
        // 96 marks the two trailing arguments as left at their defaults
        companion.launchFromViews(context, position, images, imageHolder.getListener().buildRecognitionViews(), imageHolder.getArticleId(), "", "");
    }
}
