/*
 * Runs the one-to-one chat screen. The intent supplies the other user's id, name and type, and
 * optionally a goods, suit or order the chat is about. That item becomes the subject that
 * getSubjectType and buildSubjectParams attach to outgoing messages until clearSubject empties it.
 * Pages load through a ChatPageLoader whose dataList backs a ChatMessageAdapter. Local new-message
 * broadcasts trigger reloads while this peer is current. Images picked from the gallery or taken
 * with the camera are handed to an ImageDecodeTask on the shared thread pool, and uploadFile and
 * sendImageMessage provide the upload and send steps. The base list activity calls the add*,
 * create* and load hooks that build the title bar, input widget, more panel and listeners.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import android.Manifest;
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
import android.widget.ImageView;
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
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.CYZSUploadImage;
import com.dralalio.app.android.controller.ChatController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.QiNiuController;
import com.dralalio.app.android.controller.QiNiuUploadImgController;
import com.dralalio.app.android.data.ChatPageLoader;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseChatListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;
import com.dralalio.app.android.ui.page.chat.detail.more.ChatMoreBaseLay;
import com.dralalio.app.android.ui.page.chat.detail.more.ChatMoreBuyerLay;
import com.dralalio.app.android.ui.page.chat.detail.more.ChatMoreSellerLay;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.ChatSmileyCommentWidget;
import com.dralalio.app.android.widget.RectCallback;
import com.yxp.permission.util.lib.PermissionUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 私信界面
 */
public class MessageBoardActivity extends BaseChatListActivity {

    /**
     * Holds the peer's id from onResume until onStop, which sets it back to "". NewMessageReceiver
     * compares incoming ids against this value.
     */
    public static String currentChatUserId;
    public static boolean isChatVisible = false;

    @Override
    protected PullToRefreshBase.Mode getRefreshMode() {
        // Only a pull down from the top of the list is offered.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    /**
     * Set at the end of onCreate. onDestroy clears it only while it still points to the activity
     * being destroyed, so an older screen's teardown does not clear a newer one.
     */
    static MessageBoardActivity instance;

    /**
     * 聊天的对象用户Id
     */
    String viewUserId;
    private String viewUserName;
    int viewUserType;
    private CYZSComment viewComment;
    private String orderId;
    private String goodsId;
    private String suitId;
    private String suitUserId;
    ChatController chatController;
    /**
     * 缓存的图片地址
     */
    String photoPath = "";
    int unreadCount = 0;
    protected ChatPageLoader chatDataManager;
    /**
     * Set to true by ListTouchListener on the first touch of the list.
     */
    boolean listTouched;
    int lastScrollPosition = 0;
    protected TextView titleView;
    ImageView headerImage;

    public static MessageBoardActivity getInstance() {
        if (instance == null)
            instance = new MessageBoardActivity();
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The intent and chatController are set up before super.onCreate, so the peer and subject
        // ids are in place for anything the base class does there.
        setImmersiveEnabled(false);
        loadIntent(getIntent());
        if (chatController == null) {
            chatController = ChatController.getInstance(AppContext.baseContext);
        }
        // With no peer id the activity finishes, but finish() does not return early, so the rest
        // of onCreate still runs.
        if (TextUtils.isEmpty(viewUserId))
            finish();
        super.onCreate(savedInstanceState);
        // Listens for local "cyzs_new_message" broadcasts; the receiver is unregistered again in
        // onDestroy.
        newMessageReceiver = new NewMessageReceiver(this);
        BroadcastSender.getLocalBroadcastManager().registerReceiver(newMessageReceiver, new IntentFilter("cyzs_new_message"));
        initListView();
        instance = this;
        rootView.setBackgroundResource(R.color.chat_list_bg);
    }

    private void initListView() {
        refreshListView.getLoadingLayoutProxy().setPullLabel("下拉加载");
        refreshListView.getLoadingLayoutProxy().setReleaseLabel("松开即可加载");
        refreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在奋力加载，请稍等~");
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.setBackgroundColor(resources.getColor(R.color.chat_list_bg));
        refreshListView.getRefreshableView().setOnTouchListener(new ListTouchListener(this));
        refreshListView.setOnScrollChangedListener(new PullDownListener(this));
    }

    private void loadIntent(Intent it) {
        viewUserId = it.getStringExtra("view_user_Id");
        viewUserName = it.getStringExtra("view_user_name");
        // A missing type reads as -1, the same value resetViewUser uses.
        viewUserType = it.getIntExtra("view_user_type", -1);
        // The goods, suit and order parts are each applied only when present. A comment carrying
        // several of them sets all their ids, and getSubjectType then picks goods first.
        if (it.hasExtra("view_user_comment")) {
            viewComment = it.getParcelableExtra("view_user_comment");
            if (viewComment != null) {
                applyGoodsComment();
                applySuitComment();
                applyOrderComment();
            }
        }
        // String concatenation writes a null id or name as "null".
        queryParams = "viewUserId=" + viewUserId + "&viewUserType=" + viewUserType + "&viewUserName=" + viewUserName;
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // A different peer means a full reset: new ids, the loader pointed at the new user, its
        // data emptied, the adapter's peer name cleared so the next incoming message sets it
        // again, then a reload. For the same peer, only the subject is reloaded and the list
        // scrolls to the end.
        if (!viewUserId.equals(intent.getStringExtra("view_user_Id"))) {
            resetViewUser();
            loadIntent(intent);
            chatDataManager.setTargetId(viewUserId);
            chatDataManager.dataList.clear();
            if (adapter != null) {
                ((ChatMessageAdapter) adapter).setPeerName("");
            }
            refresh();
        } else {
            resetViewUser();
            loadIntent(intent);
            scrollToBottom(0);
        }
        // The subject may have changed in either branch, so the tips rows get the new ids.
        if (adapter != null) {
            ((ChatMessageAdapter) adapter).setTipsIds(goodsId, suitId, suitUserId, orderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages and callbacks so none run after the activity is gone.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (instance == this)
            instance = null;
        if (newMessageReceiver != null) {
            BroadcastSender.getLocalBroadcastManager().unregisterReceiver(newMessageReceiver);
            newMessageReceiver = null;
        }
    }

    /**
     * Clears every peer and subject field so that a new intent without a comment keeps nothing
     * from the previous chat.
     */
    private void resetViewUser() {
        viewUserId = "";
        viewUserName = "";
        viewUserType = -1;
        viewComment = null;
        orderId = "";
        goodsId = "";
        suitId = "";
        suitUserId = "";
    }

    Handler handler = new MessageHandler(this);
    private BroadcastReceiver newMessageReceiver;
    private ChatMoreBaseLay morePanel;

    @Override
    public void onResume() {
        super.onResume();
        currentChatUserId = viewUserId;
    }

    @Override
    public void onPause() {
        // With normal transcript mode, data changes while paused only scroll the list if it is
        // already at the bottom.
        refreshListView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        currentChatUserId = "";
    }

    @Override
    protected void addTopBar(RelativeLayout main_lay) {
        // updateTitle writes into the titleView found here, and the bar's height is fixed to
        // commonTitleBarHeight.
        View view = layoutInflater.inflate(R.layout.chat_title_bar, null);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) resources.getDimension(R.dimen.commonTitleBarHeight));
        if (view != null) {
            main_lay.addView(view, params);
            titleView = (TextView) view.findViewById(R.id.titleView);
            headerImage = (ImageView) view.findViewById(R.id.user_image);
            view.findViewById(R.id.security_back_btn).setOnClickListener(new HideBarClickListener(this));
        }
    }

    /**
     * 输入控件
     */
    public ChatSmileyCommentWidget commentWidget;

    @Override
    protected void addCommentWidget(RelativeLayout main_lay) {
        // addSmileyPicker passes this widget to the more panel, so this hook has to run first, or
        // the panel gets null.
        commentWidget = new ChatSmileyCommentWidget(this);
        commentWidget.setExtraView(anchorView);
        commentWidget.setKeyboardListener(new KeyboardStateListener(this));
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        main_lay.addView(commentWidget, params);
        bindCommentListener();
    }

    @Override
    protected void addSmileyPicker(RelativeLayout main_lay) {
        //判断是否是商家，加载不同view
        if (AppContext.getUser() != null && AppContext.getUser().userType == 16) {
            morePanel = new ChatMoreSellerLay(this);
        } else {
            morePanel = new ChatMoreBuyerLay(this);
        }
        morePanel.setCommentWidget(commentWidget);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        main_lay.addView(morePanel, params);
    }

    /**
     * Fixes the content height to fixedListHeight when that is above 0. Otherwise it pins the
     * current height so the list does not jump.
     */
    final void resizeListToContent() {
        listContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fixedListHeight > 0 ? fixedListHeight : listContainer.getHeight()));
    }

    final void stretchListToFill() {
        // A height of 0 with weight 1 makes the list take the space left in its LinearLayout. This
        // undoes the fixed height set by resizeListToContent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        listContainer.setLayoutParams(params);
    }

    private void bindCommentListener() {
        commentWidget.setOnSendClickListener(new SendButtonClickListener(MessageBoardActivity.this));
    }

    /**
     * Goods wins over suit and suit over order, and suit needs both suitId and suitUserId. For
     * example, with goodsId "12" and orderId "34" both set, the result is 1 and the order is not
     * sent.
     */
    public int getSubjectType() {
        /**
         * 0 -- 没有主题
         * 1 -- 商品
         * 2 -- 套装
         * 3 -- 订单
         */
        if (!TextUtils.isEmpty(goodsId)) {
            return 1;
        } else if (!TextUtils.isEmpty(suitId) && !TextUtils.isEmpty(suitUserId)) {
            return 2;
        } else if (!TextUtils.isEmpty(orderId)) {
            return 3;
        } else
            return 0;
    }

    /**
     * Returns null for type 0 or any unknown type, and sendImageMessage passes that on unchanged.
     * For a suit, the owner id goes under the key "userId".
     */
    public Map<String, String> buildSubjectParams(int type) {
        Map<String, String> params = new HashMap<>();
        switch (type) {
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
     * After this getSubjectType returns 0, so later messages carry no subject.
     */
    public void clearSubject() {
        goodsId = "";
        suitId = "";
        suitUserId = "";
        orderId = "";
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void loadMoreData() {
        // refresh() lands here, so a refresh runs chatDataManager.refresh with a callback built
        // with top and firstShow both false.
        chatDataManager.refresh(createLoadListener(chatDataManager, false, createLoader(false, false)));
    }

    @Override
    protected void loadData() {
        // Runs chatDataManager.loadMore with a top, first-show callback, which also switches the
        // list to always-scroll transcript mode.
        chatDataManager.loadMore(createLoadListener(chatDataManager, false, createLoader(true, true)));
    }

    @Override
    public void refresh() {
        loadMoreData();
    }

    @Override
    protected String getPageUrlPath() {
        return "dialog";
    }

    @Override
    protected void initAdapter() {
        // The loader and adapter are created only once. Later calls keep them, and onNewIntent
        // retargets the existing loader instead.
        if (chatDataManager == null) {
            chatDataManager = new ChatPageLoader(this, viewUserId);
        }
        if (adapter == null) {
            adapter = new ChatMessageAdapter(this, chatDataManager.dataList);
            ((ChatMessageAdapter) adapter).setTipsIds(goodsId, suitId, suitUserId, orderId);
        }
    }

    @Override
    protected RectCallback createLoadingListener() {
        return new LayoutChangeListener(this);
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return new LoadMoreScrollListener(this);
    }

    @Override
    protected DebouncedClickListener createLoader() {
        return new CloseInputClickListener(this);
    }

    @Override
    protected void updateFooterView(boolean show) {
        // The footer stays hidden whatever show is.
        footerView.setVisibility(View.GONE);
    }

    /**
     * sendImageMessage asks for type 3.
     */
    JsonResponseHandler createUploadCallback(int type) {
        return new MessageListCallback(this, type);
    }

    private void applyGoodsComment() {
        if (null != viewComment.cyzsGoods) {
            // Ids are stored as strings through String.valueOf, and each matched subject shows its
            // own toast.
            goodsId = String.valueOf(viewComment.cyzsGoods.goodsId);
            ImageLoadUtils.showToast(getString(R.string.chat_match_goods_done));
        }
    }

    private void applySuitComment() {
        if (null != viewComment.cyzsSuit) {
            suitId = String.valueOf(viewComment.cyzsSuit.suitId);
            suitUserId = String.valueOf(viewComment.cyzsSuit.userId);
            ImageLoadUtils.showToast(getString(R.string.chat_match_suit_done));
        }
    }

    private void applyOrderComment() {
        if (null != viewComment.cyzsOrder) {
            orderId = String.valueOf(viewComment.cyzsOrder.orderId);
            ImageLoadUtils.showToast(getString(R.string.chat_match_order_done));
        }
    }

    protected ListLoadCallback createLoader(final boolean top, final boolean firstShow) {
        // Creating the callback also sets the transcript mode right away, so it must be built just
        // before its load starts. If top is true the list always scrolls to the end when data
        // changes; otherwise it scrolls only when already at the bottom.
        refreshListView.getRefreshableView().setTranscriptMode(top ? ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL : ListView.TRANSCRIPT_MODE_NORMAL);
        return new LoadCompleteListener(this, top, firstShow);
    }

    public void updateTitle() {
        // The loader's title wins, then the name from the intent, then the peer name found by the
        // adapter. If all are empty, the title is set to an empty or null name.
        if (!TextUtils.isEmpty(chatDataManager.title))
            this.viewUserName = chatDataManager.title;
        if (TextUtils.isEmpty(this.viewUserName))
            this.viewUserName = ((ChatMessageAdapter) adapter).getPeerName();
        this.titleView.setText(viewUserName);
    }

    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery pick.
     */
    protected static final int CAMERA_WITH_DATA = 1;
    protected static final int CHOOSE_IMAGE_FROM_PHOTO = 2;

    /**
     * 从相机获取
     */
    public void openCamera() {
        // The path is chosen before the permission request, because onActivityResult reads
        // this.photoPath for a camera result.
        if (!FileUtils.isExternalStorageMounted()) {
            ImageLoadUtils.showToast("请检查您的sd卡是否正确安装？");
            return;
        }
        try {
            photoPath = FileUtils.getUserImageDir() + FileUtils.createTimestampName() + ".jpg";
        } catch (FileNotFoundException e) {
            ImageLoadUtils.showResToast(R.string.toast_file_not_found);
            return;
        }
        PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.CAMERA}, new CameraPermissionCallback(this, this));
    }

    /**
     * 从相册获取
     */
    public void openGallery() {
        if (!FileUtils.isExternalStorageMounted()) {
            ImageLoadUtils.showToast("请检查您的sd卡是否正确安装？");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.chooseImg)),
                CHOOSE_IMAGE_FROM_PHOTO);

        LogUtil.debug("相册图片--> doChooseImageFromPhoto startActivityForResult ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.debug("获取图片 onActivityResult -> this = " + this + ", requestCode = " + requestCode + ", data = " + data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_WITH_DATA:
                    String photoPath = this.photoPath;
                    LogUtil.debugFormat("发布搭配 由相机返回图片，地址为%s", photoPath);
                    uploadImage(photoPath, CAMERA_WITH_DATA);
                    break;
                case CHOOSE_IMAGE_FROM_PHOTO:
                    Uri mImageCaptureUri = data.getData();
                    // 图片的绝对路径
                    String thePath;
                    if (!mImageCaptureUri.toString().contains("file://")) {
                        String[] projection = {"_data"};
                        Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query(mImageCaptureUri, projection, null, null, null);
                            if (cursor == null) {
                                break;
                            }
                            int columnIndex = cursor.getColumnIndex(projection[0]);
                            if (!cursor.moveToFirst() || columnIndex == -1) {
                                break;
                            }
                            thePath = cursor.getString(columnIndex);
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else {
                        thePath = mImageCaptureUri.getPath();
                    }
                    LogUtil.debugFormat("发布搭配 由相册返回图片，地址为%s", thePath);
                    uploadImage(thePath, CHOOSE_IMAGE_FROM_PHOTO);
                    break;
                default:
                    break;
            }
        }
    }

    protected void uploadImage(String photoPath, int resultCode) {
        // An empty path only shows a toast and starts no task.
        if (TextUtils.isEmpty(photoPath)) {
            ImageLoadUtils.showResToast(R.string.toast_file_path_invalidate);
            return;
        }
        AppContext.threadPoolExecutor.execute(new ImageDecodeTask(this, photoPath));
    }

    /**
     * Returns the storage key the upload was started with, or "" on any failure after reporting it
     * through callback.onMessage. available() serves as the file size.
     */
    String uploadFile(String imgPath, JsonResponseHandler callback) {
        try {
            QiNiuController controller = new QiNiuController(this);
            QiNiuUploadImgController imgController = new QiNiuUploadImgController(this);
            FileInputStream inputStream = new FileInputStream(imgPath);
            String result = "";
            int fileSize;
            try {
                fileSize = inputStream.available();
            } catch (IOException e) {
                e.printStackTrace();
                callback.onMessage("file.available");
                closeStream(inputStream);
                return "";
            }
            // An empty file is reported as "file.available" and nothing is uploaded.
            if (fileSize == 0) {
                callback.onMessage("file.available");
            } else {
                String url = imgController.getChatImagePath(imgPath, fileSize);
                String token = imgController.getUploadToken();
                LogUtil.debug("QiNiuController file size = " + fileSize);
                // Both a key and an upload token are needed. The stream is then handed to
                // postAsync and is not closed here.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(token)) {
                    result = url;
                    RequestParams params = new RequestParams();
                    params.put("key", url);
                    params.put("token", token);
                    params.put("file", inputStream);
                    controller.postAsync(params, callback);
                } else {
                    callback.onMessage("upload.token");
                }
            }
            // The stream is closed here only when no upload was started.
            if (TextUtils.isEmpty(result))
                closeStream(inputStream);
            return result;
        } catch (FileNotFoundException e) {
            callback.onMessage("file not found");
            LogUtil.warn("image sync error!" + e.getMessage());
            return "";
        }
    }

    /**
     * A failure while closing is swallowed.
     */
    private static void closeStream(FileInputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    JsonResponseHandler createImageCallback(CYZSUploadImage image) {
        return new ImageUploadCallback(this, image);
    }

    void sendImageMessage(CYZSUploadImage image) {
        showLoading();
        int subjectType = getSubjectType();
        // Image messages carry empty text, the current subject and its params, the loader's latest
        // incoming time, and an upload callback of type 3.
        chatController.sendChat(viewUserId, "", image, subjectType, buildSubjectParams(subjectType), chatDataManager.findLastIncomingTime(), createUploadCallback(3));
    }

    /**
     * 收到推送的新消息了
     */
    public void onNewMessage() {
        // Does nothing until the loader exists; otherwise the reload is posted with runOnUiThread.
        if (chatDataManager != null) {
            //增加一条消息，需要重新加载数据
            runOnUiThread(new ReloadMessagesRunnable(MessageBoardActivity.this));
        }
    }

    public void scrollToBottom(long l) {
        try {
            // Always-scroll mode keeps the list pinned to the end as data arrives, and the posted
            // runnable scrolls after layout. If that throws, the list jumps straight to the last
            // row.
            refreshListView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            refreshListView.post(new ScrollToEndRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            refreshListView.getRefreshableView().setSelection(chatDataManager.dataList.size() - 1);
        }
    }

    public static void startChat(Context context, String userId) {
        // Each start method does nothing when userId is empty.
        if (!TextUtils.isEmpty(userId)) {
            Intent it = new Intent(context, MessageBoardActivity.class);
            it.putExtra("view_user_Id", userId);
            context.startActivity(it);
        }
    }

    public static void startChatWithName(Context context, String userId, String userName, int userType) {
        if (!TextUtils.isEmpty(userId)) {
            Intent it = new Intent(context, MessageBoardActivity.class);
            it.putExtra("view_user_Id", userId);
            it.putExtra("view_user_name", userName);
            it.putExtra("view_user_type", userType);
            context.startActivity(it);
        }
    }

    public static void startChatWithSuit(Context context, String userId, String userName, int userType, CYZSSuit suit) {
        if (!TextUtils.isEmpty(userId)) {
            Intent it = new Intent(context, MessageBoardActivity.class);
            it.putExtra("view_user_Id", userId);
            it.putExtra("view_user_name", userName);
            it.putExtra("view_user_type", userType);
            CYZSComment comment = new CYZSComment();
            comment.cyzsSuit = suit;
            it.putExtra("view_user_comment", comment);
            context.startActivity(it);
        }
    }

    public static void startChatWithGoods(Context context, String userId, String userName, int userType, CYZSGoods goods) {
        if (!TextUtils.isEmpty(userId)) {
            Intent it = new Intent(context, MessageBoardActivity.class);
            it.putExtra("view_user_Id", userId);
            it.putExtra("view_user_name", userName);
            it.putExtra("view_user_type", userType);
            CYZSComment comment = new CYZSComment();
            comment.cyzsGoods = goods;
            it.putExtra("view_user_comment", comment);
            context.startActivity(it);
        }
    }

    /**
     * The order is passed with only its id and status filled in.
     */
    public static void startChatWithOrder(Context context, String userId, String userName, int userType, String orderId, int orderStatus) {
        if (!TextUtils.isEmpty(userId)) {
            Intent it = new Intent(context, MessageBoardActivity.class);
            it.putExtra("view_user_Id", userId);
            it.putExtra("view_user_name", userName);
            it.putExtra("view_user_type", userType);
            CYZSComment comment = new CYZSComment();
            comment.cyzsOrder = new CYZSOrder();
            comment.cyzsOrder.orderId = orderId;
            comment.cyzsOrder.status = orderStatus;
            it.putExtra("view_user_comment", comment);
            context.startActivity(it);
        }
    }

    public void setInputText(String info) {
        // Does nothing before addCommentWidget has created the widget.
        if (commentWidget != null) {
            commentWidget.insertSmiley(info);
            // 把评论编辑框弹出
            commentWidget.setPanelMode(true, false);
        }
    }

    public ChatController getChatController() {
        return chatController;
    }

    public String getViewUserId() {
        return viewUserId;
    }

}
