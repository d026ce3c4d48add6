/*
 * Adds a comment thread with a bottom input bar on top of the chat-list base activity. onCreate
 * rejects bad arguments before any setup; otherwise it reads the back-to-news-list flag, sets the
 * title and configures the shared dataState, whose refresh, previous-page and more-data calls each
 * report back through createDataCallback. The comment widget, smiley picker and list height work
 * together: switching between keyboard and picker either lets the empty layout fill the free space
 * or pins it to a fixed height, and resize events post runnables built in loadFirstPage. Sending
 * strips a reply prefix only to test for empty input, finds the replied-to comment from a tag on
 * the list and leaves the upload to the subclass's sendComment, whose Handler, fed through
 * createResponseCallback, hides loading and refreshes the list on success.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.CommentAdapter;
import com.dralalio.app.android.adapter.OnReplyListener;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.data.ListDataState;
import com.dralalio.app.android.listener.ItemClickListener;
import com.dralalio.app.android.ui.fragment.FragmentListener;
import com.dralalio.app.android.util.ActivityResultHelper;
import com.dralalio.app.android.util.AppContextHolder;
import com.dralalio.app.android.util.BundleUtils;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.BottomSmileyCommentWidget;
import com.dralalio.app.android.widget.ResizeListener;
import com.dralalio.app.android.widget.smiley.SmileyPicker;

public abstract class BaseCommentListActivity extends BaseChatListActivity implements OnReplyListener {
    protected ListDataState dataState;
    public BottomSmileyCommentWidget commentWidget;
    boolean commentSent = false;
    /**
     * Position that resizeRunnable passes to scrollListToPosition; it starts at 0.
     */
    int lastPosition = 0;
    protected TextView titleView;
    /**
     * True when the intent extra "cyzs_back_news_list" was set; handleBackPress then opens
     * MessageCenterListActivity instead of using the default back handling.
     */
    protected boolean backToNewsList;
    /**
     * Built in initResizeListener and posted by the resize listener: resizeRunnable when the
     * layout reports visible, restoreRunnable otherwise. Both stay null until loadFirstPage runs,
     * and a null runnable is skipped.
     */
    Runnable resizeRunnable;
    Runnable restoreRunnable;

    /**
     * 获取参数是否有效
     */
    protected abstract boolean isArgsValid();

    /**
     * Because isArgsValid runs before super.onCreate, implementations can read the intent but must
     * not rely on views or other state that is set up later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are checked before super.onCreate; invalid arguments still call super.onCreate,
        // then finish the activity, and the rest of this method never runs.
        if (!isArgsValid()) {
            super.onCreate(savedInstanceState);
            finish();
        } else {
            // Read before super.onCreate, so the flag is already set when base setup runs; it is
            // false when the extra is absent.
            backToNewsList = getIntent().getBooleanExtra("cyzs_back_news_list", false);
            super.onCreate(savedInstanceState);
            String title = getTitleText();
            // titleView is only assigned in addTitleBar, and only when the title layout inflated,
            // so it can still be null here.
            if (!TextUtils.isEmpty(title) && titleView != null) {
                titleView.setText(title);
            }
            ((ListView) listView.getRefreshableView()).setDivider(null);
            dataState.setSpKey(getSpKey());//设置SP键值
            dataState.setShouldLoadData(shouldLoadData());
        }
    }

    @Override
    protected PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected AbsListView.OnScrollListener getListScrollListener() {
        return scrollListener;
    }

    @Override
    protected void loadFirstPage() {
        // The resize runnables are only created once the first page load has started, so resize
        // events before this point post nothing.
        super.loadFirstPage();
        initResizeListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to ActivityResultHelper after the base handling.
        ActivityResultHelper.handleResult(requestCode, resultCode, data);
    }

    @Override
    protected void notifyAdapter() {
        // The adapter is created on the first call only; later calls notify the existing adapter.
        if (commentAdapter == null) {
            // The adapter is built over dataState.dataList, so later changes to that list show up
            // on the next notifyDataSetChanged.
            commentAdapter = new CommentAdapter(this, dataState.dataList, (ListView) listView.getRefreshableView());
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void addTitleBar(RelativeLayout layout) {
        // The inflated title bar is given full width, a header_height height and a
        // title_bg_margin_bottom bottom margin; if inflation returns null, nothing is added and
        // titleView stays null.
        View titleEmptyView = inflater.inflate(R.layout.title_has_back_cart_btn, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, (int) resources.getDimension(R.dimen.header_height));
        params.setMargins(0, 0, 0, (int) resources.getDimension(R.dimen.title_bg_margin_bottom));
        if (titleEmptyView != null) {
            layout.addView(titleEmptyView, params);
            titleView = (TextView) titleEmptyView.findViewById(R.id.title_txt);
        }
    }

    @Override
    protected void addEmptyView(RelativeLayout layout) {

        View noDataView = inflater.inflate(R.layout.tip_no_data, null);
        if (noDataView != null) {
            noDataView.setEnabled(false);
            BundleUtils.setImage(noDataView.findViewById(R.id.no_data_img), R.drawable.no_data);
            TextView noDataText = (TextView) noDataView.findViewById(R.id.no_data_text);
            noDataText.setText(R.string.empty_comment_txt);
            // -2 is WRAP_CONTENT. The params, a 50 px top margin centred horizontally, are set on
            // noDataView, not on the layout itself.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.setMargins(0, 50, 0, 0);
            noDataView.setLayoutParams(params);
            layout.addView(noDataView);
        }
    }

    @Override
    protected void onEmptyVisibilityChanged(boolean show) {
        // Only when the empty placeholder appears and the widget is not GONE: the edit text is
        // focused at once and the keyboard is opened 200 ms later through a Handler on this
        // thread.
        if (show && commentWidget != null && commentWidget.getVisibility() != View.GONE) {
            commentWidget.getEditText().requestFocus();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    commentWidget.showSoftInput();
                }
            }, 200L);
        }
    }

    @Override
    protected void addBottomBar(RelativeLayout layout) {
        // The picker is added full width with wrap-content height. It is linked to commentWidget
        // only if addCommentWidget has already created the widget; otherwise it sits in the layout
        // unlinked.
        SmileyPicker smileyPicker = new SmileyPicker(this);

        layout.addView(smileyPicker, new RelativeLayout.LayoutParams(-1, -2));
        if (commentWidget != null) {
            commentWidget.setSmileyPicker(smileyPicker);
        }

    }

    @Override
    protected void addCommentWidget(RelativeLayout layout) {
        // Each call replaces commentWidget with a new widget and wires it to the shared
        // sendButton, the edit-text tap and the keyboard/picker switch. It is then added full
        // width and its send event is hooked to onSendClicked.
        commentWidget = new BottomSmileyCommentWidget(this);
        commentWidget.setSendButton(sendButton);
        commentWidget.setOnEditTextClickListener(new BottomSmileyCommentWidget.OnEditTxtClickListener() {
            @Override
            public void onClickEditTxt(String txt) {
                // Tapping the edit text keeps the whole comment widget shown through
                // setCommentVisible(true).
                setCommentVisible(true);
            }
        });

        // Switching to the text field lets the empty layout take the remaining weight; switching
        // to the picker pins it to a fixed height.
        commentWidget.setOnSwitchListener(new SmileyPicker.OnSmileyPickerSwitchListener() {
            @Override
            public void onSwitchToEditText() {
                expandListHeight();
            }

            @Override
            public void onSwitchToSmileyPicker() {
                restoreListHeight();
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layout.addView(commentWidget, layoutParams);
        initCommentWidgetListener();
    }

    private void restoreListHeight() {
        // The fixed height is savedHeight when it is positive, else the layout's current height;
        // for example, savedHeight 0 and getHeight 600 keep it at 600 px. These are LinearLayout
        // params, so they only take effect inside a LinearLayout parent.
        emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, savedHeight > 0 ? savedHeight : emptyLayout.getHeight()));
    }

    private void expandListHeight() {
        // A height of 0 with weight 1 makes the layout fill whatever space its LinearLayout
        // siblings leave.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 0);
        layoutParams.weight = 1;

        emptyLayout.setLayoutParams(layoutParams);
    }

    /**
     * GONE rather than INVISIBLE, so hiding frees the bottom space; a null widget is ignored.
     */
    public void setCommentVisible(boolean show) {
        if (commentWidget != null)
            commentWidget.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onContentShown() {
        // The listener passed is getFragmentListener, which is null unless overridden, so received
        // data reaches a listener only in subclasses that override it.
        dataState.refreshData(createDataCallback(dataState, false, getFragmentListener()));
    }

    @Override
    protected void loadPreviousPage() {
        // Previous-page loads never pass a listener, even when getFragmentListener is overridden.
        dataState.loadPreviousData(createDataCallback(dataState, false, null));
    }

    @Override
    public void loadMoreData() {
        dataState.loadMoreData(createDataCallback(dataState, false, getFragmentListener()));
    }

    @Override
    protected String getSpKey() {
        return "comment_sp";
    }

    protected FragmentListener getFragmentListener() {
        return null; //如果要在外界接收数据，需要子类重写
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击列表中的item事件
    }

    protected abstract String getTitleText();

    @Override
    protected ResizeListener createResizeListener() {
        // The Handler binds to the looper of the thread calling createResizeListener. The
        // runnables are posted rather than run, so they execute after the current resize callback
        // returns.
        final Handler handler = new Handler();
        return new ResizeListener() {
            @Override
            public void onSizeChanged(boolean visible) {
                Runnable runnable = visible ? resizeRunnable : restoreRunnable;
                if (runnable != null) {
                    handler.post(runnable);
                }
            }
        };
    }

    @Override
    protected ItemClickListener createItemClickListener() {
        return new ItemClickListener() {
            @Override
            public void onItemClick(View adapter, View view, int position) {
                // Only taps on the mask view hide the comment bar; taps on any other view are
                // ignored.
                if (adapter == maskView) {
                    setCommentVisible(false);
                }
            }
        };
    }

    @Override
    public boolean handleBackPress() {
        // While the picker is open, back clicks the send button and returns true. Otherwise the
        // input is hidden first, and then either MessageCenterListActivity is started and false is
        // returned, or the base class decides. commentWidget is used without a check, so
        // addCommentWidget must already have run.
        if (commentWidget.isSmileyPickerShowing()) {
            sendButton.performClick();
        } else {
            commentWidget.hideInput();
            if (backToNewsList) {
                startActivity(new Intent(this, MessageCenterListActivity.class));
                return false;
            } else {
                return super.handleBackPress();
            }
        }
        return true;
    }

    private void initCommentWidgetListener() {
        commentWidget.setOnCommentListener(new BottomSmileyCommentWidget.OnCommentListener() {
            @Override
            public void onSend(String text) {
                // The text handed to onSend is not used; onSendClicked reads the input again from
                // the widget.
                onSendClicked();
            }
        });
    }

    private void initResizeListener() {
        // headerCount is only logged.
        final int headerCount = ((ListView) listView.getRefreshableView()).getHeaderViewsCount();
        LogUtil.debug("CommentList initResizeListener headCount = " + headerCount);

        resizeRunnable
                = new Runnable() {
            @Override
            public void run() {
                scrollListToPosition(lastPosition);
            }
        };

        restoreRunnable = new Runnable() {
            @Override
            public void run() {
                // When the layout reports the non-visible size state, the comment bar is made
                // visible again.
                commentWidget.setVisibility(View.VISIBLE);
            }
        };

    }

    protected void onSendClicked() {
        commentWidget.hideSoftInput();
        String comment_content = commentWidget.getInputText();
        //去掉comment_content前缀“回复：xxx：”
        String _comment_content = null;
        // Text such as "回复 x: hello" loses everything through the first ASCII ":" and becomes
        // "hello". With no colon, indexOf returns -1, so the substring starts at 0 and the whole
        // text is kept. The stripped text only decides whether the input counts as empty.
        if (comment_content.startsWith("回复")) {
            _comment_content = comment_content;
            _comment_content = _comment_content.substring(_comment_content.indexOf(":") + 1);
            _comment_content = _comment_content.trim();
        } else {
            _comment_content = comment_content.trim();
        }
        // Input that is empty after stripping is passed to the widget's onEmptyInput, and no
        // loading spinner is shown and nothing is sent.
        if (_comment_content.equals("")) {
            commentWidget.onEmptyInput();
            return;
        }
        showLoading();
        // dispatchMessage is overridden, and createResponseCallback calls dispatchMessage
        // directly, so this code runs at once on the callback's thread rather than through the
        // message queue. A what value of 1 is the success case: list state 3, an adapter notify
        // and onCommentChanged with the new comment.
        final Handler handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                hideLoading();
                if (msg.what == 1) {
                    setListState(3);
                    if (commentAdapter != null) {
                        commentAdapter.notifyDataSetChanged();
                    }
                    onCommentChanged((CYZSComment) msg.obj);
                }
            }
        };
        String userId = null;
        CYZSComment comment = null;
        ListView dataListView = (ListView) listView.getRefreshableView();
        int position = -1;
        // The tag's integer text plus the header count gives the list position; for example, tag
        // "4" with 1 header reads item 5. A tag that is not an integer makes parseInt throw. With
        // no tag, or no item at that position, userId and comment stay null.
        if (dataListView.getTag(R.id.position_tag) != null)
            position = dataListView.getHeaderViewsCount() + Integer.parseInt(dataListView.getTag(R.id.position_tag).toString());
        Object obj = null;
        if (position != -1 && (obj = dataListView.getItemAtPosition(position)) != null) {
            comment = (CYZSComment) obj;
            userId = comment.userId;
        }
        // sendComment receives the full trimmed input, reply prefix included, not the stripped
        // text.
        sendComment(comment_content.trim(), userId, comment, handler);
    }

    private void broadcastMediaComment(String mediaId) {
        Intent intent = new Intent("cyzs_media_comment_add");
        intent.putExtra("mediaId", mediaId);
        AppContextHolder.getContext().sendBroadcast(intent);
    }

    protected String getCommentHint() {
        return null;
    }

    protected abstract void sendComment(String comment_content, String userId, CYZSComment comment, Handler handler);

    protected void onCommentChanged(CYZSComment comment) {

    }

    /**
     * On success the result is cast to CYZSComment and handed to the handler as what 1. On
     * failure, loading is hidden and o.toString() is shown as a toast when o is non-null, with no
     * change to the list state.
     */
    protected ResponseCallback createResponseCallback(final CYZSComment comment, final Handler handler) {
        return new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                CYZSComment newComment = (CYZSComment) o;
                Message msg = new Message();
                msg.what = 1;
                msg.obj = newComment;
                handler.dispatchMessage(msg);
            }

            @Override
            public void onFailure(Object o) {
                hideLoading();
                if (o != null) {
                    ImageLoadUtils.showToast(o.toString());
                }
            }
        };
    }

    /**
     * 定位到当前的某个位置
     *
     * @param position
     */
    private void scrollListToPosition(int position) {
        // Selects the position with its top at the list height minus 35 dp; for example, a 1000 px
        // list at density 2 puts it at 930 px, near the bottom.
        int height = ((ListView) listView.getRefreshableView()).getHeight();
        ((ListView) listView.getRefreshableView()).setSelectionFromTop(position, height - ScreenUtils.dpToPx(35.0F));
        LogUtil.debug("评论 scrollListView i'm moving, position = " + position);
    }

    @Override
    public void onReply(String tag) {
        // Focus is requested before showSoftInput because the keyboard attaches to the focused
        // view; tag becomes the widget's reply target.
        commentWidget.setReplying(true);
        commentWidget.setReplyTarget(tag);
        commentWidget.showInput();
        commentWidget.getEditText().requestFocus();
        commentWidget.showSoftInput();
    }
}
