/*
 * Converts design, dp and sp sizes to pixels and reads screen metrics, mostly through an
 * Application stored statically by setApplication. That call must come first, as the methods using
 * it dereference it. The width used for design sizes is read once and cached. Status bar and
 * action button heights are looked up by reflection on internal dimension resources and fall back
 * to 0 when the lookup fails.
 */
package com.dralalio.common.util;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;

public class ScreenUtils {
	private static Application application;
	private static int screenWidth;
	private static long lastTimeA = 0;
	private static long lastTimeB = 0;

	
	public static void setApplication(Application app) {
		application = app;
	}
	
	public static int designToPx(float sizes) {
		// Scales from a 750-unit-wide design; e.g. 100 units on a 1080 px wide screen give
		// (int)(100 * 1080 / 750) = 144.
		return (int) (sizes * getCachedScreenWidth() / 750f);
	}
	
	public static int dpToPx(float dpValue) {
		final float scale = application.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to nearest; e.g. 10 dp at density
		// 2.75 gives 27.5 + 0.5 = 28.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int spToPx(float spValue) {
		final float fontScale = application.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}
	
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
	
	public static int getDefaultMargin() {
		// 25 dp truncated without rounding; at density 2.75 that is 68.75, giving 68.
		return (int) (25 * application.getResources().getDisplayMetrics().density);
	}
	
	// 获取应用程序高度(不包括状态栏)
	public static int getContentHeight() {
		// When the status bar lookup fails it contributes 0, so the full screen height is
		// returned.
		int viewTop = getScreenHeight(application) - getStatusBarHeight();
		return viewTop;
	}
	
	public static int getHeight(boolean isFullscreen) {
		return (isFullscreen) ? getScreenHeight(application) : getContentHeight();
	}

	public static int getStatusBarHeight() {
		int statusBarHeight = 0;
		
		try {
			// The field holds a resource id, read as a string and parsed back to int, then
			// resolved to a pixel size.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
	        Object obj = c.newInstance();
	        Field field = c.getField("status_bar_height");
	        int x = Integer.parseInt(field.get(obj).toString());
	        statusBarHeight = application.getResources().getDimensionPixelSize(x);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

        return statusBarHeight;
    }

	public static int getActionButtonMinHeight(Context context) {
		int actionBarHeight = 0;
		
		try {
	        Class<?> clazz = Class.forName("com.android.internal.R$dimen");
	        Object object = clazz.newInstance();
	        // If this field is absent, getField throws inside the try and the method returns 0.
	        Field field = clazz.getField("mz_action_button_min_height");
	        int x = Integer.parseInt(field.get(object).toString());
	        actionBarHeight = context.getResources().getDimensionPixelSize(x);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return actionBarHeight;
	}
	
	public static int getCachedScreenWidth() {
		// Read on first use and kept afterwards, so a later change in width is not picked up.
		if (screenWidth <= 0) {
			screenWidth = getScreenWidth(application);
		}
		return screenWidth;
	}
	
}
