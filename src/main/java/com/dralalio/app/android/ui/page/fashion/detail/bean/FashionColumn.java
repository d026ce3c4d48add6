/*
 * Parses a column card (title, description, link, read count and image) from JSON, and reports
 * whether every field needed to show it is present.
 */
package com.dralalio.app.android.ui.page.fashion.detail.bean;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.common.util.StringUtils;

import org.json.JSONObject;

public class FashionColumn extends CYZSModel {
	public String title;
	public String description;
	public CYZSImage image;
	public String link;
	public String readCount; // 阅读数

	public static FashionColumn parseObjectFromJson(JSONObject json) {
		if (json == null)
			return null;

		FashionColumn model = new FashionColumn();
		model.title = json.optString("title");
		model.description = json.optString("description");
		model.link = json.optString("link");
		model.readCount = json.optString("readCount");
		model.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));

		return model;
	}

	/**
	 * optString yields an empty string for a missing key, so an absent text field, a missing image
	 * object, or an image whose getImage is blank makes the column unusable.
	 */
	@Override
	public boolean dataCanUse() {
		if (StringUtils.isBlank(title) || StringUtils.isBlank(description)
				|| StringUtils.isBlank(link) || StringUtils.isBlank(readCount)
				|| this.image == null
				|| StringUtils.isBlank(image.getImage())) {
			return false;
		} else {
			return true;
		}
	}

}
