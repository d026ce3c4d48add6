/*
 * Holds the image and divider views of one banner grid cell and rebinds them for each position.
 * The constructor paints the cell white and sizes the divider to 1dp by the adapter's item height
 * once; each bind then sizes the image, loads it and sets or clears its click handler.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

class BannerImageHolder {

  final BannerGridAdapter adapter;

  FitImageView image;
  View divider;

  public BannerImageHolder(BannerGridAdapter adapter, View view) {
    this.adapter = adapter;
    view.setBackgroundColor(adapter.context.getResources().getColor(R.color.color_ffffff));
    this.image = (FitImageView) view.findViewById(R.id.image);
    this.divider = view.findViewById(R.id.divider);
    this.divider.setLayoutParams(
        new LinearLayout.LayoutParams(ScreenUtils.dpToPx(1f), adapter.itemHeight));
  }

  public void bind(CYZSImage item, int position) {
    // The last cell of each row of four (positions 3, 7, 11, ...) hides its divider and lets the
    // image fill the rest of the row; other cells keep the fixed item width and a visible divider.
    // Both branches set visibility, so a recycled cell never keeps the other state.
    if ((position + 1) % 4 == 0) {
      divider.setVisibility(View.GONE);
      image.setLayoutParams(
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adapter.itemHeight));
    } else {
      image.setLayoutParams(
          new LinearLayout.LayoutParams(adapter.itemWidth, adapter.itemHeight));
      divider.setVisibility(View.VISIBLE);
    }
    ImageLoadUtils.loadImageSized(item.image, image, 200);
    // Only items with a link get a click listener; others drop the one a reused cell had.
    if (!TextUtils.isEmpty(item.link)) {
      image.setOnClickListener(new BannerImageClickListener(this, item));
    } else {
      image.setOnClickListener(null);
    }
  }
}
