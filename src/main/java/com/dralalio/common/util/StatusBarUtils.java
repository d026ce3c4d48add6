/*
 * Paints a colored view, as tall as the status bar, into the activity's content frame, and
 * switches the status bar icons between light and dark. Icon switching tries two reflective
 * window-flag paths and the platform light-status-bar flag. Whichever path works is cached in
 * statusBarMode, so later calls on any activity replay it without probing again.
 */
package com.dralalio.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

	/**
	 * -1 means not probed yet. After probing, 0 means no supported path, 1 and 2 are the
	 * reflective paths, and 3 is the system UI flag path.
	 */
	private static int statusBarMode = -1;

	/**
	 * activity 上添加 色条 ，高度为状态条的高度
	 */
	public static void setStatusBarColor(@ColorInt int color, Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Child 0 of the content frame is the activity's own layout, so a view at index 1 is
			// taken as a bar added by an earlier call.
			ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
			if (null == decorView) {
				return;
			}
			if (color == Color.WHITE) {
				color = Color.WHITE;
			}
			View statusBarView = null;
			if (decorView.getChildCount() > 1) {
				statusBarView = decorView.getChildAt(1);
			}
			// The existing view is reused only if its measured height equals the bar height. A
			// view that has not been measured yet reports 0 and fails this check, unless the
			// height lookup also returned 0.
			if (null != statusBarView && statusBarView.getMeasuredHeight() == getStatusBarHeight(activity)) {
				statusBarView.setBackgroundColor(color);
			} else {
				statusBarView = new View(activity);
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
				statusBarView.setBackgroundColor(color);
				decorView.addView(statusBarView, layoutParams);
			}
		}
	}

	/**
	 * setStatusBarColor 自动判断是否需要改成浅色,自适应手机
	 */
	public static void setStatusBarColor(Activity activity, @ColorInt int color) {
		if (color == Color.WHITE) {
			color = Color.WHITE;
		}
		// Below Android M the bar is always black, so white never reaches the light-mode calls
		// there; for example, WHITE on API 22 gives a black bar with unchanged icons.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			color = Color.BLACK;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
			if (null == decorView) {
				return;
			}
			View statusBarView = null;
			if (decorView.getChildCount() > 1) {
				statusBarView = decorView.getChildAt(1);
			}
			if (statusBarView != null && statusBarView.getMeasuredHeight() == getStatusBarHeight(activity)) {
				statusBarView.setBackgroundColor(color);
				if (color == Color.WHITE) {
					setStatusBarLightMode(activity);
				}
				// Returning here skips the white check at the end, so light mode is requested once
				// per call.
				return;
			}
			statusBarView = new View(activity);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
			statusBarView.setBackgroundColor(color);
			decorView.addView(statusBarView, layoutParams);
		}
		if (color == Color.WHITE) {
			setStatusBarLightMode(activity);
		}
	}


	public static int setStatusBarLightMode(Activity activity) {
		if (statusBarMode >= 0) {
			return applyStatusBarLightMode(activity, statusBarMode);
		}
		// On Android N and later, a successful setMiuiStatusBarDarkMode call records mode 3, so
		// later replays use the system UI flag instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (setMiuiStatusBarDarkMode(activity.getWindow(), true)) {
				statusBarMode = 3;
				return statusBarMode;
			}
		}
		if (setMiuiStatusBarDarkMode(activity.getWindow(), true)) {
			statusBarMode = 1;
		} else if (setMeizuStatusBarDarkIcon(activity.getWindow(), true)) {
			statusBarMode = 2;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// setSystemUiVisibility replaces the whole flag set: content lays out under the bar,
			// dark icons are requested, and any other UI flags are cleared.
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏图标设为深色
			statusBarMode = 3;
		} else {
			statusBarMode = 0;
		}

		return statusBarMode;
	}

	/**
	 * The parameter shadows the cached field, so setting it to 0 changes only the return value,
	 * not the cache.
	 */
	public static int applyStatusBarLightMode(Activity activity, int statusBarMode) {
		if (statusBarMode == 3) {
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		} else if (statusBarMode == 1) {
			setMiuiStatusBarDarkMode(activity.getWindow(), true);
		} else if (statusBarMode == 2) {
			setMeizuStatusBarDarkIcon(activity.getWindow(), true);
		} else {
			statusBarMode = 0;
		}

		return statusBarMode;
	}

	public static int setStatusBarDarkMode(Activity activity) {
		if (statusBarMode >= 0) {
			return applyStatusBarDarkMode(activity, statusBarMode);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (setMiuiStatusBarDarkMode(activity.getWindow(), false)) {
				statusBarMode = 3;
				return statusBarMode;
			}
		}
		if (setMiuiStatusBarDarkMode(activity.getWindow(), false)) {
			statusBarMode = 1;
		} else if (setMeizuStatusBarDarkIcon(activity.getWindow(), false)) {
			statusBarMode = 2;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			statusBarMode = 3;
			// SYSTEM_UI_FLAG_VISIBLE is 0, so this clears the light-status-bar flag and every
			// other UI flag.
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		} else {
			statusBarMode = 0;
		}

		return statusBarMode;
	}

	public static int applyStatusBarDarkMode(Activity activity, int statusBarMode) {
		if (statusBarMode == 1) {
			setMiuiStatusBarDarkMode(activity.getWindow(), false);
		} else if (statusBarMode == 2) {
			setMeizuStatusBarDarkIcon(activity.getWindow(), false);
		} else if (statusBarMode == 3) {
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		}

		return statusBarMode;
	}

	public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
		boolean result = false;
		// Any missing field or access error is swallowed and reported as false, which lets the
		// probing move on to the next path.
		if (window != null) {
			try {
				WindowManager.LayoutParams lp = window.getAttributes();
				Field darkFlag = WindowManager.LayoutParams.class
						.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
				Field meizuFlags = WindowManager.LayoutParams.class
						.getDeclaredField("meizuFlags");
				darkFlag.setAccessible(true);
				meizuFlags.setAccessible(true);
				// The flag constant is static, so it is read with a null instance; the flag word
				// comes from this window's attributes.
				int bit = darkFlag.getInt(null);
				int value = meizuFlags.getInt(lp);
				if (dark) {
					value |= bit;
				} else {
					value &= ~bit;
				}
				meizuFlags.setInt(lp, value);
				window.setAttributes(lp);
				result = true;
			} catch (Exception e) {

			}
		}
		return result;
	}

	public static boolean setMiuiStatusBarDarkMode(Window window, boolean darkmode) {
		boolean result = false;
		if (window != null) {
			Class clazz = window.getClass();
			try {
				Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				int darkModeFlag = field.getInt(layoutParams);
				// setExtraFlags takes a value and a mask: dark mode passes the flag as both to set
				// it, and otherwise 0 with the flag as mask clears only that bit.
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				if (darkmode) {
					extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
				} else {
					extraFlagField.invoke(window, 0, darkModeFlag);
				}
				result = true;
			} catch (Exception e) {

			}
		}
		return result;
	}
	/**
	 * 让内容区域的根布局适应系统窗口(fitsSystemWindows)
	 */
	public static void setContentFitsSystemWindows(Activity activity) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}

		// Child 0 is the activity's layout root; fitsSystemWindows makes it leave room for a
		// translucent status bar.
		ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
		if (null == contentView) {
			return;
		}
		if (contentView.getChildCount() > 0) {
			View rootView = contentView.getChildAt(0);
			if (rootView != null) {
				rootView.setFitsSystemWindows(true);
			}
		}
	}

	public static int getStatusBarHeight(Context mContext) {
		// An id of 0 means the dimension was not found, and the height is then 0.
		int resId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resId > 0) {
			return mContext.getResources().getDimensionPixelSize(resId);
		}
		return 0;
	}
	public static void setTranslucentStatusBar(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = activity.getWindow();
			// Lets the window draw behind the status bar, which the colored bar view and
			// setContentFitsSystemWindows build on.
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}
}
