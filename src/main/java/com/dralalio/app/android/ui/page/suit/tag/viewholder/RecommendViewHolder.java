/*
 * Holds the image and name views of one recommendation row and fills them from a Recommend item;
 * the row's click listener is created once here and reads the current item when tapped.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagModel$Recommend;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

class RecommendViewHolder {
    private CYZSDraweeView imageView;
    private TextView nameView;
    SuitListByTagModel$Recommend recommend;
    final RecommandItemVH holder;

    public RecommendViewHolder(RecommandItemVH holder, View rootView) {
        this.holder = holder;
        imageView = (CYZSDraweeView) rootView.findViewById(R.id.image_view);
        nameView = (TextView) rootView.findViewById(R.id.text_view);
        rootView.setOnClickListener(new RecommendClickListener(this, holder));
    }

    public void bind(SuitListByTagModel$Recommend recommend) {
        // Compares by reference: binding the same object again skips the image load and text
        // update, while a different object with equal fields still reloads.
        if (this.recommend != recommend) {
            this.recommend = recommend;
            ImageLoadUtils.loadImageSized(recommend.image, imageView, 200);
            nameView.setText(recommend.name);

        }
    }
}
