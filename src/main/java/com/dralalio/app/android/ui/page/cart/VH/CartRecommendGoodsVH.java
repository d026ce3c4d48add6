/*
 * Binds one recommended product card in the cart's recommendation list and starts add-to-cart from
 * it. Its package-private fields mValue, mImageView, mPos, isShouldDisplay and shopDialog are
 * shared with the helper classes. GoodsClickListener opens the product link, and
 * GoodsScrollListener swaps the image as the card leaves or re-enters the screen.
 * CartBuyClickListener either calls addCardComplete directly or opens GoodsShopDialog, whose
 * ShopDialogCallback also ends in addCardComplete. bindTo must run before any of these events,
 * because every helper reads mValue.
 */
package com.dralalio.app.android.ui.page.cart.VH;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoodsCard;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.dialog.GoodsShopDialog;
import com.dralalio.app.android.ui.page.cart.model.CartRecommendGoodsModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;

/**
 *购物车推荐商品VH
 */
public class CartRecommendGoodsVH extends BaseViewHolder<CartRecommendGoodsModel> {

    private int mWidth;
    private LinearLayout mGoodsLay;
    private ImageView mCartBuyImage;
    private TextView mGoodsCollectCount;
    private TextView mGoodsName;
    private TextView mGoodsPrice;
    CYZSDraweeView mImageView;
    /**
     * Two-element buffer that receives the screen location. GoodsScrollListener creates it on
     * first scroll and reuses it.
     */
    int[] mPos;
    /**
     * True while the image has been replaced because the card is below the screen, telling the
     * scroll listener to reload it.
     */
    boolean isShouldDisplay;
    /**
     * Latest bound model. Helpers read it when an event fires, so after recycling they act on the
     * current product.
     */
    CartRecommendGoodsModel mValue;
    /**
     * Created on first use and reused for every later product bound to this holder.
     */
    GoodsShopDialog shopDialog;
    private GoodsScrollListener mScrollListener;

    public CartRecommendGoodsVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_shopcart_recommend_goods);
        // Half the screen width after a 5 dp gap, using integer division. For example, a 1080 px
        // screen with a 15 px gap gives (1080 - 15) / 2 = 532.
        mWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(5.0F)) / 2;
    }

    @Override
    public void findView(View root) {
        mGoodsLay = (LinearLayout) root.findViewById(R.id.goods_lay);
        mImageView = (CYZSDraweeView) root.findViewById(R.id.goods_list_item_image);
        mGoodsName = (TextView) root.findViewById(R.id.goods_name);
        mGoodsPrice = (TextView) root.findViewById(R.id.goods_price);
        mGoodsCollectCount = (TextView) root.findViewById(R.id.goods_collect_count);
        mCartBuyImage = (ImageView) root.findViewById(R.id.cart_buy_image);
    }

    @Override
    public void bindTo(final CartRecommendGoodsModel value, int pos) {
        mValue = value;
        // The listener is registered once per holder. Rebinding would otherwise stack duplicate
        // listeners on the view tree observer.
        if (mScrollListener == null) {
            mScrollListener = new GoodsScrollListener(this);
            itemView.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        }
        mImageView.setWidthFromRatio(mWidth, 3, 4);
        ImageLoadUtils.loadImageSized(value.getImage(), mImageView, 400);
        if (ImageLoadUtils.setTextOrHide(mGoodsName, value.getName())) {
            mGoodsName.setText(value.getName());
        }
        // The price is truncated to an integer before it is formatted.
        mGoodsPrice.setText(mContext.getString(R.string.rmb_no_space, StringUtils.truncateToInteger(value.getPrice())));
        mGoodsCollectCount.setText(mContext.getString(R.string.goods_collect_count, value.getCollectCount()));
        // New listeners are made on each bind. They keep the holder, not the value, and read
        // mValue at click time.
        mGoodsLay.setOnClickListener(new GoodsClickListener(this));
        mCartBuyImage.setOnClickListener(new CartBuyClickListener(this));
    }

    final void showShopDialog(CartRecommendGoodsModel value) {
        if (shopDialog == null) {
            shopDialog = new GoodsShopDialog();
            shopDialog.setSelectListener(new ShopDialogCallback(this));
            // The maximum quantity is set only when the dialog is created.
            shopDialog.setMaxQuantity(2);
        }
        boolean added = shopDialog.isAdded();
        boolean visible = shopDialog.isVisible();
        boolean removing = shopDialog.isRemoving();
        // Showing a fragment that is already added, visible or being removed is skipped, so
        // repeated taps do not add it twice.
        boolean canShow = !added && !visible && !removing;
        if (canShow) {
            // The goods are set again on each show because the dialog is reused across products.
            // mContext must be a BaseActivity.
            shopDialog.setGoods(CYZSGoodsCard.cartRecommendGoodsToCart(value));
            FragmentTransaction ft = ((BaseActivity) mContext).getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            if (!(shopDialog instanceof DialogFragment)) {
                shopDialog.show(ft, "goodsDetailCardClick");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) shopDialog, ft, "goodsDetailCardClick");
            }
        }
    }

    final void addCardComplete(ArrayList<OrderSKU> mOrderSKUList) {
        // Each request gets a fresh AddCartCallback tied to this holder.
        CartController.getInstance(mContext).addToCart(mOrderSKUList, new AddCartCallback(this));
    }
}
