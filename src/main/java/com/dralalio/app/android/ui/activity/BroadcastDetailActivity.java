/*
 * Shows one broadcast post with its comment list, built on the base comment-list activity through
 * its overrides. parseIntent reads the post id and sets up the comment source, and onCreate calls
 * loadData(false). loadBroadcast marks the page as loading and asks the controller for the post,
 * while refreshTitle and refreshList are package-level steps for redrawing once the post is set.
 * The shared broadcast and header fields drive the title, the comment count, sharing and the
 * result data. That result is sent back only when the caller passed code 30. Sending a comment
 * resolves the reply target from a list tag, posts through the controller and bumps the local and
 * stored comment counts on success.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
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
import com.dralalio.app.android.adapter.CommentAdapter;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.controller.BroadcastController;
import com.dralalio.app.android.data.CommentDataSource;
import com.dralalio.app.android.db.BroadcastDb;
import com.dralalio.app.android.ui.fragment.FragmentListener;
import com.dralalio.app.android.util.BroadcastHeader;
import com.dralalio.app.android.util.ShareUtil;

/**
 * 大咖说详情
 */
public class BroadcastDetailActivity extends BaseCommentListActivity {
    private TextView titleText;
    //头部分享按钮
    private View shareButton;

    /**
     * Package-private state that other classes in this package can read or set, together with
     * broadcast and header.
     */
    boolean loadOnStart = true;
    //广播主键
    String broadcastId;
    //控制器
    private BroadcastController controller;
    ShopkeeperBroadcast broadcast;
    BroadcastHeader header;
    //进入详情页面的来源
    private int detailCode;
    /**
     * Created with the activity and emptied in onDestroy, so queued refresh messages do not
     * outlive it.
     */
    public Handler handler = new RefreshHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (controller == null) {
            controller = BroadcastController.getInstance(AppContext.baseContext);
        }
        loadData(false);
    }

    @Override
    protected void initAdapter() {
        if (commentAdapter == null) {
            // Mode 3 is passed to CommentAdapter. The adapter shares commentSource.dataList, so
            // commentSource must exist first; parseIntent creates it.
            commentAdapter = new CommentAdapter(this, commentSource.dataList,
                    (ListView) pullView.getRefreshableView(), 3);
        }
    }

    @Override
    protected boolean parseIntent() {
        Intent intent = getIntent();
        broadcastId = intent.getStringExtra("broadcast_id");
        detailCode = intent.getIntExtra("broadcastdetailcode", 0);
        if (commentSource == null) {
            commentSource = new CommentDataSource(this, broadcastId);
        }
        // Returns false when the broadcast_id extra is missing or empty. The comment source is
        // still created, using that id.
        return !TextUtils.isEmpty(broadcastId);
    }

    /**
     * 不启用下拉刷新和上拉加载
     */
    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    /**
     * 设置滚动监听
     */
    @Override
    protected AbsListView.OnScrollListener createScrollListener() {
        return new CommentScrollListener(this);
    }

    /**
     * 添加顶部条目项
     *
     * @param container 容器
     */
    @Override
    protected void addTitleBar(RelativeLayout container) {
        // Inflated without a parent, so the layout params are set here. The bar is the header
        // height tall, with a bottom margin from title_bg_margin_bottom.
        View layoutTitle = inflater.inflate(R.layout.title_has_back_share_cart_btn, null);
        if (layoutTitle != null) {
            titleText = (TextView) layoutTitle.findViewById(R.id.title_txt);
            shareButton = layoutTitle.findViewById(R.id.share_btn);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) resources.getDimension(R.dimen.header_height));
            buttonParams.setMargins(0, 0, 0,
                    (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
            container.addView(layoutTitle, buttonParams);
        }
    }

    /**
     * 点击返回
     */
    @Override
    public void goBack(View view) {
        // The backToNewsList flag comes from the base class. When set, the broadcast list is
        // opened before the base goBack runs.
        if (backToNewsList) {
            startActivity(new Intent(this, ShopKeeperBroadcastActivity.class));
        } else {
            // Only callers that started this page with code 30 get the post's social type and
            // comment count back. This also needs the post to have loaded.
            if (detailCode == 30 && broadcast != null) {
                Intent intent = new Intent();
                intent.putExtra("broadcast_socal_type", broadcast.socialShowType);
                intent.putExtra("broadcast_comment_count", broadcast.commentCount);
                setResult(Activity.RESULT_OK, intent);
            }
        }
        super.goBack(view);
    }

    //系统返回键
    @Override
    public void onBackPressed() {
        // Repeats the result of goBack, so the system back key returns the same data as the
        // on-screen back button.
        if (detailCode == 30 && broadcast != null) {
            Intent intent = new Intent();
            intent.putExtra("broadcast_socal_type", broadcast.socialShowType);
            intent.putExtra("broadcast_comment_count", broadcast.commentCount);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void addHeader(RelativeLayout container) {
    }

    @Override
    protected void onLoadState(boolean isOnRefresh) {
    }

    /**
     * 添加列表头部条目项
     *
     * @param listView 列表
     */
    @Override
    protected void addListHeader(ListView listView) {
        int headerCount = listView.getHeaderViewsCount();
        // Adds the post header only when exactly one header is already present. This stops a
        // second copy when the method runs again.
        if (headerCount == 1) {
            View headerView = inflater.inflate(R.layout.broadcast_head_lay, null);
            if (headerView != null) {
                headerView.setLayoutParams(
                        new AbsListView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                header = new BroadcastHeader();
                // Binds with the current broadcast, which may still be null. refreshTitle updates
                // the count once the post is set.
                header.bind(this, headerView, broadcast);
            }
            listView.addHeaderView(headerView);
        }
    }

    /**
     * 填充标题
     */
    private void bindTitle() {
        if (broadcast != null) {
            int titleResId = R.string.broadcast_detail;
            titleText.setText(titleResId);
            shareButton.setOnClickListener(new TitleShareClickListener(this));
        }
    }

    //页面切换
    @Override
    protected FragmentListener createPageListener() {
        return new FragmentPageListener(this);
    }

    /**
     * 设置布局状态，已有帖子时不再显示状态1
     *
     * @param state 状态
     */
    @Override
    protected void setLoadState(int state) {
        // Once a post is loaded, state 1 is shown as state 0, so the existing content stays
        // visible. Other states pass through unchanged.
        super.setLoadState(state == 1 && broadcast != null ?
                0 : state);
    }

    /**
     * 加载帖子
     */
    final void loadBroadcast() {
        // State 2 is set before the request, so the loading state shows until a callback changes
        // it.
        setLoadState(2);
        controller.loadBroadcast(broadcastId,
                new BroadcastLoadCallback(this));
    }

    @Override
    protected void onPageChanged(int position) {
    }

    @Override
    protected String getHintText() {
        return null;
    }

    @Override
    public void onCommentClick(CYZSComment comment) {
    }

    /**
     * 发表评论
     */
    @Override
    protected void sendComment() {
        commentBar.hideSoftInput();
        String content = commentBar.getInputText();
        // 去掉回复前缀后判断内容是否为空
        String text = content;
        // Strips a reply prefix only to test whether the body is empty. For "回复A: ", the text
        // after the colon trims to "", so the input is reset and nothing is sent. Without a colon,
        // indexOf gives -1 and substring(0) keeps the whole text.
        if (text.startsWith("回复")) {
            int index = text.indexOf(":");
            text = text.substring(index + 1);
        }
        text = text.trim();
        if (text.equals("")) {
            commentBar.resetInput();
            return;
        }
        showLoading();
        Handler sendHandler = new CommentSendHandler(this);

        int position = -1;
        ListView listView = (ListView) pullView.getRefreshableView();
        // The position tag counts rows without headers, so the header count is added. For example,
        // 2 headers and a tag of "3" give position 5, which getItemAtPosition expects.
        if (listView
                .getTag(R.id.position_tag) != null) {
            position = listView.getHeaderViewsCount()
                    + Integer.parseInt(listView
                    .getTag(R.id.position_tag).toString());
        }

        CYZSComment replyingComment = null;
        String repliedUserId = null;
        if (position != -1) {
            Object tag = listView.getItemAtPosition(position);
            if (tag != null) {
                replyingComment = (CYZSComment) tag;
                repliedUserId = replyingComment.userId;
            }
        }
        // The full trimmed input is posted, prefix included. Only the emptiness check used the
        // stripped text.
        postComment(content.trim(), repliedUserId, replyingComment, sendHandler);
    }

    /**
     * 发送评论
     *
     * @param content       评论内容
     * @param userId        被回复的用户
     * @param targetComment 被回复的评论
     * @param sendHandler   发送结果处理
     */
    @Override
    protected void postComment(String content, String userId, CYZSComment targetComment,
                               Handler sendHandler) {
        if (targetComment != null) {
            // A reply sends the target comment's id as a string. A top-level comment sends an
            // empty string instead.
            controller.addComment(broadcastId, content, String.valueOf(targetComment.commentId),
                    createCommentCallback(targetComment, sendHandler));
        } else {
            controller.addComment(broadcastId, content,
                    "", createCommentCallback(null, sendHandler));
        }
    }

    /**
     * 成功发送评论
     *
     * @param comment 评论
     */
    @Override
    protected void onCommentPosted(CYZSComment comment) {
        // Increments the in-memory count, updates the header if it exists and writes the new count
        // to BroadcastDb, so the value stays the same on other screens.
        if (broadcast != null) {
            broadcast.commentCount++;
            if (header != null) {
                header.setCommentCount(broadcast.commentCount);
            }
            BroadcastDb.updateCommentCount(broadcast.broadcastId, broadcast.commentCount);
        }
    }

    /**
     * 刷新列表
     *
     * @param isOnRefresh 是否为刷新
     */
    final void refreshList(boolean isOnRefresh) {
        // Reads broadcast.userId, so broadcast must be set before this runs whenever an adapter
        // exists.
        if (commentAdapter != null) {
            ((CommentAdapter) commentAdapter)
                    .setAuthorId(broadcast.userId);
        }
        finishRefresh();
        setLoadState(0);
    }

    /**
     * 刷新头部
     */
    final void refreshTitle() {
        bindTitle();
        // Dereferences broadcast when a header exists, so it needs the same post-loaded
        // precondition as refreshList.
        if (header != null) {
            header.setCommentCount(broadcast.commentCount);
        }
    }

    /**
     * 分享帖子
     */
    final void shareBroadcast() {
        if (broadcast != null) {
            // Needs header to be set whenever broadcast is non-null. shareImage uses it the same
            // way.
            header.share(this, broadcast);
        }
    }

    /**
     * 分享帖子图片
     */
    final void shareImage() {
        if (broadcast != null) {
            header.shareImage(broadcast, broadcast.image);
        }
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Reports one event code when ShareUtil.entryType is 0 and another for any other entry
        // type.
        if (ShareUtil.entryType == 0) {
            ShareUtil.report(102, 14, "");
        } else {
            ShareUtil.report(104, 14, "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 大咖说详情页面启动
     *
     * @param context     上下文
     * @param broadcastId 广播id
     */
    public static void start(Context context, String broadcastId) {
        // A plain start never returns to the broadcast list on back.
        startWithNewsList(context, broadcastId, false);
    }

    /**
     * 启动大咖说详情并等待结果
     *
     * @param act                 界面
     * @param broadcastId         广播id
     * @param broadcastSocialType 帖子的点赞类型
     * @param location            进入详情之前的定义code，同时作为请求码
     */
    public static void startForResult(Activity act, String broadcastId, int broadcastSocialType, int location) {
        Intent intent = new Intent(act, BroadcastDetailActivity.class);
        intent.putExtra("broadcast_id", broadcastId);
        intent.putExtra("broadcastdetailcode", location);
        intent.putExtra("broadcast_socal_type", broadcastSocialType);
        // location is both the broadcastdetailcode extra and the request code. The result comes
        // back only when it is 30.
        act.startActivityForResult(intent, location);
    }

    /**
     * 启动大咖说详情
     *
     * @param context        上下文
     * @param broadcastId    广播id
     * @param backToNewsList 是否返回通知列表
     */
    public static void startWithNewsList(Context context,
                                         String broadcastId, boolean backToNewsList) {
        Intent intent = new Intent(context, BroadcastDetailActivity.class);
        intent.putExtra("broadcast_id", broadcastId);
        intent.putExtra("cyzs_back_news_list", backToNewsList);
        context.startActivity(intent);
    }
}
