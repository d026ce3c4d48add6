/*
 * Shows a media item's suit list on top of the base comment-list activity, with a header view for
 * goods and suit data, a title bar bound to the loaded media, and a comment list whose
 * pull-to-refresh is turned off. initArguments reads the media id from the intent and sets up the
 * two comment controllers and the suit list loader. onCreate builds a MediaDetailData for the id,
 * and detail loads and refreshes go through it with SuitDetailCallback. The header view receives
 * the doubleGoods, goodsGroups and suits lists, and bindMediaHeader, bindRelatedMedia and
 * refreshDetailHeader push loaded media data into it. Sending a comment picks the suit or media
 * controller by the reply's type; afterwards the local count goes up and the detail reloads.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.util.SuitHeaderView;
import com.dralalio.app.android.util.TrackerUtil;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.controller.SuitCommentController;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.MediaDetailData;
import com.dralalio.app.android.data.SuitListLoader;
import com.dralalio.app.android.widget.DoubleGoods;
import com.dralalio.app.android.ui.fragment.CommentListFragment;

import java.util.ArrayList;
import java.util.List;

public class MediaSuitListActivity extends BaseCommentListActivity {

    private TextView titleText;
    private View shareButton;

    /**
     * Created only in addHeaderViews, so it stays null if that path never adds the header; every
     * use below checks for null.
     */
    private SuitHeaderView suitHeaderView;
    CYZSMedia media;
    /**
     * Copied from the header view in bindMediaHeader.
     */
    boolean headerLoaded = false;

    /**
     * Header rows of two goods each, filled by pairGoodsIntoRows and passed with the other two
     * lists to the header view's init.
     */
    ArrayList<DoubleGoods> doubleGoods = new ArrayList<DoubleGoods>();
    ArrayList<CYZSGoods.GroupGoods> goodsGroups = new ArrayList<CYZSGoods.GroupGoods>();
    ArrayList<CYZSSuit> suits = new ArrayList<CYZSSuit>();

    String mediaId;
    MediaDetailData mediaDetailData;
    private MediaController mediaController;
    private SuitCommentController suitController;

    /**
     * Any messages still queued on this handler are dropped in onDestroy.
     */
    public Handler handler = new SuitListHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built only when no instance exists yet, so an earlier one and its loaded detail are
        // kept.
        if (mediaDetailData == null) {
            mediaDetailData = new MediaDetailData(mediaId);
        }

        // Together with getPullMode returning DISABLED, this leaves the list with no pull gesture.
        setRefreshEnabled(false);

        LogUtil.debug("MediaSuitListActivity onCreate！getTaskId() =" + getTaskId() + " isTaskRoot() =" + isTaskRoot() + " object = " + this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing queued runs
            // against the destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected AbsListView.OnScrollListener createScrollListener() {
        return new SuitScrollListener(this);
    }

    @Override
    protected void onLoadingChanged(boolean loading) {
    }

    @Override
    protected void addTitleView(RelativeLayout root) {
        View core = inflater.inflate(R.layout.title_has_back_share_cart_btn, null);
        if (core != null) {
            titleText = (TextView) core.findViewById(R.id.title_txt);
            shareButton = core.findViewById(R.id.share_btn);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, (int) resources.getDimension(R.dimen.header_height));
            layoutParams.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
            root.addView(core, layoutParams);
        }
    }

    @Override
    protected void addExtraViews(RelativeLayout container) {
    }

    @Override
    protected void addHeaderViews(ListView core) {
        int mHeaderCount = core.getHeaderViewsCount();
        // The suit header is added only when exactly one header is already present. A second call
        // finds two headers and skips, so no duplicate is added; with zero headers nothing is
        // added.
        if (mHeaderCount == 1) {
            View messageHeaderView = inflater.inflate(R.layout.head_media_suit_list_new, null);
            suitHeaderView = new SuitHeaderView();
            suitHeaderView.init(this, messageHeaderView, doubleGoods, goodsGroups, suits);

            if (messageHeaderView != null) {
                messageHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            core.addHeaderView(messageHeaderView);
        }
    }

    // 绑定标题栏
    private void bindTitle() {
        if (media == null) {
            return;
        }

        // An empty or null subject leaves the title text as it was.
        if (!TextUtils.isEmpty(media.subject)) {
            titleText.setText(media.subject);
        }

        shareButton.setOnClickListener(new SuitShareClickListener(this));
    }

    @Override
    protected CommentListFragment createListFragment() {
        return new SuitListFragment(this);
    }

    @Override
    public void onCommentSelected(CYZSComment comment) {
    }

    @Override
    protected void setPageState(int pageState) {
        // 如果数据已经存在，先展示，再刷新
        if (pageState == 1 && mediaDetailData.detail != null) {
            // When the detail is already loaded, state 1 becomes 0 so the cached content stays on
            // screen while new data loads. mediaDetailData must exist here because it is read
            // without a null check.
            pageState = 0;
        }
        super.setPageState(pageState);
    }

    @Override
    protected void refreshData() {
        // In the empty state a refresh does nothing; onReload below calls the base refresh
        // directly, so a reload still fetches.
        if (!isEmptyState()) {
            super.refreshData();
        }
    }

    @Override
    public void onReload() {
        super.refreshData();
    }

    // 重新加载媒文详情
    final void refreshHeader() {
        // State 2 is set before the detail request starts, and the callback applies the result.
        setPageState(2);
        mediaDetailData.load(createDetailCallback(false));
    }

    @Override
    protected void onPageChanged(int newPage) {
    }

    @Override
    protected void sendComment(String tip, String content, CYZSComment replyingComment, Handler replyHandler) {
        // Type 2 marks a reply to a suit comment. It goes to the suit controller with the reply's
        // suitId and viewUserId. Every other case, including no reply, is a comment on the media
        // itself. The two controllers take tip and content in opposite orders.
        if (replyingComment != null && replyingComment.type == 2) {    // 如果是套装的回复
            suitController.sendComment(replyingComment.suitId, replyingComment.viewUserId, content, tip,
                    createDetailHandler(replyingComment, replyHandler));
        } else {
            mediaController.sendComment(mediaId, tip, content, createDetailHandler(null, replyHandler));
        }
    }

    @Override
    protected void onCommentAdded(CYZSComment comment) {
        // The detail is fetched again, and the local count is raised at once so the header shows
        // the new total without waiting. For example, 5 becomes 6.
        mediaDetailData.refresh(createDetailCallback(false));
        if (media != null) {
            media.commentCount += 1;
            if (suitHeaderView != null){
                suitHeaderView.setCommentCount(media.commentCount);
            }
        }
    }

    @Override
    protected String getMediaId() {
        return mediaId;
    }

    @Override
    protected String getEmptyTip() {
        return null;
    }

    @Override
    protected boolean initArguments() {
        mediaController = MediaController.getInstance(AppContext.baseContext);
        suitController = SuitCommentController.getInstance(AppContext.instance);
        // The key matches the extra written by launch.
        mediaId = getIntent().getStringExtra("suitlist_mediaId");

        if (loader == null) {
            loader = new SuitListLoader(this, mediaId);
        }

        // A null or empty id returns false; the controllers and loader have still been created by
        // then.
        return !TextUtils.isEmpty(mediaId);
    }

    private DataCallback<CYZSMediaDetail> createDetailCallback(final boolean isRefresh) {
        // Each call returns a new SuitDetailCallback bound to this activity.
        return new SuitDetailCallback(this);
    }

    // 重新加载页面
    final void reloadPage(final boolean forRefresh) {
        // A load is started and the page is put in state 0 right away.
        loadData();
        setPageState(0);
    }

    // 绑定媒文头信息
    final void bindMediaHeader() {
        bindTitle();
        if (suitHeaderView != null) {
            // The flag keeps its old value when there is no header view.
            headerLoaded = suitHeaderView.isHeaderLoaded();
        }
    }

    // 加载推荐搭配商品数据
    final void loadSuitsAsync() {
        // SuitRelatedTask runs on the shared AppContext executor, not on the calling thread.
        AppContext.executor.execute(new SuitRelatedTask(this));
    }

    // 把商品两个一组放进 doubleGoods
    private void pairGoodsIntoRows(List<CYZSGoods> goodsList) {
        // Rows are appended without clearing doubleGoods, and the odd-index lookup counts from the
        // start of the list, so pairs line up only when doubleGoods is empty on entry. For
        // example, 5 goods give [g0,g1], [g2,g3] and [g4, no second].
        int len = goodsList.size();
        LogUtil.debug("transferDoubleData goodsList len = " + len);

        for (int i = 0; i < len; i++) {
            CYZSGoods item = goodsList.get(i);

            // An even index opens a new row with the item as first.
            if (i % 2 == 0) {
                DoubleGoods row = new DoubleGoods();
                row.first = item;
                doubleGoods.add(row);
                LogUtil.debug("goodsList transferDoubleData i = " + i + ", doubleGoods len = " + doubleGoods.size());
            } else {
                // An odd index completes the row opened by the item before it. For example, i = 3
                // gives (3 - 1) / 2 = 1, the second row.
                int index = (int) ((i - 1) / 2);
                LogUtil.debug("goodsList transferDoubleData index = " + index + ", doubleGoods len = " + doubleGoods.size());
                doubleGoods.get(index).second = item;
            }
        }

        LogUtil.debug("transferDoubleData goodsList = " + goodsList + ", doubleGoods = " + doubleGoods);
    }

    // 绑定相关媒文
    final void bindRelatedMedia() {
        if (suitHeaderView != null && mediaDetailData != null && mediaDetailData.detail != null) {
            // Only the first related media is passed, or null when the list is empty;
            // relatedMediaList itself must not be null.
            suitHeaderView.showRelatedMedia(this, mediaDetailData.detail.type, media,
                    mediaDetailData.detail.relatedMediaList.isEmpty() ? null : mediaDetailData.detail.relatedMediaList.get(0));
        }
    }

    // 更新媒文头信息
    final void refreshDetailHeader() {
        if (suitHeaderView != null && mediaDetailData != null && mediaDetailData.detail != null) {
            // media is dereferenced here without its own check, so it must be set whenever detail
            // is present.
            suitHeaderView.bindDetail(media, media.briefImage, media.briefImageWidth, media.briefImageHeight,
                    media.content, mediaDetailData.detail.recommendUser);
        }
    }


    @Override
    public boolean handleBack() {
        boolean bool = true;
        // When themeChanged is set, back opens ThemeActivity and returns false instead of
        // delegating to the base back handling.
        if (themeChanged) {
            ThemeActivity.launch(this, themeChanged);
            bool = false;
        } else {
            bool = super.handleBack();
        }
        return bool;
    }

    @Override
    public void trackPageView() {
        super.trackPageView();
        // The event code depends on whether TrackerUtil.entryType is 0; the other arguments are
        // the same in both cases.
        if (TrackerUtil.entryType == 0) {
            TrackerUtil.track(102, 3, mediaId);
        } else {
            TrackerUtil.track(104, 3, mediaId);
        }
    }

    /**
     * @param mediaId 媒文Id
     */
    public static void launch(Context context, String mediaId) {
        // Delegates with fromPush set to false.
        launch(context, mediaId, false);
    }

    /**
     * @param mediaId 媒文Id
     */
    public static void launch(Context context, String mediaId, boolean fromPush) {
        Intent intent = new Intent(context, MediaSuitListActivity.class);
        // The id is stored under the key that initArguments reads.
        intent.putExtra("suitlist_mediaId", mediaId);
        intent.putExtra("cyzs_back_news_list", fromPush);
        context.startActivity(intent);
    }

}
