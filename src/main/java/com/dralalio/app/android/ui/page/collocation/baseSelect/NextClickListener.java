/*
 * Steps the BaseWheelSelect wheel one item forward, animated, on click.
 */
package com.dralalio.app.android.ui.page.collocation.baseSelect;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final BaseWheelSelect select;

    NextClickListener(BaseWheelSelect select) {
        this.select = select;
    }

    @Override
    public void onClick(View v) {
        // At the last item, e.g. position 4 of 5 items, 4+1 equals the count, so the click is
        // ignored.
        if (select.wheelView.getSelectedItemPosition() + 1 < select.adapter.getCount()) {
            select.wheelView.setSelection(select.wheelView.getSelectedItemPosition() + 1, true);
        }
    }
}
