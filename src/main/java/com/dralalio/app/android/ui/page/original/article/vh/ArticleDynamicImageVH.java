/*
 * Binds one square cell of an article's image list and keeps the URLs of every image in that list
 * for the full-screen viewer. bindTo loads the image at the given position, rebuilds paths from
 * all the images, and attaches a new DynamicImageClickListener. That listener reads paths, the
 * listener's recognition views and articleId when the cell is tapped.
 */
package com.dralalio.app.android.ui.page.original.article.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.blogger.adapter.RecognitionViewProvider;
import com.dralalio.app.android.ui.page.blogger.model.BloggerDynamicImageModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;

import java.util.ArrayList;
import java.util.List;

public final class ArticleDynamicImageVH extends BaseViewHolder<BloggerDynamicImageModel> {
    /**
     * Supplies the recognition views handed to the viewer on click.
     */
    private final RecognitionViewProvider listener;
    private final int articleId;
    /**
     * Shared with DynamicImageClickListener through getPaths, so a tap sees the URLs from the
     * latest bind.
     */
    private final ArrayList<String> paths;

    public final int getArticleId() {
        return articleId;
    }

    public final RecognitionViewProvider getListener() {
        return listener;
    }

    public final ArrayList<String> getPaths() {
        return paths;
    }


    @Override
    public void findView(View view) {
    }


    @Override
    public void bindTo(BloggerDynamicImageModel model, int position) {

        if (model != null) {
            ((CYZSImageView) itemView.findViewById(R.id.imageView)).setAspectRatio(1f);
            CYZSImage image = model.getImages().get(position);
            // A missing image or URL falls back to an empty string, so the loader always gets a
            // non-null URL.
            String imageUrl = image != null && image.image != null ? image.image : "";
            ImageLoadUtils.loadImageSized(imageUrl, (CYZSImageView) itemView.findViewById(R.id.imageView), 400);

            // Cleared before refilling so a rebound holder lists each URL once rather than once
            // per bind.
            paths.clear();

            List<CYZSImage> images = model.getImages();

            if (images != null) {
                for (CYZSImage item : images) {
                    paths.add(item.image);
                }
            }

            ((CYZSImageView) itemView.findViewById(R.id.imageView)).setOnClickListener((View.OnClickListener) new DynamicImageClickListener(this, model, position));
        }

    }

    public ArticleDynamicImageVH(Context context, ViewGroup viewGroup, RecognitionViewProvider recognitionViewProvider, int articleId) {
        super(context, viewGroup, R.layout.article_dynamic_image_item);
        listener = recognitionViewProvider;
        this.articleId = articleId;
        paths = new ArrayList<String>();
    }


}
