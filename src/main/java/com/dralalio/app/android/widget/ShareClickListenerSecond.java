/*
 * On a debounced tap, once layout.post exists, takes the layout's share parameters as built, sets
 * platform code 1, and passes them to the layout's third-party share method. Unlike
 * ShareClickListener, it keeps title and content as they are.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

import java.util.HashMap;

class ShareClickListenerSecond extends DebouncedClickListener {

    final PostProgressLayout layout;

    ShareClickListenerSecond(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (layout.post != null) {
            HashMap<String, String> confMap = layout.buildShareParams();
            confMap.put("Share_Platform", "1");
            layout.shareToThirdParty(confMap);
        }
    }
}
