/*
 * Shows a cart group's footer: the selected item count, the purple-highlighted total price, a
 * discount tip and a coupon hint. bindData is the entry point; it stores the model with its
 * hasSelection flag, filters the coupons, and then fills each text view. setDiscountTip,
 * setTotalPrice and refreshCouponTip all read model.hasSelection, so bindData must run before
 * them. The coupon hint is computed from the stored totalPrice and the filtered coupon list.
 */
package com.dralalio.app.android.ui.page.cart;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

public class CartSkuBottomItemLay extends RelativeLayout {

	private TextView selectNumText; // 选择商品数量
	private TextView totalPriceText; // 购物车商品总价
	private TextView discountTipText; // 商品优惠

	private TextView couponTipText; // 优惠券信息

	/**
	 * Updated only when hasSelection is false; refreshCouponTip computes its hint from this stored
	 * value.
	 */
	private double totalPrice; // 购物车商品总价

	private Resources resources;

	private Context context;

	private CartBottomInfo model; // 数据模型

	public CartSkuBottomItemLay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public CartSkuBottomItemLay(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public CartSkuBottomItemLay(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		resources = getResources();
		context = getContext();
		// Inflates with this view as the parent, so the layout's children are attached here and
		// the lookups below find them.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.cart_bottom_item_lay, CartSkuBottomItemLay.this);
		selectNumText = (TextView) view.findViewById(R.id.tv_select_num);
		totalPriceText = (TextView) view.findViewById(R.id.goods_total_price);
		couponTipText = (TextView) view.findViewById(R.id.coupon_tip);
		discountTipText = (TextView) view.findViewById(R.id.discount_tip);

	}

	private List<Coupon> coupons;
	private boolean hasCoupons;

	/**
	 * 保存可用（status为2）的优惠券
	 */
	public void setCoupons(List<Coupon> coupons, boolean hasCoupons) {
		// The list is replaced on every call, so coupons from an earlier bind never carry over;
		// null or empty input leaves it empty.
		this.coupons = new ArrayList<Coupon>();
		if (coupons == null || coupons.isEmpty()) {
			return;
		}
		for (int i = 0; i < coupons.size(); i++) {
			Coupon c = coupons.get(i);
			if(c.status == 2) {
				this.coupons.add(c);
			}
		}
		this.hasCoupons = hasCoupons;
	}

	/**
	 * 设置此商品组的优惠信息，hasSelection为true时不显示
	 */
	public void setDiscountTip(String discountTip) {
		if (TextUtils.isEmpty(discountTip) || model.hasSelection) {
			discountTipText.setVisibility(View.GONE);
			return;
		}
		discountTipText.setText(discountTip);
		discountTipText.setVisibility(View.VISIBLE);
	}

	public void setTotalPrice(double price) {
		if (model.hasSelection) {
			totalPriceText.setVisibility(View.GONE);
			couponTipText.setVisibility(View.GONE);
		} else {
			totalPrice = price;
			totalPriceText.setVisibility(View.VISIBLE);
			String priceString = resources.getString(R.string.pay_total_price, price);
			SpannableStringBuilder builder = new SpannableStringBuilder(priceString);
			// Colours from character 3 to the end of the formatted string, leaving the first three
			// characters in the default colour.
			builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)), 3, builder.length(),
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			totalPriceText.setText(builder);
			// Reads the coupons field, so setCoupons has to be called first, as bindData does.
			refreshCouponTip();
		}
	}

	public void setSelectNum(int selectNum) {
		SpannableStringBuilder builder = new SpannableStringBuilder(resources.getString(R.string.sku_select_num,
				selectNum));
		// Colours characters 1 up to 1 plus the digit count; for selectNum 12 that is characters 1
		// and 2.
		builder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cyzs_purple_D075EA)), 1, 1
				+ String.valueOf(selectNum).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		selectNumText.setText(builder);
	}

	public void refreshCouponTip() {
		if (!hasCoupons || coupons == null || coupons.isEmpty() || model.hasSelection) {
			couponTipText.setVisibility(View.GONE);
			return;
		}
		String couponString = findNearestCouponTip(totalPrice);
		if (TextUtils.isEmpty(couponString)) {
			couponTipText.setVisibility(View.GONE);
		} else {
			couponTipText.setVisibility(View.VISIBLE);
			couponTipText.setText(couponString);
		}
	}

	/** 获取距当前总价最近的未达门槛优惠券，或已达门槛的最优优惠券的提示信息 */
	private String findNearestCouponTip(double totalPrice) {
		Coupon near = null, best = null;
		for (int i = 0; i < coupons.size(); i++) {
			Coupon coupon = coupons.get(i);
			// Coupons above the total are candidates for "spend more" and the rest for "already
			// qualifies". Example: total 80 with coupons (reach 100, off 10), (reach 150, off 30)
			// and (reach 50, off 5). The near coupon is reach 100, with a shortfall of 20, and it
			// takes priority over the best coupon, reach 50.
			if (coupon.reachPrice > totalPrice) {
				if (near == null || isBetterCouponByReach(near, coupon)) {
					near = coupon;
				}
			} else if (best == null || isBetterCoupon(best, coupon)) {
				best = coupon;
			}
		}
		// An unmet-threshold hint wins. Otherwise the best qualifying coupon is shown, using the
		// threshold-free string when its reachPrice is 0. With no coupons the result is "".
		return near != null ? resources.getString(R.string.sku_coupon_near, near.reachPrice - totalPrice,
				near.getReachPriceStr(), near.getFavorablePriceStr()) : best != null ? best.reachPrice == 0 ? resources
				.getString(R.string.sku_coupon_cheap_2, best.getFavorablePriceStr()) : resources.getString(
				R.string.sku_coupon_cheap_1, best.getReachPriceStr(), best.getFavorablePriceStr()) : "";

	}

	/** 判断that是否比best优惠更好 */
	public boolean isBetterCoupon(Coupon best, Coupon that) {
		// Higher favorablePrice wins; on a tie the lower threshold wins.
		if (best.favorablePrice < that.favorablePrice
				|| (best.favorablePrice == that.favorablePrice && best.reachPrice > that.reachPrice)) {
			return true;
		} else {
			return false;
		}
	}

	/** 判断that是否比nearest的使用门槛更低 */
	private boolean isBetterCouponByReach(Coupon nearest, Coupon that) {
		// Lower reachPrice wins; on a tie the larger favorablePrice wins.
		if (nearest.reachPrice > that.reachPrice
				|| (nearest.reachPrice == that.reachPrice && nearest.favorablePrice < that.favorablePrice)) {
			return true;
		} else {
			return false;
		}
	}

	/** 更新底部的提示信息显示，model是用户组数据，hasSelection为true时隐藏价格和优惠提示 */
	public void bindData(CartBottomInfo info, boolean hasSelection) {
		this.model = info;
		// Sets the flag on the passed-in info object itself, so the caller's object changes too.
		this.model.hasSelection = hasSelection;
		setCoupons(info.coupons, info.showBottomTip);
		setDiscountTip(info.discountTip);
		setTotalPrice(info.totalPrice);
		setSelectNum(info.selectedCount);
	}
}
