/*
 * Starts OriginalActivity for a result and packs the page data into intent extras. Each key and
 * the request code come from static getters on OriginalActivity, reached through private getters,
 * so writer and reader share one source of keys. The static ...Of(launcher) methods expose those
 * private getters to other callers.
 */
package com.dralalio.app.android.ui.page.original;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.utils.LogUtil;

import java.io.Serializable;

public final class OriginalActivityLauncher {

    private OriginalActivityLauncher() {
    }

    public OriginalActivityLauncher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final String shareInfoKeyOf(OriginalActivityLauncher launcher) {
        return launcher.getShareInfoKey();
    }

    public static final String urlKeyOf(OriginalActivityLauncher launcher) {
        return launcher.getUrlKey();
    }

    public static final String titleKeyOf(OriginalActivityLauncher launcher) {
        return launcher.getTitleKey();
    }

    public static final String subtitleKeyOf(OriginalActivityLauncher launcher) {
        return launcher.getSubtitleKey();
    }

    public static final String flagKeyOf(OriginalActivityLauncher launcher) {
        return launcher.getFlagKey();
    }

    public static final String sourceKeyOf(OriginalActivityLauncher launcher) {
        return launcher.getSourceKey();
    }

    public static final int requestCodeOf(OriginalActivityLauncher launcher) {
        return launcher.getRequestCode();
    }

    private final String getShareInfoKey() {
        return OriginalActivity.getShareInfoKey();
    }

    private final String getUrlKey() {
        return OriginalActivity.getUrlKey();
    }

    /**
     * Returns OriginalActivity.getArticleIdKey(). goToPage stores the title under whatever key
     * this yields.
     */
    private final String getTitleKey() {
        return OriginalActivity.getArticleIdKey();
    }

    /**
     * Returns OriginalActivity.getAvatarImageKey(). The sourceUrl extra is stored under it.
     */
    private final String getSubtitleKey() {
        return OriginalActivity.getAvatarImageKey();
    }

    /**
     * Returns OriginalActivity.isLikedKey(). The isLike boolean is stored under it.
     */
    private final String getFlagKey() {
        return OriginalActivity.isLikedKey();
    }

    private final String getSourceKey() {
        return OriginalActivity.getMenuDialogTag();
    }

    /**
     * Request code from OriginalActivity.getCommentResultCode(). The result comes back to the
     * calling activity's onActivityResult with this code.
     */
    private final int getRequestCode() {
        return OriginalActivity.getCommentResultCode();
    }

    /**
     * Extras: url goes under getUrlKey(), shareInfo under getShareInfoKey(), title under
     * getTitleKey(), sourceUrl under getSubtitleKey(), and isLike under getFlagKey().
     * OriginalActivity must read them back with the same keys.
     */
    public final void goToPage(Activity activity, String url, ShareInfo shareInfo, String title, String sourceUrl, boolean isLike) {
        // A null activity or empty url logs an error and starts nothing. Title, sourceUrl and
        // shareInfo may still be null.
        if (activity == null || TextUtils.isEmpty(url)) {
            LogUtil.error("OriginalActivity goToPage", new Throwable("context and url should not be null"));
            return;
        }
        Intent intent = new Intent((Context) activity, OriginalActivity.class);
        intent.putExtra(getUrlKey(), url);
        // The cast selects the Serializable overload of putExtra, so ShareInfo must be
        // serializable.
        intent.putExtra(getShareInfoKey(), (Serializable) shareInfo);
        intent.putExtra(getTitleKey(), title);
        intent.putExtra(getSubtitleKey(), sourceUrl);
        intent.putExtra(getFlagKey(), isLike);
        activity.startActivityForResult(intent, getRequestCode());
    }
}
