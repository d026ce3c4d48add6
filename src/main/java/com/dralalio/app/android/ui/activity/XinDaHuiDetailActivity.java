/*
 * Shows a media detail page as a list: a header with the top image, description, recommending user
 * with follow control, and coupon cards, followed by items from a XinDaHuiDetailLoader. onCreate
 * reads the media id and the back flag from the intent, finishes on an empty id, and otherwise
 * builds the loader with its listener. initAdapter inflates the header and builds the adapter over
 * the loader's list. First-page, refresh and retry requests call load, and next-page requests call
 * loadMore, each with a DetailCallback. onDetailLoaded stores the returned media and binds it into
 * the header through bindDetail, which also rebuilds the coupon row.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSCoupons;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.FollowHelper;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DetailLoader;
import com.dralalio.app.android.data.XinDaHuiDetailLoader;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.app.android.widget.ThemeCouponItemView;
import com.dralalio.app.android.adapter.XinDaHuiAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class XinDaHuiDetailActivity extends BaseListActivity {


    CYZSMedia media;
    String mediaId;
    // view
    private TextView titleText;
    private View shareButton;

    private TextView descText;
    private FitImageView topImage;
    private View recommendLayout;
    private CYZSDraweeView avatarView;
    private ImageView authIcon;
    private TextView userNameText;
    private View followLayout;
    private LinearLayout couponsLayout;

    // 业务
    private DetailLoader detailLoader;

    /**
     * Set from the intent extra, which only the three-argument launch writes; it decides where
     * back goes in handleBack.
     */
    protected boolean backToNewsList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 33 with RESULT_OK and a data intent is handled. Missing extras default
        // to -1.
        if (requestCode == 33 && resultCode == RESULT_OK && data != null) {
            int enterPosition = data.getIntExtra("enter_position", -1);
            int exitPosition = data.getIntExtra("exit_position", -1);

            // It scrolls only when the exit position is present and differs from the entry. For
            // example, enter 3 and exit 7 scrolls to 7; exit -1 or 3 leaves the list where it is.
            if (enterPosition != exitPosition && exitPosition != -1) {
                scrollToPosition(exitPosition);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaId = getIntent().getStringExtra("extra_mediaId");
        backToNewsList = getIntent().getBooleanExtra("cyzs_back_news_list", false);

        if (TextUtils.isEmpty(mediaId)) {
            finish();
        } else {
            // If initAdapter already built a loader, this branch is skipped and no listener is
            // attached to it.
            if (detailLoader == null) {
                detailLoader = new XinDaHuiDetailLoader(this, mediaId);
                detailLoader.setListener(createListener());
            }
            // Padding of 10dp on the left, right and bottom, with none at the top; the list
            // divider is removed as well.
            contentView.setPadding(ScreenUtils.dpToPx(10f), 0, ScreenUtils.dpToPx(10f), ScreenUtils.dpToPx(10f));
            pullRefresh.getRefreshableView().setDivider(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the auth badge image when the page is destroyed.
        if (authIcon != null) {
            authIcon.setImageResource(0);
        }
    }

    // 添加标题栏
    @Override
    protected void addTitleView(RelativeLayout root) {
        View title = inflater.inflate(R.layout.title_has_back_share_cart_btn, null);

        titleText = (TextView) title.findViewById(R.id.title_txt);
        shareButton = title.findViewById(R.id.share_btn);

        // -1 is MATCH_PARENT, so the title bar spans the full width at the header height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, (int) resources.getDimension(R.dimen.header_height));

        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
        root.addView(title, params);
    }


    @Override
    protected void initAdapter() {
        if (detailLoader == null) {
            // Re-reads the id here because this path can create the loader, using the one-argument
            // constructor and without a listener.
            mediaId = getIntent().getStringExtra("extra_mediaId");
            detailLoader = new XinDaHuiDetailLoader(mediaId);
        }
        if (adapter == null) {
            // The header is inflated only alongside the first adapter, so it is added once.
            // bindDetail relies on its views existing.
            initHeaderView();
            adapter = new XinDaHuiAdapter(this, detailLoader.list, mediaId);
        }
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return defaultScrollListener;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void loadFirstPage() {
        // Skipped in the empty state, while onRefresh and onRetry below load regardless.
        if (!isEmptyState()) {
            detailLoader.load(createDetailCallback(true));
        }
    }

    @Override
    protected void loadNextPage() {
        // false marks a next-page load rather than a refresh.
        detailLoader.loadMore(createDetailCallback(false));
    }

    @Override
    public void onRefresh() {
        detailLoader.load(createDetailCallback(true));
    }

    @Override
    public void onRetry() {
        detailLoader.load(createDetailCallback(true));
    }

    // 绑定标题栏
    final void bindTitle() {
        if (media == null) {
            return;
        }

        // An empty subject leaves the existing title text.
        if (!TextUtils.isEmpty(media.subject)) {
            titleText.setText(media.subject);
        }

        shareButton.setOnClickListener(new XinDaHuiShareClickListener(this));
    }


    protected void initHeaderView() {
        // Keeps references to the header's views so bindDetail can fill them later.
        View headerView = inflater.inflate(R.layout.xindahui_head_lay, null);
        descText = (TextView) headerView.findViewById(R.id.media_desc_txt);
        topImage = (FitImageView) headerView.findViewById(R.id.top_pic);
        recommendLayout = headerView.findViewById(R.id.user_recommend_lay);
        avatarView = (CYZSDraweeView) headerView.findViewById(R.id.user_avatar);
        authIcon = (ImageView) headerView.findViewById(R.id.auth_icon);
        userNameText = (TextView) headerView.findViewById(R.id.user_name);
        followLayout = headerView.findViewById(R.id.follow_lay);
        couponsLayout = (LinearLayout) headerView.findViewById(R.id.xindahui_head_coupons_lay);

        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pullRefresh.getRefreshableView().addHeaderView(headerView);
    }


    public void bindDetail(CYZSMediaDetail detail) {
        //如果数据等于空，则直接返回，不进行绑定
        if (detail == null || media == null) {
            return;
        }

        // 展示图片
        if (!TextUtils.isEmpty(media.briefImage)) {
            topImage.setVisibility(View.VISIBLE);
            // The image height follows the width-to-height ratio of briefImageWidth and
            // briefImageHeight at full screen width.
            topImage.setWidthFromRatio(AppContext.getScreenWidth(), media.briefImageWidth, media.briefImageHeight);
            ImageLoadUtils.loadImageWithHolder(media.briefImage, topImage, null);
        } else {
            topImage.setVisibility(View.GONE);
        }

        // 描述
        if (!TextUtils.isEmpty(media.content)) {
            descText.setVisibility(View.VISIBLE);
            descText.setText(media.content);
        } else {
            descText.setVisibility(View.GONE);
        }

        // 推荐人信息
        if (detail.recommendUser != null && !CYZSUser.isCYZSUser(detail.recommendUser.userId)) {
            recommendLayout.setVisibility(View.VISIBLE);

            ImageLoadUtils.loadImage(detail.recommendUser.avatar, avatarView);
            avatarView.setOnClickListener(new AvatarClickListener(this, detail));

            // The badge is visible only for brandAuth 1.
            authIcon.setVisibility(detail.recommendUser.brandAuth == 1 ? View.VISIBLE : View.GONE);

            // A null name becomes an empty string so the view does not keep the previous text.
            userNameText.setText(detail.recommendUser.userName == null ? "" : detail.recommendUser.userName);

            // 关注
            FollowHelper.bindFollow(this, followLayout, detail.recommendUser.userId, detail.recommendUser.isFollowed,
                    detail.recommendUser.isFans, new FollowStateListener(this, detail), null);
        } else {
            recommendLayout.setVisibility(View.GONE);
        }

        // The coupon row is left untouched when there are no coupons.
        if (couponsLayout != null && media.coupons != null) {
            bindCoupons(couponsLayout, media.coupons);
        }
    }

    private void onDetailLoaded(CYZSMediaDetail detail) {
        if (detail != null) {
            media = detail.media;
            // An existing adapter means initHeaderView has already run, so the header views
            // bindDetail writes to are in place.
            if(adapter != null){
                bindDetail(detail);
            }
        }
    }

    // 绑定优惠券
    private void bindCoupons(LinearLayout bar, CYZSCoupons coupons) {
        // couponList must not be null, since its size is read directly.
        ArrayList<Coupon> couponList = coupons.couponList;

        // Old cards are removed first, so binding again replaces the row instead of adding to it.
        bar.removeAllViews();

        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-1, (int) resources.getDimension(R.dimen.coupon_item_height));
        itemParams.setMargins(0, (int) resources.getDimension(R.dimen.coupon_item_top_mar), 0, 0);

        for (int i = 0; i < couponList.size(); ++i) {
            Coupon coupon = couponList.get(i);
            ThemeCouponItemView itemView = new ThemeCouponItemView(this);

            StringBuffer rightTopNumSb = new StringBuffer("满" + coupon.reachPrice + "元使用");
            SpannableString leftNumSb = new SpannableString("￥" + coupon.favorablePrice);
            // The span runs from index 1, so only the amount after the currency sign is drawn 1.5
            // times larger. For example, a favorablePrice of 20 gives "￥20", with "20" enlarged.
            leftNumSb.setSpan(new RelativeSizeSpan(1.5f), 1, leftNumSb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            StringBuffer rightBottomMoneySb = new StringBuffer("有效日期：");
            // Start and end times are in seconds and become milliseconds for Date; the long
            // literal keeps the product from overflowing int.
            long start = coupon.startTime * 1000L;
            long end = coupon.endTime * 1000L;
            Date d = new Date();
            // Dates are formatted in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            d.setTime(start);
            rightBottomMoneySb.append(sdf.format(d)).append(" - ");
            d.setTime(end);
            rightBottomMoneySb.append(sdf.format(d));

            int bgResId = 0;
            int colorId = 0;
            // The style cycles every three cards: index 0 gets yellow with bg1, 1 red with bg2, 2
            // blue with bg3, and 3 starts again at yellow. A non-negative i always hits one of the
            // three cases.
            int flag = i % 3;
            switch (flag) {
                case 0:
                    bgResId = R.drawable.coupon_select_bg1;
                    colorId = R.color.media_coupon_yellow_color;
                    break;
                case 1:
                    bgResId = R.drawable.coupon_select_bg2;
                    colorId = R.color.media_coupon_red_color;
                    break;
                case 2:
                    bgResId = R.drawable.coupon_select_bg3;
                    colorId = R.color.media_coupon_blue_color;
                    break;
            }
            itemView.setData(rightTopNumSb.toString(), leftNumSb, rightBottomMoneySb.toString(), colorId, bgResId);
            itemView.setOnClickListener(new CouponClickListener(this, coupon));
            bar.addView(itemView, itemParams);
        }
    }

    private DataCallback<CYZSMediaDetail> createDetailCallback(final boolean isRefresh) {
        // isRefresh is true for first-page, refresh and retry loads and false for loadMore.
        return new DetailCallback(this, isRefresh);
    }

    @Override
    public boolean handleBack() {
        boolean bool = true;
        // When the page was opened with the back flag, back launches ThemeActivity and returns
        // false instead of delegating to the base back handling.
        if (backToNewsList) {
            ThemeActivity.launch(this, backToNewsList);
            bool = false;
        } else {
            bool = super.handleBack();
        }
        return bool;
    }

    @Override
    public void onStopPage() {
        super.onStopPage();
    }

    public static void launch(Context context, String mediaId) {
        // An empty or null id starts nothing; without the back-flag extra, onCreate reads false.
        if (!TextUtils.isEmpty(mediaId)) {
            Intent intent = new Intent(context, XinDaHuiDetailActivity.class);
            intent.putExtra("extra_mediaId", mediaId);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到详情页
     */
    public static void launch(Context context, String mediaId, boolean fromPush) {
        // Same as the two-argument launch, plus the flag that sends back to ThemeActivity.
        if (!TextUtils.isEmpty(mediaId)) {
            Intent intent = new Intent(context, XinDaHuiDetailActivity.class);
            intent.putExtra("extra_mediaId", mediaId);
            intent.putExtra("cyzs_back_news_list", fromPush);
            context.startActivity(intent);
        }
    }
}
