/*
 * Binds a followed-feed suit cell with an image, a collect count and icon, an optional tag icon
 * and optional content text. Unlike the sibling holders, it rebinds on every bindTo call and
 * installs fresh listeners each time. SuitCollectClickListener toggles collection through
 * mCollectImage, mLikeNumTxt and mData. ItemClickListener reports the bound position to
 * statisticsListener, which can be given in the constructor or later through
 * setClickStatisticsListener.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.listener.ResultCallback;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 关注页穿搭
 */
public class HomeSuitItemViewHolder extends BaseViewHolder<HomeSuitModel> {

    /**
     * These fields are package-private, together with mLikeNumTxt and mData, so that
     * SuitCollectClickListener can update the views and write the toggled state back.
     */
    ImageView mCollectImage;

    ShapeTextView mLikeNumTxt;

    HomeSuitModel mData;

    private FitImageView imageView;
    private TextView contentTextView;
    private View contentTitleLayout;
    private ChuanyiTagView mCYTagView;

    private int mItemWidth;

    /**
     * ItemClickListener reads this at click time, so a listener set after binding still receives
     * clicks; when it is null, clicks are only tracked.
     */
    ResultCallback<Integer> statisticsListener;

    public HomeSuitItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_fragment_home_follow);
    }

    public HomeSuitItemViewHolder(Context context, ViewGroup parent, ResultCallback<Integer> statisticsListener) {
        super(context, parent, R.layout.item_fragment_home_follow);
        this.statisticsListener = statisticsListener;
    }

    @Override
    public void findView(View itemView) {
        // This is the same column width as in HomeSuitAdvertVH: (screen width - first offset) / 2
        // - second offset, computed in float and truncated to int.
        mItemWidth = (int) (((float) (AppContext.getScreenWidth() - mContext.getResources()
                .getDimensionPixelOffset(R.dimen.dimen_632px))) / 2f - mContext.getResources().getDimensionPixelOffset(R.dimen
                .dimen_610px));

        imageView = (FitImageView) itemView.findViewById(R.id.suit_image);
        mCYTagView = (ChuanyiTagView) itemView.findViewById(R.id.cyTagView);
        mLikeNumTxt = (ShapeTextView) itemView.findViewById(R.id.like_num);
        mCollectImage = (ImageView) itemView.findViewById(R.id.like_num_icon);
        contentTextView = (TextView) itemView.findViewById(R.id.content);
        contentTitleLayout = itemView.findViewById(R.id.content_layout);
    }

    @Override
    public void bindTo(HomeSuitModel dataModel, int position) {
        mData = dataModel;
        imageView.setWidthFromRatio(mItemWidth, mData.width, mData.height);
        ImageLoadUtils.loadImageSized(mData.image, imageView, 400);
        mLikeNumTxt.setText(String.valueOf(mData.collectCount));
        mCollectImage.setImageResource(mData.isCollected ? R
                .drawable.btn_collect_night : R.drawable.btn_collect_default_night);

        // An iconId of 0 means no tag. Any other id is looked up in AppContext.icons and the
        // result is passed to the tag view.
        if (mData.iconId != 0) {
            CYZSIcon icon = AppContext.icons.get(mData.iconId);
            mCYTagView.applyIconLayout(0, icon);
            mCYTagView.setVisibility(View.VISIBLE);
        } else {
            mCYTagView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mData.content)) {
            contentTitleLayout.setVisibility(View.GONE);
        } else {
            contentTitleLayout.setVisibility(View.VISIBLE);
            contentTextView.setText(mData.content);
        }
        mLikeNumTxt.setOnClickListener(new SuitCollectClickListener(this));
        // The position is fixed at bind time; the listener does not re-read the adapter position
        // when the cell is tapped.
        itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    public void setClickStatisticsListener(ResultCallback<Integer> listener) {
        this.statisticsListener = listener;
    }
}
