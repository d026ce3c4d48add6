/*
 * Builds a shipping provider from one JSON object. It returns null only when the object is null.
 * Otherwise it copies name, image, width, height and link, with missing strings as empty and
 * missing sizes as 0.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public  class CYZSOrderDetail$ShippingProvider {
	
	public String name;
	public String image;
	public int width;
	public int height;
	public String link;
	
	public static com.dralalio.app.android.bean.CYZSOrderDetail$ShippingProvider parseObjectFromJSON(JSONObject objectJson) {
		CYZSOrderDetail$ShippingProvider provider = null;
		if (objectJson != null) {
			provider = new CYZSOrderDetail$ShippingProvider();
			provider.name = objectJson.optString("name");
			provider.image = objectJson.optString("image");
			provider.width = objectJson.optInt("width");
			provider.height = objectJson.optInt("height");
			provider.link = objectJson.optString("link");
		}
		return provider;
	}

}
