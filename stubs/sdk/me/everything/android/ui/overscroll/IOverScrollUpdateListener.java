// Small replacement for the overscroll-decor library interface
// me.everything.android.ui.overscroll.IOverScrollUpdateListener (old build name e.a.a.a.a.f).
package me.everything.android.ui.overscroll;

/** Told of each over-scroll offset (pixels; negative past the end side). */
public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
