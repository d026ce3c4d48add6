/*
 * Host callbacks for a blog page being shown or hidden, plus its BaseActivity.
 */
package com.dralalio.app.android.kotlin.banner;

import com.dralalio.app.android.ui.base.activity.BaseActivity;

public interface BloggerActivityHost {
    void onBlogPageShown();

    void onBlogPageHidden();

    BaseActivity getActivity();
}
