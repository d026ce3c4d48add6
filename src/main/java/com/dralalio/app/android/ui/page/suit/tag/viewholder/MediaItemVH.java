/*
 * Binds one media entry of the tag list: a sized image, title, optional description, read count
 * and a divider hidden on the last row. Each bind replaces the row's click listener with a
 * MediaItemClickListener that reads mediaItemModel, which is why that field has package access.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$MediaItemModel;
public class MediaItemVH extends BaseViewHolder<SuitListByTagAdapterModel$MediaItemModel> {
    SuitListByTagAdapterModel$MediaItemModel mediaItemModel;
    private CYZSDraweeView imageView;
    private TextView titleTextView, descTextView, readCountTextView;
    private View lineView;

    public MediaItemVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.suit_list_by_tag_media_item);
    }

    @Override
    public void findView(View mContentView) {
        imageView = (CYZSDraweeView) mContentView.findViewById(R.id.image);
        titleTextView = (TextView) mContentView.findViewById(R.id.media_name);
        descTextView = (TextView) mContentView.findViewById(R.id.desc);
        readCountTextView = (TextView) mContentView.findViewById(R.id.read_count);
        // The description starts INVISIBLE rather than GONE, so it keeps its space in the layout,
        // and is given fixed text so the hidden view is measured with content.
        descTextView.setVisibility(View.INVISIBLE);
        descTextView.setText("填充");
        lineView = mContentView.findViewById(R.id.line);
    }

    @Override
    public void bindTo(SuitListByTagAdapterModel$MediaItemModel itemModel, int position) {
        // Rebinding the same model instance is skipped; a new instance, even with equal data,
        // rebinds every view.
        if (mediaItemModel != itemModel) {
            mediaItemModel = itemModel;

            if (itemModel.isLast) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }

            ImageLoadUtils.loadImageSizedFormat(itemModel.media.image, imageView, 200, "jpg");
            titleTextView.setText(itemModel.media.name);
            if (!TextUtils.isEmpty(itemModel.media.description)) {
                descTextView.setVisibility(View.VISIBLE);
                descTextView.setText(itemModel.media.description);
            } else {
                // Restores the hidden state set in findView, so a recycled row does not keep the
                // previous item's description.
                descTextView.setVisibility(View.INVISIBLE);
                descTextView.setText("填充");
            }

            // The empty-string concatenation converts the count to text, e.g. 1520 becomes "1520".
            readCountTextView.setText("" + itemModel.media.readCount);

            itemView.setOnClickListener(new MediaItemClickListener(this, itemModel));
        }
    }
}
