/*
 * Deletes a reply as soon as its swipe menu item is pressed, sending the reply's thread id and
 * reply id to the server.
 */
package com.dralalio.app.android.ui.page.user.forum;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.OnMenuItemClickListener;
import com.dralalio.app.android.bean.CYZSReply;

class ReplySwipeMenuListener implements OnMenuItemClickListener {

    final ReplyListAdapter adapter;

    ReplySwipeMenuListener(ReplyListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        CYZSReply reply = (CYZSReply) adapter.getItem(position);
        switch (index) {
            case 0:
                if (reply != null) {
                    // The swiped position is passed into the callback, which removes that index on
                    // success.
                    adapter.forumController.deleteReply(reply.thread.threadId,
                            reply.replyId, new ReplyDeleteCallback(this, position));
                }
                break;
        }
    }
}
