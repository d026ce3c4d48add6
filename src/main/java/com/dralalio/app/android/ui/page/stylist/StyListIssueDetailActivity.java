/*
 * Shows one stylist issue. onCreate reads an issue id and a page index from the Intent and builds
 * the views, then loadIssue requests the issue from StylistApi with an IssueRequestCallback.
 * bindIssue fills the header, join labels, rules, tips, materials and personal-work card from the
 * issue field. A three-page ViewPager (0 all, 1 works, 2 good) is kept in step with the tab labels
 * and indicators through selectTab, and issueType holds the current page. Returning from work
 * creation with request code 46 updates the join labels and inserts the new work into the page 2
 * fragment.
 */
package com.dralalio.app.android.ui.page.stylist;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.stylist.MarkList;
import com.dralalio.app.android.bean.stylist.StyListIssue;
import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.listener.PositionCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSTitleView;
import com.dralalio.app.android.widget.ChanceryTextView;
import com.dralalio.app.android.widget.ShareActionListener;
import com.dralalio.app.android.widget.StickyNavLayout;
import com.dralalio.common.util.JsonUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StatusBarUtils;
import com.dralalio.app.android.widget.ShapeTextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as its own page-change listener, as the position callback for the title view, and as the
 * share-action listener for the back and share taps.
 */
public class StyListIssueDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PositionCallback, ShareActionListener {

    View navBack;
    private View tipsContainer;
    private View myWorkContainer;
    private LinearLayout rulesContainer;
    private LinearLayout tipsList;
    View headerView;
    private View headerClickArea;
    View navBar;
    private View tabIndicatorAll;
    private View tabIndicatorWorks;
    private View tabIndicatorGood;
    View titleBackground;
    CYZSDraweeView coverImage;
    TextView joinButton;
    private TextView titleText;
    private TextView subtitleText;
    View stickyTabBar;
    View tabContainer;

    private TextView tabAll;
    private TextView tabGood;

    private TextView tabWorks;

    ChanceryTextView tabWorksSecondary;

    private ChanceryTextView tabWorksTertiary;
    private ChanceryTextView worksCountView;

    private View worksCountContainer;

    StickyNavLayout stickyNavLayout;
    ViewPager viewPager;
    private TextView joinTextView;
    View joinContainer;
    private View materialsContainer;
    private CYZSTitleView titleView;
    /**
     * Maps a page position to its list fragment. This class only reads it, and a page may have no
     * entry yet, so every lookup null-checks the result.
     */
    public SparseArray<StyListIssueListFragment> fragments = new SparseArray<>();
    private RelativeLayout endedContainer;
    /**
     * Null until the issue request delivers. openWorkCreate, shareClick and onActivityResult test
     * it for null, while bindIssue requires it to be set, including its myWork.
     */
    StyListIssue issue;
    String issueId;
    /**
     * Current page index, 0 to 2 once selectTab has run. It starts at -1 when the Intent carries
     * no type, so the first selectTab always counts as a change.
     */
    int issueType;
    /**
     * Pending issue request, cancelled in onDestroy. It stays null when issueId is empty, because
     * loadIssue then starts nothing.
     */
    private rx.Subscription loadSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(true);
        setDarkStatusBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.styl_activity_issue_detail);
        Intent intent = getIntent();
        if (intent != null) {
            issueId = intent.getStringExtra("issueId");
            // Inherited query string, for example issueId=42. A missing extra gives issueId=null
            // through string concatenation.
            queryParams = "issueId=" + issueId;
            issueType = intent.getIntExtra("type", -1);
            // 外部传入的类型 1 与 2 对应的页签位置相反
            if (issueType == 2) {
                issueType = 1;
            } else if (issueType == 1) {
                issueType = 2;
            }
        }
        // The views must exist before loadIssue runs, because it shows a loading state and starts
        // the request whose result is bound into them.
        initViews();
        loadIssue();
        // Logged on every open, even when issueId is empty and nothing is loaded.
        StatisticsController.getInstance(this).statClickTypedId(270, 3, "0", issueId);
    }

    private void initViews() {
        navBack = findViewById(R.id.nav_back);
        headerView = findViewById(R.id.header);
        navBar = findViewById(R.id.sticky_nav_bar);
        int barHeight = ScreenUtils.dpToPx(50);
        // On KitKat and later the header also spans the status bar: a 72 px status bar plus 50 dp
        // (150 px at 3x density) gives 222 px. Earlier versions use only the 50 dp bar.
        int headerHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? StatusBarUtils.getStatusBarHeight(this) + barHeight : barHeight;
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // Null layout params leave the header at its layout height.
        if (params != null) {
            params.height = headerHeight;
            headerView.setLayoutParams(params);
        }
        tabContainer = findViewById(R.id.tab_bar);
        tabIndicatorAll = findViewById(R.id.bar_indicator_all);
        tabIndicatorWorks = findViewById(R.id.bar_indicator_works);
        tabIndicatorGood = findViewById(R.id.bar_indicator_good);
        worksCountContainer = findViewById(R.id.worksCountContainer);
        headerClickArea = findViewById(R.id.header_clickable_area);
        materialsContainer = findViewById(R.id.card_materials);
        tipsContainer = findViewById(R.id.card_tips);
        myWorkContainer = findViewById(R.id.item_my_work);
        rulesContainer = (LinearLayout) findViewById(R.id.rules_list);
        tipsList = (LinearLayout) findViewById(R.id.tips_list);
        coverImage = (CYZSDraweeView) findViewById(R.id.image_view);
        joinButton = (ShapeTextView) findViewById(R.id.join_button);
        titleText = (TextView) findViewById(R.id.title);
        subtitleText = (TextView) findViewById(R.id.subtitle);
        tabAll = (TextView) findViewById(R.id.title_all_works);
        tabGood = (TextView) findViewById(R.id.title_good_works);
        tabWorks = (TextView) findViewById(R.id.title_works_left);
        tabWorksSecondary = (ChanceryTextView) findViewById(R.id.title_works_right);
        tabWorksTertiary = (ChanceryTextView) findViewById(R.id.title_works_count);
        tabWorksTertiary.setText(resources.getString(R.string.issue_tab_works));
        worksCountView = (ChanceryTextView) findViewById(R.id.works_count);
        stickyNavLayout = (StickyNavLayout) findViewById(R.id.sticky_nav_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        stickyTabBar = findViewById(R.id.sticky_tab_bar);
        titleBackground = findViewById(R.id.sticky_tab_background);
        endedContainer = (RelativeLayout) findViewById(R.id.ended_container);
        titleBackground.setBackgroundColor(Color.WHITE);
        titleView = (CYZSTitleView) findViewById(R.id.title_view);
        titleView.setDividerEnabled(true);
        titleView.setTitleVisibleOnScroll(true);
        // The title view follows stickyNavLayout's scrolling, and this activity is registered as
        // its scroll callback.
        titleView.bindScrollView(stickyNavLayout);
        titleView.setStatusBarTintEnabled(true);
        titleView.setTitleTextEnabled(false);
        titleView.setScrollCallback(this);
        titleBackground.setOnClickListener(new IssueDetailClickListener(this));
        stickyTabBar.setOnClickListener(new HideBarsClickListener(this));
        // Swipes reach selectTab through onPageSelected.
        viewPager.addOnPageChangeListener(this);
        // A limit of 2 keeps all three pages alive, since no page is more than two positions from
        // any other.
        viewPager.setOffscreenPageLimit(2);
        // Taps are wired by view: tabAll, headerClickArea and tabGood each get their own select
        // listener, and tabWorks itself gets none here.
        tabAll.setOnClickListener(new SelectFirstTabClickListener(this));
        tabGood.setOnClickListener(new SelectThirdTabClickListener(this));
        headerClickArea.setOnClickListener(new SelectSecondTabClickListener(this));
        joinTextView = (TextView) findViewById(R.id.join_task_text);
        joinContainer = findViewById(R.id.join_task_container);
        joinContainer.setOnClickListener(new ReloadClickListener(this));
        joinButton.setOnClickListener(new RetryClickListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The sticky offset is negative: the dive distance plus the status bar height on
            // KitKat and later, where the header covers the status bar.
            stickyNavLayout.setStickyOffset(-(int) getResources().getDimension(R.dimen.sticky_nav_dive_distance) - StatusBarUtils.getStatusBarHeight(this));
            stickyNavLayout.setStickyOffset(-(int) getResources().getDimension(R.dimen.sticky_nav_dive_distance) - StatusBarUtils.getStatusBarHeight(this));
            // Content height is the screen height minus the status bar minus 105 dp, for example
            // 1920 - 72 - 315 = 1533 px on a 3x screen.
            stickyNavLayout.setContentHeight(AppContext.getScreenHeight() - StatusBarUtils.getStatusBarHeight(this) - ScreenUtils.dpToPx(105));
        } else {
            // Before KitKat the header excludes the status bar, so both values leave it out as
            // well.
            stickyNavLayout.setStickyOffset(-(int) getResources().getDimension(R.dimen.sticky_nav_dive_distance));
            stickyNavLayout.setStickyOffset(-(int) getResources().getDimension(R.dimen.sticky_nav_dive_distance));
            stickyNavLayout.setContentHeight(AppContext.getScreenHeight() - ScreenUtils.dpToPx(105));
        }
        stickyNavLayout.setScrollEnabled(true);
        stickyNavLayout.setStateListener(new LoadMoreStateListener(this));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPosition(int curr) {
        // selectTab calls this with a loaded item count: a count of 5 hides the sticky tab bar,
        // and 6 or more shows it.
        stickyTabBar.setVisibility(curr < 6 ? View.GONE : View.VISIBLE);
    }

    /**
     * Plays three chained translations on stickyNavLayout. Each listener is given the animation
     * that follows it, and the last step gets ContentFadeInListener.
     */
    final void showEntryAnimation() {
        // The layout is made visible first so that the animation can be seen.
        if (this.stickyNavLayout.getVisibility() != VISIBLE) {
            this.stickyNavLayout.setVisibility(VISIBLE);
        }
        final int OFFSET = ScreenUtils.dpToPx(20);
        // On a 1920 px screen at 3x density, START is 1920 - 390 = 1530 and OFFSET is 60. The
        // layout holds at 1530, drops to 1590, then rises to 0.
        final int START = AppContext.getScreenHeight() - ScreenUtils.dpToPx(130);

        //第三步
        TranslateAnimation upTransformAnimation = new TranslateAnimation(0, 0, START + OFFSET, 0);
        // The steps are built last-first so that each earlier step's listener can be handed the
        // step after it. This final step moves from START + OFFSET back to 0 over 618 ms.
        upTransformAnimation.setAnimationListener(new ContentFadeInListener(this));
        upTransformAnimation.setDuration(618);

        //第二步
        TranslateAnimation jumpAnimation = new TranslateAnimation(0, 0, START, START + OFFSET);
        jumpAnimation.setAnimationListener(new TranslateEndListener(this, upTransformAnimation));
        jumpAnimation.setDuration(300);

        //第一步
        TranslateAnimation downTransformAnimation = new TranslateAnimation(0, 0, START, START);
        // Going from START to START means no movement: this step is a 500 ms hold before the 300
        // ms jump.
        downTransformAnimation.setAnimationListener(new SlideEndListener(this, jumpAnimation));
        downTransformAnimation.setDuration(500);
        this.stickyNavLayout.startAnimation(downTransformAnimation);
    }

    final void loadIssue() {
        // An empty issueId skips both the request and the loading indicator, and leaves
        // loadSubscription null.
        if (!TextUtils.isEmpty(issueId)) {
            showLoadingDelayed(true);
            loadSubscription = StylistApi.getIssue(issueId).subscribe(new IssueRequestCallback(this));
        }
    }

    final void bindIssue() {
        // Requires issue and issue.myWork to be set; nothing here checks them for null.
        titleView.setTitle(issue.title);
        // Screen aspect ratio passed to the image listener, for example 1920 / 1080 ≈ 1.78.
        final double rate = AppContext.getScreenHeight() * 1.0 / AppContext.getScreenWidth();
        ImageLoadUtils.loadImageSizedListener(issue.image, coverImage, 600, new IssueDetailImageLoadListener(this, rate));
        titleText.setText(issue.title);
        subtitleText.setText(issue.subTitle);
        // A count of 0 or less hides the whole count container instead of showing 0.
        if (issue.worksCount > 0) {
            worksCountContainer.setVisibility(VISIBLE);
            worksCountView.setText(String.valueOf(issue.worksCount));
        } else {
            worksCountContainer.setVisibility(GONE);
        }
        // Only hasJoin == 1 gives the contribute label; any other value shows the join label in
        // both text views.
        if (issue.hasJoin == 1) {
            joinButton.setText(R.string.issue_contribute);
            joinTextView.setText(R.string.issue_contribute);
        } else {
            joinButton.setText(R.string.issue_join);
            joinTextView.setText(R.string.issue_join);
        }
        // Any positive isEnd hides the join button and shows the ended container.
        if (issue.isEnd > 0) {
            joinButton.setVisibility(GONE);
            endedContainer.setVisibility(VISIBLE);
        } else {
            joinButton.setVisibility(VISIBLE);
            endedContainer.setVisibility(GONE);
        }
        // bindRules and bindTips append rows without removing children already in their
        // containers.
        bindRules(issue.rules);
        bindTips(issue.tips);
        bindMaterials(issue.materials);
        bindMyWork(issue.myWork);
    }

    private void bindMyWork(StyListIssue.MyWork myWork) {
        // The card is hidden only when all three counts are below 1. Otherwise each badge shows
        // only when its own count is positive: workCount 3, goodWorkCount 0 and collectCount 1
        // show gold 3, hide silver and show copper 1.
        if (myWork.collectCount < 1 && myWork.goodWorkCount < 1 && myWork.workCount < 1) {
            myWorkContainer.setVisibility(GONE);
        } else {
            myWorkContainer.setVisibility(VISIBLE);
            // my work
            View gold = findViewById(R.id.gold);
            TextView goldText = (TextView) findViewById(R.id.gold_text);
            if (myWork.workCount > 0) {
                gold.setVisibility(VISIBLE);
                goldText.setText(String.valueOf(myWork.workCount));
            } else {
                gold.setVisibility(GONE);
            }
            // good work
            View silver = findViewById(R.id.silver);
            TextView silverText = (TextView) findViewById(R.id.silver_text);
            if (myWork.goodWorkCount > 0) {
                silver.setVisibility(VISIBLE);
                silverText.setText(String.valueOf(myWork.goodWorkCount));
            } else {
                silver.setVisibility(GONE);
            }
            // my collect
            View copper = findViewById(R.id.copper);
            TextView copperText = (TextView) findViewById(R.id.copper_text);
            if (myWork.collectCount > 0) {
                copper.setVisibility(VISIBLE);
                copperText.setText(String.valueOf(myWork.collectCount));
            } else {
                copper.setVisibility(GONE);
            }
            // The click listener is attached only when the card is visible.
            myWorkContainer.setOnClickListener(new IssueDetailMyWorkClickListener(this));
        }

    }

    private void bindRules(ArrayList<StyListIssue.Rules> rules) {
        // A null or empty list hides the rules section.
        if (rules != null && rules.size() != 0) {
            rulesContainer.setVisibility(VISIBLE);
            int i = 0;
            LinearLayout.LayoutParams params;
            for (StyListIssue.Rules info : rules) {
                // Inflating with the parent but without attaching gives LinearLayout params, which
                // the cast below relies on; addView then attaches the row.
                View itemView = getLayoutInflater().inflate(R.layout.item_issue_rules, rulesContainer, false);
                itemView.setOnClickListener(new IssueDetailRulesClickListener(this, info));
                ((TextView) itemView.findViewById(R.id.issue_rules_title)).setText(info.title);
                // Every row after the first gets a 10 dp top margin, so three rules get margins of
                // 0, 10 and 10 dp.
                if (i > 0) {
                    params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                    params.setMargins(0, ScreenUtils.dpToPx(10), 0, 0);
                }
                rulesContainer.addView(itemView);
                i++;
            }
        } else {
            rulesContainer.setVisibility(GONE);
        }
    }

    private void bindTips(ArrayList<String> tips) {
        if (tips != null && tips.size() != 0) {
            // This gap goes before every tip after the first, so three tips get left margins of 0,
            // 20 and 20 dp.
            int curr = ScreenUtils.dpToPx(20);
            tipsContainer.setVisibility(VISIBLE);
            int i = 0;
            for (String tip : tips) {
                TextView textView = new TextView(this);
                textView.setTextColor(resources.getColor(R.color.default_gray_a));
                // The 14 is in scaled pixels, the unit that setTextSize(float) uses.
                textView.setTextSize(14);
                textView.setText(tip);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    params.setMargins(curr, 0, 0, 0);
                }
                tipsList.addView(textView, params);
                i++;
            }
        } else {
            tipsContainer.setVisibility(GONE);
        }
    }

    private void bindMaterials(ArrayList<StyListIssue.Materials> materials) {
        if (materials != null && !materials.isEmpty()) {
            materialsContainer.setVisibility(VISIBLE);
            int total = materials.size();
            // Capped at 3: with five materials the first three are shown and the rest are dropped.
            int length = total > 3 ? 3 : total;
            View first = findViewById(R.id.item_material_one);
            View second = findViewById(R.id.item_material_two);
            View third = findViewById(R.id.item_material_three);
            // All slots start hidden, so with two materials the third slot stays gone.
            first.setVisibility(GONE);
            second.setVisibility(GONE);
            third.setVisibility(GONE);
            for (int i = 0; i < length; ++i) {
                StyListIssue.Materials info = materials.get(i);
                View itemView = null;
                switch (i) {
                    case 0:
                        itemView = first;
                        break;
                    case 1:
                        itemView = second;
                        break;
                    case 2:
                        itemView = third;
                        break;
                }
                if (itemView != null) {
                    itemView.setVisibility(VISIBLE);
                    CYZSDraweeView imageView = (CYZSDraweeView) itemView.findViewById(R.id.issue_materials_image);
                    TextView textView = (TextView) itemView.findViewById(R.id.issue_materials_title);
                    ImageLoadUtils.loadImageNoHolder(info.image, imageView, 300);
                    textView.setText(info.title);
                }
            }
        } else {
            materialsContainer.setVisibility(GONE);
        }
    }

    /**
     * Moves to page type (0 all, 1 works, 2 good) and syncs the tabs, indicators and sticky state
     * with it.
     */
    void selectTab(int type) {
        // Colors and statistics change only when type differs from issueType; the steps after this
        // block run on every call.
        if (issueType != type) {
            issueType = type;
            switch (issueType) {
                case 0:
                    // The selected tab gets default_gray_a and the others default_gray_f. For page
                    // 1, all three parts of the works label are colored.
                    tabAll.setTextColor(resources.getColor(R.color.default_gray_a));
                    tabGood.setTextColor(resources.getColor(R.color.default_gray_f));
                    tabWorks.setTextColor(resources.getColor(R.color.default_gray_f));
                    tabWorksSecondary.setTextColor(resources.getColor(R.color.default_gray_f));
                    tabWorksTertiary.setTextColor(resources.getColor(R.color.default_gray_f));
                    // Each page logs its own code under 236: 13 for page 0, 15 for page 1 and 14
                    // for page 2.
                    StatisticsController.getInstance(this).statClickDefault(236, "13", "");
                    break;

                case 1:
                    tabAll.setTextColor(resources.getColor(R.color.default_gray_f));
                    tabGood.setTextColor(resources.getColor(R.color.default_gray_f));
                    tabWorks.setTextColor(resources.getColor(R.color.default_gray_a));
                    tabWorksSecondary.setTextColor(resources.getColor(R.color.default_gray_a));
                    tabWorksTertiary.setTextColor(resources.getColor(R.color.default_gray_a));
                    StatisticsController.getInstance(this).statClickDefault(236, "15", "");
                    break;

                case 2:
                    tabAll.setTextColor(resources.getColor(R.color.default_gray_f));
                    tabGood.setTextColor(resources.getColor(R.color.default_gray_a));
                    tabWorks.setTextColor(resources.getColor(R.color.default_gray_f));
                    tabWorksSecondary.setTextColor(resources.getColor(R.color.default_gray_f));
                    tabWorksTertiary.setTextColor(resources.getColor(R.color.default_gray_f));
                    StatisticsController.getInstance(this).statClickDefault(236, "14", "");
                    break;

                default:
                    break;
            }
        }
        // Setting the item fires onPageSelected, which calls back here with the same type. Since
        // issueType already matches, the colors and statistics are not repeated.
        if (viewPager.getCurrentItem() != type) {
            viewPager.setCurrentItem(type);
        }
        updateTabIndicators();
        // The fragment can be null when its page has not been created yet.
        StyListIssueListFragment fragment = fragments.get(type);
        // While the top section is shown, the page sets up pull-to-refresh. If the top was hidden,
        // it is revealed instead and pull-to-refresh is not set up on this call.
        if (!stickyNavLayout.isTopHidden()) {
            if (fragment != null) {
                fragment.setupPullToRefresh();
            }
        } else {
            stickyNavLayout.setTopHidden(false);
        }
        if (fragment != null) {
            // Re-evaluates the sticky tab bar from the new page's loaded count.
            onPosition(fragment.getLoadedCount());
        }
    }

    final void updateTabIndicators() {
        // Shows only the indicator for issueType 0, 1 or 2; any other value, such as -1, leaves
        // the indicators as they are.
        if (issueType == 0) {
            tabIndicatorAll.setVisibility(VISIBLE);
            tabIndicatorGood.setVisibility(INVISIBLE);
            tabIndicatorWorks.setVisibility(INVISIBLE);
        } else if (issueType == 1) {
            tabIndicatorAll.setVisibility(INVISIBLE);
            tabIndicatorGood.setVisibility(INVISIBLE);
            tabIndicatorWorks.setVisibility(VISIBLE);
        } else if (issueType == 2) {
            tabIndicatorGood.setVisibility(VISIBLE);
            tabIndicatorAll.setVisibility(INVISIBLE);
            tabIndicatorWorks.setVisibility(INVISIBLE);
        }
    }

    final void playJoinAnimation() {
        // AnimationSet(true) makes the set's own decelerate interpolator apply to the scale-down
        // inside it.
        final AnimationSet downSet = new AnimationSet(true);
        // Scales about the view's center, from 0.95 up to 1.15 over 350 ms with acceleration. Its
        // listener receives downSet, which shrinks the view from 1.1 to 1.0 over 200 ms, and
        // ScaleEndListener runs when that ends.
        final ScaleAnimation upAnim = new ScaleAnimation(0.95F, 1.15F, 0.95F, 1.15F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        final ScaleAnimation downAnim = new ScaleAnimation(1.1F, 1.0F, 1.1F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        upAnim.setDuration(350);
        downAnim.setDuration(200);
        downSet.addAnimation(downAnim);
        downSet.setInterpolator(new DecelerateInterpolator());
        downSet.setAnimationListener(new ScaleEndListener(this));
        upAnim.setInterpolator(new AccelerateInterpolator());
        upAnim.setAnimationListener(new AnimationSetEndListener(this, downSet));
        joinButton.startAnimation(upAnim);
    }

    final void openWorkCreate() {
        // Does nothing before the issue has loaded.
        if (issue != null) {
            // Request code 46 is the code onActivityResult checks before applying the creation
            // result.
            StyListWorkCreateActivity.start(this, issueId, 46);
            // Logs code 2 when the user has already joined and 1 otherwise.
            if (issue.hasJoin == 1) {
                StatisticsController.getInstance(this).statClickDefault(236, "2", "");
            } else {
                StatisticsController.getInstance(this).statClickDefault(236, "1", "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, or any result before the issue has loaded, is ignored
        // entirely, including login results.
        if (resultCode == RESULT_OK && issue != null) {
            if (requestCode == 46 && data != null) {
                // A missing extra counts as false, so hasJoin returns to 0 and both labels return
                // to the join text.
                boolean hasJoin = data.getBooleanExtra("hasJoin", false);
                if (hasJoin) {
                    issue.hasJoin = 1;
                    joinButton.setText(R.string.issue_contribute);
                    joinTextView.setText(R.string.issue_contribute);
                } else {
                    issue.hasJoin = 0;
                    joinButton.setText(R.string.issue_join);
                    joinTextView.setText(R.string.issue_join);
                }
                handleWorkReturn(data);
            } else if (requestCode != 17) {
                LoginHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void handleWorkReturn(Intent data) {
        // Nothing is added when the JSON is empty, when page 2 has no fragment, or when the string
        // does not parse to an object.
        String json = data.getStringExtra("workReturnJson");
        if (!TextUtils.isEmpty(json)) {
            StyListIssueListFragment fragment = fragments.get(2);
            if (fragment != null) {
                JSONObject jsonObject = JsonUtils.parseObject(json);
                if (jsonObject != null) {
                    // Switches to page 2 first so the new work shows on the page it is inserted
                    // into.
                    if (issueType != 2) {
                        viewPager.setCurrentItem(2);
                    }
                    StyListWork work = new StyListWork();
                    work.issueNumber = jsonObject.optString("issueNumber");
                    work.title = jsonObject.optString("title");
                    work.subTitle = jsonObject.optString("content");
                    // A missing time falls back to the current time in whole seconds:
                    // currentTimeMillis divided by 1000, truncated and cast to int.
                    work.time = jsonObject.optInt("time", (int)(System.currentTimeMillis() / 1000L));
                    // userId comes from AppContext, not from the JSON.
                    work.userId = AppContext.userId;
                    work.avatar = jsonObject.optString("avatar");
                    work.username = jsonObject.optString("username");
                    work.image = jsonObject.optString("image");
                    // Relies on StyListWork having created shareInfo and markList. optString
                    // returns an empty string for missing keys.
                    work.shareInfo.shareLink = jsonObject.optString("qrLink");
                    work.workId = jsonObject.optString("workId");
                    work.isGood = jsonObject.optInt("isGood");
                    JSONArray markList = jsonObject.optJSONArray("markList");
                    if (markList != null) {
                        for (int i = 0, size = markList.length(); i < size; ++i) {
                            JSONObject mark = markList.optJSONObject(i);
                            // Entries that are not JSON objects are skipped, and missing price and
                            // coordinates default to 0.
                            if (mark != null) {
                                MarkList tag = new MarkList();
                                tag.goodsId = mark.optString("goodsId");
                                tag.link = mark.optString("link");
                                tag.price = mark.optDouble("price", 0D);
                                tag.x = mark.optDouble("x", 0D);
                                tag.y = mark.optDouble("y", 0D);
                                work.markList.add(tag);
                            }
                        }
                    }
                    fragment.addWork(work);
                }
            }
        }
    }

    public static void start(Context context, String issueId, int issueType) {
        // An empty id starts nothing. The type is stored as given and is swapped later in
        // onCreate.
        if (!TextUtils.isEmpty(issueId)) {
            Intent intent = new Intent(context, StyListIssueDetailActivity.class);
            intent.putExtra("issueId", issueId);
            intent.putExtra("type", issueType);
            context.startActivity(intent);
        }
    }

    @Override
    public void backClick(View v) {
        goBack(v);
    }

    @Override
    public void shareClick(View v) {
        // Needs both the issue and its shareInfo; otherwise the tap does nothing.
        if (issue != null && issue.shareInfo != null) {
            CYZSShareViewChooser.startIssueShare(this, issue.shareInfo.shareLink, issue.shareInfo.shareContent, issue.shareInfo.shareTitle, issue.shareInfo.shareImage, issueId);
            StatisticsController.getInstance(this).statClickTypedId(270, 3, "4", issueId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the pending request to RequestUtils.cancelRequest; loadSubscription is still null
        // if no request was started.
        RequestUtils.cancelRequest(loadSubscription);
    }

    @Override
    protected String getPageUrlPath() {
        return "stylistIssue";
    }

    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        // Reports the share with code 102 when lastShareType is 0 and with 104 for any other type,
        // both under 31 with this page's source.
        if (ShareUtils.lastShareType == 0) {
            ShareUtils.shareClick(102, 31, this.source);
        } else {
            ShareUtils.shareClick(104, 31, this.source);
        }
    }
}
