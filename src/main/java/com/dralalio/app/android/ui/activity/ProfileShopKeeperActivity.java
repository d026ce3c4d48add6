/*
 * Fills a shop-owner profile page from the inherited user. The avatar, verification badge, shop
 * name and personal fields are always bound. A shop panel with the good-review rate, collect count
 * and three rated scores is shown only for a non-platform user with a real homepage. bindScore
 * renders each score as a one-decimal point plus a comparison with peers, colored by the sign of
 * the delta. The shop panel always gets a click listener, and fetchUser opens user.homePage in
 * CyzsWebActivity.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.util.DateFormatter;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.util.NumberUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.text.DecimalFormat;

/**
 * Description: 店主
 */
public class ProfileShopKeeperActivity extends ProfileActivity {

    /**
     * The pattern "#0.0" keeps at least one integer digit and exactly one decimal, so 5 formats as
     * "5.0" and 0.5 as "0.5".
     */
    private DecimalFormat ratingFormat = new DecimalFormat("#0.0");

    @Override
    protected View ensureDelegate() {
        return inflater.inflate(R.layout.profile_lay_shopkeeper, null);
    }

    @Override
    protected void reportPageDuration() {
        View shopLay = findViewById(R.id.shop_lay);
        CYZSDraweeView userAvatar = (CYZSDraweeView) findViewById(R.id.user_avatar);
        ImageView authIcon = (ImageView) findViewById(R.id.auth_icon);
        TextView userName = (TextView) findViewById(R.id.user_name);
        TextView goodPercentTxt = (TextView) findViewById(R.id.good_percent_txt);
        TextView collectCountTxt = (TextView) findViewById(R.id.collect_count_txt);
        TextView descriptionDeltaTxt = (TextView) findViewById(R.id.descriptionDelta);
        TextView serviceDeltaTxt = (TextView) findViewById(R.id.serviceDelta);
        TextView shippingDeltaTxt = (TextView) findViewById(R.id.shippingDelta);
        TextView styleTxt = (TextView) findViewById(R.id.style_txt);
        TextView weixinTxt = (TextView) findViewById(R.id.weixin_txt);
        TextView qqTxt = (TextView) findViewById(R.id.qq_txt);
        TextView locationTxt = (TextView) findViewById(R.id.location_txt);
        TextView heightTxt = (TextView) findViewById(R.id.height_txt);
        TextView weightTxt = (TextView) findViewById(R.id.weight_txt);
        ImageView sexIcon = (ImageView) findViewById(R.id.sex_icon);
        TextView sexTxt = (TextView) findViewById(R.id.sex_txt);
        TextView sexNullTxt = (TextView) findViewById(R.id.sex_null_txt);
        TextView constellationTxt = (TextView) findViewById(R.id.constellation_txt);

        ImageLoadUtils.loadImage(user.userAvatarUrl, userAvatar);
         /* 绑定是否为认证的店铺*/
        authIcon.setVisibility(user.brandAuth == 1 ? View.VISIBLE : View.GONE);
        userName.setText(user.ownerInfo.shopName);
        LogUtil.info("CYZS LIST ACTIVITY onCreate！this = " + user.homePage);
        if (!TextUtils.isEmpty(user.homePage) && !user.homePage.equals("http://")) {
            if (user.isPlatformUser) {
                shopLay.setVisibility(View.GONE);
            } else {
                // TODO 字段是否可以空？
                goodPercentTxt.setText(NumberUtil.format(user.ownerInfo.goodPercent / 10000d));
                collectCountTxt.setText("" + user.ownerInfo.shopCollectCount);

                bindScore(descriptionDeltaTxt, user.ownerInfo.descriptionPoint,
                        user.ownerInfo.descriptionDelta);
                bindScore(serviceDeltaTxt, user.ownerInfo.servicePoint, user.ownerInfo.serviceDelta);
                bindScore(shippingDeltaTxt, user.ownerInfo.shippingPoint,
                        user.ownerInfo.shippingDelta);
            }
        } else {
            shopLay.setVisibility(View.GONE);
        }
        styleTxt.setText(TextUtils.isEmpty(user.style) ? "" : user.style);
        weixinTxt.setText(TextUtils.isEmpty(user.weixin) ? "" : user.weixin);
        qqTxt.setText(TextUtils.isEmpty(user.qq) ? "" : user.qq);
        locationTxt.setText(TextUtils.isEmpty(user.location) ? "" : user.location);
        heightTxt.setText(user.height == 0 ? "" : user.height + "cm");
        weightTxt.setText(user.weight == 0 ? "" : user.weight + "Kg");
        bindBirthday(constellationTxt, user.userBirthday);
        bindSex(sexIcon, sexTxt, sexNullTxt, user.userSex);

        // The listener is attached even when the panel was hidden above.
        shopLay.setOnClickListener(new ShopClickListener(this));
    }

    @Override
    protected String getTitleText() {
        return "店主信息";
    }

    /**
     * Unlike the personal page, the icon is hidden here, so only the text is visible: "女" by
     * default, or "男" for a value of exactly 1. The image is still updated.
     */
    private void bindSex(ImageView sexIcon, TextView sexTxt, TextView sexNullTxt, int sex) {
        sexIcon.setVisibility(View.GONE);
        sexTxt.setVisibility(View.VISIBLE);
        sexNullTxt.setVisibility(View.GONE);

        sexIcon.setImageResource(R.drawable.female_pink);
        sexTxt.setText("女");
        if (sex == 1) {
            sexIcon.setImageResource(R.drawable.male_blue);
            sexTxt.setText("男");
        }
    }

    private void bindBirthday(TextView constellationTxt, int birthday) {
        if (birthday == 0) {
            constellationTxt.setText("");
        } else {
            constellationTxt.setText(DateFormatter.getConstellation(birthday));
        }
    }

    /**
     * Example: point 4.8 with delta 0.12 gives "4.8高于同行0.12" in red3, delta 0 gives "4.8持平同行" in
     * red3, and delta -0.3 gives "4.8低于同行0.3" in gray2. The delta is appended by plain
     * double-to-string conversion, not through ratingFormat.
     */
    private void bindScore(TextView score, double point, double delta) {
        if (delta > 0) {
            score.setText(ratingFormat.format(point) + "高于同行" + delta);
            score.setTextColor(getResources().getColor(R.color.red3));
        } else if (delta == 0) {
            score.setText(ratingFormat.format(point) + "持平同行");
            score.setTextColor(getResources().getColor(R.color.red3));
        } else {
            score.setText(ratingFormat.format(point) + "低于同行" + (-delta));
            score.setTextColor(getResources().getColor(R.color.gray2));
        }
    }

    /**
     * Opens the user's homepage in CyzsWebActivity with a fixed title. It reads user.homePage as
     * it is, without the emptiness checks used for the shop panel.
     */
    final void fetchUser() {
        CyzsWebActivity.start(this, user.homePage, "个人主页");
    }

}
