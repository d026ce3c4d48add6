/*
 * Background thread that prepares a Looper and requests all tags with no listener. It then runs
 * Looper.loop(), which keeps the thread processing messages until its looper quits.
 */
package com.dralalio.app.android.utils;

import android.os.Looper;

final class CategoryTagsLoadThread extends Thread {
	@Override
	public void run() {
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
        LogUtil.debug("---> now getAllSuitTags ");

		CategoryTagsUtils.fetchCategoryTags(null);
        Looper.loop();
	}
}
