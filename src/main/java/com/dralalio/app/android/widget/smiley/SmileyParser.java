/*
 * Loads smiley definitions from the smiley_des.json asset into static lists and a lookup map, then
 * compiles one regex alternation of all smiley texts. replaceWithSpans uses that regex to lay
 * image spans over matching text. load must run before replaceWithSpans has any effect and before
 * SmileyGridAdapter reads the code list. Calling load again appends to the same lists without
 * clearing them.
 */
package com.dralalio.app.android.widget.smiley;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.dralalio.app.android.bean.Smiley;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CenteredImageSpan;
import com.dralalio.common.util.JsonUtils;
import com.dralalio.common.util.ScreenUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmileyParser {
	/**
	 * Holds entries that have no code but do have a non-empty smiley string; their text is
	 * bracket-escaped before it goes into the pattern.
	 */
	private static ArrayList<Smiley> smileyStrings = new ArrayList<Smiley>();
	/**
	 * Holds entries with a non-empty code; these also back the picker grid. Their codes go into
	 * the pattern unescaped, so they act as regex fragments.
	 */
	private static ArrayList<Smiley> smileyCodes = new ArrayList<Smiley>();
	/**
	 * Maps the text a match produces (code or string) to its Smiley; a later entry with the same
	 * key replaces the earlier one.
	 */
	private static HashMap<String, Smiley> smileyMap = new HashMap<String, Smiley>();
	/**
	 * Null until a load succeeds; while null, replaceWithSpans returns the text unchanged.
	 */
	private static Pattern pattern;

	public static void load(Context context) {
		try {
			InputStream inputStream = context.getAssets().open(
					"smiley_des.json");
			// The whole asset is assumed to be available() bytes long and is read with a single
			// read call.
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);
			inputStream.close();
			// Decoded with the platform default charset.
			String content = new String(buffer);
			LogUtil.debugFormat("smiley content is %s", content);
			JSONObject dataObject = JsonUtils.parseObject(content);
			if (dataObject != null) {
				JSONArray jsonArray = dataObject.getJSONArray("smileyList");
				LogUtil.debugFormat("smiley size is %d", jsonArray.length());
				Smiley smiley;
				for (int i = 0; i < jsonArray.length(); i++) {
					smiley = Smiley.parseObjectFromJson(jsonArray
							.getJSONObject(i));
					if (smiley != null) {
						// The code takes priority: an entry with both a code and a string is
						// indexed only by its code.
						if (!TextUtils.isEmpty(smiley.smileyCode)) {
							smileyCodes.add(smiley);
							smileyMap.put(smiley.smileyCode, smiley);
						} else if (!TextUtils.isEmpty(smiley.smileyString)) {
							smileyStrings.add(smiley);
							smileyMap.put(smiley.smileyString, smiley);
						}
					}
				}
				buildPattern();
			} else {
				LogUtil.debug("smiley json error1");
			}
		} catch (IOException e) {
			LogUtil.error(e.getMessage(), e);
		} catch (JSONException e) {
			LogUtil.error(e.getMessage(), e);
		}
	}

	private static void buildPattern() {
		// Builds "(a|b|...)" from all codes, then all strings; e.g. code "x" and string "[ok]"
		// give "(x|\[ok\])".
		StringBuilder patternString = new StringBuilder("(");
		for (Smiley text : smileyCodes) {
			patternString.append(text.smileyCode).append('|');
		}
		
		for (Smiley smiley : smileyStrings) {
			patternString.append(smiley.smileyString.replace("[", "\\[")
							.replace("]", "\\]")).append('|');
		}
		// Drops the trailing '|'. With no entries the pattern becomes "()", whose empty matches
		// find no map entry and add no spans.
		patternString = patternString.length() > 1 ? patternString
				.deleteCharAt(patternString.length() - 1) : patternString;
		patternString.append(')');

		pattern = Pattern.compile(patternString.toString());
	}

	/**
	 * Replaces every known smiley in the text with an image span whose size
	 * follows the given text size (capped at 60).
	 */
	public static CharSequence replaceWithSpans(CharSequence text, int textSize) {
		if (text == null) return text;
		if (pattern != null) {
			final SpannableStringBuilder builder = new SpannableStringBuilder(
					text);
			final Matcher matcher = pattern.matcher(text);
			// Caps the size at 60 px before the 5 dp padding is added; e.g. a 72 px text gets
			// icons of 60 + dpToPx(5) px square.
			if (textSize > 60) {
				textSize = 60;
			}

			while (matcher.find()) {
				int start;
				int end;
				start = matcher.start();
				end = matcher.end();
				// Looks up the exact matched text; a match with no map entry keeps its plain text.
				Smiley smiley = smileyMap.get(matcher.group());
				if (smiley != null) {
					BitmapDrawable drawable = new BitmapDrawable(smiley.getBitmap());
					drawable.setBounds(0, 0,
							textSize + ScreenUtils.dpToPx(5.0F),
							textSize + ScreenUtils.dpToPx(5.0F));
					CenteredImageSpan span = new CenteredImageSpan(
							drawable);
					// Spans lie over the original characters, so the text content and length stay
					// the same.
					builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			text = builder;
		}
		return text;
	}

	public static List<Smiley> getSmileyCodes() {
		return smileyCodes;
	}

}
