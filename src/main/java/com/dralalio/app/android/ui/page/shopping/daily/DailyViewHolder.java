/*
 * Row holder for one daily section. bind reads the GoodsDailyListModel at the position from the
 * owning adapter and shows or hides the date row, banner, tag and goods grid according to what the
 * model holds. The owning GoodsDailyAdapter supplies the count suffix, resources, image ratio,
 * column count and click callback, so these must be set on it before rows are bound.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.MyGridView;
import com.dralalio.common.util.ScreenUtils;

class DailyViewHolder extends RecyclerView.ViewHolder {
    MyGridView goodsGrid;
    View divider;
    View dateRow;
    TextView dateText;
    TextView descriptionText;
    FitImageView bannerImage;
    TextView tagText;
    final GoodsDailyAdapter owner;

    public DailyViewHolder(GoodsDailyAdapter owner, View view) {
        super(view);
        this.owner = owner;
        bindViews(view);
    }

    private void bindViews(View itemView) {
        goodsGrid = (MyGridView) itemView.findViewById(R.id.grid);
        divider = itemView.findViewById(R.id.divider);
        dateRow = itemView.findViewById(R.id.sinceContainer);
        dateText = (TextView) itemView.findViewById(R.id.datetime);
        descriptionText = (TextView) itemView.findViewById(R.id.description);
        bannerImage = (FitImageView) itemView.findViewById(R.id.banner);
        tagText = (TextView) itemView.findViewById(R.id.tag);
    }

    public void bind(final int position) {
        GoodsDailyListModel dailyGoodsModel = owner.items.get(position);
        divider.setVisibility(View.VISIBLE);
        // A timestamp of zero or less hides the whole date row; the description is updated only
        // when a date is shown.
        if (dailyGoodsModel.timestamp > 0) {
            dateRow.setVisibility(View.VISIBLE);
            // The timestamp is narrowed to int before formatting, and the adapter's count suffix
            // string is appended to the date text.
            dateText.setText(DateUtils.formatSlashDateTime((int) dailyGoodsModel.timestamp) + owner.countSuffix);
            if (!TextUtils.isEmpty(dailyGoodsModel.description)) {
                descriptionText.setText(dailyGoodsModel.description);
                descriptionText.setVisibility(View.VISIBLE);
            } else {
                descriptionText.setVisibility(View.GONE);
            }
        } else {
            dateRow.setVisibility(View.GONE);
        }
        if (dailyGoodsModel.banner != null && dailyGoodsModel.banner.isWHImageCanUse()) {
            bannerImage.setVisibility(View.VISIBLE);
            // The banner is sized from the model's width and height before loading, so the row
            // gets its height at once; DailyImageListener resizes it again from the decoded image.
            // The width is the screen width less 20dp, for example 1080 - 60 = 1020px where 20dp
            // is 60px.
            bannerImage.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F), dailyGoodsModel.banner.width, dailyGoodsModel.banner.height);
            ImageLoadUtils.loadImageSizedListener(dailyGoodsModel.banner.image, bannerImage, 600, new DailyImageListener(this));
            final String link = dailyGoodsModel.banner.link;
            bannerImage.setOnClickListener(new OpenLinkClickListener(this, link));
        } else {
            bannerImage.setVisibility(View.GONE);
        }
        final String tag = dailyGoodsModel.tag;
        if (!TextUtils.isEmpty(tag)) {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(owner.resources.getString(R.string.flaged_title, tag));
            tagText.setOnClickListener(new TagClickListener(this, tag));
        } else {
            tagText.setVisibility(View.GONE);
        }
        if (dailyGoodsModel.goodsList != null && dailyGoodsModel.goodsList.size() > 0) {
            goodsGrid.setVisibility(View.VISIBLE);
            // A new grid adapter is created on every bind, so the grid never keeps goods from a
            // previously bound section.
            DailyGoodsAdapter goodsAdapter = new DailyGoodsAdapter(owner.context, dailyGoodsModel.goodsList);
            goodsAdapter.setImageRatio(owner.imageRatio);
            goodsAdapter.setClickCallback(owner.clickCallback);
            goodsAdapter.setColumnCount(owner.columnCount);
            goodsGrid.setAdapter(goodsAdapter);
        } else {
            goodsGrid.setVisibility(View.GONE);
        }
    }
}
