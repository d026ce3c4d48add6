/*
 * Turns the JSON response for one page of an official account's posts into a result for the
 * caller's ResultCallback. On success it reads the "data" object. On the first page it also copies
 * the account info and share fields onto the loader. It then parses the posts with the loader's
 * post type and hands them to OfficialPostsResultTask on the UI thread. A response without "data"
 * is reported through onFailure instead.
 */
package com.dralalio.app.android.ui.page.fashion.official.userdetail.posts;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.page.forum.channel.ChannelInfo;

import java.util.List;

import org.json.JSONObject;

class OfficialPostsCallback extends JsonResponseHandler {
	final OfficialUserPostsLoader host;
	final boolean refresh;
	final ResultCallback callback;

	OfficialPostsCallback(OfficialUserPostsLoader host, boolean refresh, ResultCallback callback) {
		this.host = host;
		this.refresh = refresh;
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (jsonObject != null) {
			JSONObject jsonData = jsonObject.optJSONObject("data");
			if (jsonData == null) {
				// Reported on the UI thread, where the other results reach the callback.
				host.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onFailure(new IllegalStateException(), null);
					}
				});
				return;
			}
			//运营账号数据
			if (host.currentPage == 1) {
				// ChannelInfo.parse gets whatever optJSONObject returns, which is null when
				// "officialAccount" is missing.
				host.officialAccount = ChannelInfo.parse(jsonData.optJSONObject("officialAccount"));

				host.shareLink = jsonData.optString("shareLink");
				host.shareTitle = jsonData.optString("shareTitle");
				host.shareContent = jsonData.optString("shareContent");
				host.shareImage = jsonData.optString("shareImage");

			}
			// Parsing runs in this method, and only the delivery of the result is posted to the
			// activity's UI thread.
			List<CYZSPost> posts = CYZSPost.parseToList(jsonData.optJSONObject("list"), host.getPostType(), 0);
			host.activity.runOnUiThread(new OfficialPostsResultTask(this, posts));
		}
	}

	@Override
	public void onFailure(Throwable throwable, String s) {
		DataMessage dataMessage = new DataMessage<CYZSPost>();
		// Status 3 marks this failure result, against status 1 in OfficialPostsResultTask.
		dataMessage.status = 3;
		String msg = throwable.getMessage();
		// An empty or null message falls back to the built-in retry text. The missing-"data" case
		// passes an IllegalStateException with no message, so it always shows that text.
		dataMessage.msg = TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg;
		callback.onResult(dataMessage);
	}
}
