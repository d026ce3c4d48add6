/*
 * Renders one related-goods card (image, name and formatted price) and wires up its click handling
 * and view tracking. bind does nothing when handed a model equal to the held one. Otherwise it
 * stores the model, refreshes every view and installs a fresh RelatedGoodsClickListener. The first
 * time each model is shown, it reports a view to the hosting RelatedGoodsActivity, using the
 * model's hasTrack flag as the once-only marker. The static getGoodsModel accessor lets the click
 * listener read the model at click time.
 */
package com.dralalio.app.android.ui.page.icon.goods.related;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.icon.goods.RelatedGoodsActivity;
import com.dralalio.app.android.ui.page.icon.goods.model.GoodsModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.widget.contacts.ChildViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedGoodsViewHolder extends ChildViewHolder {
    private GoodsModel goodsModel;
    private Context context;

    public final Context getContext() {
        return this.context;
    }

    public RelatedGoodsViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.item_related_goods, viewGroup, false));
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        this.context = context;
    }

    /**
     * Returns the model from the last bind that changed it, or null before any such bind.
     */
    public static final GoodsModel getGoodsModel(RelatedGoodsViewHolder holder) {
        return holder.goodsModel;
    }

    public final void bind(GoodsModel goodsModel) {
        CYZSImage image;

        if (!Intrinsics.areEqual(this.goodsModel, goodsModel)) {
            this.goodsModel = goodsModel;

            // The image ratio is set to 162:244 on every bind that changes the model, before the
            // image load starts.
            View view = this.itemView;
            ((FitImageView) view.findViewById(R.id.goodsImageView)).setRatio(162, 244);
            GoodsModel model = this.goodsModel;
            String imageUrl;
            if (model != null && (image = model.getImage()) != null) {
                imageUrl = image.image;
            } else {
                imageUrl = null;
            }
            // A null model or a model without an image passes a null URL. The value 400 is the
            // size passed to ImageLoadUtils.
            ImageLoadUtils.loadImageSized(imageUrl, (FitImageView) view.findViewById(R.id.goodsImageView), 400);
            TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);
            model = this.goodsModel;
            nameTextView.setText((CharSequence) (model != null ? model.getName() : null));
            MediumTextView priceTextView = (MediumTextView) view.findViewById(R.id.priceTextView);
            Context viewContext = view.getContext();
            Object[] formatArgs = new Object[1];
            model = this.goodsModel;
            // With a null model the single format argument is null, and the goods_price string is
            // still formatted with it.
            formatArgs[0] = model != null ? model.getPrice() : null;
            priceTextView.setText((CharSequence) viewContext.getString(R.string.goods_price, formatArgs));
            view.setOnClickListener((View.OnClickListener) (new RelatedGoodsClickListener(this, goodsModel)));
            if (this.goodsModel != null) {
                GoodsModel trackedModel = this.goodsModel;
                if (trackedModel == null) {
                    Intrinsics.throwNpe();
                }

                // report each goods item only once
                if (!trackedModel.getHasTrack()) {
                    trackedModel = this.goodsModel;
                    if (trackedModel == null) {
                        Intrinsics.throwNpe();
                    }

                    // The flag is stored on the model object itself and is set before the activity
                    // check. So the model is marked as tracked even when the context is not a
                    // RelatedGoodsActivity, and another holder binding the same instance will not
                    // report it again.
                    trackedModel.setHasTrack(true);
                    Context holderContext = this.context;
                    RelatedGoodsActivity activity = (RelatedGoodsActivity) (holderContext instanceof RelatedGoodsActivity ? holderContext : null);
                    if (activity != null) {
                        model = this.goodsModel;
                        if (model == null) {
                            Intrinsics.throwNpe();
                        }

                        activity.trackGoodsView(model.getGoodsId());
                    }
                }
            }

        }
    }

}
