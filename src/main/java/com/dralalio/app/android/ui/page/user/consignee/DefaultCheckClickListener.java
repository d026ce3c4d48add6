/*
 * Debounced click handler that toggles the default flag of the address being edited, and does
 * nothing while firstAdd is set.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class DefaultCheckClickListener extends DebouncedClickListener
{

    final EditConsigneeActivity activity;

    DefaultCheckClickListener(EditConsigneeActivity editconsigneeactivity)
    {
        activity = editconsigneeactivity;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        if (!activity.firstAdd)
        {
            // XOR with true negates isDefault, so a default address becomes non-default and the
            // reverse; the first argument is always false here.
            activity.setDefaultState(false, activity.shippingInfo.isDefault ^ true);
        }
    }
}
