/*
 * Callback for receiving a loaded list of search keywords together with a boolean flag.
 */
package com.dralalio.app.android.ui.page.main.home;

import com.dralalio.app.android.bean.CYZSSearchKeyword;

import java.util.List;

public interface KeywordListener {
    void onKeywordsLoaded(List<CYZSSearchKeyword> keywords, boolean b);
}
