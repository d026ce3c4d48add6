/*
 * Starts TagListActivity for a tag, writing the tag under the same key that the activity reads
 * back.
 */
package com.dralalio.app.android.ui.page.original.tag;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.utils.LogUtil;

public final class TagListLauncher {
    TagListLauncher() {
    }

    public final String getExtrasTagKey() {
        return TagListActivity.getTagExtraKey();
    }

    public final void startPage(Context context, String tag) {
        // A null context or an empty tag logs an error with a Throwable that carries the stack
        // trace, and starts nothing.
        if (context == null || TextUtils.isEmpty(tag)) {
            LogUtil.error("TagListActivity goToPage", new Throwable("context and tag should not be null"));
            return;
        }
        Intent intent = new Intent(context, TagListActivity.class);
        intent.putExtra(getExtrasTagKey(), tag);
        context.startActivity(intent);
    }
}
