/*
 * Records click event 200 for the category of the given GoodsCategoryFragment, with an empty
 * advertisement id, and opens nothing. VdsAgent.onClick receives the listener and view before the
 * statistics call.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.controller.StatisticsController;

class CategoryMoreClickListener implements View.OnClickListener {

    final GoodsCategoryFragment fragment;

    CategoryMoreClickListener(GoodsCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        StatisticsController.getInstance(fragment.getContext()).statClickDefault(200, "", String.valueOf(fragment.categoryId));
    }
}
