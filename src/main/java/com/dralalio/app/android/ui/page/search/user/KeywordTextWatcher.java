package com.dralalio.app.android.ui.page.search.user;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Debounces suggestion lookups for the user search box: each edit cancels the pending message 1001
 * and posts a new one 500 ms later, so only a pause in typing asks the server. Empty text closes
 * the drop-down instead.
 */
class KeywordTextWatcher implements TextWatcher {
    final SearchUserActivity activity;

    KeywordTextWatcher(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.searchHandler.removeMessages(1001);
        String text = s.toString();
        if (TextUtils.isEmpty(text)) {
            activity.searchInput.dismissDropDown();
        } else {
            Message message = Message.obtain();
            message.what = 1001;
            message.obj = text;
            activity.searchHandler.sendMessageDelayed(message, 500L);
        }
    }
}
