/*
 * Opens the collocation test dialog when the header's question image is tapped, with its icon,
 * title, message and two button texts taken from resources. The negative button gets no callback.
 * The positive one runs DialogConfirmCallback, which reaches the fragment through this listener's
 * stub field.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ShowDialogClickListener extends DebouncedClickListener {
    final CollocationSuitStub stub;

    ShowDialogClickListener(CollocationSuitStub stub) {
        super();
        this.stub = stub;
    }

    @Override
    public void onDebouncedClick(View view) {

        ImageLoadUtils.createDialogResIds(stub.getActivity(), R.drawable.icon_collocation_show,
                R.string.collocation_test_title,
                R.string.collocation_test_message,
                R.string.collocation_test_button_positive,
                R.string.collocation_test_button_negative, null, new DialogConfirmCallback(this));
    }
}
