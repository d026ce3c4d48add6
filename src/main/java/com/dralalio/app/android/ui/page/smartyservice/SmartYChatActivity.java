/*
 * Runs a chat screen with an assistant that shows messages in a vertical list, takes text,
 * location and image input, and shows quick-reply option chips. onCreate builds the views in a
 * fixed order, and the first onStart loads the function list and the message history through a
 * shared ChatListLoader, whose dataModel is the one list every adapter refresh copies from. All
 * sends and reply requests pass through a loading flag on that model, so only one request is in
 * flight at a time. Work that must wait for a refresh is queued in pendingCallbacks, and
 * finishRefresh runs one queued step per refresh. Delayed work goes through postCallback, which
 * wraps each step in a Handler post.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.subscriber.ListSubscriber;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.api.SmartServiceApi;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.chat.detail.more.ChatMoreBuyerLay;
import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterItem;
import com.dralalio.app.android.ui.page.smartyservice.adapter.SmartYChatAdapter;
import com.dralalio.app.android.ui.page.smartyservice.animator.ChatItemAnimator;
import com.dralalio.app.android.ui.page.smartyservice.chat.ChatListLoader;
import com.dralalio.app.android.ui.page.smartyservice.model.FunctionsModel;
import com.dralalio.app.android.ui.page.smartyservice.model.Message;
import com.dralalio.app.android.ui.page.smartyservice.model.Option;
import com.dralalio.app.android.ui.page.smartyservice.model.SmartYChatAdapterModel;
import com.dralalio.app.android.ui.page.smartyservice.refreshHeader.SmartYChatPtrFrameLayout;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.app.android.utils.RequestUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSRecyclerView;
import com.dralalio.app.android.widget.ChatSmileyCommentWidget;
import com.dralalio.app.android.widget.FlowLayout;
import com.dralalio.app.android.widget.RectCallback;
import com.dralalio.app.android.widget.ResizeRelativeLayout;
import com.dralalio.app.android.widget.guide.GuideBuilder;
import com.dralalio.app.android.widget.guide.GuideHighlight;
import com.dralalio.app.android.widget.guide.GuideStep;
import com.dralalio.app.android.widget.recycler.CYZSLinearLayoutManager;
import com.dralalio.app.android.widget.smiley.SmileyPicker;
import com.dralalio.common.util.AndroidUtils;
import com.dralalio.common.util.LocationHelper;
import com.dralalio.common.util.ScreenUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SmartYChatActivity extends BaseActivity {

    SmartYChatAdapter chatAdapter;
    ChatSmileyCommentWidget smileyWidget;
    ResizeRelativeLayout resizeLayout;
    RelativeLayout rootLayout;
    CYZSRecyclerView chatListView;
    StartupView startupView;
    RecyclerView chatRecycler;
    private ListSubscriber chatSubscriber;
    /**
     * Holds dataModel, which every method here casts to SmartYChatAdapterModel. It is the source
     * list the adapter is rebuilt from before each notify call.
     */
    ChatListLoader chatDataHolder;
    private RelativeLayout inputLayout;
    /**
     * Pixel height that updateInputHeight applies. At 0 or below, the input layout keeps its
     * current measured height instead.
     */
    int inputHeight;
    private long startTimeMs;
    private RelativeLayout pickerContainer;
    /**
     * Makes the subscriptions in onStart run only on the first start, not each time the activity
     * comes back to the foreground.
     */
    private boolean isStarted;
    rx.Subscription stateSubscription;
    private LocationHelper displayHelper;
    View smileyAnchor;
    private SmartYChatPtrFrameLayout refreshLayout;
    int pageIndex = 0;
    int hiddenVisibility;
    View emptyStateView;

    private View contentView;
    private FlowLayout optionsLayout;
    private View errorView;

    /**
     * Default delay in milliseconds.
     */
    long timeoutMs = 1000;
    private rx.Subscription functionsSubscription;
    private GifImageView loadingGif;
    // Steps that are run one by one, each time a refresh finishes
    private ArrayList<ChatStep> pendingCallbacks = new ArrayList<>();
    rx.Subscription messageSubscription;
    /**
     * Gap in milliseconds between messages revealed by showNextMessage. At 1000, three queued
     * messages appear about one second apart.
     */
    long messageDelayMs = 1000;
    long tipDelayMs = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initRecyclerView and setupRefreshLayout, because the refresh
        // layout registers chatAdapter as a UI handler and needs it to exist already.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smarty_chat);

        chatDataHolder = new ChatListLoader();

        initViews();
        initRecyclerView();
        setupRefreshLayout();
        resizeLayout.setSizeChangedListener(createScrollListener());

        // The startup view is added only while the "first_enter_y_chat" preference is false.
        // getStartupView is lazy, so both calls here return the same instance.
        if (!PrefsUtils.getBoolean("first_enter_y_chat")) {
            rootLayout.addView(getStartupView());
            getStartupView().startAnimation();
        }
        // startTimeMs is read in onDestroy to report how long the screen stayed open.
        EventStats.trackEventWithType("", "", "chatWithAI", "enter", null);
        startTimeMs = System.currentTimeMillis();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The step queued here waits in pendingCallbacks until the first finishRefresh removes and
        // runs it.
        if (!isStarted) {
            subscribeFunctions();
            subscribeMessages();
            pendingCallbacks.add(new ChatIntentStep(this));
            isStarted = true;
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * A photo model from startWithImage takes priority. Only when it is absent is the plain "ext"
     * extra from start used.
     */
    void handleIntent(Intent intent) {
        FilterItem model = (FilterItem) intent.getSerializableExtra("select_photo_model");
        String ext = intent.getStringExtra("detect_image_ext");
        if (model != null) {
            sendImageMessage(model.getLabel(), model.getMinValue(), model.getMaxValue(), ext);
        } else {
            handleExtIntent(intent);
        }
    }

    private void handleExtIntent(Intent intent) {
        // start() puts "ext" only when it is non-empty, so an empty value produces no message here
        // either.
        String ext = intent.getStringExtra("ext");
        if (!TextUtils.isEmpty(ext)) {
            sendImageMessage(null, 0, 0, ext);
        }
    }

    /**
     * The vertical layout manager is set before the adapter. The 50 ms animator durations keep
     * each inserted chat bubble from lagging behind the scroll to the bottom.
     */
    private void initRecyclerView() {
        chatListView = (CYZSRecyclerView) findViewById(R.id.chat_recycler_view);
        setupRecyclerPaging();
        chatAdapter = new SmartYChatAdapter(this, new ArrayList<SmartYChatAdapterModel.BaseModel>());
        chatListView.setAdapter(chatAdapter);
        chatListView.setItemAnimator(new ChatItemAnimator());
        chatListView.getItemAnimator().setAddDuration(50);
        chatListView.getItemAnimator().setRemoveDuration(50);
        chatListView.getItemAnimator().setChangeDuration(50);
        chatAdapter.setMessageListener(new MessageImageClickListener(this));
        chatAdapter.setSuggestListener(new MoreSuggestRemoveListener(this));
        chatAdapter.setRecommendListener(new RecommendImageClickListener(this));
    }

    private void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.root_container);
        resizeLayout = (ResizeRelativeLayout) findViewById(R.id.resize_layout);
        inputLayout = (RelativeLayout) findViewById(R.id.translucent_top_bar);
        refreshLayout = (SmartYChatPtrFrameLayout) findViewById(R.id.ptr_frame);
        smileyAnchor = findViewById(R.id.anim_container);
        contentView = findViewById(R.id.content_layout);
        optionsLayout = (FlowLayout) findViewById(R.id.options_layout);
        // This second list scrolls horizontally and is separate from chatListView, which holds the
        // chat messages.
        chatRecycler = (RecyclerView) findViewById(R.id.horizontal_recycler_view);
        chatRecycler.setLayoutManager(new CYZSLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        emptyStateView = findViewById(R.id.empty_state_layout);
        pickerContainer = (RelativeLayout) findViewById(R.id.root_layout);
        errorView = findViewById(R.id.lay_connection_error);
        loadingGif = (GifImageView) findViewById(R.id.loading_logo_gif);
        RelativeLayout animContainer = (RelativeLayout) findViewById(R.id.anim_container_holder);
        // This needs smileyAnchor and pickerContainer, both looked up above, so it must stay after
        // those findViewById calls.
        initSmileyWidgets(animContainer);

        findViewById(R.id.back_panel).setOnClickListener(new SmartYChatBackListener(this));
        smileyAnchor.setOnClickListener(createSmileyListener());
        findViewById(R.id.action_upwards).setOnClickListener(new SmartYChatShowContentListener(this));
        findViewById(R.id.action_settings).setOnClickListener(new SmartYChatSubscribeListener(this));

        View revealView = findViewById(R.id.reveal_bg);

        // Despite its name, animDuration is used as a pixel width. It sets the view's right margin
        // and the distance passed to animateView.
        int animDuration = (int) (20.126125F * ScreenUtils.dpToPx(55.5F));

        // For example, on a 1080 px wide screen with a width of 600, the right margin is 480 and
        // animateView slides the view 300 px to the left.
        int rightMargin = AppContext.getScreenWidth() - animDuration;
        ((RelativeLayout.LayoutParams) revealView.getLayoutParams()).setMargins(0, 0, rightMargin, 0);
        animateView(revealView, animDuration);
    }

    void animateView(View view, int toXDelta) {
        // Moves the view horizontally from 0 to minus half of toXDelta in absolute pixels, with no
        // vertical movement. The listener receives the full toXDelta and the view once the
        // animation ends.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -toXDelta * 0.5f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(10000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new ViewHideAnimationListener(this, view, toXDelta));
        view.startAnimation(animation);
    }

    private void initSmileyWidgets(RelativeLayout chatLayout) {

        // Only the camera button is left visible on the input widget. The add and expression
        // buttons are hidden, so images are the only attachment offered.
        smileyWidget = new ChatSmileyCommentWidget(this);

        smileyWidget.displayAdd.setVisibility(View.GONE);
        smileyWidget.displayExpression.setVisibility(View.GONE);
        smileyWidget.displayCamera.setVisibility(View.VISIBLE);
        smileyWidget.displayCamera.setOnClickListener(new ImagePickClickListener(this));
        smileyWidget.setExtraView(smileyAnchor);
        smileyWidget.setKeyboardListener(new ChatKeyboardListener(this));

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        chatLayout.addView(smileyWidget, params);

        // The smiley picker and the more panel both start hidden in pickerContainer. The widget
        // toggles them through setSmileyPicker and setPanelView.
        SmileyPicker picker = new SmileyPicker(this);

        RelativeLayout.LayoutParams paramsPicker =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        picker.setVisibility(View.GONE);
        pickerContainer.addView(picker, paramsPicker);
        smileyWidget.setSmileyPicker(picker);

        //添加更多布局
        ChatMoreBuyerLay moreBuyerLay = new ChatMoreBuyerLay(this);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        moreBuyerLay.setVisibility(View.GONE);
        pickerContainer.addView(moreBuyerLay, lp);
        smileyWidget.setPanelView(moreBuyerLay);

        setSmileyListener();
    }

    private void setSmileyListener() {
        smileyWidget.setOnSendClickListener(new ChatSendClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 36 is handled. Only the first image of the
        // returned list goes on to the detect screen.
        if (RESULT_OK == resultCode && 36 == requestCode) {
            List<FilterItem> imageList = (List<FilterItem>) data.getSerializableExtra("image_list_back");
            SmartYDetectImageActivity.start(this, imageList.get(0), false);
        }
    }

    void sendTextMessage(String message, boolean isEnquiryType) {
        sendMessageInternal(message, isEnquiryType, null, 0, 0, null, 0, 0);
    }

    void sendLocationMessage(String fullAddress, boolean isEnquiryType, double lat, double lon) {
        // The coordinates are narrowed from double to float before they reach the shared send
        // path.
        sendMessageInternal(fullAddress, isEnquiryType, null, 0, 0, null, (float) lat, (float) lon);
    }

    private void sendImageMessage(String imageUrl, int width, int height, String imageData) {
        sendMessageInternal(null, false, imageUrl, width, height, imageData, 0, 0);
    }

    /**
     * One entry point for text, location and image sends. Each caller passes zeros or nulls for
     * the fields it does not use.
     */
    private void sendMessageInternal(String message, boolean isEnquiryType, String imageUrl, int width, int height, String imageData, float lat, float lon) {
        // The loading flag is set here before the send task runs, and while it is set every
        // further send or reply request only shows a toast and returns. This method never clears
        // it.
        if (((SmartYChatAdapterModel) chatDataHolder.dataModel).isLoading()) {
            ImageLoadUtils.showToast("小Y正在帮你挑选...");
            return;
        }
        ((SmartYChatAdapterModel) chatDataHolder.dataModel).setLoading(true);
        // A delay of 0 makes postCallback run the send task synchronously on the calling thread.
        postCallback(new ChatSendTask(this, isEnquiryType, message, imageUrl, width, height, imageData, lat, lon), 0);
    }

    /**
     * Uses the same loading guard as sendMessageInternal, so a reply request and a send cannot
     * overlap.
     */
    final void requestChatReply() {
        if (((SmartYChatAdapterModel) chatDataHolder.dataModel).isLoading()) {
            ImageLoadUtils.showToast("小Y正在帮你挑选...");
            return;
        }
        ((SmartYChatAdapterModel) chatDataHolder.dataModel).setLoading(true);
        postCallback(new ChatLoadStep(this), 0);
    }

    private void subscribeFunctions() {
        // The subscription is kept so that onDestroy can cancel it.
        functionsSubscription = SmartServiceApi.getFunctions(FunctionsModel.class)
                .subscribe(new FunctionsCallback(this));
    }

    final void updateInputHeight() {
        // These LinearLayout params take effect when the input layout's parent is a LinearLayout.
        // They fix the height in pixels, while resetInputWeight makes it fill the remaining space
        // instead.
        inputLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, inputHeight > 0 ? inputHeight : inputLayout.getHeight()));
    }

    final void resetInputWeight() {
        // A height of 0 with weight 1 lets the layout take up whatever space its siblings leave.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        inputLayout.setLayoutParams(layoutParams);
    }

    public void scrollToBottom(long delay) {
        try {
            // A delay of 0 or less jumps at once to the last adapter position. Any other value
            // defers the scroll through a runnable posted on the list view. Any exception is
            // printed and not rethrown.
            if (delay <= 0) {
                chatListView.getLayoutManager().scrollToPosition(chatAdapter.getItemCount() - 1);
            } else {
                chatListView.postDelayed(new ChatScrollRunnable(this), delay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RectCallback createScrollListener() {
        return new ChatKeyboardLayoutListener(this);
    }

    private DebouncedClickListener createSmileyListener() {
        return new CloseChatListener(this);
    }

    /**
     * Creates the view once on first use and returns the same instance afterwards, so onCreate can
     * call this twice safely.
     */
    public StartupView getStartupView() {
        if (startupView == null) {
            startupView = new StartupView(this);
            startupView.setListener(new ChatActivityCallback(this));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            startupView.setLayoutParams(params);
        }
        return startupView;
    }

    /**
     * The "ext" extra is omitted for an empty value, which handleExtIntent treats the same as no
     * extra.
     */
    public static void start(Context context, String ext) {
        Intent intent = new Intent(context, SmartYChatActivity.class);
        if (!TextUtils.isEmpty(ext)) {
            intent.putExtra("ext", ext);
        }
        context.startActivity(intent);
    }


    final void subscribeMessages() {
        // Passes true for the initial load, and unsubscribeMessages passes false for loadMore.
        // Both reuse the single observer from getChatSubscriber.
        Object subscriber = obtainSubscriber(true);
        if (subscriber != null) {
            chatDataHolder.load((rx.Observer) subscriber);
        }
    }

    final void unsubscribeMessages() {
        Object subscriber = obtainSubscriber(false);
        if (subscriber != null) {
            chatDataHolder.loadMore((rx.Observer) subscriber);
        }
    }

    private Object obtainSubscriber(boolean isRefresh) {
        return getChatSubscriber(isRefresh);
    }

    private rx.Observer getChatSubscriber(boolean isRefresh) {
        ensureChatSubscriber();
        // The observer is shared between both calls, so its refresh flag is reassigned from the
        // argument before every load.
        chatSubscriber.setRefresh(!isRefresh);
        return chatSubscriber;
    }

    private void ensureChatSubscriber() {
        if (chatSubscriber == null) {
            chatSubscriber = new ChatDataObserver(this, chatDataHolder, chatDataHolder);
        }
    }

    /**
     * Case 1 shows the list, cases 2 and 3 hide it with or without the loading indicator, and case
     * 4 shows the error view. Any other value shows loading and hides the error view but leaves
     * the list's visibility as it was.
     */
    void updateStateView(int state) {

        switch (state) {
            case 1:
                hideLoading();
                errorView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                showLoadingDelayed(true);
                refreshLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case 3:
                hideLoading();
                refreshLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                break;
            case 4:
                // The error view only replaces the list when there is nothing to show
                if (isAdapterEmpty()) {
                    hideLoading();
                    refreshLayout.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                showLoadingDelayed(true);
                errorView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called when a load completes. It swaps the animated logo for the static image, closes the
     * refresh header, then runs at most one queued step.
     */
    final void finishRefresh() {
        showLoadingImage();
        refreshLayout.refreshComplete();
        runNextCallback();
    }

    private void runNextCallback() {
        // Steps run in the order they were added. Each finished refresh removes exactly one, so
        // three queued steps need three refreshes.
        if (pendingCallbacks.size() > 0) {
            pendingCallbacks.remove(0).execute();
        }
    }

    final void showLoadingGif() {
        // If the GIF cannot be decoded, the error is only logged and the current image stays in
        // place.
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.smartychat_loading);
            loadingGif.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            LogUtil.debug(e.getLocalizedMessage());
        }
    }

    final void showLoadingImage() {
        // Builds an android.resource URI from the package name and the drawable's id to show the
        // still frame.
        loadingGif.setImageURI(Uri.parse("android.resource://com.dralalio.app.android/" + R.drawable.smartychat_loading_static));
    }

    /**
     * Rebuilds the adapter from the model list. A negative size redraws everything, and otherwise
     * only the last size rows are redrawn.
     */
    void refreshItemsChanged(int size) {
        chatAdapter.clearItems();
        chatAdapter.addAllItems(((SmartYChatAdapterModel) chatDataHolder.dataModel).findList());
        if (size < 0) {
            chatAdapter.notifyDataSetChanged();
        } else {
            // Adapter positions are model index plus one here. With 10 items and size 3 the range
            // starts at 10 + 1 - 3 = 8 and covers adapter positions 8 to 10.
            chatAdapter.notifyItemRangeChanged(((SmartYChatAdapterModel) chatDataHolder.dataModel).findList().size() + 1 - size, size);
        }
        scrollToBottom(0);
    }


    /**
     * Reveals messages one at a time, taking them from the end of messageList and removing each
     * from that list. When the list is empty, step runs, if given.
     */
    void showNextMessage(List<SmartYChatAdapterModel.BaseModel> messageList, ChatStep step) {
        if (messageList.size() == 0) {
            if (step != null) {
                step.execute();
            }
            return;
        }
        // Taking the last element means a list [a, b, c] is shown as c, then b, then a, each
        // messageDelayMs apart, followed by step.
        SmartYChatAdapterModel.BaseModel model = messageList.remove(messageList.size() - 1);
        if (model instanceof SmartYChatAdapterModel.MessageModel) {
            SmartYChatAdapterModel.MessageModel msgModel = (SmartYChatAdapterModel.MessageModel) model;
            Message message = msgModel.message;
            // A message with options also replaces the option chips before it is added, so the
            // chips always match the latest revealed message that had options.
            if (message.options != null && message.options.size() > 0) {
                showOptions(message);
            }
        }
        ((SmartYChatAdapterModel) chatDataHolder.dataModel).addData(model);
        notifyItemsInserted(1);

        postCallback(new ShowNextMessageStep(this, messageList, step), messageDelayMs);
    }

    void notifyItemsInserted(int size) {
        chatAdapter.clearItems();
        chatAdapter.addAllItems(((SmartYChatAdapterModel) chatDataHolder.dataModel).findList());
        // With the same plus-one offset, if the model holds 5 items after one is added and size is
        // 1, the insert is reported at adapter position 5.
        chatAdapter.notifyItemRangeInserted(((SmartYChatAdapterModel) chatDataHolder.dataModel).findList().size() + 1 - size, size);
        scrollToBottom(0);
    }

    void notifyItemRemoved(int index) {
        // A negative index, such as a "not found" result, leaves the adapter untouched. Otherwise
        // the removal is reported at index + 1 to match the adapter offset.
        if (index >= 0) {
            chatAdapter.clearItems();
            chatAdapter.addAllItems(((SmartYChatAdapterModel) chatDataHolder.dataModel).findList());
            chatAdapter.notifyItemRemoved(index + 1);
        }
    }

    /**
     * A null step is ignored. A positive delay posts the step on a new Handler for the current
     * thread's looper, and any other value runs it at once before this method returns.
     */
    void postCallback(ChatStep run, long delay) {
        if (run == null) {
            return;
        }
        if (delay > 0) {
            new Handler().postDelayed(new CallbackRunnable(this, run), delay);
        } else {
            run.execute();
        }
    }

    private void setupRefreshLayout() {
        refreshLayout.setResistance(1.7F);
        refreshLayout.setRatioOfHeaderHeightToRefresh(0.7F);
        refreshLayout.setOffsetToKeepHeaderWhileLoading(ScreenUtils.dpToPx(96));
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, a refresh starts when the user releases the header, not while
        // it is being pulled.
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        // chatAdapter receives the header's UI callbacks, so initRecyclerView must already have
        // created it.
        refreshLayout.addPtrUIHandler(chatAdapter);

        refreshLayout.setPtrHandler(new ChatPtrHandler(this));
    }

    private void setupRecyclerPaging() {
        chatListView.createLinearLayoutManager(LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Replaces all option chips with one rounded TextView per option, 30 dp high with 15 dp of
     * horizontal padding. Each chip's click listener carries its own Option.
     */
    private void showOptions(Message message) {
        hideContentView();
        optionsLayout.removeAllViews();
        for (Option option : message.options) {
            TextView textView = new TextView(this);
            textView.setText(option.option);
            textView.setPadding(ScreenUtils.dpToPx(10 + 5), 0, ScreenUtils.dpToPx(10 + 5), 0);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.text_color_primary));
            textView.setTextSize(14);
            AndroidUtils.setBackgroundResourceCompat(textView, R.drawable.shape_circle_bg_ddd1d1);
            textView.setLayoutParams(new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(30)));
            optionsLayout.addView(textView);
            textView.setOnClickListener(new OptionClickListener(this, option));
        }
    }

    final void showContentView() {
        // The empty-state view takes the value of hiddenVisibility. Unless that field is assigned,
        // it stays 0, which equals View.VISIBLE.
        emptyStateView.setVisibility(hiddenVisibility);
        contentView.setVisibility(View.GONE);
    }

    private void hideContentView() {
        emptyStateView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    final void showCameraTip() {
        // The flag is saved before the guide is built, so the tip shows at most once even if this
        // method is called again.
        if (!AppSettings.getInstance().getBooleanWithDefault("key_smart_y_chat_camera_tip", false)) {
            AppSettings.getInstance().putBoolean("key_smart_y_chat_camera_tip", true);
        } else {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(smileyWidget.displayCamera).setAlpha(0).setHighlightStyle(0).setHighlightCorner(ScreenUtils.dpToPx(5)).setHighlightPadding(new Rect(ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5))).setOverlayTarget(false).setOutsideTouchable(false);
        builder.setVisibilityListener(new GuideNoopCallback(this));
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.guide_camera);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPx(245.0f / 2), ScreenUtils.dpToPx(169.0f / 2)));
        builder.addHighlight(new GuideHighlight(imageView, 2, 32, 40, 0));
        final GuideStep guideStep = builder.create();
        guideStep.setCheckLocation(false);
        guideStep.setCallback(new GuideClickListener(this, guideStep));
        // Both delays count from this call, so the guide appears after 100 ms and is dismissed at
        // 2000 ms, which leaves it on screen for about 1.9 seconds.
        postCallback(new ShowGuideStep(this, guideStep), 100);
        postCallback(new DismissGuideStep(this, guideStep), 2000);
    }

    final boolean isAdapterEmpty() {
        // The null check covers calls made before initRecyclerView has created the adapter. The
        // state view then treats the list as empty.
        return chatAdapter == null || chatAdapter.isDataEmpty();
    }

    @Override
    protected void onDestroy() {
        // Cancels the three subscriptions kept in fields, then reports the time since onCreate in
        // milliseconds as a string under "duration".
        RequestUtils.cancelRequest(functionsSubscription);
        RequestUtils.cancelRequest(messageSubscription);
        RequestUtils.cancelRequest(stateSubscription);
        Map map = new HashMap();
        map.put("duration", "" + (System.currentTimeMillis() - startTimeMs));
        EventStats.trackEventWithType("", "", "chatWithAI", "leave", map);
        super.onDestroy();
    }

    /**
     * Created on first use and reused for the life of the activity.
     */
    public LocationHelper getLocationHelper() {
        if (displayHelper == null) {
            displayHelper = new LocationHelper();
        }
        return displayHelper;
    }

    /**
     * Puts the two extras that handleIntent reads first. The detect result goes under the same key
     * handleIntent passes on as image data.
     */
    public static void startWithImage(BaseActivity activity, FilterItem model, String detectResult) {
        Intent intent = new Intent(activity, SmartYChatActivity.class);
        intent.putExtra("select_photo_model", model);
        intent.putExtra("detect_image_ext", detectResult);
        activity.startActivity(intent);
    }

}
