/*
 * Starts IconListActivity for one category, putting the category id and name into the Intent under
 * keys that IconListActivity itself supplies, so the sender and the receiver use the same key
 * strings.
 */
package com.dralalio.app.android.ui.page.icon.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.utils.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IconListLauncher {
    private IconListLauncher() {
    }

    /**
     * Public constructor taking a DefaultConstructorMarker that only delegates to the private
     * no-argument one.
     */
    public IconListLauncher(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Static accessors that expose the private key getters to callers holding an instance; both
     * return IconListActivity's keys.
     */
    public static final String categoryIdKeyOf(IconListLauncher iconListLauncher) {
        return iconListLauncher.getCategoryIdKey();
    }

    public static final String categoryNameKeyOf(IconListLauncher iconListLauncher) {
        return iconListLauncher.getCategoryNameKey();
    }

    private final String getCategoryIdKey() {
        return IconListActivity.categoryIdKey();
    }

    private final String getCategoryNameKey() {
        return IconListActivity.categoryNameKey();
    }

    /**
     * A context and a non-empty category id are required; otherwise an error is logged and nothing
     * starts. The name may be null and is passed on as is.
     */
    public final void start(Context context, String categoryId, String categoryName) {
        if (context == null || TextUtils.isEmpty(categoryId)) {
            LogUtil.error("IconListActivity", new Throwable("categoryId and context should not be null"));
            return;
        }
        Intent intent = new Intent(context, IconListActivity.class);
        intent.putExtra(getCategoryIdKey(), categoryId);
        intent.putExtra(getCategoryNameKey(), categoryName);
        context.startActivity(intent);
    }
}
