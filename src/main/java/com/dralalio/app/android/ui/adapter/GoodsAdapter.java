/*
 * Binds goods items into list rows. bindView finds each row's child views and stores them in a
 * GoodsViewHolder set as the view's tag, and bindItem fills that holder from one goods item: it
 * sizes the image, formats prices and the discount, sets the stock and tag views, and attaches the
 * collect and detail click listeners. Those listeners read keyword, iconSize and imageRadius from
 * this adapter when a row is tapped, so later setter calls take effect on the next click.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSIcon;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class GoodsAdapter extends AbstractListAdapter {


    /**
     * Passed to GoodsDetailActivity.start by the detail click listener; stays 25 until
     * setImageRadius is called.
     */
    int imageRadius = 25;
    /**
     * Combined with the goods item and keyword to build the goods key for the detail page.
     */
    int iconSize = 25;
    /**
     * Read at click time by the collect listener for its statistics call and by the detail
     * listener for the goods key.
     */
    String keyword;
    /**
     * setSearchParams gives it the same value as keyword; the detail click listener sends it with
     * its statistics event.
     */
    String searchKeyword;
    /**
     * Side of the square image container: 38.5% of the screen width, truncated. On a 1080 px
     * screen, 1080 × 0.385 = 415.8, which becomes 415.
     */
    private int imageSize = (int) (AppContext.getScreenWidth() * 0.385f);
    /**
     * Declared after imageSize so it sees the computed value. Despite the name, bindItem uses it
     * as both the width and the height of the image, making the image dpToPx(10.0F) pixels smaller
     * than its container on each axis.
     */
    private int textWidth = imageSize - ScreenUtils.dpToPx(10.0F);

    public GoodsAdapter(Context context, List<?> _list) {
        super(context, _list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.listview_goods_around;
    }

    /**
     * Nothing is redrawn here; the stored values are used only when a row is next tapped.
     */
    public void setSearchParams(int iconSize, String keyword) {
        this.iconSize = iconSize;
        this.keyword = keyword;
        this.searchKeyword = keyword;


    }

    public void setImageRadius(int radius) {
        this.imageRadius = radius;
    }


    @Override
    protected void bindView(View view, int position) {
        // A new holder is built on each bindView call and kept as the view's tag; bindItem casts
        // its holder argument back to this type.
        GoodsViewHolder viewHolder = new GoodsViewHolder(this);
        viewHolder.container = view.findViewById(R.id.container);
        viewHolder.imageContainer = view.findViewById(R.id.image_container);
        viewHolder.image = (CYZSDraweeView) view.findViewById(R.id.goods_image);
        viewHolder.collectIcon = (ImageView) view.findViewById(R.id.may_like_collect_icon);
        viewHolder.tagView = (ChuanyiTagView) view.findViewById(R.id.tv_good_label);
        viewHolder.nameView = (TextView) view.findViewById(R.id.tv_goods_name);
        viewHolder.priceView = (TextView) view.findViewById(R.id.tv_now_price);
        viewHolder.originPriceView = (TextView) view.findViewById(R.id.goods_origin_price);

        viewHolder.collectButton = view.findViewById(R.id.may_like_collect_btn);
        viewHolder.collectCountView = (TextView) view.findViewById(R.id.may_like_collect_count);
        viewHolder.discountView = (TextView) view.findViewById(R.id.goods_discount);
        viewHolder.descriptionView = (TextView) view.findViewById(R.id.tv_description);
        viewHolder.soldOutView=(TextView)view.findViewById(R.id.goods_sold_out);

        view.setTag(viewHolder);
    }

    @Override
    protected void bindItem(Object holder, Object item, int position) {
        // A null item leaves the row's views untouched, including anything shown by a previous
        // item.
        if (item == null) {
            return;
        }

        // Items of any other type are skipped without any change to the row.
        if (item instanceof CYZSGoods) {
            CYZSGoods goods = (CYZSGoods) item;
            GoodsViewHolder viewHolder = (GoodsViewHolder) holder;

            // The cast assumes the image container sits in a LinearLayout; if its params are null,
            // the resize is skipped.
            LinearLayout.LayoutParams imageLayout = (LinearLayout.LayoutParams) viewHolder.imageContainer.getLayoutParams();
            if (imageLayout != null) {
                imageLayout.width = imageSize;
                imageLayout.height = imageSize;
                viewHolder.imageContainer.setLayoutParams(imageLayout);
            }

            // The image sits in a RelativeLayout and is sized to textWidth, not imageSize.
            RelativeLayout.LayoutParams drawLayout = (RelativeLayout.LayoutParams) viewHolder.image.getLayoutParams();
            if (drawLayout != null) {
                drawLayout.width = textWidth;
                drawLayout.height = textWidth;
                viewHolder.image.setLayoutParams(drawLayout);
            }

            // TextUtils.isEmpty covers both null and "". Clearing the URI stops a reused row from
            // keeping the previous item's picture.
            if (!TextUtils.isEmpty(goods.image)) {
                ImageLoadUtils.loadImageSized(goods.image, viewHolder.image, 400);
            } else {
                viewHolder.image.setImageURI((Uri) null);
            }


            viewHolder.nameView.setText(goods.name);
            // The price is turned into text with String.valueOf and inserted into the price_format
            // resource.
            viewHolder.priceView.setText(resources.getString(R.string.price_format, String.valueOf(goods.price)));

            //显示原价带删除线
            viewHolder.originPriceView.getPaint().setFlags(viewHolder.originPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The strike-through flag above is OR-ed into the existing flags, so rebinding a
            // reused row leaves the other flags as they were.
            viewHolder.originPriceView.setText(resources.getString(R.string.price_format,String.valueOf(goods.originPrice)));

            //为0的显示，为100的不显示
            float discount = goods.originPrice == 0 ? 1.0f : (float) (goods.price / goods.originPrice);
            // Exact float comparison: e.g. 80 / 100 gives 0.8, formatted as 8.0; only a ratio of
            // exactly 1 hides the badge.
            if (discount != 1) {
                // Ratios above 1 also reach this branch; for example, a price of 120 against 100
                // shows 12.0.
                viewHolder.discountView.setText(resources.getString(R.string.group_shop_discount_format, discount * 10));
                viewHolder.discountView.setVisibility(View.VISIBLE);
                viewHolder.originPriceView.setVisibility(View.VISIBLE);

            } else {

                // Reached only when the ratio is exactly 1, which includes every item whose
                // originPrice is 0. INVISIBLE keeps the original price's space in the layout.
                viewHolder.discountView.setVisibility(View.GONE);
                viewHolder.originPriceView.setVisibility(View.INVISIBLE);
            }


            // Each bind attaches a new listener holding this item and holder, which replaces the
            // one from the row's previous item.
            viewHolder.collectButton.setOnClickListener(new CollectClickListener(this, goods, viewHolder));
            // The collect state is restored on every bind; CollectClickListener updates these same
            // views when the button is tapped.
            viewHolder.collectButton.setBackgroundResource(goods.isCollected ? R.drawable.icon_group_shop_collected_bg : R.drawable.icon_group_shop_no_collect_bg);
            viewHolder.collectIcon.setImageResource(goods.isCollected ? R.drawable.icon_collected : R.drawable.icon_no_collect_v3);
            viewHolder.collectCountView.setText(goods.collectCount + "");

            // An empty description is cleared explicitly so a reused row doesn't show the last
            // item's text.
            if (!TextUtils.isEmpty(goods.description)){
                viewHolder.descriptionView.setText(goods.description);
            } else {
                viewHolder.descriptionView.setText("");
            }


            // Both branches set the text and the background, so a recycled row always shows this
            // item's stock state.
            if(goods.isSoldOut){
                viewHolder.soldOutView.setText(R.string.goods_sold_out);
                viewHolder.soldOutView.setBackgroundResource(R.drawable.icon_group_shop_no_stock_bg);

            }else{
                viewHolder.soldOutView.setText(R.string.supply_goods_not_sold_out);
                viewHolder.soldOutView.setBackgroundResource(R.drawable.icon_group_shop_remaining_bg);
            }

            // Tapping anywhere in the row container opens the detail page for this item.
            viewHolder.container.setOnClickListener(new GoodsDetailClickListener(this, goods));


            // Looks up the tag icon by iconId in the shared AppContext.icons. If there is no
            // entry, or its icon value is empty, the tag view is hidden.
            CYZSIcon icon = AppContext.icons.get(goods.iconId);
            if (icon != null && !TextUtils.isEmpty(icon.icon)) {
                viewHolder.tagView.applyIconLayout(0, icon);
                viewHolder.tagView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tagView.setVisibility(View.GONE);
            }

        }

    }
}
