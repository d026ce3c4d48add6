/*
 * Pull-to-refresh list of message-center notices of one type, given by the message_type extra (1
 * when absent). The type sets the title and the query text, and MessageCenterPageLoader uses it
 * for loading. The loader's dataList is the same list the TimedMessageAdapter shows. Loads,
 * load-more and refresh each pass a MessageCommonListCallback to the loader, and onMessagesLoaded
 * hands a page to the base's onDataLoaded.
 */
package com.dralalio.app.android.ui.page.user.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.MessageCenter;
import com.dralalio.app.android.data.MessageCenterPageLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.common.util.AndroidUtils;

import java.util.List;

public class MessageCommonListActivity extends BaseListActivity {
    /**
     * Stays 0 when there is no intent; otherwise it is the extra, or 1 when the extra is missing.
     */
    private int messageType;
    private MessageCenterPageLoader loader;
    /**
     * The very list object the loader fills, so onItemClick indexes exactly what the adapter
     * displays.
     */
    private List<MessageCenter> messages;
    /**
     * Set in onTitleLayoutReady; while it is null, onCreate skips setting the title.
     */
    private TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The type is read before super.onCreate, so any setup that runs inside that call already
        // sees it.
        if (getIntent() != null) {
            messageType = getIntent().getIntExtra("message_type", 1);
        }

        super.onCreate(savedInstanceState);
        pullRefreshList.getRefreshableView().setDivider(null);

        // Types 2 to 7 each set their own title, for example 4 shows message_label_collocation; 1
        // or any other value leaves the layout's title text unchanged.
        if (titleText != null) {
            switch (messageType) {
                case 2: {
                    titleText.setText(R.string.message_label_fitter_life);
                    break;
                }
                case 3: {
                    titleText.setText(R.string.message_label_reminder);
                    break;
                }
                case 4: {
                    titleText.setText(R.string.message_label_collocation);
                    break;
                }
                case 5: {
                    titleText.setText(R.string.message_label_seller_notification);
                    break;
                }
                case 6: {
                    titleText.setText(R.string.message_label_visitor);
                    break;
                }
                case 7: {
                    titleText.setText(R.string.message_label_favour);
                    break;
                }
            }
        }

        // Type 3, for example, gives the query text type=3.
        queryParams = "type=" + messageType;
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    /**
     * The count passed by the base class is ignored on this page.
     */
    @Override
    protected void postStatus(int count) {

    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    protected void initAdapter() {
        // Created only on the first call, so later calls keep the same loader and the pages it
        // already holds.
        if (loader == null) {
            loader = new MessageCenterPageLoader(this, messageType, 0);
        }

        // The adapter gets the loader's dataList itself, not a copy, so whatever the loader puts
        // there is what the list shows.
        if (adapter == null) {
            messages = loader.dataList;
            adapter = new TimedMessageAdapter(this, messages);
        }
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout layoutRl) {
        // Inflated with a null parent, so the layout params of the XML root are not applied; if
        // inflation yields null, nothing is added.
        View bottomView = layoutInflater.inflate(R.layout.layout_bottom_chat_list, null);
        if (bottomView != null) {
            View contentView = bottomView.findViewById(R.id.bottom_content);
            AndroidUtils.setBackgroundResourceCompat(contentView, R.drawable.bottom_dotted_line);
            TextView textView = (TextView) bottomView.findViewById(R.id.label);
            textView.setText(R.string.bottom_line_unread_message);
            emptyLayout.addView(bottomView);
        }
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header rows, so they are shifted down. With 1 header, position 3
        // becomes message 2, and taps on headers or past the end do nothing.
        int headerCount = pullRefreshList.getRefreshableView().getHeaderViewsCount();
        if (position >= headerCount) {
            position = position - headerCount;
            if (position < messages.size()) {
                MessageCenter center = messages.get(position);
                if (center != null) {
                    DeepLinkRouter.openUri(center.link, this, true);
                }
            }
        }
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();

        // After the base refresh, an empty list sets view state 2 and starts a new first load.
        if (messages.isEmpty()) {
            setViewState(2);
            requestData();
        }
    }

    @Override
    protected void requestData() {
        // Only this first load passes true to the callback; loadMoreData and refresh pass false.
        loader.load(createCallback(true));
    }

    @Override
    protected void loadMoreData() {
        loader.loadMore(createCallback(false));
    }

    @Override
    public void refresh() {
        loader.refresh(createCallback(false));
    }

    private ResultCallback<MessageCenter> createCallback(boolean loading) {
        return new MessageCommonListCallback(this, loading);
    }

    /**
     * A page of notices arrived: shown through the list base like any other page.
     */
    void onMessagesLoaded(DataMessage<MessageCenter> message, boolean autoLoad) {
        onDataLoaded(message, loader, null, autoLoad);
    }

    public static void start(Context context, int messageType) {
        Intent intent = new Intent();
        intent.setClass(context, MessageCommonListActivity.class);
        intent.putExtra("message_type", messageType);
        context.startActivity(intent);
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout layout) {
        View view = layoutInflater.inflate(R.layout.layout_title, null);
        // The title row fills the width and is as tall as nav_btn_height, whose float pixel value
        // is cut to an int.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (resources.getDimension(R.dimen.nav_btn_height)));
        if (view != null) {
            titleText = (TextView) view.findViewById(R.id.title_message);
            layout.addView(view, params);
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "notifylist";
    }
}
