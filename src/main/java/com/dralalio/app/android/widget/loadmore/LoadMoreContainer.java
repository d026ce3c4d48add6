/*
 * Empty marker type; it is the container handed to every load-more callback.
 */
package com.dralalio.app.android.widget.loadmore;

public interface LoadMoreContainer {

}
