/*
 * A lifecycle listener that also receives dispatchVisibility calls with the visible flag.
 */
package com.dralalio.app.android.utils.lifecycle;

public interface VisibilityListener extends LifecycleListener {

    void onVisibilityChanged(boolean visibility);

}
