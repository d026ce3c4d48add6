/*
 * Directory under the app cache directory for post drafts; it ends with a slash so PostDraftStore
 * can append a file name directly, and it is computed once at class load, so AppSettings.cacheDir
 * must be set before first use.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.AppSettings;

public class PostDragPaths {
    public static final String postDragPath = AppSettings.cacheDir + "postDrag/";
}
