/*
 * Static helpers that choose between newer and older Android framework calls by comparing the
 * running SDK level, and that read typed Bundle values with a fallback. Each compat method checks
 * isSdkAtLeast first and calls the API for that level, so the older branch runs only on devices
 * below the threshold. The Bundle getters return the caller's default when the bundle is null or
 * lacks the key, not the type's zero value.
 */
package com.dralalio.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;

public class AndroidUtils {

	/**
	 * True when the device's API level equals or exceeds version; e.g. SDK_INT 21 against
	 * JELLY_BEAN (16) gives true.
	 */
	public static boolean isSdkAtLeast(int version) {
		return Build.VERSION.SDK_INT >= version;
	}
	
	public static void setBackgroundCompat(View aView, Drawable drawable) {
        if (isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            aView.setBackground(drawable);
        } else {
            aView.setBackgroundDrawable(drawable);
        }
    }
	
	public static void setBackgroundResourceCompat(View aView, int resid) {
        if (isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            aView.setBackgroundResource(resid);
        }
        else {
            // Below JELLY_BEAN the resource is loaded as a Drawable here, and setBackgroundCompat
            // then takes its setBackgroundDrawable branch.
            setBackgroundCompat(aView, aView.getResources().getDrawable(resid));
        }
    }
	
	@SuppressWarnings("deprecation")
	public static void copyToClipboard(Context context, String text) {
		// Both clipboard classes come from the same CLIPBOARD_SERVICE; the cast must match the
		// class used at the device's level.
		if (isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
			android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboardManager.setText(text);
		}
		else {
			android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboardManager.setText(text);
		}
	}
	
	/**
	 * On API 19 and above the script runs through evaluateJavascript with no result callback; if
	 * that throws, or on older levels, js is passed to loadUrl instead, via VdsAgent.loadUrl when
	 * the WebView is a View.
	 */
	public static void evaluateJs(WebView webView, String js) {
		
		if (Build.VERSION.SDK_INT >= 19) {
			try {
				webView.evaluateJavascript(js, null);
			} catch (Exception e) {
				e.printStackTrace();
				if (!(webView instanceof View)) {
					webView.loadUrl(js);
				} else {
					VdsAgent.loadUrl((View) webView, js);
				}
			}
		} else if (!(webView instanceof View)) {
			webView.loadUrl(js);
		} else {
			VdsAgent.loadUrl((View) webView, js);
		}
		
	}

	public static int getIntOrDefault(Bundle args, String key, int defaultValue) {
		// containsKey is checked first so an absent key yields defaultValue, and a null bundle
		// short-circuits before any lookup.
		return args != null && args.containsKey(key) ? args.getInt(key) : defaultValue;
	}

	public static double getDoubleOrDefault(Bundle args, String key, double defaultValue) {
		return args != null && args.containsKey(key) ? args.getDouble(key) : defaultValue;
	}

	public static String getStringOrDefault(Bundle args, String key, String defaultValue) {
		return args != null && args.containsKey(key) ? args.getString(key) : defaultValue;
	}

	public static boolean getBooleanOrDefault(Bundle args, String key, boolean defaultValue) {
		return args != null && args.containsKey(key) ? args.getBoolean(key) : defaultValue;
	}

	
}
