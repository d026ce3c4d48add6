/*
 * Binds a video suit cell: a cover image sized to a column width, the content text and a play-time
 * label, with a VideoClickListener on the whole cell that opens the model's link. Views are set
 * once per distinct model object, so binding the same instance again does nothing.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

public class HomeSuitVideoHolder extends BaseViewHolder<HomeSuitModel> {

    private FitImageView imageView;
    private TextView contentTextView;

    private TextView videoDurationTextView;

    private int mItemWidth;

    HomeSuitModel mData;

    public HomeSuitVideoHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_home_suit_video);
    }

    @Override
    public void findView(View itemView) {
        imageView = (FitImageView) itemView.findViewById(R.id.suit_image);
        contentTextView = (TextView) itemView.findViewById(R.id.content);
        videoDurationTextView = (TextView) itemView.findViewById(R.id.video_duration);
        // The column width uses integer arithmetic: half of the screen width minus the first
        // offset, less the second offset; for example 1080 px with offsets 40 and 20 gives 520 -
        // 20 = 500.
        mItemWidth = (AppContext.getScreenWidth() - mContext.getResources()
                .getDimensionPixelOffset(R.dimen.dimen_632px)) / 2 - mContext.getResources().getDimensionPixelOffset(R.dimen
                .dimen_610px);
    }

    @Override
    public void bindTo(HomeSuitModel dataModel, int position) {
        if (mData != dataModel) {
            mData = dataModel;
            imageView.setWidthFromRatio(mItemWidth, mData.width, mData.height);
            ImageLoadUtils.loadImageSized(mData.image, imageView, 400);
            contentTextView.setText(mData.content);
            // The duration label is hidden for a null or empty playTime. Because holders are
            // reused, it must be shown again explicitly for the next model that has one.
            if (TextUtils.isEmpty(mData.playTime)) {
                videoDurationTextView.setVisibility(View.GONE);
            } else {
                videoDurationTextView.setVisibility(View.VISIBLE);
                videoDurationTextView.setText(mData.playTime);
            }
            itemView.setOnClickListener(new VideoClickListener(this));
        }
    }
}
