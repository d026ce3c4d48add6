/*
 * Binds a two-column picture group cell. It sizes the image from its width-to-height ratio, loads
 * it, attaches the click listener and shows a count badge for groups with more than one picture.
 * Binding the same model object again does nothing. The badge animation is coordinated through two
 * static fields on PictureGroupsCardAdapter, which all image holders share.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.adapter.PictureGroupsCardAdapter;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.PictureCountView;
import com.dralalio.common.util.ScreenUtils;

public class PictureGroupsCardImageVH extends BaseViewHolder<FashionPictureGroupModel> {
    FitImageView itemImageView;
    /**
     * This is half the screen width after a 5dp gap, rounded to the nearest pixel. For example, a
     * 1080px screen at 3x density gives (1080 - 15) / 2 + 0.5 = 533.
     */
    private int itemWidth = (int) (((AppContext.getScreenWidth() - ScreenUtils.dpToPx(5f)) / 2f) + 0.5f);
    FashionPictureGroupModel model;

    private PictureCountView imageCountTextView;

    public PictureGroupsCardImageVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_picture_groups_card_image);
    }

    @Override
    public void findView(View view) {
        itemImageView = (FitImageView) view.findViewById(R.id.pictureGroupsCardImageView);
        imageCountTextView = (PictureCountView) view.findViewById(R.id.pictureGroupsCardImageCountTextView);
    }

    @Override
    public void bindTo(FashionPictureGroupModel data, int position) {
        // The check is by reference, so rebinding the same object also leaves the badge's animate
        // flag as it was.
        if (data != model) {
            this.model = data;

            itemImageView.setWidthFromRatio(itemWidth, this.model.width, this.model.height);
            ImageLoadUtils.loadImageSized(this.model.image, itemImageView, 400);

            setItemClickListener(new PictureGroupsCardImageClickListener(this));

            if (data.pictureCount <= 1) {
                imageCountTextView.setVisibility(View.GONE);
            } else {
                // While this field is -1 no position has been recorded, so the first counted item
                // to bind stores its position and the current time.
                if (PictureGroupsCardAdapter.lastViewType == -1) {
                    PictureGroupsCardAdapter.lastViewType = position;
                    PictureGroupsCardAdapter.lastItemId = System.currentTimeMillis();
                }

                // animate only for the first counted item, within 10 seconds
                boolean animate = (PictureGroupsCardAdapter.lastViewType == position
                        && System.currentTimeMillis() - PictureGroupsCardAdapter.lastItemId < 10 * 1000);

                imageCountTextView.setAnimate(animate);
                imageCountTextView.setVisibility(View.VISIBLE);
                // The badge shows x followed by the count, for example x6.
                imageCountTextView.setText(String.valueOf("x" + data.pictureCount));
            }
        }
    }
}
