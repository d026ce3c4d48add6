/*
 * Receives the non-null string ChoiceClickListener takes from its values array.
 */
package com.dralalio.app.android.kotlin;

public interface ItemSelectCallback {
    void onItemSelected(String value);
}
