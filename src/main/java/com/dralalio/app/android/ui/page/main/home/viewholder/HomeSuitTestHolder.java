/*
 * Binds a test-type suit cell with an image sized to a half-screen column and its content text,
 * plus a TestClickListener on the whole cell that opens the model's link. Views are rebuilt only
 * when bindTo gets a different model object.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

/**
 * this a test type holder
 */
public class HomeSuitTestHolder extends BaseViewHolder<HomeSuitModel> {

    private FitImageView imageView;
    private TextView contentTextView;

    private int mItemWidth;

    HomeSuitModel mData;

    public HomeSuitTestHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_test_fragment_home_follow);
    }

    @Override
    public void findView(View itemView) {
        imageView = (FitImageView) itemView.findViewById(R.id.suit_image);
        contentTextView = (TextView) itemView.findViewById(R.id.content);
        // This is the integer version of the column width, (screen width - first offset) / 2 -
        // second offset, with the halving truncated; for example 1081 px with offsets 40 and 20
        // gives 1041 / 2 - 20 = 500.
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
            // The content is set as is; the view is not hidden when the content is empty.
            contentTextView.setText(mData.content);
            itemView.setOnClickListener(new TestClickListener(this));
        }
    }
}
