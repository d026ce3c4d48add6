/*
 * Keeps the current user in memory and in AppContext. It is fed first from the local database,
 * then from the server. The constructor reads the stored user for AppContext.userId on an io
 * thread and hands it to UserLoadSubscriber on the main thread. refresh posts UserRefreshTask,
 * which sends the request with UserInfoCallback; its success path parses, publishes and saves the
 * user. A user reaches the user field only through publishUser, which queues UserUpdateTask on the
 * main looper.
 */
package com.dralalio.app.android.user;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.db.UserDb;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.utils.LogUtil;

import rx.Observable;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the cached user at construction and refreshes it from the server on request.
 * Results are posted as events.
 */
public class UserInfoLoader {
    /**
     * Bound to the main looper, so refresh tasks and user updates run on the main thread in
     * posting order.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by refresh and cleared by UserInfoCallback. While it is set, further refresh calls do
     * nothing.
     */
    AtomicBoolean updating = new AtomicBoolean();
    /**
     * Written only by UserUpdateTask. It stays null until the first publish has run.
     */
    CYZSUser user;

    public UserInfoLoader() {
        updating.set(false);
        loadCachedUser();
    }

    // Reads the locally stored user for the current user id and publishes it if none is loaded yet
    private void loadCachedUser() {
        Observable.just(AppContext.userId)
                .map(new CachedUserFunc(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UserLoadSubscriber(this));
    }

    public void refresh() {
        if (!updating.get()) {
            updating.set(true);
            handler.post(new UserRefreshTask(this));
        }
    }

    public final void fetchUserInfo() {
        // Neither reads nor sets updating, so only calls made through refresh are deduplicated.
        UserController.getInstance(AppContext.baseContext).getUserInfo(null, 1, 0, new UserInfoCallback(this));
    }

    void handleResponse(JSONObject response) {
        // Parsing also publishes the user. On a JSON error the parsed value is null, and null is
        // what saveUser receives.
        UserDb.saveUser(parseUserJson(response, false));
    }

    /**
     * Returns the parsed user, which the user field only gets later on the main looper, or null
     * when the response has no data.
     */
    private CYZSUser parseUserJson(JSONObject response, boolean isFromLogin) {
        try {
            JSONObject data = response.getJSONObject("data");
            // A session in the data replaces the in-memory one. Without one, the previous session
            // stays in place.
            if (data.has("session")) {
                AppContext.session = data.getString("session");
            } else {
                LogUtil.debug("匿名用户 modifyInfo login has no session json data, origin session = "
                        + (TextUtils.isEmpty(AppContext.session) ? "<empty>" : "<hidden>"));
            }
            // optString yields an empty string when a key is missing, so these fields never become
            // null here.
            AppContext.supportPhone = data.optString("supportPhone");
            AppContext.supportTime = data.optString("supportTime");
            if (isFromLogin) {
                AppContext.isAnonymousUser = 0;
                CYZSUser login = CYZSUser.parseLoginToObject(data);
                // Merges the login data with the user field as it stands now. That field is still
                // null if nothing has been published yet.
                CYZSUser merged = CYZSUser.getUserForModifyAnoy(user, login);
                publishUser(merged);
                return merged;
            } else {
                CYZSUser user = CYZSUser.parseToObject(data);
                publishUser(user);
                return user;
            }
        } catch (JSONException e) {
            EventBus.getDefault().post(new AppEvent(EventType.USER_INFO_UPDATE_ERROR, null));
            LogUtil.error("parseUserJsonResponse：json exception", e);
            return null;
        }
    }

    public CYZSUser getUser() {
        return user;
    }

    void publishUser(CYZSUser user) {
        handler.post(new UserUpdateTask(this, user));
    }
}
