/*
 * Shows a store banner image sized to the screen width from the image's own proportions and wires
 * a click listener that carries the caller's extra string as its tracking parameter.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

public class ShopKeeperStoreBannerViewHolder extends CYZSExtraViewHolder<CYZSImage, String> {
    private FitImageView mImageView;
    /**
     * Package-private so StoreBannerClickListener can read the bound image's link at click time.
     */
    CYZSImage mData;

    public ShopKeeperStoreBannerViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_store_banner);
    }

    @Override
    public void findView(View view) {
        mImageView = (FitImageView) view.findViewById(R.id.image_view);
    }

    @Override
    public void bindTo(CYZSImage data, int position, String extra) {
        // Rebinding the same instance is skipped, so a new extra with unchanged data keeps the
        // listener built with the earlier extra.
        if (mData != data) {
            mData = data;
            // The width is the full screen width, and the height follows from width and height in
            // mData.
            mImageView.setWidthFromRatio(AppContext.getScreenWidth(), mData.width, mData.height);
            // The image is loaded through ImageLoadUtils with 600 passed as its size argument.
            ImageLoadUtils.loadImageSized(mData.image, mImageView, 600);

            mImageView.setOnClickListener(new StoreBannerClickListener(this, extra));
        }
    }
}
