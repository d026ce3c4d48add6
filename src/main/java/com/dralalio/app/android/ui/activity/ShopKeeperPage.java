/*
 * Shows a shop owner's page: a profile header, entry rows for goods, coupons, broadcasts and a
 * forum, a column of image banners, and a sticky tab strip above a ViewPager of tab fragments.
 * onCreate reads the owner id and source page id from the launch intent, binds the views in
 * ensureDelegate, then loadUserInfo hides the content and asks DataController for the user with a
 * UserInfoCallback that holds this page. The refresh methods read the owner from the user field
 * and the coupons from the coupons list, and refreshUi runs them through a runnable posted to the
 * UI thread. The tab strip is driven by tabIndexes, which maps pager positions to tab ids 1 to 4,
 * with selectTab styling the strip and currentTab remembering the id it last applied. Each entry
 * row picks its divider from the visibility of the rows above it, so the order in which rows are
 * refreshed changes which dividers show.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.CYZSUser.ShopkeeperBanner;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.controller.CouponController;
import com.dralalio.app.android.controller.DataController;
import com.dralalio.app.android.ui.CYZSShareViewChooser;
import com.dralalio.app.android.ui.fragment.ScrollPositionListener;
import com.dralalio.app.android.ui.fragment.ShopKeeperTabFragment;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.util.BitmapDecoder;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.NumberUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSTitleView;
import com.dralalio.app.android.widget.CouponDialog;
import com.dralalio.app.android.widget.CouponListener;
import com.dralalio.app.android.widget.ShareBackListener;
import com.dralalio.app.android.widget.StickyNavLayout;

import java.util.ArrayList;

/**
 * 店铺首页
 * <p/>
 * 〈Shop Keeper〉
 */
public class ShopKeeperPage extends BaseActivity implements ScrollPositionListener, ShareBackListener {


    /**
     * Tab fragments keyed by ViewPager position; onTabPageSelected looks them up by the selected
     * position and getFragmentShareText by the position found through getTabPosition, and a
     * missing entry just yields null, which both callers skip.
     */
    public SparseArray<ShopKeeperTabFragment> pageFragments = new SparseArray<>();

    /**
     * Id (1 to 4) of the tab currently styled as selected; starting at 0 matches no tab, so the
     * first selectTab(1) from initTabs applies its styling.
     */
    private int currentTab = 0;

    /**
     * Maps ViewPager position to tab id: positions 0, 1 and 2 go to ids 1, 2 and 3, and position 3
     * goes to id 4 only when initTabs enables the fourth tab. Its size bounds which positions
     * onTabPageSelected accepts.
     */
    SparseIntArray tabIndexes = new SparseIntArray();
    /**
     * 优惠劵列表
     */
    public ArrayList<Coupon> coupons = new ArrayList<Coupon>();

    public CouponDialog pageHelper;

    /**
     * Scroll container holding the header and the pager; loadUserInfo hides it while loading, and
     * onTabPageSelected checks and resets whether its top part is hidden.
     */
    StickyNavLayout stickyNavLayout;

    /**
     * 返回店铺顶端
     */
    View scrollToTopBtn, couponLay, divider1, requestBadLay;

    ViewPager viewPager;

    FragmentManager fragmentManager;

    private ImageView userImgBg, authIcon, backBtn;
    private CYZSDraweeView userAvatar;
    private TextView userName, fansCountTxt, likedCountTxt, userRate, userLocation, userDesTv;
    TextView followTxt;
    private CYZSTitleView titleView;
    private View  divider2,divider3, divider4, broadcastLay, forumLay, stickyIndicatorLay, userDesLay, userNameLay, goodsLay, firstSwitchLay, secondLine, fourthLine, fourthSwitchLay,
            secondSwitchLay, thirdSwitchLay, cartNewsImg, firstLine, thirdLine, contactSellerLay, followLay;
    private LinearLayout bannerLay;
    private TextView firstTxt, secondTxt, thirdTxt, fourthTxt;

    private ImageView thirdUpImg, fourthDownImg;

    /**
     * Owner id from the "cyzs_userid" extra; passed to the user-info request and to the share
     * view.
     */
    String userId;


    /**
     * The loaded owner. refreshUserInfo and refreshBanners check it for null, while initTabs,
     * refreshGoodsEntry, the entry-row methods and shareUser read it without a check and so must
     * run only after it is set.
     */
    CYZSUser user;

    /**
     * Read from the "cyzs_back_news_list" extra, false when the extra is absent.
     */
    private boolean backToNewsList;

    /**
     * Created lazily by fetchCoupon on its first call and kept for later calls.
     */
    private CouponController couponController;


    /** 关注用户广播接收 */
    private BroadcastReceiver followReceiver = new FollowReceiver(this);

    /**
     * Id of the page that opened this one, from the "fromPageId" extra (0 when absent); copied
     * into AppContext.currentPageId on create and on each resume, and passed to the user-info
     * request.
     */
    public int fromPageId;

    /**
     * Extras are read before setContentView, but ensureDelegate must run after it because it looks
     * up views in that layout, and loadUserInfo must follow ensureDelegate because it touches
     * stickyNavLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userId = intent.getStringExtra("cyzs_userid");
        backToNewsList = intent.getBooleanExtra("cyzs_back_news_list", false);
        fromPageId = intent.getIntExtra("fromPageId", 0);
        AppContext.currentPageId = fromPageId;
        setContentView(R.layout.shop_keeper_lay);
        ensureDelegate();
        fragmentManager = getSupportFragmentManager();
        loadUserInfo();

        // Listens for the "cyzs_follow_user" action through the application-context holder;
        // onDestroy unregisters the same receiver through the same holder, so registration and
        // removal pair up over the page's lifetime.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cyzs_follow_user");
        AppContextHolder.getInstance().registerReceiver(followReceiver, intentFilter);

    }

    private void showMessage(String msg) {
        ImageLoadUtils.showToast(msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (followReceiver != null)
            AppContextHolder.getInstance().unregisterReceiver(followReceiver);
    }

    /**
     * Writing currentPageId again on each resume points the shared page id back at this page's
     * source after returning from another page that may have changed it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AppContext.currentPageId = fromPageId;
    }

    /**
     * Title-bar callbacks from ShareBackListener: share goes to shareUser and back goes to the
     * base activity's goBack.
     */
    @Override
    public void shareClick(View v) {
        shareUser();
    }

    @Override
    public void backClick(View v) {
        goBack(v);
    }

    /**
     * Binds the views the page uses and attaches their listeners; it must run after setContentView
     * and before any refresh method, since the later methods use the fields set here.
     */
    protected void ensureDelegate() {
        scrollToTopBtn = findViewById(R.id.scroll_to_top);
        stickyNavLayout = (StickyNavLayout) findViewById(R.id.content_view);
        stickyNavLayout.setOnOffsetChangedListener(new StickyNavScrollListener(this));
        scrollToTopBtn.setOnClickListener(new ScrollToTopListener(this));
        titleView = (CYZSTitleView) findViewById(R.id.shop_keeper_title);
        titleView.bindStickyNavLayout(stickyNavLayout);
        titleView.setOnTitleClickListener(this);
        userImgBg = (ImageView) findViewById(R.id.user_img_bg);
        userAvatar = (CYZSDraweeView) findViewById(R.id.user_avatar);
        authIcon = (ImageView) findViewById(R.id.auth_icon);
        userName = (TextView) findViewById(R.id.user_name);
        fansCountTxt = (TextView) findViewById(R.id.fans_count_txt);
        likedCountTxt = (TextView) findViewById(R.id.liked_count_txt);
        userRate = (TextView) findViewById(R.id.user_rate);
        userLocation = (TextView) findViewById(R.id.user_location);
        userDesTv = (TextView) findViewById(R.id.user_des_tv);
        userDesLay = findViewById(R.id.user_des_lay);
        userNameLay = findViewById(R.id.user_name_lay);
        followLay = findViewById(R.id.follow_lay);
        followTxt = (TextView) findViewById(R.id.follow_tv);
        contactSellerLay = findViewById(R.id.contact_seller);
        goodsLay = findViewById(R.id.goods_lay);
        couponLay = findViewById(R.id.coupon_lay);
        broadcastLay = findViewById(R.id.broadcast_lay);
        forumLay = findViewById(R.id.forum_lay);
        bannerLay = (LinearLayout) findViewById(R.id.banner_lay);
        divider1 = findViewById(R.id.line1);
        divider2 = findViewById(R.id.line2);
        divider3 = findViewById(R.id.line3);
        divider4 = findViewById(R.id.line4);
        stickyIndicatorLay = findViewById(R.id.sticky_layout_indicator);
        // These are looked up inside the sticky tab strip rather than the whole window, so the ids
        // resolve to the strip's own back button, cart icon, switches, labels, underlines and
        // arrows.
        backBtn = (ImageView) stickyIndicatorLay.findViewById(R.id.back);
        cartNewsImg = stickyIndicatorLay.findViewById(R.id.cart_news_img);
        firstSwitchLay = stickyIndicatorLay.findViewById(R.id.first_switch_lay);
        secondSwitchLay = stickyIndicatorLay.findViewById(R.id.second_switch_lay);
        thirdSwitchLay = stickyIndicatorLay.findViewById(R.id.third_switch_lay);
        fourthSwitchLay = stickyIndicatorLay.findViewById(R.id.fourth_switch_lay);
        firstTxt = (TextView) stickyIndicatorLay.findViewById(R.id.first_txt);
        secondTxt = (TextView) stickyIndicatorLay.findViewById(R.id.second_txt);
        thirdTxt = (TextView) stickyIndicatorLay.findViewById(R.id.third_txt);
        fourthTxt = (TextView) stickyIndicatorLay.findViewById(R.id.fourth_txt);
        firstLine = stickyIndicatorLay.findViewById(R.id.first_line);
        secondLine = stickyIndicatorLay.findViewById(R.id.second_line);
        thirdLine = stickyIndicatorLay.findViewById(R.id.third_line);
        fourthLine = stickyIndicatorLay.findViewById(R.id.fourth_line);
        thirdUpImg = (ImageView) stickyIndicatorLay.findViewById(R.id.third_up);
        fourthDownImg = (ImageView) stickyIndicatorLay.findViewById(R.id.fourth_down);
        viewPager = (ViewPager) findViewById(R.id.sticky_layout_viewpager);
        // The page change listener from reportPageDuration is added once here, for the life of the
        // pager.
        viewPager.addOnPageChangeListener(reportPageDuration());

        requestBadLay = findViewById(R.id.request_bad);
        // The reload button inside the error layout is wired to a ReloadListener holding this
        // page.
        requestBadLay.findViewById(R.id.reload).setOnClickListener(new ReloadListener(this));

        firstSwitchLay.setOnClickListener(new FirstSwitchListener(this));
        secondSwitchLay.setOnClickListener(new SecondSwitchListener(this));
        thirdSwitchLay.setOnClickListener(new ThirdSwitchListener(this));
        fourthSwitchLay.setOnClickListener(new FourthSwitchListener(this));
        cartNewsImg.setOnClickListener(new CartNewsListener(this));
    }

    /**
     * Shows the loading state and hides the content with INVISIBLE, which keeps its layout space,
     * before starting the request; the reply goes to a UserInfoCallback holding this page.
     */
    final void loadUserInfo() {
        showLoading();
        stickyNavLayout.setVisibility(View.INVISIBLE);
        DataController.getInstance(AppContext.instance).getUserInfo(userId, 0, fromPageId, new UserInfoCallback(this));
    }


    /**
     * Posts the redraw through runOnUiThread, so it can be called from a thread other than the
     * main one; on the main thread the runnable runs at once.
     */
    final void refreshUi() {
        runOnUiThread(new RefreshUiRunnable(this));
    }


    /**
     * Fills the goods row's badge and shows or hides the broadcast and forum rows. The badge
     * reuses the row's shopkeeper_coupon_one view, restyled with no background and 12sp purple
     * text. The badge reads the ownerInfo argument while the row checks read user.ownerInfo, so
     * user and its ownerInfo must both be set.
     */
    private void applyOwnerInfo(CYZSUser.OwnerInfo ownerInfo) {
        TextView newImgMark = (TextView) goodsLay.findViewById(R.id.shopkeeper_coupon_one);
        if (!TextUtils.isEmpty(ownerInfo.newGoodsTip)) {
            newImgMark.setVisibility(View.VISIBLE);
            BundleUtils.setBackground(newImgMark, null);
            newImgMark.setTextSize(12);
            newImgMark.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
            newImgMark.setText(ownerInfo.newGoodsTip);
        } else {
            newImgMark.setVisibility(View.GONE);
        }
        // The broadcast row needs both the permission flag equal to 1 and a non-zero count;
        // otherwise the row and divider2 are hidden together.
        if (user.ownerInfo.canBroadcast == 1 && user.ownerInfo.broadcastCount != 0) {
            showBroadcastEntry();
        } else {
            divider2.setVisibility(View.GONE);
            broadcastLay.setVisibility(View.GONE);
        }
        // The forum row appears only for a positive thread count; with 0 or a negative count it
        // and divider3 are hidden.
        if (user.ownerInfo.forumThreadCount > 0) {
            showForumEntry();
        } else {
            divider3.setVisibility(View.GONE);
            forumLay.setVisibility(View.GONE);
        }
    }

    /**
     * Requests owner details for the given id; the reply goes to an OwnerInfoCallback holding this
     * page.
     */
    private void fetchOwnerInfo(String userId) {
        DataController.getInstance(this).getOwnerInfo(userId, 0, new OwnerInfoCallback(this));
    }

    /**
     * Builds the coupon controller from the base context on the first call and reuses it
     * afterwards, then asks for the shop's coupons with a CouponCallback bound to this page.
     */
    private void fetchCoupon(String userId) {
        if (couponController == null) {
            couponController = CouponController.getInstance(AppContext.baseContext);
        }
        couponController.getShopCoupons(userId, new CouponCallback(this));
    }


    /**
     * Returns a new CouponListener bound to this page on each call.
     */
    final CouponListener createScrollListener() {
        return new CouponListenerImpl(this);
    }

    /**
     * Rebuilds the banner column from user.banners: it clears old views first so repeated calls do
     * not stack banners, then adds an optional title and one image block per banner. With a null
     * user or null list nothing changes; with an empty list the column and divider4 are hidden.
     */
    final void refreshBanners() {
        if (user != null && user.banners != null) {
            int bannerSize = user.banners.size();
            bannerLay.removeAllViews();
            if (bannerSize > 0) {
                bannerLay.setVisibility(View.VISIBLE);
                for (int i = 0; i < bannerSize; i++) {
                    // first is true only for the first banner and is cleared once a title is
                    // added. A title at the top gets a 5dp top margin instead of 15dp, and any
                    // image block that is not the first view in the column gets a 5dp top margin,
                    // including one right under the first title.
                    boolean first = i == 0;
                    ShopkeeperBanner banner = user.banners.get(i);
                    int type = banner.type;
                    String title = banner.title;
                    ArrayList<CYZSImage> images = banner.images;
                    if (!TextUtils.isEmpty(title)) {
                        bannerLay.addView(createTitleView(title, first));
                        first = false;
                    }
                    // The type picks the layout and the least number of images needed: type 1
                    // needs one, type 2 two and type 3 three; a banner with too few images shows
                    // only its title. Any other type is drawn as a single image.
                    switch (type) {
                        case 1:
                            if (images.size() >= 1) {
                                View singleImg = createImageBlock(images, type, first);
                                if (singleImg != null) {
                                    bannerLay.addView(singleImg);
                                }
                            }
                            break;
                        case 2:
                            if (images.size() >= 2) {
                                View twoImg = createImageBlock(images, type, first);
                                if (twoImg != null) {
                                    bannerLay.addView(twoImg);
                                }
                            }
                            break;
                        case 3:
                            if (images.size() >= 3) {
                                View threeImg = createImageBlock(images, type, first);
                                if (threeImg != null) {
                                    bannerLay.addView(threeImg);
                                }
                            }
                            break;
                        default:
                            if (images.size() >= 1) {
                                View defaultImg = createImageBlock(images, 1, first);
                                if (defaultImg != null) {
                                    bannerLay.addView(defaultImg);
                                }
                            }
                            break;
                    }
                }
                // divider4 shows whenever at least one banner exists, even if every block was
                // skipped for lacking images.
                divider4.setVisibility(View.VISIBLE);
            } else {
                bannerLay.setVisibility(View.GONE);
                divider4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one banner row from the first one to three images and returns null for a type other
     * than 1, 2 or 3. Widths come from the screen width less fixed dp allowances, and heights keep
     * the first image's aspect ratio using integer division.
     */
    private View createImageBlock(ArrayList<CYZSImage> images, int type, boolean first) {
        View result = null;
        if (type == 1) {
            CYZSDraweeView singleImg = new CYZSDraweeView(this);
            final CYZSImage image = images.get(0);
            // Only an image with positive width and height gets sized and loaded; otherwise the
            // view is returned with no layout params and no image but still clickable. Example: a
            // 1080px screen where 20dp is 60px gives width 1020, and a 750x500 image gets height
            // 1020*500/750 = 680. The -1 width is MATCH_PARENT.
            if (image.width > 0 && image.height > 0) {
                LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(-1, (AppContext.getScreenWidth() - ScreenUtils.dpToPx(20)) * image.height / image.width);
                singleImg.setLayoutParams(imgParam);
                // Setting the margin after setLayoutParams still takes effect because the new,
                // unattached view holds this same params object.
                if (!first) {
                    imgParam.topMargin = ScreenUtils.dpToPx(5);
                }
                ImageLoadUtils.loadImageSized(image.image, singleImg, 600);
            }
            singleImg.setOnClickListener(new SingleImageClickListener(this, image));
            result = singleImg;
        } else {
            // Rows of two or three images sit in a horizontal container that is MATCH_PARENT wide
            // and WRAP_CONTENT tall (-1, -2).
            LinearLayout container = new LinearLayout(this);
            container.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(-1, -2);
            if (!first) {
                containerParam.topMargin = ScreenUtils.dpToPx(5);
            }
            container.setLayoutParams(containerParam);
            if (type == 2) {
                final CYZSImage leftImg = images.get(0);
                final CYZSImage rightImg = images.get(1);
                // If the left image lacks a size, neither image is added and the empty container
                // is returned.
                if (leftImg.width > 0 && leftImg.height > 0) {
                    CYZSDraweeView leftImgView = new CYZSDraweeView(this);
                    CYZSDraweeView rightImgView = new CYZSDraweeView(this);
                    // Two equal columns share the screen less 25dp, that is the 20dp allowance
                    // plus one 5dp gap set as the left view's right margin. Example: 1080px at 3x
                    // gives (1080-75)/2 = 502px each; a 400x600 left image makes both views
                    // 502*600/400 = 753px tall, since the right view reuses the left image's
                    // ratio.
                    int width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(25)) / 2;
                    int height = width * leftImg.height / leftImg.width;
                    LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(width, height);
                    itemParam.rightMargin = ScreenUtils.dpToPx(5);
                    leftImgView.setLayoutParams(itemParam);
                    ImageLoadUtils.loadImageSized(leftImg.image, leftImgView, 400);
                    leftImgView.setOnClickListener(new LeftImageClickListener(this, leftImg));
                    container.addView(leftImgView);
                    LinearLayout.LayoutParams itemParam2 = new LinearLayout.LayoutParams(width, height);
                    rightImgView.setLayoutParams(itemParam2);
                    ImageLoadUtils.loadImageSized(rightImg.image, rightImgView, 400);
                    rightImgView.setOnClickListener(new RightImageClickListener(this, rightImg));
                    container.addView(rightImgView);
                }
                result = container;
            } else if (type == 3) {
                final CYZSImage leftImg = images.get(0);
                final CYZSImage middleImg = images.get(1);
                final CYZSImage rightImg = images.get(2);
                if (leftImg.width > 0 && leftImg.height > 0) {
                    CYZSDraweeView leftImgView = new CYZSDraweeView(this);
                    CYZSDraweeView middleImgView = new CYZSDraweeView(this);
                    CYZSDraweeView rightImgView = new CYZSDraweeView(this);
                    // Three columns share the screen less 30dp, the 20dp allowance plus two 5dp
                    // gaps. Example: at 1080px and 3x, (1080-90)/3 = 330px each; a square left
                    // image makes all three 330px tall.
                    int width = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(30)) / 3;
                    int height = width * leftImg.height / leftImg.width;
                    LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(width, height);
                    itemParam.rightMargin = ScreenUtils.dpToPx(5);
                    leftImgView.setLayoutParams(itemParam);
                    ImageLoadUtils.loadImageSized(leftImg.image, leftImgView, 400);
                    leftImgView.setOnClickListener(new FirstImageClickListener(this, leftImg));
                    container.addView(leftImgView);
                    LinearLayout.LayoutParams itemParam2 = new LinearLayout.LayoutParams(width, height);
                    itemParam2.rightMargin = ScreenUtils.dpToPx(5);
                    // The middle view is given the left view's params object, which carries the
                    // 5dp right margin, so the left and middle views share one LayoutParams
                    // instance.
                    middleImgView.setLayoutParams(itemParam);
                    ImageLoadUtils.loadImageSized(middleImg.image, middleImgView, 400);
                    middleImgView.setOnClickListener(new SecondImageClickListener(this, middleImg));
                    container.addView(middleImgView);
                    rightImgView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                    ImageLoadUtils.loadImageSized(rightImg.image, rightImgView, 400);
                    rightImgView.setOnClickListener(new ThirdImageClickListener(this, rightImg));
                    container.addView(rightImgView);
                }
                result = container;
            }
        }
        return result;
    }

    /**
     * Banner title: 16sp dark gray text with font padding off, 5dp left and bottom margins, and a
     * top margin of 5dp when it opens the column or 15dp to separate it from the banner above.
     */
    private View createTitleView(String title, boolean first) {
        LinearLayout.LayoutParams titleTxtParam = new LinearLayout.LayoutParams(-1, -2);
        titleTxtParam.topMargin = first ? ScreenUtils.dpToPx(5) : ScreenUtils.dpToPx(15);
        titleTxtParam.leftMargin = ScreenUtils.dpToPx(5);
        titleTxtParam.bottomMargin = ScreenUtils.dpToPx(5);
        TextView result = new TextView(this);
        result.setText(title);
        result.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
        result.setTextSize(16);
        result.setIncludeFontPadding(false);
        result.setLayoutParams(titleTxtParam);
        return result;
    }

    /**
     * 刷新商品入口
     */
    final void refreshGoodsEntry() {
        // Fills the goods row's label and its count from user.goodsCount; whether the row is shown
        // is left to initTabs.
        TextView nameTxt = (TextView) goodsLay.findViewById(R.id.item_name);
        nameTxt.setText(R.string.all_goods);
        TextView goodsCountTxt = (TextView) goodsLay.findViewById(R.id.item_count);
        goodsCountTxt.setText(user.goodsCount + "");

        goodsLay.setOnClickListener(new GoodsClickListener(this));

    }

    /**
     * divider2 separates the broadcast row from a row above it, so it hides when both the goods
     * and coupon rows are gone; it reads their current visibility, so those rows must be settled
     * before this runs.
     */
    private void showBroadcastEntry() {
        if (goodsLay.getVisibility() == View.GONE && couponLay.getVisibility() == View.GONE) {
            divider2.setVisibility(View.GONE);
        } else {
            divider2.setVisibility(View.VISIBLE);
        }
        broadcastLay.setVisibility(View.VISIBLE);
        TextView broadcastNameTxt = (TextView) broadcastLay.findViewById(R.id.item_name);
        broadcastNameTxt.setText(R.string.discovery_item_broadcast);
        TextView broadcastCountTxt = (TextView) broadcastLay.findViewById(R.id.item_count);
        broadcastCountTxt.setText(user.ownerInfo.broadcastCount + "");
        TextView newBroadcastTipTxt = (TextView) broadcastLay.findViewById(R.id.shopkeeper_coupon_one);
        if (!TextUtils.isEmpty(user.ownerInfo.newBroadcastTip)) {
            newBroadcastTipTxt.setVisibility(View.VISIBLE);
            BundleUtils.setBackground(newBroadcastTipTxt, null);
            newBroadcastTipTxt.setTextSize(12);
            newBroadcastTipTxt.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
            newBroadcastTipTxt.setText(user.ownerInfo.newBroadcastTip);
        } else {
            newBroadcastTipTxt.setVisibility(View.GONE);
        }
        broadcastLay.setOnClickListener(new BroadcastClickListener(this));
    }

    /**
     * Same rule one row further down: divider3 hides only when the goods, coupon and broadcast
     * rows are all gone.
     */
    private void showForumEntry() {
        if (goodsLay.getVisibility() == View.GONE && couponLay.getVisibility() == View.GONE && broadcastLay.getVisibility() == View.GONE) {
            divider3.setVisibility(View.GONE);
        } else {
            divider3.setVisibility(View.VISIBLE);
        }
        forumLay.setVisibility(View.VISIBLE);
        TextView forumNameTxt = (TextView) forumLay.findViewById(R.id.item_name);
        forumNameTxt.setText(R.string.shopkeeper_cyzs_forum);
        TextView forumCountTxt = (TextView) forumLay.findViewById(R.id.item_count);
        forumCountTxt.setText(user.ownerInfo.forumThreadCount + "");
        // This view holds the forum row's new-thread tip and is styled like the goods badge.
        TextView newBroadcastTipTxt = (TextView) forumLay.findViewById(R.id.shopkeeper_coupon_one);
        if (!TextUtils.isEmpty(user.ownerInfo.newForumThreadTip)) {
            newBroadcastTipTxt.setVisibility(View.VISIBLE);
            BundleUtils.setBackground(newBroadcastTipTxt, null);
            newBroadcastTipTxt.setTextSize(12);
            newBroadcastTipTxt.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
            newBroadcastTipTxt.setText(user.ownerInfo.newForumThreadTip);
        } else {
            newBroadcastTipTxt.setVisibility(View.GONE);
        }
        forumLay.setOnClickListener(new ForumClickListener(this));
    }

    /**
     * 刷新优惠券入口
     */
    final void refreshCouponEntry() {
        // divider1 follows the goods row's visibility, so this reads the state initTabs leaves;
        // the coupon row itself is made visible on every call.
        if (goodsLay.getVisibility() == View.VISIBLE) {
            divider1.setVisibility(View.VISIBLE);
        } else {
            divider1.setVisibility(View.GONE);
        }
        couponLay.setVisibility(View.VISIBLE);
        TextView nameTxt = (TextView) couponLay.findViewById(R.id.item_name);
        nameTxt.setText(R.string.my_page_coupon);
        TextView couponOne = (TextView) couponLay.findViewById(R.id.shopkeeper_coupon_one);
        TextView couponTwo = (TextView) couponLay.findViewById(R.id.shopkeeper_coupon_two);
        TextView couponThree = (TextView) couponLay.findViewById(R.id.shopkeeper_coupon_three);
        View couponLineOne = couponLay.findViewById(R.id.shopkeeper_coupon_line_one);
        View couponLineTwo = couponLay.findViewById(R.id.shopkeeper_coupon_line_two);
        TextView couponCountTxt = (TextView) couponLay.findViewById(R.id.item_count);
        // Shows up to three coupons: size 1 binds one slot, size 2 binds two plus the first
        // separator, and any other size takes the default branch, binding the first three with
        // both separators. With 5 coupons, three are shown while the count text reads 5.
        int couponSize = coupons.size();
        //显示条数
        switch (couponSize) {
            case 1:
                bindCoupon(coupons.get(0), couponOne);
                break;
            case 2:
                couponLineOne.setVisibility(View.VISIBLE);
                bindCoupon(coupons.get(0), couponOne);
                bindCoupon(coupons.get(1), couponTwo);
                break;
            default:
                couponLineOne.setVisibility(View.VISIBLE);
                couponLineTwo.setVisibility(View.VISIBLE);
                bindCoupon(coupons.get(0), couponOne);
                bindCoupon(coupons.get(1), couponTwo);
                bindCoupon(coupons.get(2), couponThree);
                break;
        }
        couponCountTxt.setText(couponSize + "");
        couponLay.setOnClickListener(new CouponClickListener(this));
    }

    /**
     * 绑定优惠券数据
     *
     * @param coupon 优惠券数据
     * @param tv     优惠券TextView
     */
    private void bindCoupon(Coupon coupon, TextView tv) {
        // Makes the slot visible and tags it with the coupon's definitionId, so the view carries
        // which coupon it shows.
        tv.setVisibility(View.VISIBLE);
        tv.setTag(coupon.definitionId);

        // Type 1 coupons render their reachPrice and favorablePrice through discount_content1;
        // every other type shows a single price through discount_content2.
        if (coupon.type == 1) {
            tv.setText(resources.getString(R.string.discount_content1, coupon.reachPrice, coupon.favorablePrice));
        } else {
            tv.setText(resources.getString(R.string.discount_content2, coupon.price));
        }
        // Status 2 turns the text gray; other statuses leave the color as the layout set it, and
        // nothing here sets it back.
        if (coupon.status == 2) {
            tv.setTextColor(getResources().getColor(R.color.cyzs_gray_999999));
        }
    }


    /**
     * Fills the header from user and wires its click targets; with a null user it does nothing.
     * The follow click listener gets the FollowCallback created right before it, so follow results
     * report through that callback.
     */
    final void refreshUserInfo() {
        if (user != null) {
            userName.setText(TextUtils.isEmpty(user.userNickName) ? "" : user.userNickName);
            // The verification badge shows only when brandAuth equals 1.
            authIcon.setVisibility(1 == user.brandAuth ? View.VISIBLE : View.GONE);
            // The blurred background and the avatar both load from userAvatarUrl; 50 is passed to
            // loadBlurBitmap as is.
            BitmapDecoder.loadBlurBitmap(this, userImgBg, user.userAvatarUrl, 50);
            ImageLoadUtils.loadImage(user.userAvatarUrl, userAvatar);
            userAvatar.setOnClickListener(new AvatarClickListener(this));
            fansCountTxt.setText(user.fansCount + "");
            likedCountTxt.setText(user.likeCount + "");
            if (!TextUtils.isEmpty(user.location)) {
                userLocation.setVisibility(View.VISIBLE);
                userLocation.setText(user.location);
            } else {
                // INVISIBLE rather than GONE keeps the location's space, so the header does not
                // shift when it is empty.
                userLocation.setVisibility(View.INVISIBLE);
            }
            userNameLay.setOnClickListener(new UserNameClickListener(this));
            userDesLay.setOnClickListener(new UserDesClickListener(this));
            if (!TextUtils.isEmpty(user.description)) {
                userDesTv.setText(user.description);
            } else {
                // An empty description falls back to a prompt string.
                userDesTv.setText(resources.getString(R.string.see_shopkeeper_detail));
            }
            // The rate is set only when ownerInfo is present: goodPercent goes through
            // NumberUtil.format with 1 and gets a percent sign appended. Without ownerInfo the
            // text keeps whatever it had.
            if(user.ownerInfo != null){
                userRate.setText(NumberUtil.format(user.ownerInfo.goodPercent.doubleValue(),1) + "%");
            }
            FollowCallback followCallback = new FollowCallback(this);
            followLay.setOnClickListener(new FollowClickListener(this, followCallback));
            updateFollowButton(user.isFollowed);
            contactSellerLay.setOnClickListener(new ContactSellerClickListener(this));
            backBtn.setOnClickListener(new BackClickListener(this));
        }
    }

    /**
     * 切换关注按钮状态
     *
     * @param isFollowed 是否关注
     */
    private void updateFollowButton(boolean isFollowed) {
        // A followed owner shows the unfollow label with no icon; otherwise the follow label gets
        // a 10dp icon on its left.
        if (isFollowed) {
            followTxt.setCompoundDrawables(null, null, null, null);
            followTxt.setText(R.string.unfollow_txt);
        } else {
            Drawable followDrawable = resources.getDrawable(R.drawable.icon_shopkeeper_follow);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set first;
            // without them the icon would have zero size.
            followDrawable.setBounds(0, 0, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
            followTxt.setCompoundDrawables(followDrawable, null, null, null);
            followTxt.setText(R.string.follow_txt);
        }
    }


    /**
     * Fills the position-to-tab map, turns on the fourth tab when the owner publishes goods or has
     * no suits, selects tab 1, and hides the goods row when there are no goods. Positions 0 to 2
     * are mapped on every call; mapping position 3 only in that case limits which pager positions
     * onTabPageSelected handles.
     */
    final void initTabs() {
        tabIndexes.put(0, 1);
        tabIndexes.put(1, 2);
        tabIndexes.put(2, 3);
        // In this branch the first three labels are replaced with default, sales and price texts
        // and the fourth switch and both arrows are shown; otherwise the labels keep the layout's
        // text.
        if (user.isGoodsPublisher || user.suitCount <= 0) {
            tabIndexes.put(3, 4);
            firstTxt.setText(R.string.default_txt);
            secondTxt.setText(R.string.sales_count);
            thirdTxt.setText(R.string.price);
            fourthSwitchLay.setVisibility(View.VISIBLE);
            thirdUpImg.setVisibility(View.VISIBLE);
            fourthDownImg.setVisibility(View.VISIBLE);
        }
        // Styling tab 1 here covers the starting page, for which ViewPager does not report a
        // selection.
        selectTab(1);
        // Hiding the goods row here matters to refreshCouponEntry, showBroadcastEntry and
        // showForumEntry, which read its visibility to choose their dividers.
        if (user.goodsCount <= 0) {
            goodsLay.setVisibility(View.GONE);
        }
    }

    /**
     * 切换标题栏与悬浮返回、购物车按钮的显示
     *
     * @param show 是否显示标题栏
     */
    void showTitleView(boolean show) {
        // Swaps the title bar with the floating back and cart buttons; INVISIBLE keeps each view's
        // space, so switching does not move the layout.
        if (show) {
            backBtn.setVisibility(View.INVISIBLE);
            cartNewsImg.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
            cartNewsImg.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Styles the strip for tab id 1 to 4: the chosen label becomes 15sp purple with its underline
     * shown and, for 3 or 4, its arrow turned pink; every other label is 14sp gray with its
     * underline hidden. Re-selecting the current id does nothing, and an id outside 1 to 4 changes
     * no styling but is still stored in currentTab.
     */
    private void selectTab(int id) {
        if (id != currentTab) {
            switch (id) {
                case 1:
                    firstTxt.setTextSize(15);
                    firstTxt.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
                    firstLine.setVisibility(View.VISIBLE);
                    secondTxt.setTextSize(14);
                    secondTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    secondLine.setVisibility(View.GONE);
                    thirdTxt.setTextSize(14);
                    thirdTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    thirdLine.setVisibility(View.GONE);
                    thirdUpImg.setImageResource(R.drawable.arrow_up_gray2);
                    fourthTxt.setTextSize(14);
                    fourthTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    fourthLine.setVisibility(View.GONE);
                    fourthDownImg.setImageResource(R.drawable.arrow_down_gray2);
                    break;
                case 2:
                    firstTxt.setTextSize(14);
                    firstTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    firstLine.setVisibility(View.GONE);
                    secondTxt.setTextSize(15);
                    secondTxt.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
                    secondLine.setVisibility(View.VISIBLE);
                    thirdTxt.setTextSize(14);
                    thirdTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    thirdLine.setVisibility(View.GONE);
                    thirdUpImg.setImageResource(R.drawable.arrow_up_gray2);
                    fourthTxt.setTextSize(14);
                    fourthTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    fourthLine.setVisibility(View.GONE);
                    fourthDownImg.setImageResource(R.drawable.arrow_down_gray2);
                    break;
                case 3:
                    firstTxt.setTextSize(14);
                    firstTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    firstLine.setVisibility(View.GONE);
                    secondTxt.setTextSize(14);
                    secondTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    secondLine.setVisibility(View.GONE);
                    thirdTxt.setTextSize(15);
                    thirdTxt.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
                    thirdLine.setVisibility(View.VISIBLE);
                    thirdUpImg.setImageResource(R.drawable.arrow_up_pink2);
                    fourthTxt.setTextSize(14);
                    fourthTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    fourthLine.setVisibility(View.GONE);
                    fourthDownImg.setImageResource(R.drawable.arrow_down_gray2);
                    break;
                case 4:
                    firstTxt.setTextSize(14);
                    firstTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    firstLine.setVisibility(View.GONE);
                    secondTxt.setTextSize(14);
                    secondTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    secondLine.setVisibility(View.GONE);
                    thirdTxt.setTextSize(14);
                    thirdTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                    thirdLine.setVisibility(View.GONE);
                    thirdUpImg.setImageResource(R.drawable.arrow_up_gray2);
                    fourthTxt.setTextSize(15);
                    fourthTxt.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
                    fourthLine.setVisibility(View.VISIBLE);
                    fourthDownImg.setImageResource(R.drawable.arrow_down_pink2);
                    break;
            }
            currentTab = id;
        }
    }


    /**
     * Opens the share view with the owner's link, name and description plus the share text of the
     * tab with id 1; it reads user without a null check.
     */
    private void shareUser() {
        CYZSShareViewChooser.showShareView(this, userId, user.shareLink, user.userNickName, user.description, getFragmentShareText(1));
    }

    /**
     * Turns a tab id into a pager position, then asks that fragment for its share text; id 1 maps
     * to position 0. A missing fragment or any exception yields an empty string.
     */
    private String getFragmentShareText(int position) {
        String shareText = "";
        try {
            ShopKeeperTabFragment shopKeeper = pageFragments.get(getTabPosition(position));
            shareText = shopKeeper != null ? shopKeeper.getShareText() : "";
        } catch (Exception e) {
        }
        return shareText;
    }

    @Override
    public void onPageDestroy() {
        // Clears the two image views' drawables by setting resource 0 when the base activity
        // reports the page being destroyed.
        authIcon.setImageResource(0);
        backBtn.setImageResource(0);
    }

    /**
     * Launch helper; its extra keys must match the ones onCreate reads, or the page gets a null
     * owner id and default values.
     */
    public static void start(Context from, String userId, int fromPageId, boolean backToNewsList) {
        Intent intent = new Intent(from, ShopKeeperPage.class);
        intent.putExtra("cyzs_userid", userId);
        intent.putExtra("cyzs_back_news_list", backToNewsList);
        intent.putExtra("fromPageId", fromPageId);
        from.startActivity(intent);
    }

    /**
     * Returns a new PageChangeListener bound to this page; ensureDelegate adds it to the pager.
     */
    protected final OnPageChangeListener reportPageDuration() {
        return new PageChangeListener(this);
    }

    /**
     * Reset to false whenever a mapped tab page is selected.
     */
    boolean pageChanging = false;

    private void onTabPageSelected(int position) {
        // Positions beyond the mapped tabs are ignored, for example position 3 when only three
        // tabs exist; otherwise the matching tab id is styled.
        if (position < tabIndexes.size()) {
            int fragmentType = tabIndexes.get(position);
            selectTab(fragmentType);
            pageChanging = false;
            ShopKeeperTabFragment fragment = pageFragments
                    .get(position);
            // If the header is showing, the new fragment is told it was selected; if the header is
            // hidden, it is brought back instead and the fragment is not told.
            if (!stickyNavLayout.isTopHidden()) {
                if (fragment != null) {
                    fragment.onTabSelected();
                }
            } else {
                stickyNavLayout.setTopHidden(false);
            }
            // The scroll-to-top button is then matched to the new fragment's scroll position.
            if (fragment != null) {
                updateScrollTopButton(fragment.getScrollPosition());
            }
        }
    }

    /**
     * Finds the pager position for a tab id. indexOfValue returns an index in key order, and the
     * keys run 0 to 3 with no gaps, so the index equals the position: id 3 gives 2. An unmapped id
     * falls back to position 0.
     */
    private int getTabPosition(int fragmentType) {
        int index = tabIndexes.indexOfValue(fragmentType);
        if (index < 0) {
            index = 0;
        }
        return index;
    }


    @Override
    public void updateScrollTopButton(int scrollY) {
        // The button shows from 11 upward: a scroll of 10 hides it and 11 shows it.
        if (scrollY >= 11) {
            scrollToTopBtn.setVisibility(View.VISIBLE);
        } else {
            scrollToTopBtn.setVisibility(View.GONE);
        }
    }
}
