package com.dralalio.app.android.ui.page.icy.search;

import com.dralalio.app.android.utils.ImageLoadUtils;

import io.codetail.a.f_2;

class RevealAnimationListener implements f_2 {
    final SearchICYGoodsActivity activity;

    RevealAnimationListener(SearchICYGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        // revealDone must be set before refreshData, which does nothing while it is false. The
        // keyboard opens only with no keywords and no forced goods.
        activity.revealDone = true;
        activity.refreshData();
        if (null == activity.keywords || 0 == activity.keywords.size()) {
            if (!activity.forceShowGoods) {
                ImageLoadUtils.showSoftInput2(activity, activity.inputLay);
            }
        }
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }
}
