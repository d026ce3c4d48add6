package com.dralalio.app.android.service;

import android.content.Context;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSNotice;
import com.dralalio.app.android.controller.CartController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.NotifyController;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.db.NoticeDb;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.BroadcastSender;

import org.json.JSONObject;

/**
 * Keeps the signed-in user's cart count and unread notices in step with the server: refreshes
 * them after a login or a push, and marks notices read locally and on the server.
 */
public class CartService {

    private static CartService instance;

    final Context context;
    /** False while no user is signed in; refreshes are skipped then. */
    private boolean enabled = true;

    private CartService(Context context) {
        this.context = context;
    }

    public static synchronized CartService getInstance(AppContext app) {
        if (instance == null) {
            instance = new CartService(app.getApplication());
        }
        return instance;
    }

    /**
     * Turned on when a user signs in (and refreshes at once), off on logout (the cart count is
     * cleared).
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            refresh(false);
        } else {
            AppContext.userCartCount = 0;
        }
    }

    /**
     * Reloads the cart count (cart.getCount) and the unread notices (user.getUnreadNotify).
     *
     * @param pushMode true opens the newest unread notice, false shows it as a notification
     */
    public void refresh(boolean pushMode) {
        if (!enabled) {
            return;
        }
        CartController.getInstance(context).getCartCount(new CartCountHandler());
        UserController.getInstance(context).getUnreadNotify(new UnreadNoticeHandler(this, pushMode));
    }

    /**
     * Marks every notice of the user read, here and on the server (user.resetNotify).
     */
    public void refresh() {
        NoticeDb.markAllRead();
        UserController.getInstance(context).resetNotify(new ClearUnreadCallback(this));
    }

    /**
     * A push said the server holds {@code unreadCount} unread notices: fetch them.
     */
    public void updateUnreadCount(int unreadCount, boolean pushMode) {
        if (unreadCount > 0 && enabled) {
            UserController.getInstance(context).getUnreadNotify(new UnreadNoticeHandler(this, pushMode));
        }
    }

    /**
     * Marks one notice read on the server (notify.read).
     */
    public void markNoticeRead(String noticeId) {
        NotifyController.getInstance(context).readNotice(noticeId, new ClearUnreadRetryCallback(this));
    }

    /**
     * A pushed notice was opened: mark it read in the local store, then find the message-center
     * entry with the same link and mark that read on the server.
     */
    public void updateNoticeRead(BaseActivity activity, CYZSNotice notice) {
        NoticeDb.markUnread(notice.noticeId);
        if (notice.link != null) {
            NotifyController.getInstance(context).getNoticeListByRead(0, CYZSNotice.TYPE_UNREAD,
                    new MessageLinkCallback(this, notice.link, activity));
        }
    }

    /** Stores the cart count the server returns. */
    static class CartCountHandler extends JsonResponseHandler {

        @Override
        public void onSuccess(JSONObject response) {
            JSONObject data = response == null ? null : response.optJSONObject("data");
            if (data != null) {
                AppContext.userCartCount = data.optInt("count");
                BroadcastSender.sendUpdateUserDataBroadcast();
            }
        }

        /** A failed refresh keeps the last count. */
        @Override
        public void onFailure(Throwable throwable, String errorCode) {
        }
    }
}
