/*
 * Callback that receives the tapped MoreSuggestVH holder, without the view.
 */
package com.dralalio.app.android.ui.page.smartyservice.vh;

public interface MoreSuggestListener {
    void onClick(MoreSuggestVH holder);
}
