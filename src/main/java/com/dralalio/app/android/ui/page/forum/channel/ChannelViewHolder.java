/*
 * Binds one channel row by loading its image, showing a trailing spacer only on the final row, and
 * installing a fresh click listener on each bind. Because the listener is replaced every time, a
 * recycled view acts on the channel it currently shows.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.common.util.ScreenUtils;

class ChannelViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Gives the bind logic the item count and gives the click listener the adapter's context.
	 */
	final ChannelAdapter adapter;
	View rootView;
	CYZSDraweeView imageView;
	View spaceView;

	public ChannelViewHolder(ChannelAdapter adapter, View v) {
		super(v);
		this.adapter = adapter;
		rootView = v;
		imageView = (CYZSDraweeView) v.findViewById(R.id.image);
		spaceView = v.findViewById(R.id.space);
	}

	public void bind(ChannelInfo channel, int position) {
		ImageLoadUtils.loadImageSized(channel.imageUrl, imageView, 200);
		ViewGroup.LayoutParams spaceLayoutParams = spaceView.getLayoutParams();
		// trailing space only after the last item
		if (position == adapter.getItemCount() - 1) {
			// The width is set only in this branch. With 3 items, the spacer is 10dp wide and
			// visible at position 2 and gone at positions 0 and 1.
			spaceLayoutParams.width = ScreenUtils.dpToPx(10.0F);
			spaceView.setVisibility(View.VISIBLE);
		} else {
			spaceView.setVisibility(View.GONE);
		}

		rootView.setOnClickListener(new ChannelItemClickListener(this, channel));
	}

}
