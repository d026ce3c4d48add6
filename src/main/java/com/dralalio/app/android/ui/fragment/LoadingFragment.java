/*
 * Shows a loading placeholder and, once the fragment is visible, asks a TagsGoodsWaterfallActivity
 * host to show its tags fragment. onResume starts the check through onDone, which posts message 0
 * to handler with a 300 ms delay while the fragment is added but not yet visible. onDestroy drops
 * any pending messages.
 */
package com.dralalio.app.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.activity.TagsGoodsWaterfallActivity;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;

public class LoadingFragment extends BaseFragment {

    public Handler handler = new LoadingHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across view recreation. A reused view is first detached from its old
        // parent, because a View that already has a parent cannot be added to another one.
        if (contentView == null) {
            if (activity instanceof TagsGoodsWaterfallActivity) {
                contentView = inflater.inflate(R.layout.fragment_loading_tag_goods, container, false);
            } else {
                contentView = inflater.inflate(R.layout.fragment_loading, container, false);
            }
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        onDone();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    // Retries after a short delay until the fragment is visible.
    final void onDone() {
        // Drops any queued message 0, so repeated calls keep at most one delayed check pending.
        handler.removeMessages(0);
        if (isVisible()) {
            if(activity instanceof TagsGoodsWaterfallActivity) {
                ((TagsGoodsWaterfallActivity) activity).showTagsFragment();
            }
            if(handler != null)
            handler.removeMessages(0);
            return;
        }

        // Once the fragment is no longer added, nothing more is posted, and the polling ends.
        if (isAdded()) {
            handler.sendEmptyMessageDelayed(0, 300L);
        }
    }
}
