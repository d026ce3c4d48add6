/*
 * Binds one liked-goods item as a large card with image, name, whole-number price and like count.
 * findView fixes the card width once at 68% of the screen and derives the square image width from
 * it. bindTo skips any model it already shows, and registers a pre-draw listener on the row each
 * time the model changes.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionImageTextModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

/**
 * "头条" 中"喜欢单品" ViewHolder
 */
public class FashionGoodsBigVH extends BaseViewHolder<FashionImageTextModel> {
    private CYZSDraweeView imageView;
    private TextView nameTextView;
    TextView collectTextView;
    TextView priceTextView;
    private View contentWrapView;
    /**
     * view 的宽度
     */
    private int width;
    /**
     * Package-private, so classes in the same package can read it; it is set through
     * setMediaDetail.
     */
    CYZSMediaDetail mediaDetail;
    FashionImageTextModel textModel;

    public FashionGoodsBigVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.list_item_fashion_goods_big);
    }

    @Override
    public void findView(View itemView) {
        contentWrapView = itemView.findViewById(R.id.item_view);
        imageView = (CYZSDraweeView) itemView.findViewById(R.id.image);
        nameTextView = (TextView) itemView.findViewById(R.id.name);
        collectTextView = (TextView) itemView.findViewById(R.id.item_count);
        priceTextView = (TextView) itemView.findViewById(R.id.price);
        // Example: on a 1080px screen the card is (int) 734.4 = 734px, and the image later gets
        // 734px minus 20dp. findView runs once per holder, so this is computed once.
        width = (int) (AppContext.getScreenWidth() * 0.68);
        contentWrapView.getLayoutParams().width = width;
        // 设置 imageView 宽度
        width = width - ScreenUtils.dpToPx(20);
        setItemClickListener(new GoodsBigClickListener(this));
    }

    @Override
    public void bindTo(FashionImageTextModel model, int position) {
        // Binding the same model instance again does nothing, which avoids reloading the image.
        if (textModel != model) {
            textModel = model;
            ImageLoadUtils.loadImageNoHolder(model.image.getImage(), imageView, 400);
            // A 1:1 ratio makes the image square at the inner width.
            imageView.setWidthFromRatio(width, 1, 1);
            nameTextView.setText(model.name);
            // The cast drops the fraction, so a price of 99.9 shows as ￥99.
            priceTextView.setText("￥" + (int)(model.price));
            collectTextView.setText(model.collectCount + "人喜欢");
            itemView.getViewTreeObserver().addOnPreDrawListener(new GoodsBigPreDrawListener(this));
        }
    }

    public void setMediaDetail(CYZSMediaDetail mediaDetail) {
        this.mediaDetail = mediaDetail;
    }
}
