/*
 * Hosts a grid of smiley icons inflated from widget_smiley_picker and wires up its adapter and
 * click listener. Both reach back into this view's package-visible gridAdapter and targetEditText
 * fields. The grid is filled from SmileyParser when the view is built. The host calls
 * setTargetEditText to choose where clicked smileys go.
 */
package com.dralalio.app.android.widget.smiley;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;

public class SmileyPicker extends LinearLayout {

	/**
	 * Read by SmileyItemClickListener to map a clicked position to its Smiley.
	 */
	SmileyGridAdapter gridAdapter;

	/**
	 * Null until setTargetEditText is called; item clicks are ignored while it is null.
	 */
	EditText targetEditText;

	public SmileyPicker(Context context) {
		super(context);
		initView(context);

	}

	public SmileyPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.widget_smiley_picker, null);
		// The layout's root must be a GridView, or this cast throws.
		GridView smileyGridView = (GridView) contentView;
		// A cache color hint of 0 makes the grid's scroll cache transparent.
		smileyGridView.setCacheColorHint(0);
		addView(smileyGridView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		gridAdapter = new SmileyGridAdapter(context);
		smileyGridView.setAdapter(gridAdapter);
		smileyGridView.setOnItemClickListener(createItemClickListener());
	}

	public void setTargetEditText(EditText targetEditText) {
		this.targetEditText = targetEditText;
	}

	private AdapterView.OnItemClickListener createItemClickListener() {
		return  new SmileyItemClickListener(this);
	}
}
