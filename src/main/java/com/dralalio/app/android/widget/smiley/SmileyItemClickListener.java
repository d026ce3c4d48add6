/*
 * Inserts the clicked smiley into the picker's target EditText at the cursor. It inserts the
 * smiley's code text with an image span sized to that EditText's text size. Clicks do nothing
 * until setTargetEditText has been called on the picker.
 */
package com.dralalio.app.android.widget.smiley;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.Smiley;

class SmileyItemClickListener implements AdapterView.OnItemClickListener {

	final SmileyPicker picker;

	SmileyItemClickListener(SmileyPicker picker) {
		this.picker = picker;
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reports the click to the analytics agent before handling it.
		VdsAgent.onItemClick(this, parent, view, position, id);
		if (picker.targetEditText != null) {
			// With a range selected, the smiley goes in at the start of the range and the selected
			// text is kept.
			int position1 = picker.targetEditText.getSelectionStart();
			Smiley bean = (Smiley) picker.gridAdapter.getItem(position);
			picker.targetEditText.getText().insert(position1,
					SmileyParser.replaceWithSpans(bean.smileyCode, (int)picker.targetEditText.getTextSize()));
		}
	}
}
