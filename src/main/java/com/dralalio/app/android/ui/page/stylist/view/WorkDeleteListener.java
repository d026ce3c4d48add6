/*
 * Callback told the list position of a work once the server reports its deletion succeeded.
 */
package com.dralalio.app.android.ui.page.stylist.view;

public interface WorkDeleteListener
{
    public void onWorkDeleted(int position);
}
