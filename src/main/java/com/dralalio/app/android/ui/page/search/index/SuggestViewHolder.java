/*
 * Holder for a suggestion row's title view, kept as the row's tag.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.widget.TextView;

class SuggestViewHolder {
    TextView title;
}
