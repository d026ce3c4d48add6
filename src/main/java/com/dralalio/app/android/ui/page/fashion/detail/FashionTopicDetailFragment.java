/*
 * Shows one fashion topic page, either as a web page loaded straight from a link or as media
 * content fetched by media id into a recycler list. The static factories put the arguments in a
 * Bundle, and onCreate reads them back. loadMedia then does the work at most once per instance:
 * single pages call it from onStart, and paged ones from onVisible or onReload. The fetch result
 * goes to a callback object that is handed this fragment. Like, share and comment actions arrive
 * from the hosting FashionTopicViewPagerActivity, and the fragment reports media state back to it
 * through onDone and setTitleForPage. EventBus NEXT_PAGE events trigger loadNextPage, and
 * onDestroy posts a FASHION_MUSIC lifecycle event before unregistering.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.bean.CYZSMediaGroup;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.ui.activity.ActionCallback;
import com.dralalio.app.android.ui.base.fragment.BaseWithViewPagerFragment;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;
import com.dralalio.app.android.ui.page.comment.CommentMediaListActivity;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionImageTextAdapterModel;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;
import com.dralalio.app.android.ui.page.image.show.ImageDialogListener;
import com.dralalio.app.android.ui.page.image.show.antuso.AntusoActivity;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.MediaCollectHelper;
import com.dralalio.app.android.utils.ObjectUtils;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.widget.ActionDialog;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.FashionSlidePageView;
import com.dralalio.app.android.widget.ObservableWebView;
import com.dralalio.app.android.widget.recycler.ItemDividerDecoration;
import com.dralalio.common.util.JsonUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FashionTopicDetailFragment extends BaseWithViewPagerFragment implements ActionCallback, ImageDialogListener {

    /**
     * Layout type from the arguments, defaulting to 0; configureLayoutForType switches the list to
     * a two-column grid only for 2048.
     */
    int type;

    /**
     * Pager position the host opened on, or -1. loadMedia skips the first load request when this
     * differs from index, then clears it so the next request goes through. For example,
     * initPagePos 3 and index 2 means the first call only resets it, and the second call loads.
     */
    private int initPagePos = -1;

    CYZSRecyclerView recyclerView;

    /**
     * Shown instead of the recycler view only when mediaId is empty and link is not; it is
     * configured in initWebView as soon as the view is inflated.
     */
    ObservableWebView webView;

    ProgressBar progressBar;

    /**
     * Refreshed by addCommentCount through ActionCallback.onDone, but only when the adapter
     * implements that interface.
     */
    RecyclerView.Adapter adapter;

    View contentLayout;

    /**
     * When true, onStart starts loading instead of waiting for the pager to report this page
     * visible.
     */
    private boolean singlePage;

    /**
     * Loaded media; it stays null until the fetch callback fills it. Every action method checks
     * both it and its media before acting, so actions are no-ops before loading.
     */
    CYZSMediaDetail mediaDetail;

    FashionImageTextAdapterModel imageTextAdapterModel;

    String mediaId;

    /**
     * Web address from the link-based factory; it is used only when mediaId is empty, and defaults
     * to an empty string when absent.
     */
    private String link;

    /**
     * Set once a link is loaded; from then on scrollSlidePage keeps both slide overlays hidden.
     */
    boolean showingWeb;

    /**
     * Guards loadMedia so that repeated onStart, onVisible and onReload calls do not issue a
     * second request.
     */
    boolean loadStarted;

    boolean showNextTips;

    boolean isEndTopic;

    RelativeLayout rootLayout;

    private FashionSlidePageView leftSlidePage;

    private FashionSlidePageView rightSlidePage;

    private String mediaName;

    /**
     * This fragment's position in the pager; loadMedia compares it with initPagePos.
     */
    int index;

    int pageOffset;

    /**
     * Stored only when setScrollListener is called while the fragment is attached to an activity.
     */
    RecyclerScrollListener callback;

    /**
     * Picture groups keyed by currentOffset; mergePictureGroups appends the adapter model's
     * current list to the entry for the current offset.
     */
    Map<Integer, ArrayList<FashionPictureGroupModel>> pictureGroupsByType;

    /**
     * Paging values passed unchanged to getMediaGroup in loadNextPage: 20 items per page, starting
     * at page 1 and offset 0.
     */
    int pageSize = 20;

    int page = 1;

    int currentOffset = 0;

    boolean hasMoreData = false;// whether the media has more groups or pages to load
    boolean recommendLoaded = true;//完成推荐列表的抓取的标志，用于控制下一个视图的显示，
    boolean loadingNextPage = false;
    int nextRecommendCount = 0; //下一组推荐列表的个数
    /**
     * imagePath and imageHeight are filled by showSaveImageDialog from the page's JSON.
     * dialogSaveImage and dialogReconitionSameGoods read them, so those two only have data after
     * the dialog has been shown.
     */
    private String imagePath;
    private int imageHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Missing keys fall back to their defaults: type 0, link empty, initPagePos -1 and
        // booleans false. pictureGroupsByType is created even without arguments, and registering
        // here is balanced by the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null) {
            mediaId = extras.getString("mediaId");
            type = extras.getInt("type", 0);
            link = extras.getString("link", "");
            showNextTips = extras.getBoolean("showNextTips");
            singlePage = extras.getBoolean("singlePage");
            isEndTopic = extras.getBoolean("isEndTopic");
            mediaName = extras.getString("mediaName");
            index = extras.getInt("index");
            initPagePos = extras.getInt("initPagePos", -1);
            Analytics.getInstance().setFragmentVariable(this, "mediaTopic", mediaId);
        }
        pictureGroupsByType = new HashMap<>();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Posts a FASHION_MUSIC event with life cycle value 1 and this media id while still
        // registered. The web view is destroyed only if createContentView ran.
        Bundle bundle = new Bundle();
        bundle.putInt("key_life_cycle", 1);
        bundle.putString("key_media_id", mediaId);
        EventBus.getDefault().post(new AppEvent(EventType.FASHION_MUSIC, bundle));
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // initWebView must run after webView is found and before any load. Both the web view and
        // the recycler view get scroll listeners that hold this fragment.
        View contentView = inflater.inflate(R.layout.layout_recyclerview_fashion, container, false);
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.root_layout);
        webView = (ObservableWebView) contentView.findViewById(R.id.web_view);
        progressBar = (ProgressBar) contentView.findViewById(R.id.pb);
        initWebView();
        recyclerView = (CYZSRecyclerView) contentView.findViewById(R.id.recycler_view);
        contentLayout = contentView.findViewById(R.id.loading_view);
        contentLayout.findViewById(R.id.retry_button).setOnClickListener(new FashionTopicClickListener(this));
        webView.addScrollListener(new FashionTopicScrollCallback(this));
        recyclerView.createLinearLayoutManager(1, false);
        recyclerView.addOnScrollListener(new FashionTopicScrollListener(this));
        leftSlidePage = (FashionSlidePageView) contentView.findViewById(R.id.left_slide_page);
        leftSlidePage.setSlideSide(3);
        rightSlidePage = (FashionSlidePageView) contentView.findViewById(R.id.right_slide_page);
        rightSlidePage.setSlideSide(5);
        // The media name is given to the overlays only when it is non-empty; otherwise they keep
        // their own default text.
        if (!TextUtils.isEmpty(mediaName)) {
            leftSlidePage.setMediaName(mediaName);
            rightSlidePage.setMediaName(mediaName);
        }
        return contentView;
    }

    /**
     * The listener is kept only while attached to an activity; a call made earlier or later is
     * silently dropped.
     */
    public void setScrollListener(RecyclerScrollListener callback) {
        if (getActivity() != null) {
            this.callback = callback;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only single-page fragments load here; paged fragments wait for onVisible so that
        // off-screen pages do not fetch.
        if (singlePage) {
            loadMedia();
        }
    }

    @Override
    protected void onReload() {
        loadMedia();
    }

    @Override
    protected void onVisible() {
        loadMedia();
    }

    @Override
    protected int getPageType() {
        return 1;
    }

    @Override
    protected String getPageTypeId() {
        return mediaId;
    }

    /**
     * Entry point for all three triggers. The initPagePos check can swallow one call, and
     * loadStarted then blocks every later call once loading has begun.
     */
    final void loadMedia() {
        if (!loadStarted) {
            if (initPagePos != -1) {
                if (initPagePos != index) {
                    initPagePos = -1;
                    return;
                }
            }
            loadStarted = true;
            // Empty mediaId with a non-empty link loads the web page. Every other combination,
            // including both values empty, requests media data by mediaId.
            if (TextUtils.isEmpty(mediaId) && !TextUtils.isEmpty(link)) { /**@usage 直接加载网页*/
                recyclerView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                hideSlidePages();
                webView.setVisibility(View.VISIBLE);
                if (!(webView instanceof View)) {
                    webView.loadUrl(link);
                } else {
                    VdsAgent.loadUrl((View) webView, link);
                }
                showingWeb = true;
            } else { /**@usage 通过MediaId请求图文数据*/
                // The host activity shows a delayed loading view, and FashionDetailLoadCallback
                // receives the result together with this fragment.
                activity.showLoadingDelayed(true);
                MediaController.getInstance(activity).getMedia(mediaId, new FashionDetailLoadCallback(this));
            }
        }
    }

    public void loadNextPage() {
        // Requests the next media group with the current page, pageSize and currentOffset;
        // FashionDetailPageCallback handles the result.
        MediaController.getInstance(activity).getMediaGroup(mediaId, page, pageSize, currentOffset, new FashionDetailPageCallback(this));
    }

    /**
     * For type 2048 this builds a grey two-column vertical grid with a 5 dp divider and
     * FashionSpanSizeLookup for span sizes. Every other type keeps the linear manager from
     * createContentView. Each call adds another divider decoration, so call it once per view.
     */
    final void configureLayoutForType() {
        switch (type) {
            case 2048:
                recyclerView.setBackgroundResource(R.color.bg_gray_f1);
                // 重新创建一个LayoutManager
                recyclerView.setCustomLayoutManager(2, GridLayoutManager.VERTICAL, false);
                recyclerView.addItemDecoration(new ItemDividerDecoration(recyclerView, null, null, ScreenUtils.dpToPx(5.0F), 0));
                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new FashionSpanSizeLookup(this));
                //这个类型是默认样式由recyclerview控制
            default:
                break;
        }
    }

    public static FashionTopicDetailFragment newInstance(String mediaId, int type, boolean showNextTips, boolean singlePage, String mediaName, boolean isEndTopic, int index, int initPagePos) {
        // Returns null for an empty mediaId, so callers must handle a missing fragment.
        if (TextUtils.isEmpty(mediaId)) return null;
        FashionTopicDetailFragment fragment = new FashionTopicDetailFragment();
        Bundle extras = new Bundle();
        extras.putString("mediaId", mediaId);
        extras.putInt("type", type);
        extras.putBoolean("showNextTips", showNextTips);
        extras.putBoolean("singlePage", singlePage);
        extras.putString("mediaName", mediaName);
        extras.putBoolean("isEndTopic", isEndTopic);
        extras.putInt("index", index);
        extras.putInt("initPagePos", initPagePos);
        fragment.setArguments(extras);
        return fragment;
    }

    public static FashionTopicDetailFragment newInstance(String mediaId, String link, boolean showNextTips, String mediaName, boolean isEndTopic, int index, int initPagePos) {
        // Requires a link but accepts an empty mediaId, which makes loadMedia show the web page.
        // type and singlePage are not stored, so they read back as 0 and false.
        if (TextUtils.isEmpty(link)) return null;
        FashionTopicDetailFragment fragment = new FashionTopicDetailFragment();
        Bundle extras = new Bundle();
        extras.putString("mediaId", mediaId);
        extras.putString("link", link);
        extras.putBoolean("showNextTips", showNextTips);
        extras.putString("mediaName", mediaName);
        extras.putBoolean("isEndTopic", isEndTopic);
        extras.putInt("index", index);
        extras.putInt("initPagePos", initPagePos);
        fragment.setArguments(extras);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppEvent event) {
        // Only NEXT_PAGE events whose "from" value is 0 start a page load; a bundle without "from"
        // also reads 0. loadingNextPage is set after the request is issued.
        if (event.getType() == EventType.NEXT_PAGE) {
            Bundle bundle = event.getExtras();
            int jumpType = bundle.getInt("from");
            if (jumpType == 0) {
                loadNextPage();
                loadingNextPage = true;
            }
        }
    }

    /**
     * @usage 初始化webView，加载web
     */
    private void initWebView() {
        // Accepts cookies, enables JavaScript and DOM storage, and fits pages to the view width.
        // It also appends an app marker and AppContext.version to the existing user agent string.
        CookieSyncManager.createInstance(activity);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollBarSize(0);
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " App/CYZS platform/Android AppVersion/" + AppContext.version);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new FashionWebViewClient(this));
        FashionWebChromeClient chromeClient = new FashionWebChromeClient(this);
        // The chrome client goes through VdsAgent.setWebChromeClient when the view is a WebView,
        // and is set directly otherwise.
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) webView, chromeClient);
        }
        webView.setDownloadListener(new FashionDownloadListener(this));
        // Exposes a JsBridge holding this fragment to page scripts under the name cyzsNative.
        webView.addJavascriptInterface(new JsBridge(this), "cyzsNative");
    }

    /**
     * @usage 延迟刷新
     */
    final void delayedRefresh() {
        // Runs HideViewRunnable on the main thread after 600 ms; each call creates its own
        // Handler, so several calls queue several runs.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new HideViewRunnable(this), 600);
    }

    /**
     * @usage 页面滑动
     * @param right
     * @param pro
     */
    public void scrollSlidePage(boolean right, float pro) {
        // right true shows the right overlay and hides the left; false does the opposite. pro is
        // the reveal progress the activity computes in onPageScrolled, from 0 to 1. Web pages
        // always hide both overlays.
        if (showingWeb) {
            hideSlidePages();
        } else {
            if (right) {
                leftSlidePage.setVisibility(View.GONE);
                rightSlidePage.setVisibility(View.VISIBLE);
                rightSlidePage.setProgress(pro);
            } else {
                rightSlidePage.setVisibility(View.GONE);
                leftSlidePage.setVisibility(View.VISIBLE);
                leftSlidePage.setProgress(pro);
            }
        }
    }

    public void hideSlidePages() {
        leftSlidePage.setVisibility(View.GONE);
        rightSlidePage.setVisibility(View.GONE);
    }

    public void addCommentCount(int count) {
        // Adds to the loaded comment count, then pushes the new state to the activity and the
        // adapter. For example, 5 existing comments plus 2 gives 7. It does nothing before the
        // media is loaded.
        if (mediaDetail != null && mediaDetail.media != null) {
            mediaDetail.media.commentCount += count;
            onDone();
            if (adapter != null && adapter instanceof ActionCallback) {
                ((ActionCallback) adapter).onDone();
            }
        }
    }

    /**
     * @usage 设置分页信息
     * @param subject
     * @param index
     */
    public void setTitleForPage(String subject, int index) {
        // The index is passed so the activity applies the title only when this page is the current
        // one.
        if (getContext() instanceof FashionTopicViewPagerActivity) {
            ((FashionTopicViewPagerActivity) getContext()).setTitle(subject, index);
        }
    }

    @Override
    public void onDone() {
        if (getContext() instanceof FashionTopicViewPagerActivity) {
            // The activity copies these values into its media list only if this fragment is at its
            // current index, but it updates the comment bar for any caller.
            if (mediaDetail != null && mediaDetail.media != null) {
                ((FashionTopicViewPagerActivity) getContext()).updateMediaState(this, mediaDetail.media.canComment, mediaDetail.media.isCollected, mediaDetail.media.commentCount);
            }
        }
    }

    /**
     * @usage 分享
     */
    public void share() {
        if (mediaDetail != null && mediaDetail.media != null) {
            String shareImage = mediaDetail.media.shareImage;
            // Falls back to the big cover image when no share image is set, then opens the share
            // chooser and logs a click statistic.
            if (TextUtils.isEmpty(shareImage)) {
                shareImage = mediaDetail.media.bigCoverImage;
            }
            CYZSShareViewChooser.startMediaShare(activity, mediaId, mediaDetail.media.shareLink, mediaDetail.media.subject, mediaDetail.media.brief, shareImage);
            StatisticsController.getInstance(getActivity()).statClickTypedId(270, 1, "4", mediaId);
        }
    }

    /**
     * 打开评论区域
     * @param focusOnEditText
     */
    public void openComments(boolean focusOnEditText) {
        if (mediaDetail != null && mediaDetail.media != null) {
            // Request code 34 matches the case in the activity's onActivityResult that reads the
            // returned commentCount.
            CommentMediaListActivity.startMediaCommentsForResult(activity, mediaDetail.media.mediaId, mediaDetail.media.subject, 34, focusOnEditText);
            StatisticsController.getInstance(getActivity()).statClickTypedId(270, 1, "2", mediaId);
        }
    }

    public void toggleCollect(ImageView likeImage) {
        if (mediaDetail != null && mediaDetail.media != null) {
            // Flips the collected flag and adjusts collectCount by one locally before calling
            // MediaCollectHelper, so the UI changes at once. Only the collect direction logs a
            // statistic.
            if (mediaDetail.media.isCollected) {
                MediaCollectHelper.playCollectAnimation(null, likeImage, R.drawable.icon_universal_like_cancel_30);
                mediaDetail.media.isCollected = false;
                mediaDetail.media.collectCount--;
                MediaCollectHelper.uncollectMedia(mediaDetail.media);
            } else {
                MediaCollectHelper.playCollectAnimation(null, likeImage, R.drawable.icon_universal_like_3);
                mediaDetail.media.isCollected = true;
                mediaDetail.media.collectCount++;
                MediaCollectHelper.collectMedia(mediaDetail.media);
                StatisticsController.getInstance(getActivity()).statClickTypedId(270, 1, "3", mediaId);
            }
        }
    }

    /**
     * webView从Js处回调的分享方法
     * @param json
     */
    void shareFromJson(String json) {
        // Expects JSON with title, content, shareLink and imageUrl. Nothing happens if parsing
        // fails or shareLink is empty, and the share is posted to the web view's message queue
        // rather than run directly.
        JSONObject obj = JsonUtils.parseObject(json);
        if (obj != null) {
            String title = obj.optString("title");
            String subject = obj.optString("content");
            String url = obj.optString("shareLink");
            String imageUrl = obj.optString("imageUrl");
            if (!TextUtils.isEmpty(url)) {
                webView.post(new ShareRunnable(this, url, title, subject, imageUrl));
            }
        }
    }

    /**
     * Created on first use in showSaveImageDialog and reused afterwards; the dialog callbacks
     * dismiss it.
     */
    private ActionDialog shareDialog;

    /**
     * @usage 显示长按图文出现的popupWindow,(保存，识别图中二维码,扫描同款)
     * @param json
     */
    final void showSaveImageDialog(String json) {
        JSONObject obj = JsonUtils.parseObject(json);
        if (obj != null) {
            imagePath = obj.optString("path");
            // A missing height reads as 0. The QR-code option is hidden each time before the
            // dialog is shown.
            imageHeight = obj.optInt("height");
            if (shareDialog == null) {
                shareDialog = new ActionDialog(getContext(), R.style.FashionActionDialog, this);
            }
            shareDialog.setCodeOptionVisible(false);
            if (!(shareDialog instanceof Dialog)) {
                shareDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) shareDialog);
            }
        }
    }

    /**
     * Sums itemCount over the groups; for example, groups of 3 and 5 give 8, and an empty list
     * gives 0.
     */
    public int getTotalItemCount(List<CYZSMediaGroup> groups) {
        int itemCount = 0;
        for (int i = 0; i < groups.size(); i++) {
            itemCount = itemCount + groups.get(i).itemCount;
        }
        return itemCount;
    }

    /**
     * @usage 把用户数据存储到组件当中
     */
    public void mergePictureGroups() {
        // Builds a new list of the groups already stored for currentOffset followed by the adapter
        // model's current groups, then replaces the entry. For example, 2 stored plus 3 current
        // stores 5. imageTextAdapterModel must be set first.
        ArrayList<FashionPictureGroupModel> myPictureGroups = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(pictureGroupsByType.get(currentOffset))) {
            myPictureGroups.addAll(pictureGroupsByType.get(currentOffset));
        }
        myPictureGroups.addAll(imageTextAdapterModel.currentPictureGroupList);
        pictureGroupsByType.put(currentOffset, myPictureGroups);
    }

    /**
     * @usage 点击图片保存图片到相册
     */
    @Override
    public void dialogSaveImage() {
        // Assumes the host is FashionTopicViewPagerActivity; its SaveImageHandler receives the
        // async load result, and the dialog is dismissed right after the load starts.
        activity.showLoading();
        FileUtils.loadImageAsync(getContext(), 600, imagePath, ((FashionTopicViewPagerActivity) activity).helper);
        shareDialog.dismiss();
    }

    /**
     * @usage 识别图中二维码
     */
    @Override
    public void dialogReconitionCode() {
    }

    /**
     * @usage 扫描相同的穿切
     */
    @Override
    public void dialogReconitionSameGoods() {
        // Opens AntusoActivity with the path and height stored by the last showSaveImageDialog
        // call.
        shareDialog.dismiss();
        AntusoActivity.start(getContext(), imagePath, imageHeight);
    }
}
