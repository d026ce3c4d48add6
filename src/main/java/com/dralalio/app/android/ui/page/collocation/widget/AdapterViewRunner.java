/*
 * Defers the adapter view's selection notification until its data stops changing, by re-posting
 * itself to its own message queue.
 */
package com.dralalio.app.android.ui.page.collocation.widget;

import android.os.Handler;

class AdapterViewRunner extends Handler implements Runnable {

    final TosAdapterView adapterView;
    
    AdapterViewRunner(final TosAdapterView adapterView) {
      this.adapterView = adapterView;
    }

    @Override
    public void run() {
        // Post again while the adapterView's data is still changing
        if (adapterView.dataChanged) {
            // The no-argument Handler is bound to the looper of the thread that created it, so run
            // repeats there.
            post(this);
        } else {
          adapterView.notifySelection();
        }
    }
};
