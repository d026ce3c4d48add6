/*
 * Handles the add-to-cart button that SetupListRunnable installs: it gathers the selected SKUs
 * through the activity and either adds them to the cart or asks the user to pick at least one.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
* 标签: {@link com.dralalio.app.android.listener.SafeClickListener}
*/

class CommitClickListener extends DebouncedClickListener {

    final SetupListRunnable setupRunnable;

    CommitClickListener(SetupListRunnable setupListRunnable) {
        this.setupRunnable = setupListRunnable;
    }

    @Override
    public void onDebouncedClick(View view) {
        // A false result from collectSelectedSkus ends the click with no message.
        if (setupRunnable.callback.activity.collectSelectedSkus()) {
            if (!setupRunnable.callback.activity.orderSkus.isEmpty()) {
                setupRunnable.callback.activity.addToCart();
            } else {
                ImageLoadUtils.showToast(setupRunnable.callback.activity.resources.getString(R.string.one_good_select_at_least));
            }
        }
    }

}
