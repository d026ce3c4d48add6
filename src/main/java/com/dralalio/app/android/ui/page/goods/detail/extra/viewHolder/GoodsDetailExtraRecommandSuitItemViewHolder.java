/*
 * Renders one suit card: a cover image sized from a fixed card width and a 2 and 3 ratio, plus a
 * summary line with the goods count. For suits of more than one item, the summary also shows the
 * saving. A click on the card goes to a SuitItemClickListener built with this holder and the suit.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

public class GoodsDetailExtraRecommandSuitItemViewHolder extends BaseViewHolder<GoodsDetailSuitModel> {
    private FitImageView mImageView;
    private TextView mSuitDiscountTxt;

    private int itemWidth;

    public GoodsDetailExtraRecommandSuitItemViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.holder_goods_detail_extra_recommand_suit_item);
    }

    @Override
    public void findView(View view) {
        mImageView = (FitImageView) view.findViewById(R.id.goods_detail_extra_image);
        mSuitDiscountTxt = (TextView) view.findViewById(R.id.goods_detail_extra_recommand_suit_discount_txt);
        // About 2.3 cards fit across the screen minus 24dp. For example, 1080px at density 3 gives
        // (1080 - 72) / 2.3 ≈ 438 after the int cast.
        itemWidth = (int)((AppContext.getScreenWidth() - ScreenUtils.dpToPx(24)) / 2.3f);
    }

    @Override
    public void bindTo(GoodsDetailSuitModel suit, int position) {
        mImageView.setWidthFromRatio(itemWidth,2,3);
        // Forces the summary text to the same width as the card.
        mSuitDiscountTxt.getLayoutParams().width = itemWidth;
        ImageLoadUtils.loadImageSized(suit.image,mImageView,400);
        if (suit.goods.size() > 1) {
            // The saving is packageDiscount.originalPrice minus packageDiscount.price, formatted
            // with no decimals. packageDiscount and both prices must be non-null on this path.
            String suitDiscoutString = "共" + suit.goods.size() + "件商品,搭配省￥" + StringUtils.formatFixed(suit.packageDiscount.originalPrice.doubleValue() - suit.packageDiscount.price.doubleValue(), 0);
            SpannableString suitDiscountSpannableString = new SpannableString(suitDiscoutString);
            // The bold spans are found by character search. For 3 goods and a saving of 40 the
            // text is 共3件商品,搭配省￥40. The first span runs from index 1 up to 件 and covers the count
            // (also for a two-digit count such as 12). The second span runs from just after 省 to
            // the end and covers ￥40.
            suitDiscountSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, suitDiscoutString.indexOf("件"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            suitDiscountSpannableString.setSpan(new StyleSpan(Typeface.BOLD), suitDiscoutString.indexOf("省") + 1, suitDiscoutString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSuitDiscountTxt.setText(suitDiscountSpannableString);
        } else {
            // Otherwise the fixed one-item text is shown with only its count in bold, and no
            // saving is computed.
            SpannableString suitDiscountSpannableString = new SpannableString("共1件商品");
            suitDiscountSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, "共1件商品".indexOf("件"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSuitDiscountTxt.setText(suitDiscountSpannableString);
        }

        itemView.setOnClickListener(new SuitItemClickListener(this,suit));
    }
}
