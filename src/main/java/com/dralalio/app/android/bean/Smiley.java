/*
 * One smiley definition parsed from JSON. Its image is loaded lazily from the app's assets under
 * "smileys/" on the first getBitmap call and then cached in the instance.
 */
package com.dralalio.app.android.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class Smiley {
	
	public String fileName = "";
	public String smileyString = "";
	public String smileyCode = "";
	
	private Bitmap bitmap = null;
	
	public static Smiley parseObjectFromJson(JSONObject jsonObject) {
		
		Smiley smiley = new Smiley();
		smiley.fileName = jsonObject.optString("fileName", "");
		smiley.smileyString = jsonObject.optString("smileyString", "");
		smiley.smileyCode = jsonObject.optString("smileyCode", "");
		
		// Entries without a fileName are discarded, so callers must expect null.
		if (smiley.fileName.equals("")) {
			return null;
		}
		
		return smiley;
	
	}
	
	public Bitmap getBitmap() {
		
		// If opening the asset throws, or decodeStream returns null, bitmap stays null and the
		// next call tries again.
		if (bitmap == null) {
			try (InputStream in = AppContext.baseContext.getAssets().open("smileys/" + fileName)) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				LogUtil.error(e.getMessage(), e);
			}
		}
		
		return bitmap;
		
	}

}
