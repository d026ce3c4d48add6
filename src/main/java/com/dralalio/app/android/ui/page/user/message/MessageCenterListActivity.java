package com.dralalio.app.android.ui.page.user.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.MessageCenter;
import com.dralalio.app.android.controller.ChatController;
import com.dralalio.app.android.controller.NotifyController;
import com.dralalio.app.android.data.MessageCenterPageLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.service.CartService;
import com.dralalio.app.android.service.NotificationChecker;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

public class MessageCenterListActivity extends BaseListActivity {
    private MessageCenterPageLoader loader;
    List<MessageCenter> messages;
    TextView firstCountText;
    TextView secondCountText;
    TextView thirdCountText;
    TextView fourthCountText;
    TextView fifthCountText;
    TextView sixthCountText;
    TextView seventhCountText;
    int firstUnread;
    int secondUnread;
    int thirdUnread;
    int fourthUnread;
    int fifthUnread;
    int sixthUnread;
    View clearAllView;
    private NotifyController notifyController;
    private View contactSellerView;
    private View sellerView;
    private View feedbackView;
    private TextView chatLabelText;
    CYZSDraweeView chatAvatarView;
    View noticeHeaderView;
    int unreadChatCount = -1;
    String unreadChatAvatar = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifyController = NotifyController.getInstance(this);
        pullRefreshList.getRefreshableView().setDivider(null);
        queryParams = "type=1";
    }

    @Override
    public void onResume() {
        super.onResume();
        updateChatEntry();
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    protected void postStatus(int count) {

    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void initAdapter() {
        if (loader == null) {
            loader = new MessageCenterPageLoader(this, 1, 0);
        }

        if (adapter == null) {
            messages = loader.dataList;
            adapter = new MessageAdapter(this, messages);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int headerCount = pullRefreshList.getRefreshableView().getHeaderViewsCount();
        if (position >= headerCount) {
            position = position - headerCount;
            if (position < messages.size()) {
                MessageCenter center = messages.get(position);
                if (center != null) {
                    if (!center.isRead) {
                        AppContext.unreadNewsCount -= 1;
                        AppContext.unReadNotificationCount -= 1;
                        center.isRead = true;
                        if (!AppContext.hasNewFeedback) {
                            Uri uri = Uri.parse(center.link);
                            if ("cyzs".equals(uri.getScheme()) && "feedback".equals(uri.getHost())) {
                                AppContext.hasNewFeedback = true;
                            }
                        }
                        CartService.getInstance(AppContext.instance).markNoticeRead(center.noticeId);
                        view.findViewById(R.id.isreadty).setVisibility(View.GONE);
                        updateClearAllView();
                    }
                    DeepLinkRouter.openUri(center.link, this, true);
                }
            }
        }
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();

        if (messages.isEmpty()) {
            setViewState(2);
            requestData();
        } else {
            updateClearAllView();
        }
    }

    private boolean hasUnread() {
        if (firstUnread > 0 || secondUnread > 0 || thirdUnread > 0 || unreadChatCount > 0) {
            return true;
        }

        if (messages != null && !messages.isEmpty()) {
            for (MessageCenter message : messages) {
                if (!message.isRead) {
                    return true;
                }
            }
        }

        return false;
    }

    final void updateClearAllView() {
        if (hasUnread()) {
            clearAllView.setVisibility(View.VISIBLE);
            clearAllView.setOnClickListener(new ClearAllClickListener(this));
        } else {
            clearAllView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows each header entry's unread count, hidden at zero.
     */
    final void showCounts() {
        showCount(firstCountText, firstUnread);
        showCount(secondCountText, secondUnread);
        showCount(thirdCountText, thirdUnread);
        showCount(fifthCountText, fifthUnread);
        showCount(sixthCountText, sixthUnread);
        updateClearAllView();
    }

    private void showCount(TextView countText, int count) {
        if (countText == null) {
            return;
        }
        countText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        countText.setText(count > 99 ? getString(R.string.default_unread_count) : String.valueOf(count));
    }

    /**
     * After "clear all": no unread count is left and every notice shows as read.
     */
    final void clearCounts() {
        firstUnread = 0;
        secondUnread = 0;
        thirdUnread = 0;
        fifthUnread = 0;
        sixthUnread = 0;
        unreadChatCount = 0;
        for (MessageCenter message : messages) {
            message.isRead = true;
        }
        adapter.notifyDataSetChanged();
        showCounts();
        updateChatEntry();
    }

    final void clearAllUnread() {
        AppContext.unreadNewsCount -= AppContext.unReadNotificationCount;
        AppContext.unReadNotificationCount = 0;

        ChatController.getInstance(AppContext.baseContext).setChatRead(new ClearUnreadCallback(this));
    }

    @Override
    protected void onListReady(ListView listView) {
        updateNoticeHeader();
        pullRefreshList.setBackgroundColor(0xfff5f5f5);
        View headerView = layoutInflater.inflate(R.layout.layout_header_message_list, null);
        firstCountText = (TextView) headerView.findViewById(R.id.first_count);
        secondCountText = (TextView) headerView.findViewById(R.id.second_count);
        thirdCountText = (TextView) headerView.findViewById(R.id.third_count);
        fourthCountText = (TextView) headerView.findViewById(R.id.fourth_count);
        fifthCountText = (TextView) headerView.findViewById(R.id.fifth_count);
        sixthCountText = (TextView) headerView.findViewById(R.id.sixth_count);
        seventhCountText = (TextView) headerView.findViewById(R.id.seventh_count);
        sellerView = headerView.findViewById(R.id.seller);
        contactSellerView = headerView.findViewById(R.id.contact_seller);
        feedbackView = headerView.findViewById(R.id.feedback);
        chatLabelText = (TextView) headerView.findViewById(R.id.chat_label);
        chatAvatarView = (CYZSDraweeView) headerView.findViewById(R.id.chat_avatar);
        headerView.findViewById(R.id.collocation_layout).setOnClickListener(new FirstCountClickListener(this));
        headerView.findViewById(R.id.reminder).setOnClickListener(new SecondCountClickListener(this));
        headerView.findViewById(R.id.fitter_life).setOnClickListener(new ThirdCountClickListener(this));
        headerView.findViewById(R.id.chat).setOnClickListener(new ContactSellerClickListener(this));
        sellerView.setOnClickListener(new FifthCountClickListener(this));
        contactSellerView.setOnClickListener(new FourthCountClickListener(this));
        feedbackView.setOnClickListener(new SixthCountClickListener(this));

        if (AppContext.user != null && AppContext.user.userType == 16) {
            contactSellerView.setVisibility(View.VISIBLE);
            sellerView.setVisibility(View.VISIBLE);
            feedbackView.setVisibility(View.VISIBLE);
        } else {
            contactSellerView.setVisibility(View.GONE);
            sellerView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.GONE);
        }

        listView.addHeaderView(headerView);
    }

    @Override
    protected void requestData() {
        loader.load(createCallback(true));
        loadUnreadCount();
    }

    private void loadUnreadCount() {
        notifyController.getMessageUnreadCount(new UnreadCountHandler(this));
    }

    private void updateChatEntry() {
        unreadChatAvatar = AppContext.unReadChatAvatar;
        unreadChatCount = AppContext.unReadChatCount;
        chatLabelText.setText(AppContext.user != null && AppContext.user.userType == 16 ?
                getResources().getString(R.string.buyer_chat_label) : getResources().getString(R.string.normal_chat_label));

        if (AppContext.unReadChatCount > 0 && !TextUtils.isEmpty(AppContext.unReadChatAvatar)) {
            fourthCountText.setVisibility(View.VISIBLE);
            chatAvatarView.setVisibility(View.VISIBLE);
            fourthCountText.setText(AppContext.unReadChatCount > 99 ? getString(R.string.default_unread_count) : String.valueOf(AppContext.unReadChatCount));
            ImageLoadUtils.loadImage(AppContext.unReadChatAvatar, chatAvatarView);
        } else {
            fourthCountText.setVisibility(View.GONE);
            chatAvatarView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void loadMoreData() {
        loader.loadMore(createCallback(false));
    }

    @Override
    public void refresh() {
        loader.refresh(createCallback(false));
        loadUnreadCount();
    }

    private ResultCallback<MessageCenter> createCallback(boolean loading) {
        return new MessageListCallback(this, loading);
    }

    /**
     * A page of notices arrived: shown through the list base like any other page.
     */
    void onMessagesLoaded(DataMessage<MessageCenter> message, boolean autoLoad) {
        onDataLoaded(message, loader, null, autoLoad);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MessageCenterListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout layout) {
        View view = layoutInflater.inflate(R.layout.layout_chat_message_top, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (resources.getDimension(R.dimen.nav_btn_height)));
        if (view != null) {
            clearAllView = view.findViewById(R.id.clear_all);
            layout.addView(view, params);
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "notifylist";
    }

    final void updateNoticeHeader() {
        boolean isOpen = NotificationChecker.AppSettingsNavigator.isNotificationEnabled(this);
        String showMsg = AppSettings.getInstance().getStringWithDefault("showNotificationMsg", "");
        if (!isOpen && !showMsg.equals(AppContext.userId)) {
            if (noticeHeaderView == null) {
                noticeHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_notification_header, null, false);
                View closeButton = noticeHeaderView.findViewById(R.id.send_close);
                noticeHeaderView.findViewById(R.id.phone_call).setOnClickListener(new ServiceEntryClickListener(this));
                closeButton.setOnClickListener(new NotificationHeaderClickListener(this));
                pullRefreshList.getRefreshableView().addHeaderView(noticeHeaderView);
            }
        } else {
            if (noticeHeaderView != null) {
                pullRefreshList.getRefreshableView().removeHeaderView(noticeHeaderView);
            }
        }
    }
}
