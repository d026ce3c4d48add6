/*
 * When a compound button's checked state changes, reloads the tab fragment that the sticky view
 * pager is showing. The change is first passed to the VdsAgent analytics hook. The checked value
 * itself is ignored, so either direction triggers a reload.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.blogger.fragment.BloggerTabFragment;
import com.dralalio.app.android.widget.LoopViewPager;

final class CurrentFragmentRefreshListener implements CompoundButton.OnCheckedChangeListener {
    final TopicDetailUpdater host;

    @Override
    @Instrumented
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, button, isChecked);
        // Reaches the activity through the host and picks the fragment for the pager's current
        // item index.
        BloggerTabFragment fragment = (BloggerTabFragment) this.host.getActivity().getTabFragment(((LoopViewPager) this.host.getActivity().getCachedView(R.id.sticky_layout_viewpager)).getCurrentItem());
        // No fragment for that page means no reload.
        if (fragment != null) {
            fragment.reloadData();
        }

    }

    CurrentFragmentRefreshListener(TopicDetailUpdater host) {
        this.host = host;
    }
}
