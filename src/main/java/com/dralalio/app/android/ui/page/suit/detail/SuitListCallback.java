package com.dralalio.app.android.ui.page.suit.detail;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles the recommended-suit list response. It parses suits with -1 and 1 as the parser's extra
 * arguments and, when any are found, appends them to the fragment's recommend adapter on the UI
 * thread. Failures and empty results change nothing.
 */
class SuitListCallback extends JsonResponseHandler {

    final DPYXDetailDoubleScrollFragment fragment;

    SuitListCallback(DPYXDetailDoubleScrollFragment detailFragment) {
	super();
	fragment = detailFragment;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
    }

    @Override
    public void onSuccess(JSONObject json) {
	List suitList = new ArrayList();
	suitList.addAll(CYZSSuit.parseListFromJson(json, -1, 1));
	// An empty list posts nothing, so the adapter is not refreshed for no change.
	if (!suitList.isEmpty()) {
	    fragment.activity.runOnUiThread(new SuitListUpdateRunnable(this, suitList));
	}
    }
}
