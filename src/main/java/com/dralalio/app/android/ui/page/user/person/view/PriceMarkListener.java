package com.dralalio.app.android.ui.page.user.person.view;

/**
 * Told after a work is deleted on the server, with the position the card was bound at.
 */
public interface PriceMarkListener {
    void onDeleted(int position);
}
