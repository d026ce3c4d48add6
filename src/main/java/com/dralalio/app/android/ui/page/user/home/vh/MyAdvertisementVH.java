/*
 * Renders a vertical, horizontally centred stack of advertisement images. Each image is wrapped in
 * an AnomalyClickLay that turns the ad's hot zones into click targets handled by an
 * AdvertisementCallback. The root is a plain LinearLayout built in the constructor, not inflated.
 * bindTo discards and rebuilds all children from the model's list on every call.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.hotzone.CYZSBannerHotLink;
import com.dralalio.app.android.ui.page.user.home.model.MinePageAdapterModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.AnomalyClickLay;
import com.dralalio.app.android.widget.FitImageView;

public class MyAdvertisementVH extends BaseViewHolder<MinePageAdapterModel.MyAdvertisementVHModel> {
    private LinearLayout mRootView;

    public MyAdvertisementVH(Context context, ViewGroup parent) {
        super(context, parent, new LinearLayout(context));
    }

    @Override
    public void findView(View view) {
        mRootView = (LinearLayout) view;
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void bindTo(MinePageAdapterModel.MyAdvertisementVHModel myAdvertisementVHModel, int position) {
        // A null model or an empty list returns before removeAllViews, so the ads drawn by the
        // previous bind stay on screen.
        if (myAdvertisementVHModel == null || myAdvertisementVHModel.list.size() <= 0) return;
        mRootView.removeAllViews();
        for (int i = 0; i < myAdvertisementVHModel.list.size(); i++) {
            // Writes the ad's id, as a string, into every one of its hot zones before they are
            // handed to setHotData. This changes the model's objects in place.
            for (int k = 0; k < myAdvertisementVHModel.list.get(i).getHotZone().size(); k++) {
                myAdvertisementVHModel.list.get(i).getHotZone().get(k).linkId = myAdvertisementVHModel.list.get(i).getAdvId() + "";
            }
            FitImageView imageView = new FitImageView(mContext);
            com.facebook.drawee.generic.RoundingParams roundingParams = com.facebook.drawee.generic.RoundingParams.fromCornersRadius((float) mContext.getResources().getDimensionPixelSize(R.dimen.short_edge_padding));
            imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.getHierarchy().setRoundingParams(roundingParams);
            // FitImageView receives the screen width and the image's own width and height.
            imageView.setWidthFromRatio(AppContext.getScreenWidth(),
                    myAdvertisementVHModel.list.get(i).getImage().width,
                    myAdvertisementVHModel.list.get(i).getImage().height);
            ImageLoadUtils.loadImageSized(myAdvertisementVHModel.list.get(i).getImage().getImage(), imageView, 800);
            AnomalyClickLay anomalyClickLay = new AnomalyClickLay(mContext);
            anomalyClickLay.setAnchorView(imageView);
            // setHotData reads the image view's layout-param width and height at this point.
            anomalyClickLay.setHotData(myAdvertisementVHModel.list.get(i).getHotZone(), null, imageView.getLayoutParams().width, imageView.getLayoutParams().height);
            // Each ad gets its own callback, bound to this holder.
            anomalyClickLay.setCallback(new AdvertisementCallback(this));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Ads are appended in list order, top to bottom.
            mRootView.addView(anomalyClickLay, layoutParams);
        }
    }
}
