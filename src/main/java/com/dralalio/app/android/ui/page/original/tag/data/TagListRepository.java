/*
 * Exposes one shared helper that sends tag article requests.
 */
package com.dralalio.app.android.ui.page.original.tag.data;

public final class TagListRepository {
    public static final TagListRepositoryHelper INSTANCE = new TagListRepositoryHelper();

}
