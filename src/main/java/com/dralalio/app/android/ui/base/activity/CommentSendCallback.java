/*
 * Turns the outcome of a comment-send request into messages on the supplied Handler, so the
 * activity reacts there rather than inside this callback. Code 1 carries the JSON response, with
 * the sent comment in its data bundle under "comment"; code 2 carries an error text; code 3 is
 * empty and marks a network error.
 */
package com.dralalio.app.android.ui.base.activity;

import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CommentSendCallback extends JsonResponseHandler {

	final BaseCommentListActivity activity;

	final CYZSComment comment;

	final Handler handler;

	CommentSendCallback(BaseCommentListActivity activity, CYZSComment comment, Handler handler) {
		this.activity = activity;
		this.comment = comment;
		this.handler = handler;
	}

	@Override
	public void onSuccess(JSONObject response) {
		// A null response posts nothing, so the handler hears nothing for that request.
		if (response != null) {
			Message msg = Message.obtain();
			msg.what = 1;
			msg.obj = response;
			Bundle bundle = new Bundle();
			bundle.putParcelable("comment", comment);
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		String errorMsg = error.getMessage();
		// An empty or null exception message falls back to the send_error string resource.
		if (TextUtils.isEmpty(errorMsg)) {
			errorMsg = activity.resources.getString(R.string.send_error);
		}
		Message msg = Message.obtain();
		msg.what = 2;
		msg.obj = errorMsg;
		handler.sendMessage(msg);
	}

	@Override
	public void onNetworkError(NetworkErrorException error) {
		handler.sendEmptyMessage(3);
	}
}
