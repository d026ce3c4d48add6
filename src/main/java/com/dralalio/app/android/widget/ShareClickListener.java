/*
 * On a debounced tap, once the post exists (layout.post is set), shares it from the first activity
 * in the activity stack. The title and content are swapped and the platform code is set to 2.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.Map;

class ShareClickListener extends DebouncedClickListener {

    final PostProgressLayout layout;

    ShareClickListener(PostProgressLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (layout.post != null) {
            Map<String, String> confMap = layout.buildShareParams();
            // The original title is saved before the first put overwrites it; for example, title A
            // and content B become title B and content A.
            String content = confMap.get("title");
            // 交换标题和内容
            confMap.put("title", confMap.get("content"));
            confMap.put("content", content);
            confMap.put("Share_Platform", "2");

            // The activity list must be non-empty, and its entry at index 0 must be a BaseActivity
            // for this cast.
            BaseActivity currentActivity  = (BaseActivity)ActivityStack.getActivityList().get(0);
            ShareUtils.shareWithListener(currentActivity, confMap, 18, "", new ShareCallback(this));
        }
    }

}
