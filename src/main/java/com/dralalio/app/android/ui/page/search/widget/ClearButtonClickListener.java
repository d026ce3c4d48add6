/*
 * Forwards taps on the clear button to SearchRecommendView.clearSearchHistory. When the search
 * type is valid, that deletes the stored history for the type and hides the history section.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ClearButtonClickListener implements View.OnClickListener {
    final SearchRecommendView owner;

    ClearButtonClickListener(SearchRecommendView owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        owner.clearSearchHistory();
    }
}
