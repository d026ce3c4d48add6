package com.dralalio.app.android.ui.page.collocation.widget;

import android.view.View;

/**
 * Callbacks for the selection of items in a TosAdapterView.
 */
public interface OnItemSelectedListener {
	/**
	 * Callback method to be invoked when an item in this view has been
	 * selected.
	 *
	 * @param parent
	 *            The TosAdapterView where the selection happened
	 * @param view
	 *            The selected view within the TosAdapterView
	 * @param position
	 *            The position of the view in the adapter
	 * @param id
	 *            The row id of the item that is selected
	 */
	void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

	/**
	 * Callback method to be invoked when this view has no selected item.
	 *
	 * @param parent
	 *            The TosAdapterView that now contains no selected item.
	 */
	void onNothingSelected(TosAdapterView<?> parent);
}
