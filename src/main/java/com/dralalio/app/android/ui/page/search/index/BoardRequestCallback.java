/*
 * JSON response handler passed to the statistics click request in BoardDialogCallback. It keeps
 * that dialog listener in parent.
 */
package com.dralalio.app.android.ui.page.search.index;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class BoardRequestCallback extends JsonResponseHandler {
    final BoardDialogCallback parent;

    BoardRequestCallback(BoardDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject res) {

    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }
}
