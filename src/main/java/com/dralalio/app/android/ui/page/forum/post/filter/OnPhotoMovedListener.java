/*
 * Callback reporting a switch from the photo at srcIndex to the one at targetIndex.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

public interface OnPhotoMovedListener {

    void onPhotoMoved(int srcIndex, int targetIndex);

}
