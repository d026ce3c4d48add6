/*
 * Runnable that RecommendResponseHandler posts to apply a parsed recommendation result. The
 * result's tip goes to the view's error listener if one is set. Then the hot keys are shown and
 * the tip visibility is updated.
 */
package com.dralalio.app.android.ui.page.search.widget;

import com.dralalio.app.android.ui.page.search.model.SearchRecommendResult;

class ShowRecommendTask implements Runnable {
    final RecommendResponseHandler handler;
    final SearchRecommendResult result;

    ShowRecommendTask(RecommendResponseHandler handler, SearchRecommendResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        if (handler.view.errorListener != null) {
            handler.view.errorListener.onResult(result.tip);
        }
        handler.view.showHotKeys(result.hotKeys);
        handler.view.updateTipVisibility();
    }
}
