/*
 * View holder for the more-articles footer built by SuitTestListModel.convert: it shows the
 * article name in a formatted label and opens the footer's link when its layout is tapped.
 */
package com.dralalio.app.android.ui.page.suit.test.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public final class MoreArticleVH extends BaseViewHolder<CYZSImage> {
    public MoreArticleVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_more_article);
    }

    @Override
    public void findView(View view) {
    }

    @Override
    public void bindTo(CYZSImage image, int position) {
        // A null item leaves the recycled view as last bound, including its old click listener.
        if (image == null) {
            return;
        }
        ((TextView) itemView.findViewById(R.id.moreArticleTextView))
                .setText(this.mContext.getString(R.string.more_article_name, image.getImage()));
        LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.moreLayout);
        // A fresh listener per bind captures this row's item, so a recycled holder opens the
        // current link.
        ll.setOnClickListener((View.OnClickListener) (new MoreArticleClickListener(this, image)));
    }

}
