/*
 * Builds the form parameters for each "user." server method and hands them to the base
 * controller's post helpers: postDefault for most, postShopping or postShoppingAsync for a few,
 * and postUnauthenticated when asked. Replies go to the caller's handler. Several calls read
 * shared session state from AppContext: register, registerByPhone, login and initByAccessToken add
 * the current id and session when the user is anonymous and has an id. uploadAvatars also writes
 * the user to UserDb and, when offline, queues the avatar paths in UnSyncSuitDb.
 * UserProfileCallback queues the same paths when an upload fails.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.db.UnSyncSuitDb;
import com.dralalio.app.android.db.UserDb;
import com.dralalio.app.android.utils.DeviceUuidUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.common.util.StringUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * 用户模块
 */
public class UserController extends BaseController {
    private UserController(Context context) {
        super(context);
    }

    private static UserController instance = null;

    /**
     * Creates the instance on the first call, without locking, and returns that one afterwards;
     * context arguments on later calls are ignored, so the first Context is the one kept.
     */
    public static UserController getInstance(Context context) {
        if (instance == null) {
            instance = new UserController(context);
        }
        return instance;
    }

    /**
     * Joined with each method name to form the server method, e.g. "user." + "login" gives
     * "user.login".
     */
    private static String methodPrefix = "user.";

    /**
     * Plain registration: isAutoRegister goes as "0".
     */
    public void register(CYZSUser user, JsonResponseHandler callback) {
        register(user, false, callback);
    }

    /**
     * 注册
     */
    public void register(CYZSUser user, boolean isAutoRegister, JsonResponseHandler callback) {
        // The debug line includes the user object's string form as well as the flag.
        LogUtil.debug("用户注册 UserController register" +
                " isAutoRegister = " + isAutoRegister + ", user = " + user);
        // Starts from the user's own register fields, then adds client, channel and device details
        // from AppContext.
        RequestParams params = user.buildRegisterParams();
        params.put("isAutoRegister", isAutoRegister ? "1" : "0");
        params.put("channel", AppContext.channel);
        params.put("clientVersion", AppContext.version);
        params.put("openUDID", AppContext.getDeviceUdId());
        params.put("imei", AppContext.imei);
        params.put("wifiMac", AppContext.macAddress);
        params.put("from", AppContext.nForm);
        // Only an anonymous user with a known id adds its id and session; a signed-in user, or one
        // with an empty id, sends neither.
        if(AppContext.isAnoymouseUser() && !TextUtils.isEmpty(AppContext.userId)) {
            params.put("userId", AppContext.userId);
            params.put("session", AppContext.session);
        }

        postDefault(methodPrefix + "register", params, callback);
    }

    /**
     * Registers (or signs in) by phone number and SMS code as "user.register". The password may be
     * null; an anonymous user's id and session go along so the server can merge its data.
     */
    public void registerByPhone(String nickName, String phoneNumber, String password, String validateCode, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        params.put("username", nickName);
        params.put("phoneNumber", phoneNumber);
        // A null password leaves the key out; every other field is put unconditionally.
        if (password != null) {
            params.put("password", password);
        }
        params.put("validateCode", validateCode);
        params.put("isAutoRegister", "0");
        params.put("channel", AppContext.channel);
        params.put("clientVersion", AppContext.version);
        params.put("openUDID", AppContext.getDeviceUdId());
        params.put("imei", AppContext.imei);
        params.put("wifiMac", AppContext.macAddress);
        params.put("from", AppContext.nForm);
        if(AppContext.isAnoymouseUser() && !TextUtils.isEmpty(AppContext.userId)) {
            params.put("userId", AppContext.userId);
            params.put("session", AppContext.session);
        }
        postDefault(methodPrefix + "register", params, callback);
    }

    public void login(String loginId, String password, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        params.put("loginId", loginId);
        params.put("password", password);
        // Same anonymous-user rule as register: its id and session go along with the credentials.
        if(AppContext.isAnoymouseUser() && !TextUtils.isEmpty(AppContext.userId)) {
            params.put("userId", AppContext.userId);
            params.put("session", AppContext.session);
        }
        postDefault(methodPrefix + "login", params, callback);
    }

    public void getUserInfo(String viewUserId, int isEdit, int fromPageId, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        // An empty or null viewUserId sends no viewUserId key; isEdit and fromPageId always go as
        // decimal strings.
        if (!TextUtils.isEmpty(viewUserId)) {
            params.put("viewUserId", viewUserId);
        }
        params.put("isEdit", String.valueOf(isEdit));
        params.put("fromPageId", String.valueOf(fromPageId));
        postDefault(methodPrefix + "getUserInfo", params, callback);
    }

    public void getUnreadNotify(JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        postDefault(methodPrefix + "getUnreadNotify", params, callback);
    }

    //重置用户未读通知
    public void resetNotify(JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        postDefault(methodPrefix + "resetNotify", params, callback);
    }
    //修改用户信息：昵称，性别，生日，签名，个人主页，头像及背景上传（location 不提交）
    public void modifyInfo(String nickName, String sex, String birthDay, String signature, String location, String homePage, InputStream userAvatar, InputStream background, JsonResponseHandler callback) {
        // Each stream is added only when non-null, under userAvatar or userAvatarBackground.
        // uploadAvatars relies on this by passing null for every text field and only the file
        // streams.
        RequestParams params = new RequestParams();
        params.put("fields[userNickname]", nickName);
        params.put("fields[userSex]", sex);
        params.put("fields[userBirth]", birthDay);
        params.put("fields[userSignature]", signature);
        params.put("fields[homepage]", homePage);
        if (userAvatar != null) {
            params.put("userAvatar", userAvatar);
        }

        if (background != null) {
            params.put("userAvatarBackground", background);
        }

        postDefault(methodPrefix + "modifyInfo", params, callback);
    }

    public void modifyUserInfo(CYZSUser user, InputStream userAvatar, InputStream background, JsonResponseHandler callback) {
        // Unlike modifyInfo, this sends location, qq, job, weixin, style, height and weight too,
        // with the numeric fields turned into strings; both post to the same user.modifyInfo
        // method.
        RequestParams params = new RequestParams();
        params.put("fields[userNickname]", user.userNickName);
        params.put("fields[userSignature]", user.userSignature);
        params.put("fields[location]", user.location);
        params.put("fields[homepage]", user.homePage);
        params.put("fields[qq]", user.qq);
        params.put("fields[job]", user.job);
        params.put("fields[weixin]", user.weixin);
        params.put("fields[style]", user.style);
        params.put("fields[height]", String.valueOf(user.height));
        params.put("fields[weight]", String.valueOf(user.weight));
        params.put("fields[userSex]", String.valueOf(user.userSex));
        params.put("fields[userBirth]", String.valueOf(user.userBirthday));

        if (userAvatar != null) {
            params.put("userAvatar", userAvatar);
        }

        if (background != null) {
            params.put("userAvatarBackground", background);
        }

        postDefault(methodPrefix + "modifyInfo", params, callback);
    }

    /**
     * 修改并保存用户昵称
     *
     * @param nickName 待修改目标昵称
     */
    public void modifyNickname(String nickName, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        // Only the nickname field is put, so the request carries no other profile fields.
        params.put("fields[userNickname]", nickName);
        postDefault(methodPrefix + "modifyInfo", params, callback);
    }

    /**
     * 修改密码接口
     */
    public void changePassword(String old_password, String new_password, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        params.put("oldUserPassword", old_password);
        params.put("newUserPassword", new_password);

        // An empty new password sends nothing and the callback is never called; the old password
        // is not checked here.
        if (!new_password.equals("")) {
            postDefault(methodPrefix + "changeUserPassword", params, callback);
        }
    }


    public void init(JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        // RequestManager.logoutOnError treats result 5 from a method containing "user.init" as a
        // reason to log out.
        params.put("clientVersion", AppContext.version);
        params.put("deviceModel", AppContext.getDeviceModel());
        postDefault(methodPrefix + "init", params, callback);
    }

    public void uploadAvatars(Context context, String avatarsUrl, String avatarsBgUrl, JsonResponseHandler callback) {
        // A null path leaves the stored URL unchanged; with no current user, neither URL is set.
        if (avatarsUrl != null && AppContext.user != null) {
            AppContext.user.userAvatarUrl = avatarsUrl;
        }
        if (avatarsBgUrl != null && AppContext.user != null) {
            AppContext.user.userAvatarBackgroundUrl = avatarsBgUrl;
        }

        // The user is saved locally before any network work, so the new paths persist whether or
        // not the upload runs.
        UserDb.saveUser(AppContext.user);
        // Online, the files are opened and uploaded; offline, both paths are queued in
        // UnSyncSuitDb for the current user id, to be synced later.
        if (AppContext.isNetworkConnected()) {
            FileInputStream avatarInputStream = null;
            FileInputStream backgroundInputStream = null;
            try {
                // A null path gives a null stream, which modifyInfo then leaves out of the
                // request.
                avatarInputStream = avatarsUrl == null ? null : new FileInputStream(avatarsUrl);
                backgroundInputStream = avatarsBgUrl == null ? null : new FileInputStream(avatarsBgUrl);
            } catch (FileNotFoundException e) {
                // If either file is missing, nothing is uploaded and the callback is not called.
                // An avatar stream opened before the background file failed is closed here.
                LogUtil.error("not found file ", e);
                if (avatarInputStream != null) {
                    try {
                        avatarInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                return;
            }

            // Every text field is null, so only the image streams go up. With no callback given,
            // UserProfileCallback handles the reply and, on failure, queues the same paths for
            // sync.
            modifyInfo(null, null, null, null, null, null,
                    avatarInputStream,
                    backgroundInputStream,
                    callback == null ? new UserProfileCallback(this, avatarsUrl, avatarsBgUrl) : callback);
        } else {
            // 无网络时记录待同步的头像
            UnSyncSuitDb.saveUnSyncSuit(avatarsUrl, avatarsBgUrl, AppContext.userId, 3);
        }
    }


    /**
     * 登录前初始化
     */
    public void preLoginInit(String clientVersion, String channel, JsonResponseHandler callback) {
        // Client version and channel come from the caller rather than from AppContext; appId and
        // deviceType are fixed strings.
        RequestParams params = new RequestParams();
        params.put("clientVersion", clientVersion);
        params.put("channel", channel);
        params.put("appId", "1");
        params.put("deviceType", String.valueOf(2));
        postDefault(methodPrefix + "preLoginInit", params, callback);
    }

    public void dataMergeIn(String userId, String session, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        // Returns without a request or callback when either userId or session is empty.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(session)) {
            return;
        }
        params.put("fromUserId", userId);
        params.put("fromUserSession", session);
        postDefault(methodPrefix + "dataMergeIn", params, callback);
    }

    public void initByAccessToken(String accessToken, String expiredTime, String thirdPartyUserId, int platformId, boolean unauthenticated, String code, JsonResponseHandler callback) {
        // At least one of accessToken and code is needed; with both empty nothing is sent and the
        // callback never runs.
        if (TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(code)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("accessToken", accessToken);
        params.put("thirdPartyUserId", thirdPartyUserId);
        params.put("expireTime", expiredTime);
        params.put("code", code);
        params.put("platform", String.valueOf(platformId));
        if(AppContext.isAnoymouseUser() && !TextUtils.isEmpty(AppContext.userId)) {
            params.put("userId", AppContext.userId);
            params.put("session", AppContext.session);
        }
        // The flag only picks postUnauthenticated over postDefault; the params are the same either
        // way.
        if (unauthenticated) {
            postUnauthenticated(methodPrefix + "initByAccessToken", params, callback);
        } else {
            postDefault(methodPrefix + "initByAccessToken", params, callback);
        }
    }

    /**
     * 以用户名前缀获取好友列表
     *
     * @param username 用户名前缀
     * @param page     页码
     * @param pageSize 拉取个数
     * @param callback ApiCallback
     */
    public void search(String username, int page, int pageSize, JsonResponseHandler callback) {
        // An empty prefix sends nothing; page and pageSize go as decimal strings.
        if (TextUtils.isEmpty(username)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("prefixUsername", username);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault(methodPrefix + "search", params, callback);
    }

    public void comment(String viewUserId, String replyToUserId, String content, JsonResponseHandler callback) {
        // Without a viewUserId the call is skipped; replyToUserId is sent whatever its value.
        if (TextUtils.isEmpty(viewUserId)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("comment", content);
        params.put("viewUserId", viewUserId);
        params.put("replyToUserId", replyToUserId);
        postDefault(methodPrefix + "comment", params, callback);
    }

    public void getCommentList(String viewUserId, int page, int pageSize, JsonResponseHandler callback) {
        if (TextUtils.isEmpty(viewUserId)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("viewUserId", viewUserId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault(methodPrefix + "getCommentList", params, callback);
    }

    //用户设备
    public void setDevice(String token, int deviceType, JsonResponseHandler callback) {
        // An empty push token sends nothing. deviceUUID comes from DeviceUuidUtils, and deviceType
        // is put as an int under pushChannel.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("device", token);
        params.put("deviceUUID", DeviceUuidUtils.getDeviceUuid());
        params.put("pushChannel", deviceType);
        postDefault(methodPrefix + "setDevice", params, callback);
    }

    /**
     * 通用分享接口
     */
    public void share(Map<String, String> params, JsonResponseHandler callback) {
        // Without a type key nothing is sent. Each other recognised key is copied only when
        // present, and Share_Platform is renamed to shareToPlatformIds[0].
        if (!params.containsKey("type")) return;
        RequestParams requestParams = new RequestParams();
        requestParams.put("type", params.get("type"));
        if (params.containsKey("Share_Platform"))
            requestParams.put("shareToPlatformIds[0]", params.get("Share_Platform"));
        if (params.containsKey("content"))
            requestParams.put("content", params.get("content"));
        if (params.containsKey("viewUserId"))
            requestParams.put("viewUserId", params.get("viewUserId"));
        if (params.containsKey("suitId"))
            requestParams.put("suitId", params.get("suitId"));
        if (params.containsKey("outerGoodsId"))
            requestParams.put("outerGoodsId", params.get("outerGoodsId"));
        if (params.containsKey("mediaId"))
            requestParams.put("mediaId", params.get("mediaId"));
        if (params.containsKey("tStageId"))
            requestParams.put("tStageId", params.get("tStageId"));
        // The type string is parsed with StringUtils.parseIntOrZero so that it can pick the
        // shareLink handling below.
        int type = StringUtils.parseIntOrZero(params.get("type"));
        if (params.containsKey("shareLink")) {
            // 这些分享类型的链接追加来源参数
            switch (type) {
                case 6:
                case 23:
                case 24:
                case 26:
                case 27:
                case 30:
                case 34:
                case 39:
                case 40:
                case 41:
                case 42:
                    requestParams.put("shareLink", UrlUtils.appendQueryParam(params.get("shareLink"), "f=share-weibo"));
                    break;
            }
        }
        // The remaining optional keys are copied unchanged when present, under the same names.
        if (params.containsKey("image"))
            requestParams.put("image", params.get("image"));
        if (params.containsKey("shareDependency"))
            requestParams.put("shareDependency", params.get("shareDependency"));
        if (params.containsKey("tag"))
            requestParams.put("tag", params.get("tag"));
        if (params.containsKey("broadcastId"))
            requestParams.put("broadcastId", params.get("broadcastId"));
        if (params.containsKey("ageCategory"))
            requestParams.put("ageCategory", params.get("ageCategory"));
        if (params.containsKey("nightMarketId"))
            requestParams.put("nightMarketId", params.get("nightMarketId"));
        if (params.containsKey("activityId"))
            requestParams.put("activityId", params.get("activityId"));
        if (params.containsKey("threadId"))
            requestParams.put("threadId", params.get("threadId"));
        if(params.containsKey("cardType"))
            requestParams.put("cardType", params.get("cardType"));
        if(params.containsKey("cardId"))
            requestParams.put("cardId", params.get("cardId"));
        if(params.containsKey("channelId"))
            requestParams.put("channelId", params.get("channelId"));
        if(params.containsKey("topicId"))
            requestParams.put("topicId", params.get("topicId"));
        if(params.containsKey("issueId"))
            requestParams.put("issueId", params.get("issueId"));
        if(params.containsKey("workId"))
            requestParams.put("workId", params.get("workId"));
        postDefault(methodPrefix + "share", requestParams, callback);
    }

    //检查密码输入设置
    public void checkNonPassword(JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        postDefault(methodPrefix + "checkNonPassword", params, callback);
    }

    //用户解绑第三方帐号
    public void unbindThirdParty(ArrayList dataList, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        // Each element becomes an indexed key by string concatenation, e.g. the list [1, 4] gives
        // platformIds[0]=1 and platformIds[1]=4. A null or empty list sends nothing and never
        // calls back.
        if (dataList != null && !dataList.isEmpty()) {
            int len = dataList.size();
            for (int i = 0; i < len; i++) {
                params.put("platformIds[" + i + "]", "" + dataList.get(i));
            }
            postDefault(methodPrefix + "unbindThirdParty", params, callback);
        }
    }

    // 获取新浪好友列表
    public void getSinaFriendsList(int page, int pageSize, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        postDefault(methodPrefix + "getSinaFriendsList", params, callback);
    }

    //获取提醒消息
    public void getRemindMessage(JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        postDefault(methodPrefix + "getRemindMessage", params, callback);
    }

    // 绑定手机接口
    public void bindPhoneNumber(String userName, String phoneNumber, String code, String bindType, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        // username and the code argument are each added only when non-empty. code goes under
        // password and bindType under validateCode, so the argument order decides which value
        // lands where.
        if (!TextUtils.isEmpty(userName)) {
            params.put("username", userName);
        }

        params.put("phoneNumber", phoneNumber);
        if (!TextUtils.isEmpty(code)) {
            params.put("password", code);
        }

        params.put("validateCode", bindType);
        params.put("from", AppContext.nForm);
        postDefault(methodPrefix + "bindPhoneNumber", params, callback);
    }

    public void mergeDataByUserId(int fromUserId, String session, int toUserId,JsonResponseHandler callback){
        RequestParams params = new RequestParams();
        // A zero id and an empty session are left out, so this can post to user.dataMergeIn with
        // no params at all. dataMergeIn, by contrast, refuses to send without both values.
        // toUserId is sent under userId.
        if(fromUserId != 0){
            params.put("fromUserId", fromUserId);
        }
        if(!TextUtils.isEmpty(session)){
            params.put("fromUserSession", session);
        }
        if(toUserId != 0){
            params.put("userId", toUserId);
        }
        postDefault(methodPrefix + "dataMergeIn", params, callback);
    }
    //重置新礼包弹窗
    public void resetNewGiftPop(String data,JsonResponseHandler callback){
        RequestParams params = new RequestParams();
        // data is sent under the lowercase key userid.
        params.put("userid", data);
        postDefault(methodPrefix + "resetNewGiftPop", params, callback);
    }

    //重置密码接口
    public void resetPassword(String phone,String password,String authCode,JsonResponseHandler callback){
        RequestParams params = new RequestParams();
        params.put("phoneNumber", phone);
        params.put("password", password);
        params.put("validateCode", authCode);
        postDefault(methodPrefix + "resetPassword", params, callback);
    }

    //获取店铺信息
    public void getShopInfo(String viewUserId,JsonResponseHandler callback){
        RequestParams params = new RequestParams();
        params.put("viewUserId", String.valueOf(viewUserId));
        postDefault(methodPrefix + "getShopInfo", params, callback);
    }

    //logout
    public void logout(String what,JsonResponseHandler callback){
        RequestParams params = new RequestParams();
        params.put("device", what);
        postDefault(methodPrefix + "logout", params, callback);
    }

    //getListByCard
    public void getListByCard(String cardId,int type,String tabId,int onlyList,int page,int pageSize,JsonResponseHandler callback){
        RequestParams params = new RequestParams();
        params.put("cardId", cardId);
        params.put("type", type);

        if (!TextUtils.isEmpty(tabId)) {
            params.put("tabId", tabId);
        }

        // Uses postShopping rather than postDefault. tabId is left out when empty and onlyList
        // when negative, so -1 omits it while 0 sends it.
        if (onlyList >= 0) {
            params.put("onlyList", onlyList);
        }
        params.put("page", page);
        params.put("pageSize", pageSize);
        postShopping(methodPrefix + "getListByCard", params, callback);
    }

    //getShopShare
    public void getShopShare(String viewUserId,JsonResponseHandler callback){
        RequestParams params = new RequestParams();
        params.put("viewUserId", viewUserId);
        postDefault(methodPrefix + "getShopShare", params, callback);
    }

    //getCaptcha
    public void getCaptcha(String phoneNumber,AsyncHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        // Posts through postShoppingAsync with a raw AsyncHttpResponseHandler; an empty phone
        // number still posts, just without that key.
        if(!TextUtils.isEmpty(phoneNumber)) {
            params.put("phoneNumber", phoneNumber);
        }
        postShoppingAsync(methodPrefix + "getCaptcha", params, handler);
    }
    //verifyCaptcha(校验验证码)
    public void verifyCaptcha(int[] captCode,JsonResponseHandler callback){
        RequestParams params = new RequestParams();
        // Joins the numbers with underscores, e.g. {3, 15, 7} becomes "3_15_7". A null or empty
        // array still posts through postShopping, only without captCode.
        if(captCode != null && captCode.length > 0){
            StringBuilder builder = new StringBuilder();
            for(int i=0; i<captCode.length; i++){
                String _code = String.valueOf(captCode[i]);
                builder.append(_code);
                // The last element gets no separator after it.
                if(i != captCode.length-1){
                    builder.append("_");
                }
            }
            params.put("captCode", builder.toString());
        }

        postShopping(methodPrefix + "verifyCaptcha", params, callback);
    }
    // getUserGuideBehaviours
    public void getGuideBehaviours(int type, JsonResponseHandler callback) {
        RequestParams params = new RequestParams();
        params.put("type", String.valueOf(type));
        postDefault(methodPrefix + "getGuideBehaviours", params, callback);
    }
}
