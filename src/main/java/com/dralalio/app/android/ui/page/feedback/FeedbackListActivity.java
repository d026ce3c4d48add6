/*
 * Runs a chat-style feedback conversation on top of BaseChatListActivity. The intent supplies an
 * optional reserve string, a rightOrService flag and optional order, goods or suit ids. Those ids
 * decide the feedback type and the extra params sent with each message, and onNewIntent swaps them
 * in place. History comes from a FeedbackLoader, and pulling from the top loads further pages. An
 * image from the camera or gallery is uploaded on a worker thread and then sent through
 * FeedbackController, while a local broadcast receiver, live from onCreate to onDestroy, listens
 * for new messages.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFeedback;
import com.dralalio.app.android.bean.CYZSUploadImage;
import com.dralalio.app.android.controller.FeedbackController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.data.FeedbackLoader;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseChatListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.chat.detail.more.ChatMoreBaseLay;
import com.dralalio.app.android.ui.page.chat.detail.more.ChatMoreBuyerLay;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.ChatSmileyCommentWidget;
import com.dralalio.app.android.widget.RectCallback;
import com.yxp.permission.util.lib.PermissionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackListActivity extends BaseChatListActivity {

    public static boolean shouldRefresh = false;

    private String goodsId;
    private String suitId, suitUserId;
    private String orderId;
    /**
     * Read from extra_reserve only when that extra exists, otherwise the old value is kept, even
     * across onNewIntent. It is passed on to sendFeedback in submitImage.
     */
    String reserve;
    /**
     * Defaults to 1 when the extra is missing. It picks the header title and is handed to the
     * FeedbackLoader and to each sendFeedback call.
     */
    int rightOrService;

    boolean uploadPending;

    int uploadCount = 0;
    int scrollPosition = 0;

    FeedbackController feedbackController;
    Handler handler = new FeedbackMessageHandler(this);

    public ChatSmileyCommentWidget commentWidget;
    private ChatMoreBaseLay moreLay;
    private BroadcastReceiver messageReceiver;

    @Override
    protected PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    /**
     * True from onResume until onStop, so it stays true while the screen is paused but still
     * visible.
     */
    public static boolean resumed;

    protected FeedbackLoader dataModel;

    private static FeedbackListActivity instance;

    public static FeedbackListActivity getInstance() {
        if (instance == null) {
            instance = new FeedbackListActivity();
        }
        return instance;
    }

    /**
     * readIntent and the controller lookup run before super.onCreate, so the ids, rightOrService
     * and feedbackController already hold values during the base class's creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setImmersiveEnabled(false);
        readIntent(getIntent());
        MainActivity.sLaunched = true;
        if (feedbackController == null) {
            feedbackController = FeedbackController.getInstance(AppContext.baseContext);
        }
        super.onCreate(savedInstanceState);
        messageReceiver = new NewMessageReceiver(this);
        // Unregistered in onDestroy. Only local broadcasts with this action reach
        // NewMessageReceiver.
        BroadcastSender.getLocalBroadcastManager().registerReceiver(messageReceiver, new IntentFilter("cyzs_new_message"));
        // Uses refreshListView, so this runs after super.onCreate.
        setupListView();
        instance = this;

        rootView.setBackgroundResource(R.color.feedback_background);

        AppContext.isNeedUpdateUserData = true; //需要重新加载个人信息
    }

    private void setupListView() {
        refreshListView.getLoadingLayoutProxy().setPullLabel("下拉加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("松开即可加载");
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        refreshListView.getRefreshableView().setDivider(null);

        refreshListView.setBackgroundColor(resources.getColor(R.color.feedback_background));
        refreshListView.getRefreshableView().setOnTouchListener(new FeedbackTouchListener(this));
        refreshListView.setOnScrollChangedListener(new ScrollPositionListener(this));
    }

    /**
     * Only reserve is guarded by hasExtra. The four ids are always overwritten and become null
     * when their extra is absent, because start leaves empty values out of the intent.
     */
    private void readIntent(Intent intent) {
        if (intent.hasExtra("extra_reserve")) {
            reserve = intent.getStringExtra("extra_reserve");
        }
        rightOrService = intent.getIntExtra("extra_right_or_service", 1);
        readGoodsId(intent);
        readSuitInfo(intent);
        readOrderId(intent);

        // Example: with only orderId "o1" in the intent the other three ids are null, and the
        // string becomes goodsId=null&suitId=null&userId=null&orderId=o1.
        queryParams = "goodsId=" + goodsId + "&suitId=" + suitId + "&userId=" + suitUserId + "&orderId=" + orderId;
    }

    private void readGoodsId(Intent intent) {
        goodsId = intent.getStringExtra("extra_goods_id");
        if (!TextUtils.isEmpty(goodsId)) {
            ImageLoadUtils.showToast(getString(R.string.feedback_type_goods));
        }
    }

    private void readSuitInfo(Intent intent) {
        suitId = intent.getStringExtra("extra_suit_id");
        suitUserId = intent.getStringExtra("extra_suit_user_id");
        // A suit only counts when both ids are non-empty, which matches the test in
        // getSelectedType.
        if (!TextUtils.isEmpty(suitId) && !TextUtils.isEmpty(suitUserId)) {
            ImageLoadUtils.showToast(getString(R.string.feedback_type_media));
        }
    }

    private void readOrderId(Intent intent) {
        orderId = intent.getStringExtra("extra_order_id");
        if (!TextUtils.isEmpty(orderId)) {
            ImageLoadUtils.showToast(getString(R.string.feedback_type_order));
        }
    }

    /**
     * Reuses this activity for a new target. The ids are cleared and read again, the list is
     * scrolled to the bottom and reloaded, and the adapter receives the new ids.
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        clearIds();
        readIntent(intent);

        scrollToBottom(0L);
        refreshList();
        if (adapter != null) {
            ((FeedbackAdapter) adapter).setContactInfo(goodsId, suitId, suitUserId, orderId);
        }
    }

    /**
     * Removing all handler messages stops queued FeedbackMessageHandler work from running against
     * a destroyed activity. Setting the receiver to null keeps a repeated call from unregistering
     * it twice.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (messageReceiver != null) {
            BroadcastSender.getLocalBroadcastManager().unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
    }

    private void clearIds() {
        orderId = "";
        goodsId = "";
        suitId = "";
        suitUserId = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * Drops the ALWAYS_SCROLL mode set by loadData or scrollToBottom, so data changes no longer
     * force the list to its end while the screen is away.
     */
    @Override
    public void onPause() {
        refreshListView.getRefreshableView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    /**
     * The title depends only on whether rightOrService is 1, and the back button gets
     * CallServiceClickListener.
     */
    @Override
    protected void addTopBar(RelativeLayout root) {
        View v = layoutInflater.inflate(R.layout.feedback_head_nav, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) resources.getDimension(R.dimen.nav_height));
        if (v != null) {
            root.addView(v, lp);
            TextView titleText = (TextView) v.findViewById(R.id.header_nav_text_tv);
            titleText.setText(rightOrService == 1 ? "在线客服" : "投诉维权");
            v.findViewById(R.id.button_nav_back).setOnClickListener(new CallServiceClickListener(this));
        }
    }

    /**
     * Sets commentWidget, which addSmileyPicker reads. The send listener is attached only after
     * the widget exists.
     */
    @Override
    protected void addCommentWidget(RelativeLayout root) {
        commentWidget = new ChatSmileyCommentWidget(this);
        commentWidget.setExtraView(anchorView);
        commentWidget.setKeyboardListener(new KeyboardVisibilityListener(this));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(commentWidget, lp);
        setupCommentListener();
    }

    @Override
    protected void addSmileyPicker(RelativeLayout root) {
        moreLay = new ChatMoreBuyerLay(this);
        // commentWidget must already be set by addCommentWidget, or this panel receives null.
        moreLay.setCommentWidget(commentWidget);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(moreLay, lp);
    }

    /**
     * Pins the container height to fixedListHeight, or to its current height when fixedListHeight is 0 or
     * less.
     */
    final void resizeList() {
        listContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fixedListHeight > 0 ? fixedListHeight : listContainer.getHeight()));
    }

    /**
     * Undoes the fixed height from resizeList. A height of 0 with weight 1 makes the container
     * fill whatever space the parent LinearLayout has left after its other children.
     */
    final void resetListWeight() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        lp.weight = 1.0F;
        listContainer.setLayoutParams(lp);
    }

    private void setupCommentListener() {
        commentWidget.setOnSendClickListener(new SendClickListener(this));
    }

    // **********************发送留言**********************

    public int getSelectedType() {
        // Goods wins over suit and suit wins over order. With goodsId "g1" and orderId "o1" both
        // set the result is 1 and only the goods id is sent. A suit needs both suitId and
        // suitUserId, and with no ids set the result is 0.
        return !TextUtils.isEmpty(goodsId) ? 1 : (!TextUtils.isEmpty(suitId) && !TextUtils.isEmpty(suitUserId)) ? 2
                : !TextUtils.isEmpty(orderId) ? 3 : 0;
    }

    /**
     * Maps a type from getSelectedType to request fields. Type 0, or any other unknown type, gives
     * null rather than an empty map. Example: type 2 gives suitId plus userId, the latter taken
     * from suitUserId.
     */
    public Map<String, String> buildParams(int selectedIndex) {
        Map<String, String> params = new HashMap<String, String>();
        switch (selectedIndex) {
            case 1:
                params.put("goodsId", goodsId);
                break;
            case 2:
                params.put("suitId", suitId);
                params.put("userId", suitUserId);
                break;
            case 3:
                params.put("orderId", orderId);
                break;
            default:
                return null;
        }
        return params;
    }

    /**
     * Afterwards getSelectedType returns 0 and buildParams returns null, until a new intent
     * supplies ids.
     */
    public void resetIds() {
        goodsId = "";
        suitId = "";
        suitUserId = "";
        orderId = "";
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Set by openCamera before the camera permission is requested, and read back in
     * onActivityResult for request code 1.
     */
    String photoPath = "";

    /**
     * The first load builds its callback with toBottom true, which switches the list to
     * ALWAYS_SCROLL. loadMoreData passes false and leaves NORMAL mode, so the list is not forced
     * to its end.
     */
    @Override
    protected void loadData() {
        dataModel.load(createLoadListener(dataModel, false, createFetchTask(true, true)));
    }

    @Override
    protected void loadMoreData() {
        dataModel.loadMore(createLoadListener(dataModel, false, createFetchTask(false, false)));
    }

    /**
     * The refresh mode pulls from the start of the list, so a refresh fetches the next page
     * through loadMoreData instead of reloading from scratch.
     */
    @Override
    public void refresh() {
        loadMoreData();
    }

    /**
     * The loader and the adapter are each created once, and the adapter works on the loader's
     * dataList. Later id changes reach the adapter through setContactInfo in onNewIntent.
     */
    @Override
    protected void initAdapter() {
        if (dataModel == null) {
            dataModel = new FeedbackLoader(this, rightOrService);
        }
        // 重新设置源
        if (adapter == null) {
            adapter = new FeedbackAdapter(this, dataModel.dataList);
            ((FeedbackAdapter) adapter).setContactInfo(goodsId, suitId, suitUserId, orderId);
        }
    }

    @Override
    protected RectCallback createLoadingListener() {
        return new LayoutChangeListener(this);
    }

    @Override
    protected DebouncedClickListener createLoader() {
        return new CloseClickListener(this);
    }

    /**
     * The footer stays hidden whatever isMore says.
     */
    @Override
    protected void updateFooterView(boolean isMore) {
        footerView.setVisibility(View.GONE);
    }

    JsonResponseHandler createTypedCallback(final int type) {
        return new FeedbackLoadCallback(this, type);
    }

    /**
     * Sets hasServiceFeedback as soon as any item of type 6 is seen and never clears it. Once the
     * flag is set, later lists are not scanned.
     */
    void flagServiceFeedback(List<CYZSFeedback> dataList) {
        if (dataModel.hasServiceFeedback) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).type == 6) {
                dataModel.hasServiceFeedback = true;
                return;
            }
        }
    }

    /**
     * The transcript mode changes right here, when the callback is built before the load starts,
     * not when the data arrives.
     */
    protected ListLoadCallback createFetchTask(final boolean toBottom, boolean isFirst) {
        refreshListView.getRefreshableView().setTranscriptMode(toBottom ? AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL
                : AbsListView.TRANSCRIPT_MODE_NORMAL);

        return new ListLoadedCallback(this, toBottom);
    }

    /**
     * Needs mounted external storage and an image directory from FileUtils. The photo path is
     * fixed before the permission request so onActivityResult can find the file later. If either
     * check fails, a toast is shown and no permission is requested.
     */
    public void openCamera() {
        if (!FileUtils.isExternalStorageMounted()) {
            ImageLoadUtils.showToast("请检查您的sd卡是否正确安装？");
            return;
        }
        try {
            photoPath = FileUtils.getUserImageDir() + FileUtils.createTimestampName() + ".jpg";
        } catch (FileNotFoundException e) {
            ImageLoadUtils.showResToast(R.string.toast_photo_not_found);
            return;
        }
        Uri photoUri = Uri.fromFile(new File(photoPath));
        PermissionUtil.getInstance().request(this, new String[]{
                "android.permission.CAMERA"
        }, new CameraPermissionCallback(this, this));
    }

    /**
     * Request code 2 is the case onActivityResult handles for gallery picks.
     */
    public void openGallery() {
        if (!FileUtils.isExternalStorageMounted()) {
            ImageLoadUtils.showToast("请检查您的sd卡是否正确安装？");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.expose_dialog_title)), 2);
        LogUtil.debug("相册图片--> doChooseImageFromPhoto startActivityForResult ");
    }

    /**
     * Cancelled results and unknown request codes do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.debug("获取图片 onActivityResult -> this = " + this + ", requestCode = " + requestCode + ", data = "
                + data);
        if (resultCode == RESULT_OK) {
            String path = null;
            switch (requestCode) {
                case 1:
                    path = photoPath;
                    LogUtil.debugFormat("发布搭配 由相机返回图片，地址为%s", path);
                    uploadImage(path, 1);
                    break;
                case 2:
                    Uri uri = data.getData();
                    String sysPath = uri.toString();
                    if (!sysPath.contains("file://")) {
                        String[] proj = {
                                "_data"
                        };
                        Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query(uri, proj, null, null, null);
                            if (cursor == null) {
                                break;
                            }
                            int column_index = cursor.getColumnIndex(proj[0]);
                            if (!cursor.moveToFirst() || column_index == -1) {
                                break;
                            }
                            path = cursor.getString(column_index);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else {
                        path = uri.getPath();
                    }
                    LogUtil.debugFormat("发布搭配 由相册返回图片，地址为%s", path);
                    uploadImage(path, 2);
                    break;
            }
        }
    }

    /**
     * An empty or null path stops here with a toast. Otherwise ImageSizeLoader runs on the shared
     * thread pool, because uploadSync blocks.
     */
    protected void uploadImage(String path, int isGallery) {
        if (TextUtils.isEmpty(path)) {
            ImageLoadUtils.showResToast(R.string.toast_cannot_find_image);
            return;
        }
        AppContext.threadPoolExecutor.execute(new ImageSizeLoader(this, path));
    }

    /**
     * Blocks on file and key lookup, then starts an async post whose result arrives through
     * handler. Returns the storage key, or "" on failure. On success the stream is handed to the
     * request and not closed here.
     */
    String uploadSync(final String path, JsonResponseHandler handler) {
        // Stays "" until getChatImagePath returns a key, so each early return hands back "".
        String baseUrl = "";
        try {
            QiNiuController qnCtr = new QiNiuController(this);
            QiNiuUploadImgController qnUpImgCtr = new QiNiuUploadImgController(this);
            FileInputStream fis = new FileInputStream(path);
            int length = 0;
            try {
                // available() serves as the file size given to getChatImagePath. A size of 0 is
                // treated as a failure like an IOException, and both are reported as
                // file.available.
                length = fis.available();
            } catch (IOException e2) {
                e2.printStackTrace();
                handler.onMessage("file.available");
                ImageUtils.closeQuietly(fis);
                return baseUrl;
            }
            if (length == 0) {
                handler.onMessage("file.available");
                ImageUtils.closeQuietly(fis);
                return baseUrl;
            }
            baseUrl = qnUpImgCtr.getChatImagePath(path, length);
            String basePutUrl = qnUpImgCtr.getUploadToken();
            LogUtil.debug("QiNiuController file size = " + length);
            if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(basePutUrl)) {
                // A missing key or token returns "" and reports the failure to the handler.
                baseUrl = "";
                handler.onMessage("upload.token");
                ImageUtils.closeQuietly(fis);
                return baseUrl;
            }
            RequestParams params = new RequestParams();
            params.put("key", baseUrl);
            params.put("token", basePutUrl);
            params.put("file", fis);
            qnCtr.postAsync(params, handler);
        } catch (FileNotFoundException e) {
            handler.onMessage("file not found");
            LogUtil.warn("image sync error!" + e.getMessage());
        }

        return baseUrl;
    }

    JsonResponseHandler createImageCallback(final CYZSUploadImage image) {
        return new ImageUploadCallback(this, image);
    }

    // 提交反馈
    void submitImage(CYZSUploadImage image) {
        // Sends an image-only feedback with empty text. The type and params come from the current
        // ids, so params is null when no id is set.
        showLoading();
        int index = getSelectedType();
        feedbackController.sendFeedback(rightOrService, "", image, index, buildParams(index), dataModel.getLastOwnTime(),
                reserve, createTypedCallback(3));
    }

    /**
     * Posting to the UI thread lets this be called from worker threads and callbacks. It does
     * nothing until initAdapter has created the loader.
     */
    public void refreshList() {
        if (dataModel != null) {
            runOnUiThread(new RefreshListRunnable(this));
        }
    }

    /**
     * Switches to ALWAYS_SCROLL and posts the scroll so it runs after pending layout. If that
     * throws, the list jumps straight to the last loaded item instead.
     */
    public void scrollToBottom(long delay) {
        try {
            refreshListView.getRefreshableView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            refreshListView.post(new ScrollToBottomRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            refreshListView.getRefreshableView().setSelection(dataModel.dataList.size() - 1);
        }
    }

    /**
     * Every overload ends in the seven-argument start. The meaning of the arguments depends on
     * their count: with four strings the first is orderId, with five the first is reserve. Missing
     * values become "", and rightOrService becomes 1.
     */
    public static void start(Context context) {
        start(context, "", "", "", "", "", 1);
    }

    public static void start(Context context, String reserve) {
        start(context, reserve, "", "", "", "", 1);
    }

    public static void start(Context context, String orderId, String goodsId, String suitId, String suitUserId) {
        start(context, orderId, goodsId, suitId, suitUserId, 1);
    }

    public static void start(Context context, String reserve, String orderId, String goodsId, String suitId,
                             String suitUserId) {
        start(context, reserve, orderId, goodsId, suitId, suitUserId, 1);
    }

    public static void start(Context context, String orderId, String goodsId, String suitId, String suitUserId,
                             int rightOrService) {
        start(context, "", orderId, goodsId, suitId, suitUserId, rightOrService);
    }

    /**
     * Empty or null values are left out of the intent, so readIntent sees null for them.
     * rightOrService is always put.
     */
    public static void start(Context context, String reserve, String orderId, String goodsId, String suitId,
                             String suitUserId, int rightOrService) {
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
        if (!TextUtils.isEmpty(suitUserId)) {
            intent.putExtra("extra_suit_user_id", suitUserId);
        }
        intent.putExtra("extra_right_or_service", rightOrService);
        context.startActivity(intent);
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return new ListScrollListener(this);
    }

    @Override
    protected String getPageUrlPath() {
        return "feedback";
    }

}
