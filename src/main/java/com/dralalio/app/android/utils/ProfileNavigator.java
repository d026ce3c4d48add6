/*
 * Sends a tap on a user to the right screen. A non-empty uri goes to DeepLinkRouter. Otherwise
 * officTitle 16 opens the shopkeeper page, and any other value opens the personal page, first
 * logging a stats event when the context is the forum detail screen or MainActivity on tab index
 * 1.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.ui.page.fashion.detail.FashionTopicViewPagerActivity;
import com.dralalio.app.android.ui.page.forum.detail.ForumPostDetailActivity;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.ui.page.user.person.PersonalPageActivity;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.ShopKeeperActivity;

/**
 * 用户信息去行为
 */
public class ProfileNavigator {

    /**
     * 跳转到个人信息页面
     *
     * @param context context
     * @param uri uri
     * @param userId 主页用户ID
     * @param isOfficial 是否是官方账户
     */
    public static void openPersonalPage(Context context, String uri, String userId, int userRole, boolean isOfficial, int officTitle) {
        // Same routing with retweetMid fixed at 0.
        openPersonalPage(context, uri, userId, userRole, isOfficial, 0, officTitle);
    }

    /**
     * 跳转到个人信息页面
     *
     * @param context context
     * @param uri uri
     * @param userId 主页用户ID
     * @param isOfficial 是否是官方账户
     */
    public static void openPersonalPage(Context context, String uri, String userId, int userRole, boolean isOfficial, int retweetMid, int officTitle) {
        // The uri wins even when officTitle is 16, and retweetMid reaches only the personal-page
        // branch.
        if (!TextUtils.isEmpty(uri)) {
            DeepLinkRouter.openUri(uri, context, true);
        } else if (officTitle == 16) {
            // 16 跳转店主主页
            ShopKeeperActivity.startShopKeeper(context, userId, userRole, isOfficial);
        } else {
            if(context instanceof ForumPostDetailActivity) {
                EventStats.trackEventWithType("forumDetail", "personal", "forum", "click", null);
            } else if(context instanceof MainActivity && ((MainActivity)context).tabHost.getCurrentTab() == 1) {
                EventStats.trackEventWithType("forumIndex", "personal", "forum", "click", null);
            }
            PersonalPageActivity.start(context, userId, userRole, isOfficial, retweetMid, officTitle);
        }
    }

    /**
     * 跳转到Topic页面
     */
    public static void openTopicMedia(Context context, CYZSMedia cyzsMedia) {
        // A null media does nothing.
        if (cyzsMedia != null) {
            FashionTopicViewPagerActivity.start(context, cyzsMedia.topicId, cyzsMedia.mediaId, cyzsMedia.type);
        }
    }
}
