/*
 * Reports whether a package is installed by asking PackageManager for its info.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 软件安装相关的工具类
 */
public class PackageUtils {

	/**
	 * 根据包名查询程序是否安装
	 * @param context 上下文
	 * @param packageName 包名
	 * @return 是否已安装
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		PackageManager packageManager = context.getPackageManager();

		PackageInfo packageInfo = null;
		// A null PackageManager or a NameNotFoundException both leave packageInfo null, so the
		// result is false; the exception is only printed.
		if (packageManager != null) {
			try {
				packageInfo = packageManager.getPackageInfo(packageName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (packageInfo == null) {
			return false;
		} else {
			return true;
		}
	}
}
