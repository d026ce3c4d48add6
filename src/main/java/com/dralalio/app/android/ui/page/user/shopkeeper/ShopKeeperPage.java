/*
 * Shows a shopkeeper's profile: a header with the user's details, a column of entry rows (goods,
 * coupons, broadcast, forum, works), image banners, and a sticky tab strip above a ViewPager of
 * goods fragments. onCreate reads the intent extras, inflates the layout, finds the views in
 * initViews, then calls loadData, which hides the sticky layout and asks UserController for the
 * user through UserInfoCallback. The fetched data is shared through fields: user, coupons,
 * tabIndexMap (ViewPager position to tab page id 1–4), goodsFragments (cached by position) and
 * currentTab. Callbacks can post RefreshRunnable through refreshUi to redraw on the UI thread. A
 * local broadcast receiver for follow changes is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.Coupon;
import com.dralalio.app.android.listener.ShareBackClickListener;
import com.dralalio.app.android.controller.CouponController;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.user.shopkeeper.goods.ShopKeeperGoodsFragment;
import com.dralalio.app.android.utils.BlurImageUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.DisplayUtils;
import com.dralalio.app.android.utils.LocalBroadcastHelper;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.utils.StatusBarUtils;
import com.dralalio.app.android.utils.ViewUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSTitleView;
import com.dralalio.app.android.widget.StickyNavLayout;
import com.dralalio.app.android.widget.StickyScrollListener;
import com.dralalio.app.android.widget.StickyTabHelper;
import com.dralalio.app.android.widget.StickyPagerAdapter;

import java.util.ArrayList;

/**
 * 店长首页
 */
public class ShopKeeperPage extends BaseActivity implements ShareBackClickListener, StickyScrollListener {
    /**
     * Entry rows share one row layout; the show*Entry methods look up its item_name, item_count
     * and shopkeeper_coupon_one children by id.
     */
    private View goodsLay;
    View couponLay;
    private View broadcastLay;
    private View forumLay, workLay;
    private LinearLayout bannerLay;
    /**
     * Separator above the coupon row; showCouponEntry shows it only while the goods row is
     * visible.
     */
    View line1;
    /**
     * line2 sits above the broadcast row and line3 above the forum row; line4 follows the banner
     * area and is shown or hidden with it.
     */
    private View line2, line3, line4;
    private View stickyIndicator;
    private View firstSwitchLay, secondSwitchLay, thirdSwitchLay, fourthSwitchLay;
    /**
     * Read from the "fromPageId" extra and copied into the static AppContext.fromPageId in
     * onCreate and again in onResume.
     */
    public int fromPageId;
    private ImageView backView;
    private View cartNewsImg;
    private TextView firstTxt, secondTxt, thirdTxt, fourthTxt;
    private ImageView thirdUp, fourthDown;
    private View firstLine, secondLine, thirdLine, fourthLine;
    ViewPager viewPager;
    /**
     * Error view; its reload button is wired to ReloadClickListener in initViews.
     */
    View requestBad;
    /**
     * Null until the user info arrives. bindUserInfo, updateBanners and shareShopkeeper check for
     * null, but setupTabs, setupGoodsEntry and updateOwnerInfo dereference it directly, so they
     * may only run after it is set.
     */
    CYZSUser user;
    String userId;
    private boolean backToNewsList;
    FragmentManager fragmentManager;
    private CouponController couponController;
    View scrollToTop;
    public StickyTabHelper tabHelper;
    StickyNavLayout stickyNavLayout;//粘性控件
    private CYZSTitleView titleView;
    private ImageView bgImg;
    private CYZSDraweeView avatar;
    private ImageView authIcon;
    private TextView userName;
    private TextView fansCountTxt;
    private TextView likedCountTxt;
    private TextView userRate;
    private TextView userLocation;
    private TextView userDesTv;
    private View userDesLay;
    private View userNameLay;
    TextView followTv;
    private View followLay;
    private View contactSeller;
    /**
     * Starts at 0, which is no tab page id, so the first selectTab(1) passes the early return and
     * actually styles the strip.
     */
    private int currentTab = 0;//当前Tab的Pos

    /**
     * 用于记录需要加载的Tab的ID
     */
    SparseIntArray tabIndexMap = new SparseIntArray();

    /**
     * Filled from the shop's coupon list; showCouponEntry renders at most the first three entries
     * and shows the full size as the count.
     */
    public ArrayList<Coupon> coupons = new ArrayList<Coupon>();
    /***
     * 是否有tab切换在执行滑动以显示Fragment的操作
     */
    boolean pendingTabScroll = false;

    /**
     * 缓存Fragment提供给外部使用
     */
    public SparseArray<ShopKeeperGoodsFragment> goodsFragments = new SparseArray<ShopKeeperGoodsFragment>();

    @Override
    protected String getPageUrlPath() {
        return "profile";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setSlideBackEnabled(false);
        setTitleBarEnabled(false);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userId = intent.getStringExtra("cyzs_userid");
        backToNewsList = intent.getBooleanExtra("cyzs_back_news_list", false);
        fromPageId = intent.getIntExtra("fromPageId", 0);
        AppContext.fromPageId = this.fromPageId;
        // The layout must be inflated before initViews, because every findViewById there depends
        // on it.
        setContentView(R.layout.shop_keeper_lay);
        initViews();
        fragmentManager = getSupportFragmentManager();
        loadData();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cyzs_follow_user");
        // Listens for the "cyzs_follow_user" action so follow changes made elsewhere reach this
        // page; the same receiver is unregistered in onDestroy.
        LocalBroadcastHelper.getInstance().registerReceiver(followReceiver, filter);

        // Stat parameters take the form "userId=<id>&type=16", for example "userId=42&type=16".
        String link = "userId=" + userId + "&type=16";
        statParams = link;
    }

    private void sendPageEvent(String goodsItemId) {
        DisplayUtils.sendPageEvent(goodsItemId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // followReceiver is assigned when the field is initialized, so in practice this check only
        // skips unregistering if it has been cleared.
        if (followReceiver != null) {
            LocalBroadcastHelper.getInstance().unregisterReceiver(followReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The global page id is static and other pages may write it while this one is in the
        // background, so it is restored each time this page returns to the front.
        AppContext.fromPageId = this.fromPageId;
    }

    @Override
    public void shareClick(View v) {
        shareShopkeeper();
    }

    @Override
    public void backClick(View v) {
        goBack(v);
    }

    /**
     * Binds every view and listener. The tab strip's children are looked up inside stickyIndicator
     * rather than the whole window, and all click handling goes through small listener classes
     * that hold this activity.
     */
    protected void initViews() {

        scrollToTop = findViewById(R.id.scroll_to_top);
        stickyNavLayout = (StickyNavLayout) findViewById(R.id.content_view);
        stickyNavLayout.setStateListener(new StickyChangeListener(this));
        scrollToTop.setOnClickListener(new ScrollToTopClickListener(this));
        titleView = (CYZSTitleView) findViewById(R.id.shop_keeper_title);
        titleView.bindStickyNavLayout(stickyNavLayout);
        titleView.setShareVisible(true);
        titleView.setShareBackClickListener(this);
        bgImg = (ImageView) findViewById(R.id.user_img_bg);
        avatar = (CYZSDraweeView) findViewById(R.id.user_avatar);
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
        followTv = (TextView) findViewById(R.id.follow_tv);
        contactSeller = findViewById(R.id.contact_seller);
        goodsLay = findViewById(R.id.goods_lay);
        couponLay = findViewById(R.id.coupon_lay);
        broadcastLay = findViewById(R.id.broadcast_lay);
        forumLay = findViewById(R.id.forum_lay);
        workLay = findViewById(R.id.work_lay);
        bannerLay = (LinearLayout) findViewById(R.id.banner_lay);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);
        line4 = findViewById(R.id.line4);
        lineWork = findViewById(R.id.line_work);
        stickyIndicator = findViewById(R.id.sticky_layout_indicator);
        backView = (ImageView) stickyIndicator.findViewById(R.id.back);
        cartNewsImg = stickyIndicator.findViewById(R.id.cart_news_img);
        firstSwitchLay = stickyIndicator.findViewById(R.id.first_switch_lay);
        secondSwitchLay = stickyIndicator.findViewById(R.id.second_switch_lay);
        thirdSwitchLay = stickyIndicator.findViewById(R.id.third_switch_lay);
        fourthSwitchLay = stickyIndicator.findViewById(R.id.fourth_switch_lay);
        firstTxt = (TextView) stickyIndicator.findViewById(R.id.first_txt);
        secondTxt = (TextView) stickyIndicator.findViewById(R.id.second_txt);
        thirdTxt = (TextView) stickyIndicator.findViewById(R.id.third_txt);
        fourthTxt = (TextView) stickyIndicator.findViewById(R.id.fourth_txt);
        firstLine = stickyIndicator.findViewById(R.id.first_line);
        secondLine = stickyIndicator.findViewById(R.id.second_line);
        thirdLine = stickyIndicator.findViewById(R.id.third_line);
        fourthLine = stickyIndicator.findViewById(R.id.fourth_line);
        thirdUp = (ImageView) stickyIndicator.findViewById(R.id.third_up);
        fourthDown = (ImageView) stickyIndicator.findViewById(R.id.fourth_down);
        viewPager = (ViewPager) findViewById(R.id.sticky_layout_viewpager);
        viewPager.addOnPageChangeListener(createPageChangeListener());
        requestBad = findViewById(R.id.request_bad);
        requestBad.findViewById(R.id.reload).setOnClickListener(new ReloadClickListener(this));
        /* 选择Tab */
        firstSwitchLay.setOnClickListener(new FirstTabClickListener(this));
        secondSwitchLay.setOnClickListener(new SecondTabClickListener(this));
        thirdSwitchLay.setOnClickListener(new ThirdTabClickListener(this));
        fourthSwitchLay.setOnClickListener(new FourthTabClickListener(this));
        cartNewsImg.setOnClickListener(new CartNewsClickListener(this));
        // From API 19 the content is drawn under the status bar. Each of the contact, follow and
        // avatar views is pushed down by the status bar height; for example, a 20px top margin
        // with a 72px bar becomes 92px.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            RelativeLayout.LayoutParams contactLp = (RelativeLayout.LayoutParams) contactSeller.getLayoutParams();
            RelativeLayout.LayoutParams followLp = (RelativeLayout.LayoutParams) followLay.getLayoutParams();
            RelativeLayout.LayoutParams avatarLp = (RelativeLayout.LayoutParams) avatar.getLayoutParams();
            if (contactLp != null) {
                contactLp.topMargin += statusBarHeight;
                contactSeller.setLayoutParams(contactLp);
            }
            if (followLp != null) {
                followLp.topMargin += statusBarHeight;
                followLay.setLayoutParams(followLp);
            }
            if (avatarLp != null) {
                avatarLp.topMargin += statusBarHeight;
                avatar.setLayoutParams(avatarLp);
            }
            stickyNavLayout.setStickyOffset(-statusBarHeight);//反向偏移，否则底部会有空余
            stickyNavLayout.setStickyOffset(-statusBarHeight);
        }
    }

    /**
     * Separator above the works row; showWorkEntry decides whether it is visible.
     */
    private View lineWork;

    /**
     * The sticky layout is made INVISIBLE while the user info loads. It keeps its space, unlike
     * GONE.
     */
    final void loadData() {
        refreshTabs();
        stickyNavLayout.setVisibility(View.INVISIBLE);

        //加载店长信息
        UserController.getInstance(AppContext.baseContext).loadUserInfo(userId, 0, fromPageId, new UserInfoCallback(this));
    }

    /**
     * 刷新block
     */
    final void refreshUi(){
        // runOnUiThread lets callbacks on other threads trigger a redraw. When called on the UI
        // thread, the runnable runs at once instead of being queued.
        runOnUiThread(new RefreshRunnable(this));
    }

    /**
     * The goods tip is read from the ownerInfo argument, but the broadcast, forum and works checks
     * read user.ownerInfo, so user and its ownerInfo must both be non-null here.
     */
    private void updateOwnerInfo(CYZSUser.OwnerInfo ownerInfo) {
        //更新各种条目的数据或者图标以及是否不可见等状态
        final TextView goodsTextView = (TextView) goodsLay.findViewById(R.id.shopkeeper_coupon_one);
        // A non-empty tip reuses the row's coupon text slot: its background is removed, the text
        // is set to 12sp purple and the slot is shown. Otherwise the slot is hidden. The broadcast
        // and forum rows use the same pattern.
        if (!TextUtils.isEmpty(ownerInfo.newGoodsTip)){
            goodsTextView.setVisibility(View.VISIBLE);
            ViewUtils.setBackground(goodsTextView, null);
            goodsTextView.setTextSize((float) 12);
            goodsTextView.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
            goodsTextView.setText(ownerInfo.newGoodsTip);
        }else {
            goodsTextView.setVisibility(View.GONE);
        }
        // The broadcast row appears only when canBroadcast is exactly 1 and the count is non-zero;
        // for example, canBroadcast 1 with 3 broadcasts shows it, while canBroadcast 0 or a count
        // of 0 hides it together with line2.
        if ((user.ownerInfo.canBroadcast != 1) || user.ownerInfo.broadcastCount == 0) {
            line2.setVisibility(View.GONE);
            broadcastLay.setVisibility(View.GONE);
        } else {
            showBroadcastEntry();
        }

        // Order matters here: showForumEntry checks broadcastLay's visibility for its separator,
        // and showWorkEntry checks forumLay's, so broadcast must be settled before forum, and
        // forum before works.
        if (user.ownerInfo.forumThreadCount > 0) {
            showForumEntry();
        } else {
            line3.setVisibility(View.GONE);
            forumLay.setVisibility(View.GONE);
        }
        if (user.ownerInfo.worksCount > 0) {
            showWorkEntry();
        } else {
            lineWork.setVisibility(View.GONE);
            workLay.setVisibility(View.GONE);
        }

    }

    private void loadOwnerData(String userId) {
        UserController.getInstance(this).loadOwnerInfo(userId, 0, new OwnerInfoCallback(this));
    }

    /**
     * The CouponController instance is fetched once with the application context and reused on
     * later loads.
     */
    private void loadCoupons(String keeperUserId) {
        if (null == couponController) {
            couponController = CouponController.getInstance(AppContext.baseContext);
        }
        couponController.getShopCoupons(keeperUserId, new CouponsCallback(this));
    }

    final StickyPagerAdapter createTabAdapter() {
        return new ShopKeeperTabAdapter(this);
    }

    /**
     * Rebuilds the banner column from user.banners. removeAllViews first means repeated calls do
     * not stack duplicates. A null user or banner list returns early and leaves the previous views
     * untouched.
     */
    final void updateBanners() {
        if (user == null || user.banners == null) {
            return;
        }
        final int size = user.banners.size();
        bannerLay.removeAllViews();
        if (size > 0) {
            bannerLay.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                // isFirst decides the top gap: only the very first element gets the small margin.
                // Once a title is added, the following image is no longer first and gets a 5dp gap
                // below the title.
                boolean isFirst = i == 0;
                CYZSUser.ShopkeeperBanner shopBanner = user.banners.get(i);
                final int bannerType = shopBanner.type;
                final String bannerName = shopBanner.title;
                final String bannerId = shopBanner.bannerId;
                final ArrayList<CYZSImage> images = shopBanner.images;
                if (!TextUtils.isEmpty(bannerName)) {
                    bannerLay.addView(createBannerTitle(bannerName, isFirst));
                    //添加了标题
                    isFirst = false;
                }
                // The type picks one, two or three images, and each case builds only when enough
                // images exist. For example, type 3 with two images adds nothing beyond its title.
                // Unknown types are drawn as a single image.
                switch (bannerType) {
                    case 1:
                        if (images.size() >= 1) {
                            View oneBanner = createBannerView(images, bannerType, bannerId, isFirst);
                            if (oneBanner != null) {
                                bannerLay.addView(oneBanner);
                            }
                        }
                        break;
                    case 2:
                        if (images.size() >= 2) {
                            View twoBanner = createBannerView(images, bannerType, bannerId, isFirst);
                            if (twoBanner != null) {
                                bannerLay.addView(twoBanner);
                            }
                        }
                        break;
                    case 3:
                        if (images.size() >= 3) {
                            View threeBanner = createBannerView(images, bannerType, bannerId, isFirst);
                            if (threeBanner != null) {
                                bannerLay.addView(threeBanner);
                            }
                        }
                        break;
                    default:
                        if (images.size() >= 1) {
                            View oneBanner = createBannerView(images, 1, bannerId, isFirst);
                            if (oneBanner != null) {
                                bannerLay.addView(oneBanner);
                            }
                        }
                        break;
                }
            }
            // line4 is shown whenever the list is non-empty, even if no banner view was actually
            // added.
            line4.setVisibility(View.VISIBLE);
        } else {
            //隐藏且两条线只显示一条
            bannerLay.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        }
    }

    /**
     * 按类型创建一张、两张或三张图片的横幅，其他类型返回null
     */
    private View createBannerView(ArrayList<CYZSImage> images, int type, final String bannerId, boolean isFirst) {
        // Heights follow the first image's aspect ratio with integer division. For a single image
        // on a 1080px screen at density 3: width 1080 − 60 = 1020; a 750×300 image gives
        // 300×1020/750 = 408px high.
        View result = null;
        if (type == 1) {
            //只有一个
            final CYZSDraweeView draweeView = new CYZSDraweeView(this);
            final CYZSImage image = images.get(0);
            // Without positive dimensions, no size is set and no image is loaded, but the click
            // listener is still attached and the bare view is returned.
            if (image.width > 0 && image.height > 0) {
                int screenWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
                int picHeight = image.height * screenWidth / image.width;
                LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(-1, picHeight);
                draweeView.setLayoutParams(imgLp);
                // imgLp is the same object already handed to setLayoutParams, so setting the
                // margin afterwards still takes effect when the view is laid out.
                if (!isFirst) imgLp.topMargin = ScreenUtils.dpToPx(5.0F);
                DisplayUtils.loadImage(image.image, draweeView, 600);
            }
            draweeView.setOnClickListener(new SingleBannerClickListener(this, bannerId, image));
            result = draweeView;
        } else {
            //支持两个或者三个 每个等宽 父布局水平排列且wrap_content布局
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams horiLp = new LinearLayout.LayoutParams(-1, -2);
            if (!isFirst) horiLp.topMargin = ScreenUtils.dpToPx(5.0F);
            layout.setLayoutParams(horiLp);
            if (type == 2) {
                //是两个
                final CYZSImage image1 = images.get(0);
                final CYZSImage image2 = images.get(1);
                if (image1.width > 0 && image1.height > 0) {
                    CYZSDraweeView firstImg = new CYZSDraweeView(this);
                    CYZSDraweeView secondImg = new CYZSDraweeView(this);
                    // Two columns share the screen width minus 25dp (outer margins plus the 5dp
                    // gap). At 1080px and density 3: (1080 − 75)/2 = 502px each. Both images use
                    // image1's ratio. If image1 lacks dimensions, an empty row is returned.
                    int screenWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(25.0F);
                    int imgWidth = screenWidth / 2;
                    int imgHeight = (image1.height * imgWidth) / image1.width;
                    LinearLayout.LayoutParams firstLp = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                    firstLp.rightMargin = ScreenUtils.dpToPx(5.0F);
                    firstImg.setLayoutParams(firstLp);

                    DisplayUtils.loadImage(image1.image, firstImg, 400);
                    firstImg.setOnClickListener(new DoubleBannerFirstClickListener(this, bannerId, image1));
                    layout.addView(firstImg);

                    LinearLayout.LayoutParams secondLp = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                    secondImg.setLayoutParams(secondLp);
                    DisplayUtils.loadImage(image2.image, secondImg, 400);
                    secondImg.setOnClickListener(new DoubleBannerSecondClickListener(this, bannerId, image2));
                    layout.addView(secondImg);
                }
                result = layout;
            } else if (type == 3) {
                final CYZSImage image1 = images.get(0);
                final CYZSImage image2 = images.get(1);
                final CYZSImage image3 = images.get(2);
                if (image1.width > 0 && image1.height > 0) {
                    CYZSDraweeView firstImg = new CYZSDraweeView(this);
                    CYZSDraweeView secondImg = new CYZSDraweeView(this);
                    CYZSDraweeView thirdImg = new CYZSDraweeView(this);
                    // Three columns share the screen width minus 30dp, including two 5dp gaps. At
                    // 1080px and density 3: (1080 − 90)/3 = 330px each, with heights from image1's
                    // ratio.
                    int screenWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(30.0F);
                    int imgWidth = screenWidth / 3;
                    int imgHeight = (image1.height * imgWidth) / image1.width;
                    LinearLayout.LayoutParams firstLp = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                    firstLp.rightMargin = ScreenUtils.dpToPx(5.0F);
                    firstImg.setLayoutParams(firstLp);
                    DisplayUtils.loadImage(image1.image, firstImg, 400);
                    firstImg.setOnClickListener(new TripleBannerFirstClickListener(this, bannerId, image1));
                    layout.addView(firstImg);

                    LinearLayout.LayoutParams secondLp = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                    secondLp.rightMargin = ScreenUtils.dpToPx(5.0F);
                    secondImg.setLayoutParams(secondLp);
                    DisplayUtils.loadImage(image2.image, secondImg, 400);
                    secondImg.setOnClickListener(new TripleBannerSecondClickListener(this, bannerId, image2));
                    layout.addView(secondImg);

                    LinearLayout.LayoutParams thirdLp = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                    thirdImg.setLayoutParams(thirdLp);
                    DisplayUtils.loadImage(image3.image, thirdImg, 400);
                    thirdImg.setOnClickListener(new TripleBannerThirdClickListener(this, bannerId, image3));
                    layout.addView(thirdImg);
                }
                result = layout;
            }
        }
        return result;
    }

    /**
     * A title gets 5dp above it when it opens the column and 15dp otherwise, to separate it from
     * the previous banner.
     */
    private View createBannerTitle(String title, boolean isFirst) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.topMargin = isFirst ? ScreenUtils.dpToPx(5.0F) : ScreenUtils.dpToPx(15.0F);
        lp.leftMargin = ScreenUtils.dpToPx(5.0F);
        lp.bottomMargin = ScreenUtils.dpToPx(5.0F);
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
        textView.setTextSize(16);
        textView.setIncludeFontPadding(false);
        textView.setLayoutParams(lp);
        return textView;
    }

    /**
     * Shows the goods count from user, so this must run after the user is loaded.
     */
    final void setupGoodsEntry() {
        ((TextView) goodsLay.findViewById(R.id.item_name)).setText(R.string.all_goods);
        ((TextView) goodsLay.findViewById(R.id.item_count)).setText(user.goodsCount + "");
        goodsLay.setOnClickListener(new GoodsEntryClickListener(this));
    }

    /**
     * 段落播报
     */
    private void showBroadcastEntry() {
        // line2 is hidden when both the goods and coupon rows are hidden, so the broadcast row
        // does not open the column with a stray separator.
        if (goodsLay.getVisibility() == View.GONE && couponLay.getVisibility() == View.GONE) {
            line2.setVisibility(View.GONE);
        } else {
            line2.setVisibility(View.VISIBLE);
        }
        broadcastLay.setVisibility(View.VISIBLE);
        ((TextView) broadcastLay.findViewById(R.id.item_name)).setText(R.string.discovery_item_broadcast);
        ((TextView) broadcastLay.findViewById(R.id.item_count)).setText(user.ownerInfo.broadcastCount + "");
        final TextView broadCastTextView = (TextView) broadcastLay.findViewById(R.id.shopkeeper_coupon_one);
        if (!TextUtils.isEmpty(user.ownerInfo.newBroadcastTip)){
            broadCastTextView.setVisibility(View.VISIBLE);
            ViewUtils.setBackground(broadCastTextView, null);
            broadCastTextView.setTextSize((float) 12);
            broadCastTextView.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
            broadCastTextView.setText(user.ownerInfo.newBroadcastTip);
        }else {
            broadCastTextView.setVisibility(View.GONE);
        }

        broadcastLay.setOnClickListener(new BroadcastEntryClickListener(this));
    }

    /**
     * 作品集
     */
    private void showWorkEntry() {
        // lineWork is shown if any of the four rows above it is visible, following the same rule
        // as the other separators.
        if (goodsLay.getVisibility() == View.GONE
                && couponLay.getVisibility() == View.GONE
                && broadcastLay.getVisibility() == View.GONE
                && forumLay.getVisibility() == View.GONE) {
            lineWork.setVisibility(View.GONE);
        } else {
            lineWork.setVisibility(View.VISIBLE);
        }
        workLay.setVisibility(View.VISIBLE);
        ((TextView) workLay.findViewById(R.id.item_name)).setText(R.string.shopkeeper_cyzs_work);
        ((TextView) workLay.findViewById(R.id.item_count)).setText(String.valueOf(user.ownerInfo.worksCount));
        workLay.setOnClickListener(new WorkEntryClickListener(this));
    }

    /**
     * 穿衣圈
     */
    private void showForumEntry() {
        // line3 follows the same rule, checking the goods, coupon and broadcast rows above the
        // forum row.
        if (goodsLay.getVisibility() == View.GONE && couponLay.getVisibility() == View.GONE && broadcastLay.getVisibility() == View.GONE) {
            line3.setVisibility(View.GONE);
        } else {
            line3.setVisibility(View.VISIBLE);
        }
        forumLay.setVisibility(View.VISIBLE);
        ((TextView) forumLay.findViewById(R.id.item_name)).setText(R.string.shopkeeper_cyzs_forum);
        ((TextView) forumLay.findViewById(R.id.item_count)).setText(user.ownerInfo.forumThreadCount + "");
        final TextView forumTextView = (TextView) forumLay.findViewById(R.id.shopkeeper_coupon_one);
        if (!TextUtils.isEmpty(user.ownerInfo.newForumThreadTip)){
            forumTextView.setVisibility(View.VISIBLE);
            ViewUtils.setBackground(forumTextView, null);
            forumTextView.setTextSize((float) 12);
            forumTextView.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
            forumTextView.setText(user.ownerInfo.newForumThreadTip);
        }else {
            forumTextView.setVisibility(View.GONE);
        }

        forumLay.setOnClickListener(new ForumEntryClickListener(this));
    }

    /**
     * 优惠券入口
     */
    final void showCouponEntry() {
        // Reads goodsLay's current visibility, so the result depends on whether setupTabs has
        // already hidden the goods row for a zero goods count.
        if (goodsLay.getVisibility() == View.VISIBLE) {
            line1.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.GONE);
        }
        couponLay.setVisibility(View.VISIBLE);
        ((TextView) couponLay.findViewById(R.id.item_name)).setText(R.string.my_page_coupon);
        TextView textView1 = (TextView) couponLay.findViewById(R.id.shopkeeper_coupon_one);
        TextView textView2 = (TextView) couponLay.findViewById(R.id.shopkeeper_coupon_two);
        TextView textView3 = (TextView) couponLay.findViewById(R.id.shopkeeper_coupon_three);
        View coupon_line1 = couponLay.findViewById(R.id.shopkeeper_coupon_line_one);
        View coupon_line2 = couponLay.findViewById(R.id.shopkeeper_coupon_line_two);
        TextView countView = (TextView) couponLay.findViewById(R.id.item_count);
        // Sizes 1 and 2 fill that many slots. Any other size fills all three slots and shows both
        // separators. The count always shows the full size; for example, 5 coupons show three
        // slots and "5".
        int size = coupons.size();
        switch (size) {
            case 1:
                bindCoupon(coupons.get(0), textView1);
                break;
            case 2:
                coupon_line1.setVisibility(View.VISIBLE);
                bindCoupon(coupons.get(0), textView1);
                bindCoupon(coupons.get(1), textView2);
                break;
            default:
                coupon_line1.setVisibility(View.VISIBLE);
                coupon_line2.setVisibility(View.VISIBLE);
                bindCoupon(coupons.get(0), textView1);
                bindCoupon(coupons.get(1), textView2);
                bindCoupon(coupons.get(2), textView3);
                break;
        }
        countView.setText(size + "");
        couponLay.setOnClickListener(new CouponEntryClickListener(this));
    }

    /**
     * The coupon's definitionId is stored as the view tag. Type 1 uses the threshold-and-discount
     * string with reachPrice and favorablePrice; other types use the single-price string. Status 2
     * is drawn in gray.
     */
    private void bindCoupon(Coupon coupon, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setTag(coupon.definitionId);
        if (coupon.type == 1) {
            textView.setText(resources.getString(R.string.discount_content1, coupon.reachPrice, coupon.favorablePrice));
        } else {
            textView.setText(resources.getString(R.string.discount_content2, coupon.price));
        }
        if (coupon.status == 2) {
            textView.setTextColor(getResources().getColor(R.color.cyzs_gray_999999));
        }
    }

    /**
     * Fills the header from user and wires its click listeners. It returns immediately if the user
     * has not loaded.
     */
    final void bindUserInfo() {
        if (user == null)
            return;
        userName.setText(TextUtils.isEmpty(user.userNickName) ? "" : user.userNickName);
        //是否认证
        authIcon.setVisibility(1 == user.brandAuth ? View.VISIBLE : View.GONE);
        // The header background loads the same avatar URL as the avatar, but blurred.
        BlurImageUtils.loadBlurImage(this, bgImg, user.userAvatarUrl, 50);
        DisplayUtils.loadAvatar(user.userAvatarUrl, avatar);
        avatar.setOnClickListener(new AvatarClickListener(this));
        fansCountTxt.setText(user.fansCount + "");
        likedCountTxt.setText(user.likeCount + "");
        if (!TextUtils.isEmpty(user.location)) {
            userLocation.setVisibility(View.VISIBLE);
            userLocation.setText(user.location);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout stable when there is no location.
            userLocation.setVisibility(View.INVISIBLE);
        }
        userNameLay.setOnClickListener(new UserNameClickListener(this));
        userDesLay.setOnClickListener(new UserDescClickListener(this));
        if (!TextUtils.isEmpty(user.description)) {
            userDesTv.setText(user.description);
        } else {
            userDesTv.setText(resources.getString(R.string.see_shopkeeper_detail));
        }

        // The rating is set only when ownerInfo exists. goodPercent is rounded through
        // StringUtils.roundDecimal to one place, and "%" is appended.
        if (null != user.ownerInfo) {
            String goodPercent = StringUtils.roundDecimal(user.ownerInfo.goodPercent.doubleValue(), 1) + "%";
            userRate.setText(goodPercent);
        }
        // One FollowCallback instance is shared by the follow button's listener for every click.
        final FollowCallback followCallback = new FollowCallback(this);
        followLay.setOnClickListener(new FollowClickListener(this, followCallback));
        updateFollowState(user.isFollowed);
        contactSeller.setOnClickListener(new ContactSellerClickListener(this));
        backView.setOnClickListener(new BackClickListener(this));
    }

    /**
     * 更新关注状态
     *
     * @param followed
     */
    private void updateFollowState(boolean followed) {
        // Followed users show the unfollow text with no icon. Otherwise a 10dp icon is placed left
        // of the text; its bounds must be set by hand because setCompoundDrawables uses the
        // drawable's existing bounds.
        if (followed) {
            followTv.setCompoundDrawables(null, null, null, null);
            followTv.setText(R.string.unfollow_txt);
        } else {
            Drawable icon = resources.getDrawable(R.drawable.icon_unfollow);
            icon.setBounds(0, 0, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
            followTv.setCompoundDrawables(icon, null, null, null);
            followTv.setText(R.string.follow_txt);
        }
    }

    /**
     * Created during field initialization, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver followReceiver = new FollowReceiver(this);

    /**
     * Positions 0–2 map to page ids 1–3. A fourth tab (position 3 → id 4) with new labels and sort
     * arrows is added when the user is a goods publisher or has no suits. The goods row is hidden
     * when goodsCount is zero or less.
     */
    final void setupTabs() {
        tabIndexMap.put(0, 1);
        tabIndexMap.put(1, 2);
        tabIndexMap.put(2, 3);
        if (user.isGoodsPublisher || user.suitCount <= 0) {
            tabIndexMap.put(3, 4);
            firstTxt.setText(R.string.default_txt);
            secondTxt.setText(R.string.sales_count);
            thirdTxt.setText(R.string.price);
            fourthSwitchLay.setVisibility(View.VISIBLE);
            thirdUp.setVisibility(View.VISIBLE);
            fourthDown.setVisibility(View.VISIBLE);
        }
        selectTab(1);
        if (user.goodsCount <= 0) goodsLay.setVisibility(View.GONE);
    }

    /**
     * The title bar and the strip's back/cart buttons swap visibility: true shows the title bar
     * and hides the strip buttons.
     */
    final void switchTitleMode(boolean onTitle) {
        if (onTitle) {
            backView.setVisibility(View.INVISIBLE);
            cartNewsImg.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.VISIBLE);
        } else {
            backView.setVisibility(View.VISIBLE);
            cartNewsImg.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 二级Tab切换
     */
    private void selectTab(int whichTab) {
        // Reselecting the current tab does nothing. Each case enlarges its own label to 15sp in
        // purple with an underline, resets the others to 14sp gray, and turns only its own arrow
        // pink. An unknown id changes nothing visually but is still stored in currentTab.
        if (whichTab == currentTab)
            return;
        switch (whichTab) {
            case 1:
                //first
                firstTxt.setTextSize(15);
                firstTxt.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
                firstLine.setVisibility(View.VISIBLE);
                //second
                secondTxt.setTextSize(14);
                secondTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                secondLine.setVisibility(View.GONE);
                //third
                thirdTxt.setTextSize(14);
                thirdTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                thirdLine.setVisibility(View.GONE);
                thirdUp.setImageResource(R.drawable.arrow_up_gray2);
                //fourth
                fourthTxt.setTextSize(14);
                fourthTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                fourthLine.setVisibility(View.GONE);
                fourthDown.setImageResource(R.drawable.arrow_down_gray2);
                break;
            case 2:
                //first
                firstTxt.setTextSize(14);
                firstTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                firstLine.setVisibility(View.GONE);
                //second
                secondTxt.setTextSize(15);
                secondTxt.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
                secondLine.setVisibility(View.VISIBLE);
                //third
                thirdTxt.setTextSize(14);
                thirdTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                thirdLine.setVisibility(View.GONE);
                thirdUp.setImageResource(R.drawable.arrow_up_gray2);
                //fourth
                fourthTxt.setTextSize(14);
                fourthTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                fourthLine.setVisibility(View.GONE);
                fourthDown.setImageResource(R.drawable.arrow_down_gray2);
                break;
            case 3:
                //first
                firstTxt.setTextSize(14);
                firstTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                firstLine.setVisibility(View.GONE);
                //second
                secondTxt.setTextSize(14);
                secondTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                secondLine.setVisibility(View.GONE);
                //third
                thirdTxt.setTextSize(15);
                thirdTxt.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
                thirdLine.setVisibility(View.VISIBLE);
                thirdUp.setImageResource(R.drawable.arrow_up_pink2);
                //fourth
                fourthTxt.setTextSize(14);
                fourthTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                fourthLine.setVisibility(View.GONE);
                fourthDown.setImageResource(R.drawable.arrow_down_gray2);
                break;
            case 4:
                //first
                firstTxt.setTextSize(14);
                firstTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                firstLine.setVisibility(View.GONE);
                //second
                secondTxt.setTextSize(14);
                secondTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                secondLine.setVisibility(View.GONE);
                //third
                thirdTxt.setTextSize(14);
                thirdTxt.setTextColor(resources.getColor(R.color.cyzs_gray_333333));
                thirdLine.setVisibility(View.GONE);
                thirdUp.setImageResource(R.drawable.arrow_up_gray2);
                //fourth
                fourthTxt.setTextSize(15);
                fourthTxt.setTextColor(resources.getColor(R.color.cyzs_purple_D075EA));
                fourthLine.setVisibility(View.VISIBLE);
                fourthDown.setImageResource(R.drawable.arrow_down_pink2);
                break;
        }
        currentTab = whichTab;
    }

    /**
     * Shares the profile with the title of the fragment for page id 1. Nothing is shared until the
     * user has loaded.
     */
    private void shareShopkeeper() {
        if (user == null)
            return;
        String title = getGoodsTitle(1);
        CYZSShareViewChooser.startUserShare(this, userId, user.shareLink, user.userNickName, user.description, title);
    }

    /**
     * 获得列表当前标题
     *
     * @param index Tab的pageId
     * @return 该pageId对应Tab的Fragment标题，没有时为空串
     */
    private String getGoodsTitle(int index) {
        // Maps the page id to a position with getTabIndex, then reads the cached fragment. A
        // missing fragment or any exception yields "".
        String title = "";
        try {
            index = getTabIndex(index);
            ShopKeeperGoodsFragment fragment = goodsFragments.get(index);
            title = fragment != null ? fragment.getTitle() : "";
        } catch (Exception e) {
        }
        return title;
    }

    @Override
    public void releaseImages() {
        authIcon.setImageResource(0);
        backView.setImageResource(0);
    }

    /**
     * These extra keys must match the ones onCreate reads; an absent fromPageId defaults to 0
     * there.
     */
    public static void start(Context context, String userId, int fromWhichPage, boolean backToNewListPage) {
        Intent intent = new Intent(context, ShopKeeperPage.class);
        intent.putExtra("cyzs_userid", userId);
        intent.putExtra("cyzs_back_news_list", backToNewListPage);
        intent.putExtra("fromPageId", fromWhichPage);
        context.startActivity(intent);
    }

    protected final ViewPager.OnPageChangeListener createPageChangeListener() {
        return new TabPageChangeListener(this);
    }

    /**
     * Tab选中
     *
     * @param position
     */
    private void onTabSelected(int position) {
        // Positions beyond the mapped tabs are ignored. Otherwise the position is turned into a
        // page id for selectTab, and pendingTabScroll is cleared.
        if (position < tabIndexMap.size()) {
            int pageId = tabIndexMap.get(position);
            selectTab(pageId);
            pendingTabScroll = false;
            ShopKeeperGoodsFragment fragment = goodsFragments.get(position);
            if (!stickyNavLayout.isTopHidden()) {//只有当粘性Layout未粘性起来的时候才需要滚动置顶位置
                if (fragment != null) {//每次切换到第一个可视item
                    fragment.scrollToTop();
                }
            }else {//否则直接恢复到未粘性的时候
                stickyNavLayout.setTopHidden(false);
            }
            // The page event is sent only when a fragment is cached for this position, using that
            // fragment's event tag.
            if (fragment != null) {
                sendPageEvent(fragment.getEventTag());
            }
        }
    }

    /**
     * 通过pageId寻找第一个符合条件的index，找不到时为0
     *
     * @param pageId
     *
     * @return
     */
    private int getTabIndex(int pageId) {
        // Returns the first position whose value equals pageId. For example, id 3 → position 2,
        // while id 4 with only three tabs mapped falls back to 0.
        int index = tabIndexMap.indexOfValue(pageId);
        return index < 0 ? 0 : index;
    }

    @Override
    public void onScrollPositionChanged(int newState) {
        // The scroll-to-top button appears once the reported state reaches 11 or more and is
        // hidden below that.
        if (newState >= 11) {
            scrollToTop.setVisibility(View.VISIBLE);
        } else {
            scrollToTop.setVisibility(View.GONE);
        }
    }
}
