/*
 * Entry points for opening TopicListActivity, either plain or for one category. The extra keys
 * come from TopicListActivity's own getters, so the launcher writes the same names the activity
 * defines. Both start methods log an error and start nothing when their input is invalid.
 */
package com.dralalio.app.android.ui.page.topic.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.utils.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TopicListLauncher {

    private TopicListLauncher() {
    }

    /**
     * The marker argument is ignored; this only delegates to the private constructor.
     */
    public TopicListLauncher(DefaultConstructorMarker marker) {
        this();
    }

    public final String getCategoryIdExtraKey() {
        return TopicListActivity.getCategoryIdKey();
    }

    public final String getNameExtraKey() {
        return TopicListActivity.getCategoryNameKey();
    }

    public final void startWithCategory(Context context, String categoryId, String name) {
        // Only the categoryId must be non-empty. name may be null or empty and goes into the
        // extras as is. Bad input is logged, not thrown.
        if (context == null || TextUtils.isEmpty(categoryId)) {
            LogUtil.error("TopicListActivity", new Throwable("categoryId and context should not be null"));
        } else {
            Intent intent = new Intent(context, TopicListActivity.class);
            intent.putExtra(TopicListLauncher.this.getCategoryIdExtraKey(), categoryId);
            intent.putExtra(TopicListLauncher.this.getNameExtraKey(), name);
            context.startActivity(intent);
        }
    }

    public final void start(Context context) {
        if (context == null) {
            LogUtil.error("TopicListActivity", new Throwable("context should not be null"));
        } else {
            // No extras are added here, so the activity receives no category id or name.
            context.startActivity(new Intent(context, TopicListActivity.class));
        }
    }

}
