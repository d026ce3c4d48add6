/*
 * Hosts the detail list of a forum thread. initModel builds the data source from the launch
 * extras, and onLoadResult pushes the loaded thread info into the adapter and the header comment
 * bar, then scrolls to the replies or to the reply named by the cursor when asked. Helper classes
 * in this package share its package-private fields: ForumPostDetailReceiver and the delayed tasks
 * react to local broadcasts, DetailScrollListener fills the visible-position fields that
 * showImagesAt reads, and ReplyCountUpdater refreshes the views after a COMMENT_POST_REFRESH
 * event. Receivers and the EventBus subscription are registered in onCreate and released in
 * onDestroy, which also reports the time spent on the page and whether the end was reached.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.bean.CYZSShareModel;
import com.dralalio.app.android.bean.post.PostBody;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ForumPostDetailDataSource;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseListRecyclerActivity;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.forum.commentpost.CommentPostListActivity;
import com.dralalio.app.android.ui.page.forum.detail.model.ForumPostDetailAdapterModel;
import com.dralalio.app.android.ui.page.forum.detail.vh.PostNewImageVH;
import com.dralalio.app.android.ui.page.forum.detail.vh.PostOldImageVH;
import com.dralalio.app.android.ui.page.forum.detail.view.ArticleCommentView;
import com.dralalio.app.android.ui.page.forum.detail.view.CommentActionListener;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;
import com.dralalio.app.android.ui.page.image.show.ImageZoomViewerPager;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ShareUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.recycler.CYZSHeaderAndFooterRecyclerView;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("InflateParams")
public class ForumPostDetailActivity extends BaseListRecyclerActivity implements CommentActionListener {

    /**
     * Set from the "thread_id" extra in initModel; the receiver matches reply broadcasts against
     * it, and the statistics, share and reply calls pass it on.
     */
    String threadId;

    ArticleCommentView commentView;

    /**
     * Written by DetailScrollListener on each scroll and used by showImagesAt as the bounds of its
     * image scan; both stay 0 until the first scroll callback.
     */
    int firstVisiblePosition;

    int lastVisiblePosition;

    /**
     * Set by DelayedReloadTask; onLoadResult clears it only when the scroll to the replies
     * actually happens.
     */
    public boolean needScrollToReply;

    /**
     * Registered for three actions in registerReceivers; one instance lets a single
     * unregisterReceiver call remove all three.
     */
    private BroadcastReceiver receiver = new ForumPostDetailReceiver(this);

    private long enterTime;
    /**
     * Set once by DetailScrollListener when the list end comes into view, and reported as "full"
     * in onDestroy.
     */
    boolean endReported;

    /**
     * Launches the page for a result, so the caller's onActivityResult receives requestCode when
     * it finishes.
     */
    public static void start(Activity activity, String threadId, String replyId, boolean showThreadId, int requestCode) {
        Intent intent = new Intent(activity, ForumPostDetailActivity.class);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("reply_id", replyId);
        intent.putExtra("show_forum_id", showThreadId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 论坛详情
     */
    public static void start(Context context, String threadId, String replyId) {
        Intent intent = new Intent(context, ForumPostDetailActivity.class);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("reply_id", replyId);
        context.startActivity(intent);
    }

    /**
     * 论坛详情
     */
    public static void start(Context context, String threadId, String replyId, int fromPageId) {
        Intent intent = new Intent(context, ForumPostDetailActivity.class);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("reply_id", replyId);
        intent.putExtra("from_page_id", fromPageId);
        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is needed
        // for startActivity to succeed.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String threadId, String replyId, String sortType) {
        Intent intent = new Intent(context, ForumPostDetailActivity.class);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("reply_id", replyId);
        // sortType must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // otherwise, including for null. initModel maps 1, 2 and 3 to the three filters.
        intent.putExtra("sort_type", Integer.parseInt(sortType));
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterTime = System.currentTimeMillis();
        // Broadcasts can arrive from this point, before the first load, so the delayed tasks
        // return early while the adapter is null.
        registerReceivers();
        enterTime = System.currentTimeMillis();
        // ForumPostDetailReceiver posts its delayed tasks on this handler, which holds the
        // activity only weakly.
        messageHandler = new SaveImageHandler(this);
    }

    private void registerReceivers() {
        //回帖成功、刷新页面、跳转评论列表的广播
        BroadcastSender.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("cyzs_reply_thread_success"));
        BroadcastSender.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("cyzs_refresh_forum_page"));
        BroadcastSender.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("cyzs_goto_comment_list_page"));
        // EventBus registration routes posted AppEvents to onEventMainThread until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    private void unregisterReceivers() {
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isToastOnError() {
        // The base class does not toast errors; onLoadResult shows its own toast for an empty
        // first load.
        return false;
    }

    @Override
    protected String getPageUrlPath() {
        // The same page name is set as the Analytics variable key in initModel.
        return "forumThread";
    }

    @Override
    protected String getCacheKey() {
        return "ForumPostDetailActivity";
    }


    @Override
    public boolean hasNextPage(DataMessage message) {
        // Paging continues only while showAllComment is 1; this assumes threadInfo has been
        // loaded.
        return ((ForumPostDetailDataSource) dataModel).threadInfo.showAllComment == 1;
    }


    @Override
    protected void onDestroy() {
        // Unregistering first stops broadcasts and events from reaching a page that is being torn
        // down. The duration is in milliseconds since enterTime, and "full" is "1" only if the
        // list end was reached.
        unregisterReceivers();
        Map<String, String> attr = new HashMap<>();
        attr.put("duration", String.valueOf((System.currentTimeMillis() - enterTime)));
        attr.put("full", endReported ? "1" : "0");
        EventStats.trackEventWithType("", "", "inspire", "detailbrowse", attr);
        super.onDestroy();
    }

    @Override
    protected void configureRecyclerView(CYZSHeaderAndFooterRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        this.recyclerView.setBackgroundColor(Color.WHITE);
        this.recyclerView.setClipToPadding(false);
    }

    @Override
    protected int getItemSpacing() {
        return 0;
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return createReplyAdapter();
    }

    protected ForumPostDetailAdapter createReplyAdapter() {
        // The adapter is built over the data source's items list, so the removals and additions in
        // onEventMainThread show after notifyDataSetChanged. It relies on initModel having already
        // set threadId and dataModel.
        return new ForumPostDetailAdapter(this, ((ForumPostDetailDataSource) dataModel).items, threadId, getIntent().getStringExtra("reply_id"));
    }

    @Override
    protected ResultHandler createDataModel() {
        return createModel();
    }

    /**
     * createDataModel calls createModel, which calls initModel; an override of createModel must
     * also set threadId, queryParams and AppContext.fromPageId, which initModel does.
     */
    protected ForumPostDetailDataSource createModel() {
        return initModel();
    }

    private ForumPostDetailDataSource initModel() {
        // Defaults to 0 when the launcher passed no page id; the value is stored globally on
        // AppContext.
        AppContext.fromPageId = getIntent().getIntExtra("from_page_id", 0);
        threadId = getIntent().getStringExtra("thread_id");
        // A missing sort extra gives 0, which enables no filter below; 1, 2 and 3 each enable
        // exactly one of the three.
        int sort = getIntent().getIntExtra("sort_type", 0);
        String reply_id = getIntent().getStringExtra("reply_id");
        ForumPostDetailDataSource dataSource = new ForumPostDetailDataSource(this, threadId);

        if (TextUtils.isEmpty(reply_id) || "0".equals(reply_id)) {
            dataSource.setCursor(reply_id, 0);
        } else {
            dataSource.setCursor(reply_id, 0);
        }

        dataSource.setFilters(sort == 1, sort == 2, sort == 3);
        // The raw extras are concatenated, so a missing reply_id appears as the text "null".
        queryParams = "threadId=" + threadId + "&replyId=" + reply_id + "&sortType=" + sort;
        Analytics.getInstance().setActivityVariable(this, "forumThread", threadId);
        return dataSource;
    }

    @Override
    protected void onLoadResult(boolean append, DataMessage res) {
        super.onLoadResult(append, res);
        // The base class handles the result first; nothing below runs until both the adapter and
        // the header comment bar exist.
        if (adapter == null || commentView == null) {
            return;
        }
        // An empty page counts as a failure only when no items were loaded before; for example, an
        // empty append after two full pages still sets state 1.
        if (res.isEmptyResult() && ((ForumPostDetailDataSource) dataModel).items.isEmpty()) {
            String msg = res.msg;
            if (TextUtils.isEmpty(msg)) {
                ImageLoadUtils.showResToast(R.string.common_network_error);//数据为空时返回错误无法在toast中显示，所以手动模拟
            } else {
                ImageLoadUtils.showToast(msg);
            }
            setState(4);
        } else {
            setState(1);
            // An appended page only sets the state; the header info, scrolling and cursor search
            // run for first loads and refreshes.
            if (append) {
                return;
            }
            ((ForumPostDetailAdapter) adapter).setReplyCount(((ForumPostDetailDataSource) dataModel).threadInfo.replyCount);
            ((ForumPostDetailAdapter) adapter).setState(((ForumPostDetailDataSource) dataModel).threadInfo.isLocked == 1);
            ((ForumPostDetailAdapter) adapter).setOperatorEnable(((ForumPostDetailDataSource) dataModel).threadInfo.operationEnable);
            ((ForumPostDetailAdapter) adapter).setThreadOwnerId(String.valueOf(((ForumPostDetailDataSource) dataModel).threadInfo.userId));
            // The like icon shows only when isLocked is 0, the same flag the adapter receives as
            // its locked state.
            commentView.setLikeVisible(((ForumPostDetailDataSource) dataModel).threadInfo.isLocked == 0);
            commentView.setVisibility(View.VISIBLE);
            commentView.setCommentCount(((ForumPostDetailDataSource) dataModel).threadInfo.replyCount);
            commentView.setLikeIcon(((ForumPostDetailDataSource) dataModel).threadInfo.hasCollected);
            StatisticsController.getInstance(this).statClickTypedId(270, 2, "0", threadId);
            // The scroll happens only when the data source's replyCount is a valid position above
            // 1; for example, 5 with 12 items scrolls to row 5. Otherwise the flag stays set for a
            // later load.
            if (needScrollToReply && ((ForumPostDetailDataSource) dataModel).replyCount > 1 && ((ForumPostDetailDataSource) dataModel).replyCount < ((ForumPostDetailDataSource) dataModel).items.size()) {
                recyclerView.scrollToPosition(((ForumPostDetailDataSource) dataModel).replyCount);
                needScrollToReply = false;
            }
            // Runs only for a real cursor (not empty or "0") and when the previous activity is not
            // CommentPostListActivity. The loop scrolls to the reply whose replyId equals the
            // cursor, and a toast appears if that reply is handled or is not among the loaded
            // items.
            if (!TextUtils.isEmpty(((ForumPostDetailDataSource) dataModel).pageCursor) && !"0".equals(((ForumPostDetailDataSource) dataModel).pageCursor)
                    && !(ActivityStack.getInstance().getPreviousActivity() instanceof CommentPostListActivity)) {
                int listSize = ((ForumPostDetailDataSource) dataModel).items.size();
                boolean withThisComment = false;
                for (int i = 0; i < listSize; i++) {
                    CYZSModel item = ((ForumPostDetailAdapter) adapter).getItems().get(i);
                    if (item instanceof CYZSPostReply) {
                        CYZSPostReply reply = (CYZSPostReply) item;
                        if (reply.replyId.equals(((ForumPostDetailDataSource) dataModel).pageCursor)) {
                            withThisComment = true;
                            recyclerView.scrollToPosition(i);
                            if (reply.isHandled) {
                                ImageLoadUtils.showToast("已处理");
                            }
                            break;
                        }
                    }
                }
                if (!withThisComment) {
                    ImageLoadUtils.showToast("已处理");
                }
            }
        }
    }

    @Override
    public void onLoadError() {
        super.onLoadError();
        // commentView must already exist here; setupHeaderLayout creates it.
        commentView.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 41's result may carry "isCollocation"; when it is absent, the current
            // isCollected value serves as the default.
            if (requestCode == 41 && data != null) {
                ((ForumPostDetailDataSource) dataModel).threadInfo.isCollected = data.getBooleanExtra("isCollocation", ((ForumPostDetailDataSource) dataModel).threadInfo.isCollected);
            }
        }
    }

    @Override
    protected void setupHeaderLayout(FrameLayout headerLayout) {
        commentView = new ArticleCommentView(this);
        commentView.setListener(this);
        headerLayout.addView(commentView);
        // Reserves 50dp below the last row, and with clipToPadding off the rows still draw into
        // that space while scrolling.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), ScreenUtils.dpToPx(50.0F));
        recyclerView.setClipToPadding(false);
        super.setupHeaderLayout(headerLayout);
    }

    @Override
    public void onSecondIconClick(ImageView icon) {
        // Sharing needs loaded thread info with share data; without them the tap does nothing, not
        // even the statistic.
        if (((ForumPostDetailDataSource) dataModel).threadInfo == null || ((ForumPostDetailDataSource) dataModel).threadInfo.shareInfo == null) {
            return;
        }
        shareThread();
        StatisticsController.getInstance(this).statClickTypedId(270, 2, "4", threadId);
    }

    @Override
    public void onFirstIconClick(ImageView icon) {
        ((ForumPostDetailDataSource) dataModel).playLikeAnimation(icon, !((ForumPostDetailDataSource) dataModel).threadInfo.hasCollected);
        ((ForumPostDetailDataSource) dataModel).toggleCollect(this, threadId, ((ForumPostDetailDataSource) dataModel).threadInfo);
    }

    @Override
    public void onCommentEditViewClick(View editText) {
        // When checkLogin() is false, the user gets a login toast instead and AppContext.nForm is set
        // to 2. The stat below is skipped only when the waiting dialog shows.
        if (checkLogin()) {
            // While a reply is already in progress, the waiting dialog, confirmed through
            // PostProgressCancelListener, replaces opening the reply editor.
            if (AppContext.instance.getPostProgressController().isReplyShown()) {
                ImageLoadUtils.createDialog(this, 3, R.drawable.icon_publish_task_waiting, null,
                        "您正在回帖,请稍后重试", null, "确定", null, new PostProgressCancelListener(this));
                return;
            } else {
                // String.valueOf('0') yields the one-character string "0" for the last two
                // arguments.
                PostActivity.startReply(this, 2, ((ForumPostDetailDataSource) dataModel).threadInfo.title, threadId, String.valueOf('0'), String.valueOf('0'));
            }
        } else {
            AppContext.nForm = 2;
            ImageLoadUtils.showToast("登录后才能评论哦");
        }

        StatisticsController.getInstance(this).statClickTypedId(270, 2, "2", threadId);
    }

    @Override
    public void onCommentButtonClick(View commentIcon) {
        // Opens the full comment list with the same reply_id extra this page was launched with.
        CommentPostListActivity.start(this, threadId, getIntent().getStringExtra("reply_id"), false);
    }

    @Override
    protected void setupBottomLayout(FrameLayout bottomLayout) {
        // Inflated with a null parent, so the layout params come from the addView call below.
        View bottomView = layoutInflater.inflate(R.layout.layout_forum_detail_bottom_edittext, null);
        bottomView.setBackgroundColor(Color.WHITE);
        bottomView.findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        // The height dimen is the same one DetailScrollListener uses as its
        // hide threshold.
        bottomLayout.addView(bottomView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.thread_detail_bottom_height)));
        // scrollListener is created by its field initialiser with the activity, so it already
        // exists when the bar is set up.
        recyclerView.addOnScrollListener(scrollListener);

    }


    protected RecyclerView.OnScrollListener scrollListener = new DetailScrollListener(this);

    /**
     * Collects the on-screen image views around the tapped image at position, in top-to-bottom
     * order, for the zoom viewer. Rows from firstVisiblePosition to lastVisiblePosition count when
     * their item type is 8 or 9 and their PostBody link is empty. currentIndex is the tapped
     * image's place in that list; for example, two qualifying images above it give 2.
     */
    public void showImagesAt(int position) {
        ArrayList<View> modelViews = new ArrayList<>();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int left = position - 1;
        for (int i = left; i >= firstVisiblePosition; i--) {
            int type = layoutManager.getItemViewType(layoutManager.findViewByPosition(i));
            if (type == 8 || type == 9) {
                PostBody body = (PostBody) ((ForumPostDetailDataSource) dataModel).adapterModel.findList().get(i);
                if (TextUtils.isEmpty(body.link)) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                    if (holder instanceof PostNewImageVH) {
                        // Walking upward, each view is inserted at the front so the final list
                        // stays in list order.
                        modelViews.add(0, ((PostNewImageVH) holder).fitImageView);
                    } else {
                        modelViews.add(0, ((PostOldImageVH) holder).fitImageView);
                    }
                }
            }
        }
        //获取当前position的view
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof PostNewImageVH) {
            modelViews.add(((PostNewImageVH) holder).fitImageView);
        } else {
            modelViews.add(((PostOldImageVH) holder).fitImageView);
        }

        int currentIndex = modelViews.size() - 1;//当前图片所在的index
        //获取右边的view
        left = position + 1;
        for (int i = left; i <= lastVisiblePosition; i++) {
            int type = layoutManager.getItemViewType(layoutManager.findViewByPosition(i));
            if (type == 8 || type == 9) {
                PostBody body = (PostBody) ((ForumPostDetailDataSource) dataModel).adapterModel.findList().get(i);
                if (TextUtils.isEmpty(body.link)) {
                    RecyclerView.ViewHolder nextHolder = recyclerView.findViewHolderForAdapterPosition(i);
                    if (nextHolder instanceof PostNewImageVH) {
                        modelViews.add(((PostNewImageVH) nextHolder).fitImageView);
                    } else {
                        modelViews.add(((PostOldImageVH) nextHolder).fitImageView);
                    }
                }
            }
        }

        // pathInfo's count map turns the adapter position into the image's index within the full
        // path list handed to the viewer.
        int index = ((ForumPostDetailDataSource) dataModel).pathInfo.getCountMap().get(position);

        ImageZoomViewerPager.startWithOptions(this, ((ForumPostDetailDataSource) dataModel).pathInfo.getStringList(), modelViews, currentIndex, index, true, false, true, true);
    }


    /**
     * Created in onCreate; the receiver posts its delayed tasks through it, and it also receives
     * the image-save result messages.
     */
    public SaveImageHandler messageHandler;

    /**
     * MAIN mode delivers on the main thread, and view updates are handed to ReplyCountUpdater
     * through runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        // Only COMMENT_POST_REFRESH is handled, and only once the adapter exists.
        if (event.getType() == EventType.COMMENT_POST_REFRESH) {
            if (adapter != null) {
                Bundle bundle = event.getExtras();
                String id = null;
                if (null != bundle) {
                    id = bundle.getString("replyId", "");
                }
                // A missing or empty replyId skips the removal, but the count below is still
                // decremented.
                if (!TextUtils.isEmpty(id)) {
                    // Scans from the end, skips non-reply items and removes only the last reply
                    // whose replyId matches.
                    for (int i = ((ForumPostDetailDataSource) dataModel).items.size() - 1; i >= 0; i--) {
                        if (!(((ForumPostDetailDataSource) dataModel).items.get(i) instanceof CYZSPostReply)) {
                            continue;
                        }
                        if (id.equals(((CYZSPostReply) ((ForumPostDetailDataSource) dataModel).items.get(i)).replyId)) {
                            ((ForumPostDetailDataSource) dataModel).items.remove(i);
                            break;
                        }
                    }
                }
                ((ForumPostDetailDataSource) dataModel).threadInfo.replyCount = ((ForumPostDetailDataSource) dataModel).threadInfo.replyCount - 1;
                // Clamps at 0, so a count already at 0 stays 0 after the decrement.
                if (((ForumPostDetailDataSource) dataModel).threadInfo.replyCount < 0) {
                    ((ForumPostDetailDataSource) dataModel).threadInfo.replyCount = 0;
                }
                ((ForumPostDetailAdapter) adapter).setReplyCount(((ForumPostDetailDataSource) dataModel).threadInfo.replyCount);
                // At zero, a placeholder reply of item type 20 with the empty-list text and a
                // "(0)" title is appended to the shared items.
                if (((ForumPostDetailDataSource) dataModel).threadInfo.replyCount == 0) {
                    CYZSPostReply reply = new CYZSPostReply();
                    reply.noReplayContent = "还没人评论，要不要做第一个 ^^";
                    reply.replyTitleNote = "全部评论(0)";
                    reply.adapterItemType = 20;
                    ((ForumPostDetailDataSource) dataModel).items.add(reply);
                }
                runOnUiThread(new ReplyCountUpdater(this));
            }
        }
    }


    private void shareThread() {
        CYZSShareModel shareInfo = ((ForumPostDetailDataSource) dataModel).threadInfo.shareInfo;
        // Opens the share chooser with the thread's share fields, or does nothing when shareInfo
        // is null.
        if (shareInfo != null) {
            CYZSShareViewChooser.startThreadShare(this, shareInfo.link, shareInfo.content, shareInfo.title,
                    shareInfo.image, threadId);
        }
    }

    public String getShareTitle() {
        return "来自示例应用 " + ((ForumPostDetailDataSource) dataModel).threadInfo.username;
    }

    public String getShareContent() {
        return ShareUtils.buildShareText(18, ((ForumPostDetailDataSource) dataModel).threadInfo.name, ((ForumPostDetailDataSource) dataModel).threadInfo.title);
    }

    public String getShareImage() {
        return ((ForumPostDetailDataSource) dataModel).threadInfo.shareInfo != null ? ((ForumPostDetailDataSource) dataModel).threadInfo.shareInfo.image : "";
    }

    public String getShareLink() {
        // Requires threadInfo.shareInfo to be non-null, whereas getShareImage falls back to "".
        return ((ForumPostDetailDataSource) dataModel).threadInfo.shareInfo.link;
    }

    public String getThreadId() {
        return threadId;
    }
}
