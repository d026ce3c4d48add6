package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

import java.util.ArrayList;

/**
 * The second call also puts the cursor at position 0. It goes through the same path as other text
 * updates.
 */
class ClearTextClickListener extends SafeClickListener {
    final SearchInputLay inputLay;

    ClearTextClickListener(SearchInputLay inputLay) {
        this.inputLay = inputLay;
    }

    @Override
    public void onViewClick(View v) {
        inputLay.editText.setText("");
        inputLay.updateEditText(new ArrayList<String>());
    }
}
