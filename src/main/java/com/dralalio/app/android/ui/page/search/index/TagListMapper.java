/*
 * Rx mapping step that swaps whatever list it receives for the tag list that
 * SuitTagUtils.getSuitTags() returns.
 */
package com.dralalio.app.android.ui.page.search.index;

import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.app.android.utils.SuitTagUtils;

import java.util.List;

class TagListMapper implements rx.functions.Func1<List<SuitTag>, List<SuitTag>> {
    final SearchActivity activity;

    TagListMapper(SearchActivity activity) {
        this.activity = activity;
    }

    // ignores the input and returns the stored suit tags
    @Override
    public List<SuitTag> call(List<SuitTag> tags) {
        return SuitTagUtils.getSuitTags();
    }
}
