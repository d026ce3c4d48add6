package com.dralalio.app.android.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ActionCallback;
import com.dralalio.app.android.ui.CYZSShareTextActivity;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ShareUtils {
    /**
     * Share type of the latest share or shareWithBitmap call; starts at 0.
     */
    public static int lastShareType;

    static {
        lastShareType = 0;
    }

    public static void share(BaseActivity act, Map<String, String> shareData, int shareType, int shareCode, String shareTitle, boolean showDialog) {
        String imageUrl;
        String shareUrl;
        // A missing, null or at-most-four-character link falls back to a fixed default link; for
        // example, "abcd" falls back and "abcde" is kept.
        if (!shareData.containsKey("shareLink") || shareData.get("shareLink") == null) {
            shareUrl = "http://www.shareapp.example/app";
        } else {
            shareUrl = shareData.get("shareLink").length() > 4 ? shareData.get("shareLink") : "http://www.shareapp.example/app";
        }
        String text = shareData.get("content");
        // Empty or missing content is replaced by a fixed default text.
        if (TextUtils.isEmpty(text)) {
            text = "穿衣助手推荐";
        }
        if (shareData.containsKey("image") && shareData.get("image") != null) {
            imageUrl = shareData.get("image");
        } else {
            imageUrl = "";
        }
        String pathOfSmall = shareData.get("path");
        // The mini-program share is used only when "path" is non-empty and shareType is 0.
        // Otherwise a web page is shared, with an image only if "image" is non-empty.
        if (TextUtils.isEmpty(pathOfSmall) || shareType != 0) {
            if (TextUtils.isEmpty(imageUrl)) {
                WeixinShareManager.getInstance().shareWebPageNoImage(shareUrl, shareData.get("title"), text, shareType, act, showDialog);
            } else {
                WeixinShareManager.getInstance().shareWebPage(shareUrl, shareData.get("title"), text, imageUrl, shareType, act, showDialog);
            }
        } else {
            WeixinShareManager.getInstance().shareMiniProgram(pathOfSmall, shareUrl, shareData.get("title"), text, imageUrl, shareType, act, showDialog);
        }
        // Type 0 is counted under id 101; every other type is counted under 103.
        if (shareType == 0) {
            shareClick(101, shareCode, shareTitle);
        } else {
            shareClick(103, shareCode, shareTitle);
        }
        lastShareType = shareType;
    }

    public static void shareWithBitmap(BaseActivity act, Map<String, String> shareData, int shareType, int shareCode, String shareTitle, Bitmap bitmap, boolean showDialog) {
        String shareUrl;
        if (!shareData.containsKey("shareLink") || shareData.get("shareLink") == null) {
            shareUrl = "http://www.shareapp.example/app";
        } else {
            shareUrl = shareData.get("shareLink").length() > 4 ? shareData.get("shareLink") : "http://www.shareapp.example/app";
        }
        // Here only null content and title fall back to the default text; an empty string is
        // shared as is.
        String text = shareData.get("content") != null ? shareData.get("content") : "穿衣助手推荐";
        String title = shareData.get("title") != null ? shareData.get("title") : "穿衣助手推荐";
        String imageUrl = "";
        if (shareData.containsKey("image") && shareData.get("image") != null) {
            imageUrl = shareData.get("image");
        }
        // A non-null bitmap takes priority: it is shared as an image, and the link and image URL
        // are not used.
        if (bitmap != null) {
            WeixinShareManager.getInstance().shareImage(title, text, shareType, act, bitmap, showDialog);
        } else {
            if (TextUtils.isEmpty(imageUrl)) {
                WeixinShareManager.getInstance().shareWebPageNoImage(shareUrl, shareData.get("title"), text, shareType, act, showDialog);
            } else {
                WeixinShareManager.getInstance().shareWebPage(shareUrl, shareData.get("title"), text, imageUrl, shareType, act, showDialog);
            }
        }
        if (shareType == 0) {
            shareClick(101, shareCode, shareTitle);
        } else {
            shareClick(103, shareCode, shareTitle);
        }
        lastShareType = shareType;
    }

    public static void shareWithListener(BaseActivity activity, Map<String, String> shareData, int shareFrom, String shareText, ActionCallback listener) {
        // Sent before the share starts, so it counts attempts; success is recorded as 108 by
        // QZoneShareCallback.
        shareClick(107, shareFrom, shareText);
        TencentSsoUtils.shareNewsToQZone(activity, shareData, new QZoneShareCallback(shareFrom, shareText, listener));
    }

    public static void shareToOther(BaseActivity activity, Map<String, String> shareData, int shareFrom, String shareText, ActionCallback listener) {
        // Attempt is recorded as 109; success as 110 by QQShareCallback.
        shareClick(109, shareFrom, shareText);
        TencentSsoUtils.shareToQQ(activity, shareData, new QQShareCallback(shareFrom, shareText, listener));
    }

    public static void shareByType(BaseActivity activity, HashMap<String, String> map, int type, String shareText, ActionCallback success) {
        // Type 6 records click 105 and shares through SinaSsoHelper, with a ShareFallbackListener
        // reporting lifecycle events back. Other types open CYZSShareTextActivity with the map and
        // record no click here.
        if (type == 6) {
            shareClick(105, type, shareText);
            SinaSsoHelper.shareToWeb(map, new ShareFallbackListener(activity, type, shareText, success, map));
            return;
        }
        CYZSShareTextActivity.startShare(activity, map);
    }

    public static void shareClick(int id, int shareCode, String shareTitle) {
        // Every click goes to StatisticsController with a handler that discards the response.
        StatisticsController.getInstance(AppContext.baseContext).statClickSubType(id, shareCode, shareTitle, new ShareNoopHandler());
    }

    /**
     * Makes a shallow copy: a new map holding the same key and value strings. A null input throws
     * while iterating.
     */
    public static HashMap<String, String> copyMap(HashMap<String, String> params) {
        HashMap<String, String> map = new HashMap();
        for (String key : params.keySet()) {
            map.put(key, params.get(key));
        }
        return map;
    }

    public static String buildShareText(int shareFrom, String shareText, String suitTag) {
        // Unlisted shareFrom values return the fixed default text and ignore shareText; for
        // example, shareFrom 3 gives the default.
        String shareContent = "穿衣助手推荐";
        String tag;
        switch (shareFrom) {
            case 1:
                // Cases 1 and 2 prepend a fixed prefix to shareText.
                shareContent = "来自穿衣助手 " + shareText;
                break;
            case 2:
                shareContent = "#单品# " + shareText;
                break;
            case 4:
            case 14:
                // Cases 4 and 14 prefix "#tag# " only when suitTag is non-empty; for example,
                // suitTag "summer" and text "look" give "#summer# look".
                if (TextUtils.isEmpty(suitTag)) {
                    tag = "";
                } else {
                    tag = "#" + suitTag + "# ";
                }
                shareContent = tag + shareText;
                break;
            case 5:
                // Cases 5 and 7 return fixed texts and ignore both shareText and suitTag.
                shareContent = "我很喜欢这个应用《穿衣助手》，有海量的搭配，喜欢还可以直接购买！能告诉我明天穿什么，有不会搭的单品，还可以直接搜索~";
                break;
            case 7:
                shareContent = "穿衣助手为我今日推荐搭配，妹子们基友们速来狂砸意见";
                break;
            case 18:
                // Case 18 builds the same tag prefix as cases 4 and 14.
                if (TextUtils.isEmpty(suitTag)) {
                    tag = "";
                } else {
                    tag = "#" + suitTag + "# ";
                }
                shareContent = tag + shareText;
                break;
        }
        return shareContent;
    }
}
