/*
 * Shows the threads a user has collected, using the post list adapter, with an empty view whose
 * footer link is visible only while the loader holds a non-empty emptyLink. The user id goes from
 * newInstance through the argument bundle into onCreate, and from there into the loader that
 * createDataAccessor builds. onLoadStateChanged uses footerLink without a null check, so it relies
 * on onEmptyLayoutReady having run first.
 */
package com.dralalio.app.android.ui.page.user.collect.thread;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.ResultHandler;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.ui.base.fragment.more.BaseListRecyclerFragment;
import com.dralalio.app.android.ui.page.user.person.PostListAdapter;
import com.dralalio.common.util.AndroidUtils;

import java.util.ArrayList;

/**
 * 收藏话题fragment
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CollectThreadFragment extends BaseListRecyclerFragment {

    private TextView footerLink;
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, and userId then
        // stays null and reaches the loader as null.
        if (getArguments() != null) {
            userId = getArguments().getString("extra_user_id");
        }
    }

    // Stores the id under the same key that onCreate reads, and a different key would leave userId
    // null.
    public static CollectThreadFragment newInstance(String userId) {
        CollectThreadFragment fragment = new CollectThreadFragment();
        Bundle args = new Bundle();
        args.putString("extra_user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLoadStateChanged(boolean loading) {
        // Acts only when loading ends, after the converter has had the chance to set emptyLink on
        // the loader.
        if (!loading) {
            // The cast holds only while createDataAccessor returns a CollectThreadLoader.
            if (!TextUtils.isEmpty(((CollectThreadLoader) dataAccessor).emptyLink)) {
                footerLink.setVisibility(View.VISIBLE);
            } else {
                footerLink.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout emptyLayout) {
        // Inflated without a parent. The view is added to emptyLayout by hand below.
        View emptyView = layoutInflater.inflate(R.layout.view_collect_empty, null);
        emptyView.setEnabled(false);
        View topView = emptyView.findViewById(R.id.top_slide_bar);
        AndroidUtils.setBackgroundResourceCompat(topView, R.drawable.selector_button_bg);
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.title_empty_tv);
        emptyTv.setText(R.string.collect_post_empty);
        footerLink = (TextView) emptyView.findViewById(R.id.footer_link);
        // The footer text is fixed, and only its visibility depends on the response.
        footerLink.setText("查看本周热门话题>>");
        emptyLayout.addView(emptyView);
        // The listener reads the link from the loader at click time, so a link that arrives after
        // this setup is still followed.
        footerLink.setOnClickListener(new EmptyLinkClickListener(this));
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        return newThreadAdapter();
    }

    @Override
    protected ResultHandler createDataAccessor() {
        return newThreadLoader();
    }

    // Subclasses may override this, but the result must stay a CollectThreadLoader because the
    // fragment and click listener cast dataAccessor to it.
    protected CollectThreadLoader newThreadLoader() {
        return new CollectThreadLoader(userId);
    }

    protected PostListAdapter newThreadAdapter() {
        return new PostListAdapter(getContext(), new ArrayList());
    }
}
