/*
 * Adapter for chat conversation rows. bindView looks up a row's child views once and stores them
 * in a ViewHolder set as the view's tag. bindItem casts its tag argument back to that holder and
 * fills it from one CYZSChatGroup each time the row shows an item.
 */
package com.dralalio.app.android.ui.page.chat.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSChatGroup;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

/**
 * Rows of the chat list: avatar, name, last message, time of the last message and the unread count.
 */
public class UserChatListAdapter extends AbstractListAdapter {

    public UserChatListAdapter(Context context, List<CYZSChatGroup> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_chat_list_item;
    }

    @Override
    protected void bindView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.avatar = (CYZSDraweeView) convertView.findViewById(R.id.chat_user_avatar);
        holder.name = (TextView) convertView.findViewById(R.id.chat_user_name);
        holder.message = (TextView) convertView.findViewById(R.id.chat_last_message);
        holder.time = (TextView) convertView.findViewById(R.id.chat_time);
        holder.unread = (TextView) convertView.findViewById(R.id.chat_unread_count);
        convertView.setTag(holder);
    }

    @Override
    protected void bindItem(Object tag, Object object, int position) {
        // The tag must be the holder stored by bindView, or this cast fails.
        ViewHolder holder = (ViewHolder) tag;
        CYZSChatGroup group = (CYZSChatGroup) object;
        ImageLoadUtils.loadImage(group.avatar, holder.avatar);
        holder.name.setText(group.userName);
        holder.message.setText(group.lastMessage);
        // Every field is set on each bind because a row view may show another item later. A time
        // of 0 or below sets empty text rather than leaving the previous item's time.
        holder.time.setText(group.lastMessageTime > 0 ? DateUtils.formatRelativeSpan(group.lastMessageTime) : "");
        holder.unread.setVisibility(group.unreadCount > 0 ? View.VISIBLE : View.GONE);
        // The count text is set even when the badge is hidden for a count of 0.
        holder.unread.setText(String.valueOf(group.unreadCount));
    }

    static class ViewHolder {
        CYZSDraweeView avatar;
        TextView name;
        TextView message;
        TextView time;
        TextView unread;
    }
}
