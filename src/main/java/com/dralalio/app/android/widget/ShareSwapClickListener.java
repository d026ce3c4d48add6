/*
 * Shares the layout's post through ShareUtils.shareToOther with title and content swapped and
 * Share_Platform set to 2. It does nothing while layout.post is null.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.Map;

class ShareSwapClickListener extends DebouncedClickListener {
    final PostProgressLayout layout;

    ShareSwapClickListener(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (layout.post != null) {
            // Title and content are exchanged inside the map returned by buildShareParams; a
            // missing key becomes a null value under the other key.
            Map<String, String> params = layout.buildShareParams();
            String t = params.get("title");
            String c = params.get("content");
            params.put("title", c);
            params.put("content", t);
            params.put("Share_Platform", "2");
            // The first ActivityStack entry is cast to BaseActivity, so it must be one, or the
            // cast throws.
            ShareUtils.shareToOther((BaseActivity) (ActivityStack.getActivityList().get(0)), params, 18, "",
                    new ShareSwapCallback(this));
        }
    }
}
