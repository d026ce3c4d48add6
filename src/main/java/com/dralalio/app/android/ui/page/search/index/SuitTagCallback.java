/*
 * Subscriber that builds the suit tag adapter from each emitted tag list, passing a literal label
 * when the activity's suitOnly flag is set and an empty string otherwise.
 */
package com.dralalio.app.android.ui.page.search.index;

import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.app.android.subscriber.SimpleSubscriber;

import java.util.List;

class SuitTagCallback extends SimpleSubscriber<List<SuitTag>> {
    final SearchActivity activity;

    SuitTagCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<SuitTag> tags) {
        this.activity.suitAdapter = new SearchTagAdapter(this.activity.getAppContext(), tags, this.activity.suitOnly ? "怎么搭" : "");
    }
}
