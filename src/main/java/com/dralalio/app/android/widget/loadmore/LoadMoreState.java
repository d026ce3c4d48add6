/*
 * Marker interface with no members, taken by every LoadMoreFooter and LoadMoreListener method.
 */
package com.dralalio.app.android.widget.loadmore;

public interface LoadMoreState {

}
