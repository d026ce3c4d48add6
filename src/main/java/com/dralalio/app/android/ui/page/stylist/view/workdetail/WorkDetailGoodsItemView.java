/*
 * Card that shows one goods entry of a work: its image, name, current price, struck-through
 * original price, a sold-out label and a like button. onFinishInflate looks up the child views, so
 * bind works only after inflation. bind fills those views from a WorkDetailViewModel. It attaches
 * GoodsItemClickListener to the like button and GoodsLinkClickListener to the whole card. An
 * optional OnItemChosenListener, set from outside, is read by GoodsLinkClickListener to take over
 * opening the link.
 */
package com.dralalio.app.android.ui.page.stylist.view.workdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.workdetail.WorkDetailViewModel;
import com.dralalio.app.android.ui.page.stylist.listener.OnItemChosenListener;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSCardView;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

public class WorkDetailGoodsItemView extends CYZSCardView {

    private CYZSDraweeView image;

    /**
     * Package-visible so that GoodsItemClickListener can pass it to CollectUtils.
     */
    ImageView likeBtn;
    /**
     * When this is null, card taps fall back to DeepLinkRouter.
     */
    public OnItemChosenListener listener;

    private TextView nameTv;

    private TextView originalPriceTv;

    private TextView priceTv;

    private View soldoutTv;

    public void setListener(OnItemChosenListener onItemChosenListener) {
        this.listener = onItemChosenListener;
    }

    public WorkDetailGoodsItemView(Context context) {
        super(context);
    }

    public WorkDetailGoodsItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.image = (CYZSDraweeView) findViewById(2131758795);
        this.likeBtn = (ImageView) findViewById(R.id.likeBtn);
        this.soldoutTv = findViewById(R.id.soldoutTv);
        this.nameTv = (TextView) findViewById(R.id.name);
        this.priceTv = (TextView) findViewById(R.id.price);
        this.originalPriceTv = (TextView) findViewById(R.id.originalPriceTv);
    }

    public void bind(WorkDetailViewModel workDetailViewModel) {
        ImageLoadUtils.loadImageSized(workDetailViewModel.image, this.image, 300);
        // Only isCollected 1 shows the button as selected; any other value shows it unselected.
        this.likeBtn.setSelected(workDetailViewModel.isCollected == 1);
        this.likeBtn.setOnClickListener(new GoodsItemClickListener(this, workDetailViewModel));
        // The sold-out label shows only when isSoldOut is 1 and is removed from layout otherwise.
        if (workDetailViewModel.isSoldOut == 1) {
            this.soldoutTv.setVisibility(View.VISIBLE);
        } else {
            this.soldoutTv.setVisibility(View.GONE);
        }
        // An empty name leaves the text the view already had, so an earlier model's name stays.
        if (!TextUtils.isEmpty(workDetailViewModel.name)) {
            this.nameTv.setText(workDetailViewModel.name);
        }
        // Both prices go through StringUtils.formatDoubleSmart and the same stylist_price format
        // string. The original price is then drawn struck through.
        this.priceTv.setText(String.format(getResources().getString(R.string.stylist_price), StringUtils.formatDoubleSmart(workDetailViewModel.price)));
        this.originalPriceTv.setText(String.format(getResources().getString(R.string.stylist_price), StringUtils.formatDoubleSmart(workDetailViewModel.originalPrice)));
        ImageLoadUtils.setStrikeThrough(this.originalPriceTv);
        // New listeners are created on every bind, so each one holds the current model.
        setOnClickListener(new GoodsLinkClickListener(this, workDetailViewModel));
    }
}
