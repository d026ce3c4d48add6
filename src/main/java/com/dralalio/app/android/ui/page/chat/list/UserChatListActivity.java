/*
 * Chat conversation screen built on BaseListActivity. The accessor owns the conversation list and
 * the adapter renders that same list object, while requestData and loadMoreData hand the accessor
 * callbacks made by the base class for the first page and for later pages. The title bar is
 * inflated into the layout the base class supplies, and getPageUrlPath names the page chatlist.
 */
package com.dralalio.app.android.ui.page.chat.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSChatGroup;
import com.dralalio.app.android.data.ChatGroupDataAccessor;
import com.dralalio.app.android.ui.base.activity.BaseListActivity;
import com.dralalio.app.android.ui.page.chat.detail.MessageBoardActivity;

/**
 * 私信会话列表 (cyzs://chatlist): the users the current user chats with, paged from
 * chat.getUserList through {@link ChatGroupDataAccessor}; a row opens the chat with that user.
 */
public class UserChatListActivity extends BaseListActivity {

    private ChatGroupDataAccessor loader;

    @Override
    protected void initAdapter() {
        // The accessor must exist before the adapter, because the adapter is built on the
        // accessor's own dataList. Whatever the accessor loads into that list is what the adapter
        // shows once notified.
        if (loader == null) {
            loader = new ChatGroupDataAccessor(this);
        }
        if (adapter == null) {
            adapter = new UserChatListAdapter(this, loader.dataList);
        }
    }

    @Override
    protected void onTitleLayoutReady(RelativeLayout layout) {
        View view = layoutInflater.inflate(R.layout.layout_title, layout, false);
        ((TextView) view.findViewById(R.id.title_message)).setText(R.string.chat_list_title);
        layout.addView(view);
    }

    @Override
    protected void requestData() {
        loader.load(createCallback(loader, true));
    }

    @Override
    protected void loadMoreData() {
        loader.loadMore(createCallback(loader));
    }

    /**
     * Positions count the list's header views, so they are taken off before the row is read.
     */
    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with one header view, list position 3 is row 2 of dataList. A header row or any
        // position past the data does nothing.
        int index = position - pullRefreshList.getRefreshableView().getHeaderViewsCount();
        if (index >= 0 && index < loader.dataList.size()) {
            CYZSChatGroup group = loader.dataList.get(index);
            // The unread count is cleared on the local model and the list redrawn before the chat
            // opens, so the badge is already gone when the user comes back.
            group.unreadCount = 0;
            adapter.notifyDataSetChanged();
            MessageBoardActivity.startChat(this, group.userId);
        }
    }

    @Override
    protected String getPageUrlPath() {
        return "chatlist";
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserChatListActivity.class));
    }
}
