/*
 * Runs the cart screen. It loads the cart through CartController and flattens its groups into
 * allSkus, keeping the purchasable selection in buySkus. It shows the items in a swipe list with a
 * recommendation footer and keeps the bottom bar's total and checkout count in step with the
 * selection. Selection is held in two lists, buySkus in normal mode and editSelectedSkus in edit
 * mode, and currentSelectedList picks between them by editMode, so every select, total and count
 * step follows the mode. Price changes go through groupSkus, which groups the selection by userId
 * or promotionId and asks the server for a price via callback objects handed this fragment. A
 * bottom-anchored phone login dialog with captcha is also built here, and UI updates are posted as
 * numbered messages to uiHandler, which is cleared in onDestroy along with the Rx subscriptions
 * and the EventBus registration.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.bean.CartCoupon;
import com.dralalio.app.android.bean.CouponTipsModel;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.UserSku;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.controller.MobileController;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.db.OrderSkuDb;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.service.CartService;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.dialog.CartCheckComputeDialog;
import com.dralalio.app.android.ui.page.cart.CartCallback;
import com.dralalio.app.android.ui.page.cart.CYZSCartActivity;
import com.dralalio.app.android.ui.page.cart.adapter.CartSkuAdapter;
import com.dralalio.app.android.ui.page.cart.api.CartApi;
import com.dralalio.app.android.ui.page.cart.custom.CartAnimationLay;
import com.dralalio.app.android.ui.page.cart.custom.CartGuessGoodsLay;
import com.dralalio.app.android.ui.page.cart.model.CartCheckComputeModel;
import com.dralalio.app.android.ui.page.cart.model.CartRecommendAdapterModel;
import com.dralalio.app.android.ui.page.cart.model.CartRecommendListModel;
import com.dralalio.app.android.ui.page.captcha.CaptchaLay;
import com.dralalio.app.android.ui.page.order.pay.MyPayActivity;
import com.dralalio.app.android.ui.page.search.topics.ImageClickListener;
import com.dralalio.app.android.ui.page.search.topics.vh.AdvertisementImageVH;
import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.UmengAnalytics;
import com.dralalio.app.android.widget.CYZSNotifyTextView;
import com.dralalio.app.android.widget.SwipListRelativeLayout;
import com.dralalio.app.android.widget.ptr.CYZSPtrClassicFrameLayout;
import com.dralalio.app.android.widget.ptr.header.CYZSAbsPtrHeader;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 购物车主界面代码.
 */
public class CYZSCartFragment extends BaseFragment implements CartCallback, ImageClickListener {
  /**
   * Created by refreshAdapter; while it is null, saveSelected writes nothing and selectAll skips
   * the list refresh.
   */
  public CartSkuAdapter adapter;
  private SwipeMenuListView listView;
  private SwipListRelativeLayout swipeLayout;
  boolean allSelected;
  /**
   * Chooses which selection list currentSelectedList returns, and lets selectAll and isAllSelected
   * include items that cannot be bought.
   */
  public boolean editMode;
  /**
   * Set by ADD_CART events, setShouldRefresh and the resume and tab checks; while true,
   * refreshAdapter builds a new adapter and leaves edit mode.
   */
  boolean refreshNeeded;
  /**
   * Cart groups of the last load, assigned only when non-null through setUserSkus;
   * refreshSkuSelection and selectAll iterate it without a null check, so they need a completed
   * load first.
   */
  List<UserSku> userSkus;
  private CartController cartController;
  /**
   * Flat list of every item across userSkus, rebuilt by refreshSkuSelection and selectAll;
   * computeTotals and isAllSelected read it.
   */
  List<OrderSKU> allSkus = new LinkedList();
  /** Sold-out items of the last load (filled by CartLoadCallback); the delete button removes them. */
  List<OrderSKU> selectedSkus = new ArrayList();
  /**
   * Purchasable items selected in normal mode; goToPay passes them to MyPayActivity and
   * saveSelected persists them through OrderSkuDb.
   */
  ArrayList<OrderSKU> buySkus = new ArrayList();
  /**
   * Items ticked while in edit mode, kept apart from buySkus so that editing never changes the
   * purchase selection; resetEditMode clears it.
   */
  ArrayList<OrderSKU> editSelectedSkus = new ArrayList();
  private boolean showNotify = true;
  /**
   * Next recommendation page to request; onLoadStarted sends the current value and then advances
   * it, so the first request asks for page 1.
   */
  int nextPage = 1;
  boolean listReady = false;
  String pendingCode;
  private double totalPrice;
  private double originalTotalPrice;
  /**
   * Selection regrouped by groupSkus; it is the payload sent to computePrice and checkCompute.
   */
  private ArrayList<UserSku> groupedSkus = new ArrayList();

  /**
   * Once this holds an empty list, loadCoupons stops asking for coupons again.
   */
  List<CartCoupon> coupons;
  /**
   * Compared with AppContext.userCartCount in onResume and onTabSelected; any difference triggers
   * a reload.
   */
  int cachedCartCount = 0;
  TextView editButton;
  private ImageView backIconView;
  private CartAnimationLay cartAnimationLay;
  private TextView titleView;
  private ImageView selectAllIcon;
  private View selectAllView;
  private View editBar;
  private View normalBar;
  private RelativeLayout bottomBarLayout;
  private TextView totalPriceText;
  private TextView promotionText;
  private TextView checkoutButton;
  private CYZSNotifyTextView notifyView;
  private View normalActions;
  private View editActions;
  private View deleteSelectedButton;
  View deleteButton;
  CYZSPtrClassicFrameLayout refreshLayout;
  private int addToType;
  /**
   * Set true by onLoadFailed before a load starts, so resume and tab checks do not start a second
   * load while one is running.
   */
  boolean loadingCart;
  private rx.Subscription computeSubscription;
  /**
   * Fallback text for the promotion line, used by updatePrice when there is no discount to show.
   */
  String promotionHint;
  private View couponHeaderView;
  private TextView couponTitleText;
  private TextView couponLinkText;
  private View emptyHeaderView;
  CartRecommendAdapterModel recommendAdapterModel;
  CartGuessGoodsLay guessGoodsLay;
  boolean guessLoaded;
  CartCheckComputeDialog checkComputeDialog;
  private rx.Subscription guessSubscription;
  CustomDialog loginDialog;
  private MobileController mobileController;
  CountDownTimer waitCountDownTimer;
  private CaptchaLay captchaView;
  private LinearLayout loginFormLayout;
  private ViewGroup.MarginLayoutParams loginFormParams;
  /**
   * Top margin of the login form as laid out, captured when the dialog opens so
   * updateLoginFormMargin can restore it.
   */
  private int loginFormTopMargin = 0;
  private String loginBoxKey = "loginBox";
  TextView loginSubmitButton;
  EditText phoneEdit;
  private View adView;
  /**
   * Receives the numbered UI messages this class posts (2 or 3 from setAllSelected, 4 for totals,
   * 7 after login); onDestroy removes any pending ones.
   */
  public Handler uiHandler = new CartFragmentHandler(this);
  public Handler activityHandler;

  /**
   * Builds a fresh login dialog each call, shows it, and then wires its views. The form's layout
   * params and top margin are read only after the dialog's content exists.
   */
  final void showLoginDialog() {
    loginDialog = new CustomDialog(getContext(), R.style.CustomDialog, R.layout.pop_login_phone_number, R.id.dialog_close_icon, R.id.dialog_login_button);
    CustomDialog dialog = loginDialog;
    // Shows a plain CustomDialog directly; one that is a Dialog is shown through
    // VdsAgent.showDialog instead.
    if (!(dialog instanceof Dialog)) {
      dialog.show();
    } else {
      VdsAgent.showDialog((Dialog) dialog);
    }
    loginDialog.setGravity(Gravity.BOTTOM);
    loginDialog.setCancelOnTouchOutside(true);
    loginDialog.getWindow().setWindowAnimations(R.style.pop_anim_style);
    ImageView closeView = (ImageView) loginDialog.findViewById(R.id.dialog_login_close);
    TextView cancelView = (TextView) loginDialog.findViewById(R.id.dialog_cancel_button);
    loginFormLayout = (LinearLayout) loginDialog.findViewById(R.id.login_form_layout);
    loginFormParams = (ViewGroup.MarginLayoutParams) loginFormLayout.getLayoutParams();
    loginFormTopMargin = loginFormParams.topMargin;
    CartDialogClickListener dialogListener = new CartDialogClickListener(this);
    closeView.setOnClickListener(dialogListener);
    cancelView.setOnClickListener(dialogListener);
    ((LinearLayout) loginDialog.findViewById(R.id.wechat_login_button)).setOnClickListener(dialogListener);
    loginSubmitButton = (TextView) loginDialog.findViewById(R.id.dialog_login_button);
    phoneEdit = (EditText) loginDialog.findViewById(R.id.dialog_phone_number_edit);
    captchaView = (CaptchaLay) loginDialog.findViewById(R.id.captcha_view);
    // Captcha image width is the screen width minus 40dp.
    captchaView.setImageSize(AppContext.mScreenWidth - ScreenUtils.dpToPx(40.0F));
    loginDialog.setRightClickListener(new PhoneNumberDialogListener(this));
    loginDialog.setLeftClickListener(new LoginDialogListener(this));
    // Clearing these flags lets the dialog's phone field take focus and raise the soft keyboard;
    // ADJUST_RESIZE resizes the window for it, and STATE_HIDDEN keeps it closed when the dialog
    // first appears.
    loginDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    loginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    AppSettings.getInstance().putString(loginBoxKey, "loginBox");
    EventStats.trackEventWithType("", "", "loginForm", "pop", null);
  }

  /**
   * Must run before sendValidateCode or any use of the countdown, since both fields start out
   * null. The timer runs for 60 s and ticks once per second.
   */
  final void initLoginHelpers() {
    mobileController = MobileController.getInstance(getContext());
    waitCountDownTimer = new RefreshCodeCountdownTimer(this, 60000L, 1000L);
  }

  /**
   * Lifts the form 116dp above its captured margin while the captcha is shown, and restores the
   * captured margin otherwise. For example, a 200px margin on a 3x screen becomes 200 − 348 =
   * −148px.
   */
  private void updateLoginFormMargin(boolean keyboardShown) {
    if (keyboardShown) {
      int margin = loginFormTopMargin - ScreenUtils.dpToPx(116.0F);
      loginFormParams.setMargins(0, margin, 0, 0);
    } else {
      loginFormParams.setMargins(0, loginFormTopMargin, 0, 0);
    }
  }

  /**
   * Fills the shared AppContext.user with a generated anonymous email and nickname plus the
   * entered phone and code, creating the user if there is none. It then registers by phone, with
   * the reply going to a CartDataCallback that keeps the login.
   */
  void submitLogin(String phoneNumber, String validateCode) {
    activityHandler.sendEmptyMessage(6);
    if (AppContext.user == null) {
      AppContext.user = new CYZSUser();
    }
    AppContext.user.userEmail = AppContext.instance.generateAnoyUserEmail();
    AppContext.user.userNickName = AppContext.instance.generateMobileAnoyUserNickname();
    AppContext.user.phoneNumber = phoneNumber;
    AppContext.user.validateCode = validateCode;
    ((BaseActivity) getActivity()).pushController.registerByPhone(AppContext.user.userNickName, phoneNumber, null, validateCode, createLoginCallback(true));
  }

  private JsonResponseHandler createLoginCallback(boolean keepLogin) {
    return new CartDataCallback(this, keepLogin);
  }

  /**
   * Marks the user as not anonymous, hands the response to doAfterLogin, refreshes the cart
   * service and app config, and shows any toast under data. Only after that does it post message 7
   * and close the dialog.
   */
  void onLoginSuccess(JSONObject object, boolean keepLogin) {
    activityHandler.sendEmptyMessage(5);
    UmengAnalytics.trackRegisterUser(getActivity());
    AppContext.isAnonymousUser = 0;
    AppContext.instance.doAfterLogin(object, keepLogin);
    CartService.getInstance(AppContext.instance).refresh(false);
    ((BaseActivity) getActivity()).initConfig(true);
    JSONObject object1 = object.optJSONObject("data");
    if (object1.has("toast")) {
      ImageLoadUtils.showToast(object1.optString("toast"));
    }
    uiHandler.sendEmptyMessage(7);
    loginDialog.dismiss();
    EventStats.trackEventWithType("pop", "", "loginForm", "login", null);
  }

  /**
   * Disabling makes the button unclickable as well as greying it, so taps do nothing until it is
   * enabled again.
   */
  final void setLoginButtonEnabled(boolean enabled) {
    loginSubmitButton.setClickable(enabled);
    loginSubmitButton.setTextColor(resources.getColor(enabled ? R.color.white : R.color.text_color_gray));
    loginSubmitButton.setBackgroundResource(enabled ? R.color.button_enabled_bg : R.color.button_disabled_bg);
  }

  /**
   * Rotations come from getCaptchaValues; they are null when the captcha is hidden.
   */
  void sendValidateCode(String phone, int[] rotations) {
    mobileController.sendValidateCode(phone, 1, rotations, new CartActionCallback(this));
  }

  final int[] getCaptchaValues() {
    return captchaView.getVisibility() == View.VISIBLE ? captchaView.getRotations() : null;
  }

  /**
   * Showing the captcha ties it to the trimmed phone number as its session id and reloads it. It
   * also hides the keyboard, and the form is lifted or restored to match.
   */
  final void setCaptchaVisible(boolean visible) {
    captchaView.setVisibility(visible ? View.VISIBLE : View.GONE);
    if (visible) {
      String phone = phoneEdit.getText().toString().trim();
      captchaView.setSessionId(phone);
      captchaView.refresh();
      ImageLoadUtils.hideSoftInput(getActivity(), phoneEdit);
    }
    updateLoginFormMargin(visible);
  }

  /**
   * The two argument keys are the ones readArguments reads back; a type of 0 hides the back icon.
   */
  public static CYZSCartFragment newInstance(int type, boolean showNotify) {
    CYZSCartFragment fragment = new CYZSCartFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("add_to_type", type);
    bundle.putBoolean("extra_show_notify", showNotify);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.activity_shopping_cart, container, false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Made here: the activity is not attached yet when the fields are initialised.
    activityHandler = new ActivityMessageHandler((BaseActivity) getActivity());
    EventBus.getDefault().register(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Arguments must be read before initViews, because showNotify decides whether the notify view
    // is looked up and addToType decides whether the back icon is shown.
    readArguments();
    initViews();
    initRefreshLayout();
    bindListeners();
    // Starts the first cart load; despite its name, onLoadFailed is this class's load entry point.
    onLoadFailed();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (showNotify) {
      updateUnreadIcon();
    }
    LogUtil.debug("cart showRefresh:" + refreshNeeded);
    // Reloads only when no load is running and either a refresh was requested or the global cart
    // count has moved from cachedCartCount.
    if (!loadingCart && (refreshNeeded || AppContext.userCartCount != cachedCartCount)) {
      refreshNeeded = true;
      onLoadFailed();
    }
  }

  /**
   * Called by the main screen's TabChangeListener when this fragment's tab is selected: reloads
   * the cart if the cart count changed meanwhile (the same check as onResume).
   */
  public void onTabSelected() {
    if (!loadingCart && (refreshNeeded || AppContext.userCartCount != cachedCartCount)) {
      refreshNeeded = true;
      onLoadFailed();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden && showNotify) {
      updateUnreadIcon();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Persisting on pause keeps the ticked items across screens; see saveSelected.
    saveSelected();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dropping pending messages keeps delayed total updates from reaching views of a destroyed
    // fragment.
    if (uiHandler != null) {
      uiHandler.removeCallbacksAndMessages(null);
    }
    RequestUtils.cancelRequest(guessSubscription);
    RequestUtils.cancelRequest(computeSubscription);
    // Pairs with the registration in onCreate.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(AppEvent event) {
    if (event.getType() == EventType.UNREAD_MESSAGE && showNotify) {
      updateUnreadIcon();
    }
    if (event.getType() == EventType.ADD_CART) {
      // Animates the goods just added, then flags a refresh so the next resume or tab selection
      // reloads the cart.
      ArrayList buy = event.getExtras().getParcelableArrayList("addCartActivityModel");
      cartAnimationLay.showGoods(buy);
      refreshNeeded = true;
    } else if (event.getType() == EventType.REFRESH_CART_SELECT_GOODS) {
      // Jumps to the first row and starts a pull-to-refresh.
      scrollToTop();
    }
  }

  protected void readArguments() {
    if (getArguments() != null) {
      addToType = getArguments().getInt("add_to_type");
      // showNotify defaults to true when the key is absent; addToType stays 0.
      showNotify = getArguments().getBoolean("extra_show_notify", true);
    }
  }

  private void initViews() {
    swipeLayout = (SwipListRelativeLayout) contentView.findViewById(R.id.cart_list_layout);
    backIconView = (ImageView) contentView.findViewById(R.id.back_icon);
    titleView = (TextView) contentView.findViewById(R.id.title_text);
    editButton = (TextView) contentView.findViewById(R.id.txt_button);
    editButton.setVisibility(View.GONE);
    selectAllIcon = (ImageView) contentView.findViewById(R.id.select_all_icon);
    selectAllView = contentView.findViewById(R.id.select_all_layout);
    totalPriceText = (TextView) contentView.findViewById(R.id.cart_totel_price);
    promotionText = (TextView) contentView.findViewById(R.id.txt_promotion);
    refreshLayout = (CYZSPtrClassicFrameLayout) contentView.findViewById(R.id.refresh_layout);
    if (showNotify) {
      notifyView = (CYZSNotifyTextView) contentView.findViewById(R.id.notify_text);
      notifyView.setVisibility(View.VISIBLE);
    }
    bottomBarLayout = (RelativeLayout) contentView.findViewById(R.id.bottom_layout);
    checkoutButton = (TextView) contentView.findViewById(R.id.cart_buy_button);
    normalActions = contentView.findViewById(R.id.cart_normal_actions);
    editActions = contentView.findViewById(R.id.cart_edit_actions);
    deleteSelectedButton = contentView.findViewById(R.id.cart_edit_delete_selected);
    deleteButton = contentView.findViewById(R.id.cart_edit_delete_button);
    cartAnimationLay = (CartAnimationLay) contentView.findViewById(R.id.anim_layout);
    backIconView.setVisibility(addToType == 0 ? View.GONE : View.VISIBLE);
    editButton.setText("编辑");
    editButton.setTextColor(getResources().getColor(R.color.link));
    editButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
    titleView.setText(R.string.cyzs_cart_title);
    editBar = contentView.findViewById(R.id.edit_layout);
    normalBar = contentView.findViewById(R.id.normal_layout);
    listView = (SwipeMenuListView) contentView.findViewById(R.id.cart_list);
    // The swipe container needs the list to handle its gestures.
    swipeLayout.listView = listView;
    listView.setDivider(null);
    guessGoodsLay = new CartGuessGoodsLay(getContext(), this);
    // The recommendation footer is attached from the start; removeGuessFooter and showGuessFooter
    // add or remove it later.
    listView.addFooterView(guessGoodsLay);
  }

  private void initRefreshLayout() {
    // A null header leaves only the pulled background image. The refresh fires on release past 70%
    // of the header height and holds a 96dp offset while loading.
    refreshLayout.setHeader((CYZSAbsPtrHeader) null);
    refreshLayout.setHeaderBackground(AppContext.pullToRefreshImg);
    refreshLayout.setResistance(1.7F);
    refreshLayout.setRatioOfHeaderHeightToRefresh(0.7F);
    refreshLayout.setOffsetToKeepHeaderWhileLoading(ScreenUtils.dpToPx(96.0F));
    refreshLayout.setDurationToClose(200);
    refreshLayout.setDurationToCloseHeader(1000);
    refreshLayout.setPullToRefresh(false);
    refreshLayout.setKeepHeaderWhenRefresh(true);
    refreshLayout.setPtrHandler(new CartRefreshHandler(this));
  }

  private void bindListeners() {
    listView.setOnScrollListener(new CartScrollListener(this));
    selectAllView.setOnClickListener(new SelectAllClickListener(this));
    checkoutButton.setOnClickListener(new CheckoutClickListener(this));
    normalBar.findViewById(R.id.empty_refresh_button).setOnClickListener(new RefreshClickListener(this));
    deleteButton.setOnClickListener(new DeleteClickListener(this));
    deleteSelectedButton.setOnClickListener(new DeleteSelectedClickListener(this));
  }

  /**
   * Swaps the normal action bar for the delete actions while editMode is on.
   */
  final void updateEditButtons() {
    if (editMode) {
      normalActions.setVisibility(View.GONE);
      editActions.setVisibility(View.VISIBLE);
    } else {
      normalActions.setVisibility(View.VISIBLE);
      editActions.setVisibility(View.GONE);
    }
  }

  /**
   * Keeps one dialog and refills it each call with the given total, the cart totalPrice and the
   * product ids. It is shown only when it is not already added, visible or being removed, which
   * avoids adding the same fragment twice.
   */
  void showCheckComputeDialog(double total, List<String> productIds) {
    if (checkComputeDialog == null) {
      checkComputeDialog = new CartCheckComputeDialog();
    }
    checkComputeDialog.setData(total, totalPrice, productIds);
    checkComputeDialog.setListener(new LoginCheckCallback(this));
    if (!(checkComputeDialog.isAdded() || checkComputeDialog.isVisible() || checkComputeDialog.isRemoving())) {
      FragmentTransaction transaction = ((BaseActivity) getContext()).getSupportFragmentManager().beginTransaction();
      transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
      CartCheckComputeDialog dialog = checkComputeDialog;
      if (!(dialog instanceof DialogFragment)) {
        dialog.show(transaction, "cartCheckCompute");
      } else {
        VdsAgent.showDialogFragment((DialogFragment) dialog, transaction, "cartCheckCompute");
      }
    }
  }

  final void loadCheckCompute() {
    // The request runs on the io scheduler and its result is delivered on the main thread; the
    // subscription is kept so onDestroy can cancel it.
    computeSubscription = CartApi.getInstance().checkCompute(groupedSkus, CartCheckComputeModel.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CartComputeCallback(this));
  }

  final void loadCart() {
    if (cartController == null) {
      cartController = CartController.getInstance(AppContext.baseContext);
    }
    cartController.getCart(new CartLoadCallback(this));
  }

  final View.OnClickListener getEditToggleListener() {
    return new EditToggleClickListener(this);
  }

  /**
   * Leaves edit mode, clears the edit selection and restores the label and normal action bar;
   * buySkus is left untouched.
   */
  void resetEditMode() {
    editMode = false;
    editButton.setText("编辑");
    editSelectedSkus.clear();
    updateEditButtons();
  }

  /**
   * Asks for coupons only when the cart has groups, and only while coupons is null or non-empty.
   */
  final void loadCoupons() {
    if (userSkus != null && !userSkus.isEmpty() && (coupons == null || !coupons.isEmpty())) {
      cartController.getCoupons(new CouponCallback(this));
    }
  }

  /**
   * A null list keeps the previous groups and switches to state 1, the view holding the refresh
   * button.
   */
  void setUserSkus(List<UserSku> list) {
    if (list != null) {
      userSkus = list;
    } else {
      setViewState(1);
    }
  }

  /**
   * Shows the coupon header only when the tips have a title and the cart is non-empty; otherwise
   * it removes an existing coupon header. The header and its click listener are created once, so
   * later calls keep the listener bound to the first tips model.
   */
  void showCouponTips(CouponTipsModel tipsModel) {
    if (tipsModel != null && !TextUtils.isEmpty(tipsModel.title) && userSkus != null && !userSkus.isEmpty()) {
      if (couponHeaderView == null) {
        couponHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.cart_coupon_item, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        couponHeaderView.setLayoutParams(params);
        couponHeaderView.setOnClickListener(new PlatformCouponClickListener(this, tipsModel));
      }
      showCouponHeader(true);
      if (couponTitleText == null || couponLinkText == null) {
        couponTitleText = (TextView) couponHeaderView.findViewById(R.id.cart_coupon_title);
        couponLinkText = (TextView) couponHeaderView.findViewById(R.id.cart_coupon_link);
      }
      couponTitleText.setText(tipsModel.title);
      couponLinkText.setText(tipsModel.linkTitle);
      couponLinkText.setVisibility(View.VISIBLE);
    } else if (couponHeaderView != null) {
      hideCouponHeader(true);
    }
  }

  /**
   * Rebuilds buySkus and allSkus from userSkus. Each item's selection is restored from OrderSkuDb,
   * but only if it can be bought, so items that cannot be bought never enter buySkus.
   */
  final void refreshSkuSelection() {
    if (buySkus != null) {
      buySkus.clear();
    }
    if (allSkus != null) {
      allSkus.clear();
    }

    for (UserSku userSku : userSkus) {
      for (OrderSKU item : userSku.SkuList) {
        item.mHasSelected = item.canBuy && OrderSkuDb.isSelected(item);
        if (item.mHasSelected) {
          buySkus.add(item);
        }
        // Edit ticks survive a reload by matching against editSelectedSkus; items not in it keep
        // their previous mEditHasSelect.
        if (editSelectedSkus.contains(item)) {
          item.mEditHasSelect = true;
        }
      }
      allSkus.addAll(userSku.SkuList);
    }
  }

  /**
   * A missing adapter or a pending refresh rebuilds the adapter and leaves edit mode; otherwise
   * the existing adapter is refilled in place.
   */
  final void refreshAdapter() {
    if (adapter == null || refreshNeeded) {
      resetEditMode();
      adapter = new CartSkuAdapter(getContext(), userSkus, listView, this, this);
      listView.setAdapter(adapter);
    } else {
      adapter.setSkus(userSkus);
      adapter.notifyDataSetChanged();
    }
    showAdView(adView);
  }

  /**
   * Sums price × count over the selected items in allSkus, then posts message 4. For example, two
   * selected items at 10.0 × 2 and 5.0 × 1 give 25.0.
   */
  public void computeTotals() {
    totalPrice = 0.0D;
    originalTotalPrice = 0.0D;

    for (OrderSKU selected : allSkus) {
      if (selected.mHasSelected) {
        totalPrice += selected.price * selected.count;
        originalTotalPrice += selected.originalPrice * selected.count;
      }
    }

    uiHandler.sendEmptyMessage(4);
  }

  /**
   * Sums over the current mode's list rather than allSkus. Removing a pending message 4 before
   * posting a new one 500 ms later means a burst of changes produces a single update.
   */
  private void recomputeTotalsDelayed() {
    totalPrice = 0.0D;
    originalTotalPrice = 0.0D;

    for (OrderSKU item : currentSelectedList()) {
      totalPrice += item.price * item.count;
      originalTotalPrice += item.originalPrice * item.count;
    }

    uiHandler.removeMessages(4);
    uiHandler.sendEmptyMessageDelayed(4, 500L);
  }

  final void refreshSelectAll() {
    allSelected = isAllSelected();
    setSelectAllIcon(allSelected);
  }

  /**
   * The first line shows the passed amount, coloured from its fourth character to the end. The
   * saving line appears only when both the amount and totalPrice − amount are at least 0.01. For
   * example, a total of 100 and an amount of 80 give a saving of 20; with an amount of 0 the hint
   * or nothing is shown.
   */
  public void updatePrice(double discount) {
    double diffPrice = totalPrice - discount;
    SpannableStringBuilder text = new SpannableStringBuilder(resources.getString(R.string.cart_bottom_total_price, discount));
    text.setSpan(new ForegroundColorSpan(resources.getColor(R.color.main_red)), 3, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    totalPriceText.setText(text);
    checkoutButton.setText(buildCountText());
    if (diffPrice >= 0.01D && discount >= 0.01D) {
      promotionText.setText(resources.getString(R.string.cart_bottom_free_amount, totalPrice, diffPrice));
      promotionText.setVisibility(View.VISIBLE);
    } else if (!TextUtils.isEmpty(promotionHint)) {
      promotionText.setVisibility(View.VISIBLE);
      promotionText.setText(promotionHint);
    } else {
      promotionText.setVisibility(View.GONE);
    }
  }

  /**
   * Adds up the quantities of buyable, selected items in the current list; counts of 1 and 3 give
   * 4, and a count of 0 uses the label without a number.
   */
  private String buildCountText() {
    int count = 0;

    for (int i = 0; i < currentSelectedList().size(); ++i) {
      OrderSKU item = currentSelectedList().get(i);
      if (item.canBuy && item.mHasSelected) {
        count += item.count;
      }
    }

    return count == 0 ? resources.getString(R.string.cart_confirm_buy) : resources.getString(R.string.cart_confirm_buy_count, count);
  }

  /**
   * Each selected item joins the first existing group whose userId or promotionId equals its own,
   * and empty values never match. For example, A(u1,p1) starts a group, B(u1,p2) joins it by
   * userId, and C(u2,p1) joins it by promotionId.
   */
  final void groupSkus() {
    groupedSkus.clear();

    Iterator iterator;
    for (OrderSKU item : currentSelectedList()) {
      UserSku group = null;
      iterator = groupedSkus.iterator();

      while (true) {
        if (iterator.hasNext()) {
          UserSku g = (UserSku) iterator.next();
          if ((TextUtils.isEmpty(item.userId) || !item.userId.equals(g.userId)) && (TextUtils.isEmpty(item.promotionId) || !item.promotionId.equals(g.promotionId))) {
            continue;
          }

          g.SkuList.add(item);
          group = g;
        }

        if (group == null) {
          group = new UserSku();
          group.userId = item.userId;
          group.promotionId = item.promotionId;
          group.SkuList = new ArrayList();
          group.SkuList.add(item);
          groupedSkus.add(group);
        }
        break;
      }
    }

    // Promotion groups get back their original message and link before the new price result
    // arrives.
    for (UserSku ug : userSkus) {
      if (!TextUtils.isEmpty(ug.promotionId)) {
        ug.message = ug.originalMessage;
        ug.linkName = ug.originalLinkName;
        ug.linkType = ug.originalLinkType;
      }
    }

    // With nothing selected, no request is made: the price resets to zero and the list is
    // refreshed, which needs an adapter.
    if (!groupedSkus.isEmpty()) {
      computeCheckout();
    } else {
      updatePrice(0.0D);
      adapter.setSkus(userSkus);
      adapter.notifyDataSetChanged();
    }
  }

  public void goToPay() {
    MyPayActivity.startForResult(getActivity(), "", buySkus, 12, 24);
  }

  public void computeCheckout() {
    CartController.getInstance(getContext()).computePrice(groupedSkus, new PromotionCallback(this));
  }

  /**
   * Rebuilds allSkus and the current mode's list from userSkus. In normal mode only buyable items
   * are changed; in edit mode every item is.
   */
  final void selectAll(boolean selected) {
    currentSelectedList().clear();
    allSkus.clear();

    for (UserSku userSku : userSkus) {
      for (OrderSKU item : userSku.SkuList) {
        allSkus.add(item);
        if (item.canBuy || editMode) {
          item.setHasSelect(selected);
          if (selected) {
            currentSelectedList().add(item);
          }
        }
      }
    }

    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  ArrayList<OrderSKU> currentSelectedList() {
    return editMode ? editSelectedSkus : buySkus;
  }

  private void setSelectAllIcon(boolean allSelected) {
    selectAllIcon.setImageResource(allSelected ? R.drawable.checkbox_selected : R.drawable.checkbox_unselected);
  }

  private boolean areViewsReady() {
    return editBar != null && normalBar != null;
  }

  /**
   * True only when every eligible item is selected. An empty cart, or one with no buyable items in
   * normal mode, gives false.
   */
  private boolean isAllSelected() {
    boolean selected = false;

    for (OrderSKU sku : allSkus) {
      if (editMode || sku.canBuy) {
        selected = sku.isHasSelect();
        if (!selected) {
          break;
        }
      }
    }

    return selected;
  }

  /**
   * Posts message 2 for true and 3 for false instead of touching views directly.
   */
  final void setAllSelected(boolean allSelected) {
    this.allSelected = allSelected;
    uiHandler.sendEmptyMessage(allSelected ? 2 : 3);
  }

  /**
   * The ad shows only when the activity's image has a non-empty url and
   * CYZSCartActivity.shouldRefresh is still true; the context must be a CYZSCartActivity.
   */
  public void showAdView(View adView) {
    if (adView != null) {
      CYZSImage image = ((CYZSCartActivity) getContext()).image;
      if (image != null && !TextUtils.isEmpty(image.image) && CYZSCartActivity.shouldRefresh) {
        adView.setVisibility(View.VISIBLE);
        AdvertisementImageVH.Companion.bindAd(adView, image, false, this);
      } else {
        adView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Nothing is written until an adapter exists, so a pause before the list is shown leaves the
   * stored selection as it was.
   */
  final void saveSelected() {
    if (adapter != null) {
      OrderSkuDb.replaceAll(buySkus);
    }
  }

  /**
   * Ignored before the views exist or once detached. State 0 shows the list with both bars and
   * drops the empty header; state 1 shows only normalBar with its refresh button; state 2 shows
   * the list over normalBar during a load; state 3 shows the list with the empty header and no
   * bottom bar.
   */
  public void setViewState(int state) {
    if (areViewsReady() && getActivity() != null) {
      switch (state) {
        case 0:
          ((BaseActivity) getActivity()).hideLoading();
          hideCouponHeader(false);
          editBar.setVisibility(View.VISIBLE);
          bottomBarLayout.setVisibility(View.VISIBLE);
          normalBar.setVisibility(View.GONE);
          refreshLayout.setVisibility(View.VISIBLE);
          break;
        case 1:
          ((BaseActivity) getActivity()).hideLoading();
          editBar.setVisibility(View.GONE);
          bottomBarLayout.setVisibility(View.GONE);
          normalBar.setVisibility(View.VISIBLE);
          refreshLayout.setVisibility(View.GONE);
          break;
        case 2:
          ((BaseActivity) getActivity()).hideLoading();
          normalBar.setVisibility(View.GONE);
          refreshLayout.setVisibility(View.VISIBLE);
          break;
        case 3:
          ((BaseActivity) getActivity()).hideLoading();
          showCouponHeader(false);
          editBar.setVisibility(View.VISIBLE);
          bottomBarLayout.setVisibility(View.GONE);
          normalBar.setVisibility(View.GONE);
          refreshLayout.setVisibility(View.VISIBLE);
          break;
        default:
          break;
      }
    }
  }

  public void scrollToTop() {
    listView.setSelection(0);
    refreshLayout.autoRefresh();
  }

  public void setShouldRefresh(boolean shouldRefresh) {
    refreshNeeded = shouldRefresh;
  }

  @Override
  public void onLoadFailed() {
    loadingCart = true;
    setViewState(2);
    loadCart();
  }

  @Override
  public void onLoadStarted() {
    // Requests the next recommendation page on the io scheduler with delivery on the main thread;
    // each call advances nextPage.
    guessSubscription = CartApi.getInstance().getRecommendList(nextPage++, CartRecommendListModel.class).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new RecommendCallback(this));
  }

  public void removeGuessFooter() {
    // ListView wraps its adapter in HeaderViewListAdapter only when headers or footers exist, so
    // this checks that there is a footer to remove.
    if (listView.getAdapter() instanceof HeaderViewListAdapter) {
      listView.removeFooterView(guessGoodsLay);
    }
  }

  public void showGuessFooter(boolean recreate) {
    if (recreate) {
      guessGoodsLay = new CartGuessGoodsLay(getContext(), this);
    }
    // Adds the footer only when none is attached; loading more is allowed only for a non-empty
    // cart whose footer can still load.
    if (listView.getFooterViewsCount() == 0) {
      listView.addFooterView(guessGoodsLay);
      guessGoodsLay.setLoadingEnabled(userSkus != null && !userSkus.isEmpty() && guessGoodsLay.canLoadMore());
    }
  }

  public void showCouponHeader(boolean withCoupon) {
    // At most one header is kept, either the coupon header or the empty header, and nothing is
    // added while any header exists. Adding the coupon header moves the ad into it and out of the
    // adapter.
    if (listView.getHeaderViewsCount() <= 0) {
      if (withCoupon) {
        listView.addHeaderView(couponHeaderView);
        showAdView(couponHeaderView.findViewById(R.id.view_ad_image));
        if (adapter != null) {
          adapter.removeAdItem();
        }
      } else {
        if (emptyHeaderView == null) {
          emptyHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.cart_sku_empty_header, null);
          adView = emptyHeaderView.findViewById(R.id.view_ad_image);
          showAdView(adView);
          AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
          emptyHeaderView.setLayoutParams(params);
        }

        listView.addHeaderView(emptyHeaderView);
      }
    }
  }

  /**
   * Removing the coupon header turns the adapter's ad row back on and refills the adapter.
   */
  public void hideCouponHeader(boolean withCoupon) {
    if (listView.getHeaderViewsCount() != 0) {
      if (withCoupon) {
        listView.removeHeaderView(couponHeaderView);
        if (adapter != null) {
          adapter.adVisible = true;
          adapter.setSkus(userSkus);
        }
      } else {
        listView.removeHeaderView(emptyHeaderView);
      }
    }
  }

  @Override
  public void onSkusLoaded(List<OrderSKU> skus, boolean selected) {
    activityHandler.sendEmptyMessage(6);
    StatisticsController.getInstance(getContext()).statClickWithSubType(187, "", "", new EmptyCallback(this));
    cartController.removeFromCart(skus, new RemoveItemsCallback(this, selected, skus));
  }

  @Override
  public void onDone() {
    recomputeTotalsDelayed();
    refreshSelectAll();
  }

  /**
   * Keeps the current mode's list in step with one item's tick, adding it without duplicates or
   * removing it.
   */
  @Override
  public void onSkuChanged(OrderSKU sku) {
    if (sku.isHasSelect()) {
      if (!currentSelectedList().contains(sku)) {
        currentSelectedList().add(sku);
      }
    } else if (currentSelectedList().contains(sku)) {
      currentSelectedList().remove(sku);
    }
  }

  private void updateUnreadIcon() {
    if (AppContext.unreadNewsCount > 0) {
      notifyView.setBackgroundResource(R.drawable.ic_cart_new);
    } else {
      notifyView.setBackgroundResource(R.drawable.ic_cart_normal);
    }
  }

  @Override
  public void onDestroyCleanup() {
    selectAllIcon.setImageResource(0);
  }

  @Override
  public void onImageClick(@NonNull CYZSImage image) {
    CYZSCartActivity.shouldRefresh = false;
    ((CYZSCartActivity) getContext()).image.image = "";
    refreshAdapter();
    if (couponHeaderView != null) {
      couponHeaderView.findViewById(R.id.view_ad_image).setVisibility(View.GONE);
    }
  }
}
