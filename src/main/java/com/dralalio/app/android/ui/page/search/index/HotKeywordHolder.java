/*
 * Holds the three keyword text views of one hot keyword row.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.widget.TextView;

/**
 * 热门搜索中对应的一个list item
 */
class HotKeywordHolder {
    TextView firstView;

    TextView secondView;

    TextView thirdView;
}
