/*
 * Base activity for pull-to-refresh list screens that carry a bottom comment widget. onCreate
 * checks the subclass's arguments first. When they are valid, it reads the back-to-news flag and
 * lets the parent build the screen, then sets the title and gives the comment loader its
 * preference name and request params. The overridden build hooks add the top bar, anchor, comment
 * widget and smiley picker, and prepare the keyboard resize tasks. Loading, loading more and
 * refreshing all go through commentData. Sending a comment strips a reply prefix to test for
 * emptiness, finds the replied-to item from a list tag, and hands off to the subclass's
 * submitComment.
 */
package com.dralalio.app.android.ui.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.CommentActionListener;
import com.dralalio.app.android.adapter.CommentAdapter;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.user.message.MessageCenterListActivity;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.LoginHelper;
import com.dralalio.app.android.widget.BottomSmileyCommentWidget;
import com.dralalio.app.android.widget.RectCallback;
import com.dralalio.app.android.widget.smiley.SmileyPicker;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.ScreenUtils;
import java.util.Map;

/**
 * Description : 支持评论器的、下拉刷新的列表页面的基类
 */
public abstract class BaseCommentListActivity extends BaseChatListActivity implements CommentActionListener {

    /**
     * Filled in addTopBar from the inflated top bar; it stays null if inflation yields nothing,
     * which is why onCreate checks it.
     */
    public TextView titleView;
    public BottomSmileyCommentWidget commentWidget;
    public BaseDataLoader commentData;
    /**
     * Both tasks are built in initResizeListener and capture the header count at that moment.
     */
    Runnable upResizeListener;
    Runnable downResizeListener;

    boolean commentSent = false;
    int headerCount = 0;
    protected boolean backToNewsList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before any parent setup runs, on both the valid and the invalid path.
        setImmersiveEnabled(false);
        // Invalid arguments still call super.onCreate, then finish the activity.
        if (hasValidArgs()) {
            backToNewsList = getIntent().getBooleanExtra("cyzs_back_news_list", false);
            super.onCreate(savedInstanceState);
            String title = getTitleText();
            if (!TextUtils.isEmpty(title)) {
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            ListView listView = refreshListView.getRefreshableView();
            listView.setDivider(null);
            // Uses "comment_sp" unless a subclass overrides it; the params are null by default.
            commentData.setPreferenceName(getPreferenceName());
            commentData.setLoadParams(getLoadParams());
        } else {
            super.onCreate(savedInstanceState);
            finish();
        }
    }


    @Override
    protected PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initResizeListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initAdapter() {
        // Built only once, from the loader's dataList and the inner ListView of the refresh view.
        if (adapter == null) {
            adapter = new CommentAdapter(this, commentData.dataList, refreshListView.getRefreshableView());
        }
    }

    @Override
    protected void addTopBar(RelativeLayout scrollContainer) {
        View topBar = layoutInflater.inflate(R.layout.base_topbar, null);
        // Dimension values are truncated to whole pixels.
        int topbarHeight = (int) resources.getDimension(R.dimen.topbar_height);
        int margin = (int) resources.getDimension(R.dimen.margin_default);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topbarHeight);
        params.setMargins(0, 0, 0, margin);
        if (topBar != null) {
            scrollContainer.addView(topBar, params);
            titleView = (TextView) topBar.findViewById(R.id.tv_title);
        }
    }

    @Override
    protected void addEmptyView(RelativeLayout container) {
        View anchor = layoutInflater.inflate(R.layout.view_comment_anchor, null);
        if (anchor != null) {
            // Disabled, so the anchor does not take clicks as an ordinary control.
            anchor.setEnabled(false);
            AndroidUtils.setBackgroundResourceCompat(anchor.findViewById(R.id.view_anchor_content), R.drawable.sp_comment_anchor);
            TextView anchorText = (TextView) anchor.findViewById(R.id.tv_anchor_text);
            anchorText.setText(R.string.comment_anchor_text);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // The top margin is 50 raw pixels, not dp. The params are set on the anchor, not on
            // the container.
            params.setMargins(0, 50, 0, 0);
            anchor.setLayoutParams(params);
            container.addView(anchor);
        }
    }

    @Override
    protected void requestCommentFocus(boolean keyboard) {
        // Focus is taken only when the keyboard was asked for and the widget exists and is not
        // GONE; an INVISIBLE widget still qualifies.
        if (keyboard && commentWidget != null && commentWidget.getVisibility() != View.GONE) {
            commentWidget.getContentInput().requestFocus();
        }
    }

    @Override
    protected void addSmileyPicker(RelativeLayout scrollContainer) {
        SmileyPicker smileyPicker = new SmileyPicker(this);
        scrollContainer.addView(smileyPicker, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The picker is added to the container even without a widget; it is linked only if
        // addCommentWidget has already created one.
        if (commentWidget != null) {
            commentWidget.setSmileyPicker(smileyPicker);
        }
    }

    @Override
    protected void addCommentWidget(RelativeLayout container) {
        commentWidget = new BottomSmileyCommentWidget(this);
        // anchorView must already exist here, or the widget gets null.
        commentWidget.setAnchorView(anchorView);
        commentWidget.setInputFocusListener(new CommentFocusListener(this));
        commentWidget.setCallback(new CommentKeyboardCallback(this));
        RelativeLayout.LayoutParams commentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(commentWidget, commentParams);
        // Replaces the send listener with the login-aware one; subclasses can override this to
        // change send handling.
        setupCommentWidgetListener();
    }

    /**
     * Pins the list to a fixed height: fixedListHeight when it is positive, otherwise the
     * container's current measured height. For example, fixedListHeight 0 and a container measured
     * at 800px gives a fixed 800px.
     */
    void resetListLayoutHeight() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                fixedListHeight > 0 ? fixedListHeight : listContainer.getHeight());
        listContainer.setLayoutParams(layoutParams);
    }

    /**
     * Height 0 with weight 1 lets the list fill whatever space the LinearLayout has left, the
     * opposite of resetListLayoutHeight.
     */
    void setListFullWeight() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        listContainer.setLayoutParams(layoutParams);
    }

    public void setCommentWidgetVisible(boolean visible) {
        if (commentWidget != null) {
            commentWidget.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // Load and refresh pass the fragment provider, which is null by default; loadMore always
        // passes null.
        commentData.load(createLoadListener(commentData, false, getCommentFragmentProvider()));
    }

    @Override
    protected void loadMoreData() {
        commentData.loadMore(createLoadListener(commentData, false, null));
    }

    @Override
    public void refreshData() {
        commentData.refresh(createLoadListener(commentData, false, getCommentFragmentProvider()));
    }

    @Override
    protected String getPreferenceName() {
        return "comment_sp";
    }

    //////////////////////////////////////Comment Related/////////////////////////////////////////////////////////////////////////////
    protected ListLoadCallback getCommentFragmentProvider() {
        // Hook for subclasses; without an override the load listener gets no provider.
        return null;
    }


    /**
     * No-op by default; subclasses react to a chosen comment here.
     */
    protected void onCommentSelected(CYZSComment comment) {
    }


    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected RectCallback createLoadingListener() {
        // The Handler is bound to the looper of the thread that calls this method.
        Handler handler = new Handler();
        return new CommentLayoutListener(this, handler);
    }

    @Override
    protected DebouncedClickListener createLoader() {
        return new CommentResetClickListener(this);
    }

    /**
     * 启动时传入 cyzs_back_news_list 为 true 时，点击返回会跳转到消息列表，而不是直接退出
     */
    @Override
    public boolean onBackIntercepted() {
        // An open smiley panel is closed by clicking the anchor, and true is returned. Otherwise
        // the keyboard is hidden first. With backToNewsList set, the message center is started and
        // false is returned without calling the parent.
        boolean next;
        if (commentWidget.isSmileyShowing()) {
            anchorView.performClick();
            next = true;
        } else {
            commentWidget.hideKeyboard();
            if (backToNewsList) {
                startActivity(new Intent(this, MessageCenterListActivity.class));
                next = false;
            } else {
                next = super.onBackIntercepted();
            }
        }
        return next;
    }


    public void setupCommentWidgetListener() {
        commentWidget.setSendClickListener(new CommentLoginClickListener(this));
    }

    private void initResizeListener() {
        // Headers added after this point are not reflected in the resize tasks.
        int headCount = refreshListView.getRefreshableView().getHeaderViewsCount();
        LogUtil.debug("CommentList initResizeListener headCount = " + headCount);
        upResizeListener = new ShowKeyboardTask(this, headCount);
        downResizeListener = new HideKeyboardTask(this, headCount);
    }

    protected abstract boolean hasValidArgs();

    protected abstract String getTitleText();

    /**
     * Extra request fields handed to the comment loader; none by default.
     */
    protected Map<String, String> getLoadParams() {
        return null;
    }

    protected String getCommentHint() {
        return null;
    }


    protected void sendComment() {
        // Send is disabled at once to block repeats; within this method it is re-enabled only on
        // the empty-text path.
        commentWidget.disableSend();
        String content = commentWidget.getContent();
        String replyId = null;
        // 去掉“回复xx:”前缀后判断内容是否为空
        String text = content.startsWith("回复") ? content.substring(content.indexOf(":") + 1).trim() : content.trim();
        if (text.equals("")) {
            commentWidget.enableSend();
            return;
        }
        showLoading();
        CommentHandler getJsonResponse = new CommentHandler(this);
        ListView listView = refreshListView.getRefreshableView();
        int position = -1;
        CYZSComment comment = null;
        {
            if (listView.getTag(R.id.list_item_index) != null) {
                // The tag holds a data index, so the header count is added to get a list position.
                // With 2 headers and a tag of "3" the position is 5. A non-numeric tag makes
                // parseInt throw.
                position = listView.getHeaderViewsCount() + Integer.parseInt(listView.getTag(R.id.list_item_index).toString());
            }
            Object item;
            // Without a tag the position stays -1, so comment and replyId stay null and the
            // comment is sent with no reply target. A non-null item is assumed to be a
            // CYZSComment.
            if (position != -1 && (item = listView.getItemAtPosition(position)) != null) {
                comment = (CYZSComment) item;
                replyId = comment.userId;
            }
        }
        // The full content, reply prefix included, is sent trimmed; the stripped text was used
        // only for the emptiness check.
        submitComment(content.trim(), replyId, comment, getJsonResponse);
    }

    protected abstract void submitComment(String content, String replyId, CYZSComment comment, Handler getJsonResponse);

    protected JsonResponseHandler createCommentController(CYZSComment comment, Handler handler) {
        return new CommentCallback(this, comment, handler);
    }

    void scrollToPosition(int position) {
        ListView listView = refreshListView.getRefreshableView();
        int height = listView.getHeight();
        // Puts the item's top 35dp above the list's bottom edge. For example, a 1000px list at a
        // density of 2 places the top at 1000 - 70 = 930px.
        refreshListView.getRefreshableView().setSelectionFromTop(position, height - ScreenUtils.dpToPx(35.0F));
        LogUtil.debug("评论 scrollListView i'm moving, position = " + position);
    }

    @Override
    public void onUrlAction(String aid) {
        // Fills the input with the given string, hides the smiley panel, then focuses the input
        // and opens the keyboard so the user can edit it right away.
        commentWidget.updateViewsVisibility(true);
        commentWidget.setContent(aid);
        commentWidget.hideSmiley();
        commentWidget.getContentInput().requestFocus();
        commentWidget.showKeyboard();
    }

    void broadcastMediaComment(String mediaId) {
        Intent intent = new Intent("cyzs_media_comment_add");
        intent.putExtra("mediaId", mediaId);
        // Sent through the local broadcast manager, so only receivers in this app get it.
        BroadcastSender.getLocalBroadcastManager().sendBroadcast(intent);
    }
}
