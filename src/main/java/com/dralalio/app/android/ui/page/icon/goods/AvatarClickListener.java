/*
 * Opens a zoomable full-screen view of the goods list's image when the avatar is tapped, and
 * animates it from the activity's avatarImageView. The image address is read through the
 * activity's request model, and nothing happens if any step of that chain is missing.
 */
package com.dralalio.app.android.ui.page.icon.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.page.icon.goods.request.RelatedGoodsRequest;
import com.dralalio.app.android.ui.page.icon.goods.model.GoodsListModel;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;
import com.dralalio.app.android.widget.CYZSImageView;

final class AvatarClickListener implements View.OnClickListener {
    final RelatedGoodsActivity activity;
    @Override
    @Instrumented
    public final void onClick(View view) {
        // Reports the click to the analytics agent before the click is handled.
        VdsAgent.onClick(this, view);
        RelatedGoodsRequest requestModel = RelatedGoodsActivity.getRequestModel(activity);
        CharSequence it = null;
        if (requestModel != null) {
            GoodsListModel goodsList = requestModel.getGoodsList();
            if (goodsList != null) {
                CYZSImage image = goodsList.getImage();
                if (image != null)
                    it = image.image;
            }
        }
        // TextUtils.isEmpty is true for both null and "", so the tap is ignored when the model,
        // list or image is missing or the address is empty.
        if (!TextUtils.isEmpty(it)) {
            // Repeats the lookup; each step of this chain was just checked to be non-null.
            GoodsListModel goodsList = RelatedGoodsActivity.getRequestModel(activity)
                    .getGoodsList();
            ImageZoomViewerPager.startWithViewAnimated((Context) activity, goodsList.getImage().image, ((CYZSImageView) activity.findCachedViewById(R.id.avatarImageView)), false);
        }
    }

    AvatarClickListener(RelatedGoodsActivity activity) {
        this.activity = activity;
    }
}
