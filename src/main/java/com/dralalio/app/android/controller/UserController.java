package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.q;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.db.UnSyncSuitDb;
import com.dralalio.app.android.db.UserDb;
import com.dralalio.app.android.utils.DeviceUuidUtils;
import com.dralalio.app.android.utils.LogUtils;
import com.dralalio.app.android.utils.UrlUtils;
import com.dralalio.common.util.StringUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * 用户模块
 */
public class UserController extends BaseController {
    /**
     * The first Context passed in is kept for the life of the process; later calls to getInstance
     * ignore their argument.
     */
    private UserController(Context context) {
        super(context);
    }

    private static UserController instance = null;

    /**
     * Created lazily on first use. Every call after that returns the same controller, whatever
     * Context it passes.
     */
    public static UserController getInstance(Context context) {
        if (instance == null) {
            instance = new UserController(context);
        }
        return instance;
    }

    /**
     * Prefix for every server method name in this class. For example, "register" is posted as
     * "user.register".
     */
    private static String methodPrefix = "user.";

    public void register(CYZSUser user, ApiCallback callback) {
        register(user, false, callback);
    }

    /**
     * 注册
     */
    public void register(CYZSUser user, boolean isAutoRegister, ApiCallback callback) {
        LogUtils.debug("用户注册 UserController register" +
                " isAutoRegister = " + isAutoRegister + ", user = " + user);
        RequestParams params = user.buildRegisterParams();
        params.a("isAutoRegister", isAutoRegister ? "1" : "0");
        params.a("channel", AppContext.channel);
        params.a("clientVersion", AppContext.version);
        params.a("openUDID", AppContext.getDeviceUdId());
        params.a("imei", AppContext.imei);
        params.a("wifiMac", AppContext.macAddress);
        params.a("from", AppContext.nForm);
        // The current userId and session go along only for an anonymous user who already has an
        // id. A logged-in user, or an anonymous one without an id, sends neither.
        if(AppContext.isAnoymouseUser() && !TextUtils.isEmpty(AppContext.userId)) {
            params.a("userId", AppContext.userId);
            params.a("session", AppContext.session);
        }

        postDefault(methodPrefix + "register", params, callback);
    }

    public void login(String loginId, String password, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.a("loginId", loginId);
        params.a("password", password);
        // Same rule as in register: the anonymous identity is sent only when a userId exists.
        if(AppContext.isAnoymouseUser() && !TextUtils.isEmpty(AppContext.userId)) {
            params.a("userId", AppContext.userId);
            params.a("session", AppContext.session);
        }
        postDefault(methodPrefix + "login", params, callback);
    }

    public void getUserInfo(String viewUserId, int isEdit, int fromPageId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        // An empty viewUserId leaves the key out entirely; it is not sent as an empty string.
        if (!TextUtils.isEmpty(viewUserId)) {
            params.a("viewUserId", viewUserId);
        }
        params.a("isEdit", String.valueOf(isEdit));
        params.a("fromPageId", String.valueOf(fromPageId));
        postDefault(methodPrefix + "getUserInfo", params, callback);
    }

    public void getUnreadNotify(ApiCallback callback) {
        RequestParams params = new RequestParams();
        postDefault(methodPrefix + "getUnreadNotify", params, callback);
    }

    //重置用户未读通知
    public void resetNotify(ApiCallback callback) {
        RequestParams params = new RequestParams();
        postDefault(methodPrefix + "resetNotify", params, callback);
    }
    //修改用户信息：昵称，性别，生日，签名，个人主页，头像及背景上传（location 不提交）
    public void modifyInfo(String nickName, String sex, String birthDay, String signature, String location, String homePage, InputStream userAvatar, InputStream background, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.a("fields[userNickname]", nickName);
        params.a("fields[userSex]", sex);
        params.a("fields[userBirth]", birthDay);
        params.a("fields[userSignature]", signature);
        params.a("fields[homepage]", homePage);
        if (userAvatar != null) {
            params.a("userAvatar", userAvatar);
        }

        if (background != null) {
            params.a("userAvatarBackground", background);
        }

        postDefault(methodPrefix + "modifyInfo", params, callback);
    }

    /**
     * Unlike modifyInfo, this sends location. Numeric and non-string fields go as String.valueOf
     * text.
     */
    public void modifyUserInfo(CYZSUser user, InputStream userAvatar, InputStream background, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.a("fields[userNickname]", user.userNickName);
        params.a("fields[userSignature]", user.userSignature);
        params.a("fields[location]", user.location);
        params.a("fields[homepage]", user.homePage);
        params.a("fields[qq]", user.qq);
        params.a("fields[job]", user.job);
        params.a("fields[weixin]", user.weixin);
        params.a("fields[style]", user.style);
        params.a("fields[height]", String.valueOf(user.height));
        params.a("fields[weight]", String.valueOf(user.weight));
        params.a("fields[userSex]", String.valueOf(user.userSex));
        params.a("fields[userBirth]", String.valueOf(user.userBirthday));

        if (userAvatar != null) {
            params.a("userAvatar", userAvatar);
        }

        if (background != null) {
            params.a("userAvatarBackground", background);
        }

        postDefault(methodPrefix + "modifyInfo", params, callback);
    }

    /**
     * 修改并保存用户昵称
     *
     * @param nickName 待修改目标昵称
     */
    public void modifyNickname(String nickName, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.a("fields[userNickname]", nickName);
        postDefault(methodPrefix + "modifyInfo", params, callback);
    }

    /**
     * 修改密码接口
     */
    public void changePassword(String old_password, String new_password, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.a("oldUserPassword", old_password);
        params.a("newUserPassword", new_password);

        if (!new_password.equals("")) {
            postDefault(methodPrefix + "changeUserPassword", params, callback);
        }
    }


    public void init(ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.a("clientVersion", AppContext.version);
        params.a("deviceModel", AppContext.getDeviceModel());
        postDefault(methodPrefix + "init", params, callback);
    }

    /**
     * The local user record is updated and saved before any network work, so the new URLs persist
     * even when the upload later fails. Each URL is also read as a local file path.
     */
    public void uploadAvatars(Context context, String avatarsUrl, String avatarsBgUrl, ApiCallback callback) {
        if (avatarsUrl != null && AppContext.user != null) {
            AppContext.user.userAvatarUrl = avatarsUrl;
        }
        if (avatarsBgUrl != null && AppContext.user != null) {
            AppContext.user.userAvatarBackgroundUrl = avatarsBgUrl;
        }

        UserDb.saveUser(AppContext.user);
        // With no connection, nothing is uploaded and the pair is queued in UnSyncSuitDb with the
        // same type value 3 that UserProfileCallback uses.
        if (AppContext.isNetworkConnected()) {
            FileInputStream avatarInputStream = null;
            FileInputStream backgroundInputStream = null;
            // If either file cannot be opened, the method returns after logging. Neither the
            // callback nor the unsynced-record queue is touched.
            try {
                avatarInputStream = avatarsUrl == null ? null : new FileInputStream(avatarsUrl);
                backgroundInputStream = avatarsBgUrl == null ? null : new FileInputStream(avatarsBgUrl);
            } catch (FileNotFoundException e) {
                LogUtils.error("not found file ", e);
                return;
            }

            // A null callback is replaced by UserProfileCallback, which queues the avatars again
            // if the upload fails.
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
    public void preLoginInit(String clientVersion, String channel, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.a("clientVersion", clientVersion);
        params.a("channel", channel);
        params.a("appId", "1");
        params.a("deviceType", String.valueOf(2));
        postDefault(methodPrefix + "preLoginInit", params, callback);
    }

    public void dataMergeIn(String userId, String session, ApiCallback callback) {
        RequestParams params = new RequestParams();
        // Both userId and session are required. If either is empty, nothing is posted and the
        // callback is not called.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(session)) {
            return;
        }
        params.a("fromUserId", userId);
        params.a("fromUserSession", session);
        postDefault(methodPrefix + "dataMergeIn", params, callback);
    }

    public void initByAccessToken(String accessToken, String expiredTime, String thirdPartyUserId, int platformId, boolean unauthenticated, String code, ApiCallback callback) {
        // At least one of accessToken or code must be non-empty; otherwise the method returns
        // without calling back.
        if (TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(code)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.a("accessToken", accessToken);
        params.a("thirdPartyUserId", thirdPartyUserId);
        params.a("expireTime", expiredTime);
        params.a("code", code);
        params.a("platform", String.valueOf(platformId));
        // Same anonymous-user rule as in register and login.
        if(AppContext.isAnoymouseUser() && !TextUtils.isEmpty(AppContext.userId)) {
            params.a("userId", AppContext.userId);
            params.a("session", AppContext.session);
        }
        // The same method name is posted through postUnauthenticated or postDefault, chosen by the
        // flag.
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
    public void search(String username, int page, int pageSize, ApiCallback callback) {
        // An empty prefix returns silently without a callback.
        if (TextUtils.isEmpty(username)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.a("prefixUsername", username);
        params.a("page", String.valueOf(page));
        params.a("pageSize", String.valueOf(pageSize));
        postDefault(methodPrefix + "search", params, callback);
    }

    public void comment(String viewUserId, String replyToUserId, String content, ApiCallback callback) {
        // A comment needs a target user; an empty viewUserId returns without a callback.
        if (TextUtils.isEmpty(viewUserId)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.a("comment", content);
        params.a("viewUserId", viewUserId);
        params.a("replyToUserId", replyToUserId);
        postDefault(methodPrefix + "comment", params, callback);
    }

    public void getCommentList(String viewUserId, int page, int pageSize, ApiCallback callback) {
        // With an empty viewUserId, no request is made and the callback stays unused.
        if (TextUtils.isEmpty(viewUserId)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.a("viewUserId", viewUserId);
        params.a("page", String.valueOf(page));
        params.a("pageSize", String.valueOf(pageSize));
        postDefault(methodPrefix + "getCommentList", params, callback);
    }

    //用户设备
    public void setDevice(String token, int deviceType, ApiCallback callback) {
        // An empty push token returns silently. deviceType is sent as the pushChannel value.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.a("device", token);
        params.a("deviceUUID", DeviceUuidUtils.getDeviceUuid());
        params.a("pushChannel", deviceType);
        postDefault(methodPrefix + "setDevice", params, callback);
    }

    /**
     * 通用分享接口
     */
    public void share(Map<String, String> params, ApiCallback callback) {
        // "type" is required. Without it, nothing is posted and the callback is not called.
        if (!params.containsKey("type")) return;
        RequestParams requestParams = new RequestParams();
        requestParams.a("type", params.get("type"));
        // Only keys present in the map are copied, and any key not listed here is dropped.
        // Share_Platform becomes the single entry shareToPlatformIds[0].
        if (params.containsKey("Share_Platform"))
            requestParams.a("shareToPlatformIds[0]", params.get("Share_Platform"));
        if (params.containsKey("content"))
            requestParams.a("content", params.get("content"));
        if (params.containsKey("viewUserId"))
            requestParams.a("viewUserId", params.get("viewUserId"));
        if (params.containsKey("suitId"))
            requestParams.a("suitId", params.get("suitId"));
        if (params.containsKey("outerGoodsId"))
            requestParams.a("outerGoodsId", params.get("outerGoodsId"));
        if (params.containsKey("mediaId"))
            requestParams.a("mediaId", params.get("mediaId"));
        if (params.containsKey("tStageId"))
            requestParams.a("tStageId", params.get("tStageId"));
        // A missing or non-numeric type parses to 0, which matches no case below.
        int type = StringUtils.parseIntOrZero((Object) params.get("type"));
        // shareLink is forwarded only for the listed types, with "f=share-weibo" appended by
        // UrlUtils.appendQueryParam. For any other type, the link is not sent at all.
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
                    requestParams.a("shareLink", UrlUtils.appendQueryParam(params.get("shareLink"), "f=share-weibo"));
                    break;
            }
        }
        if (params.containsKey("image"))
            requestParams.a("image", params.get("image"));
        if (params.containsKey("shareDependency"))
            requestParams.a("shareDependency", params.get("shareDependency"));
        if (params.containsKey("tag"))
            requestParams.a("tag", params.get("tag"));
        if (params.containsKey("broadcastId"))
            requestParams.a("broadcastId", params.get("broadcastId"));
        if (params.containsKey("ageCategory"))
            requestParams.a("ageCategory", params.get("ageCategory"));
        if (params.containsKey("nightMarketId"))
            requestParams.a("nightMarketId", params.get("nightMarketId"));
        if (params.containsKey("activityId"))
            requestParams.a("activityId", params.get("activityId"));
        if (params.containsKey("threadId"))
            requestParams.a("threadId", params.get("threadId"));
        if(params.containsKey("cardType"))
            requestParams.a("cardType", params.get("cardType"));
        if(params.containsKey("cardId"))
            requestParams.a("cardId", params.get("cardId"));
        if(params.containsKey("channelId"))
            requestParams.a("channelId", params.get("channelId"));
        if(params.containsKey("topicId"))
            requestParams.a("topicId", params.get("topicId"));
        if(params.containsKey("issueId"))
            requestParams.a("issueId", params.get("issueId"));
        if(params.containsKey("workId"))
            requestParams.a("workId", params.get("workId"));
        postDefault(methodPrefix + "share", requestParams, callback);
    }

    //检查密码输入设置
    public void checkNonPassword(ApiCallback callback) {
        RequestParams params = new RequestParams();
        postDefault(methodPrefix + "checkNonPassword", params, callback);
    }

    //用户解绑第三方帐号
    public void unbindThirdParty(ArrayList dataList, ApiCallback callback) {
        RequestParams params = new RequestParams();
        // A null or empty list posts nothing. Items become indexed keys, so [1, 3] is sent as
        // platformIds[0]=1 and platformIds[1]=3.
        if (dataList != null && !dataList.isEmpty()) {
            int len = dataList.size();
            for (int i = 0; i < len; i++) {
                params.a("platformIds[" + i + "]", "" + dataList.get(i));
            }
            postDefault(methodPrefix + "unbindThirdParty", params, callback);
        }
    }

    // 获取新浪好友列表
    public void getSinaFriendsList(int page, int pageSize, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.a("page", String.valueOf(page));
        params.a("pageSize", String.valueOf(pageSize));
        postDefault(methodPrefix + "getSinaFriendsList", params, callback);
    }

    //获取提醒消息
    public void getRemindMessage(ApiCallback callback) {
        RequestParams params = new RequestParams();
        postDefault(methodPrefix + "getRemindMessage", params, callback);
    }

    // 绑定手机接口
    public void bindPhoneNumber(String userName, String phoneNumber, String code, String bindType, ApiCallback callback) {
        // username and password are optional and are left out when empty. The code argument is
        // sent as "password" and bindType as "validateCode".
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(userName)) {
            params.a("username", userName);
        }

        params.a("phoneNumber", phoneNumber);
        if (!TextUtils.isEmpty(code)) {
            params.a("password", code);
        }

        params.a("validateCode", bindType);
        params.a("from", AppContext.nForm);
        postDefault(methodPrefix + "bindPhoneNumber", params, callback);
    }

    /**
     * Unlike dataMergeIn, this always posts. Zero ids and an empty session are simply left out.
     */
    public void mergeDataByUserId(int fromUserId, String session, int toUserId,ApiCallback callback){
        RequestParams params = new RequestParams();
        if(fromUserId != 0){
            params.a("fromUserId", fromUserId);
        }
        if(!TextUtils.isEmpty(session)){
            params.a("fromUserSession", session);
        }
        if(toUserId != 0){
            params.a("userId", toUserId);
        }
        postDefault(methodPrefix + "dataMergeIn", params, callback);
    }
    //重置新礼包弹窗
    public void resetNewGiftPop(String data,ApiCallback callback){
        RequestParams params = new RequestParams();
        params.a("userid", data);
        postDefault(methodPrefix + "resetNewGiftPop", params, callback);
    }

    //重置密码接口
    public void resetPassword(String phone,String password,String authCode,ApiCallback callback){
        RequestParams params = new RequestParams();
        params.a("phoneNumber", phone);
        params.a("password", password);
        params.a("validateCode", authCode);
        postDefault(methodPrefix + "resetPassword", params, callback);
    }

    //获取店铺信息
    public void getShopInfo(String viewUserId,ApiCallback callback){
        RequestParams params = new RequestParams();
        // String.valueOf turns a null viewUserId into the text "null".
        params.a("viewUserId", String.valueOf(viewUserId));
        postDefault(methodPrefix + "getShopInfo", params, callback);
    }

    //logout
    public void logout(String what,ApiCallback callback){
        RequestParams params = new RequestParams();
        params.a("device", what);
        postDefault(methodPrefix + "logout", params, callback);
    }

    //getListByCard
    public void getListByCard(String cardId,int type,String tabId,int onlyList,int page,int pageSize,ApiCallback callback){
        RequestParams params = new RequestParams();
        params.a("cardId", cardId);
        params.a("type", type);

        // An empty tabId is left out, and so is a negative onlyList, so -1 means "not specified".
        // This goes through postShopping, not postDefault.
        if (!TextUtils.isEmpty(tabId)) {
            params.a("tabId", tabId);
        }

        if (onlyList >= 0) {
            params.a("onlyList", onlyList);
        }
        params.a("page", page);
        params.a("pageSize", pageSize);
        postShopping(methodPrefix + "getListByCard", params, callback);
    }

    //getShopShare
    public void getShopShare(String viewUserId,ApiCallback callback){
        RequestParams params = new RequestParams();
        params.a("viewUserId ", viewUserId);
        postDefault(methodPrefix + "getShopShare", params, callback);
    }

    //getCaptcha
    public void getCaptcha(String phoneNumber,q handler){
        // This takes a raw handler instead of an ApiCallback and posts through postShoppingAsync.
        // An empty phone number is left out.
        RequestParams params = new RequestParams();
        if(!TextUtils.isEmpty(phoneNumber)) {
            params.a("phoneNumber", phoneNumber);
        }
        postShoppingAsync(methodPrefix + "getCaptcha", params, handler);
    }
    //verifyCaptcha(校验验证码)
    public void verifyCaptcha(int[] captCode,ApiCallback callback){
        RequestParams params = new RequestParams();
        // Digits are joined with underscores, so {3, 1, 4} is sent as "3_1_4". A null or empty
        // array still posts, just without captCode.
        if(captCode != null && captCode.length > 0){
            StringBuilder builder = new StringBuilder();
            for(int i=0; i<captCode.length; i++){
                String _code = String.valueOf(captCode[i]);
                builder.append(_code);
                if(i != captCode.length-1){
                    builder.append("_");
                }
            }
            params.a("captCode", builder.toString());
        }

        postShopping(methodPrefix + "verifyCaptcha", params, callback);
    }
    // getUserGuideBehaviours
    public void getGuideBehaviours(int type, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.a("type", String.valueOf(type));
        postDefault(methodPrefix + "getGuideBehaviours", params, callback);
    }
}
