/*
 * Handles the reply to the app-link lookup started by the share option. A successful reply whose
 * data object holds a non-empty appLink opens that link. A missing reply, data object or link, or
 * a failed request, opens the raw QR text instead.
 */
package com.dralalio.app.android.ui.page.image.show;

import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.DeepLinkRouter;

import org.json.JSONObject;

class LinkResolveCallback extends JsonResponseHandler {
	@Override
	public void onSuccess(JSONObject jsonobject) {
		// Starts as the decoded QR text, so any missing piece of the reply leaves it as the
		// target.
		String clickUrl = owner.owner.pager.qrCodeContent;
		if(jsonobject != null){
			JSONObject linkObj = jsonobject.optJSONObject("data");
			if(linkObj != null) {
				String appLink = linkObj.optString("appLink");
				if (!TextUtils.isEmpty(appLink)) {
					clickUrl = appLink;
				}
			}
		}
		DeepLinkRouter.openUri(clickUrl, owner.owner.pager, true);
	}

	@Override
	public void onFailure(Throwable throwable, String s) {

		// On failure the QR text is opened directly, so a failed lookup still acts on the scan.
		DeepLinkRouter.openUri(owner.owner.pager.qrCodeContent, owner.owner.pager, true);

	}

	final ShareOptionListener owner;

	LinkResolveCallback(ShareOptionListener listener) {
		super();
		owner = listener;
	}
}
