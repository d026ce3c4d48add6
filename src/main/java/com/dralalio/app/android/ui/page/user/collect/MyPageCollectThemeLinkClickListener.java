/*
 * On a debounced click, opens the theme loader's emptyLink through DeepLinkRouter from the
 * fragment's activity.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class MyPageCollectThemeLinkClickListener extends DebouncedClickListener {
    final MyPageCollectThemeFragment fragment;

    MyPageCollectThemeLinkClickListener(MyPageCollectThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The link is read at click time. When it is null or empty the click does nothing.
        if (!TextUtils.isEmpty(fragment.themeLoader.emptyLink)) {
            DeepLinkRouter.openUri(fragment.themeLoader.emptyLink, fragment.getActivity(), true);
        }
    }
}
