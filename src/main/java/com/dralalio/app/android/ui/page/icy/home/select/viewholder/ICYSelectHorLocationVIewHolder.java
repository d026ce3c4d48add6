/*
 * Shows an ad block as an image pager. findView gives the pager a linear layout manager and a
 * spacing decoration once. bindTo sizes the pager from the first item's aspect ratio, attaches a
 * new ICYSelectAdvAdapter whose click listener carries the stat id, and then jumps far from
 * position zero.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvModel;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.app.android.widget.recyclerviewpager.RecyclerViewPager;
import com.dralalio.common.util.ScreenUtils;

public class ICYSelectHorLocationVIewHolder extends CYZSExtraViewHolder<ICYSelectAdvModel, String> {


    public ICYSelectHorLocationVIewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_icy_select_hor_location_layout);
    }

    private RecyclerViewPager mImagePager;

    @Override
    public void findView(View view) {
        mImagePager = (RecyclerViewPager) view.findViewById(R.id.image_pager);
        mImagePager.createLinearLayoutManager(0, false);
        mImagePager.addItemDecoration(new ICYSelectHorSpaceDecoration(this));
    }

    ICYSelectAdvModel mData;

    @Override
    public void bindTo(ICYSelectAdvModel model, int position, String statId) {
        if (mData != model) {
            mData = model;
            // An empty list skips the sizing and keeps the earlier layout params, but the adapter
            // is still replaced.
            if (mData.list.size() > 0) {

                ICYSelectAdvItemModel itemModel = mData.list.get(0);
                int imageWidth = AppContext.mScreenWidth;
                // Height follows the first item's ratio applied to screen width minus 60dp; for
                // example a 1080px screen at 3x density with a 750x375 item gives (1080 - 180) *
                // 375 / 750 = 450px. Multiplying before dividing keeps integer precision, and the
                // item's width must be nonzero.
                int imageHeight = (imageWidth - ScreenUtils.dpToPx(60)) * itemModel.height / itemModel.width;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                mImagePager.setLayoutParams(layoutParams);
            }
            // A new adapter and listener are made for each new block, so no click target carries
            // over from the previous block.
            ICYSelectAdvAdapter advAdapter = new ICYSelectAdvAdapter(mContext, model.list);
            advAdapter.setClickListener(new ICYSelectHorStatListener(this, statId));
            mImagePager.setAdapter(advAdapter);
            // 从列表中间开始，便于左右循环滑动
            mImagePager.scrollToPosition(model.list.size() * 500);
        }
    }

}
