/*
 * Shows one broadcast as a list header above its comments, reading the broadcast id from the
 * launching intent and posting new comments or replies through BroadcastController. The base
 * comment-list activity drives the lifecycle hooks overridden here. Helper classes in this package
 * (the scroll listener, refresh listener, detail callback and share listener) call back into its
 * package-private methods to fetch the broadcast, update the header and share bar, and reveal the
 * comment input. When the page is launched with request code 30, leaving it returns the current
 * social show type and comment count so the list page can update that row.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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
import com.dralalio.app.android.data.CommentListDataAccessor;
import com.dralalio.app.android.db.ShopkeeperBroadcastStore;
import com.dralalio.app.android.ui.base.activity.BaseCommentListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.utils.BroadcastViewHolder;
import com.dralalio.app.android.utils.ShareUtils;

/**
 * 时尚速递资讯详情页
 */
public class BroadcastDetailActivity extends BaseCommentListActivity {

    /**
     * Set from the broadcast_id extra in hasValidArgs, and used as the key for comment loading,
     * info requests and posted comments.
     */
    String broadcastId;
    /**
     * Nothing in this class assigns it, so it is null until set from elsewhere in the package;
     * most methods here check it before use.
     */
    ShopkeeperBroadcast broadcast;
    /**
     * Read from the broadcastdetailcode extra. Only the value 30 makes back navigation set a
     * result.
     */
    private int requestCode;

    // 控制转发的widget是否全显示，首次进来是部分不显示
    boolean showSocialBar = true;

    /**
     * 内部封装的rootheader view
     */
    BroadcastViewHolder socialBar;

    private TextView footerText;
    private View footerLayout;
    private BroadcastController controller;
    /**
     * Public so package helpers can post to it; onDestroy removes all of its pending callbacks and
     * messages.
     */
    public Handler handler = new BroadcastDetailHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (controller == null) {
            // The shared controller is obtained with the application context rather than with this
            // activity.
            controller = BroadcastController.getInstance(AppContext.baseContext);
        }
        // The comment input starts hidden. BroadcastDetailScrollListener reveals it once the
        // broadcast header has scrolled far enough.
        setCommentWidgetVisible(false);
    }

    @Override
    protected void initAdapter() {
        // The null check keeps the first adapter if this method runs more than once.
        if (adapter == null) {
            adapter = new CommentAdapter(this, commentData.dataList, refreshListView.getRefreshableView(), 3);
        }
    }

    @Override
    protected boolean hasValidArgs() {
        // The extras are read, and the accessor and queryParams are built, before the id is
        // checked, so they exist even when false is returned. With no broadcast_id the query
        // becomes broadcastId=null.
        Intent intent = getIntent();
        broadcastId = intent.getStringExtra("broadcast_id");
        requestCode = intent.getIntExtra("broadcastdetailcode", 0);
        if (commentData == null) {
            commentData = new CommentListDataAccessor(this, broadcastId);
        }
        queryParams = "broadcastId=" + broadcastId;

        return !TextUtils.isEmpty(broadcastId);
    }

    @Override
    protected void addEmptyView(RelativeLayout emptyView) {

    }

    @Override
    protected PullToRefreshBase.Mode getRefreshMode() {
        // Pull-to-refresh is off, so more comments arrive only through the scroll listener calling
        // loadMore.
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return new BroadcastDetailScrollListener(this);
    }

    @Override
    protected void addTopBar(RelativeLayout topBarLayout) {
        // The bar's title text and its container are kept as footerText and footerLayout, which
        // resetListLayoutHeight later turns into a share button. The bar takes the title bar
        // height and has a divider-height bottom margin.
        View broadcastBarView = layoutInflater.inflate(R.layout.inc_broadcast_detail_top_bar, null);
        if (broadcastBarView != null) {
            footerText = (TextView) broadcastBarView.findViewById(R.id.title_detail);
            footerLayout = broadcastBarView.findViewById(R.id.title_sp_container);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) resources.getDimension(R.dimen.activity_title_bar_height));
            lp.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.divide_line_height));
            topBarLayout.addView(broadcastBarView, lp);
        }
    }

    @Override
    protected void requestCommentFocus(boolean openKeyboard) {
    }

    @Override
    protected void addListHeader(ListView listView) {
        // Adds the broadcast header only when exactly one header is present, so once it has been
        // added a repeated call does nothing. socialBar is initialized with whatever broadcast
        // holds at that moment.
        if (listView.getHeaderViewsCount() == 1) {
            View root = layoutInflater.inflate(R.layout.item_cyzs_top_broadcast, null);
            if (root != null) {
                root.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                socialBar = new BroadcastViewHolder();
                socialBar.init(this, root, broadcast);
            }
            listView.addHeaderView(root);
        }
    }

    @Override
    public void goBack(View view) {
        // With the back-to-list flag the list activity is started and no result is set. Otherwise
        // the same result as in onBackPressed is set for request code 30.
        if (backToNewsList) {
            Intent i = new Intent(this, ShopKeeperBroadcastActivity.class);
            startActivity(i);
        } else {
            if (requestCode == 30 && broadcast != null) {
                Intent intent = new Intent();
                intent.putExtra("broadcast_socal_type", broadcast.socialShowType);
                intent.putExtra("broadcast_comment_count", broadcast.commentCount);
                setResult(RESULT_OK, intent);
            }
        }
        super.goBack(view);
    }

    @Override
    public void onBackPressed() {
        // Passes back the social show type and comment count, which may have changed here.
        // ShopKeeperBroadcastActivity reads these extras in onActivityResult under request code
        // 30.
        if (requestCode == 30 && broadcast != null) {
            Intent intent = new Intent();
            intent.putExtra("broadcast_socal_type", broadcast.socialShowType);
            intent.putExtra("broadcast_comment_count", broadcast.commentCount);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    private void resetListLayoutHeight() {
        // Only turns the top bar title into the share button, and only once the broadcast is
        // loaded.
        if (broadcast != null) {
            footerText.setText(R.string.item_cyzs_share);
            footerLayout.setOnClickListener(new BroadcastShareListener(this));
        }
    }

    @Override
    protected ListLoadCallback getCommentFragmentProvider() {
        // Comment list loads report through BroadcastRefreshListener, which calls back into this
        // activity.
        return new BroadcastRefreshListener(this);
    }

    @Override
    public void setViewState(int state) {
        // A requested state 1 becomes 0 once the broadcast is loaded; every other state is passed
        // through unchanged.
        if (state == 1) {
            if (broadcast != null) {
                state = 0;
            }
        }
        super.setViewState(state);
    }

    void setListFullWeight() {
        // Shows state 2 and requests the broadcast details. BroadcastDetailCallback receives the
        // result.
        setViewState(2);
        controller.getBroadcastInfo(broadcastId, new BroadcastDetailCallback(this));
    }

    @Override
    protected void onHeaderCountChanged(int headerCount) {
    }

    @Override
    protected String getTitleText() {
        return null;
    }


    @Override
    protected void sendComment() {
        // Sending is disabled at once, and only the empty-content path re-enables it here.
        commentWidget.disableSend();

        final String commentContent = commentWidget.getContent();

        String content = commentContent;
        // The reply prefix is cut only for the emptiness check, up to the first colon: "回复X: hi"
        // leaves "hi", and "回复X: " leaves nothing, so nothing is sent. With no colon, indexOf
        // returns -1, so the cut starts at 0 and the whole text is kept.
        if (content.startsWith("回复")) {
            content = content.substring(content.indexOf(":") + 1).trim();
        }
        content = content.trim();

        if (content.equals("")) {
            commentWidget.enableSend();
        } else {
            showLoading();

            CommentHandler commentHandler = new CommentHandler(this);

            ListView refreshableView = refreshListView.getRefreshableView();

            int position = -1;
            // The list view's tag holds the data index of the comment being replied to. Adding the
            // header count turns it into a ListView position: tag 2 with 2 headers gives position
            // 4. With no tag, the comment is a top-level one.
            if (refreshableView.getTag(R.id.list_holder_position) != null) {
                int pos = Integer.parseInt(refreshableView.getTag(R.id.list_holder_position).toString());
                position = pos + refreshableView.getHeaderViewsCount();
            }

            String tagUserId = null;
            CYZSComment tagComment = null;
            if (position != -1) {
                Object object = refreshableView.getItemAtPosition(position);
                if (object != null) {
                    tagComment = (CYZSComment) object;
                    tagUserId = tagComment.userId;
                }
            }
            // The full trimmed text is what gets posted, reply prefix included.
            submitComment(commentContent.trim(), tagUserId, tagComment, commentHandler);
        }
    }


    @Override
    protected void submitComment(String content, String tagUserId, CYZSComment comment, Handler commentHandler) {
        // A reply passes the parent comment's id as a string; a top-level comment passes an empty
        // string.
        if (comment != null) {
            controller.postComment(broadcastId, content,
                    String.valueOf(comment.commentId), createCommentController(comment, commentHandler));
        } else {
            controller.postComment(broadcastId, content, "", createCommentController(null, commentHandler));
        }
    }

    @Override
    protected void onCommentSelected(CYZSComment comment) {
        // Adds one to the count, then shows it in the header and writes it to
        // ShopkeeperBroadcastStore. The same count is what back navigation returns.
        if (broadcast != null) {
            broadcast.commentCount++;
            if (socialBar != null) {
                socialBar.setCount(broadcast.commentCount);
            }
            ShopkeeperBroadcastStore.updateCommentCount(broadcast.broadcastId, broadcast.commentCount);
        }
    }

    @Override
    public void onCommentAction(CYZSComment comment) {

    }

    void onCommentsLoaded(boolean incremental) {
        // Sets the broadcast author as the adapter's owner id, then hides the loading view and
        // shows state 0.
        if (adapter != null) {
            ((CommentAdapter) adapter).setOwnerId(broadcast.userId);
        }
        hideLoading();
        setViewState(0);
    }

    void resetListLayoutHeightAndBar() {
        resetListLayoutHeight();

        if (socialBar != null) {
            socialBar.setCount(broadcast.commentCount);
        }
    }

    void initResizeListener() {
        if (broadcast != null) {
            // Hands the loaded broadcast to the header holder; it does nothing while broadcast is
            // null.
            socialBar.setBroadcast(this, broadcast);
        }
    }

    void shareImage() {
        if (broadcast != null) {
            // Binds the broadcast and its image to the header holder once the broadcast is loaded.
            socialBar.bind(broadcast, broadcast.image);
        }
    }

    @Override
    public void onShareWxSucceed() {
        super.onShareWxSucceed();
        // The first code reported depends on whether ShareUtils.lastShareType is 0.
        if (ShareUtils.lastShareType == 0) {
            ShareUtils.shareClick(102, 14, "");
        } else {
            ShareUtils.shareClick(104, 14, "");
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
     * Opens without the back-to-list flag and without asking for a result.
     */
    public static void launch(Context context, String broadcastId) {
        launchWithBackFlag(context, broadcastId, false);
    }

    /**
     * The request code is used for startActivityForResult and is also sent as the
     * broadcastdetailcode extra. hasValidArgs reads that extra, and back navigation sets a result
     * only when it is 30.
     */
    public static void launchForResult(Activity context, String broadcastId, int showSocialBar, int requestCode) {
        Intent intent = new Intent(context, BroadcastDetailActivity.class);
        intent.putExtra("broadcast_id", broadcastId);
        intent.putExtra("broadcastdetailcode", requestCode);
        intent.putExtra("broadcast_socal_type", showSocialBar);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Started without a result, so requestCode defaults to 0 and no result is set on leaving.
     */
    public static void launchWithBackFlag(Context context, String broadcastId, boolean backToNewsList) {
        Intent intent = new Intent(context, BroadcastDetailActivity.class);
        intent.putExtra("broadcast_id", broadcastId);
        intent.putExtra("cyzs_back_news_list", backToNewsList);
        context.startActivity(intent);
    }

    @Override
    protected String getPageUrlPath() {
        return "broadcast";
    }

}
