/*
 * Topic detail screen: a pull-to-refresh list of the topic's media under a header holding the
 * topic title, brief, fans and read counts, a follow control and a cover image. initAdapter
 * creates the FashionMediaLoader whose dataList is handed to the adapter, and request, load-more
 * and refresh all go through that loader. When a load finishes with the loader on page 2,
 * bindTopic fills the header from loader.topicInfo, sizes the cover to fit the text and may show
 * the follow guide. The follow layout, fans text and title view are package-visible for the guide,
 * follow and scroll helpers.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.FashionMediaLoader;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.CYZSTitleView;
import com.dralalio.app.android.widget.ShareActionListener;
import com.dralalio.app.android.widget.follow.CYZSFollowLay;
import com.dralalio.app.android.widget.guide.GuideHelper;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StringUtils;

public class FashionTopicDetailActivity extends BaseListActivity implements ShareActionListener {

    String topicId;
    FashionMediaLoader loader;
    /**
     * Set once the header is added, so later onListReady calls do not add a second header.
     */
    private boolean headerAdded;
    private TextView titleText;
    private TextView descText;
    TextView fansText;
    private TextView viewCountText;
    CYZSFollowLay followLayout;
    private CYZSDraweeView coverImage;
    private View coverContainer;
    CYZSTitleView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(true);
        setDarkStatusBar(false);
        Intent intent = getIntent();
        // topicId and queryParams are set before super.onCreate, so they are in place while the
        // base class creates the screen. With no intent, topicId stays null.
        if (intent != null) {
            topicId = intent.getStringExtra("topicId");
            queryParams = "topicId=" + topicId;
        }
        super.onCreate(savedInstanceState);
        initTitleView();
        // pullRefreshList and titleLayout come from the base class, so they are used only after
        // super.onCreate.
        ListView lv = pullRefreshList.getRefreshableView();
        lv.setDivider(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initAdapter() {
        // Only the first call creates the loader and adapter. The adapter is given
        // loader.dataList, the same list the loader holds.
        if (adapter == null) {
            loader = new FashionMediaLoader(this, topicId);
            adapter = new FashionTopicMediaAdapter(this, loader.dataList);
            ((FashionTopicMediaAdapter) adapter).setTopicId(topicId);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onListReady(ListView lv) {
        if (!headerAdded) {
            // The header views are looked up here and kept in fields. bindTopic uses them, so it
            // must not run before this.
            View header = layoutInflater.inflate(R.layout.fashion_topic_header, null);
            titleText = (TextView) header.findViewById(R.id.topic_title);
            descText = (TextView) header.findViewById(R.id.topic_info);
            fansText = (TextView) header.findViewById(R.id.top_title);
            viewCountText = (TextView) header.findViewById(R.id.read_count);
            coverImage = (CYZSDraweeView) header.findViewById(R.id.topic_look);
            coverContainer = header.findViewById(R.id.topic_look_container);
            followLayout = (CYZSFollowLay) header.findViewById(R.id.item_follow);
            lv.addHeaderView(header);
            headerAdded = true;
        }
    }

    /**
     * Guide number 16 is the same one FashionTopicGuideListener checks for and marks as shown.
     */
    private void showFollowGuide() {
        if (AppContext.getFollowSwitch().isTopicOpen) {
            GuideHelper.show(this, 16, new FashionTopicGuideListener(this));
        }
    }

    private void bindTopic() {
        FashionTopic topic = loader.topicInfo;
        if (topic != null) {
            if (AppContext.getFollowSwitch().isTopicOpen) {
                followLayout.setVisibility(View.VISIBLE);
                followLayout.bind(topic);
                followLayout.setCallback(new TopicFollowCallback(this, topic));
            } else {
                followLayout.setVisibility(View.GONE);
            }
            fansText.setText(resources.getString(R.string.fans_count,
                    formatCount(topic.collectCount)));
            viewCountText.setText(resources.getString(R.string.read_count, String.valueOf
                    (topic.mediaCount)));
            boolean emptyTitle = TextUtils.isEmpty(topic.name);
            int headerHeight;
            // The header height is in px. It starts at 190 dp with follow on or 130 dp without.
            // The title's laid-out height at size 24 over the screen width minus 40 dp is added,
            // and when there is a brief, 50 dp plus the brief's height.
            int padding = ScreenUtils.dpToPx(40f);
            int contentWidth = AppContext.getScreenWidth() - padding;
            if (AppContext.getFollowSwitch().isTopicOpen) {
                headerHeight = ScreenUtils.dpToPx(190f);
            } else {
                headerHeight = ScreenUtils.dpToPx(130f);
            }
            // This lower bound applies only when there is a cover image: 63/75 of the screen
            // width, so 1080 * 63 / 75 = 907 px after integer division.
            int topicTitleMinHeight = AppContext.getScreenWidth() * 63 / 75;
            if (!emptyTitle) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(topic.name);
                headerHeight += measureTextHeight(24, topic.name, contentWidth, 0);
                // Also gives the scrolling title bar the same text as the header title.
                if (titleView != null) {
                    titleView.setTitle(topic.name);
                }
            } else {
                titleText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(topic.brief)) {
                String desc = StringUtils.fullWidthToHalfWidth(topic.brief);
                descText.setVisibility(View.VISIBLE);
                descText.setText(StringUtils.fullWidthToHalfWidth(desc));
                headerHeight += ScreenUtils.dpToPx(50f);
                headerHeight += measureTextHeight(14, desc, contentWidth, ScreenUtils.dpToPx
                        (5f));
            } else {
                descText.setVisibility(View.GONE);
            }

            // Without an image the cover views keep their layout heights and no image is loaded,
            // so the computed height is used only inside this branch.
            if (!TextUtils.isEmpty(topic.image)) {
                if (headerHeight < topicTitleMinHeight) {
                    headerHeight = topicTitleMinHeight;
                }

                // The image and its container both get headerHeight, so the two stay the same
                // height.
                ViewGroup.LayoutParams coverParams = coverImage.getLayoutParams();
                ViewGroup.LayoutParams containerParams = coverContainer.getLayoutParams();
                if (coverParams == null) {
                    coverParams =
                            new ViewGroup.LayoutParams(AppContext.getScreenWidth(), ViewGroup
                                    .LayoutParams.WRAP_CONTENT);
                }
                if (containerParams == null) {
                    containerParams =
                            new ViewGroup.LayoutParams(AppContext.getScreenWidth(), ViewGroup
                                    .LayoutParams.WRAP_CONTENT);
                }
                coverParams.height = headerHeight;
                containerParams.height = headerHeight;
                coverImage.setLayoutParams(coverParams);
                coverContainer.setLayoutParams(containerParams);
                ImageLoadUtils.loadImageSized(topic.image, coverImage, 600);
            }
            // Runs on every bind that has topic info; showFollowGuide itself checks the follow
            // switch.
            showFollowGuide();
        }
    }

    /**
     * Returns the px height the text takes when wrapped to widthPx. The size is multiplied by
     * scaledDensity, and the StaticLayout uses spacing multiplier 1, extraSpacingPx as added line
     * spacing, and font padding included.
     */
    private int measureTextHeight(float textSizeDIP, String text, int widthPx, float
            extraSpacingPx) {
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSizeDIP * resources.getDisplayMetrics().scaledDensity);
        StaticLayout layout = new StaticLayout(text, textPaint,
                widthPx, Layout.Alignment.ALIGN_NORMAL, 1f, extraSpacingPx, true);
        return layout.getHeight();
    }

    private void initTitleView() {
        // Created once and added to the base class's titleLayout. setScrollCallback receives this
        // activity, which supplies shareClick and backClick.
        if (titleView == null) {
            titleView = new CYZSTitleView(this);
            titleView.setScrollCallback(this);
            titleView.setTitleVisibleOnScroll(true);
            titleView.setFitsSystemWindows(true);
            titleView.setStatusBarTintEnabled(true);
            int height = ScreenUtils.dpToPx(60f);
            int paddingV = ScreenUtils.dpToPx(92f);
            titleView.setTitlePadding(height, paddingV);
            titleLayout.addView(titleView);
        }
    }

    @Override
    public void shareClick(View v) {
        // Share needs a loaded topic with a non-empty share link; otherwise the click does
        // nothing.
        if (loader != null && loader.topicInfo != null && !TextUtils.isEmpty(loader
                .topicInfo.shareLink)) {
            final FashionTopic topicModel = loader.topicInfo;
            // A null name becomes empty, and a remark is appended in parentheses: name "Spring"
            // with remark "Edit" gives "Spring(Edit)".
            StringBuilder shareName = new StringBuilder(topicModel.name == null ? "" : topicModel.name);
            if (!TextUtils.isEmpty(topicModel.remark)) {
                shareName.append("(").append(topicModel.remark).append(")");
            }
            CYZSShareViewChooser.startTopicShare(FashionTopicDetailActivity.this, topicModel
                    .shareLink, topicModel.brief, shareName.toString(), topicModel.image,
                    topicId);
        }
    }

    @Override
    public void backClick(View v) {
        goBack(v);
    }

    @Override
    protected void onDataLoaded(DataMessage msgObj, BaseDataLoader loader,
                                ListLoadCallback loadCallback, boolean isEmpty) {
        // The loader parameter here shadows the field. The header is bound only when that loader's
        // page counter reads 2, and before the base handling runs.
        if (loader.getCurrentPage() == 2) {
            bindTopic();
        }
        super.onDataLoaded(msgObj, loader, loadCallback, isEmpty);
    }

    @Override
    protected void requestData() {
        // loader is assigned only in initAdapter, so these three calls depend on it having run
        // first.
        loader.load(createCallback(loader));
    }

    @Override
    protected void loadMoreData() {
        loader.loadMore(createCallback(loader));
    }

    @Override
    public void refresh() {
        loader.refresh(createCallback(loader));
    }

    @Override
    protected com.handmark.pulltorefresh.library.PullToRefreshBase.Mode getPullMode() {
        // BOTH lets the pull-to-refresh list be pulled from the top and from the bottom.
        return com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        // Each call returns a new listener, which updates the title bar and triggers load-more for
        // this activity.
        return new TopicScrollListener(this);
    }

    @Override
    protected void postStatus(int firstVisibleItem) {

    }

    public static void start(Context context, String topicId) {
        // The extra key must match the one read in onCreate.
        Intent intent = new Intent(context, FashionTopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    // counts of six to eight digits are shown rounded in units of ten thousand
    public String formatCount(int count) {
        // A five-digit count such as 45678 stays as is. 98765432 has eight digits: dropping three
        // gives 98765, then 9876 plus 1 for the remainder 5 gives 9877 with the suffix. Other
        // lengths go to formatCountChinese.
        String value = String.valueOf(count);
        if (value.length() > 5 && value.length() <= 8) {
            int result = StringUtils.parseIntOrZero(value.substring(0, value
                    .length() - 3));
            value = String.valueOf((result / 10) + (result % 10 >= 5 ? 1 : 0)) + "\u4e07";
        } else if (value.length() != 5) {
            value = StringUtils.formatCountChinese(count);
        }
        return value;
    }

    @Override
    protected String getPageUrlPath() {
        return "mediaTopic";
    }
}
