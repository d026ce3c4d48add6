/*
 * Handles a tap on a search-user row. It first reports the click to VdsAgent; then, if the user
 * has a link, it opens that link through DeepLinkRouter with the adapter's context. When the
 * link's type parameter equals 16, it also records a statistics click with the user's id.
 */
package com.dralalio.app.android.ui.page.search.adapter;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.HotSearchUser;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class SearchUserClickListener implements View.OnClickListener {

    final SearchUserAdapter adapter;
    final HotSearchUser user;

    SearchUserClickListener(SearchUserAdapter adapter,HotSearchUser user){
        this.adapter = adapter;
        this.user = user;
    }
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // With a null or empty link, nothing happens after the VdsAgent call.
        if (!TextUtils.isEmpty(user.link)) {
            DeepLinkRouter.openUri(user.link,adapter.context, true);
            String type = DeepLinkRouter.getUriParam(this.user.link, 1, "type");
            // 1 << 4 is 16, so the parameter must be the exact string "16"; TextUtils.equals also
            // copes with a null type.
            if (TextUtils.equals(type, String.valueOf(1 << 4))) {
                StatisticsController.getInstance(AppContext.baseContext).statClickDefault(217, "9", "" + this.user.userId);
            }
        }
    }

}
