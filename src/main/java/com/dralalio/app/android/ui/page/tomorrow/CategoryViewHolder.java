/*
 * Caches the circle and name views of one category row, which bindView looks up once.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.widget.TextView;

import com.dralalio.app.android.widget.CircleView;

class CategoryViewHolder {
    CircleView circleView;
    TextView nameView;

    CategoryViewHolder() {
    }
}
