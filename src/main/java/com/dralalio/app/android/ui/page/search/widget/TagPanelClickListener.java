package com.dralalio.app.android.ui.page.search.widget;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

/**
 * Tapping the space around the tags opens the text editor.
 */
class TagPanelClickListener extends SafeClickListener {
    final SearchInputLay inputLay;

    TagPanelClickListener(SearchInputLay inputLay) {
        this.inputLay = inputLay;
    }

    @Override
    public void onViewClick(View v) {
        inputLay.setMode(1);
    }
}
