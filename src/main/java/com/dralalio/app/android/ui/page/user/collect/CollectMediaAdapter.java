/*
 * List adapter for collected media. bindView looks up each row's title, brief and cover views once
 * and stores them in a MediaViewHolder as the view's tag. bindItem fills those views from a
 * CYZSMedia. The cover width is fixed at construction and its height follows each item's cover
 * aspect ratio. Empty fields hide their views: the title and cover keep their space, the brief
 * collapses.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class CollectMediaAdapter extends AbstractListAdapter {
    private int imageWidth = 0;

    public CollectMediaAdapter(Context context, List<?> data) {
        super(context, data);
        // Screen width minus 20dp of margin, read once; e.g. 1080px at density 3 gives 1080 - 60 =
        // 1020px.
        imageWidth = AppContext.mScreenWidth - ScreenUtils.dpToPx(20.0F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_collect_media_layout;
    }

    @Override
    protected void bindView(View view, int position) {
        // bindItem casts its viewHolder argument back to MediaViewHolder, so the tag set here must
        // stay this type.
        MediaViewHolder holder = new MediaViewHolder(this);
        holder.titleView = (TextView) view.findViewById(R.id.item_media_title_textView);
        holder.briefView = (TextView) view.findViewById(R.id.item_media_brief_textView);
        holder.coverView = (FitImageView) view.findViewById(R.id.item_cover_image_view);
        view.setTag(holder);
    }

    @Override
    protected void bindItem(Object viewHolder, Object item, int position) {
        // Items that are null or not CYZSMedia are skipped, so the row keeps whatever an earlier
        // bind put in it.
        if(null != item && item instanceof CYZSMedia) {
            CYZSMedia media = (CYZSMedia) item;
            MediaViewHolder holder = (MediaViewHolder) viewHolder;
            // Sizing runs before the image check, so a row without a cover still gets a height
            // from the cover dimensions.
            holder.coverView.setWidthFromRatio(imageWidth, media.bigCoverImageWidth, media.bigCoverImageHeight);
            if(!TextUtils.isEmpty(media.bigCoverImage)) {
                holder.coverView.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageSized(media.bigCoverImage, holder.coverView, 600);
            } else {
                // INVISIBLE rather than GONE keeps the sized cover's space, so rows with and
                // without images line up.
                holder.coverView.setVisibility(View.INVISIBLE);
            }

            if(!TextUtils.isEmpty(media.subject)) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(media.subject);
            } else {
                holder.titleView.setVisibility(View.INVISIBLE);
            }

            if(!TextUtils.isEmpty(media.brief)) {
                holder.briefView.setVisibility(View.VISIBLE);
                holder.briefView.setText(media.brief);
            } else {
                // Unlike the title and cover, a missing brief uses GONE and frees its space.
                holder.briefView.setVisibility(View.GONE);
            }
        }
    }
}
