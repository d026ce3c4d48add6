/*
 * Reply list page for one forum thread, built on BaseListRecyclerActivity. The intent gives the
 * thread id, an optional reply id to jump to and highlight, and whether to show a link to the
 * thread detail. CommentPostLoader fetches pages, CommentPostCallback applies them to
 * CommentPostAdapter, and onLoadResult then locates the target reply, fills the empty view and
 * shows or hides the reply bar. Scrolling can request older replies in reverse order through the
 * loadingOlder, hasMoreReplies and scrollTarget fields that the callback reads. An EventBus
 * subscription and a local broadcast receiver keep the list in sync with reply events, and both
 * are released in onDestroy.
 */
package com.dralalio.app.android.ui.page.forum.commentpost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.subscriber.ListSubscriber;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.activity.more.BaseListRecyclerActivity;
import com.dralalio.app.android.ui.page.forum.commentpost.model.CommentPostAdapterModel;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.analytics.Analytics;

import rx.Observer;
import rx.Subscriber;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论详情页
 */
public class CommentPostListActivity extends BaseListRecyclerActivity {
    private TextView cartCountView;
    String threadId;
    private String replyId;
    private ImageView emptyIcon;
    private TextView emptyText;
    private boolean showEnter;
    private boolean hasReplyTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is matched by unregister in onDestroy, so each instance receives events
        // only while it exists.
        EventBus.getDefault().register(this);
        //监听回复帖子成功后的广播，并同步刷新评论列表页
        BroadcastSender.getLocalBroadcastManager().registerReceiver(replyReceiver, new IntentFilter("cyzs_reply_thread_success"));
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return buildAdapter();
    }

    @Override
    protected ResultHandler createDataModel() {
        return buildLoader();
    }

    /**
     * Calls methods on dataModel, so it must run after createDataModel has assigned the loader.
     */
    protected CommentPostAdapter buildAdapter() {
        CommentPostAdapter adapter = new CommentPostAdapter(this, new ArrayList<>());
        adapter.setThreadId(threadId);
        // An empty id or "0" means no reply to jump to. Page index 0 is used then, and 1 when
        // there is a target.
        if (TextUtils.isEmpty(replyId) || "0".equals(replyId)) {
            hasReplyTarget = false;
            ((CommentPostLoader) dataModel).setReplyAnchor(replyId, 0);
        } else {
            hasReplyTarget = true;
            ((CommentPostLoader) dataModel).setReplyAnchor(replyId, 1);
        }
        Analytics.getInstance().setActivityVariable(CommentPostListActivity.this, "forumThreadReplyList",
                threadId);
        return adapter;
    }

    protected CommentPostLoader buildLoader() {
        // The loader starts in load mode 0, so the first request anchors on the given reply id
        // rather than on "0".
        return new CommentPostLoader(threadId, replyId, 0);
    }


    @Override
    protected String getPageUrlPath() {
        return "forumThread";
    }

    @Override
    protected void parseIntent(Intent intent) {
        // These keys must match the extras written by start().
        threadId = intent.getStringExtra("thread_id");
        replyId = intent.getStringExtra("reply_id");
        showEnter = intent.getBooleanExtra("show_enter", false);
    }

    @Override
    public void onRefreshRequested() {
        // A pull-to-refresh drops any pending target and older-replies state. Load mode 1 then
        // makes the loader send reply id "0".
        hasReplyTarget = false;
        hasMoreReplies = false;
        loadingOlder = false;
        ((CommentPostLoader) dataModel).resetReplyAnchor();
        ((CommentPostLoader) dataModel).setLoadMode(1);
        ((CommentPostLoader) dataModel).setReverseOrder(false);
        super.onRefreshRequested();
    }

    @Override
    protected void onScrollPositionChanged(int lastItemPos) {
        // Older replies are requested only when the list has rows and its first reply's id is not
        // "1". The first item must be a CYZSPostReply for this cast to hold.
        if (!((CommentPostAdapterModel) ((CommentPostLoader) dataModel).dataModel).findList().isEmpty() &&
                !"1".equals(((CYZSPostReply) ((CommentPostAdapterModel) ((CommentPostLoader) dataModel).dataModel).findList().get(0)).replyId)) {
            if (hasMoreReplies) {
                // Saved so the callback can restore this position once older rows are inserted
                // above it.
                scrollTarget = lastItemPos;
                loadOlderReplies();
            }
        }
    }

    /**
     * The callback advances currentPage by one per forward page, up to maxPage.
     */
    int maxPage =1;
    public int currentPage =1;
    //上一次滑动停止的位置
    int scrollTarget;

    /**
     * When set, the next stopRefreshing call with currentPage at least 2 triggers one
     * older-replies load and then clears it.
     */
    private boolean pendingScroll;
    boolean loadingOlder; // 标识是否请求了更早的回复
    boolean hasMoreReplies;

    /** 加载更早的回复 */
    private void loadOlderReplies() {
        // Blocked while a target reply has not yet been found, so an older-page load cannot shift
        // the list before the jump.
        if (!hasReplyTarget) {  //没有待定位的回复时
            loadingOlder = true;
            ((CommentPostLoader) dataModel).resetReplyAnchor();
            ((CommentPostLoader) dataModel).setLoadMode(0);
            ((CommentPostLoader)dataModel).setReverseOrder(loadingOlder);
            loadMoreData();
        }
    }

    @Override
    protected int getItemSpacing() {
        return 0;
    }

    @Override
    protected Observer getLoader(boolean isFirstPage) {
        ListSubscriber<CommentPostAdapterModel> listSubscriber = new CommentPostCallback(this, (BaseListLoader) dataModel);
        // The callback's refresh flag is the inverse of isFirstPage, so getRefresh() true means a
        // later page.
        listSubscriber.setRefresh(!isFirstPage);
        return listSubscriber;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        if (event.getType() == EventType.COMMENT_POST_REFRESH) {
            ((CommentPostAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToSelft(AppEvent pageEvent) {
        if (pageEvent.getType() == EventType.GOTO_COMMENT_PAGE) {
            // Opens a new instance of this page with the same thread, reply and showEnter extras.
            start(this, threadId, replyId, showEnter);
        }
    }

    @Override
    protected void onLoadResult(boolean isFirstPage, DataMessage result) {

        // Reverse order is one-shot: it is cleared after any result, so the next load goes forward
        // again.
        if (loadingOlder) {
            loadingOlder = false;
            ((CommentPostLoader)dataModel).setReverseOrder(loadingOlder);
        }
        ((CommentPostAdapter) adapter).setThreadOwnerId(((CommentPostAdapterModel) ((CommentPostLoader) dataModel).dataModel).userId + "");
        ((CommentPostAdapter) adapter).setThreadId(threadId);
        ((CommentPostAdapter) adapter).setOperatorEnable(((CommentPostAdapterModel) ((CommentPostLoader) dataModel).dataModel).operationEnable == 1 ? true : false);

        // Scans the adapter items for the reply whose id equals replyId, skipping anything that is
        // not a CYZSPostReply.
        if (hasReplyTarget) {//定位到有高亮的回复
            boolean hasTarget = false;
            int targetPos = 0;
            for (int i = 0, count = ((CommentPostAdapter) adapter).getItems().size(); i < count; i++) {
                if (!(((CommentPostAdapter) adapter).getItems().get(i) instanceof CYZSPostReply)) {
                    continue;
                }
                CYZSPostReply heightLightReplay = (CYZSPostReply) ((CommentPostAdapter) adapter).getItems().get(i);
                if (!heightLightReplay.replyId.equals(replyId))
                    continue;

                targetPos = i;
                hasTarget = true;
                //加载后的回复定位到指定位置
                scrollToItem(targetPos);
                //该回复已被处理时提示
                if (heightLightReplay.isHandled) {
                    ImageLoadUtils.showToast("已处理");
                }
                // The target flag is cleared only when the reply is found. If it is not found, the
                // flag stays set, the next result searches again, and older loads stay blocked.
                hasReplyTarget = false;
                break;
            }
            //未找到该回复时提示
            if (!hasTarget) {
                ImageLoadUtils.showToast("已处理");
            }
        }
        // For an empty list, the empty view shows the model's noReplyContent text. The icon is
        // shown only when that text equals the given string.
        if (((CommentPostAdapter) adapter).getItems().size() ==0){
            setState(3);

            emptyText.setText(((CommentPostAdapterModel) ((CommentPostLoader) dataModel).dataModel).noReplyContent);
            if (((CommentPostAdapterModel) ((CommentPostLoader) dataModel).dataModel).noReplyContent.equals("评论仅回复可见")) {
                emptyIcon.setVisibility(View.VISIBLE);
            } else {
                emptyIcon.setVisibility(View.GONE);
            }
        }
        // The bottom reply bar starts hidden in setupSideLayout and becomes visible after a result
        // only when isLocked is not 1.
        sideLayout.setVisibility(((CommentPostAdapterModel) ((CommentPostLoader) dataModel).dataModel).isLocked == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 刷新结束后，若有待加载的更早回复则继续加载
     */
    @Override
    protected void stopRefreshing() {
        super.stopRefreshing();
        // The super call runs first, so base refresh state is settled before any follow-up load
        // starts.
        if (pendingScroll && currentPage >= 2) {
            loadOlderReplies();
            pendingScroll = false;
        }
    }


    public void scrollToItem(int targetPos) {
        recyclerView.scrollToPosition(targetPos);
    }

    @Override
    protected void setupSideLayout(RelativeLayout layout) {
        View bottomView = layoutInflater.inflate(R.layout.activity_comment_post_bottom, null);
        TextView myReplyText = (TextView) bottomView.findViewById(R.id.my_reply);
        myReplyText.setOnClickListener(new ReplyClickListener(this));
        layout.addView(bottomView, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until the first load result decides from the lock flag.
        sideLayout.setVisibility(View.GONE);
    }

    @Override
    protected void setupTopLayout(RelativeLayout topView) {
        View titleView = layoutInflater.inflate(R.layout.activity_comment_post_top_title, null);
        topView.addView(titleView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.top_title_height)));
        cartCountView = (TextView) titleView.findViewById(R.id.user_cart_count_text);
        titleView.findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        final TextView backTextView = (TextView) titleView.findViewById(R.id.select_back);
        // With showEnter, the back text opens the thread detail; otherwise it stays hidden.
        if (showEnter) {
            backTextView.setVisibility(View.VISIBLE);
            backTextView.setOnClickListener(new DetailClickListener(this));
        } else if (backTextView.getVisibility() != View.GONE) {
            backTextView.setVisibility(View.GONE);
        }


    }

    @Override
    protected void setupEmptyLayout(RelativeLayout emptyLayout) {
        View emptyView = layoutInflater.inflate(R.layout.activity_comment_post_empty_view, null);
        emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
        emptyIcon = (ImageView) emptyView.findViewById(R.id.empty_icon);
        emptyLayout.addView(emptyView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    private void updateCartCount() {
        // Counts above 99 show the capped string; for example, 150 shows user_cart_max and 5 shows
        // "5". Zero or less hides the badge.
        if (AppContext.userCartCount > 0) {
            cartCountView.setVisibility(View.VISIBLE);
            cartCountView.setText(AppContext.userCartCount > 99 ? getString(R.string.user_cart_max) : String.valueOf(AppContext.userCartCount));
        } else {
            cartCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so the badge reflects cart changes made on other pages.
        updateCartCount();
    }


    public static void start(Context context, String threadId, String replyId, boolean showEnter) {
        final Intent intent = new Intent(context, CommentPostListActivity.class);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("reply_id", replyId);
        intent.putExtra("show_enter", showEnter);
        context.startActivity(intent);

    }

    /**
     * Built with the instance, before onCreate registers it, so the same receiver object is later
     * unregistered.
     */
    private BroadcastReceiver replyReceiver = new ReplySuccessReceiver(this);

    @Override
    protected void onDestroy() {
        // Both registrations from onCreate are released here, before the base teardown.
        BroadcastSender.getLocalBroadcastManager().unregisterReceiver(replyReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
