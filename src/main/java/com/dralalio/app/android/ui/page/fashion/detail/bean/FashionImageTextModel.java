/*
 * Parses one image-text content block from JSON and checks that it can be shown. The type field
 * picks which other fields matter: content for text, image for image and image-link blocks, and
 * video for video, while the rest fall back to the base class check. parseToList turns a keyed
 * JSON object into a list of blocks.
 */
package com.dralalio.app.android.ui.page.fashion.detail.bean;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSVideo;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FashionImageTextModel extends CYZSModel {
	public static final int TYPE_TXT = 0;
	public static final int TYPE_IMAGE = 1;
	public static final int TYPE_IMAGE_LINK = 2;
	public static final int TYPE_VIDEO = 3;
	public static final int TYPE_LINK = 4;
	public static final int TYPE_GOODS = 5;

	public int type;
	public String content;
	public CYZSImage image;
	public CYZSVideo video;

	public String name;
	public String link;

	public String goodsId;
	public float price;
	public int collectCount;
	public int proportion;
	public int modeType;

	public static FashionImageTextModel parseToObj(JSONObject json) {
		if (json == null)
			return null;

		FashionImageTextModel model = new FashionImageTextModel();
		model.type = json.optInt("type");
		model.content = json.optString("content");
		model.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));
		model.video = CYZSVideo.parseObjectFromJson(json.optJSONObject("video"));
		model.name = json.optString("name");
		model.link = json.optString("link");
		model.modeType = json.optInt("modeType");
		model.proportion = json.optInt("proportion");
		model.goodsId = json.optString("goodsId");
		// optDouble gives NaN when price is missing, so the cast keeps NaN rather than zero.
		model.price = (float) json.optDouble("price");
		model.collectCount = json.optInt("collectCount");

		return model;
	}

	/**
	 * A null object gives an empty list rather than null, and entries whose value is not a JSON
	 * object are skipped.
	 */
	public static List<FashionImageTextModel> parseToList(JSONObject json) {
		if (json == null)
			return new ArrayList<FashionImageTextModel>();

		List<String> keys = CollectionUtils.toList(json.keys());
		List<FashionImageTextModel> list = new ArrayList<FashionImageTextModel>();

		if (json != null) {
			for (String k : keys) {
				FashionImageTextModel model = parseToObj(json.optJSONObject(k));
				if (model != null) {
					list.add(model);
				}
			}
		}

		return list;
	}

	@Override
	public boolean dataCanUse() {
		boolean canUse = true;
		switch (type) {
			case TYPE_TXT:
				if (TextUtils.isEmpty(content)) {
					canUse = false;
				}
				break;
			// Image blocks need an image that passes isWHImageCanUse; a null image is rejected
			// before that call.
			case TYPE_IMAGE:
			case TYPE_IMAGE_LINK:
				if (image == null || !image.isWHImageCanUse()) {
					canUse = false;
				}
				break;
			case TYPE_VIDEO:
				if (video == null || !video.dataCanUse()) {
					canUse = false;
				}
				break;
			// TYPE_LINK, TYPE_GOODS and any unknown type defer to the base class check.
			default:
				canUse = super.dataCanUse();
				break;
		}
		return canUse;
	}
}
