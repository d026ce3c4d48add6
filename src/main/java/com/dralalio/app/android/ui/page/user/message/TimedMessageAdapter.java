package com.dralalio.app.android.ui.page.user.message;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.bean.MessageCenter;

import java.util.List;

/**
 * Rows of one message type's list: the same row as the message centre, by time, without the unread dot.
 */
public class TimedMessageAdapter extends MessageAdapter {

    public TimedMessageAdapter(Context context, List<MessageCenter> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(Object tag, Object object, int position) {
        ViewHolder holder = (ViewHolder) tag;
        holder.bind((MessageCenter) object);
        holder.unreadDot.setVisibility(View.GONE);
    }
}
