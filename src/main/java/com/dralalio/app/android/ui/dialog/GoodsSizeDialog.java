/*
 * Slide-up panel for choosing a goods SKU and quantity. Callers set the goods, position, count,
 * counter visibility and listener before the dialog is shown. setupViews finds the views, then
 * onActivityCreated wires the listeners, places mainView below the screen and binds the goods. SKU
 * choices flow from CartSkuLayout into a GoodsSkuSelectListener holding this dialog, which shares
 * the package-private selection fields. Entry and exit slide mainView by its own height while the
 * backdrop fades, and exit ends in GoodsSizeDismissListener.
 */
package com.dralalio.app.android.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoodsCard;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CartSkuLayout;
import com.dralalio.app.android.widget.GoodCounter;
import com.dralalio.app.android.widget.OrderSkuSelectListener;

/**
 * 商品相关尺寸弹出框
 */
public class GoodsSizeDialog extends BaseDialogFragment {

    CYZSDraweeView sizeImage;
    CYZSDraweeView sizeMoveImage;
    CartSkuLayout skuLayout;
    private TextView nameText;
    private TextView priceText;
    private TextView stockText;
    GoodCounter goodCounter;
    private TextView addCartButton;
    /**
     * 贴纸
     */
    private TextView preSellTipsText;
    /**
     * 发货提示
     */
    private TextView preSellDaysText;

    /**
     * Stored by setPosition; not read in this class.
     */
    int position;
    CYZSGoodsCard goods;
    /**
     * 选中的SKU
     */
    OrderSKU selectedSku;
    /**
     * 已选择数量
     */
    int selectedCount;
    /**
     * 记录一下当前商品单价
     */
    double unitPrice;
    /**
     * Cleared to 0 together with the other selection state in resetSelection.
     */
    int tempCount;
    OnSkuSelectListener skuListener;
    /**
     * 选择颜色的下标
     */
    int selectedColorIndex = -1;
    /**
     * 选择尺寸的下标
     */
    int selectedSizeIndex = -1;

    /**
     * Read once in onActivityCreated, so setCounterVisible must be called before that to take
     * effect.
     */
    boolean counterVisible = true;

    /**
     * 上次选中的数量
     */
    int lastSelectedCount = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_shop_dialog;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setGoods(CYZSGoodsCard goods) {
        this.goods = goods;
    }

    public void setCounterVisible(boolean v) {
        this.counterVisible = v;
    }

    public void setSelectedCount(int selectedCount) {
        // Also records the value in lastSelectedCount, so the initial count can be compared with
        // later changes.
        this.selectedCount = selectedCount;
        this.lastSelectedCount = selectedCount;
    }

    public void setListener(OnSkuSelectListener listener) {
        this.skuListener = listener;
    }

    @Override
    protected void setupViews(View view) {
        //处理距离上面的边距
        (rootView.findViewById(R.id.goods_size_pop_lay)).setPadding(0, ScreenUtils.dpToPx(50.0F), 0, 0);
        skuLayout = (CartSkuLayout) rootView.findViewById(R.id.cart_sku_lay);
        sizeImage = (CYZSDraweeView) rootView.findViewById(R.id.goods_size_img);
        sizeMoveImage = (CYZSDraweeView) rootView.findViewById(R.id.goods_size_move_img);
        // The cast requires sizeMoveImage to sit inside a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) sizeMoveImage.getLayoutParams();
        rlp.topMargin = ScreenUtils.dpToPx(86.0F);
        sizeMoveImage.setLayoutParams(rlp);

        nameText = (TextView) rootView.findViewById(R.id.goods_size_name);
        priceText = (TextView) rootView.findViewById(R.id.goods_size_price);
        stockText = (TextView) rootView.findViewById(R.id.goods_size_stock);
        goodCounter = (GoodCounter) rootView.findViewById(R.id.goods_size_goodCounter);
        addCartButton = (TextView) rootView.findViewById(R.id.goods_size_addCart);
        preSellTipsText = (TextView) rootView.findViewById(R.id.pre_sell_tips);
        preSellDaysText = (TextView) rootView.findViewById(R.id.pre_sell_days_txt);
        rootView.findViewById(R.id.goods_size_close).setOnClickListener(new GoodsSizeCloseListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindListeners();
        // The content is placed one screen height down and made opaque again, since the base set
        // its alpha to 0, so the entry animation slides it in instead of fading it.
        ViewHelper.setTranslationY(mainView, AppContext.screenHeight);
        ViewHelper.setAlpha(mainView, 1.0F);
        // Listeners are bound first; if goods is null, bindGoodsInfo dismisses and returns, but
        // the counter visibility below is still applied.
        bindGoodsInfo();
        goodCounter.setVisibility(counterVisible ? View.VISIBLE : View.GONE);
    }

    private void bindListeners() {
        sizeImage.setOnClickListener(new SizeImageClickListener(this));
        mainView.setOnClickListener(new GoodsSizeContentClickListener(this));
        rootView.findViewById(R.id.goods_size_pop_lay).setOnClickListener(new PopLayClickListener(this));
        //选择商品数量监听器
        goodCounter.setListener(new CounterListener(this));
        //添加到购物车点击回调
        addCartButton.setOnClickListener(new AddCartClickListener(this));
    }

    private void bindGoodsInfo() {
        // Old SKU views are cleared before the null check, so a missing goods also leaves the
        // layout empty.
        skuLayout.clearViews();
        if (goods == null) {
            dismissAllowingStateLoss();
            return;
        }

        goodCounter.setCount(selectedCount);
        // The counter is capped at goods.goodsBuyLimit.
        goodCounter.setMaxCount(goods.goodsBuyLimit);
        bindPreSellTips();

        //加载商品图
        ImageLoadUtils.loadImageWithHolder(goods.image, sizeImage, null);
        ImageLoadUtils.loadImageWithHolder(goods.image, sizeMoveImage, null);
        //设置商品名
        nameText.setText(goods.name);
        //设置商品单价
        priceText.setText("" + StringUtils.formatFixed(goods.price, 2));
        // Starts with stock 0 until a SKU is chosen.
        stockText.setText(getString(R.string.good_size_stock, 0));
        // This replaces the count set from selectedCount above in the counter's display; the
        // selectedCount field itself is unchanged.
        goodCounter.setCount(1);
        // The listener is attached before the SKUs are set, so any selection callback raised while
        // applying goods.color and goods.size reaches it.
        skuLayout.setOnSkuSelectedListener(createSkuListener());
        skuLayout.setSkusWithSelection(goods.goodSkus, goods.skuColorSort, goods.skuSizeSort, goods.color, goods.size);
    }

    /**
     * 设置控件状态
     */
    private void bindPreSellTips() {
        // Overseas shopping takes priority over future goods; in that branch the shipping text is
        // set, but its visibility is left as it was.
        if (goods.isOverseasShopping) {
            preSellTipsText.setVisibility(View.VISIBLE);
            preSellTipsText.setText(R.string.overseas_hopping);
            preSellTipsText.setBackgroundResource(R.color.cyzs_purple_8A5899_80);
            preSellDaysText.setText(goods.overseasShoppingShippingTip);
        } else if (goods.futureGoods) {
            preSellTipsText.setVisibility(View.VISIBLE);
            preSellTipsText.setText(R.string.pre_sell);
            preSellTipsText.setBackgroundResource(R.color.cyzs_gray_333333_80);
            if (!TextUtils.isEmpty(goods.futureGoodsShippingTip)) {
                preSellDaysText.setText(goods.futureGoodsShippingTip);
                preSellDaysText.setVisibility(View.VISIBLE);
            } else {
                preSellDaysText.setVisibility(View.GONE);
            }
        } else {
            preSellTipsText.setVisibility(View.GONE);
            preSellDaysText.setVisibility(View.GONE);
        }
    }

    /**
     * 创建SKU监听器
     */
    private OrderSkuSelectListener createSkuListener() {
        return new GoodsSkuSelectListener(this);
    }

    /**
     * Index -1 means nothing chosen, matching the checks in updatePriceAndTag; lastSelectedCount
     * is not reset.
     */
    public void resetSelection() {
        selectedColorIndex = -1;
        selectedSizeIndex = -1;
        selectedCount = 0;
        unitPrice = 0;
        tempCount = 0;
    }

    /**
     * 更新尺码和价格
     *
     * @param all true 时显示商品原价
     */
    private void updatePriceAndTag(boolean all) {
        // Color is checked before size, so with no color chosen tag1 shows whatever the size index
        // is. Only when both are set is selectedSku read, so it must be non-null then.
        if (selectedColorIndex == -1) {
            stockText.setText(R.string.good_size_tag1);
        } else if (selectedSizeIndex == -1) {
            stockText.setText(R.string.good_size_tag2);
        } else {
            stockText.setText(getString(R.string.goods_select_content, selectedSku.color, selectedSku.size, selectedSku.stock));
        }
        if (all) {
            priceText.setText("" + StringUtils.formatFixed(goods.price, 2));
        } else {
            // The total is count times unit price; 3 at 19.9 gives 59.7 before formatting.
            priceText.setText("" + StringUtils.formatFixed(selectedCount * unitPrice, 2));
        }
    }

    @Override
    protected void showEnterAnimation() {
        final ValueAnimator colorAnimator = createBackgroundAnimator(bgView, 0, 153);
        // Slides from mainView's measured height up to 0 in 150 ms, while the backdrop goes from 0
        // to 153 alpha.
        final ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mainView, "translationY", mainView.getHeight(), 0.0F);
        final AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(colorAnimator, translationAnimator);
        set1.setDuration(150L);
        set1.start();
    }

    @Override
    public void showExitAnimation() {
        final ValueAnimator colorAnimator = createBackgroundAnimator(bgView, 153, 0);
        // Reverses the slide over 300 ms; GoodsSizeDismissListener replaces the base
        // DismissAnimatorListener as the end handler.
        final ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mainView, "translationY", 0.0F, mainView.getHeight());
        final AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(translationAnimator, colorAnimator);
        set1.addListener(new GoodsSizeDismissListener(this));
        set1.setDuration(300L);
        set1.start();
    }
}
