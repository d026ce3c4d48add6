/*
 * Caches one row's text view so that a hint string can be set without looking the view up again.
 */
package com.dralalio.app.android.ui.page.search.adapter;

import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;

class SearchHintHolder {

    private TextView textView;

    public SearchHintHolder(View view) {
        textView = (TextView) view.findViewById(R.id.address_list_item_text);
    }

    public void bindText(String text) {
        textView.setText(text);
    }

}
