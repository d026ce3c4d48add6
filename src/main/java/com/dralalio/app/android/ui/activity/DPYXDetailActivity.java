/*
 * Shows the detail of one suit (outfit) together with its like, share, comment and "make public"
 * actions. readIntentExtras picks one of two modes: a single suit chosen by the suitId and
 * viewUserId extras, or a swipeable list chosen by category and position. getCurrentFragment hides
 * which mode is active from the rest of the code. The comment widget lives in the footer and is
 * swapped with the newFooter operation bar by showCommentBox and hideCommentBox, and commentText
 * keeps the draft between them. A broadcast receiver for collect and login-user-change events is
 * registered in onCreate and unregistered in onDestroy. When launched through launchForResult,
 * leaving the screen returns the position and resComment with result code 1.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.CommentListener;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.db.SuitDao;
import com.dralalio.app.android.ui.CYZSShareViewChooser;
import com.dralalio.app.android.ui.DPDiaryShareChooser;
import com.dralalio.app.android.ui.fragment.SuitDetailFragment;
import com.dralalio.app.android.ui.fragment.SuitListFragment;
import com.dralalio.app.android.util.ActivityResultHandler;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.util.EventTracker;
import com.dralalio.app.android.util.NavigationUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.BottomSmileyCommentWidget;
import com.dralalio.app.android.widget.ResizeRelativeLayout;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 搭配详情
 */
@ContentView(R.layout.dpyx_detail_new)
public class DPYXDetailActivity extends BaseActivity implements CommentListener {

    // - 全局可更新的搭配信息数据
    public static CYZSSuit currentSuit = null;
    /**
     * Handed to the comment widget as its cover view; hideCommentBox hides it again.
     */
    @InjectView(R.id.cover_lay)
    View coverLay;
    // Views

    // - 更多按钮
    @InjectView(R.id.more_btn)
    View moreBtn;

    /**
     * Holds the comment widget. It is visible only while a comment is being written and is always
     * toggled opposite to newFooter.
     */
    @InjectView(R.id.footer)
    ViewGroup footer;

    @InjectView(R.id.newFooter)
    View newFooter;
    // - 喜欢按钮 喜欢状态切换图标资源
    @InjectView(R.id.collect_icon)
    ImageView collectIcon;

    /**
     * Built in onCreate and added to footer; the static helpers read its content and the isSending
     * flag.
     */
    public BottomSmileyCommentWidget commentWidget;

    /**
     * Only launchFromOthers sets this to 1; every other launch path leaves it at the default 0.
     */
    public int othersDemands;
    /**
     * Set only by launchForResult. When true, both back paths return position and resComment with
     * result code 1.
     */
    public boolean needScroll;
    /**
     * Read from the "position" extra with a default of 0. List mode reads the same extra again
     * into listPosition, with a default of -1.
     */
    public int position;

    private String suitId;
    private String viewUserId;

    Handler handler;

    Runnable scrollRunnable;

    Runnable commentRunnable;

    int pendingScrollPos;

    // origin
    private String origin;

    /**
     * View End
     */
    public final String getOrigin() {
        return origin;
    }

    /**
     * Fragments
     */
    private SuitDetailFragment suitFragment;
    private SuitListFragment listFragment;

    // End

    /**
     * 列表跳转需要的数据
     */
    private String category;
    /**
     * -1 means the extra was missing, and readIntentExtras treats that as an error.
     */
    private int listPosition;

    /**
     * 评论状态部分
     */
    public String commentText = "";

    /**
     * 是否正在发评论
     */
    boolean isSending = false;

    /**
     * Selects the fragment source in getCurrentFragment: listFragment's current page when true,
     * suitFragment when false.
     */
    private boolean fromList = false;
    private int cyzsType = 0;

    /**
     * When true, goBack opens NewsListActivity before closing this screen.
     */
    private boolean backNewsList = false;

    private boolean fromHotListCommentClick = false;

    // 将列表滚动到指定位置，并在底部留出评论栏高度
    static void access$1200(ListView view, int position) {
        // Puts the row's top at the list height minus 40dp, which keeps it clear of the comment
        // bar. For example, a 1000px list at 2x density puts the row top at 1000 - 80 = 920px.
        view.setSelectionFromTop(position, view.getHeight() - ScreenUtils.dpToPx(40.0F));
    }

    // 发送评论，去掉"回复xx:"前缀后为空则不发送
    static void access$1300(DPYXDetailActivity activity) {
        // A reply such as "回复X: " is reduced to the text after the first ':', trimmed, and empty
        // text only shows a hint. With no ':' present, indexOf gives -1, so the substring starts
        // at 0 and the whole content is checked.
        String content = activity.commentWidget.getContent();
        if ((content.startsWith("回复") ? content.substring(content.indexOf(":") + 1).trim() : content.trim()).equals("")) {
            activity.commentWidget.showEmptyHint();
        } else {
            // Marks a send as in progress before handing the full content, prefix included, to the
            // current fragment.
            activity.isSending = true;
            activity.getCurrentFragment().sendComment(content);
            EventTracker.trackEvent("搭配详情-评论-发送评论");
        }
    }

    /**
     * Clears the sending flag and always returns false.
     */
    static boolean access$1600(DPYXDetailActivity activity) {
        activity.isSending = false;
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() inside readIntentExtras does not stop onCreate, so the widget setup and
        // receiver registration below still run; onDestroy's unregister depends on that
        // registration.
        readIntentExtras();

        coverLay.setOnClickListener(new CoverClickListener(this));

        commentWidget = new BottomSmileyCommentWidget(this);
        commentWidget.setCoverView(coverLay);
        commentWidget.setSmileyEnabled(true);
        commentWidget.setOnSendListener(new CommentSendListener(this));
        commentWidget.setWidgetListener(new CommentWidgetListener(this));
        // The widget fills the footer, which is why showing or hiding the footer shows or hides
        // the comment box.
        footer.addView(commentWidget, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ResizeRelativeLayout resizeRelativeLayout = (ResizeRelativeLayout) findViewById(R.id.resize_layout);

        handler = new Handler();

        scrollRunnable = new ScrollToCommentRunnable(this);

        commentRunnable = new ShowCommentRunnable(this);

        resizeRelativeLayout.setOnResizeListener(new FooterResizeListener(this));

        // Listens for both the collect event and the login-user change. This registration must be
        // paired with the unregisterReceiver in onDestroy.
        IntentFilter intentFilter = new IntentFilter("cyzs_collect_goods");
        intentFilter.addAction("cyzs_login_user_changed");
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 读取Intent的Extras
     */
    private void readIntentExtras() {
        // These extras are read in both modes; which mode applies depends on whether a "suitId"
        // key is present.
        origin = getIntent().getStringExtra("origin");
        othersDemands = getIntent().getIntExtra("othersDemands", 0);
        needScroll = getIntent().getBooleanExtra("needScroll", false);
        position = getIntent().getIntExtra("position", 0);

        if (getIntent().hasExtra("suitId")) {
            suitId = getIntent().getStringExtra("suitId");
            viewUserId = getIntent().getStringExtra("viewUserId");
            backNewsList = getIntent().getBooleanExtra("backNewsList", false);
            fromHotListCommentClick = getIntent().getBooleanExtra("fromHotListCommentClick", false);

            // Both ids are needed to build the detail fragment, so a missing one shows an error
            // toast and closes the screen.
            if (TextUtils.isEmpty(suitId) || TextUtils.isEmpty(viewUserId)) {
                ImageLoadUtils.showToast("出错了！");
                finish();
                return;
            }

            fromList = false;
            suitFragment = SuitDetailFragment.newInstance(suitId, viewUserId, fromHotListCommentClick);
            showFragment(suitFragment);

            // A locally stored copy lets the operation bar and like state appear at once. When
            // there is none, the footer is not shown here.
            CYZSSuit suit = SuitDao.findSuit(suitId, viewUserId);

            if (suit != null) {
                showNewFooter();
                bindSuit(suit);
            }

        } else {
            category = getIntent().getStringExtra("category");
            listPosition = getIntent().getIntExtra("position", -1);
            cyzsType = getIntent().getIntExtra("cyzsType", 0);
            // Both the category and a real position (not -1) are needed to build the list
            // fragment.
            if (TextUtils.isEmpty(category) || listPosition == -1) {
                ImageLoadUtils.showToast("出错了！");
                finish();

                return;
            }

            fromList = true;
            listFragment = SuitListFragment.newInstance(cyzsType, category, listPosition);
            showFragment(listFragment);
        }

        // Runs only when neither mode returned early on bad extras.
        NavigationUtil.recordOrigin(this, origin);
    }

    /**
     * 广播接收器：对收藏数据及登录用户改变广播的接收
     */
    private BroadcastReceiver receiver = new SuitStateReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current fragment's list scroll position under "scrollPos"; skipped when there
        // is no current fragment.
        if (getCurrentFragment() != null) {
            int pos = ImageLoadUtils.getScrollPosition(getCurrentFragment().getContentListView());
            outState.putInt("scrollPos", pos);
        }
    }

    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // replace keeps at most one fragment in the frame, so calling readIntentExtras again
            // swaps in a freshly built fragment.
            transaction.replace(R.id.dpyx_detail_frame, fragment);
            transaction.commit();
        }
    }

    final SuitDetailFragment getCurrentFragment() {
        // In list mode the detail page comes from the list fragment's current page, so it changes
        // as the user moves through the list.
        return fromList ? (SuitDetailFragment) listFragment.getCurrentDetailFragment() : suitFragment;
    }

    /**
     * Saves the draft first, then closes whichever input is open (the smiley panel if shown,
     * otherwise the keyboard) and switches back to the operation bar.
     */
    public final void hideCommentBox() {
        commentText = commentWidget.getContent();
        if (!commentWidget.isSmileyPanelShown()) {
            commentWidget.hideKeyboard();
        } else {
            commentWidget.hideSmileyPanel();
        }

        if (footer.isShown()) {
            footer.setVisibility(View.GONE);
            newFooter.setVisibility(View.VISIBLE);
        }

        coverLay.setVisibility(View.GONE);
    }

    /**
     * 操作栏按钮
     */
    public void onClickOperationBarBtn(View v) {
        // Every operation button is ignored while the static currentSuit is null.
        if (currentSuit != null) {
            switch (v.getId()) {
                case R.id.newCommentBtnLay:
                    showCommentBox();
                    break;
                case R.id.newVoteGoodBtnLay:
                    NavigationUtil.recordVoteClick(this);
                    getCurrentFragment().toggleCollect(collectIcon);
                    break;
                // Share falls back to empty strings for the link, user name and content when there
                // is no current suit.
                case R.id.share_btn:
                    // 进行分享
                    CYZSShareViewChooser.show(this, viewUserId, suitId, getCurrentSuit() == null ? "" : getCurrentSuit().shareLink, getCurrentSuit() == null ? "" : getCurrentSuit().username, getCurrentSuit() == null ? "" : getCurrentSuit().content);
                    EventTracker.trackCategoryEvent("搭配", "搭配分享", "搭配详情分享");
                    break;
                default:
                    break;
            }
        }
    }

    public final void showCommentBox() {
        // Opens the box only for a logged-in user and restores the saved draft into it.
        if (checkLogin("登录后才能评论哦~")) {
            footer.setVisibility(View.VISIBLE);
            newFooter.setVisibility(View.GONE);
            commentWidget.setContent(commentText);
            commentWidget.hideSmileyPanel();
            commentWidget.getEditText().requestFocus();
            commentWidget.showKeyboard();

            EventTracker.trackEvent("搭配详情评论");
        }
    }

    @Override
    public final boolean onKeyBack(KeyEvent event) {
        // Returns true only when it closes an open comment box; otherwise it returns false so
        // normal back handling goes on, after setting the result when needScroll is true.
        boolean consumed = true;

        if (footer.isShown()) {
            hideCommentBox();
        } else if (needScroll) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("resComment", suitFragment.resComment);
            setResult(1, intent);
            consumed = false;
        } else {
            consumed = false;
        }

        return consumed;
    }

    public final void showNewFooter() {
        newFooter.setVisibility(View.VISIBLE);
    }

    /**
     * The like icon follows isCollected, and the more button appears only when the suit belongs to
     * the logged-in user.
     */
    public final void bindSuit(CYZSSuit suit) {
        if (suit != null) {
            collectIcon.setImageResource(suit.isCollected ? R.drawable.dp_like : R.drawable.dp_not_like);
            if (suit.userId.equals(AppContext.loginUserId)) {
                moreBtn.setVisibility(View.VISIBLE);
            } else {
                moreBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks for confirmation only when the user is logged in and the network is connected; without
     * a network it just shows a toast.
     */
    public void changeToPublic(View v) {

        if (checkLogin("登录后才能公开搭配哦~")) {

            if (((AppContext) getApplicationContext()).isNetworkConnected()) {

                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("是否要设为公开？公开后其他人可以赞和发布搭配建议哦~");
                ChangePublicListener changePublicListener = new ChangePublicListener(this);
                dialog.setPositiveButton("确认", new ConfirmPublicClickListener(this, changePublicListener));

                dialog.setNegativeButton("取消", new CancelPublicClickListener(this));
                dialog.create().show();
            } else {
                ImageLoadUtils.showResToast(R.string.network_not_connect);
            }

        }

    }

    /**
     * 点击更多 分享
     */
    public void moreBtnClick(View v) {

        Intent intent = new Intent(this, DPDiaryShareChooser.class);
        intent.putExtra("suitId", getCurrentSuit().suitId);
        // Request code 8 is matched in onActivityResult, where the chooser's "type" extra decides
        // what happens next.
        startActivityForResult(intent, 8);

    }

    public final CYZSSuit getCurrentSuit() {
        return getCurrentFragment() == null ? null : getCurrentFragment().getSuit();
    }

    @Override
    public void goBack(View v) {
        // Opens the news list first when asked, sets the same result as onKeyBack when needScroll
        // is true, then leaves through the base goBack.
        if (backNewsList) {
            Intent intent = new Intent(this, NewsListActivity.class);
            startActivity(intent);
        }
        if (needScroll) {
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("resComment", suitFragment.resComment);
            setResult(1, intent);
        }
        super.goBack(v);
    }

    /**
     * 启动详情界面
     */
    public static void launch(Context context, String suitId, String viewUserId, String origin) {
        launchWithBack(context, suitId, viewUserId, false, origin);
    }

    public static void launchFromOthers(Context context, String suitId, String viewUserId, String origin) {
        Intent intent = new Intent(context, DPYXDetailActivity.class);
        intent.putExtra("suitId", suitId);
        intent.putExtra("viewUserId", viewUserId);
        intent.putExtra("fromHotListCommentClick", false);
        intent.putExtra("backNewsList", false);
        intent.putExtra("origin", origin);
        intent.putExtra("othersDemands", 1);
        context.startActivity(intent);
    }

    /**
     * The general single-suit launcher; launch is this with backToList set to false.
     */
    public static void launchWithBack(Context context, String suitId, String viewUserId, boolean backToList, String origin) {
        Intent intent = new Intent(context, DPYXDetailActivity.class);
        intent.putExtra("suitId", suitId);
        intent.putExtra("viewUserId", viewUserId);
        intent.putExtra("fromHotListCommentClick", false);
        intent.putExtra("backNewsList", backToList);
        intent.putExtra("origin", origin);
        context.startActivity(intent);
    }

    /**
     * Request code 1, and needScroll makes this screen return the position and resComment when the
     * user leaves.
     */
    public static void launchForResult(Activity ctx, String suitId, String viewUserId, String origin, int position) {
        Intent intent = new Intent(ctx, DPYXDetailActivity.class);
        intent.putExtra("suitId", suitId);
        intent.putExtra("viewUserId", viewUserId);
        intent.putExtra("fromHotListCommentClick", false);
        intent.putExtra("backNewsList", false);
        intent.putExtra("origin", origin);
        intent.putExtra("needScroll", true);
        intent.putExtra("position", position);
        ctx.startActivityForResult(intent, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHandler.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. For request 8, type 6 closes the screen and type 8
        // rebuilds the content from the same intent extras.
        if (Activity.RESULT_OK == resultCode) {

            switch (requestCode) {
                case 8:
                    int shareType = data.getIntExtra("type", -1);
                    switch (shareType) {
                        case 6:
                            finish();
                            break;
                        case 8:
                            readIntentExtras();
                            break;
                    }
                    break;
            }

        }

    }

    @Override
    public final void onCommentPosted(CYZSComment comment) {

    }

    @Override
    public final void onCommentDraft(String draft) {
        // A non-empty draft becomes the saved comment text and reopens the comment box with it.
        if (!TextUtils.isEmpty(draft)) {
            commentText = draft;
            showCommentBox();
        }
    }
}
