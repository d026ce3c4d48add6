/*
 * Click handler for the fragment's bottom button that opens PostActivity with arguments 1 and
 * null, only when the activity's checkLogin returns true; clicks are debounced first.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;

class PostClickListener extends DebouncedClickListener{
    final BaseRecyclerFragment fragment;
    PostClickListener(BaseRecyclerFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onDebouncedClick(View v) {
        if(fragment.activity.checkLogin()) {
            PostActivity.start(fragment.getActivity(), 1, null);
        }
    }
}
