/*
 * Overrides DoubleScrollContainer's built-in edge checks: canPullUp is asked on the top page and
 * canPullDown on the bottom page.
 */
package com.dralalio.app.android.widget.doublescroll;

public interface PullChecker {

    boolean canPullUp();

    boolean canPullDown();
}
