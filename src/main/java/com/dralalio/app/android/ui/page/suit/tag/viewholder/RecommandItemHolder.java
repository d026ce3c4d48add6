/*
 * Caches the image and name views of one recommendation cell and binds a Recommend to them; the
 * click listener is attached once at construction and reads the current recommend when tapped.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagModel$Recommend;
class RecommandItemHolder {
    private CYZSDraweeView imageView;
    private TextView nameTextView;
    final RecommandItemVH holder;
    SuitListByTagModel$Recommend recommend;

    public RecommandItemHolder(RecommandItemVH holder, View view) {
        this.holder = holder;
        imageView = (CYZSDraweeView) view.findViewById(R.id.image);
        nameTextView = (TextView) view.findViewById(R.id.title);

        view.setOnClickListener(new RecommandClickListener(this, holder));
    }

    public void bind(SuitListByTagModel$Recommend r) {
        // Identity check: binding the same Recommend instance again skips the image reload and the
        // text update.
        if (this.recommend != r) {
            this.recommend = r;
            ImageLoadUtils.loadImageSized(r.image, imageView, 200);
            nameTextView.setText(r.name);
        }
    }
}
