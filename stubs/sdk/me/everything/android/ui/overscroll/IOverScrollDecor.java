// Small replacement for the overscroll-decor library interface me.everything.android.ui.overscroll.IOverScrollDecor
// (the app's old build named it e.a.a.a.a.d).
package me.everything.android.ui.overscroll;

import android.view.View;

/** An over-scroll bounce effect attached to a view. */
public interface IOverScrollDecor {
    View getView();

    void setOverScrollStateListener(IOverScrollStateListener listener);

    void setOverScrollUpdateListener(IOverScrollUpdateListener listener);

    void detach();
}
