// Small replacement for the Android-PullToRefresh (fork) interface com.handmark.pulltorefresh.library.ILoadingLayout.
package com.handmark.pulltorefresh.library;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** Texts and image of the pull header. */
public interface ILoadingLayout {
    void setPullLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);

    void setLoadingDrawable(Drawable drawable);

    void setTextTypeface(Typeface typeface);

    /** Shows the image that source names as the header's picture (the fork's background image). */
    void setHeaderImage(HeaderImageSource source);
}
