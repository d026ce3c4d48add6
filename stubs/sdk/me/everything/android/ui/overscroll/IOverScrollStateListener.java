// Small replacement for the overscroll-decor library interface
// me.everything.android.ui.overscroll.IOverScrollStateListener (old build name e.a.a.a.a.e).
package me.everything.android.ui.overscroll;

/** Told when the over-scroll state changes (see {@link IOverScrollState}). */
public interface IOverScrollStateListener {
    void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
}
