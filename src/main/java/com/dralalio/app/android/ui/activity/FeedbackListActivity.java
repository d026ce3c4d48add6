/*
 * Runs a chat-style feedback screen: a pull-to-refresh list of feedback messages above a bottom
 * comment widget with a smiley picker. onCreate copies the optional order, goods, suit, view-user
 * and reserve ids from the intent and then loads the cached list. initData creates one
 * FeedbackData, and the FeedbackAdapter shows that object's dataList directly. Every load path
 * (loadData, loadMore, refreshList) ends in onDataLoaded, which sorts the shared list by rawId and
 * uses the loadingMore flag to choose the scroll position. Picked images go to FeedbackController
 * together with the ids, and tips that arrive through the comment widget are throttled by
 * lastRefreshTime.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.callback.CommentActionListener;
import com.dralalio.app.android.controller.FeedbackController;
import com.dralalio.app.android.data.DetailLoader;
import com.dralalio.app.android.ui.fragment.CommentListFragment;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.util.TimeUtil;
import com.dralalio.app.android.widget.BottomSmileyCommentWidget;
import com.dralalio.app.android.widget.OnUserNameClickListener;
import com.dralalio.app.android.widget.smiley.SmileyPicker;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.Comparator;

/**
 * Two fields carry list state across callbacks: loadingMore tells onDataLoaded whether to keep the
 * reader's place or jump to the end, and addedCount says how many trailing rows a refresh result
 * strips before the list is sorted.
 */
public class FeedbackListActivity extends BaseChatListActivity {

    BottomSmileyCommentWidget commentWidget;

    String orderId;
    String goodsId;
    String suitId;
    String viewUserId;
    String reserve;
    com.dralalio.app.android.data.FeedbackData dataSource;
    /**
     * Set by loadMore and cleared by refreshList or by onDataLoaded. While it is true, the scroll
     * listener starts no further loadMore, so resting at the top does not pile up page requests.
     */
    private boolean loadingMore = false;
    int listPosition = 0;
    FeedbackController feedbackController = FeedbackController.getInstance(AppContext.baseContext);
    /**
     * Number of rows at the end of dataList that removeAddedItems drops when a refresh result
     * arrives; it goes back to 0 after each removal.
     */
    int addedCount = 0;
    /**
     * Value from TimeUtil.getCurrentSeconds when the last tip was shown. 0 means no tip has been
     * shown yet, so the next tip appears at once.
     */
    private int lastRefreshTime = 0;
    /**
     * After the first tip, a new tip is shown only if more than this many getCurrentSeconds units
     * have passed since the last shown one.
     */
    private int refreshInterval = 300;
    Handler handler = new Handler();

    /**
     * Opens the screen with no ids, so the title is the online-service string and no order notice
     * appears.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackListActivity.class);
        context.startActivity(intent);
    }

    /**
     * An empty or null reserve is left out of the intent, so onCreate's hasExtra check leaves the
     * field null.
     */
    public static void startWithReserve(Context context, String reserve) {
        Intent intent = new Intent(context, FeedbackListActivity.class);
        if (!TextUtils.isEmpty(reserve)) {
            intent.putExtra("extra_reserve", reserve);
        }
        context.startActivity(intent);
    }

    /**
     * Each value is added only when it is non-empty. For example, an orderId of "123" with an
     * empty goodsId puts only the order extra, and the screen then shows the complaints title and
     * the order notice.
     */
    public static void startWithAllIds(Context context, String reserve, String orderId, String goodsId, String suitId, String viewUserId) {
        Intent intent = new Intent(context, FeedbackListActivity.class);
        if (!TextUtils.isEmpty(reserve)) {
            intent.putExtra("extra_reserve", reserve);
        }
        if (!TextUtils.isEmpty(orderId)) {
            intent.putExtra("extra_order_id", orderId);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            intent.putExtra("extra_goods_id", goodsId);
        }
        if (!TextUtils.isEmpty(suitId)) {
            intent.putExtra("extra_suit_id", suitId);
        }
        if (!TextUtils.isEmpty(viewUserId)) {
            intent.putExtra("extra_view_user_id", viewUserId);
        }
        context.startActivity(intent);
    }

    /**
     * Same as startWithAllIds but without reserve, so reserve stays null in the opened screen.
     */
    public static void startWithIds(Context context, String orderId, String goodsId, String suitId, String viewUserId) {
        Intent intent = new Intent(context, FeedbackListActivity.class);
        if (!TextUtils.isEmpty(orderId)) {
            intent.putExtra("extra_order_id", orderId);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            intent.putExtra("extra_goods_id", goodsId);
        }
        if (!TextUtils.isEmpty(suitId)) {
            intent.putExtra("extra_suit_id", suitId);
        }
        if (!TextUtils.isEmpty(viewUserId)) {
            intent.putExtra("extra_view_user_id", viewUserId);
        }
        context.startActivity(intent);
    }

    /**
     * The extras are copied into fields before super.onCreate, so any layout hook the base class
     * runs from there already sees orderId. The cache key is set before loadCache so that the
     * cached list is read under getCacheKey's key.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasBottomBar(true);
        if (getIntent().hasExtra("extra_order_id")) {
            orderId = getIntent().getStringExtra("extra_order_id");
        }
        if (getIntent().hasExtra("extra_goods_id")) {
            goodsId = getIntent().getStringExtra("extra_goods_id");
        }
        if (getIntent().hasExtra("extra_suit_id")) {
            suitId = getIntent().getStringExtra("extra_suit_id");
        }
        if (getIntent().hasExtra("extra_view_user_id")) {
            viewUserId = getIntent().getStringExtra("extra_view_user_id");
        }
        if (getIntent().hasExtra("extra_reserve")) {
            reserve = getIntent().getStringExtra("extra_reserve");
        }
        super.onCreate(savedInstanceState);
        ((ListView) listContainer.getRefreshableView()).setDivider(null);
        listContainer.setBackgroundColor(resources.getColor(R.color.gray38));
        dataSource.setCacheKey(getCacheKey());
        dataSource.loadCache(getCacheListener());
    }


    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) drops every pending Runnable and message on this
        // handler, so none of them runs after the activity is destroyed.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected AbsListView.OnScrollListener createScrollListener() {
        // Only changes of scroll state trigger work; onScroll is left empty.
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // older messages are loaded once the list rests at its top
                if (scrollState == SCROLL_STATE_IDLE && absListView.getFirstVisiblePosition() == 0 && !loadingMore) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

        };
    }

    @Override
    protected void addTitleLayout(RelativeLayout parent) {
        View titleContainer = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.header_height));
        mLayoutParams.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
        parent.addView(titleContainer, mLayoutParams);
        TextView titleText = (TextView) titleContainer.findViewById(R.id.title_txt);
        // An empty or absent orderId gives the general service title. Any orderId turns the screen
        // into a complaint screen.
        if (TextUtils.isEmpty(orderId)) {
            titleText.setText(R.string.online_service);
        } else {
            titleText.setText(R.string.complaints);
        }
    }

    @Override
    protected void addBottomLayout(RelativeLayout parent) {
        commentWidget = new BottomSmileyCommentWidget(this);
        commentWidget.setChatMode(true);
        // While the keyboard or smiley panel is open, the content view is pinned to a fixed height
        // by resizeHeader. On shrink, restoreFooterLayout gives it back a weighted height.
        commentWidget.setOnResizeListener(new BottomSmileyCommentWidget.OnResizeListener() {

            @Override
            public void expand(int keyboardHeight, int smileyHeight) {
                resizeHeader();
            }

            @Override
            public void shrink() {
                restoreFooterLayout();
            }
        });
        commentWidget.setCommentActionListener(createCommentListener());
        commentWidget.setSendButton(sendButton);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(commentWidget, mLayoutParams);
        View noticeView = inflater.inflate(R.layout.feedback_textview, null);
        // The notice strip above the input is attached only for an order complaint, where it shows
        // the order id through the complaints_order string. Without an orderId, the inflated view
        // is never added to the widget.
        if (noticeView != null) {
            noticeView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(45)));
            TextView noticeText = (TextView) noticeView.findViewById(R.id.text);
            noticeText.setTextColor(resources.getColor(R.color.pink3));
            if (!TextUtils.isEmpty(orderId)) {
                noticeText.setText(resources.getString(R.string.complaints_order, orderId));
                commentWidget.setTopView(noticeView);
                commentWidget.setTopViewVisible(true);
            }
        }
        // This has to run after commentWidget is created at the top of this method, because the
        // callback is registered on it.
        setupCommentCallback();
    }

    @Override
    protected void addSmileyLayout(RelativeLayout parent) {
        SmileyPicker mSmileyPicker = new SmileyPicker(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(mSmileyPicker, params);
        // The null check matters because the picker can be linked only after addBottomLayout has
        // created commentWidget. If commentWidget is missing, the picker is still added to the
        // layout but is not connected to the input.
        if (commentWidget != null) {
            commentWidget.setSmileyPicker(mSmileyPicker);
        }
    }

    @Override
    protected void initData() {
        // Each object is created once. The adapter receives dataSource.dataList itself, so the
        // in-place sort and the removals in onDataLoaded change what the adapter shows.
        if (dataSource == null) {
            dataSource = new com.dralalio.app.android.data.FeedbackData(this);
        }
        if (adapter == null) {
            adapter = new com.dralalio.app.android.adapter.FeedbackAdapter(this, dataSource.dataList);
        }
    }

    @Override
    protected void loadData() {
        // When new feedback is flagged, the listener is created with true and the feedback share
        // of the global unread count is cleared. For example, unreadCount 7 with
        // feedbackUnreadCount 3 becomes 4; the feedback count and the flag are then reset, so the
        // subtraction happens only once.
        if (AppContext.hasNewFeedback) {
            dataSource.load(createDataListener(dataSource, true));
            AppContext.unreadCount -= AppContext.feedbackUnreadCount;
            AppContext.feedbackUnreadCount = 0;
            AppContext.hasNewFeedback = false;
        } else {
            dataSource.load(createDataListener(dataSource, false));
        }
    }

    @Override
    protected void loadMore() {
        // The flag is set before the request so that onDataLoaded treats the result as an older
        // page and keeps the reader's position.
        loadingMore = true;
        dataSource.loadMore(createDataListener(dataSource));
    }

    @Override
    public void refreshList() {
        // A refresh is never treated as a page load, so its result scrolls to the end of the list.
        loadingMore = false;
        dataSource.refresh(createDataListener(dataSource));
    }

    @Override
    protected void onDataLoaded(com.dralalio.app.android.data.DataMessage dataMsg, DetailLoader loader, CommentListFragment fragment, boolean showProgressBar) {
        LogUtil.debug("ONDATAGETLISTENER dataMsg = " + dataMsg);
        AppContext.getHandler().removeMessages(1);
        if (dataMsg.isFailure() && loader.dataList.isEmpty()) {
            String errorMsg = dataMsg.errorMessage;
            if (TextUtils.isEmpty(errorMsg)) {
                ImageLoadUtils.showToast(R.string.http_request_failure);
            } else {
                ImageLoadUtils.showToast(errorMsg);
            }
            showLoadState(1);
        } else if (fragment == null) {
            showLoadState(0);
        }

        if (dataMsg.isRefresh()) {
            removeAddedItems();
        }

        // The list is sorted ascending by rawId on every result, so its order does not depend on
        // how the loader merged pages. The highest rawId ends up last, next to the input.
        sortDataList();

        // A successful result that came from cache triggers a network refresh with the pull
        // indicator shown. The indicator is closed after 3000 ms whether or not that refresh has
        // finished. Because refreshList also clears loadingMore, this path always ends with the
        // jump to the end below.
        if (showProgressBar && dataMsg.isSuccess() && loader.isFromCache()) {
            listContainer.setRefreshing();
            refreshList();
            listContainer.postDelayed(new Runnable() {
                public void run() {
                    listContainer.onRefreshComplete();
                }
            }, 3000);

        } else {
            hideLoading();
        }

        if (dataMsg.newCount > 0) {
            showNewData();
        }
        setHasMore(dataMsg.hasMore());
        if (fragment != null) {
            fragment.setStatus(dataMsg.getStatus());
        }
        // Without a page load, the list jumps past its last row. After loadMore it selects index
        // newCount instead. For example, with 20 rows shown and 10 older ones sorted in before
        // them, row 10 is the row that used to be at the top, so the view stays where it was.
        if (!loadingMore) {
            ((ListView) listContainer.getRefreshableView()).setSelection(dataSource.dataList.size());
        } else {
            loadingMore = false;
            ((ListView) listContainer.getRefreshableView()).setSelection(dataMsg.newCount);
        }
        scrolled = false;
    }

    @Override
    protected String getCacheKey() {
        // The key is fixed, so the cached feedback list is the same whichever order or other ids
        // the screen was opened with.
        return "shop_keeper_broadcast_sp";
    }

    @Override
    protected void onListItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    protected OnUserNameClickListener createUserNameClickListener() {
        return new OnUserNameClickListener() {
            @Override
            public void onUserNameClick(String name) {
            }
        };
    }

    @Override
    protected CommentActionListener createReplyListener() {
        return new CommentActionListener() {
            @Override
            public void onAction(int type, String link, int commentDataType, String refId, String reserve, String toId, boolean showCommentLayout) {
            }
        };
    }

    protected CommentActionListener createCommentListener() {
        return new CommentActionListener() {
            @Override
            public void onAction(int type, String link, int commentDataType, String refId, String reserve, String toId, boolean showCommentLayout) {
            }
        };
    }

    @Override
    public boolean onBackClick() {
        boolean superFlag;
        // While the input panel is expanded, back clicks the shared send button and reports the
        // back press as handled, so the screen stays open.
        if (commentWidget.isExpanded()) {
            sendButton.performClick();
            superFlag = true;
        } else {
            superFlag = super.onBackClick();
        }
        return superFlag;
    }

    @Override
    protected void onImageSelected(String file, int fileType, String image, String thumb) {
        // Only the local file path is used; fileType, image and thumb are ignored. An empty path
        // shows the error toast and nothing is uploaded.
        if (TextUtils.isEmpty(file)) {
            ImageLoadUtils.showToast("出错了，请重新选择图片！");
        } else {
            uploadImage(file);
            LogUtil.debug("---> 选择图片完毕");
        }
    }

    /**
     * The file is opened before the request; if it cannot be opened, a toast is shown and no
     * request is made. The image is sent with empty text and with whichever ids came from the
     * intent, any of which may be null. Success only scrolls to the bottom and adds no row here.
     */
    private void uploadImage(String imagePath) {
        FileInputStream mFileInputStream = null;
        try {
            mFileInputStream = new FileInputStream(imagePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ImageLoadUtils.showToast("出错了，请重新选择图片！");
            return;
        }
        feedbackController.send("", mFileInputStream, orderId, goodsId, suitId, viewUserId, reserve, new SimpleUICallback() {
            @Override
            public void onRequestSuccess(int statusCode, String content) {
                scrollToBottom();
            }

            @Override
            public void onRequestFailure(int statusCode, String content) {
                ImageLoadUtils.showToast(R.string.http_request_failure);
            }
        });
    }

    /**
     * Drops addedCount rows from the end, one removal per row. For example, with 12 rows and
     * addedCount 2, the rows at indexes 11 and 10 are removed and the count returns to 0.
     * addedCount must not exceed the list size.
     */
    private void removeAddedItems() {
        if (addedCount > 0) {
            for (int i = 0; i < addedCount; i++) {
                dataSource.dataList.remove(dataSource.dataList.size() - 1);
            }
            addedCount = 0;
        }
    }

    private void sortDataList() {
        // The difference of the two rawIds is negative when lhs is older, so lower ids come first.
        Collections.sort(dataSource.dataList, new Comparator<com.dralalio.app.android.data.DataMessage>() {
            @Override
            public int compare(com.dralalio.app.android.data.DataMessage lhs, com.dralalio.app.android.data.DataMessage rhs) {
                return (int) (lhs.rawId - rhs.rawId);
            }
        });
    }

    final void resizeHeader() {
        // fixedHeight is used when it is positive; otherwise the view's current height is frozen.
        // Replacing the weighted params with an exact height stops the weight from resizing the
        // content while the panel is open.
        int mHeight = fixedHeight > 0 ? fixedHeight : contentView.getHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mHeight);
        contentView.setLayoutParams(params);
    }

    final void restoreFooterLayout() {
        // A height of 0 with weight 1 lets the content take all the remaining space in its
        // LinearLayout parent, which undoes resizeHeader.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        contentView.setLayoutParams(params);
    }

    private void setupCommentCallback() {
        commentWidget.setOnCommentCallback(new BottomSmileyCommentWidget.OnCommentCallback() {
            @Override
            public void commentCallback(Bundle mBundle) {
                // Bundles that are null, or that lack a non-empty "tip" string, are ignored.
                if (mBundle != null) {
                    if (mBundle.containsKey("tip") && !TextUtils.isEmpty(mBundle.getString("tip"))) {
                        handleRefreshBundle(mBundle);
                    }
                }
            }
        });
    }

    // shows the tip at most once per refresh interval
    private void handleRefreshBundle(Bundle mBundle) {
        // With an interval of 300, tips arriving at 1000, 1200 and 1301 are shown at 1000 and
        // 1301. The tip at 1200 is dropped because its span of 200 is not more than 300, and a
        // span of exactly 300 would also be dropped.
        if (lastRefreshTime == 0) {
            lastRefreshTime = TimeUtil.getCurrentSeconds();
            showTip(mBundle.getString("tip"), mBundle.getString("avatar"));
        } else {
            int currentTime = TimeUtil.getCurrentSeconds();
            int span = currentTime - lastRefreshTime;
            if (span > refreshInterval) {
                showTip(mBundle.getString("tip"), mBundle.getString("avatar"));
                lastRefreshTime = currentTime;
            }
        }
    }

    private void showTip(final String mText, final String mImageUrl) {
        // Posting to the widget runs the toast from the view's message queue on the UI thread.
        // Only the text is used; the avatar argument is not.
        commentWidget.post(new Runnable() {
            public void run() {
                ImageLoadUtils.showToast(mText);
            }
        });
    }

    /**
     * The selection is posted 100 ms later so that it runs after the current UI pass. If posting
     * throws, the selection is set directly instead. Index size - 1 is the last row.
     */
    final void scrollToBottom() {
        try {
            listContainer.postDelayed(new Runnable() {
                public void run() {
                    ((ListView) listContainer.getRefreshableView()).setSelection(dataSource.dataList.size() - 1);
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
            ((ListView) listContainer.getRefreshableView()).setSelection(dataSource.dataList.size() - 1);
        }
    }

}
