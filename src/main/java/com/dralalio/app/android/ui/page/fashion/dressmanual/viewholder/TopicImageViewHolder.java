/*
 * Holds one topic card. The constructor sizes the card from the screen width and wires its image
 * to a TopicImageClickListener, and bind loads the entry's image and shows or hides its title.
 * Sizing writes imageAspect, width and height onto the shared TopicsItemVH, so each new card
 * recomputes and overwrites the same values.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.dressmanual.model.DressManualModel.TopicImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

class TopicImageViewHolder extends RecyclerView.ViewHolder {

    private CYZSDraweeView image;
    private TextView title;
    TopicImage topicImage;
    final TopicsItemVH itemHolder;

    public TopicImageViewHolder(TopicsItemVH itemHolder, View itemView) {
        super(itemView);
        this.itemHolder = itemHolder;
        itemHolder.imageAspect = 0.77;
        // The width is the screen width minus three 10dp gaps, divided by 2.6666666666666665. For
        // example, a 1080px screen at 3px per dp gives (1080 - 90) / 2.67 ≈ 371px wide, and the
        // height is 371 / 0.77 ≈ 482px.
        itemHolder.width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(10.0F) * 3) / 2.6666666666666665;
        itemHolder.height = itemHolder.width / itemHolder.imageAspect;
        itemView.getLayoutParams().width = (int) itemHolder.width;
        itemView.getLayoutParams().height = (int) itemHolder.height;

        image = (CYZSDraweeView) itemView.findViewById(R.id.image_ddmnul_topic);
        title = (TextView) itemView.findViewById(R.id.text_dress_manual_topic_title);
        image.setOnClickListener(new TopicImageClickListener(this, itemHolder));
    }


    public void bind(TopicImage topicImage) {
        // Binding the same object again returns early, so its image is not reloaded. The click
        // listener reads topicImage, so it is set before anything else.
        if (this.topicImage == topicImage) return;
        this.topicImage = topicImage;

        ImageLoadUtils.loadImageSized(topicImage.image, image, 400);
        if (!TextUtils.isEmpty(topicImage.name)) {
            title.setVisibility(View.VISIBLE);
            title.setText(topicImage.name);
        } else {
            title.setVisibility(View.GONE);
        }
    }
}
