/*
 * Slide-up dialog for choosing a SKU and a quantity of one goods card before confirming. Callers
 * set the goods, an optional quantity, the counter visibility and the confirm listener before it
 * is shown. onActivityCreated binds the listeners, moves the overlay off-screen and fills the
 * views from the goods. Selection state lives in package-visible fields that refreshPrice turns
 * into the SKU label and the price text. With no goods set, the dialog dismisses itself.
 */
package com.dralalio.app.android.ui.dialog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoodsCard;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CartSkuLayout;
import com.dralalio.app.android.widget.GoodCounter;
import com.dralalio.app.android.widget.OnSkuSelectedListener;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.widget.ShapeTextView;

public class GoodsShopDialog extends BaseDialogStub {
    CYZSDraweeView imageView;
    CYZSDraweeView detailImageView;
    private TextView nameView;
    private TextView priceView;
    private TextView skuView;
    GoodCounter counter;
    private TextView shippingTipView;
    private TextView confirmView;
    private ShapeTextView tagView;
    CartSkuLayout skuLayout;
    CYZSGoodsCard goods;
    OrderSKU selectedSku;
    /**
     * Multiplies unitPrice in refreshPrice; resetSelection sets it to 0.
     */
    int quantity;
    double unitPrice;
    int skuCount;
    OnSkuConfirmListener selectListener;
    int maxQuantity;
    /**
     * -1 means no colour is picked; refreshPrice then shows the plain unselected prompt.
     */
    int selectedColorIndex = -1;
    /**
     * -1 means no size is picked; refreshPrice shows the size prompt when a colour is already
     * picked.
     */
    int selectedSizeIndex = -1;
    boolean showCounter = true;
    /**
     * Stays -1 until setQuantity runs; refreshViews starts the counter at it only when it is
     * positive, and at 1 otherwise.
     */
    int defaultQuantity = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.goods_shop_dialog;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setGoods(CYZSGoodsCard goods) {
        this.goods = goods;
    }

    public void setShowCounter(boolean showCounter) {
        this.showCounter = showCounter;
    }

    /**
     * Sets both the working quantity and the default the counter starts from.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        this.defaultQuantity = quantity;
    }

    public void setSelectListener(OnSkuConfirmListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void initViews(View view) {
        this.contentView.findViewById(R.id.goods_shop_sku_content).setPadding(0, ScreenUtils.dpToPx(50.0f), 0, 0);
        this.skuLayout = (CartSkuLayout) this.contentView.findViewById(R.id.sku_layout);
        this.imageView = (CYZSDraweeView) this.contentView.findViewById(R.id.image);
        this.detailImageView = (CYZSDraweeView) this.contentView.findViewById(R.id.goods_shop_image);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.detailImageView.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dpToPx(86.0f);
        this.detailImageView.setLayoutParams(layoutParams);
        this.nameView = (TextView) this.contentView.findViewById(R.id.name);
        this.priceView = (TextView) this.contentView.findViewById(R.id.price);
        this.skuView = (TextView) this.contentView.findViewById(R.id.sku);
        this.counter = (GoodCounter) this.contentView.findViewById(R.id.counter);
        this.confirmView = (TextView) this.contentView.findViewById(R.id.confirm);
        this.tagView = (ShapeTextView) this.contentView.findViewById(R.id.goods_tag);
        this.shippingTipView = (TextView) this.contentView.findViewById(R.id.shipping_more_hint);
        this.contentView.findViewById(R.id.close).setOnClickListener(new GoodsShopCloseClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindListeners();
        // One screen height down and opaque, so showAnimation slides the overlay in from
        // off-screen.
        ViewHelper.setTranslationY(this.backgroundView, (float) AppContext.mScreenHeight);
        ViewHelper.setAlpha(this.backgroundView, 1.0f);
        refreshViews();
        // The counter is visible unless setShowCounter(false) was called.
        this.counter.setVisibility(this.showCounter ? View.VISIBLE : View.GONE);
    }

    private void bindListeners() {
        this.imageView.setOnClickListener(new GoodsShopImageClickListener(this));
        this.backgroundView.setOnClickListener(new GoodsShopDismissClickListener(this));
        this.contentView.findViewById(R.id.goods_shop_sku_content).setOnClickListener(new GoodsShopNoopClickListener(this));
        this.counter.setOnCountChangeListener(new GoodsShopQuantityValidator(this));
        this.confirmView.setOnClickListener(new GoodsShopAddToCartClickListener(this));
    }

    private void refreshViews() {
        this.skuLayout.clearViews();
        // Missing goods end the dialog; dismissAllowingStateLoss does not throw when state has
        // already been saved, unlike dismiss.
        if (this.goods == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The count set here is overwritten further down by defaultQuantity or 1, for example 3
        // for a default of 3 and 1 for -1; the maximum comes from goods.goodsBuyLimit.
        this.counter.setCount(this.quantity);
        this.counter.setMaxCount(this.goods.goodsBuyLimit);
        refreshTags();
        ImageLoadUtils.loadImageSized(this.goods.image, this.imageView, 200);
        ImageLoadUtils.loadImageSized(this.goods.image, this.detailImageView, 200);
        this.nameView.setText(this.goods.name);
        this.priceView.setText("¥ " + StringUtils.truncateDecimal(this.goods.price, 2));
        // Starts with the unselected-SKU text formatted with 0.
        this.skuView.setText(getString(R.string.goods_info_unselect_sku, new Object[]{Integer.valueOf(0)}));
        this.counter.setCount(this.defaultQuantity > 0 ? this.defaultQuantity : 1);
        this.skuLayout.setOnSkuSelectedListener(createSkuListener());
        // The SKU listener is attached first, then the SKU data is passed in with the goods'
        // colour and size to preselect.
        this.skuLayout.setDataAndSelect(this.goods.goodSkus, this.goods.skuColorSort, this.goods.skuSizeSort, this.goods.color, this.goods.size);
    }

    private void refreshTags() {
        // Overseas takes precedence over future goods; this branch sets the shipping tip text
        // without changing its visibility.
        if (this.goods.isOverseasShopping) {
            this.tagView.setVisibility(View.VISIBLE);
            this.tagView.setText(R.string.goods_tag_overseas);
            this.tagView.setFillColor(ContextCompat.getColor(getContext(), R.color.c_0E8093));
            this.shippingTipView.setText(this.goods.overseasShoppingShippingTip);
        } else if (this.goods.futureGoods) {
            this.tagView.setVisibility(View.VISIBLE);
            this.tagView.setText(R.string.detail_future_tag);
            this.tagView.setFillColor(ContextCompat.getColor(getContext(), R.color.c_0C85FF));
            // An empty future-goods tip hides the shipping line.
            if (TextUtils.isEmpty(this.goods.futureGoodsShippingTip)) {
                this.shippingTipView.setVisibility(View.GONE);
            } else {
                this.shippingTipView.setText(this.goods.futureGoodsShippingTip);
                this.shippingTipView.setVisibility(View.VISIBLE);
            }
        } else {
            this.tagView.setVisibility(View.GONE);
            this.shippingTipView.setVisibility(View.GONE);
        }
    }

    private OnSkuSelectedListener createSkuListener() {
        return new GoodsShopSkuSelectListener(this);
    }

    /**
     * Restores the unselected values without touching any view, so refreshPrice has to run to show
     * the change.
     */
    public void resetSelection() {
        this.selectedColorIndex = -1;
        this.selectedSizeIndex = -1;
        this.quantity = 0;
        this.unitPrice = 0.0d;
        this.skuCount = 0;
    }

    /**
     * selectedSku has to be set whenever both indices are set, since the full label reads its
     * colour, size and stock. The price shows unitPrice alone when animate is true or the quantity
     * is at most 1, and quantity times unitPrice otherwise; for example 2 at 12.5 gives 25.0,
     * passed through truncateDecimal with 2.
     */
    void refreshPrice(boolean animate) {
        if (this.selectedColorIndex == -1) {
            this.skuView.setText(R.string.goods_info_unselect_sku_clean);
        } else if (this.selectedSizeIndex == -1) {
            this.skuView.setText(R.string.goods_info_unselect_sku_size);
        } else {
            this.skuView.setText(getString(R.string.goods_info_select_sku, new Object[]{this.selectedSku.color, this.selectedSku.size, Integer.valueOf(this.selectedSku.stock)}));
        }
        if (animate || this.quantity <= 1) {
            this.priceView.setText("¥ " + StringUtils.truncateDecimal(this.unitPrice, 2));
        } else {
            this.priceView.setText("¥ " + StringUtils.truncateDecimal(((double) this.quantity) * this.unitPrice, 2));
        }
    }

    @Override
    protected void showAnimation() {
        // Slides the overlay up from its current height to 0 in 150 ms.
        ValueAnimator animator = ObjectAnimator.ofFloat(this.backgroundView, "translationY", new float[]{(float) this.backgroundView.getHeight(), 0.0f});
        animator.setDuration(150);
        animator.start();
    }

    @Override
    public void hideAnimation() {
        // Slides back down over 300 ms, with GoodsShopDismissAnimatorListener attached to the
        // animator.
        ValueAnimator animator = ObjectAnimator.ofFloat(this.backgroundView, "translationY", new float[]{0.0f, (float) this.backgroundView.getHeight()});
        animator.addListener(new GoodsShopDismissAnimatorListener(this));
        animator.setDuration(300);
        animator.start();
    }
}
