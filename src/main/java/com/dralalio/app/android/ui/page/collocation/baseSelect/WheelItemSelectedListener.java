/*
 * Keeps the adapter's highlight in step with the wheel. On each selection it stores the new
 * position and notifies the adapter so that the visible entries are redrawn with the right style.
 * When nothing is selected, nothing changes.
 */
package com.dralalio.app.android.ui.page.collocation.baseSelect;

import android.view.View;

import com.dralalio.app.android.ui.page.collocation.widget.OnItemSelectedListener;
import com.dralalio.app.android.ui.page.collocation.widget.TosAdapterView;

class WheelItemSelectedListener implements OnItemSelectedListener {

    final BaseWheelSelect select;

    WheelItemSelectedListener(BaseWheelSelect select){this.select = select;}

    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
        select.adapter.setSelectedIndex(position);
        select.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {

    }
}
