/*
 * Copies each wheel selection into the adapter of the BaseWheelSelect it holds; a cleared
 * selection is ignored, so the adapter keeps its last position.
 */
package com.dralalio.app.android.ui.page.collocation.baseSelect;

import android.view.View;

import com.dralalio.app.android.ui.page.collocation.widget.TosAdapterView;
import com.dralalio.app.android.ui.page.collocation.widget.WheelItemListener;

class WheelSelectedListener implements WheelItemListener {
    final BaseWheelSelect select;

    WheelSelectedListener(BaseWheelSelect select) {
        this.select = select;
    }

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        // The refresh must follow the update so item views are rebound against the new position.
        select.adapter.setSelectedPosition(position);
        select.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }
}
