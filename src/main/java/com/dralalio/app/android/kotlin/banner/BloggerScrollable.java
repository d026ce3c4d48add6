/*
 * A view that forwards its touches and lets the gesture toggle interception.
 */
package com.dralalio.app.android.kotlin.banner;

public interface BloggerScrollable {
    void setIntercept(boolean intercept);

    void addTouchListener(BloggerTouchCallback callback);
}
