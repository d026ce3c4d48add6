// Small replacement for the Android-PullToRefresh fork's hook for the header background image: the
// fork's header followed an image URL the app hands it (the app's URLObserver implements this).
package com.handmark.pulltorefresh.library;

/** Names the image the pull header shows; asked again each time the header appears. */
public interface HeaderImageSource {
    /** The image URL, or null/empty for none. */
    String getUrl();
}
