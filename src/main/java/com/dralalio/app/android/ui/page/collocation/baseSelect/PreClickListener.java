/*
 * Steps the BaseWheelSelect wheel one item back, animated, on click.
 */
package com.dralalio.app.android.ui.page.collocation.baseSelect;

import android.view.View;

class PreClickListener implements View.OnClickListener {
    final BaseWheelSelect select;

    PreClickListener(BaseWheelSelect select) {
        this.select = select;
    }

    @Override
    public void onClick(View v) {
        // At position 0 the target would be -1, so the click does nothing.
        if (select.wheelView.getSelectedItemPosition() - 1 >= 0) {
            select.wheelView.setSelection(select.wheelView.getSelectedItemPosition() - 1, true);
        }
    }
}
