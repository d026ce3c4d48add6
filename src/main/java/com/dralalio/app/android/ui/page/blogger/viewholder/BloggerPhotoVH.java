/*
 * Binds a single-photo blogger item. It loads the model's first image, shows a marker when there
 * is more than one image, and attaches a PhotoClickListener that opens the image viewer. The tab
 * and topic buffers stay on the holder so that listener can read them when a tap happens.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSImageView;

public final class BloggerPhotoVH extends BaseViewHolder<BloggerContentModel> {

    /**
     * Read through the getters by PhotoClickListener at click time, so a setter call after binding
     * changes what the next tap passes on.
     */
    private StringBuffer tabName;
    private StringBuffer topicName;

    @Override
    public void findView(View view) {

    }

    public BloggerPhotoVH(Context context, ViewGroup parentView, StringBuffer tabName, StringBuffer topicName) {
        super(context, parentView, R.layout.adapter_blogger_dynamic_photo);
        this.tabName = tabName;
        this.topicName = topicName;
    }

    public final StringBuffer getTabName() {
        return this.tabName;
    }

    public final StringBuffer getTopicName() {
        return this.topicName;
    }

    public final void setTabName(StringBuffer tabName) {
        this.tabName = tabName;
    }

    public final void setTopicName(StringBuffer topicName) {
        this.topicName = topicName;
    }

    @Override
    public void bindTo(BloggerContentModel value, int position) {
        // A null model, a null image list or an empty list leaves the row untouched, so its views
        // and click listener stay as the previous bind left them.
        if (value != null) {
            if (value.getImages() != null) {
                if (value.getImages().size() > 0) {
                    ((ImageView) itemView.findViewById(R.id.multipleImage)).setVisibility(value.getImages().size() > 1 ? View.VISIBLE : View.GONE);
                    ImageLoadUtils.loadImageSized(value.getImages().get(0).image, (CYZSImageView) itemView.findViewById(R.id.imageView), 400);
                    itemView.findViewById(R.id.imageView).setOnClickListener(new PhotoClickListener(this, value));
                }
            }
        }
    }
}
