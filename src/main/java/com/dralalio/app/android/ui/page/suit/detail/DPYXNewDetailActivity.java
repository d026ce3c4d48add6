/*
 * Hosts a pager fragment of suit detail pages and drives the bottom operation bar (collect, chat,
 * share, buy, cart) for the suit the pager currently shows. syncCurrentSuit or onPayRelated copies
 * the pager's suit into currentSuit and rebinds the bar's listeners, and the bar actions read
 * currentSuit. A size-chooser result with request code 26 starts a chain of three animations: the
 * fly image blinks, then flies toward the cart, then the "+count" label fades, and finally any
 * returned promotion rules appear in a dialog. Static launchers build the intent bundle from a
 * suit key list and an entry position.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.TagRecommendModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.goods.detail.dialog.PromotionRule;
import com.dralalio.app.android.ui.page.goods.detail.dialog.RuleDialogManager;
import com.dralalio.app.android.ui.page.user.message.MessageCenterListActivity;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.app.android.widget.guide.GuideHelper;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class DPYXNewDetailActivity extends BaseActivity {
    private DPYXDetailPagerFragment detailFragment;
    private TextView titleText;
    private View shareView;
    /**
     * Only set from the fragment's current page in syncCurrentSuit and onPayRelated. Every bar
     * action is ignored while it is null.
     */
    public CYZSSuit currentSuit = null;
    private ImageView collectIcon;
    private View cartButton;
    private TextView buyButton;
    private View operationBar;
    /**
     * Index into suitList that the screen was opened at. When going back, it is reported together
     * with the exit position.
     */
    private int enterPosition;
    private Animation appearAnimation;
    /**
     * Comes from the othersDemands extra. trackSuitAction compares it with -6 to choose the type
     * code for action 1.
     */
    private int demandsFlag;
    /**
     * Built in initAnimations from on-screen positions. It moves the fly image from its starting
     * point to the cart button's row.
     */
    TranslateAnimation flyAnimation;
    ImageView flyImage;
    /**
     * Label that shows "+count"; TipAnimationListener makes it visible and
     * CartAnimationEndListener hides it again.
     */
    TextView cartCountText;
    /**
     * Promotion rules from the last OK size-chooser result; the rules dialog is shown only when
     * this list is non-empty.
     */
    ArrayList<PromotionRule> addCartModels;
    RuleDialogManager cartDialog;

    /**
     * Fade for the count label, started by TipAnimationListener; CartAnimationEndListener handles
     * its end.
     */
    Animation tipAnimation;

    /**
     * 从消息中心跳转过来的话
     */
    private boolean openMessageCenter = false;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suit_detail_layout);
        /**
         * 初始化各种布局模块
         */
        initViews();
        // Sets the shared AppContext.fromPageId before the pager fragment is added in onResume.
        AppContext.fromPageId = 10;
        initData();
        Bundle args = getIntent().getExtras();
        if (args != null) {
            ArrayList<String> suits = args.getStringArrayList("suitList");
            enterPosition = args.getInt("enter_position", 0);
            // The bound check rejects an enter_position past the end of the list. With no valid
            // entry, queryParams keeps whatever value it already had.
            if (suits != null && !suits.isEmpty() && enterPosition < suits.size()) {
                // Each list entry carries the suit id and, optionally, the user id separated by a
                // comma, in that order.
                String[] keySet = suits.get(enterPosition).split(",");
                // For example, "123,45" gives suitId=123&userId=45, and "123" alone gives
                // suitId=123.
                queryParams = "suitId=" + keySet[0] + (keySet.length > 1 ? "&userId=" + keySet[1] : "");
            }
        }

        // Defaults to 0 when the extra is absent.
        demandsFlag = getIntent().getIntExtra("othersDemands", 0);

    }

    /**
     * Looks up the views used outside bindSuit. The buy button and collect icon are looked up
     * inside the operation bar on every bind.
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.common_title_text);
        shareView = findViewById(R.id.suit_share);
        cartButton = findViewById(R.id.cart_button_layout);
        flyImage = (ImageView) findViewById(R.id.add_cart_fly);

        cartCountText = (TextView) findViewById(R.id.suit_cart_count_text);

        operationBar = findViewById(R.id.suit_bottom_operation_bar_l);
    }

    private void initData() {
        // FinishExtraDetailRunnable runs on the shared thread pool rather than on the main thread.
        AppContext.threadPoolExecutor.execute(new FinishExtraDetailRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDetailFragment();
    }

    private void showDetailFragment() {
        Intent intent = getIntent();
        // Runs on every resume. The detailFragment null check means the pager is added only once,
        // with the launch extras as its arguments, until removeDetailFragment clears the
        // reference.
        if (intent != null && intent.getExtras() != null && detailFragment == null) {
            detailFragment = DPYXDetailPagerFragment.newInstance(intent.getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.suit_container, detailFragment).commitAllowingStateLoss();
            showDetailTitle();
        }
    }

    /**
     * Removes the pager and nulls the reference, so the next onResume builds a fresh pager through
     * showDetailFragment.
     */
    final void removeDetailFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null && detailFragment != null) {
            manager.beginTransaction().remove(detailFragment).commitAllowingStateLoss();
            detailFragment = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // initAnimations reads on-screen view positions, which are only valid after layout, so the
        // animations are built at the first focus gain; appearAnimation being non-null marks them
        // as built.
        if (appearAnimation == null && hasFocus) {
            initAnimations();
        }
    }

    private void initAnimations() {

        int[] cartLocation = new int[2];
        int[] startFlyLocation = new int[2];
        cartButton.getLocationOnScreen(cartLocation);
        flyImage.getLocationOnScreen(startFlyLocation);
        // X distance is screen width minus the fly image's left edge minus 40dp; Y distance is the
        // cart's top minus the fly image's top. For example, width 1080, start x 500 and 40dp =
        // 120px give 460px to the right.
        flyAnimation = new TranslateAnimation(0, AppContext.getScreenWidth() - startFlyLocation[0] - ScreenUtils
                .dpToPx(40), 0, cartLocation[1] - startFlyLocation[1]);
        flyAnimation.setDuration(600);

        // Chain order: when the appear blink ends, FlyAnimationListener starts flyAnimation; when
        // the flight ends, TipAnimationListener fades the count label with tipAnimation; when the
        // tip fade ends, CartAnimationEndListener hides the label and shows the rules dialog.
        appearAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_fade_out_blink);
        appearAnimation.setAnimationListener(new FlyAnimationListener(this));

        tipAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_fade_out);
        tipAnimation.setAnimationListener(new CartAnimationEndListener(this));


        flyAnimation.setAnimationListener(new TipAnimationListener(this));
    }

    /**
     * Pulls the pager's current suit into currentSuit. If there is one, it rebinds the bar and
     * rewrites queryParams with both ids. A null suit also nulls currentSuit, so bar actions stop,
     * but the bar keeps its old bindings.
     */
    public void syncCurrentSuit() {
        if (detailFragment != null) {
            currentSuit = detailFragment.getCurrentSuit();
            if (currentSuit != null) {
                bindSuit(currentSuit);
                queryParams = "suitId=" + currentSuit.suitId + "&userId=" + currentSuit.userId;
            }
        }
    }

    /**
     * Rewires the bar for one suit: share listener, buy button state, collect icon and cart
     * listener, then offers the guide on every bind.
     */
    private void bindSuit(CYZSSuit suit) {
        shareView.setOnClickListener(new ShareClickListener(this, suit));


        buyButton = (TextView) operationBar.findViewById(R.id.suit_buy);
        // With no goods list, the buy button keeps whatever text and listener an earlier bind left
        // on it.
        if (suit.mGoodsList != null && !suit.mGoodsList.isEmpty()) {
            int buyCount = 0;
            for (CYZSGoods goods : suit.mGoodsList) {
                if (!goods.isSoldOut) {
                    buyCount++;
                }
            }
            // When every item is sold out, the button turns grey with the removed-from-shelf label
            // and no listener. Otherwise it shows the bundle-buy label only when the discount is
            // non-zero and getGoodsList() has more than one entry, and "buy now" in every other
            // case.
            if (buyCount == 0) {
                buyButton.setText("已经下架");
                buyButton.setBackgroundColor(resources.getColor(R.color.gray_in_list_title));
                buyButton.setOnClickListener(null);
            } else {
                if (suit.discount != 0 && suit.getGoodsList().size() > 1) {
                    buyButton.setText("搭配购");
                } else {
                    buyButton.setText("立即购买");
                }
                buyButton.setBackgroundColor(resources.getColor(R.color.color_b4a282));
                buyButton.setOnClickListener(new SizeChooserClickListener(this, suit));
            }
        }

        collectIcon = (ImageView) operationBar.findViewById(R.id.suit_collect_icon);
        collectIcon.setImageResource(suit.isCollected ? R.drawable.collected_suit : R.drawable.collect_suit);

        cartButton.setOnClickListener(new CartClickListener(this));

        showGuide();
    }

    /**
     * Dispatches bar clicks by view id and does nothing while currentSuit is null. The collect
     * case records tag statistics with action 0 before toggling.
     */
    public void onClickOperationBarBtn(View v) {
        // 底部操作栏点击事件
        if (currentSuit != null) {
            switch (v.getId()) {
                case R.id.suit_collect: {
                    trackSuitAction(currentSuit, 0);
                    toggleCollect((ImageView) operationBar.findViewById(R.id.suit_collect_icon), v);
                }
                break;

                case R.id.suit_chat:
                    MessageBoardActivity.startChatWithSuit(this, currentSuit.userId, currentSuit.username,
                            currentSuit.userType,
                            currentSuit);
                    break;

                case R.id.suit_operation_share: {
                    CYZSShareViewChooser.startSuitShare(this, currentSuit.userId, currentSuit.suitId, currentSuit
                            .shareLink, currentSuit.username, currentSuit.content, currentSuit.image, currentSuit
                            .markList, currentSuit.width, currentSuit.height);
                    break;
                }
            }
        }
    }

    private void showGuide() {
        // 显示引导
        GuideHelper.show(this, 2, new GuideCallback(this));
    }

    /**
     * Requires a non-null currentSuit. It plays the icon animation toward the new state and flips
     * isCollected locally before sending collect or decollect; CollectCallback raises the count
     * only when the request succeeds.
     */
    public void toggleCollect(ImageView collectButton, View v) {
        SuitCollectHelper.playCollectAnimation(v, collectButton, !currentSuit.isCollected ? R.drawable.collected_suit :
                R.drawable.collect_suit);
        if (!currentSuit.isCollected) {
            currentSuit.isCollected = true;
            SuitController.getInstance(this).collectSuit(currentSuit.suitId, currentSuit.userId, new CollectCallback
                    (this));
        } else {
            currentSuit.isCollected = false;
            SuitController.getInstance(this).decollectSuit(currentSuit.suitId, currentSuit.userId, new
                    CollectStateCallback(this));
        }
    }

    public void shareClick() {
        if (currentSuit != null) {
            CYZSShareViewChooser.startSuitShare(this, currentSuit.userId, currentSuit.suitId, currentSuit.shareLink,
                    currentSuit.username, currentSuit.content, currentSuit.image, currentSuit.markList, currentSuit
                            .width, currentSuit.height);
        }
    }

    @Override
    public void goBack(View v) {
        super.goBack(v);
    }

    @Override
    public boolean onBackIntercepted() {
        // When opened from the message center, back opens the message list. Otherwise it returns
        // RESULT_OK with the entry and exit pager positions so the caller can restore its place.
        // The parent call decides the return value.
        if (openMessageCenter) {
            startActivity(new Intent(this, MessageCenterListActivity.class));

        } else {
            Intent detailStatIntent = new Intent();
            detailStatIntent.putExtra("enter_position", enterPosition);
            detailStatIntent.putExtra("exit_position", detailFragment.getCurrentItem());
            setResult(RESULT_OK, detailStatIntent);
        }

        return super.onBackIntercepted();
    }

    /**
     * Each suitList entry is "suitId" or "suitId,userId", as parsed in onCreate. The demand is
     * stored as othersDemands.
     */
    public static void startSuitListWithDemands(Context context, ArrayList<String> suitList, int enterPosition,
                                                boolean isNeedRecordPos, int demand) {
        Intent secondPageIntent = new Intent(context, DPYXNewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("suitList", suitList);
        bundle.putInt("enter_position", enterPosition);
        bundle.putBoolean("backNewsList", isNeedRecordPos);
        bundle.putInt("othersDemands", demand);

        secondPageIntent.putExtras(bundle);
        context.startActivity(secondPageIntent);
    }

    /**
     * Wraps one suit id in a single-entry list opened at position 0.
     */
    public static void startSingleSuitWithDemands(Context context, String suitId, boolean needBack, int demand) {
        ArrayList<String> suit = new ArrayList<>();
        suit.add(suitId);
        startSuitListWithDemands(context, suit, 0, needBack, demand);
    }

    public static void startSingleSuitRecord(Context context, String suitId, boolean needBack) {
        startSingleSuitWithDemands(context, suitId, needBack, 0);
    }

    public static void startSingleSuit(Context context, String suitId) {
        startSingleSuitRecord(context, suitId, false);
    }

    public static void startSuitList(Context context, ArrayList<String> suitList, int enterPosition) {
        startSuitListRecord(context, suitList, enterPosition, false);
    }


    public static void startSuitListRecord(Context context, ArrayList<String> suitList, int enterPosition,
                                           boolean needBack) {
        Intent secondPageIntent = new Intent(context, DPYXNewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("suitList", suitList);
        bundle.putInt("enter_position", enterPosition);
        bundle.putBoolean("backNewsList", needBack);
        secondPageIntent.putExtras(bundle);
        context.startActivity(secondPageIntent);
    }

    public static void startSuitListFromPage(Context context, int fromPageId, ArrayList<String> suitList, int enterPosition) {
        Intent secondPageIntent = new Intent(context, DPYXNewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("suitList", suitList);
        bundle.putInt("enter_position", enterPosition);
        bundle.putInt("fromPageId", fromPageId);
        secondPageIntent.putExtras(bundle);
        context.startActivity(secondPageIntent);
    }

    /**
     * Stores the flag under isNeedRecordPos, a different key from the backNewsList key used by the
     * other launchers.
     */
    public static void startSuitListNeedRecord(Context context, ArrayList<String> suitList, int enterPosition,
                                               boolean isNeedRecordPos) {
        Intent secondPageIntent = new Intent(context, DPYXNewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("suitList", suitList);
        bundle.putInt("enter_position", enterPosition);
        bundle.putBoolean("isNeedRecordPos", isNeedRecordPos);//是否需要回原有列表的位置
        secondPageIntent.putExtras(bundle);
        context.startActivity(secondPageIntent);
    }

    /**
     * The caller receives the entry and exit positions that onBackIntercepted sets, under request
     * code 33.
     */
    public static void startSuitListForResult(Activity activity, ArrayList<String> suitList, int enterPosition) {
        Intent secondPageIntent = new Intent(activity, DPYXNewDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("suitList", suitList);
        bundle.putInt("enter_position", enterPosition);
        secondPageIntent.putExtras(bundle);
        activity.startActivityForResult(secondPageIntent, 33);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to LoginHelper first. After that, only RESULT_OK with request
        // code 26 (the size chooser request from SizeChooserClickListener) is handled.
        LoginHelper.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;

        } else {
            switch (requestCode) {

                case 26:
                    // The result can arrive before the window first gains focus, in which case the
                    // animations are not built yet.
                    if (appearAnimation == null) {
                        initAnimations();
                    }
                    if (data != null) {
                        // For example, addCartCount 2 shows "+2", and a missing extra shows "+0".
                        cartCountText.setText("+" + data.getIntExtra("addCartCount", 0));
                        addCartModels = data.getParcelableArrayListExtra("addCartActivityModel");
                    }
                    // The chain starts even when data is null; the count text and rules then keep
                    // their values from any earlier run.
                    flyImage.startAnimation(appearAnimation);
                    break;
            }
        }
    }


    /**
     * 用于详情的搭配图页面2级页面
     */
    public void showRecommendTitle() {
        titleText.setText("推荐搭配");
        operationBar.setVisibility(View.GONE);
    }

    /**
     * 用于详情的第一页，搭配详情页
     */
    public void showDetailTitle() {
        titleText.setText("搭配详情");
        operationBar.setVisibility(View.VISIBLE);

    }


    @Override
    public void onPayRelated(int requestCode) {
        // Re-syncs from the current pager page, cast to DPYXDetailDoubleScrollFragment. It rebinds
        // the bar and shows it unless that page shows its recommend list. Unlike syncCurrentSuit,
        // it reads the page fragment directly, and super is called only when detailFragment
        // exists.
        if (detailFragment != null) {
            BaseFragment shown = detailFragment.getCurrentFragment();
            if (shown != null) {
                currentSuit = ((DPYXDetailDoubleScrollFragment) shown).getCurrentSuit();
                if (currentSuit != null) {
                    bindSuit(currentSuit);
                }

                if (!((DPYXDetailDoubleScrollFragment) shown).isRecommendShown()) {
                    if (operationBar.getVisibility() == View.GONE) {
                        operationBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (operationBar.getVisibility() == View.VISIBLE) {
                        operationBar.setVisibility(View.GONE);
                    }
                }

            }
            super.onPayRelated(requestCode);
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "suit";
    }

    /**
     * Sends tag statistics only when a tag recommend model exists. Action 0 sends collect with
     * type "2"; action 1 sends click with "1", or "1,6" when demandsFlag is -6; action 2 sends
     * share with "3". Any other action sends nothing.
     */
    public void trackSuitAction(CYZSSuit suit, int action) {
        TagRecommendModel tagRecommendModel = AppContext.getTagRecommendModel();
        if (tagRecommendModel != null) {
            if (action == 0)
                StatisticsController.getInstance(this).statTagClick(suit.tags, tagRecommendModel.collectSuit,
                        System.currentTimeMillis(), tagRecommendModel.modelId, "2", tagRecommendModel);
            if (action == 1) {
                String typeCode = demandsFlag == -6 ? "1,6" : "1";
                StatisticsController.getInstance(this).statTagClick(suit.tags, tagRecommendModel.clickSuit,
                        System.currentTimeMillis(), tagRecommendModel.modelId, typeCode, tagRecommendModel);
            }
            if (action == 2)
                StatisticsController.getInstance(this).statTagClick(suit.tags, tagRecommendModel.shareSuit,
                        System.currentTimeMillis(), tagRecommendModel.modelId, "3", tagRecommendModel);
        }
    }
}
