/*
 * Hides the collect tips text on the first reported offset change, ignoring the offset values
 * themselves.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.OnOffsetChangedListener;

final class CollectTipsHider implements OnOffsetChangedListener {
    final TopicDetailActivity activity;

    @Override
    public final void onOffsetChanged(int offset, int maxOffset) {
        // A visibility of 0 is View.VISIBLE, so the view is changed only while shown, and later
        // offset callbacks do nothing.
        if (((TextView) this.activity.getCachedView(R.id.topicCollectTips)).getVisibility() == 0) {
            ((TextView) this.activity.getCachedView(R.id.topicCollectTips)).setVisibility(View.GONE);
        }

    }

    CollectTipsHider(TopicDetailActivity activity) {
        this.activity = activity;
    }
}
