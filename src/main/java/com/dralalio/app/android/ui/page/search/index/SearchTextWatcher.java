/*
 * Reacts to each edit of the search box. It shows the clear button only for non-empty text,
 * reloads the article history when the box empties on the article page, and, while
 * suppressTextWatch is set and the text differs from lastKeyword, forwards the text to the pager
 * and schedules or cancels a suggestion lookup.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dralalio.app.android.ui.page.search.aritcle.SearchAritcleFragment;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (!TextUtils.isEmpty(text)) {
            this.activity.clearView.setVisibility(View.VISIBLE);
        } else {
            this.activity.clearView.setVisibility(View.GONE);
            if (this.activity.pagerFragment.getCurrentFragment() instanceof SearchAritcleFragment) {
                SearchAritcleFragment.getInstance().reloadHistory();
                SearchAritcleFragment.getInstance().refresh();
            }
        }

        // An empty lastKeyword counts as different from any text.
        if (this.activity.suppressTextWatch && (TextUtils.isEmpty(this.activity.lastKeyword) || !this.activity.lastKeyword.equals(text))) {
            this.activity.submitting = false;
            if (this.activity.pagerFragment != null) {
                this.activity.pagerFragment.sendKeyword(text);
            }

            // debounce the suggestion request while typing
            this.activity.handler.removeMessages(6);
            // Empty text clears suggestions at once; otherwise only the last edit within 500 ms
            // fires message 6, so typing "abc" quickly queues three messages and the first two are
            // removed.
            if (TextUtils.isEmpty(text)) {
                this.activity.clearSuggestions();
            } else {
                this.activity.handler.sendEmptyMessageDelayed(6, 500L);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
