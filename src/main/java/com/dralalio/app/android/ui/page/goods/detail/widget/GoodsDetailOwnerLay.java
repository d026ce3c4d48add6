/*
 * Shows the shop or brand owner block on the goods detail page and its coupon entry. Every
 * constructor inflates the layout and caches the child views, so bindData and setCoupons can run
 * right after construction. bindData hides the whole block for a null model; otherwise it fills
 * the avatar, switches between a weak-brand and a strong-brand section, and shows the description,
 * banner and shop icon only when their data is usable. setCoupons keeps its own copy of the list
 * and, when it is non-empty, builds a coupon dialog and shows the receive button.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.annotation.TargetApi;
import android.content.Context;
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
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CouponDialog;
import com.dralalio.app.android.widget.CouponListener;
import com.dralalio.app.android.widget.FitImageView;

import java.util.ArrayList;

/**
 * 商品详情页面 店铺信息
 */
public class GoodsDetailOwnerLay extends FrameLayout {

    Context context;

    private CYZSDraweeView avatarView;
    private TextView shopNameText;
    private FitImageView bannerImage;
    private View authIcon;
    //店铺
    private View selfStoreLay;

    private FitImageView shopIconView;
    private TextView locationText;
    private TextView prefixText;
    private TextView nameText;
    private TextView descText;
    private TextView authDescText;

    private View strongBrandLay;
    private View weakBrandLay;

    private ArrayList<Coupon> coupons;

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

    @TargetApi(21)
    public GoodsDetailOwnerLay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Runs from every constructor, so the view fields are set before any bind call; an id missing
     * from goods_detail_owner_lay leaves its field null.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.goods_detail_owner_lay, this);
        this.avatarView = (CYZSDraweeView) findViewById(R.id.self_userAvatar);
        this.authIcon = findViewById(R.id.auth_icon);
        this.shopNameText = (TextView) findViewById(R.id.txt_shopname);
        this.locationText = (TextView) findViewById(R.id.txt_location);
        this.shopIconView = (FitImageView) findViewById(R.id.img_shop_icon);
        this.receiveCouponView = findViewById(R.id.receive_coupon);
        this.authDescText = (TextView) findViewById(R.id.auth_desc);
        this.bannerImage = (FitImageView) findViewById(R.id.self_banner_img);
        this.selfStoreLay = findViewById(R.id.self_store_lay);
        this.strongBrandLay = findViewById(R.id.strong_brand_lay);
        this.weakBrandLay = findViewById(R.id.weak_brand_lay);
        this.nameText = (TextView) findViewById(R.id.name_text_view);
        this.descText = (TextView) findViewById(R.id.desc_text_view);
        this.prefixText = (TextView) findViewById(R.id.prefix_text_view);
    }

    /**
     * pageId is only handed to the store section's click listener. Both brand sections are
     * switched on each call, so rebinding with another model leaves no earlier section visible.
     */
    public void bindData(GoodsDetailOwnerInfoModel model, final String pageId) {
        if (!applyModelVisibility(model)) return;
        ImageLoadUtils.loadImage(model.avatar, avatarView);
        // Weak-brand models read model.series, which must then be non-null; the name gets a
        // leading dash, e.g. a series named Spring shows as -Spring.
        if (model.isWeakBrand()) {
            weakBrandLay.setVisibility(VISIBLE);
            strongBrandLay.setVisibility(GONE);
            nameText.setText("-" + model.series.name);
            descText.setText(model.series.description);
            prefixText.setText(model.series.prefix);
        } else {
            weakBrandLay.setVisibility(GONE);
            strongBrandLay.setVisibility(VISIBLE);
            // The auth icon appears only when brandAuth is exactly 1.
            authIcon.setVisibility(model.brandAuth == 1 ? VISIBLE : GONE);
            shopNameText.setText(model.username);
            bindLocation(model);
        }

        // A null or empty description clears the text and hides the view, so no blank line is
        // left.
        authDescText.setText(TextUtils.isEmpty(model.description) ? "" : model.description);
        authDescText.setVisibility(TextUtils.isEmpty(model.description) ? GONE : VISIBLE);
        /**banner图*/
        if (model.banner != null && model.banner.isWHImageCanUse()) {
            // The banner spans the screen width less 20dp, with its height taken from the banner's
            // own width and height.
            bannerImage.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(20), model.banner.width, model.banner.height);
            ImageLoadUtils.loadImageSized(model.banner.getImage(), bannerImage, 600);
            bannerImage.setOnClickListener(new GoodsDetailBannerClickListener(this, model));
            bannerImage.setVisibility(VISIBLE);
        } else {
            bannerImage.setVisibility(GONE);
        }
        //logo
        if (model.shopIcon != null && model.shopIcon.isWHImageCanUse()) {
            shopIconView.setVisibility(VISIBLE);
            // Multiplying before dividing keeps the icon's ratio from being truncated first, e.g.
            // with dpToPx(10) returning 30 and a 200x100 icon, 30*200/100 = 60 pixels wide.
            int width = ScreenUtils.dpToPx(10) * model.shopIcon.width / model.shopIcon.height;
            shopIconView.setWidthFromRatio(width, model.shopIcon.getWidth(), model.shopIcon.getHeight());
            ImageLoadUtils.loadImageSize600(model.shopIcon.getImage(), shopIconView, null);
        } else {
            shopIconView.setVisibility(GONE);
        }
        //link
        selfStoreLay.setOnClickListener(new GoodsDetailAvatarClickListener(this, model, pageId));
    }

    /**
     * 绑定地址
     */
    private void bindLocation(GoodsDetailOwnerInfoModel model) {
        // The location shows only when non-empty and only if the shop name still fits beside it.
        if (!TextUtils.isEmpty(model.location)) {
            locationText.setText(model.location);
            locationText.setVisibility(View.VISIBLE);
            float width =
                    locationText.getPaint().measureText(model.location) + ScreenUtils.dpToPx(6);
            // The name's budget is the screen width minus a fixed 143dp and the location width,
            // e.g. a 1080px screen at 3x density with a 168px location leaves 1080 - 429 - 168 =
            // 483px, so a 500px name hides the location.
            int maxNameWidth = (int) (AppContext.getScreenWidth() - ScreenUtils.dpToPx(34 + 91 + 18) - width);
            float nameWidth = shopNameText.getPaint().measureText(model.username);
            if (nameWidth >= maxNameWidth) {
                locationText.setVisibility(View.GONE);
            }
        } else {
            locationText.setVisibility(View.GONE);
        }
    }

    CouponDialog couponDialog;
    private View receiveCouponView;

    /**
     * The argument must not be null, since addAll would throw; clearing first makes repeated calls
     * replace the coupons instead of appending.
     */
    public void setCoupons(ArrayList<Coupon> coupons) {
        if (this.coupons == null) {
            this.coupons = new ArrayList<>();
        }
        this.coupons.clear();
        this.coupons.addAll(coupons);
        updateCouponView();
    }

    private void updateCouponView() {
        if (this.coupons.size() > 0) {
            // A new dialog is built on each non-empty update; an empty list only hides the button
            // and leaves the last dialog in place.
            couponDialog = new CouponDialog(context, R.style.ShopkeeperCouponDialog);
            couponDialog.showCoupons(this.coupons);
            couponDialog.setListener(createCouponListener());
            receiveCouponView.setVisibility(VISIBLE);
            receiveCouponView.setOnClickListener(new GoodsDetailDialogListener(this));
        } else {
            receiveCouponView.setVisibility(GONE);
        }
    }

    private CouponListener createCouponListener() {
        return new CouponActionListener(this);
    }

    /**
     * True once setCoupons has run, even with an empty list.
     */
    public boolean hasCoupons() {
        return coupons != null;
    }

    /**
     * Returns false for a null model so bindData stops before reading any field.
     */
    private boolean applyModelVisibility(GoodsDetailOwnerInfoModel model) {
        if (model == null) {
            setVisibility(GONE);
            return false;
        } else {
            setVisibility(VISIBLE);
            return true;
        }
    }
}
