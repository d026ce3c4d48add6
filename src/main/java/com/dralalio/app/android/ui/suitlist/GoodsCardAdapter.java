/*
 * Shows CYZSGoods items as goods_card_layout cards for the TaggedListAdapter base. bindItemView
 * looks up a card's child views once and stores them as a GoodsCardViewHolder in the view's tag.
 * fillItemView then sizes the square image, fills prices, discount, like state, description, buy
 * state and an optional icon tag, and attaches fresh click listeners. Those listeners read the
 * source fields and maxImages when clicked, so the setters must run before clicks to take effect.
 */
package com.dralalio.app.android.ui.suitlist;

import android.content.Context;
import android.graphics.Paint;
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
import com.dralalio.app.android.ui.adapter.base.TaggedListAdapter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.ChuanyiTagView;

import java.util.List;

public class GoodsCardAdapter extends TaggedListAdapter {

    public GoodsCardAdapter(Context context, List<?> itemList) {
        super(context, itemList);
    }

    @Override
    protected int getLayoutType() {
        return R.layout.goods_card_layout;
    }

    /**
     * GoodsCardOpenListener reads this for its click statistic; setSourceInfo fills it and
     * sourceId with the same string.
     */
    String sourceName;
    String sourceId;
    /**
     * Passed as the last argument when the goods detail screen opens; default 25.
     */
    int maxImages = 25;
    /**
     * Passed to GoodsKeyBuilder when a card opens; default 25 until setSourceInfo replaces it.
     */
    int cardMargin = 25;
    /**
     * Computed once per adapter: 38.5% of screen width, e.g. 1080 px gives 415 px after the cast
     * drops 415.8's fraction. The inner image is 10 dp smaller than that box.
     */
    private int imageSize = (int) (AppContext.getScreenWidth() * 0.385F);
    private int imageInnerSize = imageSize - ScreenUtils.dpToPx(10);

    public void setSourceInfo(int cardMargin, String sourceId) {
        this.cardMargin = cardMargin;
        this.sourceId = this.sourceName = sourceId;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    @Override
    protected void bindItemView(View view, int position) {
        // Holders are created only here; fillItemView casts the object it receives to this type,
        // and any id missing from the layout leaves its field null.
        GoodsCardViewHolder holder = new GoodsCardViewHolder(this);
        holder.cartContent = view.findViewById(R.id.good_cart_content);
        holder.imageLayout = view.findViewById(R.id.good_image_lay);
        holder.image = (CYZSDraweeView) view.findViewById(R.id.good_image);
        holder.likeIcon = (ImageView) view.findViewById(R.id.like_icon);
        holder.tagView = (ChuanyiTagView) view.findViewById(R.id.chuanyi_tag);
        holder.nameText = (TextView) view.findViewById(R.id.goods_name);
        holder.priceText = (TextView) view.findViewById(R.id.price);
        holder.originPriceText = (TextView) view.findViewById(R.id.origin_price);
        holder.collectView = view.findViewById(R.id.collect);
        holder.likeCountText = (TextView) view.findViewById(R.id.like_count);
        holder.discountText = (TextView) view.findViewById(R.id.discount);
        holder.soldOutText = (TextView) view.findViewById(R.id.sold_out);
        holder.buyText = (TextView) view.findViewById(R.id.buy);
        view.setTag(holder);
    }

    @Override
    protected void fillItemView(Object viewHolderObject, Object itemObject, int position) {
        // Null or non-goods items return before any view is touched, so a recycled card keeps its
        // earlier content.
        if (itemObject == null)
            return;
        if (!(itemObject instanceof CYZSGoods))
            return;
        CYZSGoods goods = (CYZSGoods) itemObject;

        GoodsCardViewHolder holder = (GoodsCardViewHolder) viewHolderObject;
        // The casts require the image box's parent to be a LinearLayout and the image's parent a
        // RelativeLayout; null params skip resizing.
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) holder.imageLayout.getLayoutParams();
        if (imageLayoutParams != null) {
            imageLayoutParams.width = imageSize;
            imageLayoutParams.height = imageSize;
            holder.imageLayout.setLayoutParams(imageLayoutParams);
        }

        RelativeLayout.LayoutParams imageInnerParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        if (imageInnerParams != null) {
            imageInnerParams.width = imageInnerSize;
            imageInnerParams.height = imageInnerSize;
            holder.image.setLayoutParams(imageInnerParams);
        }

        // An empty image URL skips loading and nothing here clears the old picture; otherwise the
        // image loads at a requested size of 400.
        if (!TextUtils.isEmpty(goods.image))
            ImageLoadUtils.loadImageSized(goods.image, holder.image, 400);
        holder.nameText.setText(goods.name);
        holder.priceText.setText(resources.getString(R.string.good_price, String.valueOf(goods.price)));
        // OR-ing keeps the paint's other flags, and setting the bit again on a recycled card
        // changes nothing.
        holder.originPriceText.getPaint().setFlags(holder.originPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.originPriceText.setText(resources.getString(R.string.good_price, String.valueOf(goods.originPrice)));

        // An originPrice of 0 counts as no discount, so no division by zero happens. A ratio of
        // exactly 1.0, as with equal prices, hides the discount and makes the original price
        // INVISIBLE, which keeps its space.
        float discount = goods.originPrice == 0 ? 1.0f : (float) (goods.price / goods.originPrice);
        if (discount != 1.0) {
            // The ratio is shown multiplied by ten through the brand_detail_discount format.
            holder.discountText.setText(resources.getString(R.string.brand_detail_discount, discount * 10));
            holder.discountText.setVisibility(View.VISIBLE);
            holder.originPriceText.setVisibility(View.VISIBLE);
        } else {
            holder.discountText.setVisibility(View.GONE);
            holder.originPriceText.setVisibility(View.INVISIBLE);
        }
        // A new listener per bind captures this goods and holder, so a recycled card never acts on
        // the item it showed before.
        holder.collectView.setOnClickListener(new GoodsCardLikeClickListener(this, goods, holder));
        holder.collectView.setBackgroundResource(goods.isCollected ? R.drawable.pink_corner_bg : R.drawable.gray39_corner_bg);
        holder.likeIcon.setImageResource(goods.isCollected ? R.drawable.like_icon : R.drawable.dislike_icon);
        holder.likeCountText.setText(goods.collectCount + "");

        // The description goes into soldOutText; an empty one clears it.
        if (!TextUtils.isEmpty(goods.description))
            holder.soldOutText.setText(goods.description);
        else
            holder.soldOutText.setText("");
        if (goods.isSoldOut) {
            holder.buyText.setText(R.string.goods_sold_out);
            holder.buyText.setBackgroundResource(R.drawable.gray_corner_bg);
        } else {
            holder.buyText.setText(R.string.good_size_at_once_buy);
            holder.buyText.setBackgroundResource(R.drawable.pink11_corner_bg);
        }

        holder.cartContent.setOnClickListener(new GoodsCardOpenListener(this, goods));

        // The tag shows only when AppContext.icons maps iconId to an entry with a non-empty icon;
        // otherwise GONE, which also resets recycled cards.
        CYZSIcon cyzsIcon = AppContext.icons.get(goods.iconId);
        if (cyzsIcon != null && !TextUtils.isEmpty(cyzsIcon.icon)) {
            holder.tagView.applyIconLayout(0, cyzsIcon);
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
    }
}
