/*
 * Base list adapter whose rows all report as enabled unless overridden.
 */
package com.dralalio.app.android.ui.adapter.base;

import android.widget.BaseAdapter;

public abstract class DefaultEnabledAdapter extends BaseAdapter {

    public boolean isItemEnabled(int position) {
        return true;
    }
}
