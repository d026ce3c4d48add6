/*
 * Hosts a swipeable pager of goods detail pages and drives the bottom bar, the SKU dialog, the
 * phone-login dialog and the add-to-cart animations for whichever page is current. The launch
 * extras carry a list of comma-separated goods entries and an entry position; onResume installs
 * the pager adapter once, and page selection or onGoodsChanged copies the current fragment's
 * GoodsDetailInfoModel into goodsDetail, which bindGoods, the SKU dialog, sharing and onAddToCart
 * all read. Buying starts in showGoodsShopOrPrivacy; onAddToCart then takes one chosen SKU and
 * either opens payment with request code 44, shows the login dialog first, or adds to the cart
 * with a fly-out animation. The login widgets exist only after initLoginComponents and
 * showLoginDialog have run, and onLoginSuccess finishes by opening payment with the SKUs stored
 * earlier.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoodsCard;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.controller.MobileController;
import com.dralalio.app.android.service.CartService;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.dialog.GoodsShopDialog;
import com.dralalio.app.android.ui.dialog.PrivacyPolicyDialog;
import com.dralalio.app.android.ui.page.captcha.CaptchaLay;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsBuyInfo;
import com.dralalio.app.android.ui.page.goods.detail.bean.GoodsDetailInfoModel;
import com.dralalio.app.android.ui.page.goods.detail.dialog.PromotionRule;
import com.dralalio.app.android.ui.page.goods.detail.dialog.RecommendShareDialog;
import com.dralalio.app.android.ui.page.goods.detail.dialog.RuleDialogManager;
import com.dralalio.app.android.ui.page.order.pay.MyPayActivity;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.UmengAnalytics;
import com.dralalio.app.android.widget.CYZSTitleView;
import com.dralalio.app.android.widget.ShareActionListener;
import com.dralalio.app.android.widget.TimeTextView;
import com.dralalio.app.android.widget.guide.GuideHelper;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品详情页
 */
public class GoodsDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener,ShareActionListener{

    /**
     * Its current item indexes both goodsIds and fragments, so the three must stay in step.
     */
    ViewPager viewPager;
    private CYZSTitleView titleView;

    /**
     * Start point of cartFlyInAnimation, and the view that shakes when a result with request code
     * 26 comes back.
     */
    ImageView cartIconView;
    private ImageView cartEntryView; //标题栏购物车入口
    ImageView favoriteIcon;
    private TextView collectText;
    private View shareLayout;
    private RelativeLayout contactOwnerLayout;
    private ImageView contactIcon;
    TextView addCartCountText;
    private TextView buyButton; //立即购买
    private View priceLayout;
    private TextView purchaseButton;
    /**
     * Set to 9 in onCreate when the launcher passed no extra_FromPageId; it is passed on to
     * payment and into GoodsBuyInfo.
     */
    int fromPageId; //上一页pageId
    /**
     * Index into goodsIds of the first page shown; updatePagerAdapter jumps there only when it is
     * not 0.
     */
    public int enterPosition; //商品在列表中的位置
    TimeTextView seckillCountdownView;
    /**
     * bindGoods cancels the old timer before starting a new one and onDestroy cancels the last, so
     * at most one ticks at a time.
     */
    private CountDownTimer seckillTimer;
    /**
     * onCreate replaces this list with the extra, which can be null. Entries are comma-separated:
     * field 0 is the goods id, and buildGoodsBuyInfo reads fields 0 to 3.
     */
    ArrayList<String> goodsIds = new ArrayList<String>(); //传递的商品列表
    /**
     * Rebuilt by onAddToCart with a single SKU; onLoginSuccess sends it to payment, so it must be
     * filled before the login dialog can succeed.
     */
    ArrayList<OrderSKU> selectedSkus; //选中的Sku列表 跳转到付款
    GoodsShopDialog goodsShopDialog;
    private CartController cartController;
    private Handler mainHandler; //主线程通信
    /**
     * Built by initLoginComponents for a 60-second wait that ticks once a second.
     */
    CountDownTimer waitCountDownTimer; //验证码重发倒计时
    TextView resendCodeView; //获取验证码按钮
    CustomDialog loginDialog;  //登录对话框
    EditText phoneEdit;  //手机号码输入框
    private CaptchaLay captchaView; //验证码
    ShapeTextView loginSubmitButton;   //登陆按钮
    private LinearLayout loginFormLayout;  //登陆表单父布局
    private ViewGroup.MarginLayoutParams loginFormParams;
    /**
     * Captured from the inflated layout in showLoginDialog so adjustLoginFormMargin can move the
     * form and put it back.
     */
    private int loginFormTopMargin = 0; //登录表单默认距离顶部高度
    private MobileController loginController; //登录控制器
    /**
     * Used as both key and value by showLoginDialog; onAddToCart reads the literal "loginBox" back
     * to tell whether the dialog was already offered.
     */
    private String loginBoxKey = "loginBox";
    /**
     * Null until initAnimations runs; this null check gates that lazy setup in both
     * onWindowFocusChanged and onActivityResult.
     */
    private Animation cartIconAnimation; //购车图标动画
    Animation badgeAnimation; //数字动画
    /**
     * Fly-in is built once in initAnimations; fly-out is rebuilt on every cart add because it
     * starts from whichever view was tapped.
     */
    TranslateAnimation cartFlyInAnimation, cartFlyOutAnimation;
    /**
     * Starts false; onAddToCart takes the payment-or-login branch when true and the add-to-cart
     * branch when false.
     */
    Boolean loggedIn = false;
    //sku规格选择
    int selectedCount = 0; //选择的商品数量
    /**
     * Model of the current page, copied from its fragment on page selection or onGoodsChanged;
     * null until then, while bindGoods, onAddToCart and the SKU dialog read it.
     */
    GoodsDetailInfoModel goodsDetail;
    String goodsIdKey;
    List<PromotionRule> promotionRules; //活动规则
    int ruleIndex;
    RuleDialogManager ruleDialogManager; //活动规则对话框
    /**
     * From extra_location; Bundle.getInt gives 0 when the launcher did not set it.
     */
    int location;

    /** 所有sku是否都无库存 **/
    boolean allOutOfStock = true;

    /**
     * Fragments keyed by pager position; get returns null for a position not stored yet, and
     * clearPagerFragments empties the map.
     */
    SparseArray<GoodsDetailFragment> fragments = new SparseArray<>();

    /**
     * Weak so the field alone does not keep a dismissed dialog alive; shareClick and
     * onShareWxSucceed take a strong local reference before use.
     */
    private WeakReference<RecommendShareDialog> recommendDialogRef = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(true);
        setDarkStatusBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        if(getIntent() != null){
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                // A launcher that omits the source page gets 9; enterPosition falls back to 0.
                fromPageId = bundle.getInt("extra_FromPageId", 9);
                enterPosition = bundle.getInt("enter_position",0);
                goodsIds = bundle.getStringArrayList("goodsId");
                location = bundle.getInt("extra_location");
                // queryParams is set only for an in-range position; an entry such as "123,a,b,55"
                // gives "goodsId=123".
                if(goodsIds != null && !goodsIds.isEmpty() && enterPosition < goodsIds.size()){
                    queryParams = "goodsId=" + goodsIds.get(enterPosition).split(",")[0];
                }
            }
        }
        initViews();
        cartController = CartController.getInstance(AppContext.baseContext);
        // Paired with the unregister in onDestroy; the receiver field itself is built when the
        // activity object is constructed, before onCreate.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(collectStatusReceiver, new IntentFilter("cyzs_collect_goods"));
        // Hands ExtraActivityCloser to the shared thread pool so it runs off the main thread.
        preloadGoods();
    }

    //显示手机登录对话框
    private void showLoginDialog() {
        // captchaView, phoneEdit, loginSubmitButton and the form margin fields used by the other
        // login methods are assigned only here, so they are null before the first call.
        loginDialog = new CustomDialog(this,R.style.WaitlistMobileDialog,R.layout.dialog_double,
                R.id.dialog_custom_title_left,R.id.dialog_custom_submit_btn);
        loginDialog.show();
        loginDialog.setGravity(Gravity.BOTTOM);
        loginDialog.setCancelOnTouchOutside(true);
        loginDialog.getWindow().setWindowAnimations(R.style.Animation_BottomDialog);
        ImageView closeView = (ImageView) loginDialog.findViewById(R.id.button_close);
        TextView sendCodeView = (TextView) loginDialog.findViewById(R.id.button_send_verify_code);
        loginFormLayout = (LinearLayout) loginDialog.findViewById(R.id.layout_login_form);
        loginFormParams = (ViewGroup.MarginLayoutParams) loginFormLayout.getLayoutParams();
        // Keeping the inflated margin lets adjustLoginFormMargin shift the form and restore it
        // exactly, however often the captcha toggles.
        loginFormTopMargin = loginFormParams.topMargin;
        OrderDialogClickListener listener = new OrderDialogClickListener(this);
        closeView.setOnClickListener(listener);
        sendCodeView.setOnClickListener(listener);
        resendCodeView = sendCodeView;
        LinearLayout clickLayout = (LinearLayout) loginDialog.findViewById(R.id.button_protocol);
        clickLayout.setOnClickListener(listener);
        loginSubmitButton = (ShapeTextView) loginDialog.findViewById(R.id.dialog_custom_submit_btn);
        phoneEdit = (EditText) loginDialog.findViewById(R.id.phone_edit);
        captchaView = (CaptchaLay)loginDialog.findViewById(R.id.captcha_lay);
        // The captcha image spans the screen width minus 40dp.
        captchaView.setImageSize(AppContext.mScreenWidth - ScreenUtils.dpToPx(40.0F));
        loginDialog.setRightClickListener(new PhoneVerifyConfirmListener(this));
        loginDialog.setLeftClickListener(new PhoneCodeConfirmListener(this));
        // Clearing these flags lets the dialog window take focus and raise the soft keyboard for
        // the phone and code fields; adjust-resize shrinks the window so the form stays above the
        // keyboard.
        loginDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM|
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        loginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Marks the login dialog as offered; once this value is stored, onAddToCart sends
        // anonymous buyers straight to payment.
        AppSettings.getInstance().putString(loginBoxKey,"loginBox");
        EventStats.trackEventWithType("", "", "loginForm", "pop", null);
    }
    //初始化登录相关组件
    private void initLoginComponents() {
        // onAddToCart calls this right before showLoginDialog; sendSmsCode needs loginController
        // from here, and the resend countdown is created here.
        loginController = MobileController.getInstance(this);
        mainHandler = new Handler(getMainLooper());
        waitCountDownTimer = new ResendCodeCountdownTimer(this,60000L,1000L);
    }

    //验证码弹出时调整布局
    private void adjustLoginFormMargin(boolean hasVerifyView){
        if(hasVerifyView) {
            // Moves the form up 116dp while the captcha shows: a saved margin of 300px at a
            // density where 116dp is 232px becomes 68px, and a smaller saved margin goes negative.
            int margin = loginFormTopMargin - ScreenUtils.dpToPx(116.0F);
            loginFormParams.setMargins(0, margin, 0, 0);
        } else {
            // Hiding the captcha restores the margin captured in showLoginDialog.
            loginFormParams.setMargins(0, loginFormTopMargin, 0, 0);
        }
    }

    //手机登录
    void loginWithPhone(String phone, String veryCode) {
        // Fills the shared AppContext.user, creating it when null, with generated anonymous email
        // and nickname plus the phone and code, then registers by phone with a callback built for
        // mobile login.
        showLoading();
        if(AppContext.user == null) {
            AppContext.user = new CYZSUser();
        }
        AppContext.user.userEmail = AppContext.instance.generateAnoyUserEmail();
        AppContext.user.userNickName = AppContext.instance.generateMobileAnoyUserNickname();
        AppContext.user.phoneNumber = phone;
        AppContext.user.validateCode = veryCode;
        pushController.registerByPhone(AppContext.user.userNickName, phone, null, veryCode,createLoginCallback(true));
    }

    private JsonResponseHandler createLoginCallback(final boolean mobileLogin){
        return new GoodsDetailRequestCallback(this,mobileLogin);
    }

    /**
     * 手机登录成功之后 跳转到支付页面
     */
    void onLoginSuccess(final JSONObject response,final boolean registerFirst){
        // Records the login, refreshes the cart and config, then opens payment with selectedSkus
        // from the earlier onAddToCart before dismissing the login dialog.
        hideLoading();
        UmengAnalytics.trackRegisterUser(this);
        AppContext.isAnonymousUser = 0;
        AppContext.instance.doAfterLogin(response,registerFirst);
        CartService.getInstance(AppContext.instance).refresh(false);
        initConfig(true);
        JSONObject json = response.optJSONObject("data");
        // A toast appears only when the response data carries one.
        if(json.has("toast")) {
            ImageLoadUtils.showToast(json.optString("toast"));
        }
        // Request code 44 returns to onActivityResult, where two seckill codes close the SKU
        // dialog and reload the page.
        MyPayActivity.startForResult(this,"",selectedSkus,fromPageId,44);
        loginDialog.dismiss();
        EventStats.trackEventWithType("pop", "", "loginForm", "login", null);
    }
    //手机验证码登录页面按钮状态
    final void setLoginButtonEnabled(boolean enable) {
        // Enabled uses the confirm color for both stroke and text; disabled uses the cancel color
        // for both.
        loginSubmitButton.setEnabled(enable);
        if(enable){
            loginSubmitButton.setStrokeColor(ContextCompat.getColor(this, R.color.dialog_btn_confirm));
            loginSubmitButton.setTextColor(ContextCompat.getColor(this, R.color.dialog_btn_confirm));
        } else {
            loginSubmitButton.setStrokeColor(ContextCompat.getColor(this, R.color.dialog_btn_cancel));
            loginSubmitButton.setTextColor(ContextCompat.getColor(this, R.color.dialog_btn_cancel));
        }
    }

    //发送短信验证码
    void sendSmsCode(String phoneNumber, int[] rotations) {
        // Sends code type 1 with the captcha rotations, which getCaptchaRotations returns as null
        // while the captcha is hidden.
        loginController.sendValidateCode(phoneNumber,1,rotations,new SmsCodeRequestCallback(this));
    }

    //图形验证码旋转角度
    final int[] getCaptchaRotations() {
        // Null means no captcha answer goes with the request; rotations are read only from a
        // visible captcha.
        return captchaView.getVisibility() == View.VISIBLE ? captchaView.getRotations() : null;
    }

    //显示或隐藏图形验证码
    final void setCaptchaVisible(boolean visible) {
        captchaView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if(visible){
            // The trimmed phone number becomes the captcha session id, so the phone field must
            // already hold the number when the captcha is shown.
            String session = phoneEdit.getText().toString().trim();
            captchaView.setSessionId(session);
            captchaView.refresh();
            ImageLoadUtils.hideSoftInput(this,phoneEdit);
        }
        // The margin follows visibility, so the form moves up when the captcha appears and back
        // when it hides.
        adjustLoginFormMargin(visible);
    }

    //预加载商品列表数据
    private void preloadGoods() {
        AppContext.threadPoolExecutor.execute(new ExtraActivityCloser(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume but creates an adapter only when none is set, for example after
        // clearPagerFragments detached it.
        updatePagerAdapter();
    }

    //更新Adapter
    private void updatePagerAdapter() {
        PagerAdapter adapter = viewPager.getAdapter();
        if(adapter == null) {
            // A fresh adapter opens at enterPosition; position 0 needs no jump because the pager
            // starts there.
            viewPager.setAdapter(new GoodsPagerAdapter(this, getSupportFragmentManager()));
            if(enterPosition != 0){
                viewPager.setCurrentItem(enterPosition);
            }
        }
    }

    //清除Adapter
    final void clearPagerFragments() {
        // Each fragment clears its children before removal, and commitAllowingStateLoss lets the
        // removal go through even after state has been saved.
        FragmentManager manager = getSupportFragmentManager();
        if(manager != null) {
            int count = fragments.size();
            // Every stored fragment is reached by index, whatever position keys it.
            for(int i=0; i < count; i++) {
                GoodsDetailFragment fragment = fragments.valueAt(i);
                if(fragment != null) {
                    fragment.clearFragments();
                    manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }
        // Emptying the map and detaching the adapter makes the next updatePagerAdapter build a new
        // one from scratch.
        fragments.clear();
        viewPager.setAdapter(null);
    }

    private void initViews() {
        viewPager = (ViewPager)findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(this);
        titleView = (CYZSTitleView)findViewById(R.id.title_view);
        titleView.setScrollCallback(this);
        titleView.setDividerEnabled(true);
        titleView.setStatusBarTintEnabled(true);
        cartEntryView = titleView.getCartImage();
        cartIconView = (ImageView)findViewById(R.id.cart_icon);
        seckillCountdownView = (TimeTextView)findViewById(R.id.seckill_countdown);
        priceLayout = findViewById(R.id.price_layout);
        // In Android a null listener still marks the view clickable, so taps on the price bar are
        // consumed instead of reaching the views behind it.
        priceLayout.setOnClickListener(null);
        contactOwnerLayout = (RelativeLayout)findViewById(R.id.detail_contact_owner);
        contactIcon = (ImageView)findViewById(R.id.detail_contact_icon);
        collectText = (TextView)findViewById(R.id.collect_text);
        buyButton = (TextView)findViewById(R.id.buy_now);
        purchaseButton = (TextView)findViewById(R.id.repurchase_now);
        purchaseButton.setOnClickListener(new PurchaseClickListener(this));
        buyButton.setOnClickListener(new BuyClickListener(this));
        addCartCountText = (TextView)findViewById(R.id.add_cart_count);
        shareLayout = findViewById(R.id.share_icon_layout);
        favoriteIcon = (ImageView)findViewById(R.id.collect_icon);
        shareLayout.setOnClickListener(new FavoriteClickListener(this));
    }

    //显示引导
    private void showGuide() {
        // Called at the end of every bindGoods, so each page bind asks GuideHelper again.
        GuideHelper.show(this, 1, new GuideShowListener(this));
    }

    //立即购买位置点击 未同意隐私政策则弹出隐私政策 否则弹出sku
    final void showGoodsShopOrPrivacy() {
        //未同意隐私政策 弹出隐私政策
        if(!AppSettings.getInstance().getBooleanWithDefault("key_privacy_policy_agreed",false)) {
            // With the privacy flag unset (default false) only the policy dialog opens; the SKU
            // dialog needs a later tap after agreement.
            PrivacyPolicyDialog
                    .getInstance().show(getSupportFragmentManager().beginTransaction(), "PrivacyPolicyDialog");
        } else { //弹出sku弹窗
            // Created once and reused; page changes swap its goods through onPageSelected and
            // onGoodsChanged rather than building a new dialog.
            if(goodsShopDialog == null) {
                goodsShopDialog = new GoodsShopDialog();
                goodsShopDialog.setGoods(CYZSGoodsCard.goodsDetailToCard(goodsDetail));
                goodsShopDialog.setSelectListener(new SkuSelectListener(this));
                // The chosen quantity is capped at 2.
                goodsShopDialog.setMaxQuantity(2);
            }
            // Skips the show while the same fragment is added, visible or being removed, so it is
            // never shown twice.
            if(!goodsShopDialog.isAdded() && !goodsShopDialog.isVisible() &&
                    !goodsShopDialog.isRemoving()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // A failed show, such as a commit after state has been saved, is ignored and no
                // dialog appears.
                try {
                    goodsShopDialog.show(ft, "goodsDetailCardClick");
                }catch(Exception e){}
            }
        }
    }

    //sku选择后 购买或加入到购物车
    void onAddToCart(OrderSKU orderSKU,View selectGoodsView){
        // Payment and cart receive a one-item list; the SKU takes the current goods' source type,
        // subtype and ydCustom first.
        selectedSkus = new ArrayList<>();
        selectedCount = orderSKU.count;
        orderSKU.sourceType = goodsDetail.sourceType;
        orderSKU.sourceSubType = goodsDetail.sourceSubType;
        orderSKU.ydCustom = goodsDetail.ydCustom;
        selectedSkus.add(orderSKU);
        if(loggedIn){
            // The size dialog's content is its window's (built in onCreateDialog), so isVisible() stays false.
            if(goodsShopDialog.isAdded()){
                goodsShopDialog.hideAnimation();
            }
            // An anonymous buyer sees the login dialog only while the loginBox setting is empty;
            // every other case opens payment with request code 44.
            String loginKey = AppSettings.getInstance().getString("loginBox");
            if(AppContext.isAnoymouseUser() && TextUtils.isEmpty(loginKey)){
                initLoginComponents();
                showLoginDialog();
            }else{
                MyPayActivity.startForResult(this,"", selectedSkus,fromPageId,44);
            }
            // Tracks an event when the current entry's fourth field is "55", as in "123,a,b,55";
            // the null, size and length checks stop an out-of-range page or a short entry from
            // throwing.
            if ((goodsIds != null) && (!goodsIds.isEmpty()) && (viewPager.getCurrentItem() < goodsIds.size())
                    && goodsIds.get(viewPager.getCurrentItem()).split(",").length > 3
                    && goodsIds.get(viewPager.getCurrentItem()).split(",")[3].equals(String.valueOf(55))) {
                Map<String, String> map = new HashMap<>();
                map.put("businesstype","buy");
                EventStats.trackEventWithType("goods", "", "identifyImage", "business", map);
            }
        }else {
            //计算动画位置参数
            int[] location = new int[2];
            int[] location1 = new int[2];
            cartEntryView.getLocationOnScreen(location1);
            selectGoodsView.getLocationOnScreen(location);
            cartFlyOutAnimation = new TranslateAnimation(Animation.ABSOLUTE, location[0],
                    Animation.ABSOLUTE, location1[0] - ScreenUtils.dpToPx(30.0F),
                    Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, (location1[1] - location[1]+ ScreenUtils.dpToPx(30.0F)));
            cartFlyOutAnimation.setDuration(600);
            // The fly-out animation is built before the request goes out, and the callback also
            // receives the tapped view.
            cartController.addToCart(selectedSkus,new CartAddCallback(this,selectGoodsView));
        }
    }

    //获得焦点后初始化动画
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Screen positions are only meaningful after layout; waiting for window focus plus the
        // null check makes initAnimations run once.
        if(cartIconAnimation == null && hasFocus){
            initAnimations();
        }
    }

    //初始化动画
    private void initAnimations(){
        int[] location = new int[2];
        int[] location1 = new int[2];
        cartIconView.getLocationOnScreen(location);
        cartEntryView.getLocationOnScreen(location1);
        // Relative deltas: x moves from the icon to 40dp short of the right edge, y by the gap
        // between the title cart and the icon; a 1080px screen, icon x 100 and 40dp of 120px give
        // an x travel of 860.
        cartFlyInAnimation = new TranslateAnimation(
                0, AppContext.getScreenWidth() - location[0] - ScreenUtils.dpToPx(40.0F),
                0, location1[1] - location[1]);
        cartFlyInAnimation.setDuration(600);
        cartIconAnimation = AnimationUtils.loadAnimation(this, R.anim.goods_detail_cart_icon_shake);
        badgeAnimation = AnimationUtils.loadAnimation(this,R.anim.goods_detail_add_cart_count);
        badgeAnimation.setAnimationListener(new HideAnimationEndListener(this));
        cartIconAnimation.setAnimationListener(new StartAnimationEndListener(this));
        cartFlyInAnimation.setAnimationListener(new SwitchAnimationEndListener(this));
    }

    //构建GoodsBuyInfo参数
    GoodsBuyInfo buildGoodsBuyInfo(String goodsIdStr,int position){
        // Reads fields 0 to 3, so an entry with fewer than four fields throws; "123,a,b,55" at
        // position 0 yields goodsId 123, extras a and b, goodsType 55, position 1 of
        // goodsIds.size().
        String[] ids = goodsIdStr.split(",");
        GoodsBuyInfo info = new GoodsBuyInfo();
        info.goodsId = ids[0];
        info.fromPageId = fromPageId;
        info.goodsType = StringUtils.parseIntOrZero((Object)ids[3]);
        info.firstExtra = ids[1];
        info.secondExtra = ids[2];
        // Position is reported 1-based.
        info.position = position + 1;
        info.totalCount = goodsIds.size();
        return info;
    }

    //ViewPager滑动方法回调
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    //ViewPager选中页面回调
    @Override
    public void onPageSelected(int count) {
        // Nothing is bound for a page whose fragment is not stored yet; onGoodsChanged can bind it
        // later when it is the current item.
        GoodsDetailFragment fragment = fragments.get(count);
        if(fragment != null){
            goodsDetail = fragment.getGoodsInfo();
            // The title bar is rebound to the new page's scroll view and synced to its current
            // offset so it matches the page now shown.
            titleView.bindScrollView(fragment.getScrollContainer().getTopView());
            titleView.onScrollChanged(fragment.getScrollContainer().getTopView().getScrollY());
            if(goodsDetail != null) {
                if(goodsShopDialog != null){
                    // Clears the previous goods' choice before the dialog gets the new goods.
                    goodsShopDialog.resetSelection(); //重置选择条件
                    goodsShopDialog.setGoods(CYZSGoodsCard.goodsDetailToCard(goodsDetail));
                }
                bindGoods();
            }
        }
    }
    //ViewPager滑动方法回调
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * true forces the title bar visible; false passes offset y on as a scroll change.
     */
    public void updateTitleScroll(boolean toScroll, int y) {
        if(toScroll){
            titleView.showTitleBar();
        }else{
            titleView.onScrollChanged(y);
        }
    }

    public void onGoodsChanged(String goodsId) {
        // Acts only when the current page's fragment holds that goods id, so changes from
        // off-screen pages are ignored.
        GoodsDetailFragment fragment = fragments.get(viewPager.getCurrentItem());
        if(fragment != null && goodsId.equals(fragment.getGoodsInfo().getGoodsId())) {
            goodsDetail = fragment.getGoodsInfo();
            titleView.bindScrollView(fragment.getScrollContainer().getTopView());
            titleView.onScrollChanged(fragment.getScrollContainer().getTopView().getScrollY());
            if(goodsDetail != null) {
                if(goodsShopDialog != null){
                    goodsShopDialog.resetSelection(); //重置选择条件
                    goodsShopDialog.setGoods(CYZSGoodsCard.goodsDetailToCard(goodsDetail));
                }
                bindGoods();
                if (goodsDetail != null) {
                    // Unlike onPageSelected, this also points queryParams at the new goods.
                    queryParams = "goodsId=" + goodsDetail.getGoodsId();
                }
            }
        }
    }

    //底部按钮属性绑定
    private void bindGoods() {
        // Restyles the bottom bar for goodsDetail, which must be non-null; the buy button is
        // decided by the sold-out flag first, then seckill, then stock.
        favoriteIcon.setImageResource(goodsDetail.isCollected ? R.drawable.detail_heart_larger : R.drawable.detail_heart_icon);
        collectText.setText(R.string.collect);

        contactIcon.setPadding(0, 0, 0, 0);
        contactIcon.setImageResource(R.drawable.ic_contact_30);
        contactOwnerLayout.setOnClickListener(new ContactOwnerClickListener(this));
        // The repurchase button is white only for goods with no seckill that are not sold out,
        // grey otherwise.
        if(goodsDetail.secKill == null && !goodsDetail.isSoldOut){
            purchaseButton.setBackgroundColor(resources.getColor(R.color.white));
            purchaseButton.setTextColor(resources.getColor(R.color.subject_bg));
        }else{
            purchaseButton.setBackgroundColor(resources.getColor(R.color.color_f3f3f3));
            purchaseButton.setTextColor(resources.getColor(R.color.white));
        }
        purchaseButton.setText(R.string.buy_again_now);
        //服务器返回isSoldOut
        if(!goodsDetail.isSoldOut) {
            // Reset before each scan; with an empty SKU list it stays true, so goods without
            // seckill show "已下架".
            allOutOfStock = true;
            for (OrderSKU sku : goodsDetail.sku) {
                if (sku.stock > 0) {
                    allOutOfStock = false;
                    break;
                }
            }
            // For seckill goods the stock scan does not change the button: a wait toast wins, then
            // a start time still ahead, otherwise buying is enabled.
            if (goodsDetail.secKill != null) {
                if(!TextUtils.isEmpty(goodsDetail.secKill.waitToast)) {
                    seckillCountdownView.setVisibility(View.VISIBLE);
                    seckillCountdownView.setText(goodsDetail.secKill.waitToast);
                    buyButton.setBackgroundColor(resources.getColor(R.color.btn_disable_bg));
                    buyButton.setText(getString(R.string.buy_now));
                } else {
                    // Any startTimeLeft above 0, for example 30, disables the button with "未开始"
                    // and hides the countdown.
                    if(goodsDetail.secKill.startTimeLeft > 0) {
                        seckillCountdownView.setVisibility(View.GONE);
                        buyButton.setBackgroundColor(resources.getColor(R.color.btn_disable_bg));
                        buyButton.setText("未开始");
                    } else {
                        buyButton.setBackgroundColor(resources.getColor(R.color.subject_bg));
                        buyButton.setText(getString(R.string.buy_now));
                    }
                }
            } else {
                seckillCountdownView.setVisibility(View.GONE);
                if (allOutOfStock) {
                    buyButton.setBackgroundColor(resources.getColor(R.color.btn_disable_bg));
                    buyButton.setText("已下架");
                } else {
                    buyButton.setBackgroundColor(resources.getColor(R.color.subject_bg));
                    buyButton.setText(getString(R.string.buy_now));
                }
            }
        } else {
            // Sold-out goods with no time left show the server's soldOutBtnContent; with time left
            // the countdown runs and the button stays disabled.
            if(goodsDetail.remainSeconds <= 0){
                buyButton.setBackgroundColor(resources.getColor(R.color.btn_disable_bg));
                buyButton.setText(goodsDetail.soldOutBtnContent);
            }else {
                seckillCountdownView.setVisibility(View.VISIBLE);
                seckillCountdownView.start(DateUtils.splitDurationDhms(goodsDetail.remainSeconds), 4);
                // Cancelling first keeps a single timer when the same or another goods is bound
                // again.
                if(seckillTimer != null){
                    seckillTimer.cancel();
                }
                // Seconds to milliseconds with one-second ticks: 90 seconds gives 90000 ms and 90
                // ticks.
                seckillTimer = new TextCountdownTimer(this, goodsDetail.remainSeconds*1000, 1000);
                seckillTimer.start();
                buyButton.setBackgroundColor(resources.getColor(R.color.btn_disable_bg));
                buyButton.setText(getString(R.string.buy_now));
            }
        }
        showGuide();
    }

    //分享
    @Override
    public void shareClick(View shareView) {
        // With no goods loaded a tap does nothing; recommendable goods open the recommend dialog,
        // other goods need ownerInfo for the share chooser.
        if (goodsDetail != null) {
            //如果有系统推荐信息 则弹出RecommendShareDialog
            if (goodsDetail.recommend != null && goodsDetail.recommend.canRecommend) {
                // A strong local copy is taken at once, so the dialog cannot be collected between
                // creation and show.
                recommendDialogRef = new WeakReference<>(new RecommendShareDialog(this, R.style.DialogBottomStyle, goodsDetail));
                RecommendShareDialog recommendShareDialog = recommendDialogRef.get();
                if (recommendShareDialog != null) {
                    recommendShareDialog.show();
                }
            } else if (goodsDetail.ownerInfo != null) {
                // The caption puts the owner's username after a fixed prefix, and the price is
                // passed as text.
                CYZSShareViewChooser.startGoodsShare(this, goodsDetail.getGoodsId(), goodsDetail.shareLink,
                        "来自穿衣助手 " + goodsDetail.ownerInfo.username, goodsDetail.name, goodsDetail.image
                                , goodsDetail.price + "", goodsDetail.path);
            }
        }
    }

    /**
     * 刷新当前页面数据
     */
    public void refreshCurrentFragment(){
        // Expects the current page's fragment to be stored; onActivityResult calls this after a
        // seckill-end result with request code 44.
        GoodsDetailFragment fragment = fragments.get(viewPager.getCurrentItem());
        fragment.onDone();
    }
    //返回
    @Override
    public void backClick(View backView) {
        goBack(backView);
    }

    //用户收藏反馈广播接受
    private BroadcastReceiver collectStatusReceiver = new CollectStatusReceiver(this);

    /**
     * Sets no extra_FromPageId or extra_location, so onCreate uses 9 and 0 for them.
     */
    public static void start(Context context, int enterPosition, ArrayList<String> goodsIds) {
        Intent intent = new Intent(context,GoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("goodsId", goodsIds);
        bundle.putInt("enter_position", enterPosition);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Like {@link #start(Context, int, ArrayList)}, opening the entry page at the given location
     * (tab) too.
     */
    public static void start(Context context, int enterPosition, ArrayList<String> goodsIds, int location) {
        Intent intent = new Intent(context,GoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("goodsId", goodsIds);
        bundle.putInt("enter_position", enterPosition);
        bundle.putInt("extra_location", location);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sets every extra that onCreate reads.
     */
    public static void startWithFrom(Context context, int enterPosition, ArrayList<String> goodsIds, int location, int fromPageId) {
        Intent intent = new Intent(context,GoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("goodsId", goodsIds);
        bundle.putInt("enter_position", enterPosition);
        bundle.putInt("extra_location", location);
        bundle.putInt("extra_FromPageId", fromPageId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The cast needs an Activity context; the result returns with request code 33.
     */
    public static void startForResult(Context context, int enterPosition, ArrayList<String> goodsIds) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("goodsId", goodsIds);
        bundle.putInt("enter_position", enterPosition);
        intent.putExtras(bundle);
        ((Activity)context).startActivityForResult(intent, 33);
    }

    /**
     * startForResult plus the source page id, which otherwise defaults to 9.
     */
    public static void startForResultWithFrom(Context context, int enterPosition, ArrayList<String> goodsIds, int fromPageId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("goodsId", goodsIds);
        bundle.putInt("enter_position", enterPosition);
        bundle.putInt("extra_FromPageId", fromPageId);
        intent.putExtras(bundle);
        ((Activity)context).startActivityForResult(intent, 33);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate and stops the seckill timer so it does not tick
        // after the activity is gone.
        super.onDestroy();
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(collectStatusReceiver);
        if(seckillTimer != null){
            seckillTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results reach the switch, while LoginHelper sees every result, OK or not.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 26:
                    // The result can arrive before window focus has built the animations, so they
                    // are built here when still missing.
                    if (cartIconAnimation == null) {
                        initAnimations();
                    }
                    if(data != null){
                        // The badge shows the added count, such as "+2", or "+0" when the extra is
                        // absent.
                        addCartCountText.setText("+" + data.getIntExtra("addCartCount", 0));
                    }
                    cartIconView.startAnimation(cartIconAnimation);
                    break;
                case 44:
                    // Either of these two codes closes the SKU dialog and reloads the current
                    // page; any other value leaves both as they are.
                    if("7216".equals(data.getStringExtra("extra_second_kill_end")) ||
                            "7221".equals(data.getStringExtra("extra_second_kill_end"))) {
                        goodsShopDialog.dismissAllowingStateLoss();
                        refreshCurrentFragment();
                    }
                    break;
            }
        }
        LoginHelper.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected String getPageUrlPath() {
        return "goods";
    }

    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        // No recommend dialog has been created yet, so there is nothing to close.
        if (recommendDialogRef == null) {
            return;
        }
        RecommendShareDialog shareDialog = recommendDialogRef.get();
        // The weak reference may already be cleared, in which case nothing is dismissed.
        if(shareDialog != null){
            shareDialog.dismiss();
        }
    }
}
