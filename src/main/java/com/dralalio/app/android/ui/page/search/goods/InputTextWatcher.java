/*
 * Reacts to edits in the search box. It shows the clear button only for non-empty text in edit
 * mode, tells SearchGoodsActivity to save when the text becomes empty, and in edit mode debounces
 * suggestion loading.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dralalio.app.android.utils.LogUtil;

class InputTextWatcher implements TextWatcher {
    final SearchGoodsInputLay owner;

    InputTextWatcher(SearchGoodsInputLay searchGoodsInputLay) {
        owner = searchGoodsInputLay;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Input that is exactly one space turns off the adapter's keyword mode.
        if (TextUtils.equals(s, " ")) {
            owner.suggestAdapter.setKeywordMode(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (!TextUtils.isEmpty(text) && owner.mode == SearchGoodsInputLay.EDIT_MODE) {
            owner.clearButton.setVisibility(View.VISIBLE);
        } else {
            owner.clearButton.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(text) && owner.context instanceof SearchGoodsActivity) {
            ((SearchGoodsActivity)owner.context).onSave();
        }
        if (owner.mode == SearchGoodsInputLay.EDIT_MODE) {
            // Removing any queued SUGGEST before posting a new one restarts the 500 ms delay on
            // each keystroke, so suggestions load once typing pauses. For example, three letters
            // typed 200 ms apart send a single SUGGEST.
            owner.handler.removeMessages(InputHandler.SUGGEST);
            if (TextUtils.isEmpty(text)) {
                owner.hideDropDown();
            } else {
                LogUtil.debug(" search result in edit callback" + text);
                owner.handler.sendEmptyMessageDelayed(InputHandler.SUGGEST, 500);
            }
        }

    }
}
