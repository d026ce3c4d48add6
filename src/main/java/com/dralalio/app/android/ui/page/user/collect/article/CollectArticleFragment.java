/*
 * Shows a user's collected articles as a blogger-style tab list. The base fragment gets its loader
 * from createDataAccessor, which returns a CollectArticlePresenter built from this fragment's
 * arguments. Pull-to-refresh is switched on once the activity is created.
 */
package com.dralalio.app.android.ui.page.user.collect.article;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.blogger.fragment.BloggerTabFragment;
import com.dralalio.app.android.ui.page.blogger.tab.BloggerTabLoader;
import com.dralalio.app.android.ui.page.user.collect.article.api.CollectArticlePresenter;

import java.util.HashMap;

public final class CollectArticleFragment extends BloggerTabFragment {

    public static final CollectArticleFragmentFactory FACTORY = new CollectArticleFragmentFactory(null);

    /**
     * Only ever cleared here, in clearCachedViews, which onDestroyView calls.
     */
    private HashMap cachedViews;

    @Override
    public BloggerTabLoader createDataAccessor() {
        return createTabLoader();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turned on after the base setup so that this value stands as the final refresh setting.
        refreshLayout.setEnabled(true);
    }

    @Override
    protected BloggerTabLoader createTabLoader() {
        // The user id comes from "extra_user_id". The factory writes that key only for a non-empty
        // id, so the presenter gets null when none was given.
        return new CollectArticlePresenter(getBloggerId(), getTabType(), getArguments().getString("extra_user_id"));
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    protected void onEmptyLayoutReady(RelativeLayout emptyLayout) {
        // Inflated with emptyLayout as the parent for layout params but not attached (false), so
        // addView below places it.
        View emptyLabel = layoutInflater.inflate(R.layout.page_user_collect_argicle_list_empty, (ViewGroup)emptyLayout, false);

        if (emptyLayout != null) {
            emptyLayout.addView(emptyLabel);
        }
    }

    public void clearCachedViews() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

}
