package com.dralalio.app.android.ui.page.profile;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.StringUtils;

import java.text.DecimalFormat;

public class ProfileShopKeeperActivity extends ProfileActivity {
    /**
     * One decimal with a leading zero, so 5 becomes "5.0" and 0.5 becomes "0.5".
     */
    private DecimalFormat scoreFormat = new DecimalFormat("#0.0");

    public ProfileShopKeeperActivity() {
    }

    @Override
    protected View createContentView() {
        return this.layoutInflater.inflate(R.layout.profile_lay_shopkeeper, (ViewGroup)null);
    }

    @Override
    protected void bindProfile() {
        View scoreView = this.findViewById(R.id.shop_lay);
        CYZSDraweeView avatarView = (CYZSDraweeView)this.findViewById(R.id.user_avatar);
        ImageView authTypeView = (ImageView)this.findViewById(2131755685);
        TextView shopNameView = (TextView)this.findViewById(R.id.user_name);
        TextView goodPercentTextView = (TextView)this.findViewById(2131758128);
        TextView shopCollectCountTextView = (TextView)this.findViewById(2131755607);
        TextView dpScoreView = (TextView)this.findViewById(2131758129);
        TextView fwScoreView = (TextView)this.findViewById(R.id.serviceDelta);
        TextView zhScoreView = (TextView)this.findViewById(R.id.shippingDelta);
        TextView styleView = (TextView)this.findViewById(R.id.style_txt);
        TextView weixinView = (TextView)this.findViewById(R.id.weixin_txt);
        TextView qqView = (TextView)this.findViewById(2131758117);
        TextView sourceView = (TextView)this.findViewById(2131758103);
        TextView heightView = (TextView)this.findViewById(2131758120);
        TextView weightView = (TextView)this.findViewById(R.id.weight_txt);
        ImageView sexIconView = (ImageView)this.findViewById(R.id.sex_icon);
        TextView sexTitleView = (TextView)this.findViewById(R.id.sex_txt);
        TextView sexContentView = (TextView)this.findViewById(R.id.sex_null_txt);
        TextView birthdayView = (TextView)this.findViewById(2131758125);
        ImageLoadUtils.loadImageAlt(this.user.userAvatarUrl, avatarView);
        // The badge shows only when brandAuth is 1.
        authTypeView.setVisibility(this.user.brandAuth == 1?View.VISIBLE:View.GONE);
        shopNameView.setText(this.user.ownerInfo.shopName);
        LogUtil.debug("CYZS LIST ACTIVITY onCreate！this = " + this.user.homePage);
        // shop scores are only shown for users with a real home page who are not platform users
        if(!TextUtils.isEmpty(this.user.homePage) && !this.user.homePage.equals("http://") && !this.user.isPlatformUser) {
            // goodPercent is divided by 10000 before formatting, so 9850 is passed as 0.985.
            goodPercentTextView.setText(StringUtils.formatPercent(Double.valueOf(this.user.ownerInfo.goodPercent.doubleValue() / 10000.0D)));
            shopCollectCountTextView.setText("" + this.user.ownerInfo.shopCollectCount);
            this.bindScore(dpScoreView, this.user.ownerInfo.descriptionPoint.doubleValue(), this.user.ownerInfo.descriptionDelta.doubleValue());
            this.bindScore(fwScoreView, this.user.ownerInfo.servicePoint.doubleValue(), this.user.ownerInfo.serviceDelta.doubleValue());
            this.bindScore(zhScoreView, this.user.ownerInfo.shippingPoint.doubleValue(), this.user.ownerInfo.shippingDelta.doubleValue());
        } else {
            // When the block is hidden, its score texts are left unset.
            scoreView.setVisibility(View.GONE);
        }

        styleView.setText(TextUtils.isEmpty(this.user.style)?"":this.user.style);
        weixinView.setText(TextUtils.isEmpty(this.user.weixin)?"":this.user.weixin);
        qqView.setText(TextUtils.isEmpty(this.user.qq)?"":this.user.qq);
        sourceView.setText(TextUtils.isEmpty(this.user.location)?"":this.user.location);
        heightView.setText(this.user.height == 0?"":this.user.height + "cm");
        weightView.setText(this.user.weight == 0?"":this.user.weight + "Kg");
        this.bindBirthday(birthdayView, this.user.userBirthday);
        this.bindSex(sexIconView, sexTitleView, sexContentView, this.user.userSex);
        // The listener is attached whether or not the score block is visible.
        scoreView.setOnClickListener(new ShopKeeperClickListener(this));
    }

    @Override
    protected String getProfileTitle() {
        return "店主信息";
    }

    private void bindSex(ImageView iconView, TextView titleView, TextView contentView, int sex) {
        // Here the icon stays hidden and only the text shows. Sex 1 gets one fixed text, and any
        // other value gets the default text.
        iconView.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        iconView.setImageResource(2130838043);
        titleView.setText("女");
        if(sex == 1) {
            iconView.setImageResource(2130838402);
            titleView.setText("男");
        }

    }

    private void bindBirthday(TextView birthdayView, int birthday) {
        // Zero means no birthday; any other value is turned into zodiac sign text by DateUtils.
        if(birthday == 0) {
            birthdayView.setText("");
        } else {
            birthdayView.setText(DateUtils.getZodiacSign(birthday));
        }

    }

    private void bindScore(TextView scoreView, double point, double delta) {
        // A positive delta shows the formatted score, a fixed phrase and the raw delta in red3,
        // and zero uses another phrase in red3. A negative delta shows its absolute value in
        // gray2, so point 4.8 with delta -0.1 gives "4.8", the phrase, then 0.1.
        if(delta > 0.0D) {
            scoreView.setText(this.scoreFormat.format(point) + "高于同行" + delta);
            scoreView.setTextColor(this.getResources().getColor(R.color.red3));
        } else if(delta == 0.0D) {
            scoreView.setText(this.scoreFormat.format(point) + "持平同行");
            scoreView.setTextColor(this.getResources().getColor(R.color.red3));
        } else {
            double backDelta = -delta;
            scoreView.setText(this.scoreFormat.format(point) + "低于同行" + backDelta);
            scoreView.setTextColor(this.getResources().getColor(R.color.gray2));
        }

    }

    final void openHomePage() {
        // Opens the user's home page URL with a fixed page title.
        CyzsWebActivity.start(this, this.user.homePage, "个人主页");
    }
}
