/*
 * Binds MessageCenter notices to item_message_center rows through AbstractListAdapter: bindView
 * looks up the row's views and stores them as a ViewHolder tag, and bindItem receives a tag and an
 * item, casts both and fills the row. ViewHolder.bind is shared with TimedMessageAdapter, which
 * only changes how the unread dot is set.
 */
package com.dralalio.app.android.ui.page.user.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.MessageCenter;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

import java.util.List;

/**
 * Rows of the message centre: sender avatar, title, text, time and a dot while the notice is unread.
 */
public class MessageAdapter extends AbstractListAdapter {

    public MessageAdapter(Context context, List<MessageCenter> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_message_center;
    }

    @Override
    protected void bindView(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.avatar = (CYZSDraweeView) convertView.findViewById(R.id.message_avatar);
        holder.title = (TextView) convertView.findViewById(R.id.message_title);
        holder.content = (TextView) convertView.findViewById(R.id.message_content);
        holder.time = (TextView) convertView.findViewById(R.id.message_time);
        holder.unreadDot = convertView.findViewById(R.id.isreadty);
        convertView.setTag(holder);
    }

    @Override
    protected void bindItem(Object tag, Object object, int position) {
        ViewHolder holder = (ViewHolder) tag;
        // Items must be MessageCenter, or this cast throws ClassCastException.
        MessageCenter message = (MessageCenter) object;
        holder.bind(message);
        // GONE rather than INVISIBLE, so a read row's dot takes no space.
        holder.unreadDot.setVisibility(message.isRead ? View.GONE : View.VISIBLE);
    }

    static class ViewHolder {
        CYZSDraweeView avatar;
        TextView title;
        TextView content;
        TextView time;
        View unreadDot;

        void bind(MessageCenter message) {
            // A null or empty avatar url hides the image view.
            avatar.setVisibility(TextUtils.isEmpty(message.avatar) ? View.GONE : View.VISIBLE);
            ImageLoadUtils.loadImage(message.avatar, avatar);
            // Falls back to the sender's username when the title is null or empty.
            title.setText(TextUtils.isEmpty(message.title) ? message.username : message.title);
            content.setText(message.content);
            // A createTime of 0 or below shows an empty time rather than a formatted span.
            time.setText(message.createTime > 0 ? DateUtils.formatRelativeSpan(message.createTime) : "");
        }
    }
}
