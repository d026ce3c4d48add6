/*
 * Grid cell for one suit that fills the views inherited from ShopKeeperSuitItemViewHolder from a
 * CYZSGSuitModel. The adapter calls setSuitModel on every bind. The holder remembers the last
 * model it bound and redraws only when a different instance arrives. On each redraw it installs a
 * new collect listener and a new open-detail listener, both holding that model.
 */
package com.dralalio.app.android.ui.page.icy.suits.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.suit.viewholder.ShopKeeperSuitItemViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SuitViewHolder extends ShopKeeperSuitItemViewHolder {

    final SuitAdapter adapter;

    public SuitViewHolder(SuitAdapter adapter, Context context, ViewGroup parent) {
        super(context, parent);
        this.adapter = adapter;
    }

    private CYZSGSuitModel suitModel;

    public CYZSGSuitModel getSuitModel() {
        return suitModel;
    }

    public void setSuitModel(CYZSGSuitModel suitModel) {
        // The check compares references. Binding the same instance again does nothing, so in-place
        // edits to that model, such as those made by CollectClickListener, are not redrawn here.
        if (this.suitModel != suitModel) {
            this.suitModel = suitModel;
            // The image height follows the model's width-to-height ratio, applied to the adapter's
            // shared cell width.
            mImage.setWidthFromRatio(adapter.itemWidth, suitModel.width, suitModel.height);
            ImageLoadUtils.loadImageSized(suitModel.image, mImage, 400);
            mLikeNumTxt.setText(String.valueOf(suitModel.collectCount));
            mCollectImage.setImageResource(suitModel.isCollect == 1 ? R.drawable.icy_image_liked : R.drawable.profile_set_heart);
            mDescTxt.setText(TextUtils.isEmpty(suitModel.content) ? "" : suitModel.content);
            mDescLay.setVisibility(View.VISIBLE);
            mBlankLay.setVisibility(View.GONE);
            // An iconId of 0 means no tag is shown. Any other id is looked up in AppContext.icons.
            if (suitModel.iconId != 0) {
                CYZSIcon icon = AppContext.icons.get(suitModel.iconId);
                mCYTagView.applyIconLayout(0, icon);
                mCYTagView.setVisibility(View.VISIBLE);
            } else {
                mCYTagView.setVisibility(View.GONE);
            }

            // These two lines set the final visibility, overriding the values set above. The
            // description box shows when content is non-empty; otherwise the blank placeholder
            // shows.
            mDescLay.setVisibility(TextUtils.isEmpty(suitModel.content) ? View.GONE : View.VISIBLE);
            mBlankLay.setVisibility(TextUtils.isEmpty(suitModel.content) ? View.VISIBLE : View.GONE);

            mLikeNumTxt.setOnClickListener(new CollectClickListener(this, suitModel));
            itemView.setOnClickListener(new SuitItemClickListener(this, suitModel));
        }
    }
}
