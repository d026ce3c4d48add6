/*
 * Response handler for the statistics call that CategoryTabsFragment makes when it starts on index
 * 0; it ignores success and failure, so the result never reaches the UI.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CategoryViewCallback extends JsonResponseHandler {

    final CategoryTabsFragment owner;

    CategoryViewCallback(CategoryTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Nothing
    }

    @Override
    public void onFailure(Throwable throwable, String msg) {
        // Nothing
    }
}
