/*
 * Binds one related suit into a row: its image, a goods-count line, a savings line and a tap
 * handler. findView caches the three child views, and bindTo fills them from the model each time
 * the row is bound, also replacing the row's click listener.
 */
package com.dralalio.app.android.ui.page.relatedsuit.vh;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.relatedsuit.model.RelatedSuitModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

public class RelatedSuitGoodsVh extends BaseViewHolder<RelatedSuitModel> {
    private CYZSDraweeView mGoodsImageView;
    private TextView mGoodsCount;
    private TextView mGoodsDesc;

    public RelatedSuitGoodsVh(Context context, ViewGroup parent) {
        super(context, parent, R.layout.related_suit_goods_layout);
    }

    @Override
    public void findView(View view) {
        mGoodsImageView = (CYZSDraweeView)view.findViewById(R.id.related_suit_goods_icon);
        mGoodsCount = (TextView)view.findViewById(R.id.related_suit_goods_count);
        mGoodsDesc = (TextView)view.findViewById(R.id.related_suit_goods_desc);
    }

    @Override
    public void bindTo(RelatedSuitModel relatedSuitModel, int position) {
        // The image is requested at size 500.
        ImageLoadUtils.loadImageSized(relatedSuitModel.getImage(), mGoodsImageView, 500);
        mGoodsCount.setText(mContext.getString(R.string.related_suit_goods_count,relatedSuitModel.getGoodsCount()));
        // With no package discount the text is cleared on purpose, because a recycled row would
        // otherwise keep the previous suit's savings.
        if (relatedSuitModel.getPackageDiscount() == null) {
            mGoodsDesc.setText("");
        } else {
            // Savings are originalPrice minus price; for example, 299 and 259 pass 40 into the
            // related_suit_goods_desc format.
            String goodsDesc = mContext.getString(R.string.related_suit_goods_desc,
                    relatedSuitModel.getPackageDiscount().getOriginalPrice() - relatedSuitModel.getPackageDiscount().getPrice())
                    ;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(goodsDesc);
            int span_color = mContext.getResources().getColor(R.color.LC5);
            // Colours from index 3 to the end with LC5, so the first three characters keep the
            // default colour; the formatted text must be at least three characters long, or
            // setSpan throws.
            stringBuilder.setSpan(new ForegroundColorSpan(span_color), 3,
                    goodsDesc.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mGoodsDesc.setText(stringBuilder);
        }
        // Set anew on each bind so that a recycled row opens the suit it now shows.
        setItemClickListener(new RelatedSuitClickListener(this,relatedSuitModel));
    }
}
