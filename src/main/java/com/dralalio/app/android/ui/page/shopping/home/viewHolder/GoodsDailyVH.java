/*
 * Binds one daily-picks block of the shopping home list from the GoodsDailyListModel inside the
 * bound GoodsMenuAndDailyModel: a date header with an optional description, an optional banner, an
 * optional more-tags link and a grid of goods. findView caches the child views once, and bindTo
 * sets the visibility of every section on each bind, so a recycled holder does not keep sections
 * from its previous item. The one exception is the description text, which is left untouched when
 * there is no timestamp. The banner is sized twice, first from the model's width and height before
 * loading and then by BannerLoadCallback from the loaded image. Clicks go through
 * LinkClickListener and TagClickListener, which both read this holder's context.
 */
package com.dralalio.app.android.ui.page.shopping.home.viewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.shopping.daily.DailyGoodsAdapter;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuAndDailyModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.MyGridView;
import com.dralalio.common.util.ScreenUtils;

public class GoodsDailyVH extends BaseViewHolder<GoodsMenuAndDailyModel> {

    private MyGridView mGoodsGridView;
    private View mDivider;
    private View mTimeLay;
    private TextView TimeTxt;
    private TextView mDesTxt;
    /**
     * Left package-private because BannerLoadCallback reads it directly to resize the banner once
     * the image has loaded.
     */
    FitImageView mBanner;
    private TextView mMoreTags;

    public GoodsDailyVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_goods_daily);
    }

    @Override
    public void findView(View itemView) {
        mGoodsGridView = (MyGridView) itemView.findViewById(R.id.gv_img);
        mDivider = itemView.findViewById(R.id.divider);
        mTimeLay = itemView.findViewById(R.id.time_Lay);
        TimeTxt = (TextView) itemView.findViewById(R.id.tv_time);
        mDesTxt = (TextView) itemView.findViewById(R.id.tv_des);
        mBanner = (FitImageView) itemView.findViewById(R.id.iv_Banner);
        mMoreTags = (TextView) itemView.findViewById(R.id.tv_moreTags);
    }

    @Override
    public void bindTo(GoodsMenuAndDailyModel model, int position) {
        GoodsDailyListModel mGoodsDailyListModel = model.getGoodsDailyListModel();
        mDivider.setVisibility(View.VISIBLE);

        // A timestamp of zero or less hides the whole date header, and in that case mDesTxt's
        // visibility is not changed here.
        if (mGoodsDailyListModel.timestamp > 0) {
            mTimeLay.setVisibility(View.VISIBLE);
            // The timestamp is narrowed to int before formatting, and a fixed suffix string is
            // appended to the formatted date.
            TimeTxt.setText(DateUtils.formatSlashDateTime((int) mGoodsDailyListModel.timestamp) + "精选");
            if (!TextUtils.isEmpty(mGoodsDailyListModel.description)) {
                mDesTxt.setText(mGoodsDailyListModel.description);
                mDesTxt.setVisibility(View.VISIBLE);
            } else {
                mDesTxt.setVisibility(View.GONE);
            }
        } else {
            mTimeLay.setVisibility(View.GONE);
        }
        // The banner shows only when the model has one and isWHImageCanUse() accepts it; otherwise
        // the view is hidden.
        if (mGoodsDailyListModel.banner != null && mGoodsDailyListModel.banner.isWHImageCanUse()) {
            mBanner.setVisibility(View.VISIBLE);
            // Sizes the view from the model's declared width and height before any image arrives;
            // the target width is the screen width minus 20 dp converted to pixels.
            mBanner.setWidthFromRatio(AppContext.getScreenWidth() -
                    ScreenUtils.dpToPx(20.0F), mGoodsDailyListModel.banner.width, mGoodsDailyListModel.banner.height);
            // A new callback is created on every bind and holds this holder; the value 600 is
            // passed through to the loader unchanged.
            ImageLoadUtils.loadImageSizedListener(
                    mGoodsDailyListModel.banner.image,
                    mBanner,
                    600,
                    new BannerLoadCallback(this));
            // The link is captured at bind time, so a click opens the link of the model that was
            // bound when the listener was set.
            final String link = mGoodsDailyListModel.banner.link;
            mBanner.setOnClickListener(new LinkClickListener(this, link));
        } else {
            mBanner.setVisibility(View.GONE);
        }

        final String tag = mGoodsDailyListModel.tag;
        if (!TextUtils.isEmpty(tag)) {
            mMoreTags.setVisibility(View.VISIBLE);
            // The tag is formatted into the more_tags string resource, and the same tag is handed
            // to TagClickListener.
            mMoreTags.setText(mContext.getResources().getString(R.string.more_tags, tag));
            mMoreTags.setOnClickListener(new TagClickListener(this, tag));
        } else {
            mMoreTags.setVisibility(View.GONE);
        }

        // A null or empty goods list hides the grid.
        if (mGoodsDailyListModel.goodsList != null && mGoodsDailyListModel.goodsList.size() > 0) {
            mGoodsGridView.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind; the image ratio comes from the model and the
            // column count is fixed at 7.
            DailyGoodsAdapter adapter = new DailyGoodsAdapter(mContext, mGoodsDailyListModel.goodsList);
            adapter.setImageRatio(mGoodsDailyListModel.aspectRatio);
            adapter.setColumnCount(7);
            mGoodsGridView.setAdapter(adapter);
        } else {
            mGoodsGridView.setVisibility(View.GONE);
        }
    }
}
