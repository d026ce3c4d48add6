/*
 * Fills the shop-owner block of the goods-detail header: the avatar, then either a regular brand
 * row (name, auth badge, location) or a weak-brand series row, then an optional description,
 * banner and shop icon. bind hides the whole view for a null owner. Otherwise it sets click
 * listeners that carry the owner model and the chosen color id. setCoupons is called separately.
 * It refills the view's own coupon list, and only when that list is non-empty does it build a
 * CouponDialog and show the coupon entry.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailOwnerInfoModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CouponDialog;
import com.dralalio.app.android.widget.CouponListener;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 商品详情头部 店主信息部门
 */
public class GoodsDetailOwnerLay extends FrameLayout {

    /**
     * 3、店主信息点击区域
     */
    private View shopClickArea;
    private CYZSDraweeView avatarView;
    private View brandAuthBadge;
    private TextView usernameText, locationText;
    private FitImageView shopIconView;
    private View couponLayout;
    private TextView descriptionText;
    private FitImageView bannerView;
    private View brandLayout;
    private View weakBrandLayout;
    private TextView weakBrandPrefixText;
    private TextView seriesNameText;
    private TextView seriesDescriptionText;
    CouponDialog couponDialog;
    private ArrayList<Coupon> coupons;
    Context context;

    public GoodsDetailOwnerLay(Context context) {
        super(context);
        initView(context);
    }

    public GoodsDetailOwnerLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsDetailOwnerLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodsDetailOwnerLay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates with this view as the parent, so the lookups below search its own children.
        LayoutInflater.from(context).inflate(R.layout.lay_goods_detail_owner_info, this);
        avatarView = (CYZSDraweeView) findViewById(R.id.head);
        brandAuthBadge = findViewById(R.id.badge_brand_auth);
        usernameText = (TextView) findViewById(R.id.username);
        locationText = (TextView) findViewById(R.id.user_location);
        shopIconView = (FitImageView) findViewById(R.id.shop_icon);
        couponLayout = findViewById(R.id.has_discount);
        descriptionText = (TextView) findViewById(R.id.owner_description);
        bannerView = (FitImageView) findViewById(R.id.banner);
        shopClickArea = findViewById(R.id.left_head_ll);
        brandLayout = findViewById(R.id.brand_ll);
        weakBrandLayout = findViewById(R.id.weak_brand_ll);
        seriesNameText = (TextView) findViewById(R.id.series_name);
        seriesDescriptionText = (TextView) findViewById(R.id.series_description);
        weakBrandPrefixText = (TextView) findViewById(R.id.weak_brand_prefix);
    }

    public void bind(GoodsDetailOwnerInfoModel ownerInfo, String chosenColorId) {
        // A null owner hides this whole view and stops binding here.
        if (!updateVisibility(ownerInfo)) return;
        ImageLoadUtils.loadImage(ownerInfo.avatar, avatarView);
        // A weak brand shows the series prefix, description and a "-"-prefixed name; the username,
        // auth badge and location are not updated in this branch.
        if (ownerInfo.isWeakBrand()) {
            weakBrandLayout.setVisibility(VISIBLE);
            brandLayout.setVisibility(GONE);

            seriesNameText.setText("-" + ownerInfo.series.name);
            seriesDescriptionText.setText(ownerInfo.series.description);
            weakBrandPrefixText.setText(ownerInfo.series.prefix);
        } else {
            weakBrandLayout.setVisibility(GONE);
            brandLayout.setVisibility(VISIBLE);

            // The auth badge shows only when brandAuth is exactly 1.
            brandAuthBadge.setVisibility(ownerInfo.brandAuth == 1 ? VISIBLE : GONE);
            usernameText.setText(ownerInfo.username);
            updateLocation(ownerInfo);
        }
        descriptionText.setText(TextUtils.isEmpty(ownerInfo.description) ? "" : ownerInfo.description);
        descriptionText.setVisibility(TextUtils.isEmpty(ownerInfo.description) ? GONE : VISIBLE);
        if (ownerInfo.banner != null && ownerInfo.banner.isWHImageCanUse()) {
            // The banner is fitted to the screen width minus 20dp and sized from the image's own
            // width and height.
            bannerView.setFitSize(AppContext.mScreenWidth - ScreenUtils.dpToPx(20), ownerInfo.banner.width, ownerInfo.banner.height);
            ImageLoadUtils.loadImageSized(ownerInfo.banner.getImage(), bannerView, 600);
            bannerView.setOnClickListener(new OwnerBannerClickListener(this, ownerInfo));
            bannerView.setVisibility(VISIBLE);
        } else {
            bannerView.setVisibility(GONE);
        }
        if (ownerInfo.shopIcon != null && ownerInfo.shopIcon.isWHImageCanUse()) {
            shopIconView.setVisibility(VISIBLE);
            int maxWidth = 10;// 店铺Icon的高度为10dp,宽度根据宽高比值计算
            // The icon is 10dp high, with width scaled by the aspect ratio. At 3x density, 30px
            // times width 120 over height 40 gives 90px; multiplying before dividing keeps integer
            // precision.
            int shopIconMaxWidth = ScreenUtils.dpToPx(maxWidth) * ownerInfo.shopIcon.width / ownerInfo.shopIcon.height;
            shopIconView.setFitSize(shopIconMaxWidth, ownerInfo.shopIcon.getWidth(), ownerInfo.shopIcon.getHeight());
            ImageLoadUtils.loadImageWithHolder(ownerInfo.shopIcon.getImage(), shopIconView, null);
        } else {
            shopIconView.setVisibility(GONE);
        }
        // The listener is rebuilt on each bind, so it always holds the latest owner and chosen
        // color id.
        shopClickArea.setOnClickListener(new OwnerAvatarClickListener(this, ownerInfo, chosenColorId));
    }

    private void updateLocation(GoodsDetailOwnerInfoModel owner) {
        boolean hasLocation = !TextUtils.isEmpty(owner.location);
        if (hasLocation) {
            locationText.setText(owner.location);
            locationText.setVisibility(View.VISIBLE);
            // The location hides if the username would not fit. On a 1080px screen at 3x, 143dp is
            // 429px; a 90px location plus 18px gives 108, leaving 543px, so a 600px username hides
            // it.
            float locationWidth = locationText.getPaint().measureText(owner.location) + ScreenUtils.dpToPx(6);
            int spaceWidth = (int) (AppContext.mScreenWidth - ScreenUtils.dpToPx(143) - locationWidth);
            int usernameWidth = (int) usernameText.getPaint().measureText(owner.username);
            if (usernameWidth >= spaceWidth) {
                locationText.setVisibility(GONE);
            }
        } else {
            locationText.setVisibility(GONE);
        }
    }

    /**
     * Keeps one list instance, cleared and refilled on each call. Each non-empty call also builds
     * a new dialog.
     */
    public void setCoupons(ArrayList<Coupon> datas) {
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        coupons.clear();
        coupons.addAll(datas);
        showCouponDialog();
    }

    private void showCouponDialog() {
        if (coupons.size() > 0) {
            couponDialog = new CouponDialog(context, R.style.dialog_coupon);
            couponDialog.showCoupons(coupons);
            couponDialog.setListener(createCouponCallback());
            couponLayout.setVisibility(VISIBLE);
            couponLayout.setOnClickListener(new OwnerDialogClickListener(this));
        } else {
            couponLayout.setVisibility(GONE);
        }
    }

    private CouponListener createCouponCallback() {
        return new CouponCallback(this);
    }

    public boolean hasCoupons() {
        // This turns true after the first setCoupons call, even when the list is empty, and is
        // false only before that call.
        return coupons != null;
    }

    private boolean updateVisibility(GoodsDetailOwnerInfoModel ownerInfo) {
        if (ownerInfo == null) {
            setVisibility(GONE);
            return false;
        } else {
            setVisibility(VISIBLE);
            return true;
        }
    }

}
