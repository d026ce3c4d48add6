/*
 * Supplies a grid with one image cell per smiley that SmileyParser loaded under a code. It reads
 * SmileyParser's own static list rather than a copy, so entries added to that list later appear
 * once the grid is refreshed.
 */
package com.dralalio.app.android.widget.smiley;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.Smiley;

import java.util.List;

public class SmileyGridAdapter extends BaseAdapter {

	private Context context;
	private List<Smiley> smileys;

	public SmileyGridAdapter(Context context) {
		this.context = context;
		// The list object is shared with SmileyParser, so getCount and getItem read its current
		// contents.
		smileys = SmileyParser.getSmileyCodes();
	}

	@Override
	public int getCount() {
		return smileys != null ? smileys.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return smileys != null ? smileys.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh cell is inflated on each call, and convertView is not reused.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_smiley_grid_item,null);
		ImageView ivIcon = (ImageView) view
				.findViewById(R.id.iv_smiley_picker);
		ivIcon.setImageBitmap(smileys.get(position).getBitmap());
		return view;
	}

}
