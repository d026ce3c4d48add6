/*
 * Shows a swipeable view of suits inside a SuitDetailFragment built from the launch extras. This
 * activity owns the title bar, the footer's buy, like and contact buttons, and the add-to-cart fly
 * animation. The fragment is added on the first onResume that finds intent extras. After that,
 * refreshSuit or onPageMessage takes the current suit from it and bindSuit rewires the footer.
 * Animations are built once the window has focus, because they need on-screen view positions, and
 * they play when an add-to-cart result comes back.
 */
package com.dralalio.app.android.ui.activity;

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
import com.dralalio.app.android.controller.GoodsDetailController;
import com.dralalio.app.android.ui.CYZSShareViewChooser;
import com.dralalio.app.android.ui.fragment.ChildTabFragment;
import com.dralalio.app.android.ui.fragment.SuitDetailChildFragment;
import com.dralalio.app.android.ui.fragment.SuitDetailFragment;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;
import com.dralalio.app.android.utils.ActivityResultHelper;
import com.dralalio.app.android.utils.AnimUtil;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 搭配详情页
 */
public class DPYXNewDetailActivity extends BaseActivity {


    //title
    private TextView titleText;

    //titleBar 分享
    private View shareButton;

    //titleBarCart
    private View cartIcon;
    /**
     * The floating image and count text are animated toward the cart icon when goods are added.
     */
    ImageView cartFloatImage; //飞入效果图
    TextView cartCountText;   //飞入数量

    //底部btn
    private View suitFooter;

    //底部立即购买
    private TextView buyButton;
    //底部加入想要
    private ImageView collectIcon;


    /**
     * The suit the footer is bound to. It stays null until the fragment provides one, and the
     * footer actions check it or depend on it.
     */
    public CYZSSuit currentSuit = null;

    private boolean needsMessageCenter = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dpyx_detail_new);
        findViews();
        AppContext.entranceSource = 10;
        // LoadSuitRunnable runs on the shared executor, so loading stays off the main thread.
        loadSuitList();
    }

    private void findViews() {
        titleText = (TextView) findViewById(R.id.title_name);
        shareButton = findViewById(R.id.share);
        cartIcon = findViewById(R.id.cart_news_icon);
        cartFloatImage = (ImageView) findViewById(R.id.cart_anim_float);
        cartCountText = (TextView) findViewById(R.id.add_cart_count);
        suitFooter = findViewById(R.id.self_suit_footer);
    }


    private void loadSuitList() {
        AppContext.executor.execute(new LoadSuitRunnable(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but addDetailFragment adds the fragment only while detailFragment
        // is null.
        addDetailFragment();
    }

    private SuitDetailFragment detailFragment;

    private void addDetailFragment() {
        Intent intent = getIntent();
        // commitAllowingStateLoss lets the transaction proceed even after the activity state has
        // been saved.
        if (intent != null && intent.getExtras() != null && detailFragment == null) {
            detailFragment = SuitDetailFragment.newInstance(intent.getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.dpyx_detail_frame, detailFragment).commitAllowingStateLoss();
            //显示详情子页头
            showSuitDetailTitle();
        }
    }

    /**
     * Clearing detailFragment lets the next onResume add a new fragment from the same extras.
     */
    final void removeDetailFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return;
        }
        if (detailFragment == null) {
            return;
        }
        supportFragmentManager.beginTransaction().remove(detailFragment).commitAllowingStateLoss();
        detailFragment = null;
    }


    @Override
    public void onWindowFocusChanged(boolean hasfocus) {
        super.onWindowFocusChanged(hasfocus);
        // Screen positions are valid only after layout, so setup waits for focus, and the
        // scaleAnimation null check limits it to one run.
        if (scaleAnimation == null && hasfocus) {
            prepareAnimations();
        }
    }

    private void prepareAnimations() {
        /**
         * cart 飞入效果
         * */
        int[] cartIconLocation = new int[2];
        int[] cartFloatLocation = new int[2];
        cartIcon.getLocationOnScreen(cartIconLocation);
        cartFloatImage.getLocationOnScreen(cartFloatLocation);
        // Horizontal travel is the screen width minus the float's x minus 40dp, ending near the
        // right edge. For example, a 1080px screen, the float at x 200 and 40dp = 120px give
        // 760px. Vertical travel is the gap between the cart icon and the float.
        flyAnimation = new TranslateAnimation(
                0, AppContext.getScreenWidth() - cartFloatLocation[0] - ScreenUtils.dpToPx(40.0F),
                0, cartIconLocation[1] - cartFloatLocation[1]);
        flyAnimation.setDuration(600);

        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.cart_scale_anim);
        scaleAnimation.setAnimationListener(new ScaleAnimationListener(this));
        countUpAnimation = AnimationUtils.loadAnimation(this, R.anim.cart_count_up);
        countUpAnimation.setAnimationListener(new CountUpAnimationListener(this));
        // Each listener receives this activity; how the three animations follow one another is
        // decided inside those listener classes.
        flyAnimation.setAnimationListener(new FlyAnimationListener(this));
    }

    private Animation scaleAnimation;
    TranslateAnimation flyAnimation; //飞入动画
    Animation countUpAnimation; //数量增加动画

    /**
     * 从详情页取当前搭配并绑定底部栏
     */
    public void refreshSuit() {
        // Does nothing until the fragment exists and reports a current suit.
        if (detailFragment != null) {
            currentSuit = detailFragment.getCurrentSuit();
            if (currentSuit != null) {
                bindSuit(currentSuit);
            }
        }
    }

    private void bindSuit(CYZSSuit suit) {
        //底部
        // 分享
        shareButton.setOnClickListener(new BuyClickListener(this));
        buyButton = (TextView) suitFooter.findViewById(R.id.self_suit_buy);
        // A null or empty goods list leaves the buy button as it was.
        if (suit.mGoodsList == null || suit.mGoodsList.isEmpty()) {
        } else {
            // Counts the goods that are not sold out; zero disables the button with a sold-out
            // label. For example, 3 goods with 1 sold out gives 2, so buying stays enabled.
            int i = 0;
            for (CYZSGoods goods : suit.mGoodsList) {
                if (!goods.isSoldOut)
                    i++;
            }
            if (i == 0) {
                buyButton.setText("已经下架");
                buyButton.setBackgroundColor(resources.getColor(R.color.cyzs_gray_CCCCCC));
                buyButton.setOnClickListener(null);
            } else {
                // The bundle-buy label is used only when a discount is set and the suit has more
                // than one goods item; otherwise the plain buy-now label is used.
                if (suit.discount != 0 && suit.getGoodsList().size() > 1)
                    buyButton.setText("搭配购");
                else
                    buyButton.setText("立即购买");
                buyButton.setBackgroundColor(resources.getColor(R.color.cyzs_purple_7566D8));
                buyButton.setOnClickListener(new SuitBuyClickListener(this, suit));
            }
        }

        collectIcon = (ImageView) suitFooter.findViewById(R.id.self_collect_icon);
        collectIcon.setImageResource(suit.isCollected ? R.drawable.mid_like_icon : R.drawable.mid_dislike_icon);

        cartIcon.setOnClickListener(new CartClickListener(this));
    }

    /**
     * One handler for several buttons, chosen by view id. Clicks are ignored until a suit is
     * bound.
     */
    public void onClickOperationBarBtn(View v) {
        if (currentSuit == null) return;
        switch (v.getId()) {
            case R.id.share_btn:
                CYZSShareViewChooser.startSuitShareWithMarks(this, currentSuit.userId, currentSuit.suitId, currentSuit.shareLink, currentSuit.username, currentSuit.content, currentSuit.image, currentSuit.markList, currentSuit.width, currentSuit.height);
                break;
            case R.id.self_suit_like_lay:
                ImageView likeImage = (ImageView) suitFooter.findViewById(R.id.self_collect_icon);
                toggleCollect(likeImage, v);
                break;
            case R.id.self_suit_contact_lay:
                MessageBoardActivity.start(this, currentSuit.userId, currentSuit.username, currentSuit.userType, currentSuit);
                break;
            default:
                break;
        }
    }

    /**
     * isCollected flips before the server call, so the icon shows the new state at once, and the
     * animation target is the state after the flip. currentSuit must be non-null here.
     */
    public void toggleCollect(final ImageView imageView, View v) {
        AnimUtil.startCollectAnim(v, imageView, currentSuit.isCollected ? R.drawable.mid_dislike_icon : R.drawable.mid_like_icon);
        if (!currentSuit.isCollected) {
            currentSuit.isCollected = true;
            GoodsDetailController.getInstance(this).collectSuit(currentSuit.suitId, currentSuit.userId, new CollectSuccessCallback(this));
        } else {
            currentSuit.isCollected = false;
            GoodsDetailController.getInstance(this).cancelCollectSuit(currentSuit.suitId, currentSuit.userId, new CancelCollectCallback(this));
        }
    }

    public void share() {
        if (currentSuit != null) {
            CYZSShareViewChooser.startSuitShareWithMarks(this, currentSuit.userId, currentSuit.suitId, currentSuit.shareLink, currentSuit.username, currentSuit.content, currentSuit.image, currentSuit.markList, currentSuit.width, currentSuit.height);
        }
    }

    @Override
    public void goBack(View v) { //覆写
        super.goBack(v);
    }


    @Override
    public boolean onBackKeyEvent() {
        // When needsMessageCenter is set, the message center list opens before the normal back
        // handling runs.
        if (needsMessageCenter) {
            Intent messageCenterIntent = new Intent(this, MessageCenterListActivity.class);
            startActivity(messageCenterIntent);
        }
        return super.onBackKeyEvent();
    }

    /**
     * Same as startWithBackNews with backNewsList set to false.
     */
    public static void start(Context context, ArrayList<String> suitIdList,
                             int enterPosition) {
        startWithBackNews(context, suitIdList, enterPosition, false);
    }

    /**
     * @param othersDemands 别人的需求
     */
    public static void startWithOthersDemands(Context context,
                                              ArrayList<String> suitIdList, int enterPosition, int othersDemands) {
        startWithDemands(context, suitIdList, enterPosition, false,
                othersDemands);
    }

    public static void startWithDemands(Context context,
                                        ArrayList<String> suitIdList, int enterPosition,
                                        boolean backNewsList, int othersDemands) {
        Intent intent = new Intent(context, DPYXNewDetailActivity.class);
        Bundle b = new Bundle();
        b.putStringArrayList("suitList", suitIdList);
        b.putInt("enter_position", enterPosition);
        b.putBoolean("backNewsList", backNewsList);
        b.putInt("othersDemands", othersDemands);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    public static void startWithBackNews(Context context,
                                         ArrayList<String> suitIdList, int enterPosition,
                                         boolean backNewsList) {
        Intent intent = new Intent(context, DPYXNewDetailActivity.class);
        Bundle b = new Bundle();
        b.putStringArrayList("suitList", suitIdList);
        b.putInt("enter_position", enterPosition);
        b.putBoolean("backNewsList", backNewsList);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    public static void startFromPage(Context context, int pageId, ArrayList<String> suitIdList,
                                     int enterPosition) {
        Intent intent = new Intent(context, DPYXNewDetailActivity.class);
        Bundle b = new Bundle();
        b.putStringArrayList("suitList", suitIdList);
        b.putInt("enter_position", enterPosition);
        b.putInt("fromPageId", pageId);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    public static void startRecordPos(Context context,
                                      ArrayList<String> suitIdList, int enterPosition, boolean isNeedRecordPos) {
        Intent intent = new Intent(context, DPYXNewDetailActivity.class);
        Bundle b = new Bundle();
        b.putStringArrayList("suitList", suitIdList);
        b.putInt("enter_position", enterPosition);
        b.putBoolean("isNeedRecordPos", isNeedRecordPos);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Request code 33 is what DPExerciseDetailActivity.onActivityResult checks to scroll its list
     * when the pager closes.
     */
    public static void startForResult(Activity a, ArrayList<String> suitIdList,
                                      int enterPosition) {
        Intent intent = new Intent(a, DPYXNewDetailActivity.class);
        Bundle b = new Bundle();
        b.putStringArrayList("suitList", suitIdList);
        b.putInt("enter_position", enterPosition);
        intent.putExtras(b);
        a.startActivityForResult(intent, 33);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to ActivityResultHelper first, whatever its code.
        ActivityResultHelper.handleResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // For an add-to-cart return, animations are built here if focus has not built them
                // yet. The count shows as "+n", with 0 when the extra is missing, and then the
                // scale animation starts on the floating image.
                case 26:
                    if (scaleAnimation == null) prepareAnimations();
                    if (data != null) {
                        int num = data.getIntExtra("addCartCount", 0);
                        cartCountText.setText("+" + num);
                    }
                    cartFloatImage.startAnimation(scaleAnimation);
                    break;
            }
        }

    }

    /**
     * The recommendation view hides the footer, which acts on a single suit; showSuitDetailTitle
     * brings it back.
     */
    public void showRecommendTitle() {
        titleText.setText("推荐搭配");
        suitFooter.setVisibility(View.GONE);
    }

    public void showSuitDetailTitle() {
        titleText.setText("搭配详情");
        suitFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageMessage(int code) {
        // Binds the current tab's suit and shows the footer only when that tab is not showing
        // recommendations. The cast assumes every tab is a SuitDetailChildFragment.
        if (detailFragment != null) {
            ChildTabFragment childTab = detailFragment.getCurrentTab();
            if (childTab != null) {
                currentSuit = ((SuitDetailChildFragment) childTab).getSuit();
                if (currentSuit != null) {
                    bindSuit(currentSuit);
                }
                if (!((SuitDetailChildFragment) childTab).isRecommendShown()) {
                    if (suitFooter.getVisibility() == View.GONE) suitFooter.setVisibility(View.VISIBLE);
                } else {
                    if (suitFooter.getVisibility() == View.VISIBLE) suitFooter.setVisibility(View.GONE);
                }
            }
            // super is called only when the detail fragment exists.
            super.onPageMessage(code);
        }
    }



}
