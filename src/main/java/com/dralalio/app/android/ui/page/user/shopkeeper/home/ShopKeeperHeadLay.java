/*
 * Header for a shopkeeper page. After inflation, setUser fills the background, avatar, nickname,
 * brand mark, fan and like counts, follow button and shop tags from a CYZSUser, shortening the
 * counts with K and W suffixes. The avatar opens the description for the shopId given to
 * setShopId. Follow results go to FollowCallback, which reads this view's user, so setUser must
 * run before any follow result arrives.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.app.android.widget.follow.CYZSFollowLay;
import com.dralalio.common.util.ScreenUtils;

public class ShopKeeperHeadLay extends FrameLayout {
    /**
     * Package-visible so ShopDescriptionClick can start the description page from it.
     */
    BaseActivity activity;
    String shopId;

    private FitImageView backgroundImage;
    private CYZSDraweeView avatarView;
    private TextView nicknameView;
    private TextView statsView;
    private CYZSFollowLay followLay;
    private FlowLayout tagsLayout;
    private View brandAuthView;
    private Resources resources;

    /**
     * Null until setUser receives a non-null user, and FollowCallback reads it when a follow
     * result arrives.
     */
    CYZSUser user;

    public ShopKeeperHeadLay(Context context) {
        super(context);
        initView(context);
    }

    public ShopKeeperHeadLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopKeeperHeadLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The cast requires a BaseActivity context; an application context or a wrapped context
        // throws ClassCastException here.
        activity = (BaseActivity) context;
        resources = getResources();

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.shop_keeper_head_lay, this);

        backgroundImage = (FitImageView) findViewById(R.id.shopkeeper_head_background_iv);
        avatarView = (CYZSDraweeView) findViewById(R.id.circle_head_avatar);
        nicknameView = (TextView) findViewById(R.id.username);
        statsView = (TextView) findViewById(R.id.shopkeeper_info_tv);
        brandAuthView = findViewById(R.id.member_v);
        tagsLayout = (FlowLayout) findViewById(R.id.shopkeeper_tags_container);
        followLay = (CYZSFollowLay) findViewById(R.id.shopkeeper_follow_lay);

        // The background starts at a 2:1 ratio against the screen width before any data arrives,
        // and setUser switches it to 750:390.
        backgroundImage.setWidthFromRatio(AppContext.mScreenWidth, 2, 1);

        avatarView.setOnClickListener(new ShopDescriptionClick(this));

        // 背景图的焦点设在左上角
        PointF p = new PointF(0f, 0f);
        backgroundImage.getHierarchy().setActualImageFocusPoint(p);
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setUser(CYZSUser user) {
        // A null user is ignored, and the view keeps whatever it showed before.
        if (user != null) {
            this.user = user;

            backgroundImage.setWidthFromRatio(AppContext.mScreenWidth, 750, 390);
            ImageLoadUtils.loadImageNoHolder(this.user.userAvatarBackgroundUrl, backgroundImage, 600);

            ImageLoadUtils.loadImage(this.user.userAvatarUrl, avatarView);
            // A null or empty nickname is shown as blank text.
            nicknameView.setText(TextUtils.isEmpty(this.user.userNickName) ? "" : this.user.userNickName);

            // Only a brandAuth of exactly 1 shows the brand mark; any other value hides it.
            brandAuthView.setVisibility(1 == this.user.brandAuth ? VISIBLE : GONE);

            int fansCount = this.user.fansCount;
            int likeCount = this.user.likeCount;

            String fansCountStr;
            String fansStr = "";
            // Counts above 10000 are shown in units of 10000 with one decimal and W, above 1000 in
            // thousands with K, and otherwise as the plain number. For example, 12345 gives 1.2W,
            // 1500 gives 1.5K, and 1000 stays 1000 because both checks are strict.
            if (fansCount > 10000) {
                // String.format uses the default locale, so some locales print a comma as the
                // decimal mark, and then the .0 check below does not match.
                fansStr = String.format("%.1f", 1.0f * fansCount / 10000f);
                // One decimal gives a single dot, so replace removes only the trailing .0. For
                // example, 20000 formats as 2.0 and becomes 2W.
                if (fansStr.endsWith(".0")) {
                    fansStr = fansStr.replace(".0", "");
                }
                fansStr += "W";
            } else if (fansCount > 1000) {
                // Rounding can carry up: 1999 formats as 2.0, is trimmed to 2 and shown as 2K.
                fansStr = String.format("%.1f", 1.0f * fansCount / 1000f);
                if (fansStr.endsWith(".0")) {
                    fansStr = fansStr.replace(".0", "");
                }
                fansStr += "K";
            } else {
                fansStr = String.valueOf(fansCount);
            }
            fansCountStr = fansStr;

            String likeCountStr;
            String likeStr = "";
            // Likes follow the same rules as fans, so 10001 likes show as 1W.
            if (likeCount > 10000) {
                likeStr = String.format("%.1f", 1.0f * likeCount / 10000f);
                if (likeStr.endsWith(".0")) {
                    likeStr = likeStr.replace(".0", "");
                }
                likeStr += "W";
            } else if (likeCount > 1000) {
                likeStr = String.format("%.1f", 1.0f * likeCount / 1000f);
                if (likeStr.endsWith(".0")) {
                    likeStr = likeStr.replace(".0", "");
                }
                likeStr += "K";
            } else {
                likeStr = String.valueOf(likeCount);
            }
            likeCountStr = likeStr;

            // The shopkeeper_info string is formatted with the fans text first and the likes text
            // second.
            statsView.setText(resources.getString(R.string.shopkeeper_info, fansCountStr, likeCountStr));

            followLay.bind(this.user);
            followLay.setSilent(true);
            // A new FollowCallback is set on every setUser call, and it chooses its toast text
            // from this view's current user.
            followLay.setCallback(new FollowCallback(this));

            // Old tag views are removed first so repeated setUser calls do not pile up tags. With
            // no tags, the row stays empty.
            tagsLayout.removeAllViews();
            if (hasShopTags()) {
                for (int i = 0; i < user.ownerInfo.shopTags.size(); ++i) {
                    String tag = user.ownerInfo.shopTags.get(i);
                    TextView tv = new TextView(activity);
                    tv.setText(tag);
                    tv.setBackgroundColor(resources.getColor(R.color.press_cyzs_main_red));
                    tv.setTextColor(resources.getColor(R.color.white));
                    tv.setTextSize(10);
                    // Each tag gets 4 dp of padding on all sides, converted to pixels.
                    tv.setPadding(ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(4));
                    tagsLayout.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    /**
     * True only when the user, its ownerInfo and a non-empty shopTags list are all present, which
     * keeps the tag loop from hitting null.
     */
    private boolean hasShopTags() {
        return user != null && user.ownerInfo != null && user.ownerInfo.shopTags != null && user.ownerInfo.shopTags.size() > 0;
    }
}
