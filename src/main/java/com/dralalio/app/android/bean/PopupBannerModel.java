/*
 * Read-only popup banner model. Its fields are private and set only by parseObjectFromJson, which
 * returns null for a null object and otherwise maps missing keys to "" or 0. The getters expose
 * the values.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class PopupBannerModel {
	private String bannerId;
	private String image;
	private int width;
	private int height;
	private String link;

	public static PopupBannerModel parseObjectFromJson(JSONObject jsonObject) {
		PopupBannerModel popupBanner = null;
		if (jsonObject == null) {
			return popupBanner;
		}
		popupBanner = new PopupBannerModel();
		popupBanner.bannerId = jsonObject.optString("bannerId");
		popupBanner.image = jsonObject.optString("image");
		// width and height are 0 when the server omits them.
		popupBanner.width = jsonObject.optInt("width");
		popupBanner.height = jsonObject.optInt("height");
		popupBanner.link = jsonObject.optString("link");
		return popupBanner;
	}

	public String getBannerId() {
		return bannerId;
	}

	public String getImage() {
		return image;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getLink() {
		return link;
	}

}
