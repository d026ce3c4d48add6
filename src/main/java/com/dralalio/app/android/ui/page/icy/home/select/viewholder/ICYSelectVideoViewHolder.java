/*
 * Shows a video ad as a cover image with a title and play time. bindTo reads the block's first
 * item, sizes the cover from the screen width and the item's width and height, loads it at size
 * 600, fills the two text views, and makes the whole row clickable through
 * ICYSelectVideoClickListener with the item and stat id.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvItemModel;
import com.dralalio.app.android.ui.page.icy.home.select.bean.ICYSelectAdvModel;
import com.dralalio.app.android.ui.recyclerAdapter.CYZSExtraViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

public class ICYSelectVideoViewHolder extends CYZSExtraViewHolder<ICYSelectAdvModel, String> {

    public ICYSelectVideoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.view_icy_select_video_layout);
    }

    private FitImageView mImage;
    private TextView mVideoTitle;
    private TextView mVideoTime;

    @Override
    public void findView(View view) {
        mImage = (FitImageView) view.findViewById(R.id.avd_image);
        mVideoTitle = (TextView) view.findViewById(R.id.video_title);
        mVideoTime = (TextView) view.findViewById(R.id.video_time);
    }

    ICYSelectAdvModel mData;

    @Override
    public void bindTo(ICYSelectAdvModel model, int position, String statId) {
        // The same block instance is skipped, so the cover is not reloaded when the holder rebinds
        // to it.
        if (mData != model) {
            mData = model;
            // Only the first item is used, so the list must hold at least one item.
            ICYSelectAdvItemModel itemModel = mData.list.get(0);
            mImage.setWidthFromRatio(AppContext.mScreenWidth, itemModel.width, itemModel.height);
            ImageLoadUtils.loadImageSized(itemModel.image, mImage,600);
            mVideoTitle.setText(itemModel.title);
            mVideoTime.setText(itemModel.playTime);
            // The listener sits on itemView rather than on the image, so taps on the title or play
            // time also trigger it.
            itemView.setOnClickListener(new ICYSelectVideoClickListener(this, itemModel, statId));
        }
    }
}
